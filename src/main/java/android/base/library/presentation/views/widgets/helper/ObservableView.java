/*
 * Combines ViewPager page-change callbacks with a ViewPagerObserver setter and change and
 * invalidation hooks.
 */
package android.base.library.presentation.views.widgets.helper;

import android.support.v4.view.ViewPager;

public interface ObservableView extends ViewPager.OnPageChangeListener {
    void setViewPagerObserver(ViewPagerObserver viewPagerObserver);

    public void onChanged();

    public void onInvalidated();
}
