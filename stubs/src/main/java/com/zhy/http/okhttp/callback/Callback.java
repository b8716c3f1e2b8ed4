// Stand-in for the okhttputils library (com.zhy.http.okhttp) over okhttp3: own code written from
// the app's callers.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Receives the outcome of one request. onBefore runs on the thread that calls execute;
 * parseNetworkResponse on a background thread; onError / onResponse and then onAfter on the main
 * thread.
 */
public abstract class Callback<T> {

    /** A callback that ignores everything, used when execute is given none. */
    public static final Callback NONE = new Callback() {
        @Override
        public Object parseNetworkResponse(Response response, int id) {
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(Object response, int id) {
        }
    };

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    /** Download or upload progress, from 0 to 1, on the main thread. */
    public void inProgress(float progress, long total, int id) {
    }

    /** Whether the response counts as a success; by default any 2xx code. */
    public boolean validateResponse(Response response, int id) {
        return response.isSuccessful();
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
