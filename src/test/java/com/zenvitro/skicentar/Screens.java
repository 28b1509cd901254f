/*
 * Drives the app under Robolectric for tests. It starts the launcher activity, walks view trees to
 * collect views and their texts, and starts a local HTTP server whose port goes into the
 * skicentar.server system property. Work posted to the main thread only runs when idle() drives
 * the main looper; launchController and map call it directly. await repeats idle until a condition
 * holds or time runs out, and row relies on await to wait for a list row to be laid out.
 */
package com.zenvitro.skicentar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher does, and runs the main thread until what it waits for shows.
 */
final class Screens {

    static Activity launch() throws Exception {
        return launchController().get();
    }

    /**
     * Reads the launcher intent of the app's own package, loads its activity class by name and
     * takes it through setup(). It then runs the main looper once so that tasks posted during
     * start-up have run. getLaunchIntentForPackage gives null when the app declares no launcher
     * activity, which ends here in a NullPointerException.
     */
    static ActivityController<? extends Activity> launchController() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /**
     * The views of the type under the view, in layout order.
     */
    static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // A view that matches is added without searching its children, so a matching ViewGroup
        // hides any matches nested inside it; the walk is depth-first in child index order.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Starts a server that answers every request through the handler, and points the app at it.
     */
    static HttpServer serve(HttpHandler handler) throws IOException {
        // Port 0 lets the system choose a free port, and backlog 0 takes the default; the chosen
        // port is read back for the property, which names localhost while the socket binds
        // 127.0.0.1.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", handler);
        server.start();
        System.setProperty("skicentar.server", "http://localhost:" + server.getAddress().getPort());
        return server;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Answers from the server arrive on other threads and are handed to the main thread, so this
     * runs it until the condition holds, for at most ten seconds.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        // idle runs before each check so that answers posted since the last pass are handled. The
        // deadline is tested only after a failed check, so a condition that first holds on the
        // last pass still succeeds; fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Subclasses such as Button and EditText count as TextView here, so their texts are
        // included, in layout order.
        for (TextView textView : views(view, TextView.class)) {
            texts.add(textView.getText().toString());
        }
        return texts;
    }

    static View row(final RecyclerView list, final int position) throws Exception {
        // Scrolling only requests a layout, so the holder for the position can stay null until the
        // main looper has run; await retries until it exists or ten seconds pass.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static GoogleMap map(Fragment fragment) {
        // A one-element array lets the callback, which runs later on the main looper, store the
        // map. idle runs that callback; if it has not run by then, the result is null.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(googleMap -> map[0] = googleMap);
        idle();
        return map[0];
    }
}
