/*
 * Pager adapter that shows one data-bound image per page. Each page gets a transition name built
 * from its position and reports taps to an optional IGalleryListener. The names use the same
 * transition_name format as ActivityPagerGallery, so a page and the gallery page at the same
 * position share a name. startPostponedEnterTransition points the activity's exit shared element
 * at the page for a given position, then resumes that activity's postponed enter transition on its
 * next draw.
 */
package android.base.library.presentation.views.gallery;

import android.app.Activity;
import android.base.library.R;
import android.base.library.data.model.Image;
import android.base.library.gallery.databinding.ItemImageBinding;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.SharedElementCallback;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdapterPagerImages<T extends Image> extends PagerAdapter {
    private Context mContext;
    private Resources mResources;
    /**
     * Must not be null, because getCount reads its size.
     */
    private ArrayList<T> mImages = new ArrayList<>();
    private IGalleryListener<T> mListener;

    public AdapterPagerImages(Context context, ArrayList<T> images, IGalleryListener<T> listener) {
        mContext = context;
        mImages = images;
        mListener = listener;
        mResources = mContext.getResources();
    }

    public AdapterPagerImages(Context context, ArrayList<T> images) {
        this(context, images, null);
    }

    public void setImages(ArrayList<T> images) {
        mImages = images;
        notifyDataSetChanged();
    }

    public void setListener(IGalleryListener<T> listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final ItemImageBinding imageBinding = ItemImageBinding.inflate(LayoutInflater.from(mContext), container, false);
        imageBinding.setImage(mImages.get(position));

        // Page tags and transition names are built from the same string, so this page can later be
        // found with findViewWithTag.
        final String name = mResources.getString(R.string.transition_name, position);
        ViewCompat.setTransitionName(imageBinding.image, name);
        // The click handler is attached only if a listener exists when the page is built. Pages
        // built while it is null stay without one even after setListener is called.
        if (mListener != null) {
            imageBinding.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the whole list and the position captured when the page was built.
                    mListener.onImageSelected((ImageView) view, mImages, position);
                }
            });
        }

        container.addView(imageBinding.getRoot(), ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        imageBinding.getRoot().setTag(name);
        return imageBinding.getRoot();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void startPostponedEnterTransition(final Activity activity, final ViewPager viewPager, final int position) {
        final String name = mResources.getString(R.string.transition_name, position);
        // The page for the given position must already be instantiated and must contain a view
        // with id image. Otherwise the lookup has no view to work on.
        final ImageView imageView = (ImageView) viewPager.findViewWithTag(name)
                .findViewById(android.base.library.gallery.R.id.image);

        ActivityCompat.setExitSharedElementCallback(activity, new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                super.onMapSharedElements(names, sharedElements);

                // Map the shared element only while the pager still shows the given position.
                if (position == viewPager.getCurrentItem()) {
                    names.clear();
                    names.add(name);
                    sharedElements.clear();
                    sharedElements.put(name, imageView);
                }
            }
        });

        // Since we know the view containing our transition view, we can get its VTO, and
        // start the enter transition from there.
        ViewTreeObserver vto = imageView.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Remove ourselves, as we only need to trigger the start of the
                // animation once.
                ViewTreeObserver observer = imageView.getViewTreeObserver();
                observer.removeOnPreDrawListener(this);
                ActivityCompat.startPostponedEnterTransition(activity);
                return true;
            }
        });
    }
}
