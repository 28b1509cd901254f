/*
 * Binds one item layout to a model Object: a frame holding an image, a title, a subtitle and an
 * intro text view. Setting the object, or a property change the object reports, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits in one
 * locked step and writes only the affected values into the views. Instances come from the static
 * inflate and bind methods, and the constructor schedules the first full bind.
 */
package com.zenvitro.skicentar.databinding;

import android.base.library.presentation.GalleryBindingAdapter;
import android.base.library.presentation.views.widgets.DynamicImageView;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenvitro.skicentar.BR;
import com.zenvitro.skicentar.R;

public class ItemObjectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 marks a new object or a change to all of its properties, bit 2 a change to its intro
     * text only, and bit 4 a full invalidation; executeBindings tests these bits with the masks 5
     * and 7.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final DynamicImageView imageObject;
    @NonNull
    public final AppCompatTextView textSubtitle;
    @NonNull
    public final AppCompatTextView textTitle;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView4;
    private com.zenvitro.skicentar.data.model.Object mObject;

    /**
     * The super call reserves one observed slot, local field 0, which setObject fills. mapBindings
     * collects the five tagged views by index, and each tag is cleared once it has been read.
     */
    public ItemObjectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageObject = (DynamicImageView) bindings[1];
        this.imageObject.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textSubtitle = (AppCompatTextView) bindings[3];
        this.textSubtitle.setTag(null);
        this.textTitle = (AppCompatTextView) bindings[2];
        this.textTitle.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Replaces any pending bits with 4, which lies inside both masks 5 and 7, so the next pass
     * refreshes all four views even if no object has been set.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case BR.object:
                this.setObject((com.zenvitro.skicentar.data.model.Object) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Registers the new object in observed slot 0 before storing it, so change reports from it
     * reach onFieldChange; with null, the next bind writes null into every view.
     */
    public void setObject(@Nullable com.zenvitro.skicentar.data.model.Object object) {
        this.updateRegistration(0, object);
        this.mObject = object;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.object);
        super.requestRebind();
    }

    @Nullable
    public com.zenvitro.skicentar.data.model.Object getObject() {
        return this.mObject;
    }

    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeObject((com.zenvitro.skicentar.data.model.Object) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Returning true requests a rebind. BR._all sets bit 1, so everything is refreshed;
     * BR.introText sets only bit 2, so only the intro text view is redone; any other property is
     * ignored.
     */
    private boolean onChangeObject(@Nullable com.zenvitro.skicentar.data.model.Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == BR.introText) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Example: after only an intro text change the flags are 2, so 7&2 is nonzero but 5&2 is zero;
     * only getIntroText is read and only mboundView4 is updated, leaving the image, title and
     * subtitle as they were.
     */
    protected void executeBindings() {
        String objectGetSubtitle = null;
        long dirtyFlags;
        String objectGetIntroText = null;
        String objectGetImgUrl = null;
        String objectGetTitle = null;
        // Copying and zeroing the flags under the lock keeps any bits set during this pass for the
        // next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        com.zenvitro.skicentar.data.model.Object object = this.mObject;

        if ((7L & dirtyFlags) != 0L) {
            // Image URL, title and subtitle are read only when the object itself changed or
            // everything was invalidated; with a null object they stay null. Mask 7 in the next
            // check includes bit 2, so the intro text is rewritten on every pass that has any bit
            // set.
            if ((5L & dirtyFlags) != 0L && object != null) {
                objectGetSubtitle = object.getSubtitle();
                objectGetImgUrl = object.getImgUrl();
                objectGetTitle = object.getTitle();
            }

            if (object != null) {
                objectGetIntroText = object.getIntroText();
            }
        }

        if ((5L & dirtyFlags) != 0L) {
            GalleryBindingAdapter.loadImage(this.imageObject, objectGetImgUrl);
            TextViewBindingAdapter.setText(this.textSubtitle, objectGetSubtitle);
            TextViewBindingAdapter.setText(this.textTitle, objectGetTitle);
        }

        if ((7L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, objectGetIntroText);
        }
    }

    @NonNull
    public static ItemObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (ItemObjectBinding) DataBindingUtil.inflate(inflater, R.layout.item_object, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemObjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemObjectBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_object, null, false), bindingComponent);
    }

    @NonNull
    public static ItemObjectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag is this layout's root marker, so a view from another layout
     * fails here with a RuntimeException instead of a bad cast later.
     */
    @NonNull
    public static ItemObjectBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        if (!"layout/item_object_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemObjectBinding(bindingComponent, view);
        }
    }
}
