/*
 * Observable state behind an error view. The type and message are bindable, so each setter
 * notifies its own property and bound views refresh. tryAgain sends a retry to the presenter given
 * at construction.
 */
package android.base.library.data.helper;

import android.base.library.BR;
import android.base.library.presentation.IPresenterError;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * State of the error view: the error type decides what it shows, and its button retries through
 * the presenter.
 */
public class DataErrorHandler extends BaseObservable {
    /**
     * Fixed at construction and used only by tryAgain, so a null presenter makes tryAgain throw.
     */
    private IPresenterError mPresenter;
    private DataErrorType mDataErrorType;
    private String mMessage;

    public DataErrorHandler(IPresenterError presenter, DataErrorType dataErrorType, String message) {
        mPresenter = presenter;
        mDataErrorType = dataErrorType;
        mMessage = message;
    }

    @Bindable
    public DataErrorType getDataErrorType() {
        return mDataErrorType;
    }

    public void setDataErrorType(DataErrorType dataErrorType) {
        mDataErrorType = dataErrorType;
        notifyPropertyChanged(BR.dataErrorType);
    }

    @Bindable
    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
        notifyPropertyChanged(BR.message);
    }

    public void tryAgain() {
        mPresenter.onTryAgain();
    }
}
