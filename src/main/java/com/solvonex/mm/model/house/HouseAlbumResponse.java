/*
 * Album with an id, a val label and a picture list; each Pic supplies its image url through
 * Frescoable.
 */
package com.solvonex.mm.model.house;

import android.text.TextUtils;

import com.solvonex.mm.model.Frescoable;

import java.io.Serializable;
import java.util.List;

public class HouseAlbumResponse implements Serializable {
    public int id;
    public String val;
    public List<Pic> pics;

    /**
     * Counts pictures, treating a null list as 0.
     */
    public int getPicCount() {
        return null == pics ? 0 : pics.size();
    }

    public static class Pic implements Serializable, Frescoable {
        public int id;
        public String path;
        public String thumb_path;
        public String description;

        @Override
        public String getUrl() {
            return path;
        }

        /**
         * Falls back to the full path when thumb_path is null or empty.
         */
        public String getThumb() {
            return !TextUtils.isEmpty(thumb_path) ? thumb_path : getUrl();
        }
    }
}
