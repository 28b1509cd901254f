/*
 * Connects the single-item detail screen to an Object model and a presenter. Each setter stores
 * its variable, sets a dirty bit and requests a rebind, and observed changes on the model set
 * narrower bits through onChangeObject. executeBindings takes a snapshot of the bits and clears
 * them, calls only the model getters whose bits are set, and writes the title, cover image,
 * subtitle, intro and HTML description into the views. The two click listeners are attached only
 * on a full rebind. Clicks pass through _internalCallbackOnClick, which reads the presenter when
 * the click happens, so a presenter set after binding still receives clicks.
 */
package com.zenvitro.skicentar.databinding;

import android.base.library.databinding.ViewErrorBinding;
import android.base.library.presentation.GalleryBindingAdapter;
import android.databinding.generated.callback.OnClickListener;

import com.zenvitro.skicentar.BR;

public class FragmentObjectBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // 15 slots; the include table sits at index 4, the LinearLayout, and its view_error include
    // fills slot 9.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(4, new String[] { "view_error" }, new int[] { 9 }, new int[] { com.zenvitro.skicentar.R.layout.view_error });
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.zenvitro.skicentar.R.id.appBarLayout, 10);
    sViewsWithIds.put(com.zenvitro.skicentar.R.id.pager_gallery, 11);
    sViewsWithIds.put(com.zenvitro.skicentar.R.id.toolbar, 12);
    sViewsWithIds.put(com.zenvitro.skicentar.R.id.mapView, 13);
    sViewsWithIds.put(com.zenvitro.skicentar.R.id.progressBarObject, 14);
  }
  /**
   * Bits: 0x1 object replaced, 0x2 viewError changed, 0x4 presenter set, 0x8 introText changed,
   * 0x10 description changed, 0x20 full invalidation; the initial -1 sets all of them.
   */
  private long mDirtyFlags = -1L;
  public final android.support.design.widget.AppBarLayout appBarLayout;
  public final android.support.design.widget.FloatingActionButton buttonContacts;
  public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
  public final android.widget.ImageView imageCover;
  public final android.widget.FrameLayout mapView;
  /**
   * The mboundView fields are views with no id, reachable only through their slots 0, 4, 6 and 7,
   * so they stay private.
   */
  private final android.support.design.widget.CoordinatorLayout mboundView0;
  private final android.widget.LinearLayout mboundView4;
  private final android.view.View mboundView6;
  private final android.support.v7.widget.AppCompatTextView mboundView7;
  public final android.support.v4.view.ViewPager pagerGallery;
  public final android.widget.ProgressBar progressBarObject;
  public final android.support.v7.widget.AppCompatTextView textIntro;
  public final android.support.v7.widget.AppCompatTextView textSubtitle;
  public final android.support.v7.widget.Toolbar toolbar;
  public final ViewErrorBinding viewError;
  // variables
  private com.zenvitro.skicentar.data.model.Object mObject;
  private com.zenvitro.skicentar.presenter.showObject.ContractObject.Presenter mPresenter;
  // listeners
  private final android.view.View.OnClickListener mCallback3;
  private final android.view.View.OnClickListener mCallback2;

  public FragmentObjectBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // Two observed local fields: id 0 is the Object model and id 1 is viewError, matching
    // onFieldChange.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[10];
    this.buttonContacts = (android.support.design.widget.FloatingActionButton) bindings[8];
    this.buttonContacts.setTag(null);
    this.collapsingToolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[1];
    this.collapsingToolbarLayout.setTag(null);
    this.imageCover = (android.widget.ImageView) bindings[2];
    this.imageCover.setTag(null);
    this.mapView = (android.widget.FrameLayout) bindings[13];
    this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (android.view.View) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.support.v7.widget.AppCompatTextView) bindings[7];
    this.mboundView7.setTag(null);
    this.pagerGallery = (android.support.v4.view.ViewPager) bindings[11];
    this.progressBarObject = (android.widget.ProgressBar) bindings[14];
    this.textIntro = (android.support.v7.widget.AppCompatTextView) bindings[5];
    this.textIntro.setTag(null);
    this.textSubtitle = (android.support.v7.widget.AppCompatTextView) bindings[3];
    this.textSubtitle.setTag(null);
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[12];
    this.viewError = (ViewErrorBinding) bindings[9];
    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 2);
    // mCallback3 carries id 2 for the contacts button and mCallback2 carries id 1 for mboundView6;
    // both are assigned before invalidateAll, so the first bind pass has them to attach.
    mCallback2 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x20 is set, yet every mask in executeBindings includes 0x20, so a full
        // invalidation rewrites every view and attaches the listeners.
        mDirtyFlags = 0x20L;
    }
    viewError.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (viewError.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for an id this layout does not declare, so the caller can tell the variable
    // was not applied.
    boolean variableSet = true;
    switch (variableId) {
        case BR.object :
            setObject((com.zenvitro.skicentar.data.model.Object) variable);
            break;
        case BR.presenter :
            setPresenter((com.zenvitro.skicentar.presenter.showObject.ContractObject.Presenter) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
  }

  public void setObject(com.zenvitro.skicentar.data.model.Object Object) {
    // Ties the new object to local field id 0, which onFieldChange routes to onChangeObject; the
    // field is set before the dirty bit so the next pass reads the new value.
    updateRegistration(0, Object);
    this.mObject = Object;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.object);
    super.requestRebind();
  }
  public com.zenvitro.skicentar.data.model.Object getObject() {
    return mObject;
  }
  public void setPresenter(com.zenvitro.skicentar.presenter.showObject.ContractObject.Presenter Presenter) {
    // The presenter is not registered for change events, and bit 0x4 appears in none of the masks
    // in executeBindings; it is only read when a click arrives.
    this.mPresenter = Presenter;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }
  public com.zenvitro.skicentar.presenter.showObject.ContractObject.Presenter getPresenter() {
    return mPresenter;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeObject((com.zenvitro.skicentar.data.model.Object) object, fieldId);
        case 1 :
            return onChangeViewError((ViewErrorBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeObject(com.zenvitro.skicentar.data.model.Object Object, int fieldId) {
    switch (fieldId) {
        // A whole-object change sets 0x1, which is part of every object mask, so all
        // object-derived views refresh.
        case BR._all: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A single property change sets only its own bit; e.g. introText gives 0x8, which matches
        // mask 0x29 but not 0x21 or 0x31, so only textIntro is rewritten.
        case BR.introText: {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        case BR.description: {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onChangeViewError(ViewErrorBinding ViewError, int fieldId) {
    switch (fieldId) {
        // Only a whole-binding change of the include sets 0x2; no mask in executeBindings tests
        // it, but it keeps hasPendingBindings true until the next pass.
        case BR._all: {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are read and cleared in one locked step, so changes made during the pass survive
    // for the next one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String objectImgUrl = null;
    java.lang.String objectSubtitle = null;
    java.lang.String objectIntroText = null;
    // The fields are copied to locals once, so a setter running during the pass cannot swap the
    // object between getter calls.
    com.zenvitro.skicentar.data.model.Object object = mObject;
    java.lang.String objectTitle = null;
    com.zenvitro.skicentar.presenter.showObject.ContractObject.Presenter presenter = mPresenter;
    java.lang.String objectDescription = null;

    // 0x39 is 0x20 | 0x10 | 0x08 | 0x01, so no getter runs unless the object was replaced,
    // introText or description changed, or everything was invalidated.
    if ((dirtyFlags & 0x39L) != 0) {
        if ((dirtyFlags & 0x21L) != 0) {
            // With a null object the strings stay null, and the writes below clear the title,
            // image, subtitle, intro and description.
            if (object != null) {
                // read object.imgUrl
                objectImgUrl = object.getImgUrl();
                // read object.subtitle
                objectSubtitle = object.getSubtitle();
                // read object.title
                objectTitle = object.getTitle();
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            if (object != null) {
                // read object.introText
                objectIntroText = object.getIntroText();
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            if (object != null) {
                // read object.description
                objectDescription = object.getDescription();
            }
        }
    }
    // Listeners are attached only on a full invalidation (0x20); replacing the object or presenter
    // does not reattach them.
    if ((dirtyFlags & 0x20L) != 0) {
        this.buttonContacts.setOnClickListener(mCallback3);
        this.mboundView6.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x21L) != 0) {
        this.collapsingToolbarLayout.setTitle(objectTitle);
        // Cover image loading is delegated to GalleryBindingAdapter with the URL read above.
        GalleryBindingAdapter.loadImage(this.imageCover, objectImgUrl);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.textSubtitle, objectSubtitle);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        // The description goes through showHtml instead of plain setText; a change to description
        // alone (0x10) reaches this line through mask 0x31.
        com.zenvitro.skicentar.presenter.AppBindingAdapter.showHtml(this.mboundView7, objectDescription);
    }
    if ((dirtyFlags & 0x29L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.textIntro, objectIntroText);
    }
    // The included error layout is bound last, after this layout's own views.
    viewError.executePendingBindings();
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // presenter
    com.zenvitro.skicentar.presenter.showObject.ContractObject.Presenter presenter = mPresenter;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;

    // The presenter is read when the click happens; if it is null, the click is dropped without
    // any call.
    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {
        // sourceId 1 comes from mboundView6 and calls onMapClick; sourceId 2 comes from
        // buttonContacts and calls onContactClick.
        switch(sourceId) {
            case 1: {
                presenter.onMapClick();
                break;
            }
            case 2: {
                presenter.onContactClick();
                break;
            }
        }
    }
  }

  public static FragmentObjectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentObjectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<FragmentObjectBinding>inflate(inflater, com.zenvitro.skicentar.R.layout.fragment_object, root, attachToRoot, bindingComponent);
  }
  public static FragmentObjectBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentObjectBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller attaches the returned root view.
    return bind(inflater.inflate(com.zenvitro.skicentar.R.layout.fragment_object, null, false), bindingComponent);
  }
  public static FragmentObjectBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentObjectBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Rejects a view whose tag does not name fragment_object, e.g. a view from fragment_objects
    // throws here.
    if (!"layout/fragment_object_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentObjectBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): object
      flag 1 (0x2L): viewError
      flag 2 (0x4L): presenter
      flag 3 (0x8L): object.introText
      flag 4 (0x10L): object.description
      flag 5 (0x20L): null
  flag mapping end*/
}
