/*
 * Serializable value holder for one reminder: an int image field plus title, message, description
 * and time strings.
 */
package com.solvonex.mm.model.person;

import java.io.Serializable;

public class PersonMyRemind implements Serializable {
    private static final long serialVersionUID = 1L;
    public int myremindimg;
    public String myremindtitle;
    public String myremindmsg;
    public String myreminddescription;
    public String myremindtime;
}
