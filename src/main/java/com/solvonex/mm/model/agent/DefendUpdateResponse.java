/*
 * Serializable response holding only an integer id.
 */
package com.solvonex.mm.model.agent;

import java.io.Serializable;

public class DefendUpdateResponse implements Serializable {
    public int id;
}
