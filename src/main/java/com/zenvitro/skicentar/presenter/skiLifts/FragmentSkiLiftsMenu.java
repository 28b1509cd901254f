/*
 * Hosts the ski lift list as a child fragment beneath its own toolbar, which it titles and hands
 * to the host for drawer setup, then attaches a fresh PresenterSkiLifts to the list.
 */
package com.zenvitro.skicentar.presenter.skiLifts;

import android.base.library.databinding.ContentWithToolbarBinding;
import android.base.library.presentation.IPresenterBase;
import android.base.library.presentation.views.FragmentBase;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.presenter.home.IToolbarInit;

public class FragmentSkiLiftsMenu extends FragmentBase<ContentWithToolbarBinding, IPresenterBase> {

	private IToolbarInit mToolbarInit;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host context must implement IToolbarInit, otherwise this cast throws a
		// ClassCastException during attach.
		mToolbarInit = (IToolbarInit) context;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.content_with_toolbar;
	}

	@Override
	protected void initView(LayoutInflater inflater, ContentWithToolbarBinding binding, Bundle savedInstanceState) {
		setActionBar(mBinding.toolbar.toolbar, true, false);
		getActionBar().setTitle(R.string.item_ski_lifts);
		mToolbarInit.setupActionBarDrawer(mBinding.toolbar.toolbar);

		// After a recreation the child manager already holds the restored list, so only the first
		// run adds one; the presenter is rebuilt every time.
		FragmentSkiLifts fragment =
				(FragmentSkiLifts) getChildFragmentManager().findFragmentById(R.id.content);
		if (fragment == null) {
			fragment = new FragmentSkiLifts();
			getChildFragmentManager().beginTransaction()
					.add(R.id.content, fragment)
					.commit();
		}

		new PresenterSkiLifts(fragment);
	}

}
