package android.base.library;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.bumptech.glide.request.target.ViewTarget;

/**
 * Keeps the running Application in a static field so code without a Context can still reach one.
 */
public class ApplicationBaseConfig extends Application{

    private static ApplicationBaseConfig instance;
    private static int[] imageSize;

    static {
        // Glide keeps its request under its own tag id, once per process, so rows can still tag
        // their image views with a transition name.
        ViewTarget.setTagId(R.id.glide_tag);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Works only after onCreate has stored instance; before that, instance is null and this
     * throws.
     */
    public static synchronized Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * Reads the two integer resources once and returns them as {width, height}; every later caller
     * gets the same array.
     */
    public static int[] getDefaultImageSize() {
        if(imageSize == null) {
            Resources resources = instance.getResources();
            imageSize = new int[] {
                    resources.getInteger(R.integer.image_size_width),
                    resources.getInteger(R.integer.image_size_height)
            };
        }
        return imageSize;
    }
}
