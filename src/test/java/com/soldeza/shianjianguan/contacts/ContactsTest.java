/*
 * Drives the contacts flow in one Robolectric test, from the home screen to a dial intent: school
 * list, canteen list, principal list, call prompt. Each screen is built from the intent the one
 * before it started, and waitFor polls until the asynchronously loaded lists reach the expected
 * state. Two static helpers read a principal row as text and fake a vertical drag on the refresh
 * layout.
 */
package com.soldeza.shianjianguan.contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soldeza.shianjianguan.AppTest;
import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.Refectory;
import com.soldeza.shianjianguan.contacts.bean.School;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Contacts: schools, their canteens, principals, call. */
public class ContactsTest extends AppTest {

    /**
     * The school list pages by pulls (here in pages of 2) and filters by name; a school with two
     * canteens lists them, with one opens its principals, with none says so; a principal's phone dials.
     */
    @Test
    public void contactsLeadFromSchoolsToAPrincipalsPhone() {
        login("jg_gd", "jg123456").findViewById(R.id.ll_contacts).performClick();
        SchoolListActivity schools = Robolectric.buildActivity(SchoolListActivity.class, nextStarted()).setup().get();
        ListView lv = schools.findViewById(R.id.listView);
        waitFor(() -> lv.getCount() == 4);
        // Shrinking the page only after the first load makes the next refresh return half of the
        // four schools, so paging becomes observable.
        schools.pageSize = 2;
        ViewGroup refresh = schools.findViewById(R.id.refreshLayout);
        // A downward drag refreshes from the first page, while an upward drag at -300 loads the
        // next page.
        pull(refresh, 300);
        waitFor(() -> lv.getCount() == 2);
        pull(refresh, -300);
        waitFor(() -> lv.getCount() == 4);
        assertEquals("福田外国语学校", ((School) lv.getItemAtPosition(3)).getFschoolName());
        pull(refresh, -300);
        // With all four schools shown, a third page is empty; the layout's second child, its
        // footer, then reports no more data and the count stays at 4.
        waitFor(() -> "没有更多数据了".equals(((TextView) refresh.getChildAt(1)).getText().toString()));
        assertEquals(4, lv.getCount());

        EditText search = schools.findViewById(R.id.et_searchCondition);
        search.setText("荔湾");
        waitFor(() -> lv.getCount() == 1);
        shadowOf(lv).performItemClick(0);
        waitFor(() -> shadowOf(schools).peekNextStartedActivity() != null);
        // A school with exactly one canteen skips the canteen list and passes that canteen's id
        // straight on.
        assertEquals("R001", nextStarted().getStringExtra("refectoryId"));
        search.setText("天河");
        waitFor(() -> lv.getCount() == 2);
        // Among the two 天河 schools, the second has no canteen, so no activity starts and only a
        // toast appears.
        shadowOf(lv).performItemClick(1);
        waitFor(() -> "此学校无经营点".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(lv).performItemClick(0);
        waitFor(() -> shadowOf(schools).peekNextStartedActivity() != null);

        RefectoryListActivity canteens = Robolectric.buildActivity(RefectoryListActivity.class, nextStarted()).setup().get();
        ListView clv = canteens.findViewById(R.id.listView);
        waitFor(() -> clv.getCount() == 2);
        assertEquals("天河第一中学第一食堂", ((Refectory) clv.getItemAtPosition(0)).getFrefectoryName());
        shadowOf(clv).performItemClick(0);
        PrincipalListActivity principals = Robolectric.buildActivity(PrincipalListActivity.class, nextStarted()).setup().get();
        RecyclerView rv = principals.findViewById(R.id.recyclerView);
        // The adapter is set once loading finishes, so it must be non-null before the child count
        // means anything.
        waitFor(() -> rv.getAdapter() != null && rv.getChildCount() == 2);
        assertEquals("学校负责人 张志明 校长 13900139001", row(rv.getChildAt(0)));
        assertEquals("食堂负责人 张伟 厨师长 13900139003", row(rv.getChildAt(1)));
        rv.getChildAt(1).findViewById(R.id.iv_telephone).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("13900139003", ((TextView) prompt.findViewById(R.id.tv_prompt)).getText().toString());
        // Confirming the prompt's right button turns the shown number into a tel: URI.
        prompt.findViewById(R.id.tv_rightBtn).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900139003", dial.getDataString());
    }

    static String row(View item) {
        StringBuilder text = new StringBuilder();
        for (int id : new int[]{R.id.tv_title, R.id.tv_name, R.id.tv_job, R.id.tv_telephone}) {
            // A space is added only before the second and later fields, giving for example "食堂负责人
            // 张伟 厨师长 13900139003".
            text.append(text.length() > 0 ? " " : "").append(((TextView) item.findViewById(id)).getText());
        }
        return text.toString();
    }

    /** A finger drawn down (dy > 0) or up over the refresh layout. */
    static void pull(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        // For an upward drag the finger starts low enough that it still ends at y 10: with dy -300
        // it moves from 310 to 10.
        int y = dy > 0 ? 10 : 10 - dy;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, y + dy, 0));
    }
}
