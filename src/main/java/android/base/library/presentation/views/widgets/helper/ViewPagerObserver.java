/*
 * Fans a pager's events out to registered views. Each added view is hooked to the pager's page
 * changes and given a back-reference to this observer. The adapter's data-set changes reach every
 * view through onChanged and onInvalidated, in the order the views were added.
 */
package android.base.library.presentation.views.widgets.helper;

import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a pager's page changes and its adapter's data changes to the views that follow it.
 */
public class ViewPagerObserver extends DataSetObserver {
    private final ViewPager mViewPager;
    private final List<ObservableView> mObservableViews = new ArrayList<>();

    /**
     * The pager's adapter must be set first.
     */
    public ViewPagerObserver(ViewPager viewPager) {
        mViewPager = viewPager;
        mViewPager.getAdapter().registerDataSetObserver(this);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * Adding the same view twice registers it twice, so it would then receive each event twice.
     */
    public void addObservableView(ObservableView observableView) {
        mObservableViews.add(observableView);
        mViewPager.addOnPageChangeListener(observableView);
        observableView.setViewPagerObserver(this);
    }

    @Override
    public void onChanged() {
        for (ObservableView observableView : mObservableViews) {
            observableView.onChanged();
        }
    }

    @Override
    public void onInvalidated() {
        for (ObservableView observableView : mObservableViews) {
            observableView.onInvalidated();
        }
    }
}
