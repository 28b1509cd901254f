/*
 * Shows one ski lift passed in through the launching intent: it titles the toolbar from the lift,
 * hosts a FragmentSkiLift in the content container and binds it to a PresenterSkiLift that carries
 * the lift, so the fragment can draw it once its map is ready.
 */
package com.zenvitro.skicentar.presenter.showSkiLift;

import android.base.library.databinding.ContentWithToolbarBinding;
import android.base.library.presentation.views.ActivityBase;
import android.os.Bundle;

import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.data.helper.SkiLiftStatus;
import com.zenvitro.skicentar.data.model.SkiLift;

public class ActivitySkiLift extends ActivityBase<ContentWithToolbarBinding> {

	public static final String EXTRAS_SKI_LIFT = "extrasSkiLift";

	@Override
	protected int getLayoutResId() {
		return R.layout.content_with_toolbar;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The intent must carry a SkiLift under EXTRAS_SKI_LIFT, because the title lines below
		// read it without a null check.
		SkiLift skiLift = getIntent().getParcelableExtra(EXTRAS_SKI_LIFT);

		setupToolbar(mBinding.toolbar.toolbar, true, true);
		getSupportActionBar().setTitle(skiLift.getName() + " - " + getString(skiLift.getType()));
		// Any status other than ONLINE is shown as offline.
		getSupportActionBar().setSubtitle(skiLift.getStatus() == SkiLiftStatus.ONLINE ? R.string.online : R.string.offline);

		FragmentSkiLift fragment =
				(FragmentSkiLift) getSupportFragmentManager().findFragmentById(R.id.content);
		if (fragment == null) {
			fragment = new FragmentSkiLift();
			addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content);
		}

		// A new presenter is made on every onCreate, including when the fragment was restored
		// rather than created above.
		new PresenterSkiLift(fragment, skiLift);


	}
}
