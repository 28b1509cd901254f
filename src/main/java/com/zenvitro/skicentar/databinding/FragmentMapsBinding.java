/*
 * Gives the maps fragment typed references to its toolbar, tab strip and pager, looked up once in
 * the constructor, and tracks whether a rebind is pending. The root LinearLayout stays private
 * because the layout binds nothing to it. With no variables, executeBindings only clears the dirty
 * flag.
 */
package com.zenvitro.skicentar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding for the maps screen: its toolbar, the tabs and the pager of the map and the panorama.
 */
public class FragmentMapsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot of the binding array: toolbar 1, tabs 2 and pager 3, with
        // the root at 0. The casts in the constructor depend on these indices.
        sViewsWithIds.put(com.zenvitro.skicentar.R.id.toolbar, 1);
        sViewsWithIds.put(com.zenvitro.skicentar.R.id.tabs, 2);
        sViewsWithIds.put(com.zenvitro.skicentar.R.id.pager_maps, 3);
    }
    // views
    private final LinearLayout mboundView0;
    public final ViewPager pagerMaps;
    public final TabLayout tabs;
    public final Toolbar toolbar;

    /**
     * All bits are set at first, so hasPendingBindings reports true until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;
    public FragmentMapsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three ids listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pagerMaps = (ViewPager) bindings[3];
        this.tabs = (TabLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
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
        // True whenever any dirty bit is set, which after invalidateAll means bit 0x1.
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

    /**
     * The constructor declares zero observed fields, so no field change ever marks this binding
     * dirty.
     */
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

    public static FragmentMapsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from fragment_maps carries this root tag. Any other view throws.
        if (!"layout/fragment_maps_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMapsBinding(bindingComponent, view);
    }
}
