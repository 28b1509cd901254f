/*
 * Data binding adapters that let layouts set HTML content, a WebView background colour and a
 * contact icon through bind: attributes. Generated binding code calls each static method with the
 * target view and the bound value.
 */
package com.zenvitro.skicentar.presenter;

import android.base.library.presentation.GalleryBindingAdapter;
import android.base.library.presentation.utils.ViewUtils;
import android.databinding.BindingAdapter;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.data.helper.ContactType;

public class AppBindingAdapter extends GalleryBindingAdapter {

    @BindingAdapter("bind:htmlText")
    public static void showHtml(WebView view, String htmlText) {
        // Null or empty text leaves the view as it was, so a page loaded earlier stays on screen
        // instead of being cleared.
        if (!TextUtils.isEmpty(htmlText)) {
            // The stylesheet link is put before the HTML, and the asset folder is the base URL, so
            // the relative href style.css loads from the app's bundled assets. No history URL is
            // passed.
            view.loadDataWithBaseURL("file:///android_asset/",
                    "<link rel=\"stylesheet\" href=\"style.css\">" + htmlText, "text/html", "UTF-8", null);
        }
    }

    @BindingAdapter("bind:backgroundColor")
    public static void changeBackground(WebView view, int backgroundColor) {
        view.setBackgroundColor(backgroundColor);
    }

    /**
     * This overload shares its attribute name with the WebView one, and data binding picks between
     * them by view type. Here the HTML is turned into styled text through ViewUtils.fromHtml.
     */
    @BindingAdapter("bind:htmlText")
    public static void showHtml(TextView textView, String htmlText) {
        if (!TextUtils.isEmpty(htmlText)) {
            textView.setText(ViewUtils.fromHtml(htmlText));
        }
    }

    // contactType: 1 = phone, 2 = e-mail, 3 = web
    @BindingAdapter("bind:contactType")
    public static void showContactIcon(ImageView view, int contactType) {
        // A value that matches none of the three cases sets no drawable, so a reused view keeps
        // the icon it had.
        switch (contactType) {
            case ContactType.PHONE:
                // The vector is inflated with the view's theme so that theme attributes inside the
                // drawable resolve.
                view.setImageDrawable(VectorDrawableCompat.create(view.getResources(), R.drawable.ic_phone_dark_24dp, view.getContext().getTheme()));
                break;
            case ContactType.EMAIL:
                view.setImageDrawable(VectorDrawableCompat.create(view.getResources(), R.drawable.ic_email_dark_24dp, view.getContext().getTheme()));
                break;
            case ContactType.WEB:
                view.setImageDrawable(VectorDrawableCompat.create(view.getResources(), R.drawable.ic_web_dark_24dp, view.getContext().getTheme()));
                break;
        }
    }
}
