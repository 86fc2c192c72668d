/*
 * Places one labelled marker per department on a Baidu map and zooms the map so that all of them
 * fit. initData loads a JSON table that maps place names to "lng,lat" strings from an asset, then
 * registers a map-loaded callback and a marker-click callback. updateData clears the old overlays
 * and calls showData, which looks up each department's coordinates, draws a text marker carrying
 * its name and number, and collects the positions in latLngs. The zoom runs at the end of showData
 * if the map has already loaded; otherwise the map-loaded callback runs it later, using the
 * positions left in latLngs.
 */
package com.soldeza.shianjianguan.base;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.BaseDept;
import com.soldeza.shianjianguan.config.AppConfig;
import com.soldeza.shianjianguan.interf.UpdateMapData;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseMapFragment extends BaseFragment implements UpdateMapData {

    /**
     * Its lifecycle is forwarded from onResume, onPause and onDestroy so the map pauses, resumes
     * and releases along with the fragment.
     */
    private MapView mMapView;
    /**
     * Parsed once in initData; it is null when the asset could not be read or parsed.
     */
    private JSONObject lngLatInfo;
    private BaiduMap mBaiduMap;
    /**
     * Positions waiting for a zoom. showData sets it and zoomToSpan resets it to null, so a later
     * map-loaded callback does not zoom to stale markers.
     */
    private List<LatLng> latLngs;
    /**
     * Set only by the map-loaded callback; until then showData leaves the zoom to that callback.
     */
    private boolean isMapLoaded = false;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_map,null);
        mMapView = view.findViewById(R.id.bmapView);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Parsed before any data can arrive, because showData depends on this table.
        lngLatInfo = parseLngLatInfoFile();

        mBaiduMap = mMapView.getMap();
        // Covers the case where markers were placed before the map finished loading, so the zoom
        // could not run yet.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                isMapLoaded = true;
                if (latLngs == null) {
                    return;
                }
                zoomToSpan();
            }
        });
        // Reads back the Bundle attached in showData. It casts mActivity to
        // ChartMapToggleActivity, so this fragment only works inside that activity.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle extraInfo = marker.getExtraInfo();
                String deptNo = extraInfo.getString("deptNo", "");
                if(BaseChartActivity.isDistrictLevel(deptNo)) {
                    ((ChartMapToggleActivity) mActivity).selBarWhenDistrictLevel(deptNo);
                } else {
                    // A department that is not at district level opens a new instance of the host
                    // activity for that department, starting on the map page.
                    String deptName = extraInfo.getString("deptName", "");
                    ((ChartMapToggleActivity) mActivity).newActivity(deptName, deptNo, ChartMapToggleActivity.INIT_PAGE_MAP);
                }
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    /**
     * Builds bounds that include every collected position and animates the map to them. latLngs
     * must be non-null here, which both callers check.
     */
    private void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : latLngs) {
            builder.include(latLng);
        }

        // 获取可以包含所有标记位置的显示区域
        LatLngBounds bounds = builder.build();

        // 自动缩放显示区域以包括所有标记位置
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));

        // Marks the pending zoom as done.
        latLngs = null;
    }

    /**
     * Each element of data is cast to BaseDept. districtValue is the text of the activity's
     * department-name field and is used as a lookup prefix.
     */
    private void showData(List data, String districtValue) {
        // lngLatInfo is null when the coordinate asset could not be read or parsed, so no marker
        // can be placed.
        if (lngLatInfo == null) {
            showLongToast("解析经纬度表失败");
            return;
        }
        latLngs = new ArrayList<>();
        for (Object o : data) {
            BaseDept dept = (BaseDept) o;

            String lngLat = "";
            // At province level the key is the department name alone. Otherwise the district is
            // prepended: districtValue "X" and name "Y" give the key "XY".
            String query = AppConfig.getProvince().equals(districtValue) ? "" : districtValue;
            query += dept.getDeptName();
            // A missing key makes getString throw. The exception is caught and lngLat stays "", so
            // that department is logged and skipped.
            try {
                lngLat = lngLatInfo.getString(query);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if ("".equals(lngLat)) {
                Log.e(TAG, "未查询到“" + query + "”的经纬度");
                continue;
            }
            // Values are stored longitude first, while LatLng takes latitude first: "120.5,30.2"
            // becomes LatLng(30.2, 120.5).
            String[] split = lngLat.split(",");
            LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));

            latLngs.add(latLng);

            // The marker icon is rendered from a TextView that reads "name:value", where the value
            // comes from the subclass's getValue.
            TextView tv = new TextView(mActivity);
            tv.setBackgroundResource(R.drawable.bg_map_marker);
            tv.setGravity(Gravity.CENTER);
            tv.setText(dept.getDeptName() + ":" + getValue(dept));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(getResources().getColor(R.color.black));

            BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromView(tv);

            // These keys are what the marker-click listener reads back.
            Bundle bundle = new Bundle();
            bundle.putString("deptName", dept.getDeptName());
            bundle.putString("deptNo", dept.getDeptNo());
            OverlayOptions option = new MarkerOptions()
                    .position(latLng)  //设置marker的位置
                    .icon(markerIcon)  //设置marker的图标
                    .extraInfo(bundle);   //设置marker覆盖物的额外信息
            mBaiduMap.addOverlay(option);
        }

        // If the map has not loaded yet, latLngs stays set and the map-loaded callback zooms
        // later.
        if (isMapLoaded) {
            zoomToSpan();
        }
    }

    @Override
    public void updateData(List data, String districtValue) {
        // Before the activity is created, the update is deferred through a listener. Either way,
        // clear removes the previous markers first.
        if (isActivityCreated) {
            mBaiduMap.clear();
            showData(data, districtValue);
        } else {
            setOnActivityCreatedListener(new OnActivityCreatedListener() {
                @Override
                public void onActivityCreated() {
                    mBaiduMap.clear();
                    showData(data, districtValue);
                }
            });
        }
    }

    /**
     * Reads the whole asset as UTF-8 in chunks of 1024 chars and parses it. It returns null on any
     * I/O or JSON error, and the reader is closed in finally.
     */
    private JSONObject parseLngLatInfoFile() {
        InputStreamReader in = null;
        try {
            StringBuffer stringBuffer = new StringBuffer();
            in = new InputStreamReader(getResources().getAssets().open(AppConfig.getLngLatInfoFile()), "UTF-8");
            int len = -1;
            char[] buffer = new char[1024];
            while ((len = in.read(buffer)) != -1) {
                stringBuffer.append(buffer, 0, len);
            }

            return new JSONObject(stringBuffer.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }finally{
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 获取栏目的值
     */
    protected abstract String getValue(BaseDept dept);

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

}
