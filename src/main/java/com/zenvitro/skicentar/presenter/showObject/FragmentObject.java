/*
 * Renders one object's details. It binds the Object to the layout and shows an image pager, a
 * small map with a type-specific marker, an error view and a contacts dialog, and it opens the
 * full map or a full-screen gallery. initView asks for the map asynchronously and posts
 * presenter.start. onMapReady then calls loadData, so a fetched result can draw its marker on a
 * ready map. A network receiver, active between onResume and onPause, retries after a
 * no-connection error. The gallery is opened with a shared-element transition, and its result
 * comes back through ActivityObject.onActivityReenter.
 */
package com.zenvitro.skicentar.presenter.showObject;

import android.app.Activity;
import android.base.library.data.helper.DataErrorHandler;
import android.base.library.data.helper.DataErrorType;
import android.base.library.data.utils.NetworkChangeReceiver;
import android.base.library.databinding.ViewErrorBinding;
import android.base.library.presentation.views.FragmentBase;
import android.base.library.presentation.views.gallery.ActivityPagerGallery;
import android.base.library.presentation.views.gallery.AdapterPagerImages;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.data.helper.ObjectType;
import com.zenvitro.skicentar.data.model.Contact;
import com.zenvitro.skicentar.data.model.Image;
import com.zenvitro.skicentar.data.model.Object;
import com.zenvitro.skicentar.databinding.FragmentObjectBinding;
import com.zenvitro.skicentar.presenter.contacts.FragmentContacts;
import com.zenvitro.skicentar.presenter.maps.gmap.ActivityGmap;
import com.zenvitro.skicentar.presenter.maps.gmap.FragmentGmap;

import java.util.ArrayList;

public class FragmentObject extends FragmentBase<FragmentObjectBinding, ContractObject.Presenter>
        implements ContractObject.View, OnMapReadyCallback {

    /**
     * This is the request code used to start the gallery. ActivityObject also uses it when it
     * forwards the reenter result here.
     */
    public static final int REQUEST_CODE_GALLERY_OBJECT = 0x0001;

    private GoogleMap mGoogleMap;

    /**
     * Retries only when the last error was NO_CONNECTION. It clears the error first, so further
     * connect events do nothing until a new error is recorded.
     */
    private NetworkChangeReceiver mNetworkChangeReceiver = new NetworkChangeReceiver() {
        @Override
        public void onConnectionChanged(boolean isConnected) {
            if (isConnected && DataErrorType.NO_CONNECTION.equals(mDataErrorHandler.getDataErrorType())) {
                mDataErrorHandler.setDataErrorType(null);
                mPresenter.onTryAgain();
            }
        }
    };

    /**
     * Holds the current error type and message shown by the bound error view. A null type means
     * there is no error.
     */
    private DataErrorHandler mDataErrorHandler;

    @Override
    protected boolean enableRetainInstance() {
        // Retaining the instance keeps the presenter and the loaded details across recreation of
        // the activity. That is why ActivityObject checks getPresenter before creating a
        // presenter.
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_object;
    }

    @Override
    protected void initView(LayoutInflater inflater, FragmentObjectBinding binding, Bundle savedInstanceState) {
        mBinding.setPresenter(mPresenter);

        setActionBar(mBinding.toolbar, true, true);

        ViewErrorBinding errorBinding = DataBindingUtil.getBinding(mBinding.getRoot().findViewById(R.id.view_error));
        mDataErrorHandler = new DataErrorHandler(mPresenter, null, null);
        errorBinding.setError(mDataErrorHandler);

        SupportMapFragment mapFragment =
                (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

        // The map arrives later in onMapReady, which starts loading the data.
        mapFragment.getMapAsync(this);

        // Posting defers start to the main thread queue, so it runs after initView has finished
        // wiring the binding and the error handler.
        mBinding.progressBarObject.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.start();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so connectivity retries happen only while the
        // fragment is resumed.
        mNetworkChangeReceiver.register(getContext());
        //show progress dialog ako je pozvan refresh podataka i nemamo galeriju na prvom ucitavanju
        mBinding.progressBarObject.setVisibility(mBinding.pagerGallery.getAdapter() != null
                ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPause() {
        mNetworkChangeReceiver.unregister(getContext());
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mPresenter.stop();
        super.onDestroyView();
    }

    @Override
    public void showProgress(boolean show) {
        mBinding.progressBarObject.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    @Override
    public void showObject(Object object) {
        mBinding.setObject(object);
    }

    @Override
    public void showGallery(ArrayList<Image> images) {
        mBinding.pagerGallery.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary));
        mBinding.pagerGallery.setAdapter(new AdapterPagerImages<>(getContext(), images, this));
    }

    @Override
    public void showMarker(double latitude, double longitude, ObjectType type) {
        LatLng latLngZenvitro = new LatLng(latitude, longitude);

        // Zoom level 15 centres the preview closely on the object.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngZenvitro, 15));

        // Hotel is the default icon for any type not listed below. The type must not be null,
        // because a switch on a null enum throws NullPointerException.
        int markerIcon = R.drawable.marker_hotel;
        switch (type) {
            case HOTELS:
                markerIcon = R.drawable.marker_hotel;
                break;
            case FOOD:
                markerIcon = R.drawable.marker_food;
                break;
            case SKI_RENT:
                markerIcon = R.drawable.marker_ski_rent;
                break;
            case SKI_SCHOOL:
                markerIcon = R.drawable.marker_ski_school;
                break;
        }

        // The anchor (0.5, 1) puts the bottom centre of the icon on the position, so the pin's tip
        // points at the location.
        mGoogleMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(markerIcon))
                .anchor(0.5f, 1)
                .position(new LatLng(latitude, longitude)));

    }

    @Override
    public void showError(DataErrorType errorType, String message) {
        String errorMessage = DataErrorType.getErrorMessage(getResources(), errorType, message);
        // Setting both fields on the handler updates the bound error view.
        mDataErrorHandler.setDataErrorType(errorType);
        mDataErrorHandler.setMessage(errorMessage);
    }

    @Override
    public void showContacts(ArrayList<Contact> contacts) {
        FragmentContacts.newInstance(contacts).show(getChildFragmentManager(), FragmentContacts.class.getName());
    }

    @Override
    public void showFullMap(Object object) {
        Intent intent = new Intent(getContext(), ActivityGmap.class);
        // The full-map screen reads the object back under the same ARG_OBJECT key.
        intent.putExtra(FragmentGmap.ARG_OBJECT, object);
        startActivity(intent);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // Gestures are turned off so the preview stays fixed on the marker and does not scroll
        // inside the page.
        mGoogleMap.getUiSettings().setAllGesturesEnabled(false);
        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);

        mPresenter.loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only gallery results are handled here. Any other request code goes to the superclass.
        switch (requestCode) {
            case REQUEST_CODE_GALLERY_OBJECT:
                if (resultCode == Activity.RESULT_OK) {
                    // Defaults to the first image when the gallery returns no end position.
                    int returnPosition = data.getIntExtra(ActivityPagerGallery.EXTRAS_END_POSITION, 0);
                    // The binding can be null when the retained fragment gets the result without a
                    // view. The activity's postponed transition is still started in that case, so
                    // the screen does not stay waiting.
                    if (mBinding != null) {
                        mBinding.pagerGallery.setCurrentItem(returnPosition, false);
                        ((AdapterPagerImages<Image>) mBinding.pagerGallery.getAdapter()).startPostponedEnterTransition(getActivity(), mBinding.pagerGallery, returnPosition);
                    } else {
                        ActivityCompat.startPostponedEnterTransition(getActivity());
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onImageSelected(ImageView image, ArrayList<Image> images, int position) {
        Intent intent = new Intent(getContext(), ActivityPagerGallery.class);
        intent.putExtra(ActivityPagerGallery.EXTRAS_TITLE, mPresenter.getObject().getTitle());
        intent.putExtra(ActivityPagerGallery.EXTRAS_SUBTITLE, mPresenter.getObject().getSubtitle());
        intent.putExtra(ActivityPagerGallery.EXTRAS_IMAGES, images);
        intent.putExtra(ActivityPagerGallery.EXTRAS_START_POSITION, position);

        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), image, ViewCompat.getTransitionName(image));
        // The request is started through the activity, so the result returns to ActivityObject,
        // which forwards it here from onActivityReenter.
        ActivityCompat.startActivityForResult(getActivity(), intent, REQUEST_CODE_GALLERY_OBJECT, optionsCompat.toBundle());
    }
}
