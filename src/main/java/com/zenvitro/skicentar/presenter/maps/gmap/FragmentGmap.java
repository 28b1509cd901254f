/*
 * Shows map objects as markers on a Google map, filtered by type, with a search by title, a
 * map-type switch and a reload once a lost connection comes back. onCreate creates the presenter
 * only when none is set. initView wires the listeners and asks for the map, and onMapReady starts
 * the presenter, whose result comes back through showMapObjects. A Hashtable ties each marker to
 * its object for the search and for info-window clicks. An object passed under ARG_OBJECT is
 * focused on the first draw that contains it.
 */
package com.zenvitro.skicentar.presenter.maps.gmap;

import android.base.library.data.helper.DataErrorHandler;
import android.base.library.data.helper.DataErrorType;
import android.base.library.data.utils.NetworkChangeReceiver;
import android.base.library.presentation.utils.ViewUtils;
import android.base.library.presentation.views.FragmentBase;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.data.helper.ObjectType;
import com.zenvitro.skicentar.data.model.Object;
import com.zenvitro.skicentar.databinding.FragmentGmapBinding;
import com.zenvitro.skicentar.presenter.showObject.ActivityObject;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

public class FragmentGmap extends FragmentBase<FragmentGmapBinding, ContractGmap.Presenter>
        implements ContractGmap.View, OnMapReadyCallback, RadioGroup.OnCheckedChangeListener, TextWatcher, GoogleMap.InfoWindowAdapter,
        DialogObjectsFilter.IDialogFilter, GoogleMap.OnInfoWindowClickListener {
    /**
     * Overview zoom, used for the first camera position and for the reset after the search is
     * cleared.
     */
    private static final int MAP_ZOOM = 14;
    public static final String ARG_OBJECT = "argObject";
    /**
     * Closer zoom used when focusing a single marker.
     */
    private static final int MARKER_ZOOM = 17;
    /**
     * Static, so the center computed by the last showMapObjects call is shared by every instance.
     * It serves as the start position and as the target when the search text is cleared.
     */
    private static LatLng mCenter = new LatLng(43.733387, 18.569592);

    private Snackbar mSnackbar;
    private GoogleMap mGoogleMap;
    private DataErrorHandler mDataErrorHandler;
    /**
     * Rebuilt on every showMapObjects call; it holds only the markers currently drawn.
     */
    private Hashtable<Marker, Object> markersMap = new Hashtable<>();
    /**
     * The last marker whose info window was built, set in getInfoWindow; it is hidden when the
     * search text is cleared.
     */
    private Marker mSelectedMarker;

    private NetworkChangeReceiver mNetworkChangeReceiver = new NetworkChangeReceiver() {

        @Override
        public void onConnectionChanged(boolean isConnected) {
            // Only a NO_CONNECTION error is retried on reconnect. The null check comes first so
            // that equals is never called on a null type.
            if (isConnected && mDataErrorHandler.getDataErrorType() != null && mDataErrorHandler.getDataErrorType().equals(DataErrorType.NO_CONNECTION)) {
                //sign that the error is handled
                mDataErrorHandler.setDataErrorType(null);

                if (mSnackbar != null) {
                    mSnackbar.dismiss();
                }

                // Reloads through the presenter, which shows progress again and redraws or reports
                // a new error.
                mPresenter.onTryAgain();
            }
        }
    };
    private Object mObjectExtras;

    @Override
    protected boolean enableRetainInstance() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checking for the key avoids reading a parcelable that is not there when the fragment was
        // built without arguments.
        if (getArguments() != null && getArguments().containsKey(ARG_OBJECT)){
            mObjectExtras = getArguments().getParcelable(ARG_OBJECT);
        }

        // The PresenterGmap constructor registers itself through setPresenter, so nothing is
        // assigned here. A fragment that already has a presenter keeps it, along with its filter
        // and loaded objects.
        if (mPresenter == null) {
            //Init presenter
            new PresenterGmap(this);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_gmap;
    }

    @Override
    protected void initView(LayoutInflater inflater, FragmentGmapBinding binding, Bundle savedInstanceState) {
        ViewUtils.setViewDrawables(mBinding.editTextSearch, R.drawable.ic_search_24dp, 0, 0, 0);
        // The network receiver reads this handler, and the receiver is registered in onResume,
        // which runs after this view setup.
        mDataErrorHandler = new DataErrorHandler(mPresenter, null, null);
        mBinding.setPresenter(mPresenter);

        mBinding.editTextSearch.addTextChangedListener(this);
        mBinding.radioGroupMapType.setOnCheckedChangeListener(this);

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // The map arrives asynchronously, and mGoogleMap stays null until onMapReady.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        mGoogleMap.setOnInfoWindowClickListener(this);
        googleMap.setInfoWindowAdapter(this);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mCenter, MAP_ZOOM));
        // The presenter starts only now because showMapObjects draws on mGoogleMap, which must
        // already be set.
        mPresenter.start();
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume, so connection changes are only handled while
        // the fragment is resumed.
        mNetworkChangeReceiver.unregister(getContext());

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        mNetworkChangeReceiver.register(getContext());
    }

    @Override
    public void showMapObjects(ArrayList<Object> mapObjects, ArrayList<Integer> selectedItems) {
        // Both the map and the lookup table are cleared, so markers hidden by a new filter
        // disappear and clicks or searches cannot reach stale markers.
        mGoogleMap.clear();
        markersMap.clear();
        int markerIcon;
        Marker selectedMarker = null;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (Object object : mapObjects) {
            if (selectedItems.contains(object.getType().getValue())) {
                // The hotel icon is the fallback for any type that has no case in the switch
                // below.
                markerIcon = R.drawable.marker_hotel;
                switch (object.getType()) {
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
                    case PARKING:
                        markerIcon = R.drawable.marker_parking;
                        break;
                    case WC:
                        markerIcon = R.drawable.marker_wc;
                        break;
                    case CASH_DESK:
                        markerIcon = R.drawable.marker_cash_desk;
                        break;
                    case POST_OFFICE:
                        markerIcon = R.drawable.marker_post_office;
                        break;
                }

                Marker marker = mGoogleMap.addMarker(new MarkerOptions()
                        .title(object.getTitle())
                        .snippet(object.getSubtitle())
                        .icon(BitmapDescriptorFactory.fromResource(markerIcon))
                        .anchor(0.5f, 1f)
                        .position(new LatLng(object.getLatitude(), object.getLongitude())));

                // The bounds take in only the markers that pass the filter.
                builder.include(marker.getPosition());
                markersMap.put(marker, object);
                // Matching uses the object's equals. If the passed object is filtered out, it
                // stays pending and is focused on a later draw that includes it.
                if (mObjectExtras != null && mObjectExtras.equals(object)){
                    selectedMarker = marker;
                }
            }
        }
        // LatLngBounds.Builder.build throws when no point was included. When the filter hides
        // everything, the camera and mCenter are left unchanged.
        if (!markersMap.isEmpty()) {
            LatLngBounds latLngBounds = builder.build();
            mCenter = latLngBounds.getCenter();
            // Limits the camera target to the area of the drawn markers.
            mGoogleMap.setLatLngBoundsForCameraTarget(latLngBounds);
            if (selectedMarker != null){
                showMarker(selectedMarker);
                // Cleared so that later redraws, such as after a filter change, fit all markers
                // instead of jumping back to this object.
                mObjectExtras = null;
            }else {
                // Fits all drawn markers on screen, using margin_huge as the padding in pixels.
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, getResources().getDimensionPixelSize(R.dimen.margin_huge)));
            }
        }
    }

    @Override
    public void showObjectFilters(ArrayList<Integer> selectedItems) {
        Bundle args = new Bundle(1);
        args.putIntegerArrayList(DialogObjectsFilter.ARG_SELECTED_ITEMS, selectedItems);

        DialogFragment dialogFragment = (DialogFragment) DialogFragment.instantiate(getActivity(), DialogObjectsFilter.class.getName(), args);
        // Showing the dialog on the child fragment manager makes this fragment its parent, and the
        // dialog casts that parent to IDialogFilter on confirm.
        dialogFragment.show(getChildFragmentManager(), DialogObjectsFilter.class.getName());
    }

    @Override
    public void showProgress(boolean show) {
        mBinding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(DataErrorType dataErrorType, String message) {
        String error = DataErrorType.getErrorMessage(getResources(), dataErrorType, message);

        mDataErrorHandler.setDataErrorType(dataErrorType);
        mDataErrorHandler.setMessage(error);
        // Stays until dismissed; the network receiver dismisses it once a NO_CONNECTION error
        // clears.
        mSnackbar = Snackbar.make(mBinding.viewCenter, error, Snackbar.LENGTH_INDEFINITE);
        mSnackbar.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Before the map is ready, a change of the map type is ignored.
        if (mGoogleMap != null) {
            switch (checkedId) {
                case R.id.radio_map:
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    break;
                case R.id.radio_satellite:
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    break;
                case R.id.radio_hybrid:
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String input = editable.toString();
        // Focuses the first marker whose title starts with the input, ignoring case; for example
        // "ho" matches a title "Hotel Jahorina". Hashtable iteration order is not defined, so when
        // several titles match, which one is picked is not fixed.
        if (!TextUtils.isEmpty(input)){
            for (Map.Entry<Marker, Object> entry: markersMap.entrySet()) {
                if (entry.getKey().getTitle().toLowerCase().startsWith(input.toLowerCase())){
                    showMarker(entry.getKey());
                    break;
                }
            }
        }else{
            // When the text is cleared, the last opened info window is closed and the camera
            // returns to mCenter at the overview zoom.
            if (mSelectedMarker != null){
                mSelectedMarker.hideInfoWindow();
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(mCenter)
                        .zoom(MAP_ZOOM)
                        .build();
                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The map calls this just before it shows an info window, so this is where the last opened
        // marker is recorded. Returning null here and from getInfoContents keeps the default
        // window.
        mSelectedMarker = marker;
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    private void showMarker(Marker marker){
        // showInfoWindow also calls getInfoWindow, so focusing a marker updates mSelectedMarker.
        marker.showInfoWindow();
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(marker.getPosition())
                .zoom(MARKER_ZOOM)
                .build();
        mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    public void onFiltersSelected(ArrayList<Integer> selectedItems) {
        // The presenter stores the new filter and redraws the loaded objects without reloading
        // them.
        mPresenter.setNewFilter(selectedItems);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        Object object = markersMap.get(marker);
        // Only these four types open a detail screen; a click on any other marker does nothing.
        if (object.getType().equals(ObjectType.HOTELS) ||
                object.getType().equals(ObjectType.FOOD) ||
                object.getType().equals(ObjectType.SKI_RENT) ||
                object.getType().equals(ObjectType.SKI_SCHOOL)){
            Intent intent = new Intent(getContext(), ActivityObject.class);
            intent.putExtra(ActivityObject.EXTRAS_OBJECT, object);
            startActivity(intent);
        }
    }
}
