/*
 * Binds one Contact object to a LinearLayout item: its title and value go to two text views, and
 * its integer type is passed to AppBindingAdapter.showContactIcon for the icon view. setContact
 * stores the contact, raises dirty bit 0x1 and requests a rebind. executeBindings reads and clears
 * the flags under the lock, extracts the three values and applies them in one step. Static inflate
 * and bind methods create the binding from the item_contact layout, or from a view that carries
 * its tag.
 */
package com.zenvitro.skicentar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvitro.skicentar.BR;
import com.zenvitro.skicentar.R;

public class ItemContactBinding extends android.databinding.ViewDataBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // All views here are reached through the bindings array, so no id-to-slot table is needed.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mLayout;
  @NonNull
  private final android.widget.ImageView mIconView;
  @NonNull
  private final android.support.v7.widget.AppCompatTextView mValueText;
  @NonNull
  private final android.support.v7.widget.AppCompatTextView mTitleText;
  // variables
  @Nullable
  private com.zenvitro.skicentar.data.model.Contact mContact;

  public ItemContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Four slots: the root at 0, the icon at 1, the value text at 2 and the title text at 3.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.mLayout = (android.widget.LinearLayout) bindings[0];
    this.mLayout.setTag(null);
    this.mIconView = (android.widget.ImageView) bindings[1];
    this.mIconView.setTag(null);
    this.mValueText = (android.support.v7.widget.AppCompatTextView) bindings[2];
    this.mValueText.setTag(null);
    this.mTitleText = (android.support.v7.widget.AppCompatTextView) bindings[3];
    this.mTitleText.setTag(null);
    setRootTag(root);
    // The initial flag 0x2 makes the first pass run even before a contact is set, which sends type
    // 0 and null strings to the views.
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
    // Only BR.contact is handled; any other id returns false. A value of the wrong type throws
    // ClassCastException.
    boolean variableSet = true;
    switch (variableId) {
      case BR.contact:
        setContact((com.zenvitro.skicentar.data.model.Contact) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setContact(@Nullable com.zenvitro.skicentar.data.model.Contact Contact) {
    // Nothing subscribes to the contact itself, so changes inside the same object do not update
    // the views until setContact or invalidateAll is called again.
    this.mContact = Contact;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.contact);
    super.requestRebind();
  }

  @Nullable
  public com.zenvitro.skicentar.data.model.Contact getContact() {
    return mContact;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // No observed fields exist here, so field changes never cause a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and zeroed together under the lock; a setter running afterwards sets
      // its bit again, so another pass follows.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0 is the type passed to showContactIcon when the contact is null.
    int contactType = 0;
    java.lang.String contactValue = null;
    com.zenvitro.skicentar.data.model.Contact contact = mContact;
    java.lang.String contactTitle = null;

    // Either the contact bit 0x1 or the invalidate bit 0x2 triggers the read. For example,
    // invalidateAll leaves 0x2, and 0x2 & 0x3 is nonzero.
    if ((dirtyFlags & 0x3L) != 0) {



        if (contact != null) {
          // read contact.title
          contactTitle = contact.getTitle();
          // read contact.type
          contactType = contact.getType();
          // read contact.value
          contactValue = contact.getValue();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The icon choice depends only on the integer type. Mapping type values to icons happens
      // inside showContactIcon.
      com.zenvitro.skicentar.presenter.AppBindingAdapter.showContactIcon(this.mIconView, contactType);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mValueText, contactValue);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, contactTitle);
    }
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ItemContactBinding) DataBindingUtil.inflate(inflater, R.layout.item_contact, root, attachToRoot,
        bindingComponent);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The inflated view goes through bind, so the item_contact tag is still checked.
    return bind(inflater.inflate(R.layout.item_contact, null, false), bindingComponent);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view without the item_contact layout tag throws RuntimeException naming the tag it found.
    if (!"layout/item_contact_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemContactBinding(bindingComponent, view);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): contact
      flag 1 (0x2L): null
    flag mapping end*/
}
