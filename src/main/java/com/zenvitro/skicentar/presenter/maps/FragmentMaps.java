/*
 * Builds a maps screen with two pages, a map page and a panorama page, and tabs that show only
 * icons. onAttach keeps the host context as an IToolbarInit. initView then titles the toolbar,
 * hands it to that host for the drawer, fills the pager, links the tabs and gives each tab its
 * icon by position.
 */
package com.zenvitro.skicentar.presenter.maps;

import android.base.library.presentation.IPresenterBase;
import android.base.library.presentation.views.FragmentBase;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;

import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.databinding.FragmentMapsBinding;
import com.zenvitro.skicentar.presenter.home.IToolbarInit;
import com.zenvitro.skicentar.presenter.maps.gmap.FragmentGmap;
import com.zenvitro.skicentar.presenter.maps.panorama.FragmentPanorama;

import java.util.ArrayList;
import java.util.List;

public class FragmentMaps extends FragmentBase<FragmentMapsBinding, IPresenterBase> {

    private IToolbarInit mToolbarInit;
    /**
     * Indexed by pager position: 0 is the map page and 1 the panorama page. It needs an entry for
     * every tab that setupTabIcons visits.
     */
    private final int[] tabIcons = {
            R.drawable.ic_tab_gmap,
            R.drawable.ic_tab_panorama
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException if the host activity does not implement IToolbarInit.
        // initView relies on this field being set here first.
        mToolbarInit = (IToolbarInit) context;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_maps;
    }

    @Override
    protected void initView(LayoutInflater inflater, FragmentMapsBinding binding, Bundle savedInstanceState) {
        //Init views
        setActionBar(mBinding.toolbar, true, false);
        getActionBar().setTitle(R.string.item_map);
        mToolbarInit.setupActionBarDrawer(mBinding.toolbar);

        setupViewPager(mBinding.pagerMaps);

        // setupWithViewPager creates the tabs from the adapter's pages, so the icons can only be
        // set after this call.
        mBinding.tabs.setupWithViewPager(mBinding.pagerMaps);
        setupTabIcons();
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The order of addFragment calls fixes each page's position, and with it which entry of
        // tabIcons its tab gets.
        adapter.addFragment(new FragmentGmap());
        adapter.addFragment(new FragmentPanorama());
        viewPager.setAdapter(adapter);
    }

    private void setupTabIcons() {
        for (int i = 0; i < mBinding.tabs.getTabCount(); i++) {
            mBinding.tabs.getTabAt(i).setIcon(tabIcons[i]);
        }
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        void addFragment(Fragment fragment) {
            mFragmentList.add(fragment);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A null title leaves each tab with no text, so only the icon set in setupTabIcons
            // shows.
            return null;
        }
    }
}
