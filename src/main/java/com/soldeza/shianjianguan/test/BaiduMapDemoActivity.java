/*
 * Demo screen that fetches the current organization's departments, builds a tree from them and
 * geocodes top-level and second-level department names, keeping each name with its
 * "longitude,latitude" in a map that the print button logs as JSON. It also places a text overlay
 * and a view-based marker at one fixed point. Requests go out from a background thread, and
 * answers arrive in onGetGeoCodeResult, which takes the oldest queued city for each one. MapView
 * and GeoCoder follow the activity lifecycle and are released in onDestroy.
 */
package com.soldeza.shianjianguan.test;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.ReloadDataActivity;
import com.soldeza.shianjianguan.bean.Dept;
import com.soldeza.shianjianguan.bean.DeptDataResult;
import com.soldeza.shianjianguan.bean.DeptNode;
import com.soldeza.shianjianguan.bean.DeptTree;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.soldeza.shianjianguan.util.SPUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

/**
 * Click handling comes from the base class: onClick below overrides it, which is why this can be
 * passed as a button's click listener.
 */
public class BaiduMapDemoActivity extends ReloadDataActivity implements OnGetGeoCoderResultListener {

    private MapView mMapView;
    private BaiduMap mBaiduMap;

    private GeoCoder mSearch; // 地址编码

    private Button btnPrint;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mMapView = (MapView) findViewById(R.id.bmapView);
        btnPrint = (Button) findViewById(R.id.btn_print);
        btnPrint.setOnClickListener(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_baidu_map_demo;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Needs mMapView, which initView sets; a null view here would throw NullPointerException.
        mBaiduMap = mMapView.getMap();

        // 初始化搜索模块，注册事件监听
        mSearch = GeoCoder.newInstance();
        // The listener is registered before loadDeptData starts the thread that sends requests, so
        // it is in place for the first answer.
        mSearch.setOnGetGeoCodeResultListener(this);

        loadDeptData();

        // Latitude comes first; the text overlay and the marker share this point, so they are
        // drawn at the same spot.
        LatLng LL = new LatLng(39.86923, 116.397428);
        TextOptions textOptions = new TextOptions()
                .bgColor(0xAAFFFF00)
                .fontSize(24)
                .fontColor(0xFFFF00FF)
                .text("百度地图SDK").position(LL);
        mBaiduMap.addOverlay(textOptions);

        TextView textView = new TextView(mActivity);
        //设置文字
        textView.setText("test");
        //设置文字颜色
        textView.setTextColor(getResources().getColor(R.color.black));

        // The marker icon is a bitmap drawn from the TextView, so the marker shows the text
        // "test".
        BitmapDescriptor myMarker = BitmapDescriptorFactory.fromView(textView);
        MarkerOptions option = new MarkerOptions()
                .position(LL)
                .title("这是标题")
                .visible(true)
                .icon(myMarker);

        //在地图上添加Marker，并显示
        Marker marker = (Marker) (mBaiduMap.addOverlay(option));
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Log.i(TAG, "onMarkerClick------------");
                return true;
            }
        });
    }

    /**
     * 加载本组织及下属组织的扁平数据
     */
    private void loadDeptData() {
        String deptNo = (String) SPUtils.get(mActivity, "deptNo", "");

        Map<String, String> params = new HashMap<>();
        params.put("fparentNo", deptNo);

        // pbd is the base class's progress dialog and 0 the request id; the response body reaches
        // afterFilter as content.
        RemoteDataUtils.post(mActivity, HttpUrl.DEPT_DATA, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String content, int id) {
                LogUtil.i(TAG, "组织数据：response = ", content);

                DeptDataResult result = new Gson().fromJson(content, DeptDataResult.class);
                ArrayList<Dept> items = result.getItems();
                // A null or empty item list ends here with a toast, so no tree is built and
                // nothing is geocoded.
                if (items == null || items.size() == 0) {
                    showShortToast("暂无数据！");
                    return;
                }

                // 构建部门树
                final DeptTree deptTree = new DeptTree();
                // Each Dept becomes a DeptNode with its name, number, parent name, parent number
                // and sort number, added in server order.
                for (Dept dept : items) {
                        deptTree.add(new DeptNode(dept.getFdeptName(), dept.getFdeptNo(), dept.getParentName(), dept.getFparentNo(), dept.getFsortNo()));
                }

                // 依次对一级组织及其下属组织做地址编码，间隔200ms
                new Thread(){
                    @Override
                    public void run() {
                        // Requests are sent 200 ms apart on a background thread. There is one per
                        // top-level node, then one per direct child using the top-level name as
                        // the city. Deeper levels are never geocoded. It stops once the screen
                        // is left.
                        for (DeptNode node1 : deptTree.getRoot().getChildren()) {
                                if (isFinishing()) {
                                    return;
                                }
                                // The result callback takes each request's city, in order, to
                                // build map keys.
                                cities.add(node1.getFdeptName());
                                // The city is queued before the request, so its entry is already
                                // there if the answer comes at once; a top-level name is sent as
                                // both city and address.
                                mSearch.geocode(new GeoCodeOption().city(node1.getFdeptName()).address(node1.getFdeptName()));
                                try {
                                    sleep(200);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            for (DeptNode node2 : node1.getChildren()) {
                                if (isFinishing()) {
                                    return;
                                }
                                // A child queues its parent's name, so its answer is keyed under
                                // the parent: for parent "A" and result address "B" the key
                                // becomes "AB".
                                cities.add(node1.getFdeptName());
                                mSearch.geocode(new GeoCodeOption().city(node1.getFdeptName()).address(node2.getFdeptName()));
                                try {
                                    sleep(200);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }.start();
            }
        });
    }

    @Override
    protected void reloadDataWithSelDept(String deptNo, String deptName) {
        //do nothing
    }

    /**
     * Keys are city-prefixed addresses, or city plus a counter on failure; values are
     * "longitude,latitude" or the failure text. Written only in onGetGeoCodeResult and read when
     * printing.
     */
    private HashMap<String, String> map = new HashMap<>();

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // Each answer consumes one queued city, oldest first; an empty queue gives null, and keys
        // then start with "null".
        currCity = cities.poll();
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            //没有检索到结果
            Log.e(TAG, "没有检索到结果");
            // The current map size keeps failure keys apart: a failure for "A" while the map holds
            // 3 entries is stored as "A3".
            map.put(currCity + String.valueOf(map.size()), "没有检索到结果");
        } else {
            //获取经纬度
            if (map.containsKey(geoCodeResult.getAddress()))
                Log.w(TAG, "地名重复：" + geoCodeResult.getAddress());
            Log.i(TAG, geoCodeResult.getAddress() + " -> " + geoCodeResult.getLocation().toString());
            // The city is prefixed unless the address already equals it: city "A" with address "A"
            // gives "A", with address "B" gives "AB".
            String address = geoCodeResult.getAddress().equals(currCity) ? geoCodeResult.getAddress() : currCity + geoCodeResult.getAddress();
            // Longitude comes first in the stored value, the reverse of LatLng order.
            map.put(address, geoCodeResult.getLocation().longitude + "," + geoCodeResult.getLocation().latitude);
            return;
        }
    }

    private String currCity;
    /** The city of each geocode request sent and not yet answered, oldest first. */
    private final Queue<String> cities = new ConcurrentLinkedQueue<>();

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_print:
                // Each map entry becomes a JSON member; length is the key count, logged before the
                // full JSON text.
                JSONObject obj = new JSONObject(map);
                Log.i(TAG, "size = " + obj.length());
                LogUtil.i(TAG, "", obj.toString());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Releases the geocoder; the background thread ends at its next isFinishing check.
        mSearch.destroy();
    }
}
