/*
 * A list of ranked users and the int myrank.
 */
package com.solvonex.mm.model.person;

import java.io.Serializable;
import java.util.List;

public class PersonMyRankResponse {
    private static final long serialVersionUID = 1L;
    public List<Ranklist> ranklist;
    public int myrank;

    /**
     * Each ranked user has an id, username, photo and int exper and grade.
     */
    public static class Ranklist implements Serializable{
        public int id;
        public String username;
        public String photo;
        public int exper;
        public int grade;
    }
}
