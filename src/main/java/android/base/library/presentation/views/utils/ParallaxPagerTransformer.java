package android.base.library.presentation.views.utils;

import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Moves the given view of each page at half the page's speed while paging, and keeps a border
 * between pages.
 */
public class ParallaxPagerTransformer implements ViewPager.PageTransformer {
    private final int mViewId;
    private int mBorder = 0;

    public ParallaxPagerTransformer(@IdRes int viewId) {
        mViewId = viewId;
    }

    public void setBorder(int border) {
        mBorder = border;
    }

    @Override
    public void transformPage(View page, float position) {
        View parallaxView = page.findViewById(mViewId);
        if (parallaxView != null && position > -1 && position < 1) {
            parallaxView.setTranslationX(-position * page.getWidth() / 2);
        }
        page.setPadding(mBorder / 2, 0, mBorder / 2, 0);
    }
}
