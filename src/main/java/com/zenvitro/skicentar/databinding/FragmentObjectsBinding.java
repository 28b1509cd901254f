/*
 * Binds the list screen layout: a LinearLayout root that includes a toolbar layout and a
 * recycler-with-refresh layout. It has no variables or expressions of its own. Its dirty flags
 * only track a toolbar change or a full invalidation, and each bind pass forwards pending work to
 * both includes. Instances come from inflate or bind, which require the root view to carry this
 * layout's tag.
 */
package com.zenvitro.skicentar.databinding;

import android.base.library.databinding.RecyclerWithRefreshBinding;
import android.base.library.databinding.ToolbarBinding;

import com.zenvitro.skicentar.BR;

public class FragmentObjectsBinding extends android.databinding.ViewDataBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Three slots: root 0, toolbar 1, recycler 2, all included directly under the root; no other
    // view has an id, so sViewsWithIds is null.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] { "toolbar", "recycler_with_refresh" }, new int[] { 1, 2 }, new int[] { com.zenvitro.skicentar.R.layout.toolbar, com.zenvitro.skicentar.R.layout.recycler_with_refresh });
    sViewsWithIds = null;
  }
  private long mDirtyFlags = -1L;
  private final android.widget.LinearLayout mboundView0;
  /**
   * The recycler include is private and named after its slot, while the toolbar include is public.
   */
  private final RecyclerWithRefreshBinding mboundView01;
  public final ToolbarBinding toolbar;

  public FragmentObjectsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // One observed local field: id 0 is the toolbar; onFieldChange has no case for the recycler
    // include, yet invalidateAll, hasPendingBindings and executeBindings still drive it.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (RecyclerWithRefreshBinding) bindings[2];
    this.toolbar = (ToolbarBinding) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2 instead of OR-ing; both includes are invalidated directly below.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This binding's own bits are checked first, then the toolbar, then the recycler, so
        // pending work in any of them returns true.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Nothing for variable id. There is no variable for this layout.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the toolbar, is handled; any other id returns false and triggers no
    // rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
    switch (fieldId) {
        // A whole-binding toolbar change sets 0x1, marking this layout pending; other field ids
        // return false.
        case BR._all: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // The bits are taken and cleared under the lock and not read further, because the pass
        // only flushes the two includes.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    toolbar.executePendingBindings();
    mboundView01.executePendingBindings();
  }

  public static FragmentObjectsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentObjectsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<FragmentObjectsBinding>inflate(inflater, com.zenvitro.skicentar.R.layout.fragment_objects, root, attachToRoot, bindingComponent);
  }
  public static FragmentObjectsBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentObjectsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then checks the tag in bind.
    return bind(inflater.inflate(com.zenvitro.skicentar.R.layout.fragment_objects, null, false), bindingComponent);
  }
  public static FragmentObjectsBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentObjectsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Rejects any root whose tag does not name fragment_objects, e.g. a fragment_home view throws
    // a RuntimeException.
    if (!"layout/fragment_objects_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentObjectsBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
  flag mapping end*/
}
