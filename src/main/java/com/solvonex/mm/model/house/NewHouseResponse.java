/*
 * Serializable new-development record carrying building identity, location, descriptive text,
 * planning figures and timestamps held as longs. It also holds two picture lists that share the
 * SampleHousePicListInfo item type.
 */
package com.solvonex.mm.model.house;

import java.io.Serializable;
import java.util.List;

public class NewHouseResponse implements Serializable {

    public int id;
    // 统计在线楼盘用的楼盘id
    public int buildingId;
    // 详情页需要的城市ID
    public int cityId;
    //楼盘地址
    public String buildAddress;
    //建设面积，一般使用这一个，和planArea 随便填一个
    public int area;
    //楼盘名称
    public String buildingName;
    //楼盘分区名字
    public String partArea;
    //楼盘分区id
    public int partAreaId;
    public int collectionNumber;
    public String comment;

    public double lat;
    public double lng;
    public String rno;
    public String sampleHousePic;
    public int urbanId;
    public String city;
    public String urban;
    public String advisoryTel;
    public String travel;
    public String school;
    public String life;
    public String estateIntroduction;
    public String developer;
    /**
     * Held as int, so Gson needs a whole number here; a JSON value such as 35.5 fails to parse.
     */
    public int greeningRate;
    public int parkingRatio;
    public String enteringShop;
    public int planArea;
    public int planHouseholds;
    public int floorAreaRatio;
    public int managementFee;
    public String managementType;
    public String managementCompany;
    public String mainLayoutPic;
    public long deliveryDate;
    public long openDate;
    public String decoration;
    public String propertyRightYear;
    public String createPerson;
    public String updatePerson;
    public long createtime;
    public long updatetime;
    public List<SampleHousePicListInfo> mainLayoutPicList;
    public List<SampleHousePicListInfo> sampleHousePicList;

    public static class SampleHousePicListInfo implements Serializable {
        public int id;
        public String rno;
        public int type;
        public String name;
        public String src;
        public String description;
        public int sort;
        /**
         * Declared as Object, so Gson keeps whatever JSON type arrives: numbers become Double,
         * strings stay String and objects become maps.
         */
        public Object createtime;
        public Object createPerson;
        public Object updatetime;
        public String updatePerson;
    }
}
