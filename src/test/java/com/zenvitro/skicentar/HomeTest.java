/*
 * Drives the home screen under Robolectric against the server held in the inherited server field,
 * checking the drawer, the paged news list, the weather panel, opening an article, and how load
 * failures are shown. Each test starts the screen with Screens.launch and waits on Screens.await
 * conditions over views, so that asynchronous loads have landed before it asserts. Tests stop the
 * server and restart it with startServer to switch between reachable and unreachable cases. The
 * request paths and authorization headers the server records show which pages were fetched and
 * with what token. setConnected replaces the shadowed active network so that the offline path can
 * be entered and left.
 */
package com.zenvitro.skicentar;

import android.app.Activity;
import android.base.library.databinding.ViewErrorBinding;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.zenvitro.skicentar.data.model.Weather;
import com.zenvitro.skicentar.data.source.local.StoreUtil;
import com.zenvitro.skicentar.data.source.remote.ApiClient;
import com.zenvitro.skicentar.databinding.FragmentArticleBinding;
import com.zenvitro.skicentar.databinding.ItemNewsBinding;
import com.zenvitro.skicentar.databinding.ItemSkiInfoBinding;
import com.zenvitro.skicentar.presenter.adapter.AdapterNews;
import com.zenvitro.skicentar.presenter.home.FragmentHome;
import com.zenvitro.skicentar.presenter.showArticle.ActivityShowArticle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen: its drawer, the news list, the weather, an article, and the errors.
 */
public class HomeTest extends AppTest {

    /**
     * Returns the news list of the launched activity; the cast requires R.id.recyclerView to be a
     * RecyclerView.
     */
    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recyclerView);
    }

    /**
     * Reads a TextView's current text as a String so that weather fields can be compared with
     * assertEquals and equals.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the data binding already attached to the included error view, which gives typed access
     * to its message and retry button; the view must have been bound for this to return it.
     */
    private static ViewErrorBinding error(Activity activity) {
        return DataBindingUtil.getBinding(activity.findViewById(R.id.view_error));
    }

    /**
     * Imitates a swipe in two steps: it turns the refresh indicator on, then calls onRefresh on
     * the fragment in R.id.container; the cast requires that fragment to implement
     * OnRefreshListener.
     */
    private static void pullToRefresh(AppCompatActivity activity) {
        ((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefresh)).setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) activity.getSupportFragmentManager().findFragmentById(R.id.container)).onRefresh();
    }

    /**
     * Sets connectivity through Robolectric's ConnectivityManager shadow: true installs a
     * connected Wi-Fi NetworkInfo, and false sets the active network to null, meaning no network
     * at all.
     */
    static void setConnected(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void launcherShowsDrawerAndFirstNewsPage() throws Exception {
        final AppCompatActivity activity = (AppCompatActivity) Screens.launch();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentHome);
        // The drawer menu must hold exactly ten items.
        assertEquals(10, ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().size());
        assertNotNull(activity.getSupportActionBar());

        final RecyclerView list = list(activity);
        // The first page arrives asynchronously, so the test waits for any rows before it pins the
        // count to 20.
        Screens.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(20, list.getAdapter().getItemCount());
        // Row 0 is the ski-info header with its own binding, so news rows start at position 1, and
        // the first article is row 1.
        ItemSkiInfoBinding skiInfo = DataBindingUtil.getBinding(Screens.row(list, 0));
        assertEquals("Ski info", skiInfo.textTitle.getText().toString());
        assertEquals(View.VISIBLE, skiInfo.buttonSkiLifts.getVisibility());
        assertEquals(View.VISIBLE, skiInfo.buttonCameras.getVisibility());
        ItemNewsBinding news = DataBindingUtil.getBinding(Screens.row(list, 1));
        assertEquals("Season opening", news.getArticle().getTitle());
        assertTrue(news.getRoot().findViewById(R.id.image_news).isShown());
    }

    @Test
    public void scrollingLoadsTheNextPageAndRefreshReplacesTheList() throws Exception {
        AppCompatActivity activity = (AppCompatActivity) Screens.launch();
        final RecyclerView list = list(activity);
        // Waits for the whole first page, so that the later count of 26 can only come from a
        // second page.
        Screens.await(() -> list.getAdapter().getItemCount() == 20);

        // To the end, which asks for the next page, and back up before it lands.
        Screens.row(list, 0);
        // A scroll far past the end lays out the last rows, which triggers the request at offset
        // 20; the list then returns to the top before that page lands, so the page is inserted
        // while the end is off screen.
        list.scrollBy(0, 100000);
        list.scrollBy(0, -100000);
        // 20 rows from the first page plus 6 from the second give 26; the request path carries the
        // offset 20 and the page size 20.
        Screens.await(() -> list.getAdapter().getItemCount() == 26);
        assertTrue(server.requests.contains("/v2/news/20/20"));
        // Position 25 is the last row of the second page.
        assertEquals("Spring skiing", ((AdapterNews) list.getAdapter()).getList().get(25).getTitle());

        // A pull starts at the top of the list, here reached from its middle.
        Screens.row(list, 10);
        list.scrollToPosition(0);
        // Runs pending main-thread work so that the scroll to the top has been applied before the
        // refresh fires.
        Screens.idle();
        pullToRefresh(activity);
        // The refresh replaces the 26 rows with a fresh first page of 20, so page 0 has now been
        // requested twice.
        Screens.await(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(2, server.requests.stream().filter("/v2/news/0/20"::equals).count());

        // The end of the replaced list asks for the next page again.
        list.scrollToPosition(19);
        // Reaching row 19 of the replaced list brings the count back to 26 with a second request
        // at offset 20, which shows paging starts over after a refresh.
        Screens.await(() -> list.getAdapter().getItemCount() == 26);
        assertEquals(2, server.requests.stream().filter("/v2/news/20/20"::equals).count());
    }

    @Test
    public void storedWeatherShowsFirstAndFreshWeatherReplacesIt() throws Exception {
        // Stores a Weather before any launch; Gson accepts the unquoted keys and single-quoted
        // values in this JSON.
        StoreUtil store = new StoreUtil(RuntimeEnvironment.getApplication());
        store.storeLatestWeather(new Gson().fromJson("{units: {speed: 'km/h', distance: 'km', pressure: 'mb'},"
                + " wind: {speed: '3'}, atmosphere: {humidity: '50', visibility: '20', pressure: '1000'},"
                + " condition: {code: 32, temp: '2'}}", Weather.class));

        // With the server down, the stored weather is what shows.
        server.stop();
        // With the server stopped, the stored values are asserted right after launch, without
        // waiting for a load.
        Activity offline = Screens.launch();
        assertEquals("2", text(offline, R.id.tvTemperature));
        assertEquals("sunny", text(offline, R.id.tvWeatherStatus));

        // Restarts the server so that a fresh launch fetches weather; waiting for -4 tells fetched
        // data apart from the stored 2.
        startServer();
        final Activity activity = Screens.launch();
        Screens.await(() -> text(activity, R.id.tvTemperature).equals("-4"));
        assertEquals("snow", text(activity, R.id.tvWeatherStatus));
        assertEquals("82 %", text(activity, R.id.tvHumidity));
        assertEquals("15 km/h", text(activity, R.id.tvWind));
        assertEquals("10 km", text(activity, R.id.tvVisibility));
        assertEquals("1012 mb", text(activity, R.id.tvPressure));
        // Reading the store again shows the fetched weather replaced the seeded one and was saved
        // with a positive timeStamp.
        Weather stored = store.loadLatestStoredWeather();
        assertEquals("-4", stored.condition.temp);
        assertTrue(stored.timeStamp > 0);
        // The app's token goes to its own server only, not to the weather service.
        assertEquals(ApiClient.ACCESS_TOKEN, server.authorization.get("/v2/news/0/20"));
        assertNull(server.authorization.get("/v1/public/yql"));
    }

    @Test
    public void failedWeatherIsTriedOnceMore() throws Exception {
        // Counts weather requests only; an AtomicInteger is used because the HttpServer handler
        // runs on a thread other than the test's.
        final AtomicInteger weatherRequests = new AtomicInteger();
        // A separate server answers every path with status 500 and no body (length -1), so news
        // and weather both fail.
        HttpServer failing = Screens.serve(exchange -> {
            if (exchange.getRequestURI().getPath().equals("/v1/public/yql")) {
                weatherRequests.incrementAndGet();
            }
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        try {
            Screens.launch();
            // Once two weather requests have arrived, the sleep and the idle give a third request
            // time to show up, so the final equality shows exactly one retry.
            Screens.await(() -> weatherRequests.get() == 2);
            Thread.sleep(200);
            Screens.idle();
            assertEquals(2, weatherRequests.get());
        } finally {
            // Stopped in finally with no delay, so a failed assertion does not leave this server
            // running for later tests.
            failing.stop(0);
        }
    }

    @Test
    public void tappingAnArticleOpensItWithItsFullText() throws Exception {
        Activity home = Screens.launch();
        final RecyclerView list = list(home);
        Screens.await(() -> list.getAdapter().getItemCount() > 0);
        // Row 1 is the first article; under Robolectric the click only records the intent, so the
        // article activity is built by hand from it.
        Screens.row(list, 1).performClick();

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityShowArticle.class.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume using the captured intent.
        final Activity article = Robolectric.buildActivity(ActivityShowArticle.class, intent).setup().get();
        final FragmentArticleBinding binding = DataBindingUtil.getBinding(article.findViewById(R.id.elasticDragDismiss));
        assertEquals("Season opening", binding.textTitle.getText().toString());
        assertEquals("Season opening at the resort.", binding.textIntro.getText().toString());

        final WebView webView = binding.webViewArticle;
        // The body reaches the WebView asynchronously; the shadow keeps the last
        // loadDataWithBaseURL call for inspection.
        Screens.await(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("Season opening: all you need to know."));
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        Screens.await(() -> binding.imageNews.getDrawable() != null);
    }

    @Test
    public void serverErrorShowsTheErrorViewWhoseButtonReloads() throws Exception {
        // The server is stopped before launch, so the first load fails while no rows are on
        // screen, and that case shows the full error view.
        server.stop();
        Activity activity = Screens.launch();
        final ViewErrorBinding error = error(activity);
        Screens.await(() -> error.getRoot().getVisibility() == View.VISIBLE);
        assertEquals("The server cannot be reached.", error.textMessageError.getText().toString());
        assertEquals(View.VISIBLE, error.buttonTryAgain.getVisibility());

        startServer();
        // The retry goes to the restarted server; visibility is checked after an idle so that
        // hiding the error view has been applied.
        error.buttonTryAgain.performClick();
        final RecyclerView list = list(activity);
        Screens.await(() -> list.getAdapter().getItemCount() == 20);
        Screens.idle();
        assertEquals(View.GONE, error.getRoot().getVisibility());
    }

    @Test
    public void withoutConnectionTheListReloadsWhenItReturns() throws Exception {
        // The offline state is asserted right after launch without waiting, and unlike the server
        // error it shows no retry button.
        setConnected(false);
        Activity activity = Screens.launch();
        ViewErrorBinding error = error(activity);
        assertEquals(View.VISIBLE, error.getRoot().getVisibility());
        assertEquals("No internet connection.", error.textMessageError.getText().toString());
        assertEquals(View.GONE, error.buttonTryAgain.getVisibility());

        setConnected(true);
        // Broadcasts CONNECTIVITY_ACTION after the network is restored, and the list then loads
        // with no tap on any button.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        final RecyclerView list = list(activity);
        Screens.await(() -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void errorWithRowsShownOnlyToasts() throws Exception {
        AppCompatActivity activity = (AppCompatActivity) Screens.launch();
        final RecyclerView list = list(activity);
        Screens.await(() -> list.getAdapter().getItemCount() == 20);
        // The server goes down only after the first page is on screen.
        server.stop();

        pullToRefresh(activity);
        // With rows already shown, the failure appears only as a toast: the 20 rows stay and the
        // error view stays hidden.
        Screens.await(() -> "The server cannot be reached.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals(View.GONE, error(activity).getRoot().getVisibility());
    }
}
