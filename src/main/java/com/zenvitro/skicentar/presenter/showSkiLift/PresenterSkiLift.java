/*
 * Holds one ski lift, registers itself with the view on construction and, when started, hands the
 * lift to the view for display.
 */
package com.zenvitro.skicentar.presenter.showSkiLift;

import com.zenvitro.skicentar.data.model.SkiLift;

class PresenterSkiLift implements ContractSkiLift.Presenter {

	private ContractSkiLift.View mView;

	private SkiLift mSkiLift;

	PresenterSkiLift(ContractSkiLift.View view, SkiLift skiLift) {
		mView = view;
		mSkiLift = skiLift;
		mView.setPresenter(this);
	}

	@Override
	public void start() {
		mView.showSkiLiftInfo(mSkiLift);
	}

}
