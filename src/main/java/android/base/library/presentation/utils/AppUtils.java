package android.base.library.presentation.utils;

import android.content.res.Resources;

public class AppUtils {

    /**
     * Converts dp to pixels with the screen's density.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
