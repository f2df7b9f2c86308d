// Stand-in for Request of AndBase's Volley copy: one HTTP request, parsed on a worker thread by
// parseNetworkResponse and delivered on the main thread by deliverResponse / deliverError.
package com.ab.network.toolbox;

import java.nio.charset.StandardCharsets;

public abstract class Request<T> {

    public interface Method {
        int GET = 0;
        int POST = 1;
        int PUT = 2;
        int DELETE = 3;
    }

    private final int mMethod;
    private final String mUrl;
    private final Response.ErrorListener mErrorListener;
    private Object mTag;
    private boolean mShouldCache = true;
    private volatile boolean mCanceled;

    public Request(int method, String url, Response.ErrorListener errorListener) {
        mMethod = method;
        mUrl = url;
        mErrorListener = errorListener;
    }

    public int getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public Object getTag() {
        return mTag;
    }

    /** Whether the answer may come from, and go into, the cache (default true). */
    public void setShouldCache(boolean shouldCache) {
        mShouldCache = shouldCache;
    }

    public boolean shouldCache() {
        return mShouldCache;
    }

    /** A cancelled request delivers nothing. */
    public void cancel() {
        mCanceled = true;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    /** Method, URL and body: requests with the same key share a cache entry. */
    public String getCacheKey() {
        byte[] body = getBody();
        return mMethod + " " + mUrl + (body == null ? "" : " " + new String(body, StandardCharsets.UTF_8));
    }

    /** The body of a POST or PUT; null sends an empty one. */
    public byte[] getBody() {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** On a worker thread: the answer as T (with a Cache.Entry to keep it), or an error. */
    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    /** On the main thread; fromCache is true when the answer was taken from the cache. */
    protected abstract void deliverResponse(T response, boolean fromCache);

    public void deliverError(VolleyError error) {
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }
}
