/*
 * Full-screen pager gallery that takes a list of images and display options from intent extras.
 * Glide loads each image into either a plain image view or a zoomable one, and shared-element
 * transitions run in both directions. onCreate postpones the enter transition, and the first page
 * the adapter builds resumes it when that page's image is about to draw. Dragging the content away
 * fades the chrome and calls onBackPressed. That returns the start and end positions as the
 * result, and mCallback then points the return transition at the image of the page now shown.
 */
package android.base.library.presentation.views.gallery;

import android.base.library.data.model.Image;
import android.base.library.gallery.databinding.ActivityPagerGalleryBinding;
import android.base.library.gallery.databinding.ItemPhotoBinding;
import android.base.library.presentation.utils.AppUtils;
import android.base.library.presentation.views.ActivityBase;
import android.base.library.presentation.views.utils.ParallaxPagerTransformer;
import android.base.library.presentation.views.widgets.helper.ElasticDragDismissCallback;
import android.base.library.presentation.views.widgets.helper.SystemChromeFader;
import android.base.library.presentation.views.widgets.helper.ViewPagerObserver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.SharedElementCallback;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActivityPagerGallery<T extends Image> extends ActivityBase<ActivityPagerGalleryBinding> {
    /**
     * EXTRAS_DISABLE_CACHE and EXTRAS_ENABLE_ZOOM work as presence flags: only whether the key
     * exists is checked, never its value.
     */
    public static final String EXTRAS_TITLE = "extrasTitle";
    public static final String EXTRAS_SUBTITLE = "extrasSubtitle";
    public static final String EXTRAS_DISABLE_CACHE = "extrasDisableCache";
    public static final String EXTRAS_ENABLE_ZOOM = "extrasEnableZoom";
    public static final String EXTRAS_IMAGES = "extrasImages";
    public static final String EXTRAS_START_POSITION = "extrasStartPosition";
    public static final String EXTRAS_END_POSITION = "extrasEndPosition";

    public static final int REQUEST_CODE = 1;

    /**
     * Read from EXTRAS_IMAGES. The adapter uses it for its page count and items, so it must be
     * non-null once the adapter is set.
     */
    private ArrayList<T> images;
    private int startPosition;
    private boolean mEnablePinchZoom = false;
    private boolean mEnableCache = true;
    /**
     * Set only by onBackPressed, so mCallback changes the shared-element mapping only on exit,
     * never on enter.
     */
    private boolean mIsReturning = false;
    /**
     * Makes sure the postponed enter transition is resumed from only the first page that is
     * instantiated.
     */
    private boolean mIsTransitionStarted = false;

    @Override
    protected int getLayoutResId() {
        return android.base.library.gallery.R.layout.activity_pager_gallery;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transition waits until a page exists and its image view carries a transition name.
        // Otherwise there would be no matching shared element when the transition starts.
        ActivityCompat.postponeEnterTransition(this);
        ActivityCompat.setEnterSharedElementCallback(this, mCallback);

        Bundle extras = getIntent().getExtras();
        // Without extras there is nothing to show, so the activity closes before any view setup.
        if (extras == null || extras.isEmpty()) {
            finish();
            return;
        }

        setStatusBarColor(ContextCompat.getColor(this, android.R.color.black));
        setupToolbar(mBinding.toolbar, false, true);
        // A subtitle is applied only when a title is also given. With no title, the title area is
        // hidden entirely.
        if (extras.containsKey(EXTRAS_TITLE)) {
            getSupportActionBar().setTitle(extras.getString(EXTRAS_TITLE));
            if (extras.containsKey(EXTRAS_SUBTITLE)) {
                getSupportActionBar().setSubtitle(extras.getString(EXTRAS_SUBTITLE));
            }
        } else {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // For example, an intent carrying EXTRAS_DISABLE_CACHE=false still turns caching off,
        // because only the key's presence is tested.
        mEnableCache = !extras.containsKey(EXTRAS_DISABLE_CACHE);
        mEnablePinchZoom = extras.containsKey(EXTRAS_ENABLE_ZOOM);
        images = extras.getParcelableArrayList(EXTRAS_IMAGES);
        // Defaults to page 0 when the extra is absent. This value is later returned as the result
        // and compared in mCallback.
        startPosition = extras.getInt(EXTRAS_START_POSITION, 0);

        // Fade the background, toolbar and bottom bar while dragging, and close the gallery once the drag dismisses it
        mBinding.elasticDragDismiss.addListener(new ElasticDragDismissCallback() {
            @Override
            public void onDrag(float elasticOffset, float elasticOffsetPixels, float rawOffset, float rawOffsetPixels) {
                // A rawOffset of 0.25 gives an alpha of 0.75 on the background, toolbar and bottom
                // bar.
                ViewCompat.setAlpha(mBinding.viewBackground, 1 - rawOffset);
                ViewCompat.setAlpha(mBinding.toolbar, 1 - rawOffset);
                ViewCompat.setAlpha(mBinding.bottomBar, 1 - rawOffset);
            }

            @Override
            public void onDragDismissed() {
                onBackPressed();
            }
        });

        // fade the system chrome (status bar, nav bar) as we drag
        mBinding.elasticDragDismiss.addListener(new SystemChromeFader(this));

        // parallax effect on the image of each page while paging
        final ParallaxPagerTransformer pt = new ParallaxPagerTransformer(
                mEnablePinchZoom ? android.base.library.gallery.R.id.imageZoom : android.base.library.gallery.R.id.image);
        // The 8dp border is converted to pixels before it is passed to the transformer.
        pt.setBorder(AppUtils.dpToPx(8));
        mBinding.pagerPhotos.setPageTransformer(false, pt);
        mBinding.pagerPhotos.setAdapter(new AdapterPhotos());

        ViewPagerObserver observer = new ViewPagerObserver(mBinding.pagerPhotos);
        observer.addObservableView(mBinding.titleIndicator);

        // Set after the adapter, so the pager has pages to select.
        mBinding.pagerPhotos.setCurrentItem(startPosition);
    }

    private void startPostponedEnterTransition(final View view) {
        view.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself so the transition is started only once.
                        // Returning true lets the current frame draw.
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                        ActivityCompat.startPostponedEnterTransition(ActivityPagerGallery.this);
                        return true;
                    }
                }
        );
    }

    @Override
    public void onBackPressed() {
        // Must be set before finishAfterTransition, which triggers onMapSharedElements, so the
        // callback sees the returning state.
        mIsReturning = true;
        Intent data = new Intent();
        // Both positions are returned so the caller can match its shared element to the image last
        // shown. A gallery opened at 2 and left at 5 returns 2 and 5.
        data.putExtra(EXTRAS_START_POSITION, startPosition);
        data.putExtra(EXTRAS_END_POSITION, mBinding.pagerPhotos.getCurrentItem());
        setResult(RESULT_OK, data);
        ActivityCompat.finishAfterTransition(this);
    }

    private final SharedElementCallback mCallback = new SharedElementCallback() {
        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            super.onMapSharedElements(names, sharedElements);

            // Locate the image view of the page currently shown.
            if (mIsReturning) {
                // Pages are found by tag. instantiateItem tags each page root with transition_name
                // formatted with its position, and this lookup rebuilds that same string for the
                // current page.
                int currentPosition = mBinding.pagerPhotos.getCurrentItem();
                String name = getString(android.base.library.R.string.transition_name, currentPosition);
                View currentItem = mBinding.pagerPhotos.findViewWithTag(name);
                View imageView = currentItem.findViewById(mEnablePinchZoom ? android.base.library.gallery.R.id.imageZoom
                        : android.base.library.gallery.R.id.image);
                if (imageView == null)
                    return;

                // If the user is still on the start page, the default mapping already names the
                // right view and is left as is. Otherwise both the name list and the map are
                // replaced with the current page's image view, keyed by its own transition name.
                if (startPosition != currentPosition) {
                    // If startIndex is different then endIndex, that means that user have scrolled to other Image.
                    // We should replace shared element and change transition name in names and sharedElements array
                    names.clear();
                    names.add(ViewCompat.getTransitionName(imageView));
                    sharedElements.clear();
                    sharedElements.put(ViewCompat.getTransitionName(imageView), imageView);
                }
            }
        }
    };

    /**
     * Builds one page per image from a freshly inflated item layout. Each page root is tagged with
     * its transition name so mCallback can find it.
     */
    private class AdapterPhotos extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return images.get(position).getTitle();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ItemPhotoBinding imageBinding = ItemPhotoBinding.inflate(LayoutInflater.from(ActivityPagerGallery.this), container, false);
            final String name = getString(android.base.library.R.string.transition_name, position);
            final Image item = images.get(position);

            // Only the visible view of the pair gets the transition name, and it has the same id
            // that ParallaxPagerTransformer and mCallback look up.
            ViewCompat.setTransitionName(mEnablePinchZoom ? imageBinding.imageZoom : imageBinding.image, name);
            imageBinding.image.setVisibility(mEnablePinchZoom ? View.GONE : View.VISIBLE);
            imageBinding.imageZoom.setVisibility(!mEnablePinchZoom ? View.GONE : View.VISIBLE);

            if (!mIsTransitionStarted) {
                // Store the flag
                mIsTransitionStarted = true;

                // Since the transition was initiated, call startPostponedEnterTransition()
                startPostponedEnterTransition(mEnablePinchZoom ? imageBinding.imageZoom : imageBinding.image);
            }

            // The image is loaded as a Bitmap because the zoom view takes an ImageSource built
            // from a bitmap. DiskCacheStrategy.RESULT caches the decoded result on disk, while
            // NONE skips the disk cache entirely.
            Glide.with(ActivityPagerGallery.this)
                    .load(item.getUrl())
                    .asBitmap()
                    .diskCacheStrategy(mEnableCache ? DiskCacheStrategy.RESULT : DiskCacheStrategy.NONE)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // The progress bar is hidden when a bitmap arrives or the load fails.
                            imageBinding.progressBar.setVisibility(View.GONE);
                            if (mEnablePinchZoom) {
                                imageBinding.imageZoom.setImage(ImageSource.bitmap(resource));
                            } else {
                                imageBinding.image.setImageBitmap(resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            imageBinding.progressBar.setVisibility(View.GONE);
                        }
                    });

            container.addView(imageBinding.getRoot(), ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            imageBinding.getRoot().setTag(name);
            return imageBinding.getRoot();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page root returned by instantiateItem is itself the key object, so comparing it
            // with the view is enough.
            return view.equals(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
