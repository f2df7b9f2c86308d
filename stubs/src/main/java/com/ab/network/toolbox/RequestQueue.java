// Stand-in for RequestQueue of AndBase's Volley copy: runs requests over HTTP
// (java.net.HttpURLConnection, so the JVM's proxy settings apply) on a small pool of worker
// threads, serves and fills the shared in-memory Cache, and delivers on the main thread.
package com.ab.network.toolbox;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class RequestQueue {

    public interface RequestFilter {
        boolean apply(Request<?> request);
    }

    private static final int TIMEOUT_MS = 10000;
    private static final String[] METHOD_NAMES = {"GET", "POST", "PUT", "DELETE"};

    private static final ExecutorService WORKERS = Executors.newFixedThreadPool(4, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "Volley");
            t.setDaemon(true);
            return t;
        }
    });

    private final Cache mCache;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /** Requests added and not yet delivered. */
    private final Set<Request<?>> mCurrentRequests = new HashSet<>();

    RequestQueue(Cache cache) {
        mCache = cache;
    }

    /**
     * Requests start running on a worker as soon as they are added; this stub has no start(),
     * unlike Volley, where a queue processes nothing until start() is called.
     */
    public <T> Request<T> add(final Request<T> request) {
        synchronized (mCurrentRequests) {
            mCurrentRequests.add(request);
        }
        WORKERS.execute(new Runnable() {
            @Override
            public void run() {
                perform(request);
            }
        });
        return request;
    }

    /** Cancels the requests not yet delivered that the filter picks. */
    public void cancelAll(RequestFilter filter) {
        synchronized (mCurrentRequests) {
            for (Request<?> request : mCurrentRequests) {
                if (filter.apply(request)) {
                    request.cancel();
                }
            }
        }
    }

    /** Stops the queue: the requests not yet delivered are dropped (the worker pool is shared). */
    public void stop() {
        // Unlike Volley, whose stop() only quits its dispatcher threads, this stub's stop cancels
        // every request not yet delivered, so none of them reaches its listeners.
        cancelAll(new RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
    }

    private <T> void perform(Request<T> request) {
        String cacheKey = request.getCacheKey();
        if (request.shouldCache()) {
            Cache.Entry entry = mCache.get(cacheKey);
            if (entry != null) {
                deliver(request, parse(request, new NetworkResponse(200, entry.data, entry.responseHeaders)), true);
                return;
            }
        }
        Response<T> response;
        try {
            NetworkResponse networkResponse = execute(request);
            if (networkResponse.statusCode >= 400) {
                response = Response.error(new VolleyError(networkResponse));
            } else {
                response = parse(request, networkResponse);
                if (response.isSuccess() && response.cacheEntry != null && request.shouldCache()) {
                    mCache.put(cacheKey, response.cacheEntry);
                }
            }
        } catch (SocketTimeoutException e) {
            response = Response.error(new TimeoutError(e));
        } catch (IOException e) {
            response = Response.error(new NoConnectionError(e));
        }
        deliver(request, response, false);
    }

    private static <T> Response<T> parse(Request<T> request, NetworkResponse networkResponse) {
        try {
            return request.parseNetworkResponse(networkResponse);
        } catch (RuntimeException e) {
            return Response.error(new ParseError(e));
        }
    }

    private <T> void deliver(final Request<T> request, final Response<T> response, final boolean fromCache) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (mCurrentRequests) {
                    mCurrentRequests.remove(request);
                }
                if (request.isCanceled()) {
                    return;
                }
                if (response.isSuccess()) {
                    request.deliverResponse(response.result, fromCache);
                } else {
                    request.deliverError(response.error);
                }
            }
        });
    }

    /** One HTTP exchange; POST and PUT send the body, and are never retried. */
    private static NetworkResponse execute(Request<?> request) throws IOException {
        // Each request is tried once, with a fixed 10 s connect and read timeout; this stub
        // ignores retry policies, unlike Volley, whose requests carry a retry policy that can
        // resend them after a timeout.
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(METHOD_NAMES[request.getMethod()]);
            if (request.getMethod() == Request.Method.POST || request.getMethod() == Request.Method.PUT) {
                byte[] body = request.getBody();
                if (body == null) {
                    body = new byte[0];
                }
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            return new NetworkResponse(status, in == null ? new byte[0] : readAll(in), headers);
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
