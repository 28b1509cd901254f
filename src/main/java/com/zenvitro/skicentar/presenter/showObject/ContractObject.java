/*
 * Defines the contract between the object detail view and its presenter. The presenter pushes the
 * object, its gallery, a map marker, contacts, errors and progress state to the view. The view
 * passes user actions back and also receives gallery image taps through IGalleryListener.
 */
package com.zenvitro.skicentar.presenter.showObject;

import android.base.library.data.helper.DataErrorType;
import android.base.library.presentation.IPresenterBase;
import android.base.library.presentation.IPresenterError;
import android.base.library.presentation.IViewBase;
import android.base.library.presentation.views.gallery.IGalleryListener;

import com.zenvitro.skicentar.data.helper.ObjectType;
import com.zenvitro.skicentar.data.model.Contact;
import com.zenvitro.skicentar.data.model.Image;
import com.zenvitro.skicentar.data.model.Object;

import java.util.ArrayList;

public interface ContractObject {
    interface View extends IViewBase<Presenter>, IGalleryListener<Image> {

        void showProgress(boolean show);

        void showObject(Object object);

        void showGallery(ArrayList<Image> images);

        void showMarker(double latitude, double longitude, ObjectType type);

        /**
         * PresenterObject calls this with both values null after a successful load, which clears
         * the error state.
         */
        void showError(DataErrorType errorType, String message);

        void showContacts(ArrayList<Contact> contacts);

        void showFullMap(Object object);
    }

    interface Presenter extends IPresenterBase, IPresenterError {
        void loadData();

        Object getObject();

        void onContactClick();

        void onMapClick();

        /**
         * Cancels pending requests so that no callbacks reach the view after it has been
         * destroyed.
         */
        void stop();
    }
}
