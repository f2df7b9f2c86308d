/*
 * Share content made of a title, an image path, a link and a description. path and description map
 * to the JSON keys img and desc when Gson reads or writes the object.
 */
package com.solvonex.mm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareInfo  implements Serializable{

    public String title ;

    @SerializedName("img")
    public String path;

    public String url;

    @SerializedName("desc")
    public String description;

    @Override
    public String toString() {
        return "ShareInfo{" +
                "title='" + title + '\'' +
                ", path='" + path + '\'' +
                ", url='" + url + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
