// Stand-in for the Baidu map SDK's Marker: a point with the caller's extra data (its icon is not
// drawn, so not kept).
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    private final LatLng mPosition;
    private final Bundle mExtraInfo;

    Marker(MarkerOptions options) {
        mPosition = options.position;
        mExtraInfo = options.extraInfo;
    }

    /** null when the marker was added without one. */
    public Bundle getExtraInfo() {
        return mExtraInfo;
    }

    public void setIcon(BitmapDescriptor icon) {
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
