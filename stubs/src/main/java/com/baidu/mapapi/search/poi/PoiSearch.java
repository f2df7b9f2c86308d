// Stand-in for the Baidu search SDK's PoiSearch (host: the place service). searchNearby asks the
// place service over plain HTTP (so the JVM's proxy settings apply) on a worker thread:
//   GET http://api.map.baidu.com/place/v2/search?query=..&location=lat,lng&radius=..&page_size=..&page_num=..&output=json
// answered with {"status":0,"total":N,"results":[{"name","address","city","location":{"lat","lng"}}]},
// and gives the listener a PoiResult on the main thread: NO_ERROR with the page of places,
// RESULT_NOT_FOUND for another status or no place, NETWORK_ERROR when the service cannot be read.
package com.baidu.mapapi.search.poi;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Offers only searchNearby, with no searchInCity, searchPoiDetail or destroy as the Baidu SDK's
 * PoiSearch has, so onGetPoiDetailResult is never called here.
 */
public class PoiSearch {

    private static final String SEARCH_URL = "http://api.map.baidu.com/place/v2/search";
    private static final int TIMEOUT_MS = 10000;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener mListener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        final String url = SEARCH_URL + "?query=" + Uri.encode(option.keyword)
                + "&location=" + option.location.latitude + "," + option.location.longitude
                + "&radius=" + option.radius + "&page_size=" + option.pageCapacity
                + "&page_num=" + option.pageNum + "&output=json";
        final int pageNum = option.pageNum;
        final int pageCapacity = option.pageCapacity;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final PoiResult result = search(url, pageNum, pageCapacity);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onGetPoiResult(result);
                        }
                    }
                });
            }
        }, "PoiSearch").start();
        // Always returns true in this stub, before the request is even made, whereas the Baidu
        // SDK's searchNearby reports whether the search could be issued.
        return true;
    }

    private static PoiResult search(String url, int pageNum, int pageCapacity) {
        Answer answer;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                if (connection.getResponseCode() >= 400) {
                    return PoiResult.failed(SearchResult.ERRORNO.NETWORK_ERROR);
                }
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    answer = new Gson().fromJson(reader, Answer.class);
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JsonParseException e) {
            return PoiResult.failed(SearchResult.ERRORNO.NETWORK_ERROR);
        }
        if (answer == null || answer.status != 0 || answer.results == null || answer.results.isEmpty()) {
            return PoiResult.failed(SearchResult.ERRORNO.RESULT_NOT_FOUND);
        }
        List<PoiInfo> places = new ArrayList<>();
        for (Place place : answer.results) {
            PoiInfo info = new PoiInfo();
            info.name = place.name;
            info.address = place.address;
            info.city = place.city;
            if (place.location != null) {
                info.location = new LatLng(place.location.lat, place.location.lng);
            }
            places.add(info);
        }
        int totalPages = (answer.total + pageCapacity - 1) / pageCapacity;
        return new PoiResult(SearchResult.ERRORNO.NO_ERROR, pageNum, totalPages, answer.total, places);
    }

    private static class Answer {
        int status;
        int total;
        List<Place> results;
    }

    private static class Place {
        String name;
        String address;
        String city;
        Point location;
    }

    private static class Point {
        double lat;
        double lng;
    }
}
