/*
 * Holds a start point, an end point and a list of Route points, all read-only through getters.
 */
package com.ralmelin.ralmelin.entity;

import java.util.List;

/**
 * 车辆轨迹：起点、终点和途经坐标
 */
public class TrackList {

    private double startLatitude;
    private double startLongitude;
    private double endLatitude;
    private double endLongitude;
    private List<Route> routeList;

    public double getStartLatitude() {
        return startLatitude;
    }

    public double getStartLongitude() {
        return startLongitude;
    }

    public double getEndLatitude() {
        return endLatitude;
    }

    public double getEndLongitude() {
        return endLongitude;
    }

    /**
     * Returns the stored list itself, or null when none was set.
     */
    public List<Route> getRouteList() {
        return routeList;
    }
}
