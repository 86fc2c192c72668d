package com.soldeza.shianjianguan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldeza.shianjianguan.activity.BulkFoodPriceReportActivity;
import com.soldeza.shianjianguan.activity.BulkFoodPriceReportDetailActivity;
import com.soldeza.shianjianguan.activity.BulkFoodPriceReportListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Bulk food price: prices for several foods reported, listed and shown. */
public class BulkFoodPriceReportTest extends ReportJobTest {

    @Test
    public void pricesOfSeveralFoodsAreRefusedUntilOneIsFilledThenStoredListedAndShown() {
        list(R.id.ll_bulkFoodPrice, BulkFoodPriceReportListActivity.class);
        BulkFoodPriceReportActivity report = form(BulkFoodPriceReportActivity.class);
        String bill = billNo(report);

        int requests = BACKEND.requests.size();
        ((TextView) report.findViewById(R.id.et_food1)).setText("30"); // no food chosen in its slot: not read
        report.findViewById(R.id.iv_report).performClick();
        assertEquals("请至少填写一项有效数据！", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, BACKEND.requests.size());

        select(report, R.id.s_food1, 1); // 牛肉
        select(report, R.id.s_food2, 4); // 鸡蛋
        select(report, R.id.s_food3, 1); // 牛肉 again: refused
        assertEquals("该食品已经选择，请重选！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((Spinner) report.findViewById(R.id.s_food3)).getSelectedItemPosition());
        ((TextView) report.findViewById(R.id.et_food1)).setText("68.5");
        ((TextView) report.findViewById(R.id.et_food2)).setText("12");
        ((TextView) report.findViewById(R.id.et_rice)).setText("4.2");
        ((TextView) report.findViewById(R.id.et_pork)).setText("0");
        BulkFoodPriceReportDetailActivity detail = submit(report, BulkFoodPriceReportDetailActivity.class);
        JsonObject stored = BACKEND.stored("bulkFoodPrice").get(0); // as the bulk food price overview reads it
        assertEquals("R001 440103 4.2 [] 牛肉", stored.get("refectoryId").getAsString() + " " + stored.get("fdeptNo").getAsString() + " "
                + stored.get("friceprice").getAsString() + " [" + stored.get("fporkprice").getAsString() + "] " + stored.get("ffoodname1").getAsString());
        ListView lv = list.findViewById(R.id.lv);
        View row = lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv);
        assertEquals("荔湾区 荔湾实验小学 荔湾实验小学食堂",
                text(row, R.id.tv_organization) + " " + text(row, R.id.tv_school) + " " + text(row, R.id.tv_jyd));
        TextView shownBill = detail.findViewById(R.id.tv_billNo);
        waitFor(() -> shownBill.getText().length() > 0);
        assertEquals(bill, shownBill.getText().toString());
        int[] names = {R.id.tv_food1, R.id.tv_food2, R.id.tv_food3};
        int[] prices = {R.id.et_food1, R.id.et_food2, R.id.et_food3, R.id.et_rice, R.id.et_pork, R.id.et_oil};
        StringBuilder shown = new StringBuilder();
        for (int id : names) shown.append(((TextView) detail.findViewById(id)).getText()).append('|');
        for (int id : prices) shown.append(((TextView) detail.findViewById(id)).getText()).append('|');
        assertEquals("牛肉|鸡蛋||68.5|12||4.2|||", shown.toString());
    }

    private static void select(Activity a, int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
