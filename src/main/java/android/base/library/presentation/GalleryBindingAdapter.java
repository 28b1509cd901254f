/*
 * Binding adapters that load an image URL into an ImageView with Glide, resized to the app's
 * default image size.
 */
package android.base.library.presentation;

import android.base.library.ApplicationBaseConfig;
import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Binding adapters for loading gallery images.
 */
public class GalleryBindingAdapter extends BindingAdapterBase {

	/**
	 * Loads the URL with the disk cache turned off, so each bind fetches the image again.
	 */
	@BindingAdapter("bind:imageUrlNoCache")
	public static void loadImageNoCache(ImageView imageView, String url) {
		// Index 0 is passed to override as the width and index 1 as the height.
		int[] image = ApplicationBaseConfig.getDefaultImageSize();

		Glide.with(imageView.getContext())
				.load(url)
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.override(image[0], image[1])
				.into(imageView);
	}

	/**
	 * Same as loadImageNoCache, but keeps Glide's default disk caching.
	 */
	@BindingAdapter("bind:imageUrl")
	public static void loadImage(ImageView imageView, String url) {
		int[] image = ApplicationBaseConfig.getDefaultImageSize();

		Glide.with(imageView.getContext())
				.load(url)
				.override(image[0], image[1])
				.into(imageView);
	}
}
