/*
 * Drives the remote executor with held calls that answer only when a test calls answer. Every
 * callback goes into mResults as tag colon data or tag colon error type, so each test checks
 * delivery, cancelling and error mapping by comparing the list's printed form. mExecutor creates
 * one HeldCall per request and appends it to mCalls, so call indexes follow the order of execute,
 * except when no call is made. The weather test instead uses the resort server started by AppTest
 * and checks the unwrapped fields and a store round trip.
 */
package com.zenvitro.skicentar;

import android.base.library.data.IDataCallback;
import android.base.library.data.helper.DataErrorType;
import android.base.library.data.helper.RequestValues;
import android.base.library.data.source.BaseExecutor;
import android.base.library.data.source.remote.BaseRemoteExecutor;
import android.base.library.domain.BaseInteractor;
import android.content.Context;
import android.net.ConnectivityManager;

import com.zenvitro.skicentar.data.executor.GetWeatherExecutor;
import com.zenvitro.skicentar.data.model.Weather;
import com.zenvitro.skicentar.data.source.local.StoreUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The data rules the screens rest on: the remote executor's tags, cancelling and errors, the
 * interactor's cancelling, and the weather's envelope and storage.
 */
public class DataRulesTest extends AppTest {

    /**
     * A call that answers when the test says so.
     */
    private static class HeldCall implements Call<String> {
        /**
         * Set by enqueue and used by answer to deliver a response later; it is null until the call
         * is enqueued.
         */
        Callback<String> callback;
        boolean canceled;

        @Override
        public void enqueue(Callback<String> callback) {
            this.callback = callback;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        /**
         * Only the enqueue path is exercised, so synchronous execution is refused.
         */
        @Override
        public Response<String> execute() throws IOException {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isExecuted() {
            return callback != null;
        }

        /**
         * A clone is a fresh, unenqueued call that is not added to mCalls, so it cannot be
         * answered through answer.
         */
        @Override
        public Call<String> clone() {
            return new HeldCall();
        }

        @Override
        public Request request() {
            return null;
        }
    }

    private final List<HeldCall> mCalls = new ArrayList<>();
    private final List<String> mResults = new ArrayList<>();

    private final IDataCallback<String> mCallback = new IDataCallback<String>() {
        @Override
        public void onError(String tag, DataErrorType errorType, String message) {
            mResults.add(tag + ":" + errorType);
        }

        @Override
        public void onSuccessDataResponse(String tag, String data) {
            mResults.add(tag + ":" + data);
        }
    };

    private final BaseRemoteExecutor<RequestValues, String> mExecutor = new BaseRemoteExecutor<RequestValues, String>(mCallback) {
        @Override
        protected Call<String> getApiRequest(RequestValues requestValues) {
            HeldCall call = new HeldCall();
            mCalls.add(call);
            return call;
        }
    };

    /**
     * Delivers a response to the call at the given index through its stored callback; the index
     * must refer to a call that was enqueued.
     */
    private void answer(int index, Response<String> response) {
        HeldCall call = mCalls.get(index);
        call.callback.onResponse(call, response);
    }

    private static Response<String> notFound() {
        return Response.error(404, ResponseBody.create(MediaType.parse("text/plain"), "not found"));
    }

    @Test
    public void remoteExecutorDeliversOnlyTheLatestCallWithItsTag() {
        mExecutor.execute(null, "first");
        mExecutor.execute(null, "second");
        // Starting the second call cancelled the first, even though the two tags differ.
        assertTrue(mCalls.get(0).isCanceled());

        // The cancelled first call still gets an answer here, and the result list shows it was
        // dropped: only second:new is recorded.
        answer(0, Response.success("old"));
        answer(1, Response.success("new"));
        assertEquals("[second:new]", mResults.toString());

        // A repeated tag replaces its older call, and an untagged call answers with no tag.
        mExecutor.execute(null, "again");
        mExecutor.execute(null, "again");
        assertTrue(mCalls.get(2).isCanceled());
        // The untagged call is index 4, because calls 2 and 3 were the two again calls, and call 3
        // is never answered.
        mExecutor.execute(null);
        answer(4, Response.success("plain"));
        assertEquals("[second:new, null:plain]", mResults.toString());
    }

    @Test
    public void remoteExecutorCancelsByTagAndAll() {
        mExecutor.execute(null, "tagged");
        // Cancelling a tag that has no call leaves the other calls alone.
        mExecutor.cancel("other");
        assertFalse(mCalls.get(0).isCanceled());
        mExecutor.cancel("tagged");
        assertTrue(mCalls.get(0).isCanceled());

        mExecutor.execute(null);
        mExecutor.cancelAll();
        assertTrue(mCalls.get(1).isCanceled());
        // An answer that arrives after cancelAll is swallowed, so mResults stays empty.
        answer(1, Response.success("late"));
        assertTrue(mResults.isEmpty());
    }

    @Test
    public void interactorCancelsTheFillsOfTheTagOrAll() throws Exception {
        BaseInteractor<String, String> interactor = new BaseInteractor<String, String>(mCallback) {
            @Override
            protected BaseExecutor getExecutor() {
                return null;
            }

            @Override
            protected String fillResults(String response) {
                // Upper-casing shows that a result went through fillResults, so d arrives as D.
                return response.toUpperCase();
            }
        };
        interactor.onSuccessDataResponse("one", "a");
        interactor.onSuccessDataResponse("two", "b");
        // Cancels the fills already started for one and two.
        interactor.cancelAll();
        interactor.onSuccessDataResponse("three", "c");
        interactor.onSuccessDataResponse("four", "d");
        // Cancelling three after four was queued must drop only the fill for three.
        interactor.cancel("three");
        // Waits for the first result, so a fill that completes later still reaches mResults before
        // the check.
        Screens.await(() -> !mResults.isEmpty());
        assertEquals("[four:D]", mResults.toString());
    }

    @Test
    public void remoteExecutorReportsEachErrorType() {
        mExecutor.execute(null, "missing");
        answer(0, notFound());
        mExecutor.execute(null, "down");
        // A transport failure such as a refused connection maps to SERVER_FAILED, while the 404
        // answer above maps to REQUEST_FAILED.
        mCalls.get(1).callback.onFailure(mCalls.get(1), new IOException("refused"));

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the executor reports NO_CONNECTION with a null tag and without
        // making a call, which the final size check of two confirms.
        shadowOf(manager).setActiveNetworkInfo(null);
        mExecutor.execute(null, "offline");

        assertEquals("[missing:REQUEST_FAILED, down:SERVER_FAILED, null:NO_CONNECTION]", mResults.toString());
        assertEquals(2, mCalls.size());
    }

    @Test
    public void weatherIsUnwrappedFromItsEnvelopeAndStoredAsItIs() throws Exception {
        final List<Weather> received = new ArrayList<>();
        new GetWeatherExecutor(new IDataCallback<Weather>() {
            @Override
            public void onError(String tag, DataErrorType errorType, String message) {
            }

            @Override
            public void onSuccessDataResponse(String tag, Weather data) {
                received.add(data);
            }
        }).execute(null);
        // GetWeatherExecutor talks to the server set up by AppTest, so the test waits for its
        // callback.
        Screens.await(() -> !received.isEmpty());
        Weather weather = received.get(0);
        assertEquals(16, weather.condition.code);
        assertEquals("-4", weather.condition.temp);
        assertEquals("km/h", weather.units.speed);
        assertEquals("15", weather.wind.speed);
        assertEquals("82", weather.atmosphere.humidity);
        assertEquals("4:05 pm", weather.astronomy.sunset);

        StoreUtil store = new StoreUtil(RuntimeEnvironment.getApplication());
        // A fixed timestamp shows that storing keeps the object as it is rather than stamping it
        // anew.
        weather.timeStamp = 1234L;
        store.storeLatestWeather(weather);
        Weather stored = store.loadLatestStoredWeather();
        assertNotNull(stored);
        assertEquals(1234L, stored.timeStamp);
        assertEquals("-4", stored.condition.temp);
        assertEquals("1012", stored.atmosphere.pressure);
    }
}
