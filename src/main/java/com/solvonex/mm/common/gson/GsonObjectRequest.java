package com.solvonex.mm.common.gson;

import com.ab.network.toolbox.Cache;
import com.ab.network.toolbox.HttpHeaderParser;
import com.ab.network.toolbox.NetworkResponse;
import com.ab.network.toolbox.Request;
import com.ab.network.toolbox.Response;
import com.google.gson.Gson;
import com.solvonex.mm.model.BaseResponse;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Sends a form body and parses the answer with Gson into the output class. An envelope
 * (BaseResponse) whose status is not success arrives as a LogicError.
 */
public class GsonObjectRequest<T> extends Request<T> {

    private static final String STATUS_SUCCESS = "10000001";

    private final String mBody;
    private final Response.Listener<T> mListener;
    private Class<?> mOutputClass;
    private long mCacheTime;

    public GsonObjectRequest(int method, String url, String body, Response.Listener<T> listener,
                             Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mBody = body;
        mListener = listener;
    }

    public void setOutputClass(Class<?> outputClass) {
        mOutputClass = outputClass;
    }

    /**
     * How long (ms) the answer stays in the cache; 0 keeps nothing.
     */
    public void setCacheTime(long cacheTime) {
        mCacheTime = cacheTime;
    }

    @Override
    public byte[] getBody() {
        return mBody == null ? null : mBody.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // A body Gson can't read throws here; the queue delivers that as a ParseError.
        String json = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)));
        T result = (T) new Gson().fromJson(json, mOutputClass);
        if (result instanceof BaseResponse && !STATUS_SUCCESS.equals(((BaseResponse) result).getStatus())) {
            return Response.error(new LogicError(((BaseResponse) result).getStatus(), ((BaseResponse) result).getMessage()));
        }
        Cache.Entry entry = null;
        if (mCacheTime > 0) {
            entry = new Cache.Entry();
            entry.data = response.data;
            entry.responseHeaders = response.headers;
            entry.ttl = System.currentTimeMillis() + mCacheTime;
        }
        return Response.success(result, entry);
    }

    @Override
    protected void deliverResponse(T response, boolean fromCache) {
        mListener.onResponse(response, fromCache);
    }
}
