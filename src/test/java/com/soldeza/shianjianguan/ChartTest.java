package com.soldeza.shianjianguan;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.baidu.mapapi.map.MapView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.soldeza.shianjianguan.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Base of the statistics tests: opens screens from the home tiles and reads their charts and maps. */
public abstract class ChartTest extends AppTest {

    /** The map markers' places of the two cities, as LngLatInfo_gd.txt gives them. */
    static final String GZ = "@23.129112,113.264385", SZ = "@22.543099,114.057868";

    /** Runs the action, then waits until the progress dialog of the request it made (if any) has gone. */
    static <T> T loaded(Supplier<T> action) {
        T result = action.get();
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return result;
    }

    static void load(Runnable action) {
        loaded(() -> {
            action.run();
            return null;
        });
    }

    /** Clicks a home tile and opens the screen the app starts, with its data loaded. */
    static <T extends Activity> T openTile(MainActivity main, int tile) {
        main.findViewById(tile).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return open(next[0]);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return loaded(() -> Robolectric.buildActivity(cls, intent).setup().get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "label value" per bar: the x-axis label and the value as the chart's formatter writes it (stacks as "a/b/c"). */
    static List<String> bars(BarChart chart) {
        List<String> out = new ArrayList<>();
        IBarDataSet set = chart.getData().getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            String value = set.getValueFormatter().getFormattedValue(e.getY(), e, 0, null);
            if (e.getYVals() != null) {
                StringBuilder stacks = new StringBuilder();
                for (float v : e.getYVals()) stacks.append(stacks.length() > 0 ? "/" : "").append((int) v);
                value = stacks.toString();
            }
            out.add(chart.getXAxis().getValueFormatter().getFormattedValue(e.getX(), chart.getXAxis()) + " " + value);
        }
        return out;
    }

    /** The bar chart page of a chart / map screen. */
    static BarChart chartPage(FragmentActivity screen) {
        return (BarChart) screen.getSupportFragmentManager().findFragmentByTag("TAG_CHART_FRAGMENT").getView();
    }

    static MapView mapPage(FragmentActivity screen) {
        return screen.getSupportFragmentManager().findFragmentByTag("TAG_MAP_FRAGMENT").getView().findViewById(R.id.bmapView);
    }
}
