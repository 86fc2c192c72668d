/*
 * Shows one button for each template, and a tap loads that template's inspection items. A tap
 * stores the template's fid in itemId, shows a progress dialog and fetches the items on a
 * background thread. A non-empty reply is parsed by Gson into a CheckItemBean list and handed on
 * the UI thread to the hosting MobileCheckMainTableActivity together with itemId. An empty reply
 * or one that does not parse is shown as a toast. The hosting activity must be a
 * MobileCheckMainTableActivity, or the cast in parseJson fails.
 */
package com.soldeza.shianjianguan.pager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.activity.MobileCheckMainTableActivity;
import com.soldeza.shianjianguan.base.BasePager;
import com.soldeza.shianjianguan.bean.CheckItemBean;
import com.soldeza.shianjianguan.bean.TemplateBean;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.util.DialogUtil;
import com.soldeza.shianjianguan.util.HttpUtils;
import com.soldeza.shianjianguan.util.ThreadUtils;
import com.soldeza.shianjianguan.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 模板选择页面
 */
public class TemplateListPager extends BasePager {

    private ArrayList<TemplateBean.Template> mTemplateList;
    private LinearLayout llContainer;
    private ProgressDialog dialog;
    /**
     * Id of the template tapped last; the background request reads it and it is passed on with the
     * parsed items.
     */
    private String itemId;

    public TemplateListPager(Activity activity, ArrayList<TemplateBean.Template> templateList) {
        super(activity);
        this.mTemplateList = templateList;
    }

    @Override
    public View initView() {
        View rootView = View.inflate(mActivity, R.layout.pager_template_list, null);
        // The layout's root view is itself the LinearLayout that holds the buttons, and it is set
        // only here, so initData needs initView to have run first.
        llContainer = (LinearLayout) rootView;
        return rootView;
    }

    @Override
    public void initData() {
        addDataToContainer();
    }

    /**
     * 在容器中添加数据
     */
    private void addDataToContainer() {
        for (final TemplateBean.Template template : mTemplateList) {
            View rootView = View.inflate(mActivity, R.layout.template_list_item, null);
            Button btnFormName = (Button) rootView.findViewById(R.id.btn_formName);
            btnFormName.setText(template.fformName);
            System.out.println("---------------->" + template.fformName);
            btnFormName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored in a field, not passed on, because both the request and the later
                    // hand-off read it.
                    itemId = template.fid;
                    requestCheckItemInterface();
                }
            });
            llContainer.addView(rootView);
        }
    }

    /**
     * 检查项目接口
     */
    private void requestCheckItemInterface() {
        // Kept in a field so the background thread can cancel it once the request ends.
        dialog = DialogUtil.createProgressDialog(mActivity, "", "正在访问网络...");
        dialog.show();
        // The network call runs off the UI thread; the result comes back through a toast helper
        // meant for the UI thread or through runInUIThread.
        ThreadUtils.runInThread(new Runnable() {
            @Override
            public void run() {
                // The template id is appended to the check-item address as fmasId=<id>.
                String url = HttpUrl.CHECK_ITEM + "fmasId=" + itemId;
                String data = HttpUtils.doGet(url);
                System.out.println("------------------------>检查项目：" + data);
                // Both branches cancel the dialog, so it closes whether the reply is empty or not.
                if (!TextUtils.isEmpty(data)) {
                    dialog.cancel();
                    parseJson(data);
                } else {
                    dialog.cancel();
                    ToastUtil.showShortToastInUIThread(mActivity, "请求异常！");
                }
            }
        });
    }

    /**
     * 解析数据
     */
    private void parseJson(String json) {
        Gson gson = new Gson();
        // TypeToken keeps the generic element type, so Gson builds CheckItemBean objects rather
        // than plain maps.
        java.lang.reflect.Type type = new TypeToken<ArrayList<CheckItemBean>>() {
        }.getType();
        final ArrayList<CheckItemBean> checkItemList;
        // A reply that is not a list of items (an error object) is shown as a failed request.
        try {
            checkItemList = gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            ToastUtil.showShortToastInUIThread(mActivity, "请求异常！");
            return;
        }
        // Changing the activity's content must happen on the UI thread, and Gson parsing finishes
        // on the background thread, so the hand-off is posted.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                ((MobileCheckMainTableActivity) mActivity).replaceCenterContent(checkItemList, itemId);
            }
        });
    }
}
