// Stand-in for the Baidu map SDK's BaiduMap (host: the map renderer). It keeps what the app sets
// (map status, overlays, my-location data) and, when the app changes the status, calls the app's
// status listener (start, change, finish) with the new status, whose bound is the area a view of
// the MapView's size shows at that zoom. Nothing is drawn: the host (or a test) reads the kept
// overlays with getOverlays() and taps a marker as the user with performMarkerClick.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    /** Metres per pixel at zoom 18; each zoom level below doubles it. */
    private static final double METRES_PER_PIXEL_AT_18 = 1.0;
    private static final double METRES_PER_DEGREE = 111320.0;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);

        void onMarkerDragStart(Marker marker);
    }

    private final MapView mMapView;
    private final List<Overlay> mOverlays = new ArrayList<>();
    private MapStatus mMapStatus;
    private MyLocationData mMyLocationData;
    private OnMapStatusChangeListener mMapStatusChangeListener;
    private OnMarkerClickListener mMarkerClickListener;

    BaiduMap(MapView mapView) {
        mMapView = mapView;
        mMapStatus = applied(new MapStatus(new LatLng(32.0415, 118.7781), 12, null));
    }

    /** Drawing settings: the stand-in draws nothing. */
    public void setMapType(int mapType) {
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
    }

    public MyLocationData getMyLocationData() {
        return mMyLocationData;
    }

    public MapStatus getMapStatus() {
        return mMapStatus;
    }

    /** Applies the update, then tells the status listener (start, change, finish). */
    public void setMapStatus(MapStatusUpdate update) {
        LatLng target = update.status.target != null ? update.status.target : mMapStatus.target;
        float zoom = Float.isNaN(update.status.zoom) ? mMapStatus.zoom : update.status.zoom;
        mMapStatus = applied(new MapStatus(target, zoom, null));
        if (mMapStatusChangeListener != null) {
            mMapStatusChangeListener.onMapStatusChangeStart(mMapStatus);
            mMapStatusChangeListener.onMapStatusChange(mMapStatus);
            mMapStatusChangeListener.onMapStatusChangeFinish(mMapStatus);
        }
    }

    /** The status with the bound the map view shows around its target. */
    private MapStatus applied(MapStatus status) {
        int width = mMapView.getWidth() > 0 ? mMapView.getWidth() : mMapView.getResources().getDisplayMetrics().widthPixels;
        int height = mMapView.getHeight() > 0 ? mMapView.getHeight() : mMapView.getResources().getDisplayMetrics().heightPixels;
        double metresPerPixel = METRES_PER_PIXEL_AT_18 * Math.pow(2, 18 - status.zoom);
        double halfLat = height / 2.0 * metresPerPixel / METRES_PER_DEGREE;
        double halfLng = width / 2.0 * metresPerPixel / (METRES_PER_DEGREE * Math.cos(Math.toRadians(status.target.latitude)));
        LatLng southwest = new LatLng(status.target.latitude - halfLat, status.target.longitude - halfLng);
        LatLng northeast = new LatLng(status.target.latitude + halfLat, status.target.longitude + halfLng);
        return new MapStatus(status.target, status.zoom, new LatLngBounds(southwest, northeast));
    }

    /** Adds the overlay (a Marker for MarkerOptions) and returns it. */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        mOverlays.add(overlay);
        return overlay;
    }

    public void clear() {
        mOverlays.clear();
    }

    /** The overlays added since the last clear(), oldest first. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(mOverlays);
    }

    /** Nothing is drawn, so the map is never tapped. */
    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mMapStatusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    /** The app adds no draggable marker, so no drag is ever reported. */
    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    }

    /** The user taps the marker: true when the app's listener handled it. */
    public boolean performMarkerClick(Marker marker) {
        return mMarkerClickListener != null && mMarkerClickListener.onMarkerClick(marker);
    }
}
