/*
 * Fetches current weather through the fixed weather query, whose response ApiClient's custom
 * deserializer flattens into a Weather.
 */
package com.zenvitro.skicentar.data.executor;

import android.base.library.data.IDataCallback;
import android.base.library.data.helper.RequestValues;
import android.base.library.data.source.remote.BaseRemoteExecutor;

import com.zenvitro.skicentar.data.model.Weather;
import com.zenvitro.skicentar.data.source.remote.ApiClient;

import retrofit2.Call;

public class GetWeatherExecutor extends BaseRemoteExecutor<RequestValues, Weather> {
    public GetWeatherExecutor(IDataCallback<Weather> mCallback) {
        super(mCallback);
    }

    @Override
    protected Call<Weather> getApiRequest(RequestValues input) {
        // The input is unused, and the call gets no Authorization header because the client adds
        // it only for its own API host.
        return ApiClient.getApiInterface().getWeather();
    }
}
