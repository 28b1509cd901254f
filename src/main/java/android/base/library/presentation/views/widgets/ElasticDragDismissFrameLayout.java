/*
 * Passes the vertical part of its content's nested scroll callbacks to a drag-dismiss delegate,
 * which also holds the listeners added here. Any nested scroll with a vertical axis is accepted.
 */
package android.base.library.presentation.views.widgets;

import android.base.library.presentation.views.widgets.helper.ElasticDragDismissCallback;
import android.base.library.presentation.views.widgets.helper.ElasticDragDismissDelegate;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame that its nested scrolling content drags past its edge, and that is dismissed when dragged
 * far enough.
 */
public class ElasticDragDismissFrameLayout extends FrameLayout {
    private final ElasticDragDismissDelegate mDelegate = new ElasticDragDismissDelegate(this);

    public ElasticDragDismissFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addListener(ElasticDragDismissCallback listener) {
        mDelegate.addListener(listener);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // The consumed array goes to the delegate so it can report what it takes before the child
        // scrolls; dx is not used.
        mDelegate.onNestedPreScroll(dy, consumed);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        mDelegate.onNestedScroll(dyUnconsumed);
    }

    @Override
    public void onStopNestedScroll(View child) {
        // super ends the frame's nested scroll before the delegate finishes the drag.
        super.onStopNestedScroll(child);
        mDelegate.onStopNestedScroll();
    }
}
