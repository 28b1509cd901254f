/*
 * Static helpers for views: compound vector drawables, sizing, position relative to the root,
 * backgrounds, action bar height, navigation bar position and HTML text. Each method works on its
 * own, with no shared state.
 */
package android.base.library.presentation.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ViewUtils {

	/**
	 * A resource id of 0 leaves that side without a drawable.
	 */
	public static void setViewDrawables(@NonNull View view,
										@DrawableRes int left,
										@DrawableRes int top,
										@DrawableRes int right,
										@DrawableRes int bottom) {
		Resources resources = view.getResources();

		Drawable vectorDrawableLeft = null;
		if (left != 0) {
			vectorDrawableLeft = VectorDrawableCompat.create(resources, left, view.getContext().getTheme());
		}
		Drawable vectorDrawableTop = null;
		if (top != 0) {
			vectorDrawableTop = VectorDrawableCompat.create(resources, top, view.getContext().getTheme());
		}

		Drawable vectorDrawableRight = null;
		if (right != 0) {
			vectorDrawableRight = VectorDrawableCompat.create(resources, right, view.getContext().getTheme());
		}

		Drawable vectorDrawableBottom = null;
		if (bottom != 0) {
			vectorDrawableBottom = VectorDrawableCompat.create(resources, bottom, view.getContext().getTheme());
		}

		// Button is a subclass of TextView, so both branches make the same call. Any view that is
		// not a TextView is only logged.
		if (view instanceof Button) {
			((Button) view).setCompoundDrawablesWithIntrinsicBounds(vectorDrawableLeft, vectorDrawableTop,
					vectorDrawableRight, vectorDrawableBottom);
		} else if (view instanceof TextView) {
			((TextView) view).setCompoundDrawablesWithIntrinsicBounds(vectorDrawableLeft, vectorDrawableTop,
					vectorDrawableRight, vectorDrawableBottom);
		} else {
			Log.e("ERROR: ViewUtils", "Can't do setCompoundDrawablesWithIntrinsicBounds on "
					+ view.getClass().getName());
		}
	}

	/**
	 * Sets the height to the screen width times the ratio. For example, a 1080 px wide screen with
	 * a ratio of 0.5 gives 540.
	 */
	public static void setViewHeightAspectRatio(View view, float ratio) {
		view.getLayoutParams().height = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * ratio);
	}

	/**
	 * Adds the left offset of each ancestor in turn until it reaches the direct child of the root
	 * view. The offset is in the coordinates of the root view.
	 */
	public static int getRelativeLeft(View myView) {
		if (myView.getParent() == myView.getRootView()) {
			return myView.getLeft();
		} else {
			return myView.getLeft() + getRelativeLeft((View) myView.getParent());
		}
	}

	/**
	 * Same walk as getRelativeLeft, but for top offsets.
	 */
	public static int getRelativeTop(View myView) {
		if (myView.getParent() == myView.getRootView()) {
			return myView.getTop();
		} else {
			return myView.getTop() + getRelativeTop((View) myView.getParent());
		}
	}

	public static void setViewBackground(@NonNull View v, @NonNull Drawable d) {
		// setBackground exists only from API 16, so older versions use the deprecated call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			v.setBackground(d);
		} else {
			//noinspection deprecation
			v.setBackgroundDrawable(d);
		}
	}

	public static int getActionBarSize(@NonNull Context context) {
		TypedValue tv = new TypedValue();
		// Resolves the theme's action bar size, which is a complex dimension.
		// complexToDimensionPixelSize then converts it to pixels.
		context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
		return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
	}

	public static boolean isNavigationBarOnBottom(@NonNull Context context) {
		Resources res = context.getResources();
		Configuration cfg = context.getResources().getConfiguration();
		DisplayMetrics dm = res.getDisplayMetrics();
		// The navigation bar can move to the side only on a non-square screen whose smallest width
		// is under 600 dp.
		boolean canMove = (dm.widthPixels != dm.heightPixels &&
				cfg.smallestScreenWidthDp < 600);
		// For example, a 1920x1080 landscape phone can move the bar and is wider than tall, so
		// this returns false. A tablet always gets true.
		return (!canMove || dm.widthPixels < dm.heightPixels);
	}

	@SuppressWarnings("deprecation")
	public static Spanned fromHtml(String htmlText) {
		Spanned textSpanned;

		// From API 24, fromHtml needs a mode flag. FROM_HTML_MODE_LEGACY keeps the behaviour of
		// the older single-argument call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			textSpanned = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY);
		} else {
			textSpanned = Html.fromHtml(htmlText);
		}

		return textSpanned;
	}
}
