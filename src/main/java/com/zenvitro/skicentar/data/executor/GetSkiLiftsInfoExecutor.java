/*
 * Fetches the ski lift summary, a set of images plus the list of lifts, by supplying the base
 * executor with the ski-lifts request.
 */
package com.zenvitro.skicentar.data.executor;

import android.base.library.data.IDataCallback;
import android.base.library.data.helper.RequestValues;
import android.base.library.data.source.remote.BaseRemoteExecutor;

import com.zenvitro.skicentar.data.model.SkiLiftInfo;
import com.zenvitro.skicentar.data.source.remote.ApiClient;

import retrofit2.Call;

public class GetSkiLiftsInfoExecutor extends BaseRemoteExecutor<RequestValues, SkiLiftInfo> {
    public GetSkiLiftsInfoExecutor(IDataCallback<SkiLiftInfo> mCallback) {
        super(mCallback);
    }

    @Override
    protected Call<SkiLiftInfo> getApiRequest(RequestValues input) {
        // The endpoint takes no parameters, so the input values are ignored.
        return ApiClient.getApiInterface().getSkiLiftsInfo();
    }
}
