/*
 * Post body for submitting an evaluation: dimension, aid, oid, grade, val and free-text content,
 * all as strings.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BasePostRequest;

public class PersonEvaluatePostRequest extends BasePostRequest {
    public String dimension;
    public String aid;
    public String oid;
    public String grade;
    public String val;
    public String content;
}
