/*
 * Binds one news item layout to an Article: an image, a title, a date and an intro text view, plus
 * two buttons that are found by id but take no data. setArticle, or a report that all of the
 * article's properties changed, sets dirty bit 1; invalidateAll sets bit 2. executeBindings takes
 * and clears the bits and, when either one is set, rewrites all four views at once. Instances come
 * from the static inflate and bind methods.
 */
package com.zenvitro.skicentar.databinding;

import android.base.library.presentation.GalleryBindingAdapter;
import android.base.library.presentation.views.widgets.DynamicImageView;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenvitro.skicentar.BR;
import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.data.model.Article;

public class ItemSkiInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two buttons carry ids rather than binding tags, so they are found through this table and
     * placed at indexes 5 and 6 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_ski_lifts, 5);
        sViewsWithIds.put(R.id.button_cameras, 6);
    }

    /**
     * Bit 1 means the article was replaced or all of its properties changed, and bit 2 means a
     * full invalidation; mask 3 in executeBindings tests for either.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final AppCompatButton buttonCameras;
    @NonNull
    public final AppCompatButton buttonSkiLifts;
    @NonNull
    public final DynamicImageView imageNews;
    @NonNull
    public final AppCompatTextView textDate;
    @NonNull
    public final AppCompatTextView textLid;
    @NonNull
    public final AppCompatTextView textTitle;
    @NonNull
    private final FrameLayout mboundView0;
    private Article mArticle;

    /**
     * Seven views are collected. Only the five tagged ones at indexes 0 to 4 have their tags
     * cleared; the buttons at 5 and 6 are left as found.
     */
    public ItemSkiInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.buttonCameras = (AppCompatButton) bindings[6];
        this.buttonSkiLifts = (AppCompatButton) bindings[5];
        this.imageNews = (DynamicImageView) bindings[1];
        this.imageNews.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textDate = (AppCompatTextView) bindings[3];
        this.textDate.setTag(null);
        this.textLid = (AppCompatTextView) bindings[4];
        this.textLid.setTag(null);
        this.textTitle = (AppCompatTextView) bindings[2];
        this.textTitle.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Replaces any pending bits with 2, so the first pass after construction fills every view even
     * when no article has been set.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only BR.article is accepted; any other id returns false and the value is ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case BR.article:
                this.setArticle((Article) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Observes the article in slot 0 so that its change reports reach onChangeArticle, then sets
     * bit 1 and requests a rebind.
     */
    public void setArticle(@Nullable Article article) {
        this.updateRegistration(0, article);
        this.mArticle = article;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.article);
        super.requestRebind();
    }

    @Nullable
    public Article getArticle() {
        return this.mArticle;
    }

    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeArticle((Article) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a BR._all report triggers a rebind. A report for a single property returns false, so
     * the views keep their old values until the article is set again or all of its properties are
     * reported changed.
     */
    private boolean onChangeArticle(@Nullable Article article, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Example: setArticle(null) leaves the flags at 1, so 1&3 is nonzero; no getter runs, the
     * three text views receive null text and loadImage receives a null URL.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock keeps any bits set during this pass for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String articleGetImgUrl = null;
        Article article = this.mArticle;
        String articleGetDate = null;
        String articleGetIntroText = null;
        String articleGetTitle = null;

        // The getters run only when a bit is set, and all four values are fetched together because
        // one bit covers every view.
        if ((dirtyFlags & 3L) != 0L) {
            if (article != null) {
                articleGetImgUrl = article.getImgUrl();
                articleGetDate = article.getDate();
                articleGetIntroText = article.getIntroText();
                articleGetTitle = article.getTitle();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            GalleryBindingAdapter.loadImage(this.imageNews, articleGetImgUrl);
            TextViewBindingAdapter.setText(this.textDate, articleGetDate);
            TextViewBindingAdapter.setText(this.textLid, articleGetIntroText);
            TextViewBindingAdapter.setText(this.textTitle, articleGetTitle);
        }
    }

    /**
     * Inflating with a parent goes through DataBindingUtil. The forms without a parent inflate a
     * detached view and pass it to bind.
     */
    @NonNull
    public static ItemSkiInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSkiInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (ItemSkiInfoBinding) DataBindingUtil.inflate(inflater, R.layout.item_ski_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSkiInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSkiInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_ski_info, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSkiInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException naming the tag it found when the view's tag is not this layout's
     * root marker.
     */
    @NonNull
    public static ItemSkiInfoBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        if (!"layout/item_ski_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemSkiInfoBinding(bindingComponent, view);
        }
    }
}
