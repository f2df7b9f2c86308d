// Stand-in for xUtils 2's HttpUtils: asynchronous HTTP through OkHttp (which follows the JVM's
// proxy settings), with the callback on the main thread. HTTP status >= 400 is a failure.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Sends each request through one shared OkHttp client and posts its outcome to the main thread.
 * Unlike xUtils 2, whose send returns a handler, send returns nothing here, so a request cannot be
 * cancelled, and any method but POST goes out as a GET with no body.
 */
public class HttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    static {
        CLIENT.setConnectTimeout(10, TimeUnit.SECONDS);
        CLIENT.setReadTimeout(30, TimeUnit.SECONDS);
        CLIENT.setWriteTimeout(30, TimeUnit.SECONDS);
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public void send(HttpRequest.HttpMethod method, String url, RequestCallBack<String> callBack) {
        send(method, url, new RequestParams(), callBack);
    }

    /** A GET sends no body. */
    public void send(HttpRequest.HttpMethod method, String url, RequestParams params,
            final RequestCallBack<String> callBack) {
        Request.Builder request = new Request.Builder().url(url);
        if (method == HttpRequest.HttpMethod.POST) {
            request.post(params.toRequestBody());
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                deliver(callBack, null, new HttpException(e), e.getMessage());
            }

            @Override
            public void onResponse(Response response) {
                try {
                    String body = response.body().string();
                    if (response.code() >= 400) {
                        deliver(callBack, null, new HttpException("HTTP " + response.code()), body);
                    } else {
                        deliver(callBack, body, null, null);
                    }
                } catch (IOException e) {
                    deliver(callBack, null, new HttpException(e), e.getMessage());
                }
            }
        });
    }

    private void deliver(final RequestCallBack<String> callBack, final String result,
            final HttpException error, final String msg) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callBack.onSuccess(new ResponseInfo<>(result));
                } else {
                    callBack.onFailure(error, msg);
                }
            }
        });
    }
}
