/*
 * Lists the refectories of one school in pages of 20, filtered by a name typed into the search
 * box. Pull-to-refresh and every text change load page 1 and replace the list. Load-more fetches
 * the page after currentIndex and appends it. Both paths go through loadFromServer, which reports
 * parsed items or failure through Callback so the refresh layout's indicator gets finished.
 * Tapping a row opens PrincipalListActivity for that refectory.
 */
package com.soldeza.shianjianguan.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.adapter.RefectoryListAdapter;
import com.soldeza.shianjianguan.base.BaseActivity;
import com.soldeza.shianjianguan.bean.Refectory;
import com.soldeza.shianjianguan.bean.RefectoryListBean;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RefectoryListActivity extends BaseActivity {
    private EditText etSearchCondition;
    private ListView listView;
    private SmartRefreshLayout refreshLayout;
    private RefectoryListAdapter adapter;
    /**
     * Number of the last page merged into the list. It is 0 before the first load, set to 1 by
     * each refresh, and raised by one for each non-empty load-more.
     */
    int currentIndex = 0;
    int pageSize = 20;//分页大小

    /**
     * Query filters: deptNo and schoolId come from the launching intent, and refectoryName comes
     * from the search box.
     */
    private String deptNo;
    private String schoolId;
    private String refectoryName;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_list_with_filter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        etSearchCondition = findViewById(R.id.et_searchCondition);
        listView = findViewById(R.id.listView);
        refreshLayout = findViewById(R.id.refreshLayout);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("食堂列表");
        etSearchCondition.setHint("食堂名称");
        Intent intent = getIntent();
        deptNo = intent.getStringExtra("deptNo");
        schoolId = intent.getStringExtra("schoolId");
        // Each keystroke stores the whole text and starts a refresh, so results restart from page
        // 1 under the current filter.
        etSearchCondition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refectoryName = s.toString();
                refreshLayout.autoRefresh();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                // A null result is treated as an empty page, so the list is cleared instead of
                // keeping stale rows.
                loadFromServer(1, pageSize, new Callback<Refectory>() {
                    @Override
                    public void onSuccess(List<Refectory> list) {
                        if (list == null)
                            list = new ArrayList<>();
                        currentIndex = 1;
                        // The adapter is created on the first successful load and reused
                        // afterwards.
                        if (adapter == null) {
                            adapter = new RefectoryListAdapter(list);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.replaceData(list);
                        }
                        refreshlayout.finishRefresh(true);
                    }

                    @Override
                    public void onFailure() {
                        refreshlayout.finishRefresh(false);
                    }
                });
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                // Requests the page after the last one loaded. After a refresh currentIndex is 1,
                // so page 2 is asked for, and on success currentIndex becomes 2. An empty page
                // marks the end without advancing. A failure also leaves currentIndex alone, so
                // the next attempt asks for the same page.
                loadFromServer(currentIndex + 1, pageSize, new Callback<Refectory>() {
                    @Override
                    public void onSuccess(List<Refectory> list) {
                        if (list == null || list.isEmpty()) {
                            refreshlayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        currentIndex++;
                        if (adapter == null) {
                            adapter = new RefectoryListAdapter(list);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.addData(list);
                        }
                        refreshlayout.finishLoadMore(true);
                    }

                    @Override
                    public void onFailure() {
                        refreshlayout.finishLoadMore(false);
                    }
                });
            }
        });
        // Starts the first load; the refresh listener has to be set before this for the load to
        // fetch data.
        refreshLayout.autoRefresh();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row through the view's adapter, which is the RefectoryListAdapter set
                // on a successful load.
                Refectory refectory = (Refectory) parent.getAdapter().getItem(position);
                Intent intent = new Intent(mActivity, PrincipalListActivity.class);
                intent.putExtra("refectoryId", refectory.getFrefectoryId());
                startActivity(intent);
            }
        });
    }

    /**
     * A null search name is sent as an empty string, and the refectory id filter is always sent
     * empty.
     */
    private void loadFromServer(int page, int pageSize, final Callback<Refectory> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("query_fdeptNo", deptNo);//教育局ID
        map.put("query_fschoolId", schoolId);//学校ID
        map.put("query_frefectoryId", "");//食堂ID
        map.put("frefectoryName", refectoryName == null ? "" : refectoryName);//食堂名称
        map.put("limit", String.valueOf(pageSize));
        map.put("page", String.valueOf(page));

        // The activity itself is passed to post, matching the tag cancelled in onDestroy. If post
        // returns null, failure is reported at once so the caller's refresh or load-more indicator
        // is still finished.
        if (RemoteDataUtils.post(mActivity, HttpUrl.schoolInfo, map, this, 0, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onFailure();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.i(TAG, "经营点列表：response = ", response);
                RefectoryListBean refectoryListBean = null;
                // Malformed JSON is reported as failure instead of throwing out of the callback.
                try {
                    refectoryListBean = new Gson().fromJson(response, RefectoryListBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    callback.onFailure();
                    return;
                }
                // getItems may give null; both callers treat null as an empty page.
                ArrayList<Refectory> list = refectoryListBean.getItems();
                callback.onSuccess(list);
            }
        }) == null)
            callback.onFailure();
    }

    /**
     * Pairs with the activity being passed to RemoteDataUtils.post in loadFromServer, so page
     * loads still running when the screen closes are cancelled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消在此Activity中的所有请求任务
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
