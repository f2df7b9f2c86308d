/*
 * Runs a one-shot Baidu location request each time the service is started, and reports the result.
 * onStartCommand reads whether the fix should be persisted, then locate configures and starts a
 * single LocationClient. The inner listener hands the first fix to onLocated and stops the client.
 * onLocated can store the city and coordinates in shared preferences and AppConfig, and it
 * broadcasts ACTION_LOCATED for any non-null fix. onDestroy stops the client.
 */
package com.solvonex.mm.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.ab.util.AbSharedUtil;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.solvonex.mm.AppConfig;

public class LocService extends Service {

    /** 接受到定位信息 */
    public static final String ACTION_LOCATED = "com.mne.ACTION_LOCATED";
    /** 是否保存到本地 */
    public static final String EXTRA_SAVE_LOC = "saveLocation";
    /** 定位成功返回的数据 */
    public static final String EXTRA_LOC = "loc";
    /** extra loc Location的 cityName */
    public static final String EXTRA_CITY_NAME = EXTRA_LOC + ".cityName";
    /** extra loc Location的 cityCode */
    public static final String EXTRA_CITY_CODE = EXTRA_LOC + ".cityCode";
    /** extra loc Location的 lnglat */
    public static final String EXTRA_LATITUDE = EXTRA_LOC + ".lat";
    /**
     * Built the same way as the other extras, so the key is "loc.lng". It carries the double
     * returned by getLongitude.
     */
    public static final String EXTRA_LONGITUDE = EXTRA_LOC + ".lng";

    private LocationClient mLocationClient;
    private LocationListener mLocationListener;
    private boolean DEBUG = AppConfig.DEBUG;
    private static final String TAG = LocService.class.getSimpleName();
    /**
     * Read by onLocated to decide whether a fix is saved locally.
     */
    private boolean mSaveLocation = true;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so binding returns null.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        log("onStartCommand " + intent);
        // The system may restart the service with a null intent. In that case the save setting
        // from the previous start is kept.
        if (intent != null) {
            mSaveLocation = intent.getBooleanExtra(EXTRA_SAVE_LOC, true);
        }
        locate();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Stops the client so that no further fixes arrive after the service is gone.
        stopLocate();
        super.onDestroy();
    }

    private class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Stopping right after the first callback turns the 1000 scan span into a single fix
            // per start. The next onStartCommand restarts the client because isStarted is then
            // false.
            onLocated(bdLocation);
            stopLocate();
        }
    }


    /** 定位 */
    private void locate() {
        // The client and its listener are built once and then reused across starts.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            // 打开gps
            option.setOpenGps(true);
            option.setCoorType("bd09ll");
            option.setScanSpan(1000);
            // Requests address data, which the city name and city code read in onLocated depend
            // on.
            option.setIsNeedAddress(true);
            option.setTimeOut(10);
            mLocationClient.setLocOption(option);
            if (mLocationListener == null) {
                mLocationListener = new LocationListener();
                mLocationClient.registerLocationListener(mLocationListener);
            }
        }
        boolean useLast = false;
        BDLocation last = null;
        if (!useLast) {
            // Starting only when the client is not running avoids restarting a request that an
            // earlier start already began.
            if (!mLocationClient.isStarted()) {
                mLocationClient.start();
            }
        } else {
            log("use last location");
            onLocated(last);
        }
    }

    /**
     * 定位成功
     *
     * @param location
     */
    private void onLocated(BDLocation location) {
        // A null fix is dropped without saving anything or sending a broadcast.
        if (location != null) {
            log(String. format("onLocated city:%s,cityCode:%s, lat:%s, lng:%s", location.getCity(),
                    location.getCityCode(), location.getLatitude(), location.getLongitude()));
            // Saving writes the shared preference "locate.city", AppConfig's current city and
            // AppConfig.lalg. The broadcast below is sent whether or not this block runs.
            if (mSaveLocation) {
                AbSharedUtil.putString(this,"locate.city",location.getCity());
                AppConfig.setCurrentCity(location.getCity());
                AppConfig.lalg =new LatLng(location.getLatitude(), location.getLongitude());
            }
            Intent broadcast = new Intent(ACTION_LOCATED);
            broadcast.putExtra(EXTRA_CITY_NAME, location.getCity());
            broadcast.putExtra(EXTRA_CITY_CODE, location.getCityCode());
            broadcast.putExtra(EXTRA_LATITUDE, location.getLatitude());
            broadcast.putExtra(EXTRA_LONGITUDE, location.getLongitude());
            // The whole BDLocation is attached under "loc", in addition to the separate "loc.*"
            // values.
            broadcast.putExtra(EXTRA_LOC, location);
            sendBroadcast(broadcast);
        }
    }

    private void log(String msg) {
        // Messages are written at error level, and only when AppConfig.DEBUG was true when the
        // service was constructed.
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }

    /** 停止定位 */
    private void stopLocate() {
        // Does nothing when locate never created the client.
        if (mLocationClient != null) {
            log("stop locate");
            mLocationClient.stop();
        }
    }
}
