// Stand-in for StringRequest of AndBase's network package: a GET that delivers the body as a
// string (decoded with the answer's charset).
package com.ab.network;

import com.ab.network.toolbox.HttpHeaderParser;
import com.ab.network.toolbox.NetworkResponse;
import com.ab.network.toolbox.Request;
import com.ab.network.toolbox.Response;

import java.nio.charset.Charset;

public class StringRequest extends Request<String> {

    private final Response.Listener<String> mListener;

    public StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        mListener = listener;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String body = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)));
        return Response.success(body, null);
    }

    @Override
    protected void deliverResponse(String response, boolean fromCache) {
        mListener.onResponse(response, fromCache);
    }
}
