/*
 * Extends HouseReviewResponse and adds a list of entries, each holding one buildNo string.
 */
package com.solvonex.mm.model.house;

import java.util.List;

/**
 * 接收楼栋号数据
 */
public class GetBuildNumResponse extends HouseReviewResponse {
    public List<DataInfos> data;
    public class DataInfos{
        public String buildNo;
    }
}
