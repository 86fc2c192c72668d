package com.soldeza.shianjianguan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldeza.shianjianguan.activity.ReportCatalogActivity;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Base of the report jobs' tests: from the app's start to a report's list, its form, and back. */
public abstract class ReportJobTest extends AppTest {

    protected Activity list;
    private ShadowActivity.IntentForResult started;

    /** Logs in as the canteen user, taps 上报 and the catalogue entry: the list the app opens. */
    protected <T extends Activity> T list(int entry, Class<T> cls) {
        login("st_lw01", "st123456").findViewById(R.id.ll_report).performClick();
        open(ReportCatalogActivity.class, nextStarted()).findViewById(entry).performClick();
        T opened = open(cls, nextStarted());
        list = opened;
        return opened;
    }

    /** Taps the list's report button: the form it starts, once the form has its bill number. */
    protected <T extends Activity> T form(Class<T> cls) {
        list.findViewById(R.id.iv_report).performClick();
        started = shadowOf(list).getNextStartedActivityForResult();
        T form = open(cls, started.intent);
        waitFor(() -> billNo(form).length() > 0);
        return form;
    }

    protected static String billNo(Activity form) {
        return ((TextView) form.findViewById(R.id.tv_billNo)).getText().toString();
    }

    /** Reports the form; the list, told so, reloads: its last row is tapped, and the detail it starts is returned. */
    protected <T extends Activity> T submit(Activity form, Class<T> detail) {
        ListView lv = list.findViewById(R.id.lv);
        int rows = lv.getAdapter() == null ? 0 : lv.getAdapter().getCount();
        form.findViewById(R.id.iv_report).performClick();
        waitFor(form::isFinishing);
        assertEquals("上报成功！", ShadowToast.getTextOfLatestToast());
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, null);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == rows + 1);
        assertEquals(billNo(form), ((TextView) lv.getAdapter().getView(rows, null, lv).findViewById(R.id.tv_billNo)).getText().toString());
        shadowOf(lv).performItemClick(rows);
        return open(detail, nextStarted());
    }

    /** The report of this kind the backend stored last. */
    protected static JsonObject lastStored(String kind) {
        List<JsonObject> stored = BACKEND.stored(kind);
        return stored.get(stored.size() - 1);
    }

    protected static void type(View parent, int id, String text) {
        ((TextView) parent.findViewById(id)).setText(text);
    }

    /** A new view of row i of a list with a header, bound as the list binds it. */
    protected static View row(ListView lv, int i) {
        return lv.getAdapter().getView(i + ((HeaderViewListAdapter) lv.getAdapter()).getHeadersCount(), null, lv);
    }
}
