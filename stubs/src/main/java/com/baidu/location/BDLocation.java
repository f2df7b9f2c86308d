// Stand-in for the Baidu location SDK's BDLocation: a location fix (Parcelable, so that it can
// travel in an Intent). The stand-in's fixes are exact and carry no heading: radius and direction
// are 0.
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

public class BDLocation implements Parcelable {

    private final double mLatitude;
    private final double mLongitude;
    private final String mCity;
    private final String mCityCode;

    BDLocation(double latitude, double longitude, String city, String cityCode) {
        mLatitude = latitude;
        mLongitude = longitude;
        mCity = city;
        mCityCode = cityCode;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getCity() {
        return mCity;
    }

    public String getCityCode() {
        return mCityCode;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return 0f;
    }

    /** Heading in degrees. */
    public float getDirection() {
        return 0f;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(mLatitude);
        out.writeDouble(mLongitude);
        out.writeString(mCity);
        out.writeString(mCityCode);
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            return new BDLocation(in.readDouble(), in.readDouble(), in.readString(), in.readString());
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
