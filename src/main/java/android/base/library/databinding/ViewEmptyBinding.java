/*
 * Binding for the empty-list layout, whose only bound view is its LinearLayout root. With no
 * variables, invalidateAll only raises a flag that executeBindings clears. bind refuses any view
 * whose root tag does not match.
 */
package android.base.library.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding for the empty list view; its texts are set by the list fragment.
 */
public class ViewEmptyBinding extends ViewDataBinding {

    /**
     * No included layouts and no views with ids; mapping covers the root alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;

    /**
     * All bits are set at first so hasPendingBindings reports true before the first pass.
     * invalidateAll later sets only 0x1.
     */
    private long mDirtyFlags = -1L;
    public ViewEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: the root lands at index 0 and is kept privately, since callers get it through
        // getRoot.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is no longer needed after mapping, so it is cleared before
        // setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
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
            // Any nonzero flag counts as pending, whichever bit is set.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ViewEmptyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from view_empty carries this root tag. Any other view throws.
        if (!"layout/view_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewEmptyBinding(bindingComponent, view);
    }
}
