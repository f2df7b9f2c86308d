package com.solvonex.mm.model.house;

/**
 * Plain request holding two strings; it extends no base request type.
 */
public class UnitsListRequest {
    // 楼盘id（必填）
    public String buildingId;
    // 楼栋编号（非必填），有buildNo时表示获取单元列表
    public String buildNo;
}
