/*
 * Point records grouped under one date string, where each log entry pairs an int point amount with
 * its task text.
 */
package com.solvonex.mm.model.person;

import java.io.Serializable;
import java.util.List;

public class PersonPointRecordResponse {

    private static final long serialVersionUID = 1L;



    public String date;

    public List<Logs> logs;

    public static class Logs implements Serializable{
        public int point;
        public String task;
    }
}
