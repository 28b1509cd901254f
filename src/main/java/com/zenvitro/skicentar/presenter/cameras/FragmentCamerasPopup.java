package com.zenvitro.skicentar.presenter.cameras;

import android.support.v4.app.Fragment;

import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.presenter.FragmentBottomSheet;

/**
 * Bottom sheet holding FragmentCameras; the inner fragment gets this sheet's arguments, and
 * initPresenter binds a new presenter to it.
 */
public class FragmentCamerasPopup extends FragmentBottomSheet<FragmentCameras> {

	@Override
	protected int getTitle() {
		return R.string.item_live_cameras;
	}

	@Override
	protected FragmentCameras getFragment() {
		return (FragmentCameras) Fragment.instantiate(
				getActivity(), FragmentCameras.class.getName(), getArguments());
	}

	@Override
	protected void initPresenter(FragmentCameras fragment) {
		new PresenterCameras(fragment);
	}

}
