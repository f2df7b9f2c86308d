/*
 * Holds a point total and a list of tasks. Each task has a name, count, point value, type,
 * description, and int finished and completion values.
 */
package com.solvonex.mm.model.person;

import java.io.Serializable;
import java.util.List;

public class PersonMyPointResponse {
    private static final long serialVersionUID = 1L;
    public int points;
    public List<Tasks> tasks;

    public static class Tasks implements Serializable {
        public int id;
        public String task;
        public int num;
        /**
         * point is a String here, while the outer points total is an int.
         */
        public String point;
        public String type;
        public int finished;
        public String description;
        public int completion;
    }
}
