/*
 * Full detail record for one listing: location and ids, dates, price and area figures in raw and
 * display-text forms, management data, nearby facilities, related listings, commission splits,
 * share info, the agency member and picture lists. The nested types are Serializable, so the whole
 * record can be serialized together. Gson annotations map the src, description and name JSON keys
 * onto differently named fields in the picture entries.
 */
package com.solvonex.mm.model.house;

import com.google.gson.annotations.SerializedName;
import com.solvonex.mm.model.ShareInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 建筑物详情
 */
public class HouseDetailResponse implements Serializable {

    public int id;
    public String rno;//楼盘编号
    public int collectionNumber;
    public String city;
    public String urban;//所在区域
    public String partArea;//所在区域板块
    public int cityId;
    public int partAreaId;
    public int urbanId;
    /**
     * cityId, partAreaId, urbanId and buildingId are numeric ids that sit beside the city, urban,
     * partArea and buildingName text.
     */
    public int buildingId;
    public String buildingName;
    public String buildAddress;
    /**
     * openDate and deliveryDate are long values, as are createtime and updatetime below.
     */
    public long openDate;
    public String developer;
    public long deliveryDate;
    public String feature;
    /**
     * Many figures come in pairs, such as price and priceText or area and areaText, with the Text
     * field holding a separate string form.
     */
    public String priceText;
    public String price;
    public String commisionAmountText;//返佣金额
    public String layout;
    public String orientations;
    public String floor;
    public String unitPrice;
    public String floorText;
    public String unitPriceText;
    public String managementType;//物业类型
    public String propertyRightYear;
    public String decoration; //装修
    public String area;
    public String areaText;//占地面积
    /**
     * floorAreaRatio is the only float here; the other ratios and rates arrive as strings.
     */
    public float floorAreaRatio;
    public String greeningRate;
    public String greeningRateText;
    public String planArea;
    public String planAreaText;
    public int planHouseholds;
    public String parkingRatio;
    public String parkingRatioText;
    public String managementFee;
    public String managementCompany;
    public String managementFeeText;
    public String travel;//周边交通
    public String life;//周边生活
    public String school;//周边学校
    public String trade;
    public int isPlace;
    public String createPerson;
    public String comment;//备注推荐语
    public int isCollect;//用于判断是否收藏该楼盘0-未收藏1-收藏
    public String type;
    public long createtime;
    public String updatePerson;
    public long updatetime;
    public String agency_fee;//代理费
    public String build_discount;//团购折扣
    public int housecount;
    public String houseavg;
    /**
     * Fields such as agency_type and agency_fee carry no SerializedName, so their snake_case names
     * must match the JSON keys exactly.
     */
    public int agency_type;
    public double lat;
    public double lng;
    public String phone;
    public String advisoryTel;
    public String rentPrice;//租金
    //关联楼盘
    public List<HouseResponse> psameFamilys;//户型相似
    public List<HouseResponse> psamePrices;//相同价格
    public List<HouseResponse> vsameFamilys;//区域相似
    //业绩分成
    public List<ECom> ecList;
    public int isOrder;
    public String estateIntroduction;//楼盘介绍
    public String label;
    public String launchType;//发布类型
    public ShareInfo share;
    /**
     * enteringUno is a String here, while PublishHouseRequest sends enteringUno as an int.
     */
    public String enteringUno;
    public String agengcyName;
    public String enteringShop;
    public String shopName;
    public String buildingYear;
    public AMember agencyMember;
    public List<Img> sampleHousePicList;//样板房图片列表
    public List<Floor> mainLayoutPicList;//主力户型图片列表


    /**
     * Covers the fields from id through comment only and prints school before life; later fields
     * such as the lists, share and agencyMember are left out.
     */
    @Override
    public String toString() {
        return "HouseDetailResponse{" +
                "id=" + id +
                ", rno='" + rno + '\'' +
                ", collectionNumber=" + collectionNumber +
                ", city='" + city + '\'' +
                ", urban='" + urban + '\'' +
                ", partArea='" + partArea + '\'' +
                ", cityId=" + cityId +
                ", partAreaId=" + partAreaId +
                ", urbanId=" + urbanId +
                ", buildingId=" + buildingId +
                ", buildingName='" + buildingName + '\'' +
                ", buildAddress='" + buildAddress + '\'' +
                ", openDate=" + openDate +
                ", developer='" + developer + '\'' +
                ", deliveryDate=" + deliveryDate +
                ", feature='" + feature + '\'' +
                ", priceText='" + priceText + '\'' +
                ", price='" + price + '\'' +
                ", commisionAmountText='" + commisionAmountText + '\'' +
                ", layout='" + layout + '\'' +
                ", orientations='" + orientations + '\'' +
                ", floor='" + floor + '\'' +
                ", unitPrice='" + unitPrice + '\'' +
                ", floorText='" + floorText + '\'' +
                ", unitPriceText='" + unitPriceText + '\'' +
                ", managementType='" + managementType + '\'' +
                ", propertyRightYear='" + propertyRightYear + '\'' +
                ", decoration='" + decoration + '\'' +
                ", area='" + area + '\'' +
                ", areaText='" + areaText + '\'' +
                ", floorAreaRatio=" + floorAreaRatio +
                ", greeningRate='" + greeningRate + '\'' +
                ", greeningRateText='" + greeningRateText + '\'' +
                ", planArea='" + planArea + '\'' +
                ", planAreaText='" + planAreaText + '\'' +
                ", planHouseholds=" + planHouseholds +
                ", parkingRatio='" + parkingRatio + '\'' +
                ", parkingRatioText='" + parkingRatioText + '\'' +
                ", managementFee='" + managementFee + '\'' +
                ", managementCompany='" + managementCompany + '\'' +
                ", managementFeeText='" + managementFeeText + '\'' +
                ", travel='" + travel + '\'' +
                ", school='" + school + '\'' +
                ", life='" + life + '\'' +
                ", isPlace=" + isPlace +
                ", createPerson='" + createPerson + '\'' +
                ", comment='" + comment + '\'' +
                '}';
    }

    /**
     * Agency member contact; its toString prints all four fields.
     */
    public static class AMember implements Serializable {
        public String memberId;
        public String name;
        public String phone;
        public String cName;

        @Override
        public String toString() {
            return "AMember{" +
                    "memberId='" + memberId + '\'' +
                    ", name='" + name + '\'' +
                    ", phone='" + phone + '\'' +
                    ", cName='" + cName + '\'' +
                    '}';
        }
    }

    /**
     * path is read from the JSON key src.
     */
    public static class Img implements Serializable {
        public long id;
        @SerializedName("src")
        public String path;
        public String description;
    }

    /**
     * Floor entries rename three keys: description into intro, src into pic and name into title.
     * area and price are floats.
     */
    public static class Floor implements Serializable {
        public long id;
        @SerializedName("description")
        public String intro;
        @SerializedName("src")
        public String pic;
        public float area;
        public float price;
        public String pos;
        @SerializedName("name")
        public String title;
    }

    /**
     * Commission split entry; amounts and dates arrive as strings, while createtime is a long.
     */
    public static class ECom implements Serializable {
        public int id;
        public String rno;
        public String commision_type;
        public String commision_amount;
        public String commision_date;
        public String expiration_date;
        public String tel;
        public long createtime;
        public String manager;
        public String ec_name;
        public String ec_discount;
    }
}
