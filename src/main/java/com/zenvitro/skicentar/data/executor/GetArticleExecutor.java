/*
 * Fetches a single news article by id, handing the callback to the base executor and supplying
 * only the Retrofit call it should run.
 */
package com.zenvitro.skicentar.data.executor;

import android.base.library.data.IDataCallback;
import android.base.library.data.helper.RequestValues;
import android.base.library.data.source.remote.BaseRemoteExecutor;

import com.zenvitro.skicentar.data.model.Article;
import com.zenvitro.skicentar.data.source.remote.ApiClient;

import retrofit2.Call;

public class GetArticleExecutor extends BaseRemoteExecutor<RequestValues, Article> {
    public GetArticleExecutor(IDataCallback<Article> mCallback) {
        super(mCallback);
    }

    @Override
    protected Call<Article> getApiRequest(RequestValues values) {
        // The id goes into the news/{id} path segment as given.
        return ApiClient.getApiInterface().getArticle(values.getId());
    }
}
