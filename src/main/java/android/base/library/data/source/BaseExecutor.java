/*
 * Base for executors that run a request described by Q and report results of type T to the
 * callback given at construction. Tagged calls let a caller cancel one request by its tag.
 */
package android.base.library.data.source;

import android.base.library.data.IDataCallback;
import android.base.library.data.helper.RequestValues;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class BaseExecutor<Q extends RequestValues, T> {

    protected IDataCallback<T> mCallback;

    public BaseExecutor(IDataCallback<T> mCallback) {
        this.mCallback = mCallback;
    }

    public abstract void execute(@Nullable Q requestValues);
    public abstract void execute(@Nullable Q requestValues, @NonNull String tag);
    public abstract void cancel(@NonNull String tag);
    public abstract void cancelAll();
}
