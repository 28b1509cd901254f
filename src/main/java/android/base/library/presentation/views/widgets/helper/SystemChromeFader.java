/*
 * Follows an elastic drag and fades the system bars with it, scaling a bar's alpha by what is left
 * of the raw drag fraction. Each bar's alpha is read once, at construction, and serves as its rest
 * value. A drag that returns to zero restores both bars to those values. A downward drag, which
 * has positive pixels, changes only the status bar. An upward drag changes the navigation bar, and
 * only when that bar sits at the bottom.
 */
package android.base.library.presentation.views.widgets.helper;

import android.base.library.presentation.utils.ViewUtils;
import android.base.library.presentation.views.ActivityBase;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;

/**
 * Fades the status bar while the content is dragged down, and the navigation bar while it is
 * dragged up, back to their colours when the drag returns to rest.
 */
public class SystemChromeFader extends ElasticDragDismissCallback {
    private final ActivityBase mActivity;
    private final int mStatusBarAlpha;
    private final int mNavBarAlpha;
    private final boolean mFadeNavBar;

    public SystemChromeFader(ActivityBase activity) {
        mActivity = activity;
        mStatusBarAlpha = Color.alpha(mActivity.getStatusBarColor());
        mNavBarAlpha = Color.alpha(mActivity.getNavigationBarColor());
        mFadeNavBar = ViewUtils.isNavigationBarOnBottom(mActivity);
    }

    @Override
    public void onDrag(float elasticOffset, float elasticOffsetPixels, float rawOffset, float rawOffsetPixels) {
        if (elasticOffsetPixels > 0) {
            // For example, a status bar alpha of 255 at a raw offset of 0.4 becomes (int) (0.6 *
            // 255) = 153, and at a raw offset of 1 it becomes fully transparent.
            mActivity.setStatusBarColor(ColorUtils.setAlphaComponent(mActivity.getStatusBarColor(),
                    (int) ((1f - rawOffset) * mStatusBarAlpha)));
        } else if (elasticOffsetPixels == 0) {
            mActivity.setStatusBarColor(ColorUtils.setAlphaComponent(mActivity.getStatusBarColor(), mStatusBarAlpha));
            mActivity.setNavigationBarColor(ColorUtils.setAlphaComponent(mActivity.getNavigationBarColor(), mNavBarAlpha));
        } else if (mFadeNavBar) {
            mActivity.setNavigationBarColor(ColorUtils.setAlphaComponent(mActivity.getNavigationBarColor(),
                    (int) ((1f - rawOffset) * mNavBarAlpha)));
        }
    }

    @Override
    public void onDragDismissed() {
        // Only the navigation bar is cleared on dismissal; the status bar keeps whatever alpha the
        // last drag left.
        mActivity.setNavigationBarColor(Color.TRANSPARENT);
    }
}
