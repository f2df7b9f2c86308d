// Stand-in for the Baidu search SDK's PoiResult: one page of places found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

/**
 * Holds only page counts and places; the Baidu SDK's PoiResult also carries suggestion lists such
 * as getSuggestCityList, which this stub lacks.
 */
public class PoiResult extends SearchResult {

    private final int mCurrentPageNum;
    private final int mTotalPageNum;
    private final int mTotalPoiNum;
    private final List<PoiInfo> mAllPoi;

    PoiResult(ERRORNO error, int currentPageNum, int totalPageNum, int totalPoiNum, List<PoiInfo> allPoi) {
        this.error = error;
        mCurrentPageNum = currentPageNum;
        mTotalPageNum = totalPageNum;
        mTotalPoiNum = totalPoiNum;
        mAllPoi = allPoi;
    }

    static PoiResult failed(ERRORNO error) {
        return new PoiResult(error, 0, 0, 0, Collections.<PoiInfo>emptyList());
    }

    public int getCurrentPageNum() {
        return mCurrentPageNum;
    }

    public int getTotalPageNum() {
        return mTotalPageNum;
    }

    public int getTotalPoiNum() {
        return mTotalPoiNum;
    }

    public List<PoiInfo> getAllPoi() {
        return mAllPoi;
    }
}
