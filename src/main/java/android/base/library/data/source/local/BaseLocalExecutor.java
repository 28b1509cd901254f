/*
 * Base for local executors. The untagged execute stays abstract for subclasses, while the tagged
 * execute, cancel and cancelAll have empty bodies here and do nothing unless a subclass overrides
 * them.
 */
package android.base.library.data.source.local;

import android.base.library.data.IDataCallback;
import android.base.library.data.helper.RequestValues;
import android.base.library.data.source.BaseExecutor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class BaseLocalExecutor<Q extends RequestValues, T> extends BaseExecutor<Q, T> {

    public BaseLocalExecutor(IDataCallback<T> mCallback) {
        super(mCallback);
    }

    @Override
    public void execute(@Nullable Q requestValues, @NonNull String tag) {

    }

    @Override
    public void cancel(@NonNull String tag) {

    }

    @Override
    public void cancelAll() {

    }
}
