/*
 * Shows the tracking screen for one child order: a header filled from the Intent extras, a list of
 * tracking entries, and a driving route drawn on an AMap map. onCreate first binds the views and
 * gets the map, then builds the list adapter, asks for the call and camera permissions, and then
 * starts two independent network requests. The findByCarnum result goes through showTrack, which
 * thins the waypoints, and then through searchDriveRoute, whose listener draws the first returned
 * path. The getOrderLogistics result is appended to the trackEntities list shared with
 * TrackAdapter. Both subscriptions are collected in one CompositeDisposable that is disposed in
 * onDestroy.
 */
package com.ralmelin.ralmelin.model.ordermanager.activity;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.entity.Route;
import com.ralmelin.ralmelin.entity.TrackList;
import com.ralmelin.ralmelin.https.api.OrderApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.GetTrackEntityParamas;
import com.ralmelin.ralmelin.https.model.request.QueryTraackParamas;
import com.ralmelin.ralmelin.https.model.response.TrackEntity;
import com.ralmelin.ralmelin.model.ordermanager.adapter.TrackAdapter;
import com.ralmelin.ralmelin.overlay.DrivingRouteOverlay;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：轨迹信息view
 */
public class TrackActivity extends BaseActivity {

    @BindView(R.id.transport_status)
    TextView transportStatus;
    @BindView(R.id.car_plate_no)
    TextView carPlateNo;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.service_phone)
    TextView servicePhone;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.map_view)
    MapView mapView;


    /**
     * Holds only the most recent subscription, because each load method overwrites it; disposal
     * relies on the composite below, which receives every subscription.
     */
    private io.reactivex.disposables.Disposable disposable;
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Backing list handed to TrackAdapter by reference, so loadTrackEntities must mutate this same
     * instance and then notify the adapter; replacing it would detach the list from the adapter.
     */
    private List<TrackEntity> trackEntities = new ArrayList<>();
    private TrackAdapter adapter;
    /**
     * Taken from mapView in initRecyclerView; showTrack draws nothing while it is null.
     */
    private AMap aMap;

    /**
     * 开始搜索路径规划方案
     */
    private void searchDriveRoute(RouteSearch routeSearch, RouteSearch.FromAndTo fromAndTo, final List<LatLonPoint> mpassedByPoints) {
        // Builds the query from the start/end pair and the thinned waypoints, passing no avoid
        // areas and an empty avoid-road string; the result arrives asynchronously in the listener
        // below.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 14, mpassedByPoints, null, "");
        routeSearch.calculateDriveRouteAsyn(query);
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                // 1000 表示搜索成功
                if (errorCode == 1000) {
                    // A success code can still come with a null result or an empty path list, so
                    // both are checked and nothing is drawn in those cases.
                    if (result != null && result.getPaths() != null) {
                        if (result.getPaths().size() > 0) {
                            // Only the first candidate path is drawn, even when the search returns
                            // several.
                            final DrivePath drivePath = result.getPaths().get(0);
                            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                                    TrackActivity.this, aMap, drivePath,
                                    result.getStartPos(),
                                    result.getTargetPos(),
                                    mpassedByPoints);
                            // Clearing the map first removes any earlier overlays, so a repeated
                            // search replaces the previous route instead of stacking on top of it.
                            drivingRouteOverlay.setNodeIconVisibility(false);
                            aMap.clear();// 清理地图上的所有覆盖物
                            drivingRouteOverlay.addToMap();
                            // zoomToSpan fits the route tightly to the view; the delayed zoomOut
                            // half a second later widens the view by one level so the route ends
                            // are not at the screen edge.
                            drivingRouteOverlay.zoomToSpan();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    aMap.moveCamera(CameraUpdateFactory.zoomOut());
                                }
                            }, 500);
                        }
                    }
                }
            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
            }
        });
    }

    private void showTrack(TrackList trackList) {
        // A failed findByCarnum call also arrives here with null, so on error the map is simply
        // left without a route.
        if (trackList==null)
            return;
        if (aMap != null) {
            RouteSearch routeSearch = new RouteSearch(TrackActivity.this);
            List<LatLonPoint> mpassedByPoints = new ArrayList<>();
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(trackList.getStartLatitude(), trackList.getStartLongitude()),
                    new LatLonPoint(trackList.getEndLatitude(), trackList.getEndLongitude()));
            //轨迹的点超过16个就反复隔点抽稀到16个以内,没超过就把点全画在地图上
            List<Route> removeRoute = new ArrayList<>();
            boolean removing = true;
            List<Route> routeList = trackList.getRouteList();
            // Thinning loop: each pass collects the odd indices 1, 3, 5 … below size‑3 and removes
            // them, repeating until fewer than 17 remain. Index 0 and the tail are always kept.
            // Example: 40 points → 18 removed (22) → 9 removed (13). 17 points → 7 removed (10).
            // removeAll drops every element equal to a collected one, so an equal point elsewhere
            // in the list goes too.
            if (routeList != null && routeList.size() > 16) {
                while (removing) {
                    if (routeList.size() < 17) {
                        removing = false;
                    } else {
                        for (int m = 1; m < routeList.size() - 3; m = m + 2) {
                            removeRoute.add(routeList.get(m));
                        }
                        routeList.removeAll(removeRoute);
                        removeRoute.clear();
                    }
                }
            }
            // After thinning, each remaining point becomes a waypoint in order; a null or empty
            // route list still searches the plain start‑to‑end route.
            if (routeList != null && routeList.size() > 0) {
                for (Route route : routeList) {
                    mpassedByPoints.add(new LatLonPoint(route.getLatitude(), route.getLongitude()));
                }
            }
            searchDriveRoute(routeSearch, fromAndTo, mpassedByPoints);
        }
    }

    private void loadTrackEntities(String orderChildNo) {
        disposable = RxService.createApi(OrderApi.class).getOrderLogistics(new GetTrackEntityParamas(orderChildNo)).compose(RxHelper.<List<TrackEntity>>handleResult()).subscribe(new Consumer<List<TrackEntity>>() {
            @Override
            public void accept(List<TrackEntity> trackEntities) {
                // The progress dialog opened in initWindow is hidden only by this request's
                // callbacks, whether it succeeds or fails; the route request never touches it.
                CustomProgress.dialog.hide();
                // Appends rather than replaces, so a second load of the same order would show the
                // entries twice.
                TrackActivity.this.trackEntities.addAll(trackEntities);
                adapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                CustomProgress.dialog.hide();
                // Only ApiException shows a toast with its code; any other error just hides the
                // dialog and leaves the list as it was.
                if (throwable instanceof ApiException) {
                    ToastUtil.showShortCenter(TrackActivity.this, ((ApiException) throwable).getCode());
                }
            }
        });
        disposables.add(disposable);
    }

    private void loadTrackList(String orderChildNo) {
        disposable = RxService.createApi(OrderApi.class).findByCarnum(new QueryTraackParamas(orderChildNo)).compose(RxHelper.<TrackList>handleResult()).subscribe(new Consumer<TrackList>() {
            @Override
            public void accept(TrackList trackList) {
                showTrack(trackList);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showTrack(null);
            }
        });
        disposables.add(disposable);
    }

    private void initWindow() {
        String orderChildNo = getIntent().getStringExtra("order_child_no");
        orderNo.setText(orderChildNo);
        String carPlateNumber = getIntent().getStringExtra("car_plate_number");
        carPlateNo.setText(carPlateNumber);
        String orderStatus = getIntent().getStringExtra("order_status");
        // Only status "100" and "101" set a text; any other value keeps whatever text the layout
        // gives transportStatus.
        if ("100".equals(orderStatus)) {
            transportStatus.setText(getString(R.string.have_finish));
        } else if ("101".equals(orderStatus)) {
            transportStatus.setText(getString(R.string.appeal_sucess));
        }
        // The dialog must be showing before the two requests start, because loadTrackEntities'
        // callbacks hide it.
        CustomProgress.show(TrackActivity.this, getString(R.string.data_loading), true);
        loadTrackList(orderChildNo);
        loadTrackEntities(orderChildNo);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        servicePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dialer prefilled with the number from R.string.intent_phone_no;
                // ACTION_DIAL waits for the user to press call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(getString(R.string.intent_phone_no)));
                startActivity(intent);
            }
        });
    }

    private void initRecyclerView() {
        // Fetches the map once; showTrack and the route listener both depend on this field being
        // set before the track request returns.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TrackActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(linearLayoutManager);
        adapter = new TrackAdapter(this, trackEntities);
        recycle.setAdapter(adapter);
    }

    private void requestCallPermission() {
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        // requestEach emits one result per permission, so denying either the call or the camera
        // permission finishes the activity, even if the other one was granted.
        rxPermissions.requestEach(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA).subscribe(new Consumer<com.tbruyelle.rxpermissions2.Permission>() {
            @Override
            public void accept(com.tbruyelle.rxpermissions2.Permission permission) {
                if (permission.granted) {
                    // permission is granted
                    return;
                }
                // Denied permission, with or without ask never again
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track);
        ButterKnife.bind(this);
        // MapView must receive onCreate with the saved state before use; the other lifecycle
        // overrides below forward each callback the same way.
        mapView.onCreate(savedInstanceState);
        titleContext.setText(getString(R.string.order_track));
        // Must run before initWindow so that aMap and adapter exist before the network callbacks
        // that use them can fire.
        initRecyclerView();
        requestCallPermission();
        initWindow();
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops any pending callbacks from reaching the views, the adapter or the
        // map after the activity is torn down.
        disposables.dispose();
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
