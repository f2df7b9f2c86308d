package com.solvonex.mm.common.gson;

import com.ab.network.toolbox.VolleyError;

/**
 * The server answered, but with a status other than success. desc is the server's message.
 */
public class LogicError extends VolleyError {

    private final String status;
    private final String desc;

    public LogicError(String status, String desc) {
        super(desc);
        this.status = status;
        this.desc = desc;
    }

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
