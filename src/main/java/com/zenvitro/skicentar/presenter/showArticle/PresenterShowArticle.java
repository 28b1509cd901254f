/*
 * Shows the passed-in article at once, then fetches its full text by id through GetArticleExecutor
 * and copies that text into the same Article object. Both success and error hide the progress bar,
 * and success also clears the error. onTryAgain refetches only while the article still has no news
 * text, so a retry after a successful load does nothing.
 */
package com.zenvitro.skicentar.presenter.showArticle;

import android.base.library.data.IDataCallback;
import android.base.library.data.helper.DataErrorType;
import android.base.library.data.helper.RequestValues;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zenvitro.skicentar.data.executor.GetArticleExecutor;
import com.zenvitro.skicentar.data.model.Article;

class PresenterShowArticle implements ContractShowArticle.Presenter, IDataCallback<Article> {

    private Article mArticle;
    private ContractShowArticle.View mView;
    private GetArticleExecutor mExecutor;

    PresenterShowArticle(@NonNull ContractShowArticle.View view, Article article) {
        mView = view;
        mArticle = article;
        mView.setPresenter(this);
        mExecutor = new GetArticleExecutor(this);
    }

    @Override
    public void start() {
        // The view gets the article from the intent immediately, before the text request returns.
        mView.showArticle(mArticle);
        mExecutor.execute(new RequestValues(String.valueOf(mArticle.getId())));
    }

    @Override
    public void onSuccessDataResponse(@Nullable String tag, Article response) {
        // Only the news text is taken from the response; every other field keeps the value the
        // article was passed in with.
        mArticle.setNewsText(response.getNewsText());
        mView.showProgress(false);
        mView.showError(null, null);
    }

    @Override
    public void onError(@Nullable String tag, @NonNull DataErrorType errorType, @Nullable String message) {
        mView.showProgress(false);
        mView.showError(errorType, message);
    }

    @Override
    public void stop() {
        mExecutor.cancelAll();
    }

    @Override
    public void onTryAgain() {
        if (TextUtils.isEmpty(mArticle.getNewsText())) {
            mView.showProgress(true);
            mExecutor.execute(new RequestValues(String.valueOf(mArticle.getId())));
        }
    }
}
