package com.baidu.mapapi.search.geocode;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okio.BufferedSource;
import okio.Okio;

/**
 * Stand-in for the Baidu map SDK's GeoCoder: answers from the coordinates the app ships, i.e. every
 * JSON object in a "*.txt" asset whose keys are place names and values "longitude,latitude". The
 * key looked up is the city followed by the address (the address alone when both are equal, or
 * when the longer key is missing). The answer reaches the listener on the main thread; a name
 * not found gives the error RESULT_NOT_FOUND.
 */
public class GeoCoder {

    private static final String TAG = "GeoCoder";
    private static Map<String, String> sPlaces;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        Map<String, String> places = places();
        String lngLat = null;
        if (!option.address.equals(option.city)) {
            lngLat = places.get(option.city + option.address);
        }
        if (lngLat == null) {
            lngLat = places.get(option.address);
        }
        LatLng location = null;
        if (lngLat != null) {
            String[] split = lngLat.split(",");
            try {
                location = new LatLng(Double.parseDouble(split[1].trim()), Double.parseDouble(split[0].trim()));
            } catch (RuntimeException e) {
                Log.e(TAG, "经纬度格式错误：" + lngLat);
            }
        }
        final GeoCodeResult result = new GeoCodeResult(option.address, location);
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnGetGeoCoderResultListener l = listener;
                if (l != null) {
                    l.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /**
     * 释放后不再回调
     */
    public void destroy() {
        listener = null;
    }

    /**
     * 读取一次 assets 根目录下所有 .txt 中的 JSON 对象
     */
    private static synchronized Map<String, String> places() {
        if (sPlaces != null) {
            return sPlaces;
        }
        Map<String, String> places = new HashMap<>();
        AssetManager assets = SDKInitializer.getContext().getAssets();
        try {
            for (String name : assets.list("")) {
                if (!name.endsWith(".txt")) {
                    continue;
                }
                try (BufferedSource in = Okio.buffer(Okio.source(assets.open(name)))) {
                    JSONObject jo = new JSONObject(in.readUtf8());
                    Iterator<String> keys = jo.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        places.put(key, jo.optString(key));
                    }
                } catch (JSONException e) {
                    Log.w(TAG, name + " 不是 JSON 对象");
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "读取 assets 失败", e);
        }
        sPlaces = places;
        return places;
    }
}
