/*
 * Activity that shows a toolbar with the about screen fragment in the shared content-with-toolbar
 * layout.
 */
package com.zenvitro.skicentar.presenter.about;

import android.base.library.databinding.ContentWithToolbarBinding;
import android.base.library.presentation.views.ActivityBase;
import android.os.Bundle;

import com.zenvitro.skicentar.R;

public class ActivityAbout extends ActivityBase<ContentWithToolbarBinding> {

    @Override
    protected int getLayoutResId() {
        return R.layout.content_with_toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //noinspection ConstantConditions
        setupToolbar(mBinding.toolbar.toolbar, true, true);

        FragmentAbout fragment = (FragmentAbout) getSupportFragmentManager().findFragmentById(R.id.content);
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only the first time and two copies never overlap.
        if (fragment == null) {
            fragment = new FragmentAbout();
            addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content);
        }
    }
}
