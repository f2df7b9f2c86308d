/*
 * Post request carrying booking details: contact name, sex and phone, building name and id, date
 * and time, an rno, a launch type and an objType. objType picks second-hand or new-house booking.
 */
package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BasePostRequest;

public class HouseOrderRequest extends BasePostRequest {

    public String time;
    public String rno;
    //预定购买性别
    public String sex;
    //预定名称
    public String name;
    //电话
    public String phone;
    //1二手预定2新房预定
    public int objType;
    //是否推荐
    public int recomNo;
    //楼盘名称
    public String buildingName;
    public String date;
    public String buildingId;
    //入住单位ID号(岗位号)
    public String enteringUno;
    public String launchType;
}
