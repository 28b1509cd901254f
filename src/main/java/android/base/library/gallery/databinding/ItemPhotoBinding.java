/*
 * Binding for a photo page: a frame holding a plain image view, a zoomable view and a progress
 * bar. The layout has no variables, so it only exposes those views, and a rebind just clears the
 * dirty flag. inflate builds it from item_photo through DataBindingUtil, and bind wraps an
 * existing view only after checking its root tag.
 */
package android.base.library.gallery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Binding for a gallery page: a plain image, a zoomable one and the progress while it loads.
 */
public class ItemPhotoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child's id to its slot in the bindings array: image 1, zoomable view 2,
        // progress bar 3. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(android.base.library.gallery.R.id.image, 1);
        sViewsWithIds.put(android.base.library.gallery.R.id.imageZoom, 2);
        sViewsWithIds.put(android.base.library.gallery.R.id.progressBar, 3);
    }
    // views
    public final ImageView image;
    public final SubsamplingScaleImageView imageZoom;
    private final FrameLayout mboundView0;
    public final ProgressBar progressBar;

    /**
     * Starts with all bits set so the first pass is pending; invalidateAll later sets only 0x1.
     */
    private long mDirtyFlags = -1L;
    public ItemPhotoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three children found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.imageZoom = (SubsamplingScaleImageView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root's tag is cleared; the three children are reached by id, so their tags are
        // left as they are.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, and clearing the flag makes hasPendingBindings report false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * With attachToRoot false, the returned binding's root is not yet added to root, which then
     * only supplies layout parameters.
     */
    public static ItemPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ItemPhotoBinding>inflate(inflater, android.base.library.gallery.R.layout.item_photo, root, attachToRoot);
    }
    public static ItemPhotoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from item_photo carries this root tag. Any other view throws.
        if (!"layout/item_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPhotoBinding(bindingComponent, view);
    }
}
