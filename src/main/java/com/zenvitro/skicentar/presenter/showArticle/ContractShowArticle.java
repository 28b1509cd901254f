/*
 * Defines the article screen's view and presenter. The view shows the article, a progress bar and
 * errors, and the presenter adds stop so that pending requests can be cancelled when the view is
 * torn down.
 */
package com.zenvitro.skicentar.presenter.showArticle;

import android.base.library.data.helper.DataErrorType;
import android.base.library.presentation.IPresenterBase;
import android.base.library.presentation.IPresenterError;
import android.base.library.presentation.IViewBase;

import com.zenvitro.skicentar.data.model.Article;

interface ContractShowArticle {

    interface View extends IViewBase<Presenter> {

        void showProgress(boolean show);

        void showArticle(Article article);

        void showError(DataErrorType errorType, String message);
    }

    interface Presenter extends IPresenterBase, IPresenterError {

        void stop();
    }
}
