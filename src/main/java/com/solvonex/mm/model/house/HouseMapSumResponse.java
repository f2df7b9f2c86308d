/*
 * Holds the top-level map nodes in list and builds flat second and third levels from their
 * childList fields. Each level is built on its first request and cached in level2 or level3.
 * getLevel3 calls getLevel2, so asking for level three fills both caches. Once a level is cached,
 * later changes to list or to any childList do not show in it.
 */
package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BaseListResponse;

import java.util.ArrayList;
import java.util.List;

public class HouseMapSumResponse extends BaseListResponse {
    public List<HouseMapResponse> list;
    // level2 是 level1 的 child 的集合需要手动来做
    // level3 是 level2 的 child 的集合需要手动来做
    public List<HouseMapResponse> level1;
    public List<HouseMapResponse> level2;
    public List<HouseMapResponse> level3;

    /**
     * Returns list itself; the level1 field is not read or filled by this getter.
     */
    public List<HouseMapResponse> getLevel1() {
        return list;
    }

    /**
     * Example: two top nodes with 3 and 2 children give a level2 of 5 nodes in list order. A null
     * list gives an empty list, which is still cached.
     */
    public List<HouseMapResponse> getLevel2() {
        if (level2 == null) {
            level2 = new ArrayList<>();
            if (list != null) {
                for (HouseMapResponse t : list) {
                    if (t.childList != null)
                        level2.addAll(t.childList);
                }
            }
        }
        return level2;
    }

    public List<HouseMapResponse> getLevel3() {
        if (level3 == null) {
            level3 = new ArrayList<>();
            // Reuses the cached level-two list, so level three is exactly the children of those
            // nodes.
            List<HouseMapResponse> parents = getLevel2();
            if (parents != null) {
                for (HouseMapResponse t : parents) {
                    if (t.childList != null)
                        level3.addAll(t.childList);
                }
            }
        }
        return level3;
    }

}
