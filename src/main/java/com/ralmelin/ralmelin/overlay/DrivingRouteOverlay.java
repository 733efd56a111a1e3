/*
 * Draws a driving route on an AMap. The constructor builds routePoints once: the start point,
 * every step's polyline points in order, then the end point. addToMap draws that list as one line
 * and then adds the markers. zoomToSpan frames routePoints plus the way points. Both can be called
 * any time after construction, and each addToMap call adds another full set of shapes.
 * setNodeIconVisibility affects only later addToMap calls.
 */
package com.ralmelin.ralmelin.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.ralmelin.ralmelin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route found by AMap's RouteSearch: the path as one line from start to end, a
 * start marker (the "my location" icon in driver mode), an end marker, a marker per way point and,
 * while node icons are visible, a marker at the start of each step with its instruction.
 */
public class DrivingRouteOverlay {

    private AMap aMap;
    private DrivePath drivePath;
    private LatLng startPoint;
    private LatLng endPoint;
    private List<LatLonPoint> throughPoints;
    private boolean driverMode;
    /**
     * Read only inside addToMap, so changing it after drawing does not remove step markers already
     * on the map.
     */
    private boolean nodeIconVisible = true;
    /**
     * Holds 2 plus the total number of step polyline points. For example, two steps of 3 and 4
     * points give 9 entries.
     */
    private List<LatLng> routePoints = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPoints) {
        this(context, aMap, drivePath, start, end, throughPoints, false);
    }

    /**
     * @param throughPoints way points, may be null
     */
    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPoints, boolean driverMode) {
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
        this.throughPoints = throughPoints;
        this.driverMode = driverMode;
        routePoints.add(startPoint);
        // Steps are walked in order so the line follows the route. A path with no steps gives a
        // straight line from start to end.
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                routePoints.add(toLatLng(point));
            }
        }
        // Added last so the line always ends on the requested end point, even if the last step
        // stops short of it.
        routePoints.add(endPoint);
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    public void addToMap() {
        // A single polyline through routePoints. Way points are not part of the line and appear
        // only as markers.
        aMap.addPolyline(new PolylineOptions().addAll(routePoints).width(18).color(0xFF537EDC));
        if (nodeIconVisible) {
            for (DriveStep step : drivePath.getSteps()) {
                // A step with an empty polyline gets no marker. Otherwise the marker sits on the
                // step's first point, centred by the 0.5 anchor, with the instruction as its
                // title.
                if (step.getPolyline().size() > 0) {
                    aMap.addMarker(new MarkerOptions().position(toLatLng(step.getPolyline().get(0)))
                            .title(step.getInstruction()).anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
                }
            }
        }
        // A null way point list is skipped, here and in zoomToSpan.
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                aMap.addMarker(new MarkerOptions().position(toLatLng(point))
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE)));
            }
        }
        // The start and end markers are added after the step and way point markers.
        aMap.addMarker(new MarkerOptions().position(startPoint).icon(driverMode
                ? BitmapDescriptorFactory.fromResource(R.mipmap.my_location)
                : BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
        aMap.addMarker(new MarkerOptions().position(endPoint)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
    }

    /**
     * Moves the camera so that the whole route and its way points are in view.
     */
    public void zoomToSpan() {
        // Includes every line point, so the framed area covers the whole drawn route and not just
        // its two ends.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : routePoints) {
            builder.include(point);
        }
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                builder.include(toLatLng(point));
            }
        }
        // 50 is the padding kept between the bounds and the map's edges.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }

    /**
     * LatLonPoint is the route search type and LatLng the map type. Both take latitude first, then
     * longitude.
     */
    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
