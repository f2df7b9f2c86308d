/*
 * Serializable description of one point-earning task: its id, text, point value, count, status and
 * type.
 */
package com.solvonex.mm.model.person;

import java.io.Serializable;

public class PersonPointExplainResponse implements Serializable {

    public String description;
    public int    point;
    public String status;
    public int    num;
    public String task;
    public int    id;
    public String type;

}
