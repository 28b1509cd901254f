/*
 * Tests the ski lift and camera screens opened from the drawer, the popups opened from the
 * ski-info row of the news list, the map on the lift detail screen, and the pager gallery with its
 * title indicator. container finds the fragment in R.id.container, and awaitList waits until a
 * list under a given root is bound with an exact row count and a laid-out first row. openPopup
 * combines the two: it clicks a ski-info button and returns the dialog that is showing. The
 * gallery tests drive the home activity by hand through its ActivityController: they stop it while
 * the gallery runs, re-enter it with the gallery's result, and then check that the list scrolled
 * to where the gallery ended.
 */
package com.zenvitro.skicentar;

import android.app.Activity;
import android.base.library.gallery.databinding.ItemPhotoBinding;
import android.base.library.presentation.views.gallery.ActivityPagerGallery;
import android.base.library.presentation.views.widgets.TitleIndicator;
import android.base.library.presentation.views.widgets.helper.ViewPagerObserver;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.zenvitro.skicentar.databinding.ItemCameraBinding;
import com.zenvitro.skicentar.databinding.ItemSkiInfoBinding;
import com.zenvitro.skicentar.presenter.cameras.FragmentCamerasMenu;
import com.zenvitro.skicentar.presenter.cameras.FragmentCamerasPopup;
import com.zenvitro.skicentar.presenter.showSkiLift.ActivitySkiLift;
import com.zenvitro.skicentar.presenter.skiLifts.FragmentSkiLiftPopup;
import com.zenvitro.skicentar.presenter.skiLifts.FragmentSkiLiftsMenu;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ski lift and live camera screens, their ski-info popups and the full-screen gallery.
 */
public class LiftsAndCamerasTest extends AppTest {

    /**
     * Casts to AppCompatActivity to reach the support fragment manager that holds the screens'
     * fragments.
     */
    private static Fragment container(Activity activity) {
        return ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The list is looked up inside the condition because it may not exist yet while the view is
     * inflating. It counts as ready only with an adapter of exactly rows items, no pending adapter
     * updates and row 0 laid out, so callers can read holders directly.
     */
    private static RecyclerView awaitList(final View root, final int rows) throws Exception {
        Screens.await(() -> {
            RecyclerView list = (RecyclerView) root.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                    && !list.hasPendingAdapterUpdates() && list.findViewHolderForAdapterPosition(0) != null;
        });
        return (RecyclerView) root.findViewById(R.id.recyclerView);
    }

    /**
     * Waits for the home list's 20 rows so that row 0, the ski-info header, is bound. cameras
     * chooses which of its two buttons to click, and the popup is found by its class name, used as
     * its tag in the container fragment's child manager.
     */
    private static DialogFragment openPopup(Activity home, boolean cameras, Class<?> type) throws Exception {
        RecyclerView news = awaitList(home.getWindow().getDecorView(), 20);
        ItemSkiInfoBinding skiInfo = DataBindingUtil.getBinding(news.findViewHolderForAdapterPosition(0).itemView);
        (cameras ? skiInfo.buttonCameras : skiInfo.buttonSkiLifts).performClick();
        Screens.idle();
        DialogFragment popup = (DialogFragment) container(home).getChildFragmentManager().findFragmentByTag(type.getName());
        assertTrue(popup.getDialog().isShowing());
        return popup;
    }

    @Test
    public void skiLiftsMenuListsTheLifts() throws Exception {
        Activity activity = Screens.launch();
        InfoTest.select(activity, R.id.menu_ski_lifts);
        assertTrue(container(activity) instanceof FragmentSkiLiftsMenu);
        assertEquals("Ski lifts", ((AppCompatActivity) activity).getSupportActionBar().getTitle().toString());
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());

        RecyclerView list = awaitList(container(activity).getView(), 5);
        View online = Screens.row(list, 0);
        // Screens.texts gives a row's texts in layout order: name, type and status.
        assertEquals(Arrays.asList("Poljice", "Six-seat chairlift", "Online"), Screens.texts(online));
        View offline = Screens.row(list, 2);
        assertEquals(Arrays.asList("Skočine", "Ski lift", "Offline"), Screens.texts(offline));
        // The status is the third TextView of the row; online and offline statuses take different
        // color resources.
        assertEquals(ContextCompat.getColor(activity, R.color.online), Screens.views(online, TextView.class).get(2).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.offline), Screens.views(offline, TextView.class).get(2).getCurrentTextColor());
        assertNotNull(online.findViewById(R.id.image_news));
    }

    @Test
    public void liftOpensWithItsStationsOnTheMap() throws Exception {
        Activity home = Screens.launch();
        InfoTest.select(home, R.id.menu_ski_lifts);
        // Row 1 opens the lift detail activity, whose intent is captured and then built by hand.
        Screens.row(awaitList(container(home).getView(), 5), 1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivitySkiLift.class.getName(), intent.getComponent().getClassName());

        // The map can be ready before its view is laid out.
        ActivityController<ActivitySkiLift> liftController = Robolectric.buildActivity(ActivitySkiLift.class, intent).create().start();
        // Idling after create and start runs pending map callbacks before postCreate, resume and
        // visible lay the view out, which is the order this test covers.
        Screens.idle();
        AppCompatActivity lift = liftController.postCreate(null).resume().visible().get();
        assertEquals("Ogorjelica - Two-seat chairlift", lift.getSupportActionBar().getTitle().toString());
        assertEquals("Online", lift.getSupportActionBar().getSubtitle().toString());
        Screens.idle();
        Fragment fragment = lift.getSupportFragmentManager().findFragmentById(R.id.content);
        // containsAll is used because the fragment shows further texts besides these two.
        assertTrue(Screens.texts(fragment.getView()).containsAll(Arrays.asList("LENGTH: 1900 m", "TIME OF RIDE: 8 min")));

        GoogleMap map = Screens.map(fragment);
        List<Marker> markers = map.getMarkers();
        assertEquals(2, markers.size());
        assertEquals("Start station", markers.get(0).getTitle());
        assertEquals("Altitude: 1340 m", markers.get(0).getSnippet());
        assertEquals("Final station", markers.get(1).getTitle());
        assertEquals("Altitude: 1860 m", markers.get(1).getSnippet());
        // The start marker uses the lift marker drawable resource.
        assertEquals(R.drawable.marker_ski_lift, markers.get(0).getIcon().getResourceId());
        // A single polyline joins the two stations, start first.
        assertEquals(Arrays.asList(markers.get(0).getPosition(), markers.get(1).getPosition()), map.getPolylines().get(0).getPoints());
        LatLng target = map.getCameraPosition().target;
        // The camera centres on the midpoint of the stations; latitudes of 43.0 and 43.2, for
        // example, give 43.1, and the 1e-9 tolerance absorbs rounding.
        assertEquals((markers.get(0).getPosition().latitude + markers.get(1).getPosition().latitude) / 2, target.latitude, 1e-9);
        assertEquals((markers.get(0).getPosition().longitude + markers.get(1).getPosition().longitude) / 2, target.longitude, 1e-9);

        // Each radio button sets its own map type, and the map button restores the normal type.
        lift.findViewById(R.id.radio_satellite).performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        lift.findViewById(R.id.radio_hybrid).performClick();
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
        lift.findViewById(R.id.radio_map).performClick();
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());
    }

    @Test
    public void skiInfoOpensTheLiftsPopupThatCloses() throws Exception {
        Activity home = Screens.launch();
        DialogFragment popup = openPopup(home, false, FragmentSkiLiftPopup.class);
        View sheet = popup.getView();
        assertEquals("Ski lifts", ((TextView) sheet.findViewById(R.id.textTitle)).getText().toString());
        awaitList(sheet, 5);

        // Close dismisses the dialog, and after the idle its fragment no longer resolves by tag.
        sheet.findViewById(R.id.btnClose).performClick();
        Screens.idle();
        assertNull(container(home).getChildFragmentManager().findFragmentByTag(FragmentSkiLiftPopup.class.getName()));
    }

    @Test
    public void skiInfoOpensTheCamerasPopupWhoseListFollowsTheGallery() throws Exception {
        // Uses the controller so that the home activity can be paused, stopped, restarted and
        // resumed by hand.
        ActivityController<? extends Activity> homeController = Screens.launchController();
        Activity home = homeController.get();
        DialogFragment popup = openPopup(home, true, FragmentCamerasPopup.class);
        assertEquals("Live cameras", ((TextView) popup.getView().findViewById(R.id.textTitle)).getText().toString());
        RecyclerView list = awaitList(popup.getView(), 8);
        assertEquals(Arrays.asList("Ski center"), Screens.texts(Screens.row(list, 0)));
        final LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // Row 6 must start off screen, so that finding its view later shows the list scrolled.
        Screens.await(() -> layout.findLastVisibleItemPosition() < 6);

        Screens.row(list, 0).performClick();
        // Home is stopped as a real gallery launch would stop it; here the gallery itself is never
        // built.
        homeController.pause().stop();
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ActivityPagerGallery.class.getName(), intent.getComponent().getClassName());
        // Re-entry with an end position of 6 stands for returning from the gallery at camera 6,
        // and after the restart row 6 must have a view.
        home.onActivityReenter(Activity.RESULT_OK, new Intent()
                .putExtra(ActivityPagerGallery.EXTRAS_START_POSITION, 0).putExtra(ActivityPagerGallery.EXTRAS_END_POSITION, 6));
        homeController.restart().resume();
        Screens.await(() -> layout.findViewByPosition(6) != null);
    }

    @Test
    public void camerasMenuListsTheCameras() throws Exception {
        Activity activity = Screens.launch();
        InfoTest.select(activity, R.id.menu_cameras);
        assertTrue(container(activity) instanceof FragmentCamerasMenu);
        assertEquals("Live cameras", ((AppCompatActivity) activity).getSupportActionBar().getTitle().toString());
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());

        RecyclerView list = awaitList(container(activity).getView(), 8);
        final ItemCameraBinding row = DataBindingUtil.getBinding(Screens.row(list, 1));
        assertEquals(Arrays.asList("Top station"), Screens.texts(row.getRoot()));
        Screens.await(() -> row.imageCamera.getDrawable() != null);
    }

    @Test
    public void cameraGalleryFollowsThePagesAndReturnsWhereItEnded() throws Exception {
        ActivityController<? extends Activity> homeController = Screens.launchController();
        final Activity home = homeController.get();
        InfoTest.select(home, R.id.menu_cameras);
        final RecyclerView list = awaitList(container(home).getView(), 8);
        final LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // Row 5 starts off screen, so its view appearing at the end shows a scroll.
        Screens.await(() -> layout.findLastVisibleItemPosition() < 5);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        homeController.pause().stop();
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ActivityPagerGallery.class.getName(), intent.getComponent().getClassName());
        // The gallery intent must carry the disable-cache extra.
        assertTrue(intent.hasExtra(ActivityPagerGallery.EXTRAS_DISABLE_CACHE));
        ActivityController<ActivityPagerGallery> galleryController = Robolectric.buildActivity(ActivityPagerGallery.class, intent).setup();
        AppCompatActivity gallery = galleryController.get();
        assertEquals("Live cameras", gallery.getSupportActionBar().getTitle().toString());
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.pager_photos);
        // The pager opens on the clicked camera, position 1.
        assertEquals(1, pager.getCurrentItem());
        TitleIndicator indicator = (TitleIndicator) gallery.findViewById(R.id.titleIndicator);
        assertEquals("Top station", Screens.texts(indicator).get(0));
        // Pages are tagged with the transition name for their position; the zoomable image is
        // shown and the plain image is gone.
        ItemPhotoBinding page = DataBindingUtil.getBinding(pager.findViewWithTag(gallery.getString(R.string.transition_name, 1)));
        assertEquals(View.VISIBLE, page.imageZoom.getVisibility());
        assertEquals(View.GONE, page.image.getVisibility());

        // Jumps without smooth scrolling, and the idle lets the indicator update.
        pager.setCurrentItem(5, false);
        Screens.idle();
        assertEquals("Children's slope", Screens.texts(indicator).get(0));

        // Back returns RESULT_OK with the positions where browsing began and ended, here 1 and 5.
        gallery.onBackPressed();
        Intent result = shadowOf(gallery).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertEquals(1, result.getIntExtra(ActivityPagerGallery.EXTRAS_START_POSITION, -1));
        assertEquals(5, result.getIntExtra(ActivityPagerGallery.EXTRAS_END_POSITION, -1));

        // The gallery is torn down before the home activity comes back, as when leaving it.
        galleryController.pause().stop().destroy();
        // Back from a shared element transition, the system hands the result to onActivityReenter.
        home.onActivityReenter(Activity.RESULT_OK, result);
        homeController.restart().resume();
        Screens.await(() -> layout.findViewByPosition(5) != null);
    }

    @Test
    public void titleIndicatorFollowsThePagerAndItsAdapter() {
        // A mutable list, so the adapter's data can change under the indicator.
        final List<String> titles = new ArrayList<>(Arrays.asList("one", "two", "three"));
        ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages never become views; the position as key and isViewFromObject returning
                // false are enough, since only the titles are read.
                return position;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return false;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });
        TitleIndicator indicator = new TitleIndicator(RuntimeEnvironment.getApplication());
        // The observer links the indicator to the pager so that it follows page and adapter
        // changes.
        new ViewPagerObserver(pager).addObservableView(indicator);
        // The indicator shows the current title and the next one: one and two at page 0.
        assertEquals(Arrays.asList("one", "two"), Screens.texts(indicator));

        pager.setCurrentItem(1, false);
        assertEquals(Arrays.asList("two", "three"), Screens.texts(indicator));
        // At rest the current title is fully opaque and the next one transparent.
        assertEquals(1f, indicator.getChildAt(0).getAlpha(), 0f);
        assertEquals(0f, indicator.getChildAt(1).getAlpha(), 0f);

        titles.set(1, "second");
        // notifyDataSetChanged is what makes the indicator read the changed title.
        pager.getAdapter().notifyDataSetChanged();
        assertEquals("second", Screens.texts(indicator).get(0));

        titles.remove(2);
        pager.getAdapter().notifyDataSetChanged();
        // After three is removed, page 1 is the last page, so the next slot is empty and stays
        // invisible.
        assertEquals(Arrays.asList("second", ""), Screens.texts(indicator));
        assertFalse(indicator.getChildAt(1).getAlpha() > 0);
    }
}
