package com.ralmelin.ralmelin.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.List;

/**
 * The recorded track of an order drawn as a route; the drawing is DrivingRouteOverlay's, with the
 * track points as way points.
 */
public class TrackRouteOverlay extends DrivingRouteOverlay {

    public TrackRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start, LatLonPoint end, List<LatLonPoint> lists, boolean driverMode) {
        super(context, aMap, drivePath, start, end, lists, driverMode);
    }
}
