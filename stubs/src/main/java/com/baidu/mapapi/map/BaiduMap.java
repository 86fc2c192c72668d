package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's BaiduMap: keeps the overlays and the shown area of its MapView,
 * and hands the map-loaded and marker-click events to the app's listeners.
 */
public class BaiduMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    final List<Overlay> overlays = new ArrayList<>();
    LatLngBounds bounds;
    private OnMapLoadedCallback loadedCallback;
    OnMarkerClickListener markerClickListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        mapView.invalidate();
        return overlay;
    }

    public void clear() {
        overlays.clear();
        mapView.invalidate();
    }

    /**
     * 改变显示区域(这里不做动画)
     */
    public void animateMapStatus(MapStatusUpdate update) {
        bounds = update.bounds;
        mapView.invalidate();
    }

    void onLoaded() {
        if (loadedCallback != null) {
            loadedCallback.onMapLoaded();
        }
    }
}
