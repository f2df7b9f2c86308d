// Stand-in for the Baidu map SDK's Marker: an icon at a point, with the caller's extra data.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    private BitmapDescriptor mIcon;
    private final LatLng mPosition;
    private final Bundle mExtraInfo;
    private final String mTitle;

    Marker(MarkerOptions options) {
        mIcon = options.icon;
        mPosition = options.position;
        mExtraInfo = options.extraInfo;
        mTitle = options.title;
    }

    /** null when the marker was added without one. */
    public Bundle getExtraInfo() {
        return mExtraInfo;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public void setIcon(BitmapDescriptor icon) {
        mIcon = icon;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }
}
