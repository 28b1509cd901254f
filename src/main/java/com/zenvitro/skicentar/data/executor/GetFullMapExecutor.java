/*
 * Fetches every map location in one request and returns them as a list typed for the callback
 * given to the constructor.
 */
package com.zenvitro.skicentar.data.executor;

import android.base.library.data.IDataCallback;
import android.base.library.data.helper.RequestValues;
import android.base.library.data.source.remote.BaseRemoteExecutor;

import com.zenvitro.skicentar.data.source.remote.ApiClient;

import java.util.ArrayList;

import retrofit2.Call;

public class GetFullMapExecutor
        extends BaseRemoteExecutor<RequestValues, ArrayList<com.zenvitro.skicentar.data.model.Object>> {
    public GetFullMapExecutor(IDataCallback<ArrayList<com.zenvitro.skicentar.data.model.Object>> mCallback) {
        super(mCallback);
    }

    @Override
    protected Call<ArrayList<com.zenvitro.skicentar.data.model.Object>> getApiRequest(RequestValues input) {
        // Unlike the paged objects request, the locations-map path takes no type or range, so the
        // input values are not used.
        return ApiClient.getApiInterface().getFullMap();
    }
}
