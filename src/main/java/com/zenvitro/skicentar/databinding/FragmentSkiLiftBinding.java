/*
 * Binds one SkiLift object to a layout with a LinearLayout root, writing its ride time and its
 * length into two text views through formatted string resources, and exposes a map-type radio
 * group and its three buttons as public fields. The constructor maps the view tree into a
 * seven-slot array and marks everything dirty. setSkiLift stores the object, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears those flags under the
 * lock and writes the text. Static inflate and bind methods build an instance either from the
 * fragment_ski_lift layout or from an already inflated view whose tag must match.
 */
package com.zenvitro.skicentar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zenvitro.skicentar.BR;
import com.zenvitro.skicentar.R;

public class FragmentSkiLiftBinding extends android.databinding.ViewDataBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The radio group and buttons carry ids but no binding expressions, so each is listed with the
    // slot it takes in the bindings array; the constructor reads slots 3 to 6 back by these same
    // numbers.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.radio_group_map_type, 3);
    sViewsWithIds.put(R.id.radio_map, 4);
    sViewsWithIds.put(R.id.radio_satellite, 5);
    sViewsWithIds.put(R.id.radio_hybrid, 6);
  }

  @NonNull
  public final RadioButton radioHybrid;
  @NonNull
  public final RadioButton radioMap;
  @NonNull
  public final RadioGroup radioGroupMapType;
  @NonNull
  public final RadioButton radioSatellite;
  // views
  @NonNull
  private final LinearLayout mLayout;
  @NonNull
  private final android.support.v7.widget.AppCompatTextView mLengthText;
  @NonNull
  private final android.support.v7.widget.AppCompatTextView mTimeText;
  // variables
  @Nullable
  private com.zenvitro.skicentar.data.model.SkiLift mSkiLift;

  public FragmentSkiLiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Seven slots cover every mapped view: the root, two text views, the radio group and three
    // buttons.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.mLayout = (LinearLayout) bindings[0];
    // The tags on bound views are cleared once the views are mapped; only the root gets a tag
    // again, through setRootTag below.
    this.mLayout.setTag(null);
    this.mLengthText = (android.support.v7.widget.AppCompatTextView) bindings[1];
    this.mLengthText.setTag(null);
    this.mTimeText = (android.support.v7.widget.AppCompatTextView) bindings[2];
    this.mTimeText.setTag(null);
    this.radioGroupMapType = (RadioGroup) bindings[3];
    this.radioHybrid = (RadioButton) bindings[6];
    this.radioMap = (RadioButton) bindings[4];
    this.radioSatellite = (RadioButton) bindings[5];
    setRootTag(root);
    // This sets flag 0x2, so the first executeBindings writes the text even if no SkiLift is ever
    // set; with a null SkiLift both format arguments are 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Plain assignment replaces the all-ones initial value. Either bit passes the 0x3 mask in
      // executeBindings, so this forces a full update.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, whether from the setter or from invalidateAll, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.skiLift is accepted; any other id returns false and changes nothing. A value that is
    // not a SkiLift makes the cast throw ClassCastException.
    boolean variableSet = true;
    switch (variableId) {
      case BR.skiLift:
        setSkiLift((com.zenvitro.skicentar.data.model.SkiLift) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setSkiLift(@Nullable com.zenvitro.skicentar.data.model.SkiLift SkiLift) {
    // The object is stored before the flag is raised so that the rebind reads the new value. No
    // change registration is made, so later edits inside the same SkiLift reach the views only
    // after another setSkiLift or invalidateAll.
    this.mSkiLift = SkiLift;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.skiLift);
    super.requestRebind();
  }

  @Nullable
  public com.zenvitro.skicentar.data.model.SkiLift getSkiLift() {
    return mSkiLift;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // No observable fields are registered here, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags in one locked step means a setter that runs while bindings
    // execute marks the binding dirty again, so its update is not lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int skiLiftTimeOfRide = 0;
    java.lang.String timeOfRideStringSkiLift = null;
    // The field is read once into a local, so one pass uses a single SkiLift even if the setter
    // runs meanwhile.
    com.zenvitro.skicentar.data.model.SkiLift skiLift = mSkiLift;
    int skiLiftLength = 0;
    java.lang.String lengthStringSkiLift = null;

    // Both flags affect the same two views, so either one triggers the update. For example, after
    // setSkiLift the flags are 0x1, and 0x1 & 0x3 is nonzero.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null SkiLift leaves both numbers at 0, so the strings are still formatted rather than
        // left blank.
        if (skiLift != null) {
          // read skiLift.timeOfRide
          skiLiftTimeOfRide = skiLift.getTimeOfRide();
          // read skiLift.length
          skiLiftLength = skiLift.getLength();
        }


        // read @{resources.getString(R.string.time_of_ride_upp, skiLift.timeOfRide)}
        timeOfRideStringSkiLift = mTimeText.getResources().getString(R.string.time_of_ride_upp, skiLiftTimeOfRide);
        // read @{resources.getString(R.string.length_upp, skiLift.length)}
        lengthStringSkiLift = mLengthText.getResources().getString(R.string.length_upp, skiLiftLength);
    }
    // The views are written only after both strings are built.
    if ((dirtyFlags & 0x3L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.mLengthText, lengthStringSkiLift);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mTimeText, timeOfRideStringSkiLift);
    }
  }

  @NonNull
  public static FragmentSkiLiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSkiLiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil mapping fragment_ski_lift to this binding class.
    return (FragmentSkiLiftBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_ski_lift, root,
        attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSkiLiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSkiLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflating with a null parent and no attach goes through bind, so the root tag is checked
    // there.
    return bind(inflater.inflate(R.layout.fragment_ski_lift, null, false), bindingComponent);
  }

  @NonNull
  public static FragmentSkiLiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSkiLiftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root view must carry this exact tag. A view from another layout, or one whose tag was
    // changed, throws RuntimeException with the tag it found in the message.
    if (!"layout/fragment_ski_lift_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentSkiLiftBinding(bindingComponent, view);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): skiLift
      flag 1 (0x2L): null
    flag mapping end*/
}
