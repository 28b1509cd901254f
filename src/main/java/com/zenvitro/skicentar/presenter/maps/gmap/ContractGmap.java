/*
 * Pairs the map view with its presenter. The presenter loads the objects and decides what is
 * shown, and the view draws markers, opens the filter dialog, and shows progress and errors.
 * Filters travel both ways as lists of ObjectType integer values.
 */
package com.zenvitro.skicentar.presenter.maps.gmap;

import android.base.library.data.helper.DataErrorType;
import android.base.library.presentation.IPresenterBase;
import android.base.library.presentation.IPresenterError;
import android.base.library.presentation.IViewBase;

import com.zenvitro.skicentar.data.model.Object;

import java.util.ArrayList;

public interface ContractGmap {
    interface View extends IViewBase<Presenter> {

        /**
         * Only objects whose type value is in selectedItems get a marker; the full list is passed
         * so that the view can do the filtering.
         */
        void showMapObjects(ArrayList<Object> mapObjects, ArrayList<Integer> selectedItems);

        void showObjectFilters(ArrayList<Integer> selectedItems);

        void showProgress(boolean show);

        void showError(DataErrorType dataErrorType, String message);
    }

    interface Presenter extends IPresenterBase, IPresenterError {

        void onFilterSelected();

        void setNewFilter(ArrayList<Integer> selectedItems);

        void stop();
    }
}
