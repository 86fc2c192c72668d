package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK's CoordType: the coordinate system of the LatLngs the app passes.
 */
public enum CoordType {
    BD09LL,
    GCJ02
}
