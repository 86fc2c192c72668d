package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/**
 * Stand-in for the Baidu map SDK's MapView: a plain background with each overlay drawn at its
 * coordinates, projected linearly from the shown area (the last MapStatusUpdate, else the box of
 * all overlays) into the view. A tap on a marker reaches the map's OnMarkerClickListener.
 */
public class MapView extends View {

    /**
     * 显示区域四周留白(占跨度的比例)和最小跨度(度)
     */
    private static final double MARGIN = 0.15, MIN_SPAN = 0.01;

    private final BaiduMap map = new BaiduMap(this);
    private boolean loaded;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The map-loaded callback fires once, posted after the first layout, because this stub has
        // no map to load; the Baidu SDK's MapView calls it when its map has finished loading.
        if (!loaded) {
            loaded = true;
            post(new Runnable() {
                @Override
                public void run() {
                    map.onLoaded();
                }
            });
        }
    }

    /**
     * 显示区域：{北, 南, 东, 西}；没有覆盖物时为 null
     */
    private double[] area() {
        LatLngBounds bounds = map.bounds;
        if (bounds == null) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Overlay overlay : map.overlays) {
                if (overlay.point() != null) {
                    builder.include(overlay.point());
                }
            }
            bounds = builder.build();
        }
        if (bounds == null) {
            return null;
        }
        double latSpan = Math.max(MIN_SPAN, bounds.northeast.latitude - bounds.southwest.latitude);
        double lngSpan = Math.max(MIN_SPAN, bounds.northeast.longitude - bounds.southwest.longitude);
        double midLat = (bounds.northeast.latitude + bounds.southwest.latitude) / 2;
        double midLng = (bounds.northeast.longitude + bounds.southwest.longitude) / 2;
        double halfLat = latSpan * (0.5 + MARGIN), halfLng = lngSpan * (0.5 + MARGIN);
        return new double[]{midLat + halfLat, midLat - halfLat, midLng + halfLng, midLng - halfLng};
    }

    private PointF project(LatLng point, double[] area) {
        float x = (float) ((point.longitude - area[3]) / (area[2] - area[3]) * getWidth());
        float y = (float) ((area[0] - point.latitude) / (area[0] - area[1]) * getHeight());
        return new PointF(x, y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double[] area = area();
        if (area == null) {
            return;
        }
        for (Overlay overlay : map.overlays) {
            if (overlay.point() != null) {
                overlay.draw(canvas, project(overlay.point(), area));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP || map.markerClickListener == null) {
            return super.onTouchEvent(event);
        }
        double[] area = area();
        if (area == null) {
            return true;
        }
        // 后加的覆盖物画在上层，先被点中
        for (int i = map.overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = map.overlays.get(i);
            if (overlay instanceof Marker && overlay.point() != null) {
                Marker marker = (Marker) overlay;
                if (marker.isVisible() && marker.bounds(project(marker.point(), area)).contains(event.getX(), event.getY())) {
                    map.markerClickListener.onMarkerClick(marker);
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * 此替身按需绘制，没有要恢复的渲染
     */
    public void onResume() {
    }

    /**
     * 此替身按需绘制，没有要暂停的渲染
     */
    public void onPause() {
    }

    /**
     * This stub only drops the overlays; the Baidu SDK's MapView.onDestroy releases the whole map,
     * which is not to be used afterwards.
     */
    public void onDestroy() {
        map.clear();
    }
}
