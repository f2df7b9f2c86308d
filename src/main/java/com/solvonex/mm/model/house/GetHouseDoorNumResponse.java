/*
 * List of room numbers; each inner entry extends HouseQuitAddResponse and adds roomNo.
 */
package com.solvonex.mm.model.house;

import java.util.List;

/**
 * 发布楼中接收门牌号列表数据
 */
public class GetHouseDoorNumResponse{
    public List<BuildIngNum> data;
    public class BuildIngNum extends HouseQuitAddResponse{
        public String roomNo;
    }
}
