/*
 * Result holding an int id plus points and experience as ints.
 */
package com.solvonex.mm.model.person;

public class PersonSignResponse {

    private static final long serialVersionUID = 1L;

    public int id;
    public int points;
    public int exper;

}
