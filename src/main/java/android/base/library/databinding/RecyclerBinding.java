/*
 * Binds the recycler layout: a root FrameLayout with an included error view, an included empty
 * view, a RecyclerView and a ProgressBar. It declares no variables, so its work is to track
 * changes in the two included bindings and flush them when bindings run. mDirtyFlags uses bit 0x1
 * for viewEmpty, 0x2 for viewError and 0x4 for the whole layout. Each method that touches it does
 * so inside synchronized(this).
 */
package android.base.library.databinding;

import android.base.library.BR;
import android.base.library.R;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class RecyclerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots. Slot 0 is the root, which includes view_error into slot 1 and view_empty
        // into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] { "view_error", "view_empty" }, new int[] { 1, 2 }, new int[] { R.layout.view_error, R.layout.view_empty });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        // RecyclerView and ProgressBar fill slots 3 and 4 so they can be exposed as fields.
        sViewsWithIds.put(R.id.progressBar, 4);
    }

    private final FrameLayout mboundView0;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ViewEmptyBinding viewEmpty;
    public final ViewErrorBinding viewError;

    /**
     * All bits are set at start, so every part counts as dirty until the first bind.
     */
    private long mDirtyFlags = -1L;

    public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: 0 is viewEmpty and 1 is viewError, an order unlike their slot
        // numbers.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.recyclerView = (RecyclerView) bindings[3];
        this.viewEmpty = (ViewEmptyBinding) bindings[2];
        this.viewError = (ViewErrorBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks the whole layout, and both included bindings are invalidated as
                // well.
                mDirtyFlags = 0x4L;
        }
        viewError.invalidateAll();
        viewEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set or either included binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewError.hasPendingBindings()) {
            return true;
        }
        if (viewEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local field id to its handler. For example, when viewError reports BR._all,
        // field 1 leads to onChangeViewError, which ORs in 0x2. Flags of 0 become 0x2, and
        // hasPendingBindings then returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeViewEmpty((ViewEmptyBinding) object, fieldId);
            case 1 :
                return onChangeViewError((ViewErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewEmpty(ViewEmptyBinding ViewEmpty, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks viewEmpty dirty, and other ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewError(ViewErrorBinding ViewError, int fieldId) {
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
        synchronized(this) {
            // Flags are read and reset under the lock, so changes during the flush start a new
            // round.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        viewError.executePendingBindings();
        viewEmpty.executePendingBindings();
    }
    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RecyclerBinding)DataBindingUtil.<RecyclerBinding>inflate(inflater, R.layout.recycler, root, attachToRoot, bindingComponent);
    }
    public static RecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the layout tag check in bind applies.
        return bind(inflater.inflate(R.layout.recycler, null, false), bindingComponent);
    }
    public static RecyclerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses with an exception any view that is not the root of the recycler layout.
        if (!"layout/recycler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewEmpty
        flag 1 (0x2L): viewError
        flag 2 (0x4L): null
    flag mapping end*/
}
