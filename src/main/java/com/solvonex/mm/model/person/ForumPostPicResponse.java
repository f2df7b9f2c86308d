package com.solvonex.mm.model.person;

import java.io.Serializable;

/**
 * Upload result for one picture, with url, path, baseurl and thumb kept as separate strings.
 */
public class ForumPostPicResponse implements Serializable{

    public int id;
    public String url;
    public String path;
    public String baseurl;
    public String thumb;
}
