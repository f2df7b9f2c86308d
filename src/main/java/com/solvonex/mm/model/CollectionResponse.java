/*
 * Serializable record of one collection entry, with public fields only and no logic.
 */
package com.solvonex.mm.model;

import java.io.Serializable;

public class CollectionResponse implements Serializable {

    public String houseType;
    public String message;
    public String name;
    public int id;
    public String rno;
    public String shop;
    public int status;
    public String uid;

}
