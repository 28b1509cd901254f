/*
 * Pairs the single-lift screen's view, which displays a SkiLift, with a presenter that adds
 * nothing to the base presenter contract.
 */
package com.zenvitro.skicentar.presenter.showSkiLift;

import android.base.library.presentation.IPresenterBase;
import android.base.library.presentation.IViewBase;

import com.zenvitro.skicentar.data.model.SkiLift;

interface ContractSkiLift {
	interface View extends IViewBase<Presenter> {

		void showSkiLiftInfo(SkiLift skiLift);

	}

	interface Presenter extends IPresenterBase {

	}
}
