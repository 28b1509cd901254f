/*
 * Receives the outcome of a data request, either an error type with an optional message or the
 * loaded data, each with the request's tag.
 */
package android.base.library.data;

import android.base.library.data.helper.DataErrorType;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface IDataCallback<T> {

    void onError(@Nullable String tag, @NonNull DataErrorType errorType, @Nullable String message);

    void onSuccessDataResponse(@Nullable String tag, T data);
}
