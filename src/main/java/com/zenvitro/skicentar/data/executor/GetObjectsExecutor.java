/*
 * Fetches a page of location objects of one type, turning the request values into the
 * locations/{type}/{from}/{count} request that the base executor runs.
 */
package com.zenvitro.skicentar.data.executor;

import android.base.library.data.IDataCallback;
import android.base.library.data.helper.RequestValues;
import android.base.library.data.source.remote.BaseRemoteExecutor;

import com.zenvitro.skicentar.data.source.remote.ApiClient;

import java.util.ArrayList;

import retrofit2.Call;

public class GetObjectsExecutor
        extends BaseRemoteExecutor<RequestValues, ArrayList<com.zenvitro.skicentar.data.model.Object>> {
    public GetObjectsExecutor(IDataCallback<ArrayList<com.zenvitro.skicentar.data.model.Object>> mCallback) {
        super(mCallback);
    }

    /**
     * Integer.valueOf throws NumberFormatException for a non-numeric id; an id of "3" with from 0
     * and count 20 requests locations/3/0/20.
     */
    @Override
    protected Call<ArrayList<com.zenvitro.skicentar.data.model.Object>> getApiRequest(RequestValues values) {
        // the request id carries the object type
        return ApiClient.getApiInterface()
                .getObjects(Integer.valueOf(values.getId()), values.getFrom(), values.getCount());
    }
}
