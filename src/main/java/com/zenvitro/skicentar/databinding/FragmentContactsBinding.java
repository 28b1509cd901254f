/*
 * Gives the contacts fragment a typed reference to its RecyclerView, which is the root of the
 * layout, and tracks whether a rebind is pending. With no variables or expressions,
 * executeBindings only clears the dirty flag. Callers either inflate the layout through inflate or
 * wrap a view that is already inflated through bind.
 */
package com.zenvitro.skicentar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for the contact list, whose root is the list itself.
 */
public class FragmentContactsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id lookup table is needed, because the only bound view is the root, which is found
        // without an id.
        sViewsWithIds = null;
    }
    // views
    public final RecyclerView recyclerView;

    private long mDirtyFlags = -1L;
    public FragmentContactsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: the root RecyclerView at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[0];
        // Clears the root's layout tag once the view is mapped; setRootTag below then records this
        // binding on the root.
        this.recyclerView.setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates fragment_contacts through DataBindingUtil. With attachToRoot false, the view only
     * takes root's layout parameters and is not added to it.
     */
    public static FragmentContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<FragmentContactsBinding>inflate(inflater, com.zenvitro.skicentar.R.layout.fragment_contacts, root, attachToRoot);
    }
    public static FragmentContactsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from fragment_contacts carries this root tag. Any other view throws.
        if (!"layout/fragment_contacts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentContactsBinding(bindingComponent, view);
    }
}
