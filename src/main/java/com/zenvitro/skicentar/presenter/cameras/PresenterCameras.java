/*
 * Loads the camera list through GetCamerasExecutor and pushes it to the view, with the executor
 * reporting back through this class's data callbacks. start, refresh and onTryAgain all run the
 * same full load, loadMore does nothing, and stop cancels pending work.
 */
package com.zenvitro.skicentar.presenter.cameras;

import android.base.library.data.IDataCallback;
import android.base.library.data.helper.DataErrorType;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zenvitro.skicentar.data.executor.GetCamerasExecutor;
import com.zenvitro.skicentar.data.model.Camera;

import java.util.ArrayList;

public class PresenterCameras implements ContractCameras.Presenter,
                                         IDataCallback<ArrayList<Camera>> {

    private ContractCameras.View mView;
    private GetCamerasExecutor mExecutor;

    public PresenterCameras(ContractCameras.View view) {
        mView = view;
        mView.setPresenter(this);
        mExecutor = new GetCamerasExecutor(this);
    }

    @Override
    public void refresh() {
        loadCameras();
    }

    @Override
    public void loadMore(int totalItemCount) {

    }

    @Override
    public void stop() {
        mExecutor.cancelAll();
    }

    @Override
    public void start() {
        loadCameras();
    }

    @Override
    public void onTryAgain() {
        loadCameras();
    }

    @Override
    public void onSuccessDataResponse(@Nullable String tag, ArrayList<Camera> cameras) {
        mView.showCameras(cameras);
        mView.showRefreshing(false);
    }

    @Override
    public void onError(@Nullable String tag, @NonNull DataErrorType dataErrorType, @Nullable String message) {
        mView.showError(dataErrorType, message);
    }

    private void loadCameras() {
        // Each call starts a new request with a null argument; no result is cached here, so start
        // and refresh both fetch again.
        mExecutor.execute(null);
    }
}
