/*
 * Sends one xUtils request, GET or POST, built from a map of string parameters, and posts the
 * Gson-parsed answer to a Handler as a Message with the caller's what code. A failure is only
 * logged, so the handler gets no message for it.
 */
package com.solvonex.mm.common;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.solvonex.mm.util.StringUtil;
import com.solvonex.mm.util.pay.LogUtils;

import java.util.Map;

/**
 * Asks an absolute URL with xUtils and hands the answer, parsed into the class of response, to
 * the handler as Message{what, obj}.
 */
public class HttpUtilsController {

    public static void getDataByUtils(final Handler handler, Map<String, String> params, String url,
                                      final Object response, final int what, boolean isGet) {
        RequestParams body = new RequestParams();
        StringBuilder query = new StringBuilder();
        // Each entry goes into the form body and also, encoded by StringUtil.encodeUrl, into the
        // query. The first entry gets '?' and each later one '&', so keys a and b give ?a=…&b=….
        // An empty map leaves the query empty, so a GET goes to url unchanged.
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.addBodyParameter(param.getKey(), param.getValue());
            query.append(query.length() == 0 ? '?' : '&').append(param.getKey()).append('=')
                    .append(StringUtil.encodeUrl(param.getValue()));
        }
        HttpRequest.HttpMethod method = isGet ? HttpRequest.HttpMethod.GET : HttpRequest.HttpMethod.POST;
        new HttpUtils().send(method, isGet ? url + query : url, body, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Only the class of response is used; the parsed answer is a new object of that
                // class.
                Message msg = handler.obtainMessage(what, new Gson().fromJson(responseInfo.result, response.getClass()));
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                LogUtils.i("getDataByUtils " + what + " failed: " + msg);
            }
        });
    }
}
