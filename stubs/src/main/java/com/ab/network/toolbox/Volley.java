// Stand-in for Volley of AndBase's Volley copy: makes request queues, all sharing one
// in-memory response cache.
package com.ab.network.toolbox;

import android.content.Context;

public class Volley {

    private static final Cache CACHE = new Cache();

    /** A queue ready to take requests. */
    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue(CACHE);
    }
}
