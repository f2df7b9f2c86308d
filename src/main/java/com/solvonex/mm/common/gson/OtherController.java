/*
 * Base for controllers whose answers are parsed whole into the output class. A subclass defines a
 * RequestObjectTask with the endpoint and the success and error callbacks. load turns the input
 * into a body, builds a GsonObjectRequest with the task as both its listener and its error
 * listener, and adds it to the controller's queue. Failures reach onError wrapped in a
 * NetworkError.
 */
package com.solvonex.mm.common.gson;

import android.content.Context;

import com.ab.network.toolbox.RequestQueue;
import com.ab.network.toolbox.Response;
import com.ab.network.toolbox.Volley;
import com.ab.network.toolbox.VolleyError;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.util.StringUtil;
import com.solvonex.mm.util.pay.LogUtils;

/**
 * For answers that carry their fields at the top level: the whole body is parsed into Output,
 * with no data envelope (GroupController does the same for GroupURLConst).
 */
public class OtherController<Listener> {

    protected Context mContext;
    protected Listener mListener;
    protected RequestQueue mQueue;

    public OtherController(Context context) {
        mContext = context;
        // Each controller makes its own request queue.
        mQueue = Volley.newRequestQueue(context);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public abstract class RequestObjectTask<Input, Output>
            implements Response.ErrorListener, Response.Listener<Output> {

        public void load(Input input, Class<Output> clazz, boolean shouldCache) {
            String body = input == null ? null : StringUtil.getString(input);
            URLConst.Url reqUrl = getUrl();
            // method 0 is GET: the body goes into the query string
            if (reqUrl.getMethod() == 0) {
                // Set before reqUrl.getUrl() is read below for the log and the request; a null
                // input gives a null query.
                reqUrl.setQuery(body);
            }
            LogUtils.i("controller body:" + reqUrl.getUrl() + "?" + body);
            GsonObjectRequest<Output> req = new GsonObjectRequest<Output>(reqUrl.getMethod(), reqUrl.getUrl(), body, this, this);
            // parseNetworkResponse parses into this class, so it must be set before the request is
            // queued.
            req.setOutputClass(clazz);
            req.setShouldCache(shouldCache);
            mQueue.add(req);
        }

        public abstract URLConst.Url getUrl();

        @Override
        public final void onResponse(Output output, boolean fromCache) {
            onSuccess(output, fromCache);
        }

        public abstract void onSuccess(Output output, boolean fromCache);

        @Override
        public final void onErrorResponse(VolleyError error) {
            onError(new NetworkError(error));
        }

        public abstract void onError(NetworkError error);
    }
}
