// Stand-in for OkGo (com.lzy.okgo), the HTTP client library: entry point that makes GET/POST
// requests and keeps the okhttp client they are sent with (setOkHttpClient lets a test or the
// start route the app's hosts elsewhere).
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final Handler delivery = new Handler(Looper.getMainLooper());
    private OkHttpClient okHttpClient;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up: the client is made when first needed. */
    public OkGo init(Application app) {
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // This is a plain client with okhttp's default timeouts. OkGo instead builds its own
            // client, with 60-second timeouts, when it starts.
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    /** Handler of the main thread, where callbacks are delivered. */
    public Handler getDelivery() {
        return delivery;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
