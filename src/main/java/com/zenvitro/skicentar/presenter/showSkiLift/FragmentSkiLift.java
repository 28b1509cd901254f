/*
 * Displays a ski lift's details through data binding and draws it on a Google map as two station
 * markers joined by a line. Drawing waits for the map: initView requests it asynchronously,
 * onMapReady stores it and only then starts the presenter, which calls back into showSkiLiftInfo.
 * The radio group switches the map type on the stored map.
 */
package com.zenvitro.skicentar.presenter.showSkiLift;

import android.base.library.presentation.views.FragmentBase;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.widget.RadioGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.data.model.SkiLift;
import com.zenvitro.skicentar.databinding.FragmentSkiLiftBinding;

public class FragmentSkiLift extends FragmentBase<FragmentSkiLiftBinding, ContractSkiLift.Presenter>
		implements ContractSkiLift.View, OnMapReadyCallback, RadioGroup.OnCheckedChangeListener {

	/**
	 * Null until onMapReady runs; every map call in this class depends on it.
	 */
	private GoogleMap mGoogleMap;

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_ski_lift;
	}

	@Override
	protected void initView(LayoutInflater inflater, FragmentSkiLiftBinding binding, Bundle savedInstanceState) {
		mBinding.radioGroupMapType.setOnCheckedChangeListener(this);

		final SupportMapFragment mapFragment =
				(SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
		// The map arrives later through onMapReady, so nothing here touches mGoogleMap yet.
		mapFragment.getMapAsync(this);
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		mGoogleMap = googleMap;
		// Starting the presenter here, not in initView, means showSkiLiftInfo always finds a map
		// to draw on.
		if (mGoogleMap != null) {
			mPresenter.start();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		// Choices made before the map is ready are ignored, and ids other than the three map
		// buttons leave the type unchanged.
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
	public void showSkiLiftInfo(SkiLift skiLift) {
		mBinding.setSkiLift(skiLift);

		LatLng startPosition = new LatLng(skiLift.getStartLatitude(), skiLift.getStartLongitude());
		LatLng endPosition = new LatLng(skiLift.getEndLatitude(), skiLift.getEndLongitude());

		// An anchor of (0.5, 1) puts the bottom centre of the marker icon on the station, so the
		// tip of the pin marks the spot; each snippet formats that station's altitude into the
		// altitude string.
		mGoogleMap.addMarker(new MarkerOptions()
				.title(getString(R.string.start_station))
				.snippet(getString(R.string.altitude, skiLift.getStartAlt()))
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_ski_lift))
				.anchor(0.5f, 1)
				.position(startPosition)
		);
		mGoogleMap.addMarker(new MarkerOptions()
				.title(getString(R.string.final_station))
				.snippet(getString(R.string.altitude, skiLift.getEndAlt()))
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_ski_lift))
				.anchor(0.5f, 1)
				.position(endPosition)
		);

		// A geodesic line follows the shortest path on the globe between the two stations, tinted
		// with the primary colour.
		mGoogleMap.addPolyline(new PolylineOptions().geodesic(true)
				.add(startPosition)
				.add(endPosition)
		).setColor(ContextCompat.getColor(getContext(), R.color.primary));

		final LatLngBounds.Builder builder = new LatLngBounds.Builder();
		builder.include(startPosition);
		builder.include(endPosition);

		// Keeps the camera target inside the rectangle spanned by the two stations, so the map
		// centre cannot be panned away from the lift.
		mGoogleMap.setLatLngBoundsForCameraTarget(builder.build());

		// Fits both stations with margin_huge pixels of padding; this bounds update needs the map
		// view to be laid out, so it waits until the map has loaded.
		final int padding = getResources().getDimensionPixelSize(R.dimen.margin_huge);
		mGoogleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
			@Override
			public void onMapLoaded() {
				mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
			}
		});
	}

}
