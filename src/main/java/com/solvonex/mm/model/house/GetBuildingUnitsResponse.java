/*
 * List of unit numbers; each inner entry extends HouseQuitAddResponse and adds unitNo.
 */
package com.solvonex.mm.model.house;

import java.util.List;

/**
 * 发布楼盘中接收单元号数据
 */
public class GetBuildingUnitsResponse {
    public List<BuildIngNum> data;

    public class BuildIngNum extends HouseQuitAddResponse {
        public String unitNo;
    }
}
