/*
 * Fetches a page of news articles as a list, giving the base executor the Retrofit call built from
 * the request's range.
 */
package com.zenvitro.skicentar.data.executor;

import android.base.library.data.IDataCallback;
import android.base.library.data.helper.RequestValues;
import android.base.library.data.source.remote.BaseRemoteExecutor;

import com.zenvitro.skicentar.data.model.Article;
import com.zenvitro.skicentar.data.source.remote.ApiClient;

import java.util.ArrayList;

import retrofit2.Call;

public class GetArticlesExecutor extends BaseRemoteExecutor<RequestValues, ArrayList<Article>> {
    public GetArticlesExecutor(IDataCallback<ArrayList<Article>> mCallback) {
        super(mCallback);
    }

    @Override
    protected Call<ArrayList<Article>> getApiRequest(RequestValues values) {
        // From and count fill the news/{from}/{count} path, so from 0 and count 10 request
        // news/0/10.
        return ApiClient.getApiInterface().getNews(values.getFrom(), values.getCount());
    }
}
