/*
 * Keeps val as one raw string; the field and content pairs inside it are not parsed by this class.
 */
package com.solvonex.mm.model.house;

public class HouseSearSpeResponse {

    /**
     * val : [{"field":"1","content":"满五年"}]
     */

    public String val;
}
