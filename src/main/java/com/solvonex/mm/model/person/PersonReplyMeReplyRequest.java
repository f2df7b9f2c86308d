/*
 * Reply to a comment: parent id, floor, forum id, target user, comment text and image ids packed
 * into one string.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BasePostRequest;

public class PersonReplyMeReplyRequest extends BasePostRequest {

    public int pid;
    public int floor;
    public int forum_id;
    public int to_user_id;
    public String comment;
    public String img_ids;
}
