/*
 * Binding for a thumbnail layout of a frame holding an image view. setImage stores the variable,
 * marks bit 0x1 and requests a rebind. executeBindings then passes the image's url, or null, to
 * GalleryBindingAdapter.loadImage. invalidateAll marks bit 0x2 instead, which reruns the same load
 * with the image currently held.
 */
package android.base.library.gallery.databinding;

import android.base.library.data.model.Image;
import android.base.library.gallery.BR;
import android.base.library.presentation.GalleryBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Binding for a thumbnail page: the image variable loads into the image view.
 */
public class ItemImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final ImageView image;
    private final FrameLayout mboundView0;
    // variables
    private Image mImage;

    /**
     * Bit 0x1 marks a changed image and bit 0x2 a full invalidation; the starting value of -1 has
     * both set.
     */
    private long mDirtyFlags = -1L;
    public ItemImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the frame root at index 0 and the image view at index 1, both found by their
        // layout tags, which are then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only BR.image is accepted. For any other id nothing is stored, and false tells the
        // caller that the variable does not belong to this layout.
        boolean variableSet = true;
        switch(variableId) {
            // image variable
            case BR.image :
                setImage((Image) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The field is written before the flag is raised, so the rebind that follows reads the new
     * image.
     */
    public void setImage(Image Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setImage arriving during the
            // rebind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Image image = mImage;
        String imageUrl = null;

        // 0x3 covers the image bit and the invalidation bit, so either one reloads. A null image
        // still reaches loadImage, with a null url.
        if ((dirtyFlags & 0x3L) != 0) {
            if (image != null) {
                // read image.url
                imageUrl = image.getUrl();
            }
            GalleryBindingAdapter.loadImage(this.image, imageUrl);
        }
    }

    public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ItemImageBinding>inflate(inflater, android.base.library.gallery.R.layout.item_image, root, attachToRoot);
    }
    public static ItemImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from item_image carries this root tag. Any other view throws.
        if (!"layout/item_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImageBinding(bindingComponent, view);
    }
}
