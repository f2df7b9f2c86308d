/*
 * Serializable result holding an appointment id and its status code.
 */
package com.solvonex.mm.model;

import java.io.Serializable;

public class UpdateAppointResponse implements Serializable {
    public int id;
    public int status;
}
