/*
 * Serializable entry with a title, a path and an integer id.
 */
package com.solvonex.mm.model.house;

import java.io.Serializable;

public class HouseAnalysisRecommendResponse implements Serializable {
    public String title;
    public String path;
    public int id;
}
