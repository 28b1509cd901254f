package android.base.library.domain;

import android.base.library.data.IDataCallback;
import android.base.library.data.helper.DataErrorType;
import android.base.library.data.source.BaseExecutor;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Base interactor. Fills the output data {@link O} in a background thread
 * from the response {@link I} received through IDataCallback<I>.
 */
public abstract class BaseInteractor<I, O> implements IDataCallback<I> {
	protected BaseExecutor mExecutor;
	protected IDataCallback<O> mDataCallback;
	/**
	 * Fills not yet delivered, one for each response, so that each can be cancelled.
	 */
	private final ArrayList<FillResultTask> mFillResultTasks = new ArrayList<>();

	public BaseInteractor(IDataCallback<O> callbackListener) {
		mDataCallback = callbackListener;
		// getExecutor() runs inside this constructor, before any subclass field initializers, so
		// an override must not rely on subclass fields.
		mExecutor = getExecutor();
	}

	protected abstract BaseExecutor getExecutor();

	protected abstract O fillResults(I response);

	public void cancel(String tag) {
		if (mExecutor != null) {
			mExecutor.cancel(tag);
		}

		for (FillResultTask task : mFillResultTasks) {
			// Only the fill of the request with this tag is cancelled. cancel(true) may interrupt
			// fillResults; a cancelled task never calls onPostExecute, so no success reaches
			// mDataCallback.
			if (TextUtils.equals(task.tag, tag)) {
				task.cancel(true);
			}
		}
	}

	public void cancelAll() {
		if (mExecutor != null) {
			mExecutor.cancelAll();
		}

		for (FillResultTask task : mFillResultTasks) {
			task.cancel(true);
		}
	}

	@Override
	public void onSuccessDataResponse(@Nullable String tag, I response) {
		// fillResults runs off the main thread; the result is delivered on the main thread in
		// onPostExecute.
		FillResultTask task = new FillResultTask(tag);
		mFillResultTasks.add(task);
		task.execute(response);
	}

	@Override
	public void onError(@Nullable String tag, @NonNull DataErrorType errorType, @Nullable String message) {
		// Errors skip the background step and are passed straight through on the calling thread.
		mDataCallback.onError(tag, errorType, message);
	}

	private class FillResultTask extends AsyncTask<I, Void, O> {
		private String tag;

		FillResultTask(String tag) {
			this.tag = tag;
		}

		@SuppressWarnings({"ConstantConditions", "unchecked"})
		@Override
		protected final O doInBackground(I... objects) {
			// Only the first argument is read; execute is always given one response.
			return fillResults(objects[0]);
		}

		@Override
		protected void onPostExecute(O entity) {
			mFillResultTasks.remove(this);
			mDataCallback.onSuccessDataResponse(tag, entity);
		}

		@Override
		protected void onCancelled() {
			mFillResultTasks.remove(this);
		}
	}
}
