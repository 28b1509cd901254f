/*
 * Binds the map screen's layout to a ContractGmap.Presenter and sends taps on its image button to
 * the presenter's onFilterSelected. The search field, map container, progress bar and map-type
 * radio buttons are only looked up by id and exposed as fields; this class sets nothing on them.
 * The click callback reads the presenter when the tap happens. As a result, setPresenter only
 * marks a dirty bit and never changes a view during executeBindings. The single listener is
 * attached on the first pass after invalidateAll.
 */
package com.zenvitro.skicentar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zenvitro.skicentar.BR;
import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.presenter.maps.gmap.ContractGmap;

public class FragmentGmapBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 2 to 8 are filled by id: the search field, the center frame, the progress bar, the
    // radio group and its three buttons (map 6, satellite 7, hybrid 8).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.editTextSearch, 2);
    sViewsWithIds.put(R.id.viewCenter, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
    sViewsWithIds.put(R.id.radio_group_map_type, 5);
    sViewsWithIds.put(R.id.radio_map, 6);
    sViewsWithIds.put(R.id.radio_satellite, 7);
    sViewsWithIds.put(R.id.radio_hybrid, 8);
  }
  // views
  @NonNull
  public final AppCompatEditText editTextSearch;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageButton mboundView1;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final RadioGroup radioGroupMapType;
  @NonNull
  public final RadioButton radioHybrid;
  @NonNull
  public final RadioButton radioMap;
  @NonNull
  public final RadioButton radioSatellite;
  @NonNull
  public final FrameLayout viewCenter;
  // variables
  @Nullable
  private ContractGmap.Presenter mPresenter;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback6;

  public FragmentGmapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: 0 is the root, 1 is the filter button, and 2 to 8 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentGmapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observables are registered, so onFieldChange has nothing to react to and returns false.
    super(bindingComponent, root, 0
        );
    this.editTextSearch = (AppCompatEditText) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageButton) bindings[1];
    // Clears the marker tag that mapBindings used to find the button.
    this.mboundView1.setTag(null);
    this.progressBar = (ProgressBar) bindings[4];
    this.radioGroupMapType = (RadioGroup) bindings[5];
    this.radioHybrid = (RadioButton) bindings[8];
    this.radioMap = (RadioButton) bindings[6];
    this.radioSatellite = (RadioButton) bindings[7];
    this.viewCenter = (FrameLayout) bindings[3];
    setRootTag(root);
    // listeners
    mCallback6 = new OnClickListener(this, 1);
    // Runs after mCallback6 exists, so the first pass can attach it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Sets only 0x2, the invalidate-all bit, which is the bit that makes executeBindings
            // attach the listener.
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
        case BR.presenter :
          setPresenter((ContractGmap.Presenter) variable);
          variableSet= true;
          break;
        default:
          // Ids other than BR.presenter return false and leave the binding unchanged.
          variableSet = false;
            break;
      }
    return variableSet;
  }

  public void setPresenter(@Nullable ContractGmap.Presenter presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
        // Bit 0x1 is recorded, but no branch in executeBindings tests it; the new presenter takes
        // effect at the next tap.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    // Schedules a pass instead of running it now.
    super.requestRebind();
  }
    @Nullable
    public ContractGmap.Presenter getPresenter() {
    return mPresenter;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // presenter
        ContractGmap.Presenter presenter = mPresenter;




        // Example: the first pass sees 0x2 and sets the listener; setPresenter alone gives 0x1,
        // 0x1 & 0x2 is 0, and the existing listener stays.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback6);
        }
  }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        ContractGmap.Presenter presenter = mPresenter;
        // presenter != null
        presenterJavaLangObjectNull = (mPresenter) != (null);
        // A tap while no presenter is set does nothing.
        if (presenterJavaLangObjectNull) {


            presenter.onFilterSelected();
        }
    }
  @NonNull
  public static FragmentGmapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentGmapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates fragment_gmap, handles attaching it to root, and returns this
    // binding.
    return (FragmentGmapBinding)DataBindingUtil.<FragmentGmapBinding>inflate(inflater, R.layout.fragment_gmap, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentGmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentGmapBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
    // Inflates without a parent, then goes through bind, which checks the tag.
    return bind(inflater.inflate(R.layout.fragment_gmap, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentGmapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentGmapBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
    // Only the root of fragment_gmap carries this tag; any other view fails here before any cast.
    if (!"layout/fragment_gmap_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentGmapBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): all bindings invalidated
    flag mapping end*/
}
