/*
 * Runs the app's launcher activity under Robolectric with native graphics against a ResortServer
 * started in the same process, whose URL is passed in through the skicentar.server system
 * property. Once the news rows, the weather text and the first row's image have loaded, it prints
 * the title, the weather fields, the drawer items and every news row to standard output. It then
 * renders the window's decor view to a PNG file and prints that file's path.
 */
package com.zenvitro.skicentar;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitro.skicentar.data.model.Article;
import com.zenvitro.skicentar.presenter.adapter.AdapterNews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import resortserver.ResortServer;

/**
 * The app's start: launches its launcher activity against the stand-in server, prints what the
 * home screen shows and draws it to target/home.png. Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        ResortServer server = ResortServer.start();
        // The property is set before Screens.launch so that it is already in place when the
        // activity starts.
        System.setProperty("skicentar.server", server.url());
        try {
            final Activity activity = Screens.launch();
            final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
            final TextView weather = (TextView) activity.findViewById(R.id.tvWeatherStatus);
            // Waits for all three at once, so that the printout and the picture are not taken
            // partway through loading.
            Screens.await(() -> list.getAdapter().getItemCount() > 0 && weather.getText().length() > 0
                    && ((ImageView) list.getChildAt(0).findViewById(R.id.image_news)).getDrawable() != null);

            System.out.println("== " + activity.getTitle());
            for (int id : new int[]{R.id.tvWeatherInfo, R.id.tvTemperature, R.id.tvCelsiusDegrees, R.id.tvWeatherStatus,
                    R.id.tvHumidity, R.id.tvWind, R.id.tvVisibility, R.id.tvPressure}) {
                System.out.println("weather: " + ((TextView) activity.findViewById(id)).getText());
            }
            Menu menu = ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                System.out.println("drawer: " + menu.getItem(i).getTitle());
            }
            for (Article article : ((AdapterNews) list.getAdapter()).getList()) {
                System.out.println("news: " + article.getDate() + " | " + article.getTitle() + " | " + article.getIntroText());
            }

            View screen = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; with GraphicsMode NATIVE, drawing
            // onto it produces real pixels.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/home.png");
            // PNG is lossless, so the quality of 100 has no effect; the path is relative to the
            // working directory.
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + png.getAbsolutePath());
        } finally {
            // Stopped in finally, so the server does not outlive a failed run.
            server.stop();
        }
    }
}
