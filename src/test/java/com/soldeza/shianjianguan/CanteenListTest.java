package com.soldeza.shianjianguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.JsonObject;
import com.soldeza.shianjianguan.activity.CustomCalendarActivity;
import com.soldeza.shianjianguan.activity.DailyOrderingActivity;
import com.soldeza.shianjianguan.activity.MobileCheckMainTableActivity;
import com.soldeza.shianjianguan.activity.MonitorActivity;
import com.soldeza.shianjianguan.activity.RefectoryListActivity;
import com.soldeza.shianjianguan.bean.Refectory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;

/** The canteen list of the tiles 阳光明厨, 移动检查, 下单, sunshine kitchen and daily ordering. */
public class CanteenListTest extends AppTest {

    /** Opens a home tile's canteen list and waits for its canteens. */
    static ListView canteenList(String account, String password, int tile) {
        login(account, password).findViewById(tile).performClick();
        RefectoryListActivity list = Robolectric.buildActivity(RefectoryListActivity.class, nextStarted()).setup().get();
        ListView lv = list.findViewById(R.id.listView);
        waitFor(() -> lv.getCount() > 0);
        return lv;
    }

    static String name(ListView lv, int position) {
        return ((Refectory) lv.getItemAtPosition(position)).getFrefectoryName();
    }

    /**
     * A canteen user sees their own canteen; a supervisor all under the department, searched by name,
     * or under the department chosen with 切换; all in one page.
     */
    @Test
    public void canteenListFollowsTheUserAndTheSearch() {
        ListView own = canteenList("st_lw01", "st123456", R.id.ll_sunKitchen);
        assertEquals(1, own.getCount());
        assertEquals("荔湾实验小学食堂", name(own, 0));

        ListView lv = canteenList("jg_gd", "jg123456", R.id.ll_mobileCheck);
        assertEquals(4, lv.getCount());
        RefectoryListActivity list = (RefectoryListActivity) lv.getContext();
        ((EditText) list.findViewById(R.id.et_searchCondition)).setText("第二");
        waitFor(() -> lv.getCount() == 1);
        assertEquals("天河第一中学第二食堂", name(lv, 0));
        // 切换 clears the search and lists the canteens of the department chosen
        list.findViewById(R.id.tv_selDept).performClick();
        shadowOf(list).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("deptNo", "4401").putExtra("deptName", "广州市"));
        waitFor(() -> lv.getCount() == 3);
        list.findViewById(R.id.btn_loadMore).performClick();
        waitFor(() -> "无更多数据！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, lv.getCount());

        shadowOf(lv).performItemClick(2);
        Intent check = nextStarted();
        assertEquals(MobileCheckMainTableActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("天河第一中学第二食堂", check.getStringExtra("refectoryName"));
    }

    /** Sunshine kitchen. */
    @Test
    public void sunshineKitchenPlaysTheCanteensCamera() {
        ListView lv = canteenList("jg_th", "jg123456", R.id.ll_sunKitchen);
        assertEquals(2, lv.getCount());
        assertEquals("天河第一中学第一食堂", name(lv, 0));
        shadowOf(lv).performItemClick(0);
        MonitorActivity monitor = Robolectric.buildActivity(MonitorActivity.class, nextStarted()).setup().get();
        assertEquals("天河第一中学第一食堂", ((TextView) monitor.findViewById(R.id.tv_title)).getText().toString());
        VideoView video = monitor.findViewById(R.id.vv_monitor);
        assertEquals("rtsp://admin:cam002@127.0.0.1:8554/", shadowOf(video).getVideoURIString());
    }

    /** Several dishes of one meal ordered for a day picked in the calendar; a day without menu, nothing ticked. */
    @Test
    public void dailyOrderingOrdersTheDishesOfAPickedDay() {
        shadowOf(canteenList("jg_th", "jg123456", R.id.ll_ordering)).performItemClick(0);
        DailyOrderingActivity ordering = Robolectric.buildActivity(DailyOrderingActivity.class, nextStarted()).setup().get();
        ViewGroup foods = ordering.findViewById(R.id.vp_foodList);
        ListView page = (ListView) foods.getChildAt(0);
        waitFor(() -> page.getAdapter() != null);
        assertEquals(DayOfWeek.SUNDAY, LocalDate.parse(pickDay(ordering, page, 0)).getDayOfWeek());
        assertEquals(0, page.getCount());
        String date = pickDay(ordering, page, 1);
        assertEquals(DayOfWeek.MONDAY, LocalDate.parse(date).getDayOfWeek());

        ordering.findViewById(R.id.tv_lunch).performClick();
        ordering.findViewById(R.id.btn_submit).performClick();
        assertEquals("您还没有点餐！", ShadowToast.getTextOfLatestToast());
        dish(foods, "红烧鸡腿饭").performClick();
        dish(foods, "番茄炒蛋饭").performClick();
        ordering.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("红烧鸡腿饭,番茄炒蛋饭", ((TextView) confirm.findViewById(R.id.tv_prompt)).getText().toString());
        int stored = BACKEND.stored("order").size();
        confirm.findViewById(R.id.tv_rightBtn).performClick();
        waitFor(() -> BACKEND.stored("order").size() > stored);
        assertEquals("点餐成功！", ShadowToast.getTextOfLatestToast());
        JsonObject order = BACKEND.stored("order").get(stored);
        assertEquals(date, order.get("fdate").getAsString());
        assertEquals("U04", order.get("fuserid").getAsString());
        assertEquals("[{\"fitemNo\":\"F12\"},{\"fitemNo\":\"F11\"}]", order.get("items").toString());
    }

    /** Taps the day in the calendar's second week row and given column, and waits for that day's menu. */
    static String pickDay(DailyOrderingActivity ordering, ListView page, int column) {
        Adapter shown = page.getAdapter();
        ordering.findViewById(R.id.iv_calendar).performClick();
        Intent pick = nextStarted();
        CustomCalendarActivity calendar = Robolectric.buildActivity(CustomCalendarActivity.class, pick).setup().get();
        View card = ((ViewGroup) calendar.findViewById(R.id.vp_calendar)).getChildAt(0);
        float x = card.getWidth() * (column + 0.5f) / 7, y = card.getHeight() * 2.5f / 7;
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(calendar.isFinishing());
        String before = ((TextView) ordering.findViewById(R.id.tv_title)).getText().toString();
        shadowOf(ordering).receiveResult(pick, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        String date = ((TextView) ordering.findViewById(R.id.tv_title)).getText().toString();
        waitFor(() -> page.getAdapter() != shown || date.equals(before));
        return date;
    }

    /** The tick of a dish shown on one of the meal pages. */
    static View dish(ViewGroup pages, String name) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            ViewGroup list = (ViewGroup) pages.getChildAt(i);
            for (int j = 0; j < list.getChildCount(); j++) {
                View row = list.getChildAt(j);
                if (name.equals(((TextView) row.findViewById(R.id.lpb_tv_foodname)).getText().toString())) {
                    return row.findViewById(R.id.iv_isOrder);
                }
            }
        }
        return null;
    }
}
