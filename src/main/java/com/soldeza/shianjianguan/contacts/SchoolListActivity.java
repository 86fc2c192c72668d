/*
 * Lists a department's schools in pages of 20, filtered by a typed school name, using the same
 * refresh and load-more paging as the refectory list. The department starts from the saved deptNo
 * preference and is replaced whenever reloadDataWithSelDept is called. Tapping a school asks for
 * at most two of its refectories. The count decides where to go: a toast for none, the principal
 * list for one, or the refectory list for more.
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
import com.soldeza.shianjianguan.base.ReloadDataActivity;
import com.soldeza.shianjianguan.bean.Refectory;
import com.soldeza.shianjianguan.bean.RefectoryListBean;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.contacts.bean.School;
import com.soldeza.shianjianguan.contacts.bean.SchoolListRs;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.soldeza.shianjianguan.util.SPUtils;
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

public class SchoolListActivity extends ReloadDataActivity {
    private EditText etSearchCondition;
    private SmartRefreshLayout refreshLayout;
    private ListView listView;
    /**
     * Created on the first successful load and reused afterwards; refreshes replace its data and
     * load-mores append to it.
     */
    private SchoolListAdapter adapter;
    /**
     * Department filter, read from the deptNo preference in initData and overwritten by
     * reloadDataWithSelDept.
     */
    private String deptNo;
    private String schoolName;
    /**
     * Last page merged into the list: set to 1 by each refresh and raised by one for each
     * non-empty load-more.
     */
    int currentIndex = 0;
    int pageSize = 20;//分页大小

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_list_with_filter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        etSearchCondition = findViewById(R.id.et_searchCondition);
        refreshLayout = findViewById(R.id.refreshLayout);
        listView = findViewById(R.id.listView);
    }

    @Override
    protected void reloadDataWithSelDept(String deptNo, String deptName) {
        this.deptNo = deptNo;
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("学校列表");
        etSearchCondition.setHint("学校名称");
        // The starting department comes from the deptNo preference, with an empty string passed as
        // the default.
        deptNo = (String) SPUtils.get(mActivity, "deptNo", "");
        etSearchCondition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit stores the text and restarts from page 1, replacing the schools
                // shown.
                schoolName = s.toString();
                refreshLayout.autoRefresh();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                loadFromServer(1, pageSize, new Callback<School>() {
                    @Override
                    public void onSuccess(List<School> list) {
                        // Null is treated as an empty page, so the old rows are cleared.
                        if (list == null)
                            list = new ArrayList<>();
                        currentIndex = 1;
                        if (adapter == null) {
                            adapter = new SchoolListAdapter(list);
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

                // Asks for the page after currentIndex. With currentIndex 3 it requests page 4 and
                // advances to 4 only if rows come back. An empty page ends paging without
                // advancing, and a failure leaves currentIndex unchanged, so a retry repeats page
                // 4.
                loadFromServer(currentIndex + 1, pageSize, new Callback<School>() {
                    @Override
                    public void onSuccess(List<School> list) {
                        if (list == null || list.isEmpty()) {
                            refreshlayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        currentIndex++;
                        if (adapter == null) {
                            adapter = new SchoolListAdapter(list);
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
        // Triggers the initial load through the refresh listener set above.
        refreshLayout.autoRefresh();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped school's own department and school ids are used, not the list's
                // filter.
                School school = (School) parent.getAdapter().getItem(position);
                loadRefectoryList(school.getFdeptNo(), school.getFschoolId());
            }
        });
    }

    /**
     * The parameters shadow the deptNo field, so the refectory query and the RefectoryListActivity
     * extras use the tapped school's department. Only two rows are requested because the branch
     * below only needs to tell zero, one and more than one apart. A school with 7 refectories
     * returns 2 rows and opens RefectoryListActivity, which then loads all of them in its own
     * pages.
     */
    private void loadRefectoryList(String deptNo, String schoolId) {
        Map<String, String> map = new HashMap<>();
        map.put("query_fdeptNo", deptNo);//教育局ID
        map.put("query_fschoolId", schoolId);//学校ID
        map.put("query_frefectoryId", "");//食堂ID
        map.put("frefectoryName", "");//食堂名称
        map.put("limit", "2");
        map.put("page", "1");
        RemoteDataUtils.post(mActivity, HttpUrl.schoolInfo, map, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String response, int what) {
                LogUtil.i(TAG, "经营点列表：response = ", response);
                RefectoryListBean refectoryListBean = null;
                try {
                    refectoryListBean = new Gson().fromJson(response, RefectoryListBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // Malformed JSON gives the user the same no-refectory message as an empty
                    // result.
                    showShortToast("此学校无经营点");
                    return;
                }
                List<Refectory> list = refectoryListBean.getItems();
                if (list == null || list.isEmpty()) {
                    showShortToast("此学校无经营点");
                } else {
                    // A single refectory skips the refectory list and goes straight to its
                    // principals.
                    if (list.size() == 1) {
                        Refectory refectory = list.get(0);
                        Intent intent = new Intent(mActivity, PrincipalListActivity.class);
                        intent.putExtra("refectoryId", refectory.getFrefectoryId());
                        startActivity(intent);
                    } else {
                        // Passes the ids so RefectoryListActivity can run the same query with its
                        // own paging and name filter.
                        Intent intent = new Intent(mActivity, RefectoryListActivity.class);
                        intent.putExtra("deptNo", deptNo);
                        intent.putExtra("schoolId", schoolId);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Posts the school query for one page and reports the outcome through callback; a null school
     * name is sent as an empty string.
     */
    private void loadFromServer(int page, int pageSize, final Callback<School> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("query_fdeptNo", deptNo);//教育局ID
        map.put("query_fschoolName", schoolName == null ? "" : schoolName);
        map.put("limit", String.valueOf(pageSize));
        map.put("page", String.valueOf(page));

        // The activity is passed to post, matching the tag cancelled in onDestroy. A null return
        // from post is reported as failure so the indicator still finishes.
        if (RemoteDataUtils.post(mActivity, HttpUrl.SCHOOL_LIST, map, this, 0, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onFailure();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.i(TAG, "学校列表：response = ", response);
                SchoolListRs schoolListRs = null;
                try {
                    // A JSON syntax error becomes a failure; otherwise the items, which may be
                    // null, go to onSuccess.
                    schoolListRs = new Gson().fromJson(response, SchoolListRs.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    callback.onFailure();
                    return;
                }
                List<School> list = schoolListRs.getItems();
                callback.onSuccess(list);
            }
        }) == null)
            callback.onFailure();
    }

    /**
     * Pairs with the activity being passed to RemoteDataUtils.post in loadFromServer, so school
     * page loads still running when the screen closes are cancelled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消在此Activity中的所有请求任务
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
