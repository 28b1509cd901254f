/*
 * Fetches the full list of cameras, each with a title and URL, by supplying the base executor with
 * the cameras request.
 */
package com.zenvitro.skicentar.data.executor;

import android.base.library.data.IDataCallback;
import android.base.library.data.helper.RequestValues;
import android.base.library.data.source.remote.BaseRemoteExecutor;

import com.zenvitro.skicentar.data.model.Camera;
import com.zenvitro.skicentar.data.source.remote.ApiClient;

import java.util.ArrayList;

import retrofit2.Call;

public class GetCamerasExecutor extends BaseRemoteExecutor<RequestValues, ArrayList<Camera>> {
    public GetCamerasExecutor(IDataCallback<ArrayList<Camera>> mCallback) {
        super(mCallback);
    }

    @Override
    protected Call<ArrayList<Camera>> getApiRequest(RequestValues input) {
        // The request values are ignored, so every call asks for the same list.
        return ApiClient.getApiInterface().getCameras();
    }
}
