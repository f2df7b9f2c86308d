/*
 * Subway entry made of a code and a display name.
 */
package com.solvonex.mm.model;

import java.io.Serializable;

public class SubwayResponse implements Serializable {

    public String dataCode;
    public String dataName;

}
