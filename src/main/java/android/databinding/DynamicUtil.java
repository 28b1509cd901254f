/*
 * Resolves a colour resource through the given view's context, so the colour follows that
 * context's resources.
 */
package android.databinding;

import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Resource look-ups used by binding expressions.
 */
public class DynamicUtil {
    public static int getColorFromResource(View view, @ColorRes int resourceId) {
        return ContextCompat.getColor(view.getContext(), resourceId);
    }
}
