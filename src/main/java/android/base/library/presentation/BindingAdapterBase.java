/*
 * Binding adapters for use from layout XML that other adapter classes can extend.
 */
package android.base.library.presentation;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Common binding adapters.
 */
public class BindingAdapterBase {
	/**
	 * Hides the view, with GONE so it takes no space, when the text is null or empty. It also sets
	 * the text.
	 */
	@BindingAdapter("bind:text")
	public static void setText(TextView textView, String text) {
		textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
		textView.setText(text);
	}
}
