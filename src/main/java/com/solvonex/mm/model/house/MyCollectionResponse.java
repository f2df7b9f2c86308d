/*
 * List response of CollectInfo entries, which inherit every HouseResponse field and its id-based
 * equality.
 */
package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BaseListResponse;

import java.util.List;

public class MyCollectionResponse extends BaseListResponse {
    public List<CollectInfo> list;

    public static class CollectInfo extends HouseResponse {
    }
}
