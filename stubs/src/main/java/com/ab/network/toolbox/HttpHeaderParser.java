// Stand-in for HttpHeaderParser of AndBase's Volley copy: the charset of an answer.
package com.ab.network.toolbox;

import java.util.Map;

public class HttpHeaderParser {

    /** The charset parameter of Content-Type, UTF-8 when there is none. */
    public static String parseCharset(Map<String, String> headers) {
        String contentType = headers.get("Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String[] pair = param.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return pair[1].trim();
                }
            }
        }
        return "UTF-8";
    }
}
