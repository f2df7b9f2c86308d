/*
 * Listing record for a house, read by Gson. The JSON keys buildingName, picture and unitPrice fill
 * title, thumb_path and price. It extends BaseCollectResponse and can be cloned shallowly. It
 * compares equal by the id field, which is not declared in this class, rather than by its own
 * houseId.
 */
package com.solvonex.mm.model.house;

import com.google.gson.annotations.SerializedName;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.model.person.BaseCollectResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 二手房搜索列表
 */
public class HouseResponse extends BaseCollectResponse implements Serializable, Cloneable {
    /**
     * Copied from AppConfig.uid when the object is built. A JSON uid key overwrites it, and later
     * changes to AppConfig.uid do not reach existing instances.
     */
    public String uid = AppConfig.uid;
    public int houseType;
    public int houseId;
    @SerializedName("buildingName")
    public String title;
    public String description;
    public List<String> taglist;
    @SerializedName("picture")
    public String thumb_path;
    /**
     * 单价，租房的单价文字形势为 价格/月
     */
    @SerializedName("unitPrice")
    public String price;
    public String unitPriceText; //单价 或 价格/月
    public String priceText; //总价
    public int buildingId;
    @SerializedName("area")
    public String area;//面积(平方米)
    public String areaText;//面积(平方米)
    public String agencyNo;
    public String address;

    public String floor;//楼层，第几层
    public String totalFloor;//总层数
    public String layout;//户型

    public String launchType; //中介or个人
    public String label;//标签，只有租房有此字段
    public String feature;//属性，标签 例如 满五年  精装修
    public int transferFee;//转让费用
    public int marriedFee;//已婚费用
    public int deliveryFee;//交房费用
    public int houseStatus; // 房屋状态 1：审核未通过 2：正待审核 3：启用 4：关闭 5：已成交

    // 看房，原价属性数据(租房才有)
    public String rent_price;// 租金
    public double lat;
    public double lng;
    public String phone;
    public String yezhuPhone;
    public String orderName;
    public String ownername;
    public String userphone;
    public String username;
    public long createtime;

    /**
     * Replaces a null taglist with an empty list and keeps that list, so callers can iterate or
     * add tags without a null check. Reading taglist directly can still give null.
     */
    public List<String> getTagList() {
        if (taglist == null)
            taglist = new ArrayList<>();
        return taglist;
    }

    @Override
    public String toString() {
        // Leaves out priceText, buildingId, the coordinates, contact fields and createtime. The
        // fee and status ints are printed inside quotes, e.g. transferFee='0'.
        return "HouseResponse{" +
                "uid='" + uid + '\'' +
                ", houseType=" + houseType +
                ", houseId=" + houseId +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", taglist=" + taglist +
                ", thumb_path='" + thumb_path + '\'' +
                ", price='" + price + '\'' +
                ", unitPriceText='" + unitPriceText + '\'' +
                ", area='" + area + '\'' +
                ", areaText='" + areaText + '\'' +
                ", agencyNo='" + agencyNo + '\'' +
                ", address='" + address + '\'' +
                ", floor='" + floor + '\'' +
                ", totalFloor='" + totalFloor + '\'' +
                ", layout='" + layout + '\'' +
                ", launchType='" + launchType + '\'' +
                ", label='" + label + '\'' +
                ", feature='" + feature + '\'' +
                ", transferFee='" + transferFee + '\'' +
                ", marriedFee='" + marriedFee + '\'' +
                ", deliveryFee='" + deliveryFee + '\'' +
                ", houseStatus='" + houseStatus + '\'' +
                '}';
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so taglist and the other references are shared.
        // Adding a tag through the copy also changes the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the id field, not houseId, so a MyCollectionResponse.CollectInfo and a
        // HouseResponse with the same id are equal. A null argument, or one of another type, goes
        // to BaseCollectResponse.equals.
        if (obj == null || !(obj instanceof HouseResponse))
            return super.equals(obj);
        return id == ((HouseResponse) obj).id;
    }
}
