// Stand-in for OkGo (com.lzy.okgo, not served): the members the app calls, running each request on
// OkHttp 3 and delivering the callbacks on the main looper.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * Entry point: OkGo.get/post start a request; execute(callback) sends it.
 */
public class OkGo {

    private static OkHttpClient client;
    private static Handler handler;

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** The shared OkHttp client. */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            // A plain OkHttpClient with OkHttp's default timeouts, whereas OkGo's own default
            // client sets 60-second timeouts.
            client = new OkHttpClient();
        }
        return client;
    }

    /** Runs the task on the main looper. */
    public static synchronized void runOnUiThread(Runnable task) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(task);
    }
}
