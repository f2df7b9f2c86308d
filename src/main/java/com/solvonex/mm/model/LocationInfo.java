/*
 * Serializable place, built either from a map search result or from an address and raw
 * coordinates. Equality and hashing use only address, so two entries with the same address text
 * count as one in sets or maps.
 */
package com.solvonex.mm.model;

import com.baidu.mapapi.search.core.PoiInfo;

import java.io.Serializable;

public class LocationInfo implements Serializable {

    public String name;

    public String address;

    public double lng;

    public double lat;

    public LocationInfo(PoiInfo pi) {
        name = pi.name;
        address = pi.name;
        // Requires non-null pi.city and pi.location; the city is prefixed only when the text does
        // not already start with it.
        if (!address.startsWith(pi.city)) {
            address = pi.city + address;
        }
        lng = pi.location.longitude;
        lat = pi.location.latitude;
    }

    public LocationInfo(String address, double longitude, double latitude) {
        this.address = address;
        this.lat = latitude;
        this.lng = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof LocationInfo)) return false;
        LocationInfo cat = (LocationInfo) o;
        return address.equals(cat.address);
    }

    @Override
    public int hashCode() {
        int result = address.hashCode();
        return result;
    }
}
