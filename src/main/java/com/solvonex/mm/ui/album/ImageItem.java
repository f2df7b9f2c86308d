package com.solvonex.mm.ui.album;

import java.io.Serializable;

/**
 * One picture picked from the device's media store.
 */
public class ImageItem implements Serializable {
    public String imageId;
    public String thumbnailPath;
    public String imagePath;
}
