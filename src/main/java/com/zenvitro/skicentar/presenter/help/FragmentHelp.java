/*
 * Shows the help screen with its own toolbar hooked up to the host's navigation drawer, and lets
 * the layout start a phone dial to the rescue service number. The host activity must implement
 * IToolbarInit, because onAttach casts the context to it and initView uses it only after the
 * toolbar has become the action bar.
 */
package com.zenvitro.skicentar.presenter.help;

import android.base.library.presentation.IPresenterBase;
import android.base.library.presentation.utils.IntentUtils;
import android.base.library.presentation.views.FragmentBase;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.databinding.FragmentHelpBinding;
import com.zenvitro.skicentar.presenter.home.IToolbarInit;

public class FragmentHelp extends FragmentBase<FragmentHelpBinding, IPresenterBase>{

    private static final int  REQUEST_CODE_PERMISSION = 1;
    private static final int MAP_ZOOM = 14;
    private IToolbarInit mToolbarInit;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement IToolbarInit fails here with a ClassCastException.
        mToolbarInit = (IToolbarInit) context;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_help;
    }

    @Override
    protected void initView(LayoutInflater inflater, FragmentHelpBinding binding, Bundle savedInstanceState) {
        // Binds this fragment into the layout as its view variable, so the layout can call
        // callRescueService.
        mBinding.setView(this);
        setActionBar(mBinding.toolbarHelp.toolbar, true, false);
        getActionBar().setTitle(R.string.item_help);
        mToolbarInit.setupActionBarDrawer(mBinding.toolbarHelp.toolbar);
    }

    /**
     * The number comes from a string resource, and IntentUtils builds the dial intent from it.
     */
    public void callRescueService(){
        startActivity(IntentUtils.createDialIntent(getString(R.string.call_number_rescue_service)));
    }
}
