/*
 * Binds one Camera object to a FrameLayout item, putting its title in a text view and loading its
 * url into a DynamicImageView through GalleryBindingAdapter.loadImageNoCache. setCamera stores the
 * camera, raises dirty bit 0x1 and requests a rebind. executeBindings takes and clears the flags
 * under the lock, then pushes the title and url to the views. Static inflate and bind methods
 * create the binding from the item_camera layout, or from a view whose tag must match that layout.
 */
package com.zenvitro.skicentar.databinding;

import android.base.library.presentation.GalleryBindingAdapter;
import android.base.library.presentation.views.widgets.DynamicImageView;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvitro.skicentar.BR;
import com.zenvitro.skicentar.R;

public class ItemCameraBinding extends android.databinding.ViewDataBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // No views are mapped by id alone; all three views are reached through the bindings array.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  public final DynamicImageView imageCamera;
  @NonNull
  private final android.widget.FrameLayout mLayout;
  @NonNull
  private final android.support.v7.widget.AppCompatTextView mTitleText;
  // variables
  @Nullable
  private com.zenvitro.skicentar.data.model.Camera mCamera;

  public ItemCameraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Three slots: the root at 0, the image at 1 and the title at 2.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.imageCamera = (DynamicImageView) bindings[1];
    this.imageCamera.setTag(null);
    this.mLayout = (android.widget.FrameLayout) bindings[0];
    this.mLayout.setTag(null);
    this.mTitleText = (android.support.v7.widget.AppCompatTextView) bindings[2];
    this.mTitleText.setTag(null);
    setRootTag(root);
    // Starting with flag 0x2 makes the first pass run, so a binding without a camera still pushes
    // null title and url to its views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.camera is handled; other ids return false. A value of the wrong type throws
    // ClassCastException in the cast.
    boolean variableSet = true;
    switch (variableId) {
      case BR.camera:
        setCamera((com.zenvitro.skicentar.data.model.Camera) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setCamera(@Nullable com.zenvitro.skicentar.data.model.Camera Camera) {
    // No change registration is made, so edits inside the same Camera object are not shown until
    // setCamera or invalidateAll is called again.
    this.mCamera = Camera;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.camera);
    super.requestRebind();
  }

  @Nullable
  public com.zenvitro.skicentar.data.model.Camera getCamera() {
    return mCamera;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // There are no observed fields, so this always reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags inside the lock keeps a concurrent setCamera from being lost, because
      // it sets its bit again after this point.
      mDirtyFlags = 0;
    }
    java.lang.String cameraTitle = null;
    java.lang.String cameraUrl = null;
    com.zenvitro.skicentar.data.model.Camera camera = mCamera;

    // The mask 0x3 fires on either the camera bit or the full-invalidate bit.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null camera, both title and url stay null and are still passed to the views
        // below.
        if (camera != null) {
          // read camera.title
          cameraTitle = camera.getTitle();
          // read camera.url
          cameraUrl = camera.getUrl();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The image is reloaded on every pass that touches the camera, including one where the url
      // is unchanged.
      GalleryBindingAdapter.loadImageNoCache(this.imageCamera, cameraUrl);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, cameraTitle);
    }
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ItemCameraBinding) DataBindingUtil.inflate(inflater, R.layout.item_camera, root, attachToRoot,
        bindingComponent);
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Goes through bind, so a view inflated from this layout must still pass the tag check.
    return bind(inflater.inflate(R.layout.item_camera, null, false), bindingComponent);
  }

  @NonNull
  public static ItemCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCameraBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view whose tag is not the item_camera layout tag, throwing RuntimeException with
    // the tag it found.
    if (!"layout/item_camera_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemCameraBinding(bindingComponent, view);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): camera
      flag 1 (0x2L): null
    flag mapping end*/
}
