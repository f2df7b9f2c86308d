/*
 * Report keyed by id, with a list of dimensions, each carrying an id, a float grade and a title.
 */
package com.solvonex.mm.model.house;

import java.io.Serializable;
import java.util.List;

public class HouseAnalysisReportResponse implements Serializable {
    public int id;
    public List<Dimension> dimension;

    public static class Dimension implements Serializable {
        public int id;
        public float grade;
        public String title;
    }
}
