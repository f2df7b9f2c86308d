/*
 * Serializable wrapper around a single tn string.
 */
package com.solvonex.mm.model;

import java.io.Serializable;

public class UnpayTNResponse  implements Serializable {

    public String tn;

}
