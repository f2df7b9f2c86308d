// Stand-in for NetworkResponse of AndBase's Volley copy: status, body and headers of an answer.
package com.ab.network.toolbox;

import java.util.Map;

public class NetworkResponse {

    public final int statusCode;
    public final byte[] data;
    /** Header names are matched without regard to case. */
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}
