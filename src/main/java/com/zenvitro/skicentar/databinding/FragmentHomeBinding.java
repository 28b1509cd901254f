/*
 * Holds the view references for the home screen layout and keeps its two included sub-layouts,
 * error and empty, in step with it. The static tables give each layout id a slot in the array that
 * mapBindings fills in the constructor, and the constructor copies each slot into a typed field.
 * The layout has no variables of its own. Its dirty flags only record that an included binding
 * changed or that everything was invalidated, and executeBindings clears them and forwards the
 * work to both includes. Instances come from the static inflate and bind factories, which require
 * the root view tag to name this layout.
 */
package com.zenvitro.skicentar.databinding;

import android.base.library.databinding.ViewEmptyBinding;
import android.base.library.databinding.ViewErrorBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.zenvitro.skicentar.BR;
import com.zenvitro.skicentar.R;

public class FragmentHomeBinding extends android.databinding.ViewDataBinding
{
    /**
     * Sixteen slots, one per view or included binding: slot 0 is the root, view_error takes slot
     * 1, view_empty takes slot 2, and the id-only views take slots 3 to 15.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new android.databinding.ViewDataBinding.IncludedLayouts(16);
    private static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        // Index 0 means both includes sit directly under the root view; the three arrays are
        // parallel, so entry i of each one describes the same include.
        sIncludes.setIncludes(
                0,
                new String[]{"view_error", "view_empty"},
                new int[]{1, 2},
                new int[]{R.layout.view_error, R.layout.view_empty});
        // Views that carry an id but no binding expression; each value is the slot the constructor
        // reads back, e.g. R.id.recyclerView lands in bindings[15].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.ivWeatherIcon, 4);
        sViewsWithIds.put(R.id.tvWeatherInfo, 5);
        sViewsWithIds.put(R.id.tvCelsiusDegrees, 6);
        sViewsWithIds.put(R.id.tvTemperature, 7);
        sViewsWithIds.put(R.id.tvWeatherStatus, 8);
        sViewsWithIds.put(R.id.tvHumidity, 9);
        sViewsWithIds.put(R.id.tvWind, 10);
        sViewsWithIds.put(R.id.tvVisibility, 11);
        sViewsWithIds.put(R.id.tvPressure, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.swipeRefresh, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
    }
    /**
     * Starts at -1, with every bit set, so the binding reads as pending until a bind pass clears
     * it; 0x1 means viewEmpty changed, 0x2 means viewError changed, and 0x4 means a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView ivWeatherIcon;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;
    public final AppCompatTextView tvCelsiusDegrees;
    public final AppCompatTextView tvHumidity;
    public final AppCompatTextView tvPressure;
    public final AppCompatTextView tvTemperature;
    public final AppCompatTextView tvVisibility;
    public final AppCompatTextView tvWeatherInfo;
    public final AppCompatTextView tvWeatherStatus;
    public final AppCompatTextView tvWind;
    public final ViewEmptyBinding viewEmpty;
    public final ViewErrorBinding viewError;

    public FragmentHomeBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root)
    {
        // The 2 is the number of observed local fields: id 0 is viewEmpty and id 1 is viewError,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // The casts below must use the same slot numbers as sIncludes and sViewsWithIds; a
        // mismatch gives a ClassCastException or the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[3];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // The coordinator is the root in slot 0; its tag is cleared here, and setRootTag then
        // stores this binding on the root view.
        this.coordinatorLayout.setTag(null);
        this.ivWeatherIcon = (ImageView) bindings[4];
        this.recyclerView = (RecyclerView) bindings[15];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[14];
        this.toolbar = (Toolbar) bindings[13];
        this.tvCelsiusDegrees = (AppCompatTextView) bindings[6];
        this.tvHumidity = (AppCompatTextView) bindings[9];
        this.tvPressure = (AppCompatTextView) bindings[12];
        this.tvTemperature = (AppCompatTextView) bindings[7];
        this.tvVisibility = (AppCompatTextView) bindings[11];
        this.tvWeatherInfo = (AppCompatTextView) bindings[5];
        this.tvWeatherStatus = (AppCompatTextView) bindings[8];
        this.tvWind = (AppCompatTextView) bindings[10];
        this.viewEmpty = (ViewEmptyBinding) bindings[2];
        this.viewError = (ViewErrorBinding) bindings[1];
        setRootTag(root);
        // Marks the whole tree dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns instead of OR-ing, so pending child bits are dropped; the includes are
            // invalidated directly below anyway.
            mDirtyFlags = 0x4L;
        }
        viewError.invalidateAll();
        viewEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // The binding's own flags are checked under the lock first, then each include in turn,
            // so pending work anywhere in the tree returns true.
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        if (viewError.hasPendingBindings())
        {
            return true;
        }
        if (viewEmpty.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Nothing for variable id. There is no variable for this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // localFieldId follows the registration order: 0 is viewEmpty and 1 is viewError; any
        // other id returns false and triggers no rebind.
        switch (localFieldId)
        {
            case 0:
            {
                return onChangeViewEmpty((ViewEmptyBinding) object, fieldId);
            }
            case 1:
            {
                return onChangeViewError((ViewErrorBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewEmpty(ViewEmptyBinding ViewEmpty, int fieldId)
    {
        switch (fieldId)
        {
            // Only a whole-object change (BR._all) sets the bit; any other field id returns false.
            case BR._all:
            {
                synchronized (this)
                {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewError(ViewErrorBinding ViewError, int fieldId)
    {
        switch (fieldId)
        {
            case BR._all:
            {
                synchronized (this)
                {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            // The flags are copied and reset in one locked step, so a change that arrives during
            // the pass is kept for the next one; the copy is not read further because the layout
            // has no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        viewError.executePendingBindings();
        viewEmpty.executePendingBindings();
    }

    public static FragmentHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent)
    {
        return (FragmentHomeBinding)android.databinding.DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    public static FragmentHomeBinding inflate(android.view.LayoutInflater inflater)
    {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent)
    {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }
    public static FragmentHomeBinding bind(android.view.View view)
    {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent)
    {
        // The root tag must name this layout; a view inflated from any other layout, such as one
        // tagged "layout/fragment_object_0", throws here.
        if (!"layout/fragment_home_0".equals(view.getTag()))
        {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewEmpty
        flag 1 (0x2L): viewError
        flag 2 (0x4L): null
    flag mapping end*/
}
