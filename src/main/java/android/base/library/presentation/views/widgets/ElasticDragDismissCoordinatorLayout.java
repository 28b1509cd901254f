/*
 * Feeds nested scroll callbacks both to CoordinatorLayout's own handling and to a drag-dismiss
 * delegate. The delegate sees pre-scroll first, while the parent handles scroll and stop first.
 * Listeners added here are handed to the delegate.
 */
package android.base.library.presentation.views.widgets;

import android.base.library.presentation.views.widgets.helper.ElasticDragDismissCallback;
import android.base.library.presentation.views.widgets.helper.ElasticDragDismissDelegate;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * Coordinator that keeps its behaviours' nested scrolling, and is dragged and dismissed like
 * {@link ElasticDragDismissFrameLayout} by the scroll they leave unconsumed.
 */
public class ElasticDragDismissCoordinatorLayout extends CoordinatorLayout {
    private final ElasticDragDismissDelegate mDelegate = new ElasticDragDismissDelegate(this);

    public ElasticDragDismissCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addListener(ElasticDragDismissCallback listener) {
        mDelegate.addListener(listener);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // The parent still starts nested scrolling for its behaviours, but its answer is ignored:
        // any vertical scroll is accepted.
        super.onStartNestedScroll(child, target, axes, type);
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        mDelegate.onNestedPreScroll(dy, consumed);
        // If the delegate took any vertical distance, the behaviours never see this pre-scroll, so
        // the drag and a behaviour cannot both consume it.
        if (consumed[1] == 0) {
            super.onNestedPreScroll(target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Only the vertical distance that the content and behaviours left unconsumed reaches the
        // delegate.
        mDelegate.onNestedScroll(dyUnconsumed);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        super.onStopNestedScroll(target, type);
        mDelegate.onStopNestedScroll();
    }
}
