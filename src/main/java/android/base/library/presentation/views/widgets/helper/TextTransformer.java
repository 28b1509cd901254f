/*
 * Cross-fades and slides two views while a pager scrolls, using a fixed 48 dp offset on either
 * side of x = 0. With direction 1 the current view fades in from the right while the next view
 * fades out toward the left; any other direction reverses the roles.
 */
package android.base.library.presentation.views.widgets.helper;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.View;

public class TextTransformer {
    private float leftTextXPosition;
    private float rightTextPosition;

    public TextTransformer(Context context) {
        float textXPosition = 0;
        float characterWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        leftTextXPosition = textXPosition - characterWidth;
        rightTextPosition = textXPosition + characterWidth;
    }

    /**
     * At positionOffset 0.25 with direction 1, the current view gets alpha 0.25 and x = 0.75 × 48
     * dp, the next view alpha 0.75 and x = -0.25 × 48 dp; offsets are absolute X positions, not
     * translations.
     */
    public void transform(View currentView, View nextView, float positionOffset, int direction) {
        if (direction == 1) {
            ViewCompat.setAlpha(currentView, positionOffset);
            ViewCompat.setX(currentView, rightTextPosition * (1 - positionOffset));
            ViewCompat.setAlpha(nextView, 1 - positionOffset);
            ViewCompat.setX(nextView, leftTextXPosition * positionOffset);
        } else {
            ViewCompat.setAlpha(currentView, 1 - positionOffset);
            ViewCompat.setX(currentView, leftTextXPosition * positionOffset);
            ViewCompat.setAlpha(nextView, positionOffset);
            ViewCompat.setX(nextView, rightTextPosition * (1 - positionOffset));
        }
    }
}
