// Stand-in for AndBase's AbHttpUtil: multipart/form-data POSTs through OkHttp (which follows the
// JVM's proxy settings) on its worker threads, with the listener called on the main thread.
package com.ab.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.ConnectionPool;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * One lazily created, lock-guarded instance owns an OkHttp client with its own pool of up to five
 * idle connections, each kept five minutes, and no retry; finish passes every outcome to the
 * main-thread handler.
 */
public class AbHttpUtil {

    private static AbHttpUtil sInstance;

    private final OkHttpClient mClient = new OkHttpClient();
    private final ConnectionPool mConnectionPool = new ConnectionPool(5, TimeUnit.MINUTES.toMillis(5));
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private AbHttpUtil() {
        mClient.setConnectionPool(mConnectionPool);
        mClient.setConnectTimeout(10, TimeUnit.SECONDS);
        mClient.setReadTimeout(30, TimeUnit.SECONDS);
        mClient.setWriteTimeout(30, TimeUnit.SECONDS);
        mClient.setRetryOnConnectionFailure(false);
    }

    public static synchronized AbHttpUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AbHttpUtil();
        }
        return sInstance;
    }

    /** Call on the main thread: onStart() runs at once. HTTP status >= 400 is a failure. */
    public void post(String url, AbRequestParams params, final AbStringHttpResponseListener listener) {
        listener.onStart();
        Request request = new Request.Builder().url(url).post(params.toMultipartBody()).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                finish(listener, 0, null, e);
            }

            @Override
            public void onResponse(Response response) {
                int code = response.code();
                try {
                    String body = response.body().string();
                    finish(listener, code, body, code >= 400 ? new IOException("HTTP " + code) : null);
                } catch (IOException e) {
                    finish(listener, code, null, e);
                }
            }
        });
    }

    private void finish(final AbStringHttpResponseListener listener, final int statusCode,
            final String content, final Throwable error) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onSuccess(statusCode, content);
                } else {
                    listener.onFailure(statusCode, content, error);
                }
                listener.onFinish();
            }
        });
    }

    /** Closes the idle connections. */
    public void shutdownHttpClient() {
        mConnectionPool.evictAll();
    }
}
