/*
 * Loads article pages and the weather for the home view and passes the results back to it.
 * Articles go through one executor, created in the constructor with this presenter as its
 * callback. Weather uses a second executor, created on each loadWeather call with its own
 * callback, after any stored reading has been shown. Each successful weather reading is stamped
 * with its arrival time and stored for the next time.
 */
package com.zenvitro.skicentar.presenter.home;

import android.base.library.data.IDataCallback;
import android.base.library.data.helper.DataErrorType;
import android.base.library.data.helper.RequestValues;
import android.base.library.presentation.views.recycler.FragmentRecyclerViewBase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zenvitro.skicentar.data.executor.GetArticlesExecutor;
import com.zenvitro.skicentar.data.executor.GetWeatherExecutor;
import com.zenvitro.skicentar.data.model.Article;
import com.zenvitro.skicentar.data.model.Weather;
import com.zenvitro.skicentar.data.source.local.IStoreUtil;

import java.util.ArrayList;

/**
 * <p>Listens to user actions from the UI ({@link FragmentHome}), retrieves the data and updates the
 * UI as required.</p>
 */
 class PresenterHome implements ContractHome.Presenter,
        IDataCallback<ArrayList<Article>> {

    private GetArticlesExecutor mExecutorArticles;
    private GetWeatherExecutor mExecutorWeather;
    private ContractHome.View mView;
    private IStoreUtil mStoreUtil;

    //retry the weather request once on error
    private boolean tryWeatherAgain = true;

    /**
     * Registers itself on the view, so creating the presenter is enough to connect the two. The
     * weather executor is only created later, by loadWeather.
     */
    PresenterHome(ContractHome.View view, IStoreUtil storeUtil) {
        this.mView = view;
        this.mStoreUtil = storeUtil;

        mView.setPresenter(this);
        mExecutorArticles = new GetArticlesExecutor(this);
    }

    @Override
    public void start() {
        loadData(0);
    }

    @Override
    public void onSuccessDataResponse(@Nullable String tag, ArrayList<Article> response) {
        mView.showNews(response);
        // The refreshing indicator is turned off only on success; onError does not turn it off
        // itself.
        mView.showRefreshing(false);
    }

    @Override
    public void onError(@Nullable String tag, @NonNull DataErrorType errorType, @Nullable String message) {
        mView.showError(errorType, message);
    }

    @Override
    public void refresh() {
        loadData(0);
    }

    @Override
    public void loadMore(int totalItemCount) {
        loadData(totalItemCount);
    }

    @Override
    public void stop() {
        mExecutorArticles.cancelAll();
        mExecutorWeather.cancelAll();
    }

    @Override
    public void onTryAgain() {
        mView.showRefreshing(true);
        refresh();
    }

    /**
     * The paging offset is an item count. start and refresh ask from 0, and loadMore asks from the
     * number of items already shown, each for one page of getPageCount items.
     */
    private void loadData(int from) {
        mExecutorArticles.execute(new RequestValues(from, FragmentRecyclerViewBase.getPageCount()));
    }

    @Override
    public void loadWeather() {
        // A stored reading is shown at once, so the panel is filled before the network answers.
        Weather weather = mStoreUtil.loadLatestStoredWeather();
        if(weather != null)
            mView.showWeather(weather);

        mExecutorWeather = new GetWeatherExecutor(new IDataCallback<Weather>() {
            @Override
            public void onSuccessDataResponse(@Nullable String tag, Weather response) {
                // The reading is stamped on arrival, so both the shown time and the stored copy
                // give when it was fetched.
                response.timeStamp = System.currentTimeMillis();
                mView.showWeather(response);
                mStoreUtil.storeLatestWeather(response);
            }

            @Override
            public void onError(@Nullable String tag, @NonNull DataErrorType errorType, @Nullable String message) {
                // The flag is never reset, so over this presenter's life only the first weather
                // error triggers a retry. Later errors, including one from the retry, do nothing.
                if(tryWeatherAgain){
                    tryWeatherAgain = false;
                    mExecutorWeather.execute(null);
                }
            }
        });
        mExecutorWeather.execute(null);
    }
}
