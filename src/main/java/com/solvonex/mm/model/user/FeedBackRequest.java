/*
 * Feedback submission carrying free-text content and a contact phone.
 */
package com.solvonex.mm.model.user;

import com.solvonex.mm.model.BasePostRequest;

public class FeedBackRequest extends BasePostRequest {


    public String content;
    public String phone;
}
