/*
 * Binds the recycler_with_refresh layout: a root FrameLayout holding a SwipeRefreshLayout, a
 * RecyclerView and two included layouts whose bindings are exposed as viewError and viewEmpty. It
 * declares no variables of its own, so invalidateAll, hasPendingBindings and executeBindings each
 * mostly pass their work on to the two child bindings. A child reporting a change through
 * onFieldChange sets a bit in mDirtyFlags. The next executeBindings clears all bits and runs the
 * children's pending bindings. Instances come from the inflate overloads or from bind, which
 * checks the root view's tag first.
 */
package android.base.library.databinding;

import android.base.library.BR;
import android.base.library.R;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class RecyclerWithRefreshBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five bound slots: index 0 is the root, 1 and 2 are the included error and empty layouts,
        // and 3 and 4 are the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0 (the root) is the parent of both includes, and the arrays pair by position, so
        // view_error goes to slot 1 and view_empty to slot 2, matching the casts in the
        // constructor.
        sIncludes.setIncludes(0, 
            new String[] {"view_error", "view_empty"},
            new int[] {1, 2},
            new int[] {R.layout.view_error,
                R.layout.view_empty});
        // Views that have an id but no binding expressions get slots 3 and 4, so mapBindings can
        // hand them back for the public fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenvitro.skicentar.R.id.swipeRefresh, 3);
        sViewsWithIds.put(com.zenvitro.skicentar.R.id.recyclerView, 4);
    }
    // views
    private final FrameLayout mboundView0;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final android.base.library.databinding.ViewEmptyBinding viewEmpty;
    public final android.base.library.databinding.ViewErrorBinding viewError;

    /**
     * Bit 0x1 marks a viewEmpty change, 0x2 a viewError change and 0x4 a full invalidation;
     * starting at -1 means every bit is set until the constructor's invalidateAll narrows it to
     * 0x4.
     */
    private long mDirtyFlags = -1L;
    public RecyclerWithRefreshBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two local observable field ids, 0 for viewEmpty and 1 for viewError,
        // which onFieldChange switches on.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[3];
        this.viewEmpty = (android.base.library.databinding.ViewEmptyBinding) bindings[2];
        this.viewError = (android.base.library.databinding.ViewErrorBinding) bindings[1];
        setRootTag(root);
        // Marks everything dirty and schedules a first rebind, which also cascades to both
        // included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children keep their own dirty flags, so they are invalidated separately; without
        // this a full refresh here would leave their views stale.
        viewError.invalidateAll();
        viewEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending for this binding too, even when this
        // binding's own flags are zero.
        if (viewError.hasPendingBindings()) {
            return true;
        }
        if (viewEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the BR._all field id of a child marks it dirty; any other id, or an unknown
        // localFieldId, returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewEmpty((android.base.library.databinding.ViewEmptyBinding) object, fieldId);
            case 1 :
                return onChangeViewError((android.base.library.databinding.ViewErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewEmpty(android.base.library.databinding.ViewEmptyBinding ViewEmpty, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewError(android.base.library.databinding.ViewErrorBinding ViewError, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a change reported during the run
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With nothing bound in this layout itself, executing means flushing the two included
        // bindings.
        viewError.executePendingBindings();
        viewEmpty.executePendingBindings();
    }

    public static RecyclerWithRefreshBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerWithRefreshBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passing root lets the inflated view take its layout params from the parent even when
        // attachToRoot is false.
        return DataBindingUtil.<RecyclerWithRefreshBinding>inflate(inflater, com.zenvitro.skicentar.R.layout.recycler_with_refresh, root, attachToRoot, bindingComponent);
    }
    public static RecyclerWithRefreshBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerWithRefreshBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent gives a root with no parent layout params; it goes through
        // bind so the tag check still applies.
        return bind(inflater.inflate(com.zenvitro.skicentar.R.layout.recycler_with_refresh, null, false), bindingComponent);
    }
    public static RecyclerWithRefreshBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerWithRefreshBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other view, including one with no tag, fails here with a RuntimeException rather
        // than with a cast error inside the constructor.
        if (!"layout/recycler_with_refresh_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerWithRefreshBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewEmpty
        flag 1 (0x2L): viewError
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
