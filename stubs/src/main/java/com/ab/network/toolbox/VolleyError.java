// Stand-in for VolleyError of AndBase's Volley copy: the failure of a request.
package com.ab.network.toolbox;

public class VolleyError extends Exception {

    /** The server's answer when it answered with an error status, else null. */
    public final NetworkResponse networkResponse;

    public VolleyError(String message) {
        super(message);
        networkResponse = null;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }

    public VolleyError(NetworkResponse response) {
        super("HTTP " + response.statusCode);
        networkResponse = response;
    }
}
