/*
 * Loads pages of objects of one type through GetObjectsExecutor and hands them to the list view.
 * start sets the title and requests offset 0, as do refresh and onTryAgain, while loadMore
 * requests from the current item count. On success, showObjects runs before refreshing is cleared,
 * and that order matters because the view decides whether to replace or append by checking whether
 * it is still refreshing.
 */
package com.zenvitro.skicentar.presenter.objects;

import android.base.library.data.IDataCallback;
import android.base.library.data.helper.DataErrorType;
import android.base.library.data.helper.RequestValues;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zenvitro.skicentar.data.executor.GetObjectsExecutor;
import com.zenvitro.skicentar.data.helper.ObjectType;
import com.zenvitro.skicentar.data.model.Object;

import java.util.ArrayList;

public class PresenterObjects implements ContractObjects.Presenter, IDataCallback<ArrayList<Object>> {

    private ObjectType mObjectType;
    private ContractObjects.View mView;
    private GetObjectsExecutor mExecutor;

    public PresenterObjects(@NonNull ContractObjects.View view, ObjectType objectType) {
        mView = view;
        // The presenter registers itself in the constructor, so the view holds it before any
        // lifecycle call starts a load.
        mView.setPresenter(this);
        mObjectType = objectType;
        mExecutor = new GetObjectsExecutor(this);
    }

    @Override
    public void refresh() {
        loadData(0);
    }

    @Override
    public void loadMore(int totalItemCount) {
        loadData(totalItemCount);
    }

    @Override
    public void stop() {
        mExecutor.cancelAll();
    }

    @Override
    public void start() {
        mView.showTitle(mObjectType);
        loadData(0);
    }

    @Override
    public void onTryAgain() {
        loadData(0);
    }

    @Override
    public void onSuccessDataResponse(@Nullable String tag, ArrayList<Object> response) {
        mView.showObjects(response);
        mView.showRefreshing(false);
    }

    @Override
    public void onError(@Nullable String tag, @NonNull DataErrorType errorType, @Nullable String message) {
        mView.showError(errorType, message);
    }

    private void loadData(int from) {
        // The type's value as a string identifies the request, from is the start offset, and the
        // page size comes from the fragment; for example, loadMore(20) asks for the page starting
        // at item 20.
        mExecutor.execute(new RequestValues(String.valueOf(mObjectType.getValue()), from, FragmentObjects.getPageCount()));
    }
}
