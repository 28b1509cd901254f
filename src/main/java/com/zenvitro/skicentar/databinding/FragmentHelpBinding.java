/*
 * Binds the help screen's layout to a FragmentHelp. Its button calls the fragment's
 * callRescueService, and an included toolbar layout is held as a child binding. The toolbar
 * binding is registered as observable slot 0, so its changes reach onFieldChange. invalidateAll,
 * hasPendingBindings and executeBindings each pass the call on to the toolbar, so both bindings
 * move together. setView stores the fragment, which the button callback reads when a tap happens;
 * the listener itself is attached only on a full-invalidate pass.
 */
package com.zenvitro.skicentar.databinding;

import android.base.library.databinding.ToolbarBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvitro.skicentar.BR;
import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.presenter.help.FragmentHelp;

public class FragmentHelpBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots; the root in slot 0 includes the toolbar layout, whose binding goes in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
    // No lookup by id is needed: the button and the root are found by their binding tags, and the
    // toolbar through the include.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final AppCompatButton buttonCallRescueService;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final ToolbarBinding toolbarHelp;
  // variables
  @Nullable
  private FragmentHelp mView;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  public FragmentHelpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the three slots that sIncludes describes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentHelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, used for toolbarHelp and handled in onFieldChange case 0.
    super(bindingComponent, root, 1
        );
    this.buttonCallRescueService = (AppCompatButton) bindings[1];
    // Clears the marker tag that mapBindings used to find the button.
    this.buttonCallRescueService.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 2 holds the toolbar's binding object, not a plain View.
    this.toolbarHelp = (ToolbarBinding) bindings[2];
    setRootTag(root);
    // listeners
    mCallback4 = new OnClickListener(this, 1);
    // Runs after mCallback4 exists, so the first pass can attach it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x4 is the invalidate-all bit here, because 0x1 and 0x2 are taken by the toolbar and
            // the view.
            mDirtyFlags = 0x4L;
    }
      // The toolbar binding is invalidated as well, so it rebinds in the same pass.
      toolbarHelp.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A toolbar pass that is still pending counts as pending for the whole screen.
    if (toolbarHelp.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      switch (variableId) {
        case BR.view :
          setView((FragmentHelp) variable);
          variableSet= true;
          break;
        default:
          // Ids other than BR.view return false and leave the binding unchanged.
          variableSet = false;
            break;
      }
    return variableSet;
  }

  public void setView(@Nullable FragmentHelp view) {
    this.mView = view;
    synchronized(this) {
        // 0x2 marks the view, but executeBindings has no branch for it, because the fragment is
        // read at tap time.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }
    @Nullable
    public FragmentHelp getView() {
    return mView;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 is the toolbar registered through the constructor's single observable slot;
            // any other id is ignored.
            return onChangeToolbarHelp((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarHelp(ToolbarBinding ToolbarHelp, int fieldId) {
    switch (fieldId) {
      case BR._all: {
                synchronized(this) {
                        // Bit 0x1 records a toolbar change; the toolbar itself is updated by
                        // executePendingBindings at the end of the next pass.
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
      // Copies and clears the flags under the lock, so a bit set during the pass survives for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        // localize variables for thread safety
        // view
        FragmentHelp view = mView;




        // Only a full invalidate (0x4) attaches the listener; for example, the flags 0x2 from
        // setView give 0x2 & 0x4 = 0.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonCallRescueService.setOnClickListener(mCallback4);
        }
        // Runs the toolbar's own pass every time, after this binding's views are handled.
        toolbarHelp.executePendingBindings();
  }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        FragmentHelp view = mView;
        // view != null
        viewJavaLangObjectNull = (mView) != (null);
        // A tap while no fragment is set does nothing.
        if (viewJavaLangObjectNull) {


            view.callRescueService();
        }
    }
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates fragment_help, handles attaching it to root, and returns this
    // binding.
    return (FragmentHelpBinding)DataBindingUtil.<FragmentHelpBinding>inflate(inflater, R.layout.fragment_help, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
    // Inflates without a parent, then goes through bind, which checks the tag.
    return bind(inflater.inflate(R.layout.fragment_help, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHelpBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
    // Only the root of fragment_help carries this tag; any other view fails here before any cast.
    if (!"layout/fragment_help_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentHelpBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): toolbarHelp
        flag 1 (0x2L): view
        flag 2 (0x4L): all bindings invalidated
    flag mapping end*/
}
