/*
 * Shows the ski lift list in a bottom sheet titled with the ski lifts string, creating a
 * FragmentSkiLifts from this sheet's arguments and attaching a PresenterSkiLifts to it.
 */
package com.zenvitro.skicentar.presenter.skiLifts;

import android.support.v4.app.Fragment;

import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.presenter.FragmentBottomSheet;

public class FragmentSkiLiftPopup extends FragmentBottomSheet<FragmentSkiLifts> {

	@Override
	protected int getTitle() {
		return R.string.item_ski_lifts;
	}

	@Override
	protected FragmentSkiLifts getFragment() {
		return (FragmentSkiLifts) Fragment.instantiate(
				getActivity(), FragmentSkiLifts.class.getName(), getArguments());
	}

	@Override
	protected void initPresenter(FragmentSkiLifts fragment) {
		new PresenterSkiLifts(fragment);
	}

}
