/*
 * Shared base for collected items, holding an int id and a selection flag that starts unchecked.
 */
package com.solvonex.mm.model.person;

import java.io.Serializable;

public class BaseCollectResponse implements Serializable{

    private static final long serialVersionUID = -5134813461464453018L;
    public boolean ischecked = false;
    public int id;
}
