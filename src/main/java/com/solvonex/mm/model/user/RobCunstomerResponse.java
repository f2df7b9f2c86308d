/*
 * Response carrying one code string.
 */
package com.solvonex.mm.model.user;

public class RobCunstomerResponse {

    public String code;
}
