/*
 * A page of user messages, each with type, title, text, send status and times. Messages compare by
 * int id, so list operations match a message on id alone.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BaseListResponse;

import java.io.Serializable;
import java.util.List;

public class MyMessageResponse extends BaseListResponse {
    public List<MessageInfo> list;

    public static class MessageInfo implements Serializable{
        public int id;
        public String uno;
        public String target;
        public int messagetype;
        public String title;
        public int sendstatus;
        public long sendtime;
        public String context;
        public long createtime;
        public int status;

        @Override
        public boolean equals(Object o) {
            // instanceof is false for null, so a null argument reaches Object.equals and returns
            // false.
            if (o instanceof MessageInfo) {
                MessageInfo messageInfo = (MessageInfo) o;
                return messageInfo.id == this.id;
            }
            return super.equals(o);
        }
    }
}
