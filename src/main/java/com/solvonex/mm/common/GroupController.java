/*
 * Standalone request helper for group-chat endpoints described by GroupURLConst.GroupUrl; it is a
 * separate class, not a subclass of Controller. A caller sets a listener, defines a
 * RequestObjectTask with getUrl, onSuccess and onError, and calls load. GsonObjectRequest parses
 * the reply straight into the caller's output class, with no envelope and no convertData step. No
 * caching or tags are set, and onDestroy stops the whole queue.
 */
package com.solvonex.mm.common;

import android.content.Context;

import com.ab.network.toolbox.RequestQueue;
import com.ab.network.toolbox.Response;
import com.ab.network.toolbox.Volley;
import com.ab.network.toolbox.VolleyError;
import com.ab.util.AbLogUtil;
import com.solvonex.mm.common.gson.GsonObjectRequest;
import com.solvonex.mm.common.gson.LogicError;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.util.StringUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public class GroupController<Listener> {

    protected Context mContext;
    protected Listener mListener;
    protected RequestQueue mQueue;

    public GroupController(Context context) {
        mContext = context;
        mQueue = Volley.newRequestQueue(context);
    }
    
    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Same runtime ParameterizedType builder as Controller.type, but only visible within the
     * package.
     */
    static ParameterizedType type(final Class raw, final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }

    /**
     * 方便回收工作，无此需求可放弃
     */
    protected void onDestroy() {
        // stop halts the queue's dispatching rather than cancelling chosen requests. Because the
        // method is protected, only subclasses and classes in this package can call it.
        mQueue.stop();
    }


    /**
     * The response arrives already typed as Output, because load sets the request's output class
     * to the clazz passed in.
     */
    public abstract class RequestObjectTask<Input, Output>
            implements Response.ErrorListener, Response.Listener<Output> {

        protected Class<Output> clazz;
        protected Class<?> itemClazz;
        /**
         * Unlike Controller.load, this sets no caching, cache time or tag, and does not check for
         * a listener.
         */
        public void load(Input input, Class<Output> clazz, boolean shouldCache) {
            this.clazz = clazz;
            String body = getBody(input);
            GroupURLConst.GroupUrl groupUrl = getUrl();
            // method 0 is GET: the body goes into the query string
            if(groupUrl.getMethod()==0){
            	groupUrl.setQuery(body);
            }
            AbLogUtil.i(GroupController.class, "request GroupUrl: " + groupUrl.getUrl());
            GsonObjectRequest<Output> req = new GsonObjectRequest<Output>(groupUrl.getMethod(), groupUrl.getUrl(), body, this, this);
            req.setOutputClass(clazz);
            mQueue.add(req);
        }

        /**
         * Same form encoding as Controller.getBody: only values are URL-encoded, the trailing '&'
         * is dropped, and an empty map gives "".
         */
        protected String getBody(Input input) {
            final String body;
            if (input == null) {
                body = null;
            } else if (input instanceof Map) {
                Map<String, String> map = (Map) input;
                StringBuilder builder = new StringBuilder();

                for (Object key : map.keySet()) {
                    builder.append(key);
                    builder.append('=');
                    builder.append(StringUtil.encodeUrl(map.get(key)));
                    builder.append('&');
                }
                if (builder.length() > 1) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                body = builder.toString();
            } else {
                body = StringUtil.getString(input);
            }
            AbLogUtil.i(GroupController.class, "request body: " + body);
            return body;
        }

        public abstract GroupURLConst.GroupUrl getUrl();

        /**
         * A null output still reaches onSuccess; only the log line is skipped.
         */
        @Override
        public final void onResponse(Output output, boolean fromCache) {
            if (output == null) {
            } else {
                AbLogUtil.i(GroupController.class, "response body: " + output.toString());
            }
            onSuccess(output, fromCache);
        }

        public abstract void onSuccess(Output output, boolean fromCache);

        /**
         * By default onLogicError is empty, so unless a subclass overrides it, server logic errors
         * never reach onError or the listener.
         */
        @Override
        public final void onErrorResponse(VolleyError error) {
            if (error instanceof LogicError) {
                onLogicError((LogicError) error);
            } else {
                onError(new NetworkError(error));
            }
        }

        public void onLogicError(LogicError error) {

        }

        public abstract void onError(NetworkError error);
    }

}
