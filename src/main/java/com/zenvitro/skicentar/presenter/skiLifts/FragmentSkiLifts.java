/*
 * Lists ski lifts in a vertical recycler view and opens ActivitySkiLift for the one the user taps.
 * Rows come from an inner adapter that binds each SkiLift to the item layout; the presenter fills
 * it through showSkiLifts, and taps come back through onItemSelected, which passes the chosen lift
 * on in the intent.
 */
package com.zenvitro.skicentar.presenter.skiLifts;

import android.base.library.databinding.RecyclerBinding;
import android.base.library.presentation.views.recycler.AdapterBase;
import android.base.library.presentation.views.recycler.FragmentRecyclerViewBase;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.zenvitro.skicentar.BR;
import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.data.model.SkiLift;
import com.zenvitro.skicentar.presenter.ItemAnimatorFactory;
import com.zenvitro.skicentar.presenter.showSkiLift.ActivitySkiLift;

import java.util.ArrayList;

public class FragmentSkiLifts extends FragmentRecyclerViewBase<RecyclerBinding, ContractSkiLifts.Presenter>
		implements ContractSkiLifts.View, AdapterBase.IAdapterBaseListener<SkiLift> {

	/**
	 * Set only by getAdapter, so showSkiLifts relies on getAdapter having run before any data
	 * arrives.
	 */
	private Adapter mAdapter;

	@Override
	protected int getLayoutResId() {
		return R.layout.recycler;
	}

	@Override
	protected RecyclerView.LayoutManager getLayoutManager() {
		return new LinearLayoutManager(getContext());
	}

	@Override
	protected RecyclerView.ItemAnimator getItemAnimator() {
		return ItemAnimatorFactory.slideInSkiLifts();
	}

	@Override
	protected AdapterBase getAdapter() {
		// Lazy creation makes repeated calls return the same adapter instance.
		if (mAdapter == null) {
			mAdapter = new Adapter(this);
		}
		return mAdapter;
	}

	@Override
	protected void initView(LayoutInflater inflater, RecyclerBinding binding, Bundle savedInstanceState) {
		super.initView(inflater, binding, savedInstanceState);
		int marginMini = getResources().getDimensionPixelSize(R.dimen.margin_micro);
		// Turning off clipping lets rows scroll through the small padding instead of being cut at
		// its edge.
		mRecyclerView.setPadding(marginMini, marginMini, marginMini, marginMini);
		mRecyclerView.setClipToPadding(false);
	}

	@Override
	public void showSkiLifts(ArrayList<SkiLift> skiLifts) {
		mAdapter.setList(skiLifts, true);
	}

	@Override
	public void onItemSelected(View view, ArrayList<SkiLift> collection, int position) {
		SkiLift skiLift = collection.get(position);
		Intent intent = new Intent(getContext(), ActivitySkiLift.class);
		// The lift travels as a Parcelable extra, matching the getParcelableExtra read in
		// ActivitySkiLift.
		intent.putExtra(ActivitySkiLift.EXTRAS_SKI_LIFT, skiLift);
		startActivity(intent);
	}

	/**
	 * Uses the same item layout for every view type.
	 */
	private class Adapter extends AdapterBase<SkiLift> {

		Adapter(@NonNull IAdapterBaseListener<SkiLift> listener) {
			super(listener);
		}

		@Override
		protected int getItemResId(int viewType) {
			return R.layout.item_ski_lift;
		}

		@Override
		protected int getVariableId(int viewType) {
			// data binding variable id of the item layout
			return BR.lift;
		}
	}
}
