package com.ralmelin.ralmelin.utils;

import android.content.Context;
import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One AMap location client for the whole app, started on first use and locating every 2 seconds.
 * Every fix, good or failed, goes to all registered listeners; getLocation keeps the last good
 * one.
 */
public class LocationUtil implements AMapLocationListener {

    private static LocationUtil instance;
    private AMapLocationClient locationClient;
    private Location location;
    private List<LocationChangedListener> listeners = new ArrayList<>();

    private LocationUtil(Context context) {
        locationClient = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(2000);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    public static synchronized LocationUtil getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtil(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The last successful fix (an AMapLocation), or null before the first one.
     */
    public Location getLocation() {
        return location;
    }

    /**
     * Asks the client for a new fix now (a re-locate); it reaches the listeners like every other.
     */
    public void startLocation() {
        locationClient.startLocation();
    }

    public void setOnLocationChangedListener(LocationChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeLocationListener(LocationChangedListener listener) {
        listeners.remove(listener);
    }

    /**
     * Removes every listener.
     */
    public void removeLocationListener() {
        listeners.clear();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return;
        }
        if (aMapLocation.getErrorCode() == 0) {
            location = aMapLocation;
        }
        // A copy, so a listener may remove itself while being called.
        for (LocationChangedListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChanged(aMapLocation);
        }
    }

    public interface LocationChangedListener {
        void onLocationChanged(AMapLocation location);
    }
}
