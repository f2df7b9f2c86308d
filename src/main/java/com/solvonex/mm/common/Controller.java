/*
 * Base for controllers that send HTTP requests through their own request queue and pass typed
 * results to a listener. A subclass calls setListener, defines an inner RequestObjectTask with
 * getUrl, onSuccess and onError, and calls load or load2List. load turns the input into a body,
 * moves it into the query string for GET, tags the request with the task's class name and queues
 * it. The reply is parsed as a BaseResponse envelope, and convertData turns its data into the
 * requested class or list. Failures go to onError, and logic errors are first checked for the
 * expired-token case; onDestroy cancels queued requests whose tags were recorded.
 */
package com.solvonex.mm.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ab.network.toolbox.ParseError;
import com.ab.network.toolbox.Request;
import com.ab.network.toolbox.RequestQueue;
import com.ab.network.toolbox.Response;
import com.ab.network.toolbox.Volley;
import com.ab.network.toolbox.VolleyError;
import com.ab.util.AbLogUtil;
import com.google.gson.Gson;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.common.gson.GsonObjectRequest;
import com.solvonex.mm.common.gson.LogicError;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.ui.person.LoginActivity;
import com.solvonex.mm.util.StringUtil;
import com.solvonex.mm.util.pay.LogUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Listener is a type parameter, not an interface: each subclass binds it to its own callback
 * interface, which the tasks reach through mListener.
 */
public class Controller<Listener> {

    protected Context mContext;
    protected Listener mListener;
    protected RequestQueue mQueue;
    /**
     * Holds one entry per load call, the task's class name, so duplicates build up and nothing
     * removes them; onDestroy cancels by matching these.
     */
    private List<String> mTaskTags;

    /**
     * Only log(String) checks this flag; log(String, Throwable) always writes.
     */
    public static boolean DEBUG = AppConfig.DEBUG;
    /**
     * Values are milliseconds: a day is 86,400,000. The month value, 2,592,000,000, exceeds the
     * int maximum, so the leading long literal 1000l is what keeps the product from overflowing.
     */
    public static long CACHE_ADAY = 1000l * 60 * 60 * 24;
    public static long CACHE_AMONTH = 1000l * 60 * 60 * 24 * 30;

    public Controller(Context context) {
        super();
        mContext = context;
        mTaskTags = new ArrayList<String>();
        // Each controller has its own queue, so cancelling in onDestroy only touches this
        // controller's requests.
        mQueue = Volley.newRequestQueue(context);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public static void log(String message) {
        if (DEBUG) {
            AbLogUtil.e(Controller.class, message);
        }
    }

    public static void log(String message, Throwable ex) {
        AbLogUtil.e(Controller.class, message, ex);
        Log.e(Controller.class.getSimpleName(), message, ex);
    }

    /**
     * Gson needs a full generic type to build a List of a given item class, and a Class object
     * cannot carry type arguments. This builds List<itemClazz> at runtime; the owner is null
     * because List is a top-level type.
     */
    public static ParameterizedType type(final Class raw, final Type... args) {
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
     * Returns null when the response is null or its data is null or blank. Array-shaped data
     * becomes a List of itemClazz, and any other data is serialized again and parsed into clazz.
     * The casts are unchecked, and Gson exceptions propagate to the caller.
     */
    public static <T> T convertData(BaseResponse response, Class<?> clazz,
                                    Class<?> itemClazz) throws Exception {
        T output = null;
        if (response == null) {
            // do nothing
        } else {
            Object datas = response.getData();
            // This test comes before the data checks, so asking for BaseResponse returns the
            // envelope even when data is empty.
            if (clazz == BaseResponse.class) {
                output = (T) response;
            } else if (datas == null || datas.toString().trim().length() == 0) {
                // do nothing
            } else if (datas.toString().trim().startsWith("[")) {
                Gson gson = new Gson();
                String json = datas.toString();

                // Data already parsed into a List prints with toString as something like
                // "[{a=1}]", which is not JSON, so a non-empty list is serialized again. An empty
                // list prints "[]", which is valid as it is, and a String starting with '[' is
                // used unchanged.
                if (datas instanceof List) {
                    List list = (List) datas;
                    if (!list.isEmpty()) {
                        json = gson.toJson(datas);
                    }
                }
                // clazz is ignored on this branch; load2List passes null for it and relies on
                // itemClazz.
                output = gson.fromJson(json, type(List.class, itemClazz));
            } else {
                Gson gson = new Gson();
                // The round trip through JSON turns generically parsed data, such as a map, into
                // an instance of clazz.
                String json = gson.toJson(datas);
                output = (T) gson.fromJson(json, clazz);
            }
        }
        return output;
    }

    /**
     * 方便回收工作，无此需求可放弃
     */
    public void onDestroy() {
        mQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                // The request tag is the task class name, so every pending request from a task
                // class that was ever loaded here gets cancelled.
                return mTaskTags != null
                        && mTaskTags.contains(request.getTag());
            }

        });
    }

    /**
     * Non-static inner class, so a task reaches the enclosing controller's listener, context and
     * queue. It is passed as both the success and the error callback of its request. load
     * overwrites input and clazz each time it is called.
     */
    public abstract class RequestObjectTask<Input, Output> implements
            Response.ErrorListener, Response.Listener<BaseResponse> {

        protected Input input;
        protected Class<Output> clazz;
        protected Class<?> itemClazz;
        /**
         * Defaults to 0 unless setCacheParams is called first, and it is applied on every load.
         */
        protected long cacheTime;

        public void setCacheParams(long cacheTime) {
            this.cacheTime = cacheTime;
        }

        /**
         * The assert only runs when Java assertions are enabled; otherwise a missing listener
         * shows up later, in the callbacks.
         */
        public void load(Input input, Class<Output> outputClass, boolean shouldCache) {
            assert (mListener != null);
            this.input = input;
            this.clazz = outputClass;
            String body = getBody(input);
            URLConst.Url reqUrl = getUrl();//传递请求路径
            // method 0 is GET: the body goes into the query string
            if(reqUrl.getMethod()==0){
                reqUrl.setQuery(body);
            }
            // Logging only. For POST the body is printed after "?" to make it easy to read, but it
            // is sent as the request body.
            if(reqUrl.getMethod()==0){
                LogUtils.i("controller body:"+getUrl().getUrl());
            }else{
                LogUtils.i("controller body(post):"+getUrl().getUrl()+"?"+body);
            }
            log("request url: " + reqUrl.getUrl());
            // The request is always parsed as BaseResponse. Conversion to Output is postponed to
            // onResponse so that convertData can use clazz and itemClazz.
            GsonObjectRequest<BaseResponse> req = new GsonObjectRequest<BaseResponse>(
                    reqUrl.getMethod(), reqUrl.getUrl(), body, this, this);
            req.setOutputClass(BaseResponse.class);
            req.setShouldCache(shouldCache);
            req.setCacheTime(cacheTime);
            // The tag is recorded before queueing so that onDestroy can find it. All tasks of the
            // same class share one tag.
            if (mTaskTags != null) {
                mTaskTags.add(getClass().getName());
            }
            req.setTag(getClass().getName());
            mQueue.add(req);

        }

        /**
         * itemClazz is set before load so that convertData can build List<itemClazz>, and the
         * output class is null, so the data is expected to be an array. load never clears
         * itemClazz, so later loads on the same task keep it.
         */
        public void load2List(Input input, Class<?> itemClazz,
                              boolean shouldCache) {
            this.itemClazz = itemClazz;
            load(input, null, shouldCache);
        }

        /**
         * A Map becomes key=value pairs joined by '&', with only the values passed through
         * StringUtil.encodeUrl; pair order follows the map's iteration. For {a, b} the builder
         * holds "a=…&b=…&" and the trailing '&' is dropped. null gives a null body, and other
         * inputs go to StringUtil.getString.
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
                // An empty map leaves the builder empty, so there is nothing to trim and the body
                // is "".
                if (builder.length() > 1) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                body = builder.toString();
            } else {
                body = StringUtil.getString(input);
            }
            log("request body: " + body);
            return body;
        }

        public abstract URLConst.Url getUrl();

        /**
         * onSuccess runs inside the try, so an exception thrown by the subclass's onSuccess is
         * also reported through onError as a ParseError, just like a conversion failure.
         */
        @Override
        public final void onResponse(BaseResponse outRes,
                                     boolean fromCache) {
            try {
                Output out = (Output) convertData(outRes, clazz, itemClazz);
                log("from cache : " + fromCache);
                onSuccess(out, fromCache);
            } catch (Exception ex) {
                onError(new NetworkError(new ParseError(ex)));
            }
        }

        public abstract void onSuccess(Output output, boolean fromCache);

        @Override
        public final void onErrorResponse(VolleyError error) {
            // LogicError marks a status error reported by the server, as opposed to a transport
            // failure; the two go to different handlers.
            if (error instanceof LogicError) {
                onLogicError((LogicError) error);
            } else {
                onError(new NetworkError(error));
            }
        }

        /**
         * Overridable. A subclass that does not call super loses the logout and re-login handling.
         * In every case the error is then passed on to onError.
         */
        public void onLogicError(LogicError error) {
            // status 10000013: the token is no longer valid
            if("10000013".equals(error.getStatus())){
                //清空用户的token和uid
                SharedPreferences sp = mContext.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // clear removes every key in "userinfo", not only the token and uid, and commit
                // writes synchronously before logout and the login screen run.
                editor.clear();
                editor.commit();
                AppConfig.logout(mContext,false);
                //展现重新登录
                LoginActivity.forward(mContext);
            }
            onError(new NetworkError(error));
        }

        public abstract void onError(NetworkError error);
    }

}
