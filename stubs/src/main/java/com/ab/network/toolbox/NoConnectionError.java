// Stand-in for NoConnectionError of AndBase's Volley copy: the request failed on the network
// (no connection, connection refused or broken, ...).
package com.ab.network.toolbox;

public class NoConnectionError extends VolleyError {

    public NoConnectionError(Throwable cause) {
        super(cause);
    }
}
