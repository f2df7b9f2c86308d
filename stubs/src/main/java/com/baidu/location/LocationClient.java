// Stand-in for the Baidu location SDK's LocationClient (host: the location device). start()
// reports one fix to the registered listeners on the main thread, taken from the system
// properties standin.location.lat, standin.location.lng, standin.location.city and
// standin.location.cityCode (default: a point in 南京, "南京市", "315").
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        mStarted = true;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mStarted) {
                    return;
                }
                BDLocation location = new BDLocation(
                        Double.parseDouble(System.getProperty("standin.location.lat", "32.0415")),
                        Double.parseDouble(System.getProperty("standin.location.lng", "118.7781")),
                        System.getProperty("standin.location.city", "南京市"),
                        System.getProperty("standin.location.cityCode", "315"));
                for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        mStarted = false;
    }
}
