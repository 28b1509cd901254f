/*
 * Pairs a camera list view, which is handed the cameras to display, with a presenter that adds
 * nothing to the recycler contract it extends.
 */
package com.zenvitro.skicentar.presenter.cameras;

import android.base.library.presentation.views.recycler.RecyclerViewContract;

import com.zenvitro.skicentar.data.model.Camera;

import java.util.ArrayList;

interface ContractCameras {

    interface View extends RecyclerViewContract.IViewRecycler<ContractCameras.Presenter> {
        void showCameras(ArrayList<Camera> cameras);
    }

    interface Presenter extends RecyclerViewContract.IPresenterRecycler {

    }
}
