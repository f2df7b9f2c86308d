package com.solvonex.mm.model;

import java.io.Serializable;

/**
 * The envelope of every answer: {status, message, data}. status "10000001" is success. The
 * subclasses' own fields are read from data (Controller.convertData).
 */
public class BaseResponse implements Serializable {

    private String status;
    private String message;
    private Object data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
