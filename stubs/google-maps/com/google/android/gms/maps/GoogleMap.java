// Stand-in for the Google Maps SDK, which draws through Google Play services on a device. It keeps
// what the app sets on the map so that its results can be read back, and draws nothing.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A map that keeps its markers, lines, camera, type, camera bounds and listeners.
 */
public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_HYBRID = 4;

    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Polyline> mPolylines = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(0, 0), 2);
    private int mMapType = MAP_TYPE_NORMAL;
    private LatLngBounds mTargetBounds;
    private InfoWindowAdapter mInfoWindowAdapter;
    private OnInfoWindowClickListener mOnInfoWindowClickListener;
    /**
     * The map's view, set by SupportMapFragment.
     */
    View mView;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        mMarkers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options.getPoints());
        mPolylines.add(polyline);
        return polyline;
    }

    public List<Marker> getMarkers() {
        return mMarkers;
    }

    public List<Polyline> getPolylines() {
        return mPolylines;
    }

    public void clear() {
        mMarkers.clear();
        mPolylines.clear();
    }

    public void setMapType(int type) {
        mMapType = type;
    }

    public int getMapType() {
        return mMapType;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        mTargetBounds = bounds;
        moveCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition));
    }

    /**
     * Bounds are fitted at the zoom whose 256 px world tiles show their larger span in 512 px.
     * The target stays inside the camera target bounds. Like the SDK's, fitting bounds needs a map
     * view that has been laid out.
     */
    public void moveCamera(CameraUpdate update) {
        CameraPosition position = update.position;
        if (update.bounds != null) {
            if (mView == null || mView.getWidth() == 0 || mView.getHeight() == 0) {
                throw new IllegalStateException("Map size can't be 0: the map view has not been laid out.");
            }
            LatLngBounds bounds = update.bounds;
            double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                    bounds.northeast.longitude - bounds.southwest.longitude);
            float zoom = span > 0 ? (float) Math.min(21, Math.log(360 * 2 / span) / Math.log(2)) : 21;
            position = new CameraPosition(bounds.getCenter(), zoom);
        }
        LatLng target = position.target;
        if (mTargetBounds != null) {
            target = new LatLng(
                    Math.min(Math.max(target.latitude, mTargetBounds.southwest.latitude), mTargetBounds.northeast.latitude),
                    Math.min(Math.max(target.longitude, mTargetBounds.southwest.longitude), mTargetBounds.northeast.longitude));
        }
        mCameraPosition = new CameraPosition(target, position.zoom);
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    /**
     * The callback runs once the map view has been laid out, at once if it already has.
     */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (mView.getWidth() > 0 && mView.getHeight() > 0) {
            callback.onMapLoaded();
        } else {
            mView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (right > left && bottom > top) {
                        view.removeOnLayoutChangeListener(this);
                        callback.onMapLoaded();
                    }
                }
            });
        }
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        mOnInfoWindowClickListener = listener;
    }

    /**
     * What a tap on the shown info window of the marker does.
     */
    public void clickInfoWindow(Marker marker) {
        if (mOnInfoWindowClickListener != null && marker.isInfoWindowShown()) {
            mOnInfoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    /**
     * Only one info window shows at a time.
     */
    public void showInfoWindow(Marker marker) {
        for (Marker other : mMarkers) {
            other.hideInfoWindow();
        }
        if (mInfoWindowAdapter != null && mInfoWindowAdapter.getInfoWindow(marker) == null) {
            mInfoWindowAdapter.getInfoContents(marker);
        }
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }
}
