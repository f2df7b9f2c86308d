/*
 * Search request that adds filter fields to HouseRequest: region, price, lease price, area, floor,
 * metro line, building, tag, sort order and more. region defaults to the current city code read
 * from AppConfig when the object is built. toString renders seven of the fields as a query-style
 * string.
 */
package com.solvonex.mm.model.house;

import com.solvonex.mm.AppConfig;

public class HouseSearchRequest extends HouseRequest {
    /**
     * Read once, when the object is built. After a city change, either build a new request or
     * assign region again.
     */
    public String region = AppConfig.getCurrentCityCode();
    public int regionType;
    public String price;
    public String unitPrice;
    public String leasePrice;
    public String managementType;
    public String area;
    public String personal;
    public String type;

    public String floor;//楼层，第几层

    public String urbanId;//板块ID
    public String metroLine;//地铁线
    public String feature;
    public String buildingName, buildingId;

    public String tag;

    public String order; // "new","price_asc","price_desc"

    public String actual;

    /**
     * Prints only seven fields as a query-like string, and unset strings appear as "null".
     * Example:
     * region=X&regionType=0&price=null&area=null&personal=null&managementType=null&floor=null.
     */
    @Override
    public String toString() {
        return String.format("region=%s&regionType=%s&price=%s&area=%s&personal=%s&managementType=%s&floor=%s",
                region, regionType, price,
                area, personal, managementType, floor);
    }
}
