package com.soldeza.shianjianguan;

import static org.junit.Assert.assertEquals;

import com.baidu.mapapi.map.MapProbe;
import com.soldeza.shianjianguan.test.BaiduMapDemoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/** The map demo (a test screen, opened directly). */
public class MapDemoTest extends AppTest {

    /** The cities under the user's province and their districts are geocoded from the app's coordinates; print counts them. */
    @Test
    public void mapDemoGeocodesTheDepartmentsUnderTheUsers() throws InterruptedException {
        login("jg_gd", "jg123456");
        BaiduMapDemoActivity demo = Robolectric.buildActivity(BaiduMapDemoActivity.class).setup().get();
        assertEquals(List.of("test@39.86923,116.397428"), MapProbe.markers(demo.findViewById(R.id.bmapView)));
        waitFor(() -> logs(" -> ").size() == 1);
        Thread.sleep(1500); // a busy main thread: the other answers are handled after every request was sent
        waitFor(() -> logs(" -> ").size() == 5);
        assertEquals(List.of("广州市 -> latitude: 23.129112, longitude: 113.264385",
                "荔湾区 -> latitude: 23.125981, longitude: 113.244261",
                "天河区 -> latitude: 23.12468, longitude: 113.3612",
                "深圳市 -> latitude: 22.543099, longitude: 114.057868",
                "福田区 -> latitude: 22.52153, longitude: 114.055036"), logs(" -> "));
        demo.findViewById(R.id.btn_print).performClick();
        assertEquals(List.of("size = 5"), logs("size"));
        Map<String, String> places = ReflectionHelpers.getField(demo, "map");
        assertEquals(Set.of("广州市", "广州市荔湾区", "广州市天河区", "深圳市", "深圳市福田区"), places.keySet());
    }

    static List<String> logs(String part) {
        return ShadowLog.getLogsForTag("BaiduMapDemoActivity").stream().map(l -> l.msg)
                .filter(m -> m.contains(part)).collect(Collectors.toList());
    }
}
