/*
 * Defines the ski lift list screen: a recycler view that can show a list of lifts, driven by a
 * recycler presenter with no extra methods.
 */
package com.zenvitro.skicentar.presenter.skiLifts;

import android.base.library.presentation.views.recycler.RecyclerViewContract;

import com.zenvitro.skicentar.data.model.SkiLift;

import java.util.ArrayList;

interface ContractSkiLifts {

	interface View extends RecyclerViewContract.IViewRecycler<Presenter> {

		void showSkiLifts(ArrayList<SkiLift> skiLifts);

	}

	interface Presenter extends RecyclerViewContract.IPresenterRecycler {

	}
}
