/*
 * Binds one ski lift row to a SkiLift: an image, the lift name, its type, and a status text whose
 * wording and color depend on whether the status equals SkiLiftStatus.ONLINE. Nothing inside the
 * lift is observed, so the views change only when setLift is called again or invalidateAll runs.
 * setLift sets dirty bit 1 and invalidateAll sets bit 2; executeBindings takes and clears the bits
 * and rewrites all four views.
 */
package com.zenvitro.skicentar.databinding;

import android.base.library.presentation.GalleryBindingAdapter;
import android.base.library.presentation.views.widgets.ForegroundImageView;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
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
import com.zenvitro.skicentar.data.helper.SkiLiftStatus;
import com.zenvitro.skicentar.data.model.SkiLift;

public class ItemSkiLiftBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 means the lift was replaced and bit 2 means a full invalidation; executeBindings acts
     * on either one through mask 3.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ForegroundImageView imageNews;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final AppCompatTextView mboundView3;
    @NonNull
    private final AppCompatTextView mboundView4;
    private SkiLift mLift;

    /**
     * The super call reserves no observed slots, which matches onFieldChange always returning
     * false.
     */
    public ItemSkiLiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageNews = (ForegroundImageView) bindings[1];
        this.imageNews.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets bit 2 so that the first pass fills every view, even before any lift has been set.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
            case BR.lift:
                this.setLift((SkiLift) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Stores the lift without registering it for change reports, so later changes to the same
     * SkiLift object are not shown until it is set again.
     */
    public void setLift(@Nullable SkiLift lift) {
        this.mLift = lift;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.lift);
        super.requestRebind();
    }

    @Nullable
    public SkiLift getLift() {
        return this.mLift;
    }

    /**
     * No field is ever observed, so no change report can request a rebind.
     */
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Example: for a lift whose status equals ONLINE, the status view shows the online string in
     * the online color; any other status value gives the offline string and color.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String liftGetImgUrl = null;
        SkiLift lift = this.mLift;
        String liftGetName = null;
        String statusText = null;
        int liftGetType = 0;
        int liftGetStatus = 0;
        int statusColor = 0;

        // A null lift leaves the URL and name null and the type and status 0; that status 0 then
        // goes through the same ONLINE comparison as a real value.
        if ((dirtyFlags & 3L) != 0L) {
            if (lift != null) {
                liftGetImgUrl = lift.getImgUrl();
                liftGetName = lift.getName();
                liftGetType = lift.getType();
                liftGetStatus = lift.getStatus();
            }

            // status 1 means the lift is running
            boolean liftOnline = liftGetStatus == SkiLiftStatus.ONLINE;

            if ((dirtyFlags & 3L) != 0L) {
                if (liftOnline) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 16L;
                }
            }

            // The string and the color are both resolved through mboundView4's own resources, so
            // they follow the configuration of the context that view belongs to.
            if (liftOnline) {
                statusText = this.mboundView4.getResources().getString(R.string.online);
            } else {
                statusText = this.mboundView4.getResources().getString(R.string.offline);
            }

            if (liftOnline) {
                statusColor = DynamicUtil.getColorFromResource(this.mboundView4, R.color.online);
            } else {
                statusColor = DynamicUtil.getColorFromResource(this.mboundView4, R.color.offline);
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            GalleryBindingAdapter.loadImage(this.imageNews, liftGetImgUrl);
            TextViewBindingAdapter.setText(this.mboundView2, liftGetName);
            // The type is an int passed to setText(int), which treats it as a string resource id,
            // so getType has to return a valid resource id rather than a plain number.
            this.mboundView3.setText(liftGetType);
            // Text and color are written in the same pass, so the status label always shows one
            // state's wording in that same state's color.
            TextViewBindingAdapter.setText(this.mboundView4, statusText);
            this.mboundView4.setTextColor(statusColor);
        }
    }

    /**
     * Inflating with a parent goes through DataBindingUtil. The forms without a parent inflate a
     * detached view and pass it to bind.
     */
    @NonNull
    public static ItemSkiLiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSkiLiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (ItemSkiLiftBinding) DataBindingUtil.inflate(inflater, R.layout.item_ski_lift, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSkiLiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSkiLiftBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_ski_lift, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSkiLiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException naming the tag it found when the view's tag is not this layout's
     * root marker.
     */
    @NonNull
    public static ItemSkiLiftBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        if (!"layout/item_ski_lift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemSkiLiftBinding(bindingComponent, view);
        }
    }
}
