/*
 * Sets up process-wide services when the app starts. Multidex is installed as the base context
 * attaches. onCreate then records the singleton, loads AppConfig's device and city state, starts
 * the Baidu map SDK, configures Fresco to fetch images through OkHttp with a disk cache on
 * external storage, and starts UserInfoService. getInstance exposes this object only after
 * onCreate has run.
 */
package com.solvonex.mm;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.multidex.MultiDex;

import com.baidu.mapapi.SDKInitializer;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;
import com.solvonex.mm.service.UserInfoService;
import com.squareup.okhttp.OkHttpClient;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AppApplication extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null for any caller that runs before the
     * framework calls onCreate.
     */
    private static AppApplication instance;
    public static Map<String, Long> map;

    public AppApplication() {
    }

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by everything
        // onCreate touches.
        MultiDex.install(this);
    }

    public void onCreate() {
        super.onCreate();
        this.initUpdateInfo();
        instance = this;
        // Must run before any caller reads AppConfig.getUUID or getCurrentCityCode, which stay
        // null until init has run.
        AppConfig.init(this.getApplicationContext());
        SDKInitializer.initialize(this.getApplicationContext());
        Set<RequestListener> requestListeners = new HashSet<>();
        requestListeners.add(new RequestLoggingListener());
        // The directory name matches AppConfig.CACHE_ROOT_DIR. The limits are 100 MiB normally
        // (104857600 = 100 × 1024 × 1024), 10 MiB when disk space is low and 5 MiB when it is very
        // low.
        DiskCacheConfig config1 = DiskCacheConfig.newBuilder().setBaseDirectoryPath(Environment.getExternalStorageDirectory()).setBaseDirectoryName("jialian").setMaxCacheSize(104857600L).setMaxCacheSizeOnLowDiskSpace(10485760L).setMaxCacheSizeOnVeryLowDiskSpace(5242880L).setVersion(1).build();
        ImagePipelineConfig.Builder builder = OkHttpImagePipelineConfigFactory.newBuilder(this.getApplicationContext(), new OkHttpClient());
        // The logging listener records each image request; downsampling lets decoded images be
        // shrunk instead of kept at full size.
        ImagePipelineConfig config2 = builder.setRequestListeners(requestListeners).setMainDiskCacheConfig(config1).setDownsampleEnabled(true).build();
        Fresco.initialize(this, config2);
        this.bindService();
    }

    private void initUpdateInfo() {
    }

    private void bindService() {
        Intent intent = new Intent(this.getApplicationContext(), UserInfoService.class);
        // Uses startService rather than a binding, so the service runs without any connection back
        // to this object.
        this.startService(intent);
    }

    private String getMetaValue(String key) {
        String value;

        try {
            // 128 is PackageManager.GET_META_DATA, needed for metaData to be filled in; a failed
            // package lookup yields null.
            value = this.getPackageManager().getApplicationInfo(this.getPackageName(), 128).metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            value = null;
        }

        return value;
    }

    public static AppApplication getInstance() {
        return instance;
    }


}
