/*
 * Loads the ski lift list through GetSkiLiftsInfoExecutor, which reports back to this presenter as
 * its data callback. Starting, refreshing and retrying all issue the same request; success passes
 * the lifts to the view and ends the refresh indicator, while failure shows the error type and
 * message.
 */
package com.zenvitro.skicentar.presenter.skiLifts;

import android.base.library.data.IDataCallback;
import android.base.library.data.helper.DataErrorType;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zenvitro.skicentar.data.executor.GetSkiLiftsInfoExecutor;
import com.zenvitro.skicentar.data.model.SkiLiftInfo;

public class PresenterSkiLifts implements ContractSkiLifts.Presenter, IDataCallback<SkiLiftInfo> {

	private ContractSkiLifts.View mView;

	private GetSkiLiftsInfoExecutor mExecutor;

	public PresenterSkiLifts(ContractSkiLifts.View view) {
		mView = view;
		mView.setPresenter(this);
		mExecutor = new GetSkiLiftsInfoExecutor(this);
	}

	@Override
	public void refresh() {
		loadData();
	}

	@Override
	public void loadMore(int totalItemCount) {
	}

	@Override
	public void stop() {
		// Cancels the requests still pending on the executor.
		mExecutor.cancelAll();
	}

	@Override
	public void onTryAgain() {
		loadData();
	}

	@Override
	public void start() {
		loadData();
	}

	@Override
	public void onSuccessDataResponse(@Nullable String tag, SkiLiftInfo response) {
		mView.showSkiLifts(response.getSkiLifts());
		mView.showRefreshing(false);
	}

	@Override
	public void onError(@Nullable String tag, @NonNull DataErrorType errorType, @Nullable String message) {
		mView.showError(errorType, message);
	}

	private void loadData() {
		// Runs the executor with a null argument.
		mExecutor.execute(null);
	}
}
