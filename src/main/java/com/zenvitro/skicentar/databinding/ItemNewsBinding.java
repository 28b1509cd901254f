/*
 * Binds one Article to a FrameLayout item with an image, a title, an intro and a date. Unlike the
 * plain setter bindings, it subscribes to the article under local field 0, so a whole-object
 * change notification from the article marks the binding dirty and triggers a rebind. setArticle
 * and onChangeArticle both set dirty bit 0x1. executeBindings takes and clears the flags under the
 * lock, reads the four getters and pushes them to the views, loading the image with
 * GalleryBindingAdapter.loadImage. Static inflate and bind methods create the binding from the
 * item_news layout or from a view carrying its tag.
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

public class ItemNewsBinding extends android.databinding.ViewDataBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  // views
  @NonNull
  public final DynamicImageView imageNews;
  @NonNull
  private final android.widget.FrameLayout mLayout;
  @NonNull
  private final android.support.v7.widget.AppCompatTextView mTitleText;
  @NonNull
  private final android.support.v7.widget.AppCompatTextView mIntroText;
  @NonNull
  private final android.support.v7.widget.AppCompatTextView mDateText;
  // variables
  @Nullable
  private com.zenvitro.skicentar.data.model.Article mArticle;

  public ItemNewsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The last argument reserves one observed local field, which is id 0, used for the article.
    super(bindingComponent, root, 1);
    // Five slots: the root at 0, the image at 1, then the title, intro and date texts at 2, 3 and
    // 4.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.imageNews = (DynamicImageView) bindings[1];
    this.imageNews.setTag(null);
    this.mLayout = (android.widget.FrameLayout) bindings[0];
    this.mLayout.setTag(null);
    this.mTitleText = (android.support.v7.widget.AppCompatTextView) bindings[2];
    this.mTitleText.setTag(null);
    this.mIntroText = (android.support.v7.widget.AppCompatTextView) bindings[3];
    this.mIntroText.setTag(null);
    this.mDateText = (android.support.v7.widget.AppCompatTextView) bindings[4];
    this.mDateText.setTag(null);
    setRootTag(root);
    // The initial flag 0x2 forces the first pass, so with no article set the image gets a null url
    // and all three texts are null.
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
    // Only BR.article is handled; other ids return false. A value that is not an Article throws
    // ClassCastException.
    boolean variableSet = true;
    switch (variableId) {
      case BR.article:
        setArticle((com.zenvitro.skicentar.data.model.Article) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setArticle(@Nullable com.zenvitro.skicentar.data.model.Article Article) {
    // Registration comes before the field is stored, so listening moves to the new article under
    // field id 0 and its notifications reach onFieldChange. Passing null leaves nothing to listen
    // to.
    updateRegistration(0, Article);
    this.mArticle = Article;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.article);
    super.requestRebind();
  }

  @Nullable
  public com.zenvitro.skicentar.data.model.Article getArticle() {
    return mArticle;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Local field 0 is the only registered field; any other id returns false and no rebind
    // follows.
    switch (localFieldId) {
      case 0:
        return onChangeArticle((com.zenvitro.skicentar.data.model.Article) object, fieldId);
    }
    return false;
  }

  private boolean onChangeArticle(com.zenvitro.skicentar.data.model.Article Article, int fieldId) {
    switch (fieldId) {
      // Only the all-properties notification marks the article dirty and returns true. A
      // notification for any single property id falls through and returns false, so it does not
      // refresh the views.
      case BR._all: {
        synchronized (this) {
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
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags inside the lock means a change notification arriving after this point
      // sets bit 0x1 again and causes another pass, instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String articleImgUrl = null;
    com.zenvitro.skicentar.data.model.Article article = mArticle;
    java.lang.String articleDate = null;
    java.lang.String articleIntroText = null;
    java.lang.String articleTitle = null;

    // Either the article bit or the invalidate bit triggers the read. For example, after one _all
    // notification the flags are 0x1, and 0x1 & 0x3 is nonzero.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null article, all four values stay null and are still applied below.
        if (article != null) {
          // read article.imgUrl
          articleImgUrl = article.getImgUrl();
          // read article.date
          articleDate = article.getDate();
          // read article.introText
          articleIntroText = article.getIntroText();
          // read article.title
          articleTitle = article.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The image is requested again on every pass, even when only the text changed.
      GalleryBindingAdapter.loadImage(this.imageNews, articleImgUrl);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, articleTitle);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mIntroText, articleIntroText);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mDateText, articleDate);
    }
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ItemNewsBinding) DataBindingUtil.inflate(inflater, R.layout.item_news, root, attachToRoot,
        bindingComponent);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is inflated with no parent and then passed to bind, which checks its tag.
    return bind(inflater.inflate(R.layout.item_news, null, false), bindingComponent);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view without the item_news layout tag throws RuntimeException naming the tag it found.
    if (!"layout/item_news_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemNewsBinding(bindingComponent, view);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): article
      flag 1 (0x2L): null
    flag mapping end*/
}
