/*
 * Loads all map objects through GetFullMapExecutor, keeps the last result and the current type
 * filter, and pushes both to the view. The constructor registers itself on the view. start and
 * onTryAgain both show progress and run the request, and the callbacks hide progress, then either
 * draw the objects or report the error. A filter change redraws the stored objects without loading
 * them again.
 */
package com.zenvitro.skicentar.presenter.maps.gmap;

import android.base.library.data.IDataCallback;
import android.base.library.data.helper.DataErrorType;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zenvitro.skicentar.data.executor.GetFullMapExecutor;
import com.zenvitro.skicentar.data.helper.ObjectType;
import com.zenvitro.skicentar.data.model.Object;

import java.util.ArrayList;

public class PresenterGmap implements ContractGmap.Presenter, IDataCallback<ArrayList<Object>> {
    private ContractGmap.View mView;
    private GetFullMapExecutor mExecutor;
    private ArrayList<Object> mObjects;
    /**
     * The default filter holds all eight types, so every object shows at first.
     */
    private ArrayList<Integer> mSelectedItems = new ArrayList<Integer>(){{
        add(ObjectType.HOTELS.getValue());
        add(ObjectType.FOOD.getValue());
        add(ObjectType.SKI_RENT.getValue());
        add(ObjectType.SKI_SCHOOL.getValue());
        add(ObjectType.PARKING.getValue());
        add(ObjectType.WC.getValue());
        add(ObjectType.CASH_DESK.getValue());
        add(ObjectType.POST_OFFICE.getValue());
    }};

    PresenterGmap(ContractGmap.View view) {
        mView = view;
        mView.setPresenter(this);
        mExecutor = new GetFullMapExecutor(this);
    }

    @Override
    public void start() {
        loadData();
    }

    @Override
    public void onSuccessDataResponse(@Nullable String requestTag, ArrayList<Object> response) {
        // The response is kept so that setNewFilter can redraw it without a new request.
        mObjects = response;
        mView.showProgress(false);
        mView.showMapObjects(response, mSelectedItems);
    }

    @Override
    public void onError(@Nullable String requestTag, @NonNull DataErrorType errorType, @Nullable String message) {
        mView.showProgress(false);
        mView.showError(errorType, message);
    }

    @Override
    public void onTryAgain() {
        loadData();
    }

    @Override
    public void stop() {
        // Cancels the executor's pending requests, so no callback reaches the view afterwards.
        mExecutor.cancelAll();
    }

    @Override
    public void onFilterSelected() {
        // The current list is passed as is; the dialog edits a copy, so this list only changes
        // through setNewFilter.
        mView.showObjectFilters(mSelectedItems);
    }

    @Override
    public void setNewFilter(ArrayList<Integer> selectedItems) {
        // The confirmed list replaces the old one and becomes the selection the next dialog opens
        // with.
        mSelectedItems = selectedItems;
        mView.showMapObjects(mObjects, mSelectedItems);
    }

    private void loadData(){
        mView.showProgress(true);
        mExecutor.execute(null);
    }
}
