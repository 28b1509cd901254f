/*
 * A generated binding for the pager gallery layout that holds its seven views and no bindable
 * variables. The constructor collects the views into an array through sViewsWithIds. It then tags
 * the root and calls invalidateAll. invalidateAll marks the binding dirty and asks for a rebind.
 * executeBindings only clears the dirty flag, because no expressions are bound. The static inflate
 * and bind helpers create an instance either from a new inflation or from an already inflated
 * view.
 */
package android.base.library.gallery.databinding;

import android.base.library.gallery.R;
import android.base.library.presentation.views.widgets.ElasticDragDismissFrameLayout;
import android.base.library.presentation.views.widgets.TitleIndicator;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ActivityPagerGalleryBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps a view id in the layout to its slot in the array returned by mapBindings. Slot 0 is the
     * root and so is not listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewBackground, 1);
        sViewsWithIds.put(R.id.elasticDragDismiss, 2);
        sViewsWithIds.put(R.id.pager_photos, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.bottomBar, 5);
        sViewsWithIds.put(R.id.titleIndicator, 6);
    }

    public final FrameLayout bottomBar;
    public final ElasticDragDismissFrameLayout elasticDragDismiss;

    /**
     * The root FrameLayout. It is private because it has no id.
     */
    private final FrameLayout mboundView0;

    public final ViewPager pagerPhotos;

    public final TitleIndicator titleIndicator;

    public final Toolbar toolbar;

    public final View viewBackground;

    /**
     * Starts at -1 so every bit is set, and hasPendingBindings is true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityPagerGalleryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 7 is the root plus the six ids mapped above, so indices 0 to 6 match the
        // casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bottomBar = (FrameLayout) bindings[5];
        this.elasticDragDismiss = (ElasticDragDismissFrameLayout) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag on the root, which the framework set during inflation.
        this.mboundView0.setTag(null);
        this.pagerPhotos = (ViewPager) bindings[3];
        this.titleIndicator = (TitleIndicator) bindings[6];
        this.toolbar = (Toolbar) bindings[4];
        this.viewBackground = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 is enough, since there is no variable to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected with false.
        switch (variableId) {
        default:
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The dirty flags are read and reset under the lock, but nothing depends on them, since
        // there are no bindings to execute.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityPagerGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPagerGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPagerGalleryBinding)DataBindingUtil.<ActivityPagerGalleryBinding>inflate(inflater, com.zenvitro.skicentar.R.layout.activity_pager_gallery, root, attachToRoot, bindingComponent);
    }

    public static ActivityPagerGalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPagerGalleryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result, which requires the
        // layout tag checked in bind.
        return bind(inflater.inflate(com.zenvitro.skicentar.R.layout.activity_pager_gallery, null, false), bindingComponent);
    }

    public static ActivityPagerGalleryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPagerGalleryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag. Any other view, or one whose tag
        // was cleared, makes this throw.
        if (!"layout/activity_pager_gallery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPagerGalleryBinding(bindingComponent, view);
    }
}
