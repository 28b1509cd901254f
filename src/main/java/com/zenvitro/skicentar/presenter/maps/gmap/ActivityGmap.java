/*
 * Shows the map fragment alone under a toolbar. It passes the activity's intent extras as the
 * fragment's arguments, so an object sent under FragmentGmap.ARG_OBJECT can be focused on the map.
 */
package com.zenvitro.skicentar.presenter.maps.gmap;

import android.base.library.databinding.ContentWithToolbarBinding;
import android.base.library.presentation.views.ActivityBase;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvitro.skicentar.R;

public class ActivityGmap extends ActivityBase<ContentWithToolbarBinding> {

    @Override
    protected int getLayoutResId() {
        return R.layout.content_with_toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar(mBinding.toolbar.toolbar, true, true);

        Fragment fragmentGmap = getSupportFragmentManager().findFragmentById(R.id.content);
        // A new fragment is added only when none is found, since after a recreation the restored
        // fragment is already in R.id.content and a second one would stack on top of it.
        if (fragmentGmap == null) {
            fragmentGmap = Fragment.instantiate(this, FragmentGmap.class.getName(), getIntent().getExtras());
            addFragmentToActivity(getSupportFragmentManager(), fragmentGmap, R.id.content);
        }
    }
}
