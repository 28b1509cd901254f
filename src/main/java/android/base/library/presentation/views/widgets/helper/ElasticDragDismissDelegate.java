package android.base.library.presentation.views.widgets.helper;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The drag of the elastic layouts: nested scrolling past the content's edge drags the layout with
 * elasticity, and letting go past the dismiss distance dismisses it, otherwise it springs back.
 */
public class ElasticDragDismissDelegate {
    private static final float DRAG_ELASTICITY = 0.5f;
    private final View mView;
    private final float mDismissDistance;
    private final List<ElasticDragDismissCallback> mCallbacks = new ArrayList<>();
    private float mTotalDrag;

    public ElasticDragDismissDelegate(View view) {
        mView = view;
        mDismissDistance = 112 * view.getResources().getDisplayMetrics().density;
    }

    public void addListener(ElasticDragDismissCallback listener) {
        mCallbacks.add(listener);
    }

    /**
     * While dragged, a scroll back toward rest is taken by the drag first.
     */
    public void onNestedPreScroll(int dy, int[] consumed) {
        if ((mTotalDrag > 0 && dy > 0) || (mTotalDrag < 0 && dy < 0)) {
            drag(dy);
            consumed[1] = dy;
        }
    }

    public void onNestedScroll(int dyUnconsumed) {
        drag(dyUnconsumed);
    }

    public void onStopNestedScroll() {
        if (Math.abs(mTotalDrag) >= mDismissDistance) {
            for (ElasticDragDismissCallback callback : mCallbacks) {
                callback.onDragDismissed();
            }
        } else {
            mTotalDrag = 0;
            mView.setTranslationY(0);
            dispatchDrag(0, 0);
        }
    }

    private void drag(int scroll) {
        if (scroll == 0) {
            return;
        }
        mTotalDrag += scroll;
        float rawOffset = Math.min(1f, Math.abs(mTotalDrag) / mDismissDistance);
        // A scroll past the top is negative and moves the view down.
        mView.setTranslationY(-Math.signum(mTotalDrag) * rawOffset * mDismissDistance * DRAG_ELASTICITY);
        dispatchDrag(rawOffset, -mTotalDrag);
    }

    private void dispatchDrag(float rawOffset, float rawOffsetPixels) {
        float elasticOffsetPixels = mView.getTranslationY();
        for (ElasticDragDismissCallback callback : mCallbacks) {
            callback.onDrag(elasticOffsetPixels / mDismissDistance, elasticOffsetPixels, rawOffset, rawOffsetPixels);
        }
    }
}
