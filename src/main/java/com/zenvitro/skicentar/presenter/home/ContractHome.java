/*
 * Defines the home screen's presenter and view roles on top of the recycler contract. The
 * presenter adds weather loading, and the view adds showing news pages and a weather reading.
 */
package com.zenvitro.skicentar.presenter.home;

import android.base.library.presentation.views.recycler.RecyclerViewContract;
import android.support.annotation.NonNull;

import com.zenvitro.skicentar.data.model.Article;
import com.zenvitro.skicentar.data.model.Weather;

import java.util.ArrayList;

interface ContractHome{

    interface Presenter extends RecyclerViewContract.IPresenterRecycler {
        void loadWeather();
    }

    interface View extends RecyclerViewContract.IViewRecycler<Presenter> {

        void showNews(ArrayList<Article> list);
        void showWeather(@NonNull Weather weather);
    }
}
