/*
 * Wraps a request failure from the network library and sorts it by class into one of six type
 * codes. It then picks a text for the user: the server's own message for a logic error when it has
 * one, else a string resource chosen by the type.
 */
package com.solvonex.mm.common.gson;

import android.content.Context;
import android.text.TextUtils;

import com.ab.network.toolbox.NoConnectionError;
import com.ab.network.toolbox.ParseError;
import com.ab.network.toolbox.TimeoutError;
import com.ab.network.toolbox.VolleyError;
import com.solvonex.mm.R;

/**
 * A failed request as the screens see it: what went wrong, and a text to show the user.
 */
public class NetworkError extends Exception {

    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_LOGIC = 1;
    public static final int TYPE_NO_NETWORK = 2;
    public static final int TYPE_TIMEOUT = 3;
    public static final int TYPE_PARSE = 4;
    public static final int TYPE_SERVER = 5;

    /**
     * Indexed by the TYPE_ codes, so its order must match them from 0 to 5. A new type needs both
     * a constant and an entry here.
     */
    private static final int[] TOASTS = {R.string.error_type_unknown, R.string.error_type_logic,
            R.string.error_type_no_network, R.string.error_type_timeout, R.string.error_type_parse,
            R.string.error_type_server};

    private final VolleyError error;

    public NetworkError(VolleyError error) {
        super(error);
        this.error = error;
    }

    public VolleyError getError() {
        return error;
    }

    /**
     * The checks run in order, so a LogicError always wins. TYPE_SERVER applies only to an error
     * of none of the four named classes that still carries a networkResponse; anything else is
     * TYPE_UNKNOWN.
     */
    public int getErrorType() {
        if (error instanceof LogicError) {
            return TYPE_LOGIC;
        } else if (error instanceof NoConnectionError) {
            return TYPE_NO_NETWORK;
        } else if (error instanceof TimeoutError) {
            return TYPE_TIMEOUT;
        } else if (error instanceof ParseError) {
            return TYPE_PARSE;
        } else if (error.networkResponse != null) {
            return TYPE_SERVER;
        }
        return TYPE_UNKNOWN;
    }

    /**
     * The server's message for a logic error, else the failure's own message.
     */
    @Override
    public String getMessage() {
        return error instanceof LogicError ? ((LogicError) error).getDesc() : error.getMessage();
    }

    public String getUserToast(Context context) {
        // The type's resource text only becomes the default, so a LogicError with a non-empty
        // description still shows the server's words.
        return getUserToast(context, context.getString(TOASTS[getErrorType()]));
    }

    /**
     * The server's message when it gave one, else defaultText.
     */
    public String getUserToast(Context context, String defaultText) {
        if (error instanceof LogicError && !TextUtils.isEmpty(((LogicError) error).getDesc())) {
            return ((LogicError) error).getDesc();
        }
        return defaultText;
    }
}
