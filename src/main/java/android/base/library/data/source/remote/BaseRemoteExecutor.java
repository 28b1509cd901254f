/*
 * Sends Retrofit calls built by the subclass and forwards each outcome to the stored
 * IDataCallback. Before sending, it checks connectivity through the application context and
 * reports NO_CONNECTION with a null tag when offline. Each new request cancels the last call sent,
 * kept in mCall, so at most one call runs at a time. Tagged calls are also kept by tag, so a
 * caller can cancel them and replies can name their tag.
 */
package android.base.library.data.source.remote;

import android.base.library.ApplicationBaseConfig;
import android.base.library.data.IDataCallback;
import android.base.library.data.helper.DataErrorType;
import android.base.library.data.helper.RequestValues;
import android.base.library.data.source.BaseExecutor;
import android.base.library.data.utils.NetworkUtils;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseRemoteExecutor<Q extends RequestValues, T> extends BaseExecutor<Q, T> implements Callback<T>{

    /**
     * Maps each tag to its call. An entry leaves on reply, failure, cancel or cancelAll.
     */
    private HashMap<String, Call<T>> mCallStack = new HashMap<>();
    /**
     * The most recently sent call, from either execute variant.
     */
    private Call<T> mCall;

    public BaseRemoteExecutor(IDataCallback<T> mCallback) {
        super(mCallback);
    }

    @Override
    public void execute(Q requestValues) {
        if(isNetworkAvailable()) {
            if(mCall != null) {
                mCall.cancel();
            }
            mCall = getApiRequest(requestValues);
            mCall.enqueue(this);
        } else {
            mCallback.onError(null, DataErrorType.NO_CONNECTION, null);
        }
    }

    @Override
    public void execute(Q requestValues, @NonNull String tag) {
        if(isNetworkAvailable()) {
            // A call already under this tag is cancelled and replaced, so each tag maps to at most
            // one call.
            if(mCallStack.containsKey(tag)) {
                mCallStack.get(tag).cancel();
                mCallStack.remove(tag);
            }
            if(mCall != null) {
                mCall.cancel();
            }
            mCall = getApiRequest(requestValues);
            mCallStack.put(tag, mCall);
            mCall.enqueue(this);
        } else {
            mCallback.onError(null, DataErrorType.NO_CONNECTION, null);
        }
    }

    @Override
    public void cancel(@NonNull String tag) {
        if(mCallStack.containsKey(tag)) {
            mCallStack.get(tag).cancel();
            mCallStack.remove(tag);
        }
    }

    @Override
    public void cancelAll() {
        if(mCall != null) {
            mCall.cancel();
        }
        if(!mCallStack.isEmpty()) {
            for(Map.Entry<String, Call<T>> entry : mCallStack.entrySet()) {
                entry.getValue().cancel();
            }
        }
        mCallStack.clear();
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Replies of cancelled calls are dropped, so a superseded request never reaches the
        // callback.
        if(!call.isCanceled()) {
            String tag = getTag(call);
            if (tag != null) {
                mCallStack.remove(tag);
            }
            // A reply outside the 2xx range counts as REQUEST_FAILED, while onFailure reports
            // SERVER_FAILED for a call that got no usable reply.
            if (response.isSuccessful()) {
                mCallback.onSuccessDataResponse(tag, response.body());
            } else {
                mCallback.onError(tag, DataErrorType.REQUEST_FAILED, null);
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if(!call.isCanceled()) {
            String tag = getTag(call);
            if(tag != null) {
                mCallStack.remove(tag);
            }
            mCallback.onError(tag, DataErrorType.SERVER_FAILED, null);
        }
    }

    protected abstract Call<T> getApiRequest(Q requestValues);

    /**
     * Linear search by equals. Returns null for calls sent without a tag.
     */
    private String getTag(Call<T> call) {
        String tag = null;
        for(Map.Entry<String, Call<T>> entry : mCallStack.entrySet()) {
            if(entry.getValue().equals(call)) {
                tag = entry.getKey();
                break;
            }
        }
        return tag;
    }

    private boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(ApplicationBaseConfig.getAppContext());
    }
}
