/*
 * Response type with no fields.
 */
package com.solvonex.mm.model.user;

public class RegisterResponse {
}
