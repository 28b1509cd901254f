/*
 * Holds typed references to the home layout's drawer and navigation view and tracks whether a
 * rebind is pending. The layout has no variables or expressions, so a rebind only clears the dirty
 * flag. The real work of the binding is finding the two views once, in the constructor.
 */
package com.zenvitro.skicentar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding for the home screen: the drawer and its navigation view.
 */
public class ActivityHomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the binding array is the navigation view, found by its id; slot 0 is the root.
        sViewsWithIds.put(com.zenvitro.skicentar.R.id.navigationView, 1);
    }
    // views
    public final DrawerLayout drawerHome;
    public final NavigationView navigationView;

    /**
     * Starts with every bit set, so the binding counts as pending from the start; executeBindings
     * resets it to zero.
     */
    private long mDirtyFlags = -1L;
    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills two slots: the root drawer at 0 and the view mapped by sViewsWithIds at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.drawerHome = (DrawerLayout) bindings[0];
        this.drawerHome.setTag(null);
        this.navigationView = (NavigationView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the binding's own lock, as hasPendingBindings and
        // executeBindings also do.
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

    public static ActivityHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_home carries this root tag. Any other view throws.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }
}
