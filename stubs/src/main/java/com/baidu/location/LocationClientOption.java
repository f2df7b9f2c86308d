// Stand-in for the Baidu location SDK's LocationClientOption. The stand-in's fix comes from
// settings (see LocationClient), so none of the options changes it.
package com.baidu.location;

public class LocationClientOption {

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpanMs) {
    }

    public void setIsNeedAddress(boolean needAddress) {
    }

    public void setTimeOut(int timeOut) {
    }
}
