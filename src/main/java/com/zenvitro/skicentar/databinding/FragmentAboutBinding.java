/*
 * Binds the about screen's layout to a FragmentAbout and sends taps on the email row to that
 * fragment. A bind or inflate call first checks the root tag. The constructor then maps the views
 * into fields and calls invalidateAll, and the next executeBindings pass attaches the only click
 * listener. setView just stores the fragment, and the click callback reads it when a tap arrives,
 * so it can be set before or after inflation. Setters and executeBindings share mDirtyFlags, and
 * every access to it synchronizes on this.
 */
package com.zenvitro.skicentar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zenvitro.skicentar.BR;
import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.presenter.about.FragmentAbout;

public class FragmentAboutBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These views have no binding expression, so they are found by id: text_app_name goes to slot
    // 2 and text_version_name to slot 3 of the array that mapBindings builds.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_app_name, 2);
    sViewsWithIds.put(R.id.text_version_name, 3);
  }
  // views
  @NonNull
  public final LinearLayout buttonEmail;
  @NonNull
  private final ScrollView mboundView0;
  @NonNull
  public final AppCompatTextView textAppName;
  @NonNull
  public final AppCompatTextView textVersionName;
  // variables
  @Nullable
  private FragmentAbout mView;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  public FragmentAboutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills four slots: 0 is the root ScrollView, 1 is the email row, and 2 and 3 are
    // the two text views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentAboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable objects are registered, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        );
    this.buttonEmail = (LinearLayout) bindings[1];
    // Clears the marker tag that mapBindings used to find this view.
    this.buttonEmail.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.textAppName = (AppCompatTextView) bindings[2];
    this.textVersionName = (AppCompatTextView) bindings[3];
    // Links this binding to the root view so DataBindingUtil.getBinding(root) can return it.
    setRootTag(root);
    // listeners
    mCallback5 = new OnClickListener(this, 1);
    // Runs after mCallback5 is built, because the first executeBindings pass installs that
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Replaces every bit with 0x2, the invalidate-all flag, which is the only bit
            // executeBindings acts on.
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      switch (variableId) {
        case BR.view :
          setView((FragmentAbout) variable);
          variableSet= true;
          break;
        // Unknown ids leave the binding unchanged and return false, so a caller can tell the
        // variable does not belong to this layout.
        default:
          variableSet = false;
            break;
      }
    return variableSet;
  }

  public void setView(@Nullable FragmentAbout view) {
    this.mView = view;
    synchronized(this) {
        // Only marks the view variable; no branch in executeBindings tests 0x1, because the
        // fragment is read at tap time.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.view);
    // Schedules a pass instead of running it now; executePendingBindings forces it to run
    // immediately.
    super.requestRebind();
  }
    @Nullable
    public FragmentAbout getView() {
    return mView;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
        long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a setter racing with this pass sets its bit
      // again for the next pass and the change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        // localize variables for thread safety
        // view
        FragmentAbout view = mView;




        // Example: after construction dirtyFlags is 0x2, so the listener is attached; a later
        // setView gives 0x1, and 0x1 & 0x2 is 0, so nothing is attached again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonEmail.setOnClickListener(mCallback5);
        }
  }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        FragmentAbout view = mView;
        // view != null
        viewJavaLangObjectNull = (mView) != (null);
        // mView is checked when the tap happens, so a tap before setView, or after setView(null),
        // does nothing.
        if (viewJavaLangObjectNull) {


            view.onEmailClick();
        }
    }
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
    return (FragmentAboutBinding)DataBindingUtil.<FragmentAboutBinding>inflate(inflater, R.layout.fragment_about, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
    // Inflates without a parent, then goes through bind, which checks the tag.
    return bind(inflater.inflate(R.layout.fragment_about, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentAboutBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
    // The layout root carries this tag; any other view, including the root of a different layout,
    // is rejected before any field is cast.
    if (!"layout/fragment_about_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentAboutBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): all bindings invalidated
    flag mapping end*/
}
