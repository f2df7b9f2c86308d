// Stand-in for AndBase's AbImageBaseCache: AndBase's in-memory bitmap cache. The app loads its
// images through Fresco, so nothing is put into it and clearing it has nothing to free.
package com.ab.cache.image;

public class AbImageBaseCache {

    private static final AbImageBaseCache INSTANCE = new AbImageBaseCache();

    public static AbImageBaseCache getInstance() {
        return INSTANCE;
    }

    public void clearBitmap() {
    }
}
