/*
 * Binds the article screen's layout to an Article. The title and intro go into text views, the
 * news HTML goes into a WebView, and an included error view is kept in step as a child binding.
 * setArticle registers the article as observable slot 1, so later property changes come back
 * through onFieldChange, which turns each one into a bit in mDirtyFlags. executeBindings reads and
 * clears those bits, updates only the views whose bits are set, and then runs the error view's own
 * pass. invalidateAll and hasPendingBindings also reach into viewError, so parent and child stay
 * in step.
 */
package com.zenvitro.skicentar.databinding;

import android.base.library.databinding.ViewErrorBinding;
import android.base.library.presentation.views.widgets.DynamicImageView;
import android.base.library.presentation.views.widgets.ElasticDragDismissCoordinatorLayout;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zenvitro.skicentar.BR;
import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.data.model.Article;
import com.zenvitro.skicentar.presenter.AppBindingAdapter;

public class FragmentArticleBinding extends ViewDataBinding  {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ten slots in all; slot 1, the LinearLayout, includes view_error, and that include's binding
    // object is placed in slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, 
            new String[] {"view_error"},
            new int[] {5},
            new int[] {R.layout.view_error});
    // Views without expressions are found by id and fill slots 6 to 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 6);
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.image_news, 8);
    sViewsWithIds.put(R.id.progressBar, 9);
  }
  // views
  @NonNull
  public final AppBarLayout appBarLayout;
  @NonNull
  public final ElasticDragDismissCoordinatorLayout elasticDragDismiss;
  @NonNull
  public final DynamicImageView imageNews;
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final AppCompatTextView textIntro;
  @NonNull
  public final AppCompatTextView textTitle;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final ViewErrorBinding viewError;
  @NonNull
  public final WebView webViewArticle;
  // variables
  @Nullable
  private Article mArticle;

  public FragmentArticleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings builds the ten-slot array described by sIncludes and sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots: 0 for the included viewError and 1 for the article, matching the cases
    // in onFieldChange.
    super(bindingComponent, root, 2
        );
    this.appBarLayout = (AppBarLayout) bindings[6];
    this.elasticDragDismiss = (ElasticDragDismissCoordinatorLayout) bindings[0];
    this.elasticDragDismiss.setTag(null);
    this.imageNews = (DynamicImageView) bindings[8];
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.progressBar = (ProgressBar) bindings[9];
    this.textIntro = (AppCompatTextView) bindings[3];
    this.textIntro.setTag(null);
    this.textTitle = (AppCompatTextView) bindings[2];
    this.textTitle.setTag(null);
    this.toolbar = (Toolbar) bindings[7];
    // Slot 5 holds the child binding object for the include, not a plain View.
    this.viewError = (ViewErrorBinding) bindings[5];
    this.webViewArticle = (WebView) bindings[4];
    this.webViewArticle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x8 is the invalidate-all bit; besides refreshing the text, it is the only bit that
            // sets the WebView background in executeBindings.
            mDirtyFlags = 0x8L;
    }
      // The child binding is invalidated as well, so the included view is rebound in the same
      // pass.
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
    // A child pass that is still pending counts as pending for the whole screen.
    if (viewError.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      switch (variableId) {
        case BR.article :
          setArticle((Article) variable);
          variableSet= true;
          break;
        default:
          variableSet = false;
            break;
      }
    return variableSet;
  }

  public void setArticle(@Nullable Article article) {
    // Moves the observer in slot 1 from any earlier article to this one; with null, nothing is
    // observed.
    updateRegistration(1, article);
    this.mArticle = article;
    synchronized(this) {
        // 0x2 means the whole article changed, so the next pass refreshes the title, the intro and
        // the HTML.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.article);
    super.requestRebind();
  }
    @Nullable
    public Article getArticle() {
    return mArticle;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewError((ViewErrorBinding) object, fieldId);
        case 1 :
            // localFieldId follows the slot numbers given to the include and to
            // updateRegistration; any other id is ignored.
            return onChangeArticle((Article) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewError(ViewErrorBinding ViewError, int fieldId) {
    switch (fieldId) {
      case BR._all: {
                synchronized(this) {
                        // No branch in executeBindings tests 0x1; the child is brought up to date
                        // there by executePendingBindings, which runs on every pass.
                        mDirtyFlags |= 0x1L;
                }
                return true;
      }
    }
    return false;
  }
  private boolean onChangeArticle(Article Article, int fieldId) {
    switch (fieldId) {
      case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
      }
      // A newsText change sets only 0x4, so the next pass refreshes only the WebView.
      case BR.newsText: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
      }
    }
    // Any other property id returns false, so no rebind is requested for it.
    return false;
  }

  @Override
  protected void executeBindings() {
        long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a change that arrives during the pass keeps
      // its bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        // localize variables for thread safety
        // article.newsText
        String articleNewsText = null;
        // article != null
        boolean articleJavaLangObjectNull = false;
        // article.introText
        String articleIntro = null;
        // article
        Article article = mArticle;
        // article.title
        String articleTitle = null;
        // DynamicUtil.getColorFromResource(webViewArticle, R.color.background_light)
        int webViewArticleJavaLangImplDynamicUtilGetColorFromResourceWebViewArticleRColorBackground_light = 0;

        // 0xe is 0x2, 0x4 and 0x8 together: the HTML is read when the article is replaced, when
        // its newsText changes, or when everything is invalidated.
        if ((dirtyFlags & 0xeL) != 0) {

        // article != null
        articleJavaLangObjectNull = (article) != (null);
        if (articleJavaLangObjectNull) {


            articleNewsText = article.getNewsText();
        }
        }
        // 0xa (0x2 or 0x8) lies within 0xe, so the null check above has always run when this block
        // is reached. A newsText-only pass with flags 0x4 skips the title and intro, because 0x4 &
        // 0xa is 0.
        if ((dirtyFlags & 0xaL) != 0) {
        if (articleJavaLangObjectNull) {


            articleIntro = article.getIntroText();
            articleTitle = article.getTitle();
        }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // With a null article both strings stay null and are passed on as null.
            TextViewBindingAdapter.setText(this.textIntro, articleIntro);
            TextViewBindingAdapter.setText(this.textTitle, articleTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Also reached when there is no article, with articleNewsText still null.
            AppBindingAdapter.showHtml(this.webViewArticle, articleNewsText);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // read DynamicUtil.getColorFromResource(webViewArticle, R.color.background_light)
                webViewArticleJavaLangImplDynamicUtilGetColorFromResourceWebViewArticleRColorBackground_light = DynamicUtil.getColorFromResource(webViewArticle, R.color.background_light);
            // The color is resolved against the WebView's context only on a full invalidate,
            // because it does not depend on the article.
            AppBindingAdapter.changeBackground(this.webViewArticle, webViewArticleJavaLangImplDynamicUtilGetColorFromResourceWebViewArticleRColorBackground_light);
        }
        // Runs on every pass, whatever the flags, so the included error view is updated together
        // with this binding.
        viewError.executePendingBindings();
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewError
        flag 1 (0x2L): article
        flag 2 (0x4L): article.newsText
        flag 3 (0x8L): all bindings invalidated
    flag mapping end*/
  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout, handles attaching it to root, and returns this binding.
    return (FragmentArticleBinding)DataBindingUtil.<FragmentArticleBinding>inflate(inflater, R.layout.fragment_article, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
    // Inflates without a parent, then goes through bind, which checks the tag.
    return bind(inflater.inflate(R.layout.fragment_article, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentArticleBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
    // Only the root of fragment_article carries this tag; any other view fails here before any
    // cast.
    if (!"layout/fragment_article_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentArticleBinding(bindingComponent, view);
  }
}
