package com.soldeza.shianjianguan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.soldeza.shianjianguan.activity.DeptSelActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dispatcher;

/** Base of the overview tests: opens screens from the home tiles, waits for their requests, reads charts. */
public abstract class OverviewTest extends AppTest {

    /** Runs the action, then waits until the requests it made have been answered and handled. */
    static void load(Runnable action) {
        action.run();
        shadowOf(Looper.getMainLooper()).idle();
        Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
    }

    /** Clicks a home tile and opens the screen the app starts, with its data loaded. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T openTile(Activity main, int tile) {
        main.findViewById(tile).performClick();
        Activity[] screen = new Activity[1];
        load(() -> {
            try {
                Intent next = nextStarted();
                Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
                screen[0] = Robolectric.buildActivity(cls, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return (T) screen[0];
    }

    /** In the department tree the screen opened: clicks (expands) each name but the last, long-presses the last. */
    static void chooseDept(Activity screen, String... path) {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        DeptSelActivity[] sel = new DeptSelActivity[1];
        load(() -> sel[0] = Robolectric.buildActivity(DeptSelActivity.class, request.intent).setup().get());
        for (int i = 0; i < path.length; i++) {
            ArrayList<View> found = new ArrayList<>();
            ((ViewGroup) sel[0].findViewById(R.id.rl_container)).findViewsWithText(found, path[i], View.FIND_VIEWS_WITH_TEXT);
            View node = found.get(0);
            while (!node.isLongClickable()) node = (View) node.getParent();
            if (i < path.length - 1) node.performClick();
            else node.performLongClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(screen).receiveResult(request.intent, shadowOf(sel[0]).getResultCode(), shadowOf(sel[0]).getResultIntent());
    }

    /** "label y" per entry of the first data set: the x-axis label and the value (stacks as [a, b]). */
    static List<String> entries(BarChart chart) {
        List<String> out = new ArrayList<>();
        IDataSet<? extends Entry> set = chart.getData().getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = (BarEntry) set.getEntryForIndex(i);
            String y = e.getYVals() != null ? Arrays.toString(e.getYVals()) : String.valueOf(e.getY());
            out.add(chart.getXAxis().getValueFormatter().getFormattedValue(e.getX(), chart.getXAxis()) + " " + y);
        }
        return out;
    }

    /** "label y" per entry of a pie or line chart's first data set. */
    static List<String> values(ChartData<?> data) {
        List<String> out = new ArrayList<>();
        IDataSet<? extends Entry> set = data.getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            out.add((e instanceof PieEntry ? ((PieEntry) e).getLabel() : e.getX()) + " " + e.getY());
        }
        return out;
    }
}
