/*
 * Empty serializable type with no fields of its own.
 */
package com.solvonex.mm.model;

import java.io.Serializable;

public class UploadResponse implements Serializable {
}
