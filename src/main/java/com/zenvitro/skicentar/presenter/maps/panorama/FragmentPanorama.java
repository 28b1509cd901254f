/*
 * Shows one zoomable panorama image from the bundled assets on a black background, reusing a
 * generic photo item layout. initView hides the layout's plain image view and progress bar so that
 * only the zoomable view draws, and no presenter is used to load anything.
 */
package com.zenvitro.skicentar.presenter.maps.panorama;

import android.base.library.gallery.databinding.ItemPhotoBinding;
import android.base.library.presentation.IPresenterBase;
import android.base.library.presentation.views.FragmentBase;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.zenvitro.skicentar.R;

public class FragmentPanorama extends FragmentBase<ItemPhotoBinding, IPresenterBase> {

    public FragmentPanorama() {}

    @Override
    protected int getLayoutResId() {
        return R.layout.item_photo;
    }

    @Override
    protected void initView(LayoutInflater inflater, ItemPhotoBinding binding, Bundle savedInstanceState) {
        mBinding.getRoot().setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.black));
        mBinding.image.setVisibility(View.GONE);
        mBinding.progressBar.setVisibility(View.GONE);
        // The image comes straight from assets, so there is no loading wait and the hidden
        // progress bar is not needed.
        mBinding.imageZoom.setImage(ImageSource.asset("map_panorama_image.jpg"));
    }
}
