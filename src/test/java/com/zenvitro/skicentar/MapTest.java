/*
 * Robolectric UI tests of the map screen opened from the home drawer: its toolbar and two tabs,
 * the markers built from the loaded locations, the type filter, search, map-type buttons, the
 * info-window link, load errors and the panorama tab. openMaps launches the home screen and stores
 * the activity in mActivity, which gmap and snackbar read, so each test calls it first. loadedMap
 * waits on the map fragment's GoogleMap until the expected number of markers is present, and the
 * later assertions rely on that. The failure test stops and restarts the base class's server to
 * produce its errors.
 */
package com.zenvitro.skicentar;

import android.app.Activity;
import android.base.library.gallery.databinding.ItemPhotoBinding;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.zenvitro.skicentar.data.model.Object;
import com.zenvitro.skicentar.presenter.maps.FragmentMaps;
import com.zenvitro.skicentar.presenter.maps.gmap.DialogObjectsFilter;
import com.zenvitro.skicentar.presenter.maps.gmap.FragmentGmap;
import com.zenvitro.skicentar.presenter.maps.panorama.FragmentPanorama;
import com.zenvitro.skicentar.presenter.showObject.ActivityObject;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The resort map: its tabs, markers, filter, search, map type, object link, errors and panorama.
 */
public class MapTest extends AppTest {
    /**
     * The number of markers expected once every location has loaded. The filter test subtracts the
     * 22 hotels from it.
     */
    private static final int LOCATIONS = 34;

    private Activity mActivity;

    /**
     * Selecting the drawer's map item replaces R.id.container with the maps fragment, which is
     * then looked up and returned.
     */
    private FragmentMaps openMaps() throws Exception {
        mActivity = Screens.launch();
        InfoTest.select(mActivity, R.id.menu_map);
        return (FragmentMaps) ((AppCompatActivity) mActivity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Asks the maps pager's adapter for the page at position 0, which is the map fragment.
     */
    private FragmentGmap gmap() {
        return (FragmentGmap) ((ViewPager) mActivity.findViewById(R.id.pager_maps)).getAdapter()
                .instantiateItem((ViewPager) mActivity.findViewById(R.id.pager_maps), 0);
    }

    private GoogleMap loadedMap(final int markers) throws Exception {
        final GoogleMap map = Screens.map(gmap());
        // Markers arrive only after the locations load, so the count is waited for instead of
        // checked at once.
        Screens.await(() -> map.getMarkers().size() == markers);
        return map;
    }

    /**
     * Returns the first marker with the given title, or null when there is none. The filter test
     * uses the null to show that a marker was removed.
     */
    private static Marker marker(GoogleMap map, String title) {
        for (Marker marker : map.getMarkers()) {
            if (marker.getTitle().equals(title)) {
                return marker;
            }
        }
        return null;
    }

    private AlertDialog openFilter() {
        // The first ImageButton in the map page opens the filter. The idle step lets the dialog
        // fragment attach before it is looked up by its class-name tag.
        Screens.views(gmap().getView(), ImageButton.class).get(0).performClick();
        Screens.idle();
        DialogFragment filter = (DialogFragment) gmap().getChildFragmentManager().findFragmentByTag(DialogObjectsFilter.class.getName());
        return (AlertDialog) filter.getDialog();
    }

    private String snackbar() {
        TextView text = (TextView) mActivity.findViewById(android.support.design.R.id.snackbar_text);
        // Returns null when no snackbar text view exists, so the waits compare with the literal
        // first and see false instead of throwing.
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void mapsScreenHasItsToolbarAndTwoTabs() throws Exception {
        FragmentMaps maps = openMaps();
        assertNotNull(maps);
        assertEquals("Map", ((AppCompatActivity) mActivity).getSupportActionBar().getTitle().toString());
        assertNotNull(((Toolbar) mActivity.findViewById(R.id.toolbar)).getNavigationIcon());
        TabLayout tabs = (TabLayout) mActivity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertNotNull(tabs.getTabAt(0).getIcon());
        assertNotNull(tabs.getTabAt(1).getIcon());
    }

    @Test
    public void everyLocationBecomesAMarkerAndTheCameraFitsThem() throws Exception {
        openMaps();
        GoogleMap map = loadedMap(LOCATIONS);
        Marker hotel = marker(map, "Hotel Jahorina");
        assertEquals("Hotel on the mountain", hotel.getSnippet());
        assertEquals(R.drawable.marker_hotel, hotel.getIcon().getResourceId());
        assertEquals(R.drawable.marker_post_office, marker(map, "Post office Jahorina").getIcon().getResourceId());
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (Marker marker : map.getMarkers()) {
            bounds.include(marker.getPosition());
        }
        // The camera must be centred on the bounds of every marker position, which shows that the
        // camera was fitted to all of them.
        assertEquals(bounds.build().getCenter(), map.getCameraPosition().target);
    }

    @Test
    public void filterRedrawsOnlyTheCheckedTypesAndCancelChangesNothing() throws Exception {
        openMaps();
        GoogleMap map = loadedMap(LOCATIONS);
        AlertDialog dialog = openFilter();
        ListView list = dialog.getListView();
        // The filter lists eight types, with post offices last at index 7.
        assertEquals(8, list.getCount());
        assertEquals("Post office", list.getItemAtPosition(7));
        // The list checks the items it has laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(list.isItemChecked(i));
        }
        // Unchecking hotels, then cancelling, leaves every type shown.
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The negative button discards the unchecked hotels, so all 34 markers stay.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertEquals(LOCATIONS, map.getMarkers().size());

        dialog = openFilter();
        list = dialog.getListView();
        // The hotels box is checked again after the cancel, so the cancelled change was not kept.
        assertTrue(list.isItemChecked(0));
        list.performItemClick(list.getChildAt(0), 0, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        // Confirming without hotels removes all 22 hotel markers.
        assertEquals(LOCATIONS - 22, map.getMarkers().size());
        assertNull(marker(map, "Hotel Jahorina"));
    }

    @Test
    public void searchShowsTheMatchingMarkerAndClearingReturnsToTheCentre() throws Exception {
        openMaps();
        GoogleMap map = loadedMap(LOCATIONS);
        LatLng centre = map.getCameraPosition().target;
        EditText search = (EditText) gmap().getView().findViewById(R.id.editTextSearch);

        // A partial query in mixed case still finds "Post office Jahorina". The camera then
        // centres on that marker at zoom 17 and opens its info window.
        search.setText("post OFF");
        Marker post = marker(map, "Post office Jahorina");
        assertTrue(post.isInfoWindowShown());
        assertEquals(post.getPosition(), map.getCameraPosition().target);
        assertEquals(17f, map.getCameraPosition().zoom, 0f);

        // An empty query closes the info window and returns the camera to the centre saved
        // earlier, at zoom 14.
        search.setText("");
        assertFalse(post.isInfoWindowShown());
        assertEquals(centre, map.getCameraPosition().target);
        assertEquals(14f, map.getCameraPosition().zoom, 0f);
    }

    @Test
    public void radioButtonsSwitchTheMapType() throws Exception {
        openMaps();
        GoogleMap map = loadedMap(LOCATIONS);
        View page = gmap().getView();
        // The two arrays are paired by index, and each click must switch the map type straight
        // away.
        int[] buttons = {R.id.radio_satellite, R.id.radio_hybrid, R.id.radio_map};
        int[] types = {GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_HYBRID, GoogleMap.MAP_TYPE_NORMAL};
        for (int i = 0; i < buttons.length; i++) {
            page.findViewById(buttons[i]).performClick();
            assertEquals(types[i], map.getMapType());
        }
    }

    @Test
    public void infoWindowOfABookableObjectOpensIt() throws Exception {
        openMaps();
        GoogleMap map = loadedMap(LOCATIONS);
        Marker restaurant = marker(map, "Restaurant Bistrica");
        restaurant.showInfoWindow();
        // The restaurant's info window starts ActivityObject and passes the restaurant as a
        // parcelable extra.
        map.clickInfoWindow(restaurant);
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(ActivityObject.class.getName(), intent.getComponent().getClassName());
        assertEquals("Restaurant Bistrica", ((Object) intent.getParcelableExtra(ActivityObject.EXTRAS_OBJECT)).getTitle());

        Marker parking = marker(map, "Parking Jahorina");
        parking.showInfoWindow();
        map.clickInfoWindow(parking);
        // A parking marker's info window starts no activity.
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }

    @Test
    public void failedLoadShowsASnackbarAndALostConnectionReloads() throws Exception {
        // With the server stopped before the screen opens, the first load fails with the
        // unreachable-server message.
        server.stop();
        openMaps();
        Screens.await(() -> "The server cannot be reached.".equals(snackbar()));

        startServer();
        // With the server up again but the connection reported as down, retrying gives the
        // no-connection message.
        HomeTest.setConnected(false);
        gmap().getPresenter().onTryAgain();
        Screens.await(() -> "No internet connection.".equals(snackbar()));

        HomeTest.setConnected(true);
        // Once connected, a connectivity broadcast alone reloads the map until all markers are
        // back.
        mActivity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        loadedMap(LOCATIONS);
    }

    @Test
    public void panoramaTabShowsTheBundledImage() throws Exception {
        openMaps();
        ViewPager pager = (ViewPager) mActivity.findViewById(R.id.pager_maps);
        // The jump skips the scroll animation, and the idle step lets the panorama page attach.
        pager.setCurrentItem(1, false);
        Screens.idle();
        Fragment panorama = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        assertTrue(panorama instanceof FragmentPanorama);
        final ItemPhotoBinding binding = DataBindingUtil.getBinding(panorama.getView());
        assertEquals(View.VISIBLE, binding.imageZoom.getVisibility());
        assertEquals(View.GONE, binding.image.getVisibility());
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        // The zoom view's source size is waited for, because the bundled 1200 by 400 image loads
        // after the page is shown.
        Screens.await(() -> binding.imageZoom.getSWidth() == 1200 && binding.imageZoom.getSHeight() == 400);
    }
}
