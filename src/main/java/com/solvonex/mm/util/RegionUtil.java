/*
 * Loads the region list once, on the first getInstance call, from a JSON file in the app's assets
 * via Gson, and keeps it for the life of the process. getRegionCode then scans that list for the
 * city AppConfig reports as current. If the file can't be opened or read, the list is empty and
 * every lookup gives null.
 */
package com.solvonex.mm.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.AppConstants;
import com.solvonex.mm.model.RegionInfo;
import com.solvonex.mm.util.pay.LogUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * The cities of the region file (assets, AppConstants.REGION_FILE): a JSON list of RegionInfo.
 */
public class RegionUtil {

    private static RegionUtil sInstance;
    private final List<RegionInfo> mRegions;

    private RegionUtil(Context context) {
        List<RegionInfo> regions;
        try (Reader reader = new InputStreamReader(context.getAssets().open(AppConstants.REGION_FILE), "UTF-8")) {
            regions = new Gson().fromJson(reader, new TypeToken<List<RegionInfo>>() {}.getType());
        } catch (IOException e) {
            LogUtils.i("region file: " + e);
            regions = new ArrayList<>();
        }
        mRegions = regions;
    }

    /**
     * synchronized, so concurrent first calls still build only one instance and read the file
     * once.
     */
    public static synchronized RegionUtil getInstance(Context context) {
        if (sInstance == null) {
            // Uses the application context, so no activity is tied to the static instance.
            sInstance = new RegionUtil(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * The code of the current city, null when the file does not name it.
     */
    public String getRegionCode() {
        for (RegionInfo region : mRegions) {
            // The first match wins, and the current city is read afresh on each call.
            if (AppConfig.getCurrentCity().equals(region.getDataName())) {
                return region.getCode();
            }
        }
        return null;
    }
}
