/*
 * Sends user feedback text to the server together with the stored department, refectory, school
 * and account values. initView registers this activity as the submit button's click listener.
 * onClick routes that button to submit, which checks the text, builds the parameter map and posts
 * it. The reply's msg field decides between a success toast that closes the screen and a failure
 * toast that leaves it open.
 */
package com.soldeza.shianjianguan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.NetActivity;
import com.soldeza.shianjianguan.bean.InfoFeedbackResult;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.soldeza.shianjianguan.util.SPUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 信息反馈
 *
 */
public class InfoFeedbackActivity extends NetActivity {

    private EditText etInfo;

    private Button btnSubmit;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        etInfo = findViewById(R.id.et_info);
        btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("信息反馈");
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first, then only the submit button id is acted on; other
        // ids fall through.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String info = etInfo.getText().toString();
        // Only a fully empty field is rejected; whitespace-only text passes and is sent.
        if ("".equals(info)) {
            showShortToast("请输入您的反馈信息");
            return;
        }

        // Each stored value defaults to "" when absent, so every parameter is an empty string
        // rather than null. The casts require the stored entries to be strings.
        String deptNo = (String) SPUtils.get(mActivity, "deptNo", "");
        String deptName = (String) SPUtils.get(mActivity, "deptName", "");
        String refectoryId = (String) SPUtils.get(mActivity, "refectoryId", "");
        String refectoryName = (String) SPUtils.get(mActivity, "refectoryName", "");
        String schoolId = (String) SPUtils.get(mActivity, "schoolId", "");
        String schoolName = (String) SPUtils.get(mActivity, "schoolName", "");
        String account = (String) SPUtils.get(mActivity, "account", "");

        Map<String, String> params = new HashMap<>();
        params.put("deptNo", deptNo);
        params.put("deptName", deptName);
        params.put("refectoryId", refectoryId);
        params.put("refectoryName", refectoryName);
        params.put("schoolId", schoolId);
        params.put("schoolName", schoolName);
        params.put("account", account);
        params.put("finfoFeedback", info);

        RemoteDataUtils.post(mActivity, HttpUrl.INFO_FEEDBACK, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {

            @Override
            protected void afterFilter(String result, int id) {
                LogUtil.i(InfoFeedbackActivity.this.TAG, "信息反馈：response = ", result);
                InfoFeedbackResult resultInfoFeedback = new Gson().fromJson(result, InfoFeedbackResult.class);
                // Gson returns null for an empty body, which is treated as a failed submission.
                if (resultInfoFeedback == null) {
                    showShortToast("提交失败");
                    return;
                }

                String msg = resultInfoFeedback.getMsg();
                // Only the exact msg "success" counts as success; finish closes the screen then,
                // while on failure the typed text stays for another try.
                if ("success".equals(msg)) {
                    showShortToast("提交成功");

                    finish();
                } else {
                    showShortToast("提交失败");
                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_info_feedback;
    }
}
