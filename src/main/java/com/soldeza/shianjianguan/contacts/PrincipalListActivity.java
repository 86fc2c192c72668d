/*
 * Shows the people in charge of one refectory. initData sets up a vertical list and posts the
 * refectoryId taken from the launching intent. The JSON array in the response becomes a new
 * PrincipalAdapter. The adapter calls back into showTelPrompt, which confirms with a dialog before
 * opening the dialer.
 */
package com.soldeza.shianjianguan.contacts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.NetActivity;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.contacts.bean.Principal;
import com.soldeza.shianjianguan.dialog.PromptDialogFragment;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrincipalListActivity extends NetActivity {
    private RecyclerView mRecyclerView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_principal_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mRecyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("负责人列表");
        // Declares that the list's own size doesn't depend on its contents, so item changes don't
        // force a relayout of the RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        Intent intent = getIntent();
        // Set by RefectoryListActivity and SchoolListActivity; if the extra is absent this is null
        // and goes into the request map as null.
        String refectoryId = intent.getStringExtra("refectoryId");
        loadData(refectoryId);
    }

    private void loadData(String refectoryId) {
        Map<String, String> map = new HashMap<>();
        map.put("frefectory_id", refectoryId);
        RemoteDataUtils.post(mActivity, HttpUrl.PRINCIPAL_LIST, map, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String response, int what) {
                LogUtil.i(TAG, "负责人列表：response = ", response);
                // The TypeToken captures the generic List<Principal> type, which a plain class
                // literal can't express to Gson. Each successful load sets a fresh adapter rather
                // than updating the old one.
                Type type = new TypeToken<List<Principal>>() {}.getType();
                List<Principal> list = new Gson().fromJson(response, type);
                PrincipalAdapter adapter = new PrincipalAdapter(list);
                mRecyclerView.setAdapter(adapter);
            }
        });
    }

    /**
     * Called by PrincipalAdapter with the row's number. The dialog's listener is attached right
     * after show(), and the left button's handler does nothing.
     */
    public void showTelPrompt(final String tel) {
        PromptDialogFragment dialogFragment = new PromptDialogFragment();
        Bundle args = new Bundle();
        args.putInt("dialogId", 1);
        args.putString("title", "确定拨打电话吗？");
        args.putString("message", tel);
        dialogFragment.setArguments(args);
        dialogFragment.show(getSupportFragmentManager(), "PromptDialogFragment");
        dialogFragment.setOnClickListener(new PromptDialogFragment.OnClickListener() {
            @Override
            public void onLeftBtnClick(DialogFragment dialogFragment, int dialogId) {
            }

            @Override
            public void onRightBtnClick(DialogFragment dialogFragment, int dialogId) {
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + tel);
                intent.setData(data);
                startActivity(intent);
            }
        });
    }
}
