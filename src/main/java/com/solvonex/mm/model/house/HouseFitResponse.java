/*
 * Tree of named nodes, where each node has an id, a name, a list of Data entries and child nodes.
 * A Data entry holds text, a grade code and a bad_num count. isLeaf treats a null or empty child
 * list as a leaf, and getLeafData reads the first Data entry.
 */
package com.solvonex.mm.model.house;

import java.io.Serializable;
import java.util.List;

public class HouseFitResponse implements Serializable {
    public int id;
    public String name;
    public List<Data> data;
    public List<HouseFitResponse> child;

    public boolean isLeaf() {
        return child == null || child.isEmpty();
    }

    /**
     * Throws if data is null or empty; entries after the first are ignored.
     */
    public Data getLeafData() {
        return data.get(0);
    }

    public static class Data implements Serializable {
        public String content;
        public int grade;//100-好，200-中，300-差，400-没得谈
        public int bad_num;
    }
}
