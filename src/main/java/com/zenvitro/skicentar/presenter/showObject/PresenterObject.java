/*
 * Presents one Object, which starts with the fields it was launched with. start shows it at once,
 * and if images are already present it also shows the gallery and the marker without a request.
 * loadData fetches the full details by id through GetObjectExecutor only when images are missing,
 * with this instance as the callback. On success the details are merged into the same held
 * instance that the view reads through getObject and passes to the full map.
 */
package com.zenvitro.skicentar.presenter.showObject;

import android.base.library.data.IDataCallback;
import android.base.library.data.helper.DataErrorType;
import android.base.library.data.helper.RequestValues;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zenvitro.skicentar.data.executor.GetObjectExecutor;
import com.zenvitro.skicentar.data.model.Image;
import com.zenvitro.skicentar.data.model.Object;

class PresenterObject implements ContractObject.Presenter, IDataCallback<Object> {

    private ContractObject.View mView;
    private Object mObject;
    private GetObjectExecutor mExecutor;

    PresenterObject(ContractObject.View view, Object object) {
        mView = view;
        mObject = object;
        mView.setPresenter(this);
        mExecutor = new GetObjectExecutor(this);
    }

    @Override
    public void start() {
        mView.showObject(mObject);

        // A non-empty image list means the details were already merged, since
        // onSuccessDataResponse sets the images.
        if (mObject.getImages() != null && !mObject.getImages().isEmpty()) {
            mView.showGallery(mObject.getImages());
            mView.showMarker(mObject.getLatitude(), mObject.getLongitude(), mObject.getType());
            mView.showProgress(false);
        }

    }

    @Override
    public void stop() {
        mExecutor.cancelAll();
    }

    @Override
    public void onTryAgain() {
        loadData();
    }

    @Override
    public void onSuccessDataResponse(@Nullable String tag, Object response) {
        // The details are merged into the held object rather than replacing it, which keeps the
        // fields it already had, such as id, type and imgUrl.
        mObject.setIntroText(response.getIntroText());
        mObject.setDescription(response.getDescription());
        mObject.setContacts(response.getContacts());
        // Moves the cover image to the front. Any element equal to it under Image.equals is
        // removed first, and then the cover is inserted at index 0. For example, [a, cover, b]
        // becomes [cover, a, b].
        Image image = new Image(mObject.getImgUrl(), null, null);
        response.getImages().remove(image);
        response.getImages().add(0, image);
        mObject.setImages(response.getImages());
        mObject.setLatitude(response.getLatitude());
        mObject.setLongitude(response.getLongitude());
        mView.showGallery(response.getImages());
        mView.showMarker(response.getLatitude(), response.getLongitude(), mObject.getType());
        mView.showProgress(false);
        mView.showError(null, null);
    }

    @Override
    public void onError(@Nullable String tag, @NonNull DataErrorType errorType, @Nullable String message) {
        mView.showProgress(false);
        mView.showError(errorType, message);
    }

    @Override
    public void onContactClick() {
        mView.showContacts(mObject.getContacts());
    }

    @Override
    public void onMapClick() {
        mView.showFullMap(mObject);
    }

    @Override

    public Object getObject() {
        return mObject;
    }


    @Override
    public void loadData() {
        // This avoids a second fetch once details are present. onTryAgain also comes through here.
        if (mObject.getImages() != null && !mObject.getImages().isEmpty()) {
            mView.showProgress(false);
        } else {
            mView.showProgress(true);
            // The object's id, converted to a string, is the only request value.
            mExecutor.execute(new RequestValues(String.valueOf(mObject.getId())));
        }
    }
}
