/*
 * Shows one news article with a header image, bound content, a progress bar and an error view, and
 * a drag gesture finishes the activity. initView sets up the toolbar and listeners, then starts
 * the presenter and registers a network receiver, and onDestroyView undoes both. Errors are kept
 * in a DataErrorHandler bound to the error layout, and when connectivity returns after a
 * NO_CONNECTION error, the handler is cleared and the presenter retries.
 */
package com.zenvitro.skicentar.presenter.showArticle;

import android.base.library.ApplicationBaseConfig;
import android.base.library.data.helper.DataErrorHandler;
import android.base.library.data.helper.DataErrorType;
import android.base.library.data.utils.NetworkChangeReceiver;
import android.base.library.databinding.ViewErrorBinding;
import android.base.library.presentation.views.ActivityBase;
import android.base.library.presentation.views.FragmentBase;
import android.base.library.presentation.views.widgets.helper.ElasticDragDismissCallback;
import android.base.library.presentation.views.widgets.helper.SystemChromeFader;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.data.model.Article;
import com.zenvitro.skicentar.databinding.FragmentArticleBinding;

public class FragmentShowArticle extends FragmentBase<FragmentArticleBinding, ContractShowArticle.Presenter> implements ContractShowArticle.View {

    private DataErrorHandler mDataErrorHandler;
    private NetworkChangeReceiver mNetworkChangeReceiver = new NetworkChangeReceiver() {

        @Override
        public void onConnectionChanged(boolean isConnected) {
            // Only a NO_CONNECTION error triggers a retry, and clearing the type first keeps a
            // further connectivity event from firing another retry while this one is pending.
            if (isConnected && DataErrorType.NO_CONNECTION.equals(mDataErrorHandler.getDataErrorType())) {
                mDataErrorHandler.setDataErrorType(null);
                mPresenter.onTryAgain();
            }
        }
    };

    public FragmentShowArticle() {}

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initView(LayoutInflater inflater, FragmentArticleBinding binding, Bundle savedInstanceState) {

        setActionBar(mBinding.toolbar, true, true);
        getActionBar().setTitle(R.string.item_news);

        mBinding.elasticDragDismiss.addListener(new ElasticDragDismissCallback() {
            @Override
            public void onDragDismissed() {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        });

        // The host must be an ActivityBase for this cast to succeed.
        mBinding.elasticDragDismiss.addListener(new SystemChromeFader((ActivityBase) getActivity()));

        mBinding.imageNews.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener is removed at once so the postponed enter transition is started
                // only once, on the first pre-draw after the image view is laid out.
                mBinding.imageNews.getViewTreeObserver().removeOnPreDrawListener(this);
                ActivityCompat.startPostponedEnterTransition(getActivity());
                return true;
            }
        });

        // The included error layout has its own binding, which is fetched from its root view, and
        // the handler is given the presenter.
        ViewErrorBinding errorBinding = DataBindingUtil.getBinding(mBinding.getRoot().findViewById(R.id.view_error));
        mDataErrorHandler = new DataErrorHandler(mPresenter, null, null);
        errorBinding.setError(mDataErrorHandler);

        // The presenter is started only after mDataErrorHandler exists, because its request can
        // report back through showError, which writes to that handler.
        mPresenter.start();
        mNetworkChangeReceiver.register(getContext());
    }

    @Override
    public void onDestroyView() {
        // Cancelling pending requests here keeps callbacks from reaching a view whose binding is
        // being torn down.
        mNetworkChangeReceiver.unregister(getContext());
        mPresenter.stop();

        super.onDestroyView();
    }

    @Override
    public void showProgress(boolean show) {
        mBinding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showArticle(Article article) {
        // Glide's override takes width then height, so the first entry of the default size is used
        // as the width and the second as the height.
        int[] image = ApplicationBaseConfig.getDefaultImageSize();
        Glide.with(getContext())
                .load(article.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .priority(Priority.IMMEDIATE)
                .override(image[0], image[1])
                .dontAnimate()
                .into(mBinding.imageNews);

        mBinding.setArticle(article);
    }

    @Override
    public void showError(DataErrorType errorType, String message) {
        // PresenterShowArticle calls this with a null type and message after a successful load,
        // which stores null in the handler and replaces any earlier error it held.
        String errorMessage = DataErrorType.getErrorMessage(getResources(), errorType, message);
        mDataErrorHandler.setDataErrorType(errorType);
        mDataErrorHandler.setMessage(errorMessage);
    }
}
