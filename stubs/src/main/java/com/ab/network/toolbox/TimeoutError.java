// Stand-in for TimeoutError of AndBase's Volley copy: the server did not answer in time.
package com.ab.network.toolbox;

public class TimeoutError extends VolleyError {

    public TimeoutError(Throwable cause) {
        super(cause);
    }
}
