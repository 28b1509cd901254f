/*
 * Robolectric UI tests of the object screens: the drawer lists for food, ski rent, ski schools and
 * hotels, an object's detail page, its contacts, gallery, map link and error view, state restored
 * after recreation, and the lookup of object types by number. list waits until a RecyclerView has
 * the expected row count and a bound first row. openHotel starts the first hotel from the drawer
 * by building ActivityObject from the intent that was recorded. detail and loaded find the detail
 * fragment and wait for its gallery. Some tests stop, restart or replace the base class's server
 * to drive errors and empty responses.
 */
package com.zenvitro.skicentar;

import android.app.Activity;
import android.base.library.presentation.views.gallery.ActivityPagerGallery;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.sun.net.httpserver.HttpServer;
import com.zenvitro.skicentar.data.helper.ObjectType;
import com.zenvitro.skicentar.data.model.Image;
import com.zenvitro.skicentar.databinding.FragmentObjectBinding;
import com.zenvitro.skicentar.databinding.ItemObjectBinding;
import com.zenvitro.skicentar.presenter.contacts.FragmentContacts;
import com.zenvitro.skicentar.presenter.home.ActivityHome;
import com.zenvitro.skicentar.presenter.maps.gmap.ActivityGmap;
import com.zenvitro.skicentar.presenter.objects.FragmentObjects;
import com.zenvitro.skicentar.presenter.showObject.ActivityObject;
import com.zenvitro.skicentar.presenter.showObject.FragmentObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Hotels, food, ski rent and ski schools: their lists, an object's detail, contacts, gallery and
 * map link.
 */
public class ObjectsTest extends AppTest {

    /**
     * Waits for two things, the expected count and a view holder for row 0, so callers can click
     * or read the first row without meeting an unbound list.
     */
    private static RecyclerView list(Activity activity, int rows) throws Exception {
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        Screens.await(() -> list.getAdapter().getItemCount() == rows && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    private static String title(Activity activity) {
        return ((AppCompatActivity) activity).getSupportActionBar().getTitle().toString();
    }

    /**
     * Opens the first hotel from the drawer's list.
     */
    private ActivityController<ActivityObject> openHotel() throws Exception {
        Activity home = Screens.launch();
        InfoTest.select(home, R.id.menu_hotels);
        // Under Robolectric the click only records the started intent, so the test checks its
        // target and then builds and sets up ActivityObject from it.
        list(home, 20).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityObject.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityObject.class, intent).setup();
    }

    private static FragmentObject detail(Activity activity) {
        // The detail fragment sits in R.id.content of the object activity.
        return (FragmentObject) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static FragmentObjectBinding loaded(Activity activity) throws Exception {
        final FragmentObjectBinding binding = DataBindingUtil.getBinding(detail(activity).getView());
        // The gallery counts as loaded once its pager has an adapter and at least one page view.
        Screens.await(() -> binding.pagerGallery.getAdapter() != null && binding.pagerGallery.getChildCount() > 0);
        return binding;
    }

    @Test
    public void drawerListsShowEachTypeAndPage() throws Exception {
        Activity activity = Screens.launch();
        // The five arrays are read together by index. Hotels come last, so the list left on screen
        // afterwards is the 20-row hotel list used below.
        int[] items = {R.id.menu_food, R.id.menu_rent, R.id.menu_ski_school, R.id.menu_hotels};
        String[] titles = {"Food", "Ski rent", "Ski school", "Hotels"};
        String[] firsts = {"Restaurant Jahorina", "Ski rent Jahorina", "Ski school Jahorina", "Hotel Jahorina"};
        String[] intros = {"A restaurant", "A ski rent", "A ski school", "A hotel"};
        int[] rows = {3, 2, 2, 20};
        for (int i = 0; i < items.length; i++) {
            InfoTest.select(activity, items[i]);
            RecyclerView list = list(activity, rows[i]);
            assertEquals(titles[i], title(activity));
            ItemObjectBinding row = DataBindingUtil.getBinding(Screens.row(list, 0));
            assertEquals(firsts[i], row.textTitle.getText().toString());
            assertTrue(Screens.texts(row.getRoot()).contains(intros[i] + " close to the slopes."));
        }
        final RecyclerView hotels = list(activity, 20);
        // Scrolling to the last hotel row loads the next page, which adds two rows to make 22. The
        // server log must show that page's request path.
        hotels.scrollToPosition(19);
        Screens.await(() -> hotels.getAdapter().getItemCount() == 22);
        assertTrue(server.requests.contains("/v2/locations/1/20/20"));
    }

    @Test
    public void objectShowsItsDetailAndLoadsGalleryAndMarker() throws Exception {
        // The title, subtitle, intro and description are checked before the gallery loads.
        Activity activity = openHotel().get();
        FragmentObjectBinding binding = DataBindingUtil.getBinding(detail(activity).getView());
        assertEquals("Hotel Jahorina", binding.collapsingToolbarLayout.getTitle().toString());
        assertEquals("Hotel on the mountain", binding.textSubtitle.getText().toString());
        assertEquals("A hotel close to the slopes.", binding.textIntro.getText().toString());
        assertTrue(Screens.texts(binding.getRoot()).toString().contains("The hotel is open every day in the season."));

        loaded(activity);
        // The object's three image URLs match the three gallery pages, and the progress bar is
        // hidden once they load.
        List<Image> images = detail(activity).getPresenter().getObject().getImages();
        assertEquals(3, images.size());
        assertTrue(images.get(0).getUrl().endsWith("/images/object-101.png"));
        assertTrue(images.get(1).getUrl().endsWith("/images/object-101-1.png"));
        assertEquals(3, binding.pagerGallery.getAdapter().getCount());
        assertEquals(View.GONE, binding.progressBarObject.getVisibility());

        GoogleMap map = Screens.map(detail(activity));
        Marker marker = map.getMarkers().get(0);
        // The detail map puts one hotel marker at the object's coordinates and centres the camera
        // on it.
        assertEquals(new LatLng(43.752, 18.59), marker.getPosition());
        assertEquals(R.drawable.marker_hotel, marker.getIcon().getResourceId());
        assertEquals(marker.getPosition(), map.getCameraPosition().target);
    }

    @Test
    public void failedObjectLoadShowsTheErrorWhoseButtonLoadsAgain() throws Exception {
        Activity home = Screens.launch();
        InfoTest.select(home, R.id.menu_hotels);
        list(home, 20).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The server stops only after the list has loaded and the intent is taken, so only the
        // detail request fails.
        server.stop();

        Activity activity = Robolectric.buildActivity(ActivityObject.class, intent).setup().get();
        final FragmentObjectBinding binding = DataBindingUtil.getBinding(detail(activity).getView());
        Screens.await(() -> binding.viewError.getRoot().getVisibility() == View.VISIBLE);
        assertEquals("The server cannot be reached.", binding.viewError.textMessageError.getText().toString());
        assertEquals(View.GONE, binding.progressBarObject.getVisibility());

        startServer();
        // After the server restarts, the error view's retry button reloads the gallery and hides
        // the error view.
        binding.viewError.buttonTryAgain.performClick();
        loaded(activity);
        assertEquals(View.GONE, binding.viewError.getRoot().getVisibility());
    }

    @Test
    public void contactsOpenTheirApps() throws Exception {
        Activity activity = openHotel().get();
        FragmentObjectBinding binding = loaded(activity);
        binding.buttonContacts.performClick();
        Screens.idle();
        DialogFragment sheet = (DialogFragment) detail(activity).getChildFragmentManager()
                .findFragmentByTag(FragmentContacts.class.getName());
        RecyclerView list = (RecyclerView) sheet.getView();
        assertEquals(3, list.getAdapter().getItemCount());

        // One row per contact, in order: phone dial, e-mail send and web view. Each row gives the
        // intent action, the URI scheme and the scheme-specific part, which for the http URL
        // begins with "//".
        String[][] expected = {{Intent.ACTION_DIAL, "tel", "+387 57 000101"},
                {Intent.ACTION_SENDTO, "mailto", "object101@zenvitro.example"},
                {Intent.ACTION_VIEW, "http", "//zenvitro.example/101"}};
        for (int i = 0; i < expected.length; i++) {
            View row = Screens.row(list, i);
            assertNotNull(Screens.views(row, ImageView.class).get(0).getDrawable());
            row.performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(expected[i][0], intent.getAction());
            assertEquals(expected[i][1], intent.getData().getScheme());
            assertEquals(expected[i][2], intent.getData().getSchemeSpecificPart());
        }
        // With activity checking on, Robolectric fails a start that no activity resolves, so
        // tapping the e-mail row again must show the no-app toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Screens.row(list, 1).performClick();
        assertEquals("No app on this device can send e-mail.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryOpensOnTheTappedImageAndThePagerFollowsItBack() throws Exception {
        ActivityController<ActivityObject> controller = openHotel();
        Activity activity = controller.get();
        ViewPager pager = loaded(activity).pagerGallery;
        pager.setCurrentItem(1, false);
        Screens.idle();
        // Image views in the gallery pager are found by a tag built from the transition-name
        // string for position 1.
        pager.findViewWithTag(activity.getString(R.string.transition_name, 1)).findViewById(R.id.image).performClick();

        // The object activity is paused and stopped as if the gallery had covered it, and the
        // gallery is then built from the intent started for a result, which carries start position
        // 1.
        controller.pause().stop();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(1, intent.getIntExtra(ActivityPagerGallery.EXTRAS_START_POSITION, -1));
        ActivityController<ActivityPagerGallery> galleryController = Robolectric.buildActivity(ActivityPagerGallery.class, intent).setup();
        AppCompatActivity gallery = galleryController.get();
        assertEquals("Hotel Jahorina", gallery.getSupportActionBar().getTitle().toString());
        assertEquals("Hotel on the mountain", gallery.getSupportActionBar().getSubtitle().toString());
        ViewPager photos = (ViewPager) gallery.findViewById(R.id.pager_photos);
        assertEquals(1, photos.getCurrentItem());
        // Moving to page 2 before going back makes the result report a position different from the
        // starting one.
        photos.setCurrentItem(2, false);
        gallery.onBackPressed();
        galleryController.pause().stop().destroy();

        // The gallery's result is handed to onActivityReenter, and once the object activity
        // resumes, its pager must have moved to page 2.
        activity.onActivityReenter(Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        controller.restart().resume();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void mapLinkOpensTheFullMapOnTheObject() throws Exception {
        Activity activity = openHotel().get();
        FragmentObjectBinding binding = loaded(activity);
        // The second child of the map view is clicked, which must start ActivityGmap.
        binding.mapView.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityGmap.class.getName(), intent.getComponent().getClassName());

        AppCompatActivity gmap = Robolectric.buildActivity(ActivityGmap.class, intent).setup().get();
        final GoogleMap map = Screens.map(gmap.getSupportFragmentManager().findFragmentById(R.id.content));
        Screens.await(() -> !map.getMarkers().isEmpty());
        Marker shown = null;
        // Exactly one marker may show its info window. The assertNull fails as soon as a second
        // one is found.
        for (Marker marker : map.getMarkers()) {
            if (marker.isInfoWindowShown()) {
                assertNull(shown);
                shown = marker;
            }
        }
        // The full map opens on the hotel and centres on it at zoom 17.
        assertEquals("Hotel Jahorina", shown.getTitle());
        assertEquals(shown.getPosition(), map.getCameraPosition().target);
        assertEquals(17f, map.getCameraPosition().zoom, 0f);
    }

    @Test
    public void recreatedHomeKeepsTheListType() throws Exception {
        ActivityController<? extends Activity> controller = Screens.launchController();
        InfoTest.select(controller.get(), R.id.menu_food);
        list(controller.get(), 3);
        Bundle state = new Bundle();
        // The saved state restores a fresh home activity that shows the objects fragment with the
        // three food rows and the "Food" title.
        controller.saveInstanceState(state);

        Activity restored = Robolectric.buildActivity(ActivityHome.class).setup(state).get();
        Fragment fragment = ((AppCompatActivity) restored).getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(fragment instanceof FragmentObjects);
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
        Screens.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Food", title(restored));

        // A rotation keeps the retained list and shows its title again, loading nothing.
        int requests = server.requests.size();
        Activity rotated = controller.recreate().get();
        list(rotated, 3);
        assertEquals("Food", title(rotated));
        assertEquals(requests, server.requests.size());

        // Refreshed to an empty list, the next rotation loads again rather than show the old rows.
        final AtomicInteger emptyRequests = new AtomicInteger();
        // A second server answers every request with an empty JSON array. The length of 2 matches
        // the two bytes written, and each request is counted.
        HttpServer empty = Screens.serve(exchange -> {
            emptyRequests.incrementAndGet();
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("[]".getBytes());
            exchange.close();
        });
        try {
            final RecyclerView shown = (RecyclerView) rotated.findViewById(R.id.recyclerView);
            ((SwipeRefreshLayout) rotated.findViewById(R.id.swipeRefresh)).setRefreshing(true);
            ((FragmentObjects) ((AppCompatActivity) rotated).getSupportFragmentManager().findFragmentById(R.id.container)).onRefresh();
            Screens.await(() -> shown.getAdapter().getItemCount() == 0);
            final RecyclerView again = (RecyclerView) controller.recreate().get().findViewById(R.id.recyclerView);
            // Two requests reach the empty server, the refresh and then the reload after
            // recreation, and the recreated list stays empty.
            Screens.await(() -> emptyRequests.get() == 2);
            Screens.idle();
            assertEquals(0, again.getAdapter().getItemCount());
        } finally {
            // The empty server is stopped with no delay, and the finally block stops it even when
            // an assertion fails.
            empty.stop(0);
        }
    }

    @Test
    public void objectTypesAreLookedUpByTheirNumbers() {
        List<ObjectType> found = new ArrayList<>();
        // Numbers 0 to 9 are looked up. Values 1 to 8 map in order from hotels to post office,
        // while 0 and 9 return null.
        for (int value = 0; value <= 9; value++) {
            found.add(ObjectType.getObjectType(value));
        }
        assertEquals(Arrays.asList(null, ObjectType.HOTELS, ObjectType.FOOD, ObjectType.SKI_RENT, ObjectType.SKI_SCHOOL,
                ObjectType.PARKING, ObjectType.WC, ObjectType.CASH_DESK, ObjectType.POST_OFFICE, null), found);
    }
}
