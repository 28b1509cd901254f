/*
 * Shows the news list as a staggered grid, with paging and pull-to-refresh from its base class,
 * plus a weather panel in the collapsing app bar. PresenterHome sets itself as this view's
 * presenter. initView asks that presenter for the weather, and results come back through showNews
 * and showWeather. Weather condition codes index two parallel resource arrays, one of texts and
 * one of images, loaded on attach. Tapping an article opens it with a shared image transition. The
 * ski lifts and cameras popups are shown as child dialogs, and gallery results are routed to the
 * cameras popup.
 */
package com.zenvitro.skicentar.presenter.home;

import android.base.library.data.helper.DataErrorType;
import android.base.library.presentation.views.recycler.AdapterBase;
import android.base.library.presentation.views.recycler.FragmentRecyclerViewBase;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.data.model.Article;
import com.zenvitro.skicentar.data.model.Weather;
import com.zenvitro.skicentar.databinding.FragmentHomeBinding;
import com.zenvitro.skicentar.presenter.ItemAnimatorFactory;
import com.zenvitro.skicentar.presenter.adapter.AdapterNews;
import com.zenvitro.skicentar.presenter.cameras.FragmentCamerasPopup;
import com.zenvitro.skicentar.presenter.showArticle.ActivityShowArticle;
import com.zenvitro.skicentar.presenter.skiLifts.FragmentSkiLiftPopup;

import java.util.ArrayList;

public class FragmentHome extends FragmentRecyclerViewBase<FragmentHomeBinding, ContractHome.Presenter>
        implements ContractHome.View, AdapterNews.IAdapterNewsListener {

    private IToolbarInit mToolbarInit;
    private AdapterNews mAdapterNews;
    /**
     * Condition texts indexed by a reading's condition code. The array runs parallel to
     * weatherImages.
     */
    private String[] weatherConditions;
    private TypedArray weatherImages;

    @Override
    protected boolean enableRetainInstance() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mToolbarInit = (IToolbarInit) context;
        weatherConditions = context.getResources().getStringArray(R.array.condition_texts);
        weatherImages = context.getResources().obtainTypedArray(R.array.condition_images);
    }

    @Override
    public void onDetach() {
        // Each attach obtains its own array, so each detach gives it back.
        weatherImages.recycle();
        super.onDetach();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected RecyclerView.LayoutManager  getLayoutManager() {
        // The column count comes from an integer resource, so it can differ between screen
        // configurations.
        return  new StaggeredGridLayoutManager(getResources()
                .getInteger(R.integer.number_of_columns), StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected RecyclerView.ItemAnimator getItemAnimator() {
        return ItemAnimatorFactory.slideInUp();
    }

    @Override
    protected AdapterBase getAdapter() {
        mAdapterNews = new AdapterNews();
        return mAdapterNews;
    }

    @Override
    protected void initView(LayoutInflater inflater, FragmentHomeBinding binding, Bundle savedInstanceState) {
        super.initView(inflater, binding, savedInstanceState);
        setActionBar(mBinding.toolbar, false, false);
        getActionBar().setDisplayShowTitleEnabled(false);
        mToolbarInit.setupActionBarDrawer(mBinding.toolbar);
        // Padding on the sides and top, with clipping turned off, lets cards scroll under the
        // padded edge while the first row starts inset. No bottom padding is set.
        int marginMini = getResources().getDimensionPixelSize(R.dimen.margin_micro);
        mRecyclerView.setPadding(marginMini, marginMini, marginMini, 0);
        mRecyclerView.setClipToPadding(false);
        // mPresenter must already have been set through setPresenter by this point.
        mPresenter.loadWeather();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is set again on each resume because onItemSelected clears it when an
        // article opens.
        mAdapterNews.setListener(this);
    }

    @Override
    public void showNews(ArrayList<Article> list) {
        // A refresh in progress means the first page has come back, so it replaces the list and
        // expands the app bar again. Otherwise the result is a further page appended at the end.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mBinding.appBarLayout.setExpanded(true, true);
            mAdapterNews.setList(list, true);
        } else {
            mAdapterNews.addList(list);
        }
    }

    @Override
    public void showError(DataErrorType errorType, String message) {
        super.showError(errorType, message);
        // On error the app bar collapses without animation, hiding the weather panel.
        mBinding.appBarLayout.setExpanded(false);
    }

    @Override
    public void showWeather(@NonNull Weather weather) {
        // The time shown is the reading's timeStamp, which PresenterHome sets to the moment the
        // reading arrived.
        mBinding.tvWeatherInfo.setText(getString(R.string.weather_info, DateUtils.formatDateTime(getContext(), weather.timeStamp, 0)));
        // A code outside the arrays leaves the icon and status text as they were, while the fields
        // below still update. Example: with n condition texts, code n - 1 is shown and code n is
        // skipped.
        if (weather.condition.code < weatherConditions.length) {
            mBinding.ivWeatherIcon.setImageResource(weatherImages.getResourceId(weather.condition.code, 0));
            mBinding.tvWeatherStatus.setText(weatherConditions[weather.condition.code]);
        }
        mBinding.tvTemperature.setText(String.valueOf(weather.condition.temp));
        // Units come with each reading, so values are shown as received, without conversion.
        mBinding.tvHumidity.setText(weather.atmosphere.humidity + " %");
        mBinding.tvWind.setText(weather.wind.speed + " " + weather.units.speed);
        mBinding.tvVisibility.setText(weather.atmosphere.visibility + " " + weather.units.distance);
        mBinding.tvPressure.setText(weather.atmosphere.pressure + " " + weather.units.pressure);
    }

    @Override
    public void onItemSelected(View view, ArrayList<Article> list, int index) {
        // Clearing the listener ignores further taps until onResume sets it again, so a quick
        // second tap cannot open another article.
        mAdapterNews.setListener(null);
        Article article = list.get(index);
        // The tapped card's image is the shared element, paired through the transition_image name.
        View image = view.findViewById(R.id.image_news);
        Intent intent = new Intent(getContext(), ActivityShowArticle.class);
        intent.putExtra(ActivityShowArticle.EXTRAS_ARTICLE, article);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                image, getString(R.string.transition_image));
        ActivityCompat.startActivity(getContext(), intent, options.toBundle());
    }

    @Override
    public void onSkiLiftsSelected() {
        // Each popup is shown with its class name as the tag, which onActivityResult uses to find
        // the cameras popup again.
        DialogFragment popup = (DialogFragment)Fragment
                .instantiate(getContext(), FragmentSkiLiftPopup.class.getName());
        popup.show(getChildFragmentManager(), FragmentSkiLiftPopup.class.getName());
    }

    @Override
    public void onCamerasSelected() {
        DialogFragment popup = (DialogFragment)Fragment
                .instantiate(getContext(), FragmentCamerasPopup.class.getName());
        popup.show(getChildFragmentManager(), FragmentCamerasPopup.class.getName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arrive here from ActivityHome.onActivityReenter and are passed on only while the
        // cameras popup exists in the child manager.
        Fragment camerasPopup = getChildFragmentManager()
                .findFragmentByTag(FragmentCamerasPopup.class.getName());
        if(camerasPopup != null)
            camerasPopup.onActivityResult(requestCode, resultCode, data);
    }
}
