package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/** Test access to the map stand-in: the label of each marker, and a tap on one. */
public class MapProbe {

    /** "label@latitude,longitude" of every marker, in the order added. */
    public static List<String> markers(MapView view) {
        List<String> out = new ArrayList<>();
        for (Overlay o : view.getMap().overlays) {
            if (o instanceof Marker) {
                Marker m = (Marker) o;
                out.add(m.options.icon.text + "@" + m.getPosition().latitude + "," + m.getPosition().longitude);
            }
        }
        return out;
    }

    public static void tap(MapView view, int index) {
        view.getMap().markerClickListener.onMarkerClick((Marker) view.getMap().overlays.get(index));
    }
}
