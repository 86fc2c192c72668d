/*
 * Builds a vertical list of inspection item rows, one inflated row for each CheckItemBean, each
 * showing the item's category, code and content with a pass or not-pass choice. initView keeps the
 * root layout as the container, and initData then fills it, so the two must run in that order.
 * When earlier results are supplied, each row is pre-filled from the first result whose item id
 * matches the row's fid. Picking not-pass shows a remark field, and picking pass hides it again.
 */
package com.soldeza.shianjianguan.pager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.BasePager;
import com.soldeza.shianjianguan.bean.CheckItemBean;
import com.soldeza.shianjianguan.bean.CheckTableDetailItem;
import com.soldeza.shianjianguan.util.Dp2pxUtil;

import java.util.ArrayList;

/**
 * 检查项目清单页面
 */
public class CheckItemListPager extends BasePager {

    /**
     * Items to show, one row each, added in list order.
     */
    private ArrayList<CheckItemBean> mCheckItemList;
    /**
     * Earlier results used to pre-fill rows; may be null, in which case every row starts with
     * nothing selected.
     */
    private ArrayList<CheckTableDetailItem> mCheckTableDetail;
    private LinearLayout llContainer;

    public CheckItemListPager(Activity activity, ArrayList<CheckItemBean> checkItemList, ArrayList<CheckTableDetailItem> mCheckTableDetail) {
        super(activity);
        this.mCheckItemList = checkItemList;
        this.mCheckTableDetail = mCheckTableDetail;
    }

    @Override
    public View initView() {
        View rootView = View.inflate(mActivity, R.layout.pager_check_item_list, null);
        // The layout's root view is itself the LinearLayout that the rows are added to.
        llContainer = (LinearLayout) rootView;
        return rootView;
    }

    @Override
    public void initData() {
        // llContainer is only set in initView, so this needs initView to have run first.
        addDataToContainer();
    }

    /**
     * 在容器中添加数据
     */
    private void addDataToContainer() {
        for (CheckItemBean item : mCheckItemList) {
            View rootView = View.inflate(mActivity, R.layout.check_item_list_item, null);
            TextView tvItemType = (TextView) rootView.findViewById(R.id.tv_itemType);
            TextView tvItemCode = (TextView) rootView.findViewById(R.id.tv_itemCode);
            TextView tvItemContent = (TextView) rootView.findViewById(R.id.tv_itemContent);
            final RadioGroup rgCheckResult = (RadioGroup) rootView.findViewById(R.id.rg_checkResult);
            //初始化不可见的项分割线和备注
            final View vLastDivider = rootView.findViewById(R.id.v_lastDivider);
            final LinearLayout llRemark = (LinearLayout) rootView.findViewById(R.id.ll_remark);
            final EditText etRemark = (EditText) rootView.findViewById(R.id.et_remark);

            // fitemTypeNo must be a numeric string, or parseInt throws; a number outside 0–5
            // leaves the category label empty.
            int itemTypeNo = Integer.parseInt(item.fitemTypeNo);
            String itemType = "";
            switch (itemTypeNo) {
                case 0:
                    itemType = "主体资格";
                    break;
                case 1:
                    itemType = "经营条件";
                    break;
                case 2:
                    itemType = "原料控制";
                    break;
                case 3:
                    itemType = "加工过程";
                    break;
                case 4:
                    itemType = "餐用具卫生";
                    break;
                case 5:
                    itemType = "其它有关情况";
                    break;
            }
            tvItemType.setText(itemType);
            tvItemCode.setText(item.fitemCode);
            tvItemContent.setText(item.fitemContent);

            // The listener is attached before the pre-fill below, so that check() fires it and a
            // saved not-pass result opens the remark area.
            rgCheckResult.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_pass:
                            vLastDivider.setVisibility(View.GONE);
                            llRemark.setVisibility(View.GONE);
                            break;
                        case R.id.rb_notPass:
                            vLastDivider.setVisibility(View.VISIBLE);
                            llRemark.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            });

            // Pre-fill: fpass "1" selects pass, "0" selects not-pass and restores the saved
            // remark, and any other value leaves the group unchecked.
            if (mCheckTableDetail != null) {
                for (CheckTableDetailItem checkTableDetailItem : mCheckTableDetail) {
                    if (checkTableDetailItem.fitemId.equals(item.fid)) {
                        if ("1".equals(checkTableDetailItem.fpass)) {
                            rgCheckResult.check(R.id.rb_pass);
                        } else if ("0".equals(checkTableDetailItem.fpass)) {
                            rgCheckResult.check(R.id.rb_notPass);
                            etRemark.setText(checkTableDetailItem.fremark);
                        }
                        // Stops at the first matching result, so duplicates for the same item are
                        // ignored.
                        break;
                    }
                }
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 5dp top margin separates each row from the one above it.
            layoutParams.topMargin = Dp2pxUtil.dip2px(mActivity, 5);
            rootView.setLayoutParams(layoutParams);

            llContainer.addView(rootView);
        }
    }
}
