// Stand-in for the Google Maps SDK, which draws through Google Play services on a device. It keeps
// what the app sets on the map so that its results can be read back, and draws nothing.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
