/*
 * Hosts the camera list in a screen with its own toolbar, wired to the host's drawer through
 * IToolbarInit. Each initView adds a FragmentCameras child into R.id.content only if none is there
 * yet, then attaches a fresh PresenterCameras to it. Gallery results received here are passed down
 * to that child.
 */
package com.zenvitro.skicentar.presenter.cameras;

import android.base.library.databinding.ContentWithToolbarBinding;
import android.base.library.presentation.IPresenterBase;
import android.base.library.presentation.views.FragmentBase;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;

import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.presenter.home.IToolbarInit;

public class FragmentCamerasMenu
        extends FragmentBase<ContentWithToolbarBinding, IPresenterBase> {

    private IToolbarInit mToolbarInit;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context has to implement IToolbarInit, otherwise this cast throws
        // ClassCastException on attach.
        mToolbarInit = (IToolbarInit) context;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.content_with_toolbar;
    }

    @Override
    protected void initView(LayoutInflater inflater, ContentWithToolbarBinding binding,
                            Bundle savedInstanceState) {
        setActionBar(mBinding.toolbar.toolbar, true, false);
        getActionBar().setTitle(R.string.item_live_cameras);
        mToolbarInit.setupActionBarDrawer(mBinding.toolbar.toolbar);

        // Setup main content
        FragmentCameras fragment = (FragmentCameras) getChildFragmentManager()
                .findFragmentById(R.id.content);
        // After recreation the child fragment manager still holds the earlier child, so a second
        // list is not added on top of it.
        if (fragment == null) {
            fragment = new FragmentCameras();
            FragmentTransaction transaction =
                    getChildFragmentManager().beginTransaction();
            transaction.add(R.id.content, fragment);
            transaction.commit(); // save the changes
        }
        // Made every time the view is built, after the child exists, so it hands itself to the
        // current fragment through setPresenter.
        new PresenterCameras(fragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results handed to this screen go on to the list it holds.
        Fragment content = getChildFragmentManager().findFragmentById(R.id.content);
        if (content != null) {
            content.onActivityResult(requestCode, resultCode, data);
        }
    }
}
