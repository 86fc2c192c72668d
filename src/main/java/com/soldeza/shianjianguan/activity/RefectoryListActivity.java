/*
 * Lists refectories either page by page or by name search, then opens one of three screens for the
 * tapped entry, chosen by the "destination" intent extra. Paged loads send pageNum and
 * MyConstace.limit and append to refectoryList, with page 1 clearing it first. Typing in the
 * search box switches to one unpaged request filtered by the typed text and hides load-more;
 * emptying the box restarts at page 1. pageNum is rolled back when a paged request is not sent,
 * errors, or returns no items, so the next load-more asks for the same page again. deptNo survives
 * recreation through the saved state.
 */
package com.soldeza.shianjianguan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.adapter.RefectoryListAdapter;
import com.soldeza.shianjianguan.base.ReloadDataActivity;
import com.soldeza.shianjianguan.bean.Refectory;
import com.soldeza.shianjianguan.bean.RefectoryListBean;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.MyConstace;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.soldeza.shianjianguan.util.SPUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 经营点列表
 *
 * @see ReloadDataActivity
 */
public class RefectoryListActivity extends ReloadDataActivity {
    /**
     * Matched against the "destination" extra. Any other value, including the default -1, makes
     * taps do nothing.
     */
    public static final int DESTINATION_SUN_KITCHEN = 1; // 阳光厨房
    public static final int DESTINATION_MOBILE_CHECK = 2; // 移动查验
    public static final int DESTINATION_ORDERING = 3; // 每日点菜
    private EditText etSearchCondition;
    private ListView lvRefectoryList;
    private Button btnLoadMore;
    private String schoolId;
    private String refectoryId;
    private String refectoryName;
    private RefectoryListAdapter rlAdapter;
    /**
     * 1-based page counter. The rollback guards only decrement above 1, so it never drops below 1.
     */
    private int pageNum = 1;
    /**
     * Shared by reference with the adapter, and the click handler indexes it directly by position.
     */
    private List<Refectory> refectoryList = new ArrayList<>();
    private String deptNo;
    private int destination;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_refectory_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        etSearchCondition = (EditText) findViewById(R.id.et_searchCondition);
        lvRefectoryList = (ListView) findViewById(R.id.listView);
        btnLoadMore = (Button) findViewById(R.id.btn_loadMore);
        btnLoadMore.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("经营点");

        schoolId = (String) SPUtils.get(this, "schoolId", "");
        refectoryId = (String) SPUtils.get(this, "refectoryId", "");
        // The stored refectory name is the name filter for every non-search load.
        refectoryName = (String) SPUtils.get(this, "refectoryName", "");

        rlAdapter = new RefectoryListAdapter(refectoryList);
        lvRefectoryList.setAdapter(rlAdapter);

        // 旋转屏幕
        if (savedInstanceState == null) {
            deptNo = (String) SPUtils.get(this, "deptNo", "");
            // 加载经营点列表
            loadRefectoryList(false, refectoryName);

        } else {
            deptNo = savedInstanceState.getString("deptNo");
        }

        etSearchCondition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, so typing "ab" sends two separate search requests.
                if (s.length() > 0) {
                    btnLoadMore.setVisibility(View.GONE);
                    // 根据关键字搜索数据，不分页，直接加载所有数据
                    loadRefectoryList(true, s.toString());

                } else {
                    btnLoadMore.setVisibility(View.VISIBLE);
                    // Resetting to 1 makes afterFilter clear the search results before the first
                    // page is added.
                    pageNum = 1;
                    loadRefectoryList(false, refectoryName);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        destination = getIntent().getIntExtra("destination", -1);
        lvRefectoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header view is added to this list, so position maps straight into
                // refectoryList.
                Refectory refectory = refectoryList.get(position);
                Intent intent = null;

                switch (destination) {
                    case DESTINATION_SUN_KITCHEN:
                        intent = new Intent(mActivity, MonitorActivity.class);
                        Bundle bundle = new Bundle();
                        // The selected refectory's connection details are passed through to
                        // MonitorActivity.
                        bundle.putString("schoolIP", refectory.getFip());
                        bundle.putString("schoolPort", refectory.getFserPort());
                        bundle.putString("schoolUser", refectory.getFuser());
                        bundle.putString("schoolPwd", refectory.getFpwd());
                        bundle.putString("refectoryName", refectory.getFrefectoryName());
                        intent.putExtras(bundle);
                        break;

                    case DESTINATION_MOBILE_CHECK:
                        intent = new Intent(mActivity, MobileCheckMainTableActivity.class);
                        intent.putExtra("refectoryName", refectory.getFrefectoryName());
                        break;

                    case DESTINATION_ORDERING:
                        intent = new Intent(mActivity, DailyOrderingActivity.class);
                        intent.putExtra("refectoryId", refectory.getFrefectoryId());
                        break;
                }

                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_loadMore:
                // Incremented before the request and rolled back by the failure paths in
                // loadRefectoryList.
                pageNum++;
                loadRefectoryList(false, refectoryName);
                break;
        }
    }

    @Override
    protected void reloadDataWithSelDept(String deptNo, String deptName) {
        // Stored before clearing the box, so the reload the text watcher triggers on the emptied
        // text uses the new department.
        this.deptNo = deptNo;

        // 清空输入框
        etSearchCondition.setText("");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("deptNo", deptNo);
    }

    private void loadRefectoryList(final boolean isSearch, String frefectoryName) {
        Map<String, String> params = new HashMap<>();
        params.put("query_fdeptNo", deptNo);
        params.put("query_fschoolId", schoolId);
        params.put("query_frefectoryId", refectoryId);
        params.put("frefectoryName", frefectoryName);
        // A search sends "0" for both limit and page; a paged load sends the constant limit and
        // the current page, for example page "3" after two load-more taps.
        params.put("limit", !isSearch ? String.valueOf(MyConstace.limit) : "0");
        params.put("page", !isSearch ? String.valueOf(pageNum) : "0");
        // A null return from post means no request was made, so a paged load undoes its page
        // increment.
        if (RemoteDataUtils.post(mActivity, HttpUrl.schoolInfo, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Only paged loads roll back, because searches never advance pageNum.
                if (!isSearch) {
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
            }

            @Override
            protected void afterFilter(String data, int id) {
                LogUtil.i(TAG, "经营点列表：response = ", data);
                // Searches and page 1 replace the list; later pages append to it.
                if (isSearch || pageNum == 1) {
                    refectoryList.clear();
                }

                RefectoryListBean response = new Gson().fromJson(data, RefectoryListBean.class);
                ArrayList<Refectory> items = response.getItems();
                // An empty page undoes the increment. For example, if page 3 comes back empty,
                // pageNum returns to 2 and the next tap requests 3 again. An empty page 1 still
                // leaves the list cleared.
                if (items == null || items.size() == 0) {
                    showShortToast("无更多数据！");
                    if (!isSearch) {
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                }

                if (items != null) {
                    refectoryList.addAll(items);
                }

                // Notifies even when nothing was added, so a list cleared above is redrawn empty.
                rlAdapter.notifyDataSetChanged();
            }
        }) == null && !isSearch) {
            if (pageNum > 1) {
                pageNum--;
            }
        }
    }
}
