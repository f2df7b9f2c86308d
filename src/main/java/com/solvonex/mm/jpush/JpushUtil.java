/*
 * Reads the device IMEI through TelephonyManager, falling back to the caller's default when the id
 * is null or the lookup throws.
 */
package com.solvonex.mm.jpush;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.solvonex.mm.util.pay.LogUtils;

public class JpushUtil {

    /**
     * The device's IMEI, or defaultValue when it can't be read.
     */
    public static String getImei(Context context, String defaultValue) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager.getDeviceId();
            return imei != null ? imei : defaultValue;
        } catch (Exception e) {
            LogUtils.i("getImei: " + e);
            return defaultValue;
        }
    }
}
