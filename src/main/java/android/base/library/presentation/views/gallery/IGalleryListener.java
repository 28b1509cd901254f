/*
 * Callback that receives the tapped image view, the full image list and the tapped position.
 */
package android.base.library.presentation.views.gallery;

import android.widget.ImageView;

import java.util.ArrayList;

public interface IGalleryListener<T> {

    void onImageSelected(ImageView imageView, ArrayList<T> images, int position);
}
