/*
 * Shows substandard canteen analysis as two switchable fragments, a bar chart first and a map
 * second, under a parent toggle screen that loads the items. This class also computes the total
 * for those items.
 */
package com.soldeza.shianjianguan.activity;

import android.support.v4.app.Fragment;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.CommDataToggleActivity;
import com.soldeza.shianjianguan.bean.AnalysisItem;
import com.soldeza.shianjianguan.fragment.SubstandardMessAnalysisBarChartFragment;
import com.soldeza.shianjianguan.fragment.SubstandardMessAnalysisMapFragment;
import com.soldeza.shianjianguan.util.AppUtils;
import com.soldeza.shianjianguan.util.DecimalUtils;

import java.util.List;

/**
 * 不达标食堂分析
 */
public class SubstandardMessAnalysisToggleActivity extends CommDataToggleActivity {

    @Override
    public String getPageTitle() {
        return AppUtils.getPageTitle(mActivity, R.string.homePage_substandardMessAnalysis);
    }

    @Override
    protected Fragment[] getFragments() {
        Fragment barChartFragment = new SubstandardMessAnalysisBarChartFragment();
        Fragment mapFragment = new SubstandardMessAnalysisMapFragment();
        // The array order sets the fragment order: index 0 is the bar chart and index 1 is the
        // map.
        return new Fragment[]{barChartFragment, mapFragment};
    }

    @Override
    protected void calculateSum(List<AnalysisItem> items) {
        //合计
        int sum = 0;
        for (AnalysisItem item : items) {
            // Each item adds both its cLevelTotal and its aqcount; for example, "2" and "3" add 5
            // to the sum.
            sum += DecimalUtils.parseInt(item.getcLevelTotal()) + DecimalUtils.parseInt(item.getAqcount());
        }
        setSum(sum, "家");
    }
}
