// Stand-in for the Baidu auto-update SDK's UICheckUpdateCallback.
package com.baidu.autoupdatesdk;

public interface UICheckUpdateCallback {

    void onCheckComplete();
}
