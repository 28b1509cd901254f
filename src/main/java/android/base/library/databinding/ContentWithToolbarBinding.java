/*
 * Binds the content_with_toolbar layout: a root LinearLayout holding an included toolbar layout
 * and a FrameLayout with id content. It declares no variables, so its work is to track changes in
 * the included toolbar binding and to flush that binding when bindings run. mDirtyFlags holds one
 * bit per tracked item, as the flag mapping at the end lists. Each method that touches it does so
 * inside synchronized(this).
 */
package android.base.library.databinding;

import android.base.library.BR;
import android.base.library.R;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ContentWithToolbarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three binding slots. Slot 0, the root, includes the toolbar layout into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] { "toolbar" }, new int[] { 1 }, new int[] { R.layout.toolbar });
        sViewsWithIds = new SparseIntArray();
        // The content view goes into slot 2 so it can be exposed as a field.
        sViewsWithIds.put(R.id.content, 2);
    }

    public final FrameLayout content;
    private final LinearLayout mboundView0;
    public final ToolbarBinding toolbar;

    /**
     * Starts at -1L, with all bits set, so every part counts as dirty until the first bind.
     */
    private long mDirtyFlags = -1L;

    public ContentWithToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields, and field 0 is the included toolbar
        // binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.content = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checks, after mapping has read it.
        this.mboundView0.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the whole layout for rebinding, and the included toolbar is
                // invalidated too.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or the toolbar binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only a change to every toolbar property, BR._all, sets bit 0x1. Any other field id
            // is ignored and returns false.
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
        // Flags are taken and reset under the lock, so changes made during the flush start a new
        // round.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        toolbar.executePendingBindings();
    }
    public static ContentWithToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ContentWithToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ContentWithToolbarBinding)DataBindingUtil.<ContentWithToolbarBinding>inflate(inflater, R.layout.content_with_toolbar, root, attachToRoot, bindingComponent);
    }
    public static ContentWithToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ContentWithToolbarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.content_with_toolbar, null, false), bindingComponent);
    }
    public static ContentWithToolbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContentWithToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view that is not the root of this layout lacks this tag and is refused with an
        // exception.
        if (!"layout/content_with_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentWithToolbarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
