/*
 * Holds one coordinate pair; nothing here assigns the fields, so a new Route reports 0.0 for both.
 */
package com.ralmelin.ralmelin.entity;

/**
 * 轨迹上的一个坐标点
 */
public class Route {

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
