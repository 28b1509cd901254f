/*
 * Fetches one location object by its id, supplying the base executor with the request for the
 * location/{id} path.
 */
package com.zenvitro.skicentar.data.executor;

import android.base.library.data.IDataCallback;
import android.base.library.data.helper.RequestValues;
import android.base.library.data.source.remote.BaseRemoteExecutor;

import com.zenvitro.skicentar.data.source.remote.ApiClient;

import retrofit2.Call;

public class GetObjectExecutor extends BaseRemoteExecutor<RequestValues, com.zenvitro.skicentar.data.model.Object> {
    public GetObjectExecutor(IDataCallback<com.zenvitro.skicentar.data.model.Object> mCallback) {
        super(mCallback);
    }

    @Override
    protected Call<com.zenvitro.skicentar.data.model.Object> getApiRequest(RequestValues values) {
        // The id string is placed in the path as given, unlike the objects request, which parses
        // its id to an Integer.
        return ApiClient.getApiInterface().getObject(values.getId());
    }
}
