/*
 * Shows one freight order's state, its route on an AMap map and the actions allowed for that
 * state, for one of two roles picked from the stored is_driver value. onCreate sets up the map,
 * the role, location tracking and permissions. Each onStart reloads the order, fills the text
 * views, draws a route and rebuilds the buttons and slide bar from the order status string.
 * Several OrderApi calls, made through RxJava, return a new status string; it is stored in
 * orderStatus and fed back into updateButtons and bindSeekBar, as are EventBus StringHolder
 * events. Most requests need the current location, which a listener keeps up to date.
 */
package com.ralmelin.ralmelin.model.ordermanager.activity;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.entity.Route;
import com.ralmelin.ralmelin.entity.TrackList;
import com.ralmelin.ralmelin.event.StringHolder;
import com.ralmelin.ralmelin.https.api.OrderApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.AgreeCancelOrderParamas;
import com.ralmelin.ralmelin.https.model.request.CancerlGetOrderParamas;
import com.ralmelin.ralmelin.https.model.request.ConfirmDeliveryParamas;
import com.ralmelin.ralmelin.https.model.request.DeleteOrderParamas;
import com.ralmelin.ralmelin.https.model.request.OrderDetailParamas;
import com.ralmelin.ralmelin.https.model.request.PiceGoodsParamas;
import com.ralmelin.ralmelin.https.model.request.QueryTraackParamas;
import com.ralmelin.ralmelin.https.model.request.UploadLocationParamas;
import com.ralmelin.ralmelin.https.model.response.GetDriverCurrentLocationResult;
import com.ralmelin.ralmelin.https.model.response.OrderDetail;
import com.ralmelin.ralmelin.overlay.DrivingRouteOverlay;
import com.ralmelin.ralmelin.overlay.TrackRouteOverlay;
import com.ralmelin.ralmelin.popup.CallConfirmPopup;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.service.UploadLocationService;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.LocationUtil;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;
import com.ralmelin.ralmelin.view.CircleImageView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields marked with BindView can be used only after ButterKnife.bind in onCreate. The other
 * fields hold the loaded order, the latest status string, the last known location, and the popups
 * and subscriptions this activity owns.
 */
public class OrderStatusActivity extends BaseActivity {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.pickup_goods)
    TextView pickupGoods;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.tv_loadcity)
    TextView tvLoadcity;
    @BindView(R.id.tv_loadaddress)
    TextView tvLoadaddress;
    @BindView(R.id.tv_unloadcity)
    TextView tvUnloadcity;
    @BindView(R.id.tv_unloadaddress)
    TextView tvUnloadaddress;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.myLocation)
    ImageView myLocation;
    @BindView(R.id.call)
    ImageView call;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.arrive_time)
    TextView arriveTime;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_slide)
    TextView tvSlide;
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    @BindView(R.id.slide_layout)
    FrameLayout slideLayout;
    @BindView(R.id.two_btn_layout)
    LinearLayout twoBtnLayout;
    @BindView(R.id.gray_layout)
    TextView grayLayout;
    @BindView(R.id.start_time_note)
    TextView startTimeNote;

    /**
     * Comes from the intent extra when one is given and is replaced by each server reload. Most
     * action methods dereference it, so they work only once an order has been set.
     */
    private OrderDetail orderDetail;
    /**
     * Status code string that picks the branch in updateButtons, bindSeekBar and drawTrackRoute.
     * It is set from the loaded order, from action responses and from EventBus events.
     */
    private String orderStatus;
    /**
     * Key for getOrderDetail. It is read from the order_child_id extra when no order object was
     * passed; otherwise it is taken from the order's id.
     */
    private String orderId;
    private String orderChildNo;
    /**
     * Shared by every confirmation popup; each new popup replaces the reference.
     */
    private ConfirmPopup confirmDialog;
    private View rootView;
    private OrderApi api;
    /**
     * Holds only the most recently started request. Each new call overwrites the reference, and
     * onDestroy disposes whatever it holds at that point.
     */
    private Disposable requestDisposable;
    /**
     * Separate slot for the location upload and driver-location calls, so those calls do not
     * overwrite requestDisposable.
     */
    private Disposable uploadDisposable;
    private LocationUtil locationUtil;
    /**
     * Last fix seen, or null until LocationUtil reports one. While it is null, the
     * location-dependent actions stop early.
     */
    private Location currentLocation;
    private boolean trackEnabled = true;
    /**
     * Set to true in initWindow when is_driver equals "3". It decides which side of almost every
     * action branch runs.
     */
    private boolean driverMode = false;
    /**
     * Shared by the notice and call popups; their confirm callbacks dismiss the popup through this
     * field.
     */
    private CallConfirmPopup noticeDialog;
    private AMap aMap;

    /**
     * Registered in initLocation and removed in onDestroy. Each callback replaces currentLocation,
     * so each request uses the newest fix available when it is built.
     */
    LocationUtil.LocationChangedListener locationListener = new LocationUtil.LocationChangedListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            currentLocation = location;
        }
    };

    /**
     * Accepts the cancellation. It sends the owner id, the order numbers and the current
     * coordinates as decimal strings; for example, latitude 30.25 becomes "30.25". A non-null
     * reply string becomes the new status and the buttons are redrawn. Without a fix it shows
     * location_error and sends nothing.
     */
    private void agreeCancelOrder() {

        if (currentLocation == null) {
            ToastUtil.showShortCenter(this, getString(R.string.location_error));
            return;
        }
        CustomProgress.show(this, getString(R.string.data_loading), true);
        // The new status applies only once the response arrives. The updateOrder call below runs
        // right after subscribing and does not wait for it.
        requestDisposable = RxService.createApi(OrderApi.class)
                .agreeCancelOrder(new AgreeCancelOrderParamas(orderDetail.getCarownerId(),
                        orderDetail.getOrderNum(), currentLocation.getLatitude() + "",
                        currentLocation.getLongitude() + "", orderDetail.getOrderNumChild())
                ).compose(RxHelper.handleResult())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String value) {
                        CustomProgress.dialog.hide();
                        if (orderDetail == null) {
                            return;
                        }
                        // A null reply leaves the previous status and buttons unchanged.
                        if (value != null) {
                            orderStatus = value;
                            updateButtons();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable value) {
                        CustomProgress.dialog.hide();
                        // Only ApiException errors reach the user, shown as their code. Any other
                        // failure just closes the progress dialog.
                        if (value instanceof ApiException)
                            ToastUtil.showShortCenter(OrderStatusActivity.this, ((ApiException) value).getCode());
                    }
                });
        // Hands the child order number to UploadLocationService as soon as the request is issued,
        // whatever the outcome.
        UploadLocationService.updateOrder(orderDetail.getOrderNumChild());
    }

    /**
     * Same request shape and reply handling as agreeCancelOrder, but sent to refuseCarOrder. The
     * two methods are the two callbacks of the popup shown for status 205 outside driver mode.
     */
    private void refuseCancelOrder() {
        if (currentLocation == null) {
            ToastUtil.showShortCenter(this, getString(R.string.location_error));
            return;
        }
        CustomProgress.show(this, getString(R.string.data_loading), true);
        requestDisposable = RxService.createApi(OrderApi.class)
                .refuseCarOrder(new AgreeCancelOrderParamas(orderDetail.getCarownerId(),
                        orderDetail.getOrderNum(), currentLocation.getLatitude() + "",
                        currentLocation.getLongitude() + "", orderDetail.getOrderNumChild())
                ).compose(RxHelper.handleResult())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String value) {

                        CustomProgress.dialog.hide();
                        if (orderDetail == null) {
                            return;
                        }
                        if (value != null) {
                            orderStatus = value;
                            updateButtons();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable value) {
                        CustomProgress.dialog.hide();
                        if (value instanceof ApiException)
                            ToastUtil.showShortCenter(OrderStatusActivity.this, ((ApiException) value).getCode());
                    }
                });
        UploadLocationService.updateOrder(orderDetail.getOrderNumChild());
    }

    /**
     * Asks for confirmation, with the order's car number in the message. Confirming calls
     * cancelGetOrder; dismissing does nothing. Reached from the slide bar in status 401 outside
     * driver mode.
     */
    private void showCancelOrderDialog() {
        confirmDialog = new ConfirmPopup(getString(R.string.cancel_order), getString(R.string.confirm_cancel_get_order,
                orderDetail.getCarNo()), this, null, getString(R.string.cancel), 1);
        confirmDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        confirmDialog.setCallback(new ConfirmPopup.ConfirmCallback() {
            @Override
            public void onConfirm() {
                cancelGetOrder();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Creates the OrderApi client on first use and reuses it afterwards. Unlike the other
     * requests, it passes latitude and longitude as doubles. A successful reply closes the
     * activity without reading the returned string.
     */
    private void deleteOrder() {
        if (api == null)
            api = RxService.createApi(OrderApi.class);
        if (currentLocation == null) {
            ToastUtil.showShortCenter(this, getString(R.string.location_error));
            return;
        }
        CustomProgress.show(this, getString(R.string.data_loading), true);
        requestDisposable = api.deleteOrder(new DeleteOrderParamas(orderDetail.getOrderNum(), currentLocation.getLatitude(),
                currentLocation.getLongitude(), orderDetail.getOrderNumChild()))
                .compose(RxHelper.handleResult())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        CustomProgress.dialog.hide();
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable value) {
                        CustomProgress.dialog.hide();
                        if (value instanceof ApiException) {
                            ToastUtil.showShortCenter(OrderStatusActivity.this, ((ApiException) value).getCode());
                        }
                    }
                });
    }

    /**
     * Turns on the map's own location dot, refreshed every 5000 ms. The stroke and fill are
     * transparent, so the accuracy circle stays invisible. Called only in driver mode, after aMap
     * has been obtained in initWindow.
     */
    private void initMyLocationStyle() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(5000);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationType(5);
        myLocationStyle.strokeColor(getResources().getColor(R.color.transparent));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.transparent));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Replaces the slide bar listener. It is called after every status change, and the switch
     * reads orderStatus at release time. Only a release at the maximum counts, and every release
     * resets the thumb to 0.
     */
    private void bindSeekBar() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                int curProgress = bar.getProgress();
                int maxProgress = bar.getMax();
                // 滑到最右端才触发操作
                if (curProgress != maxProgress) {
                    bar.setProgress(0);
                } else {
                    bar.setProgress(0);
                    // For any status other than 401 and 406, the release only resets the thumb.
                    switch (orderStatus) {
                        case "401":
                            // Driver mode does not cancel here. It shows a notice popup with the
                            // carowner_can_cancel_get_order text instead.
                            if (driverMode) {
                                showNoticeDialog(getString(R.string.carowner_can_cancel_get_order));
                            } else {
                                showCancelOrderDialog();
                            }
                            break;

                        // A non-driver gets the call popup with the driver's number; a driver
                        // enters the arrival flow.
                        case "406":
                            if (!driverMode) {
                                callDriver();
                            } else
                                arriveGoodsFlow();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Posts the cancellation through handleResult2, which yields a BaseResult instead of a string,
     * and any success closes the activity. When the order or the location is missing, it returns
     * without the toast that the other requests show.
     */
    private void cancelGetOrder() {
        if (orderDetail == null)
            return;
        if (api == null)
            api = RxService.createApi(OrderApi.class);
        if (currentLocation == null)
            return;
        CustomProgress.show(this, getString(R.string.data_loading), true);
        requestDisposable = api.cancelOrder(new CancerlGetOrderParamas(orderDetail.getOrderNum(),
                currentLocation.getLatitude() + "", currentLocation.getLongitude() + "", orderDetail.getOrderNumChild()))
                .compose(RxHelper.handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult s) {
                        CustomProgress.dialog.hide();
                        finish();
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable value) {
                        CustomProgress.dialog.hide();
                        if (value instanceof ApiException) {
                            ToastUtil.showShortCenter(OrderStatusActivity.this, ((ApiException) value).getCode());
                        }
                    }
                });
    }

    /**
     * Builds a drive route query from the recorded track, or from the order's planned start and
     * end when trackList is null. Track points become waypoints after thinning, and the current
     * position may be added, before searchDriveRoute draws the result. The driverMode parameter
     * shadows the field, and the only shown caller passes that field.
     */
    private void drawTrackRoute(TrackList trackList, boolean driverMode) {
        if (aMap == null)
            return;
        RouteSearch mRouteSearch = new RouteSearch(this);
        List<LatLonPoint> mups = new ArrayList<>();
        RouteSearch.FromAndTo mFromAndTo;
        // Null comes from loadTrack's error handler. Only the two latitude strings are checked
        // before the four values are parsed.
        if (trackList == null) {
            if (TextUtils.isEmpty(orderDetail.getLatitudeEnd()))
                return;
            if (TextUtils.isEmpty(orderDetail.getLatitudeStart()))
                return;
            mFromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(Double.valueOf(orderDetail.getLatitudeStart()),
                    Double.valueOf(orderDetail.getLongitudeStart())), new LatLonPoint(Double.valueOf(orderDetail.getLatitudeEnd()),
                    Double.valueOf(orderDetail.getLongitudeEnd())));
        } else {
            mFromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(trackList.getStartLatitude(), trackList.getStartLongitude()),
                    new LatLonPoint(trackList.getEndLatitude(), trackList.getEndLongitude()));

            List<Route> routes = new ArrayList<>();
            List<Route> routeList = trackList.getRouteList();

            // Each thinning pass collects the odd indices from 1 up to size minus 4 and removes
            // them, so the first point and the last three stay. Passes repeat until fewer than 17
            // remain. For 20 points one pass removes indices 1 to 15, eight points, leaving 12.
            // For 40 points the first pass removes 18, leaving 22, and the second removes 9,
            // leaving 13. removeAll also drops any other entry equal to a collected one.
            if (routeList != null) {
                if (routeList.size() > 16) {
                    boolean needDelete = true;
                    while (needDelete) {
                        for (int i = 1; i < routeList.size() - 3; i = i + 2)
                            routes.add(routeList.get(i));
                        routeList.removeAll(routes); // 移除运输中坐标
                        routes.clear();
                        needDelete = routeList.size() < 17 ? false : true;
                    }
                }
                if (routeList != null && routeList.size() > 0) {
                    for (Route route : routeList) {
                        mups.add(new LatLonPoint(route.getLatitude(), route.getLongitude()));
                    }
                }
            }
        }
        // In driver mode with a known fix, statuses 406 to 409 add the current position as a
        // waypoint. After thinning there are at most 16 waypoints. At exactly 16, the position
        // goes in at index 15, before the last one, giving 17; otherwise it is appended.
        if (driverMode && currentLocation != null) {
            switch (orderStatus) { // 这些状态下把当前位置加入途经点
                case "406":
                case "407":
                case "408":
                case "409":
                    if (mups.size() == 16)
                        mups.add(15, new LatLonPoint(currentLocation.getLatitude(), currentLocation.getLongitude()));
                    else mups.add(new LatLonPoint(currentLocation.getLatitude(), currentLocation.getLongitude()));
                    break;
            }
        }
        searchDriveRoute(driverMode, mRouteSearch, mFromAndTo, mups);
    }

    /**
     * Chooses what the map shows. For 401, 402, 403 and 405, driver mode uploads the current
     * position and routes from it to the loading point, while the other role asks the server for
     * the driver's position. Every other status, listed or not, loads the recorded track.
     */
    private void handleOrderStatus(OrderDetail detail) {
        switch (detail.getOrderStatus()) {
            case "401":
            case "402":
            case "403":
            case "405":
                if (driverMode) {
                    // 记录当前位置点
                    uploadLocation(detail);
                    // Without a fix, uploadLocation has already returned early and no route is
                    // drawn.
                    if (currentLocation == null)
                        return;
                    drawRouteFromDriver(currentLocation.getLatitude() + "", currentLocation.getLongitude() + "");
                } else {
                    fetchDriverLocation();
                }
                break;
            case "406":
            case "407":
            case "408":
            case "409":
            default:
                loadTrack(detail.getOrderNumChild());
                break;
        }
    }

    /**
     * Queries the track by the value passed in, which the only caller supplies as the child order
     * number. Any failure falls back to drawing the planned route with a null track.
     */
    private void loadTrack(String carNum) {
        requestDisposable = RxService.createApi(OrderApi.class)
                .findByCarnum(new QueryTraackParamas(carNum))
                .compose(RxHelper.handleResult())
                .subscribe(new Consumer<TrackList>() {
                    @Override
                    public void accept(TrackList value) {
                        drawTrackRoute(value, driverMode);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable value) {
                        drawTrackRoute(null, driverMode);
                    }
                });
    }

    /**
     * Routes from the given coordinates to the order's start point with no waypoints, drawn with
     * DrivingRouteOverlay rather than TrackRouteOverlay. The second argument is parsed as a
     * longitude. Only an empty first argument or a missing map stops it early.
     */
    private void drawRouteFromDriver(String lat1, String lat2) {
        if (TextUtils.isEmpty(lat1))
            return;
        if (aMap == null)
            return;
        RouteSearch mRouteSearch = new RouteSearch(this);

        RouteSearch.FromAndTo mFromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(Double.valueOf(lat1),
                Double.valueOf(lat2)), new LatLonPoint(Double.valueOf(orderDetail.getLatitudeStart()),
                Double.valueOf(orderDetail.getLongitudeStart())));
        mRouteSearch.calculateDriveRouteAsyn(new RouteSearch
                .DriveRouteQuery(mFromAndTo, 14, null, null, ""));
        mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult result, int errorCode) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                // Only result code 1000 with at least one path is drawn, and the first path is
                // used. Any other outcome leaves the map as it was.
                if (i == 1000) {
                    if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                        if (driveRouteResult.getPaths().size() > 0) {
                            final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                                    OrderStatusActivity.this, aMap, drivePath,
                                    driveRouteResult.getStartPos(),
                                    driveRouteResult.getTargetPos(), null, driverMode);
                            drivingRouteOverlay.setNodeIconVisibility(false);
                            // Clearing first keeps repeated refreshes from stacking routes, since
                            // every onStart reloads the order and redraws.
                            aMap.clear();// 清理地图上的所有覆盖物
                            drivingRouteOverlay.addToMap();
                            drivingRouteOverlay.zoomToSpan();
                            // After zoomToSpan fits the route, the camera zooms out one level half
                            // a second later. This leaves a margin around the route's ends.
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
            public void onRideRouteSearched(RideRouteResult result, int errorCode) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

            }
        });
    }

    /**
     * Same search-and-draw sequence as drawRouteFromDriver, but the waypoint list goes into the
     * query. The same list instance is also handed to TrackRouteOverlay, along with driverMode.
     */
    private void searchDriveRoute(boolean driverMode, final RouteSearch mRouteSearch, RouteSearch.FromAndTo mFromAndTo, final List<LatLonPoint> lists) {
        mRouteSearch.calculateDriveRouteAsyn(new RouteSearch
                .DriveRouteQuery(mFromAndTo, 14, lists, null, ""));
        mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult result, int errorCode) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                if (i == 1000) {
                    if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                        if (driveRouteResult.getPaths().size() > 0) {
                            final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                            TrackRouteOverlay drivingRouteOverlay = new TrackRouteOverlay(
                                    OrderStatusActivity.this, aMap, drivePath,
                                    driveRouteResult.getStartPos(),
                                    driveRouteResult.getTargetPos(), lists, driverMode);
                            drivingRouteOverlay.setNodeIconVisibility(false);
                            aMap.clear();// 清理地图上的所有覆盖物
                            drivingRouteOverlay.addToMap();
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
            public void onRideRouteSearched(RideRouteResult result, int errorCode) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

            }
        });
    }

    /**
     * Reports the current position together with the order's start coordinates under the child
     * order number. The reply and any error are ignored, and without a fix nothing is sent.
     */
    private void uploadLocation(OrderDetail detail) {
        if (currentLocation == null) {
            return;
        }
        UploadLocationParamas parma = new UploadLocationParamas();
        parma.setOrderNum(detail.getOrderNumChild());
        parma.setStartLatitude(detail.getLatitudeStart());
        parma.setStartLongitude(detail.getLongitudeStart());
        parma.setCurrentLatitude(currentLocation.getLatitude() + "");
        parma.setCurrentLongitude(currentLocation.getLongitude() + "");
        uploadDisposable = RxService.createApi(OrderApi.class)
                .getCurrentLocation(parma)
                .compose(RxHelper.handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult value) {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable value) {

                    }
                });
    }

    /**
     * Order matters on success. orderDetail and orderId are stored first because
     * handleOrderStatus, updateButtons and the slide actions all read orderDetail. orderStatus
     * must be set before updateButtons and bindSeekBar switch on it.
     */
    private void loadOrderDetail(String orderId) {
        requestDisposable = RxService.createApi(OrderApi.class)
                .getOrderDetail(new OrderDetailParamas(orderId))
                .compose(RxHelper.handleResult())
                .subscribe(new Consumer<OrderDetail>() {
                    @Override
                    public void accept(OrderDetail value) {
                        orderDetail = value;
                        // Stores the server's id so that later reloads in refreshOrder use it.
                        OrderStatusActivity.this.orderId = orderDetail.getId();
                        bindOrderDetail(orderDetail);
                        orderStatus = orderDetail.getOrderStatus();
                        handleOrderStatus(orderDetail);
                        updateButtons();
                        bindSeekBar();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (throwable instanceof ApiException)
                            ToastUtil.showShortCenter(OrderStatusActivity.this,
                                    ((ApiException) throwable).getCode());
                    }
                });
    }

    /**
     * Fills the text views from an order and sets orderStatus as a side effect. Runs once with the
     * intent's order in initWindow, then again with each server reply.
     */
    private void bindOrderDetail(OrderDetail detail) {
        tvLoadaddress.setText(detail.getLoadAddress() + detail.getLoadDetailAddress());
        tvUnloadaddress.setText(detail.getUnloadingAddress() + detail.getUnloadingDetailAddress());
        orderStatus = detail.getOrderStatus();
        StringBuilder builder = new StringBuilder();
        builder.append(detail.getGoodsName()).append("/");
        // Quantity is added only when the unit text matches one of three fixed labels, formatted
        // through n_t, n_kg or n_m3. Any other unit, including null, leaves it out. For example,
        // goods name A, a matched unit and service mode B give "A/<formatted quantity>/B"; an
        // unmatched unit gives "A/B".
        if ("吨".equals(detail.getGoodsPriceUnit()))
            builder.append(getString(R.string.n_t, detail.getNumberRobOrder())).append("/");
        else if ("公斤".equals(detail.getGoodsPriceUnit()))
            builder.append(getString(R.string.n_kg, detail.getNumberRobOrder())).append("/");
        else if ("立方".equals(detail.getGoodsPriceUnit()))
            builder.append(getString(R.string.n_m3, detail.getNumberRobOrder())).append("/");
        builder.append(detail.getDemandServiceMode());
        goodsName.setText(builder.toString());
        startTime.setText(detail.getGoodsPikeTime());
        arriveTime.setText(detail.getGoodsArriveTime());
        userName.setText(detail.getCarNo());
        // The avatar loads only when a URL string is present; otherwise the view keeps its
        // previous image.
        if (!TextUtils.isEmpty(detail.getHeadImage()))
            Glide.with(this).load(detail.getHeadImage()).into(avatar);
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. Each
        // bind replaces the previous listener.
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.getDriversMobileNumber()));
                startActivity(intent);
            }
        });
    }

    /**
     * Shows an informational popup with the given message and no phone number, and confirm
     * dismisses it. Used wherever driver mode swaps an action for a message.
     */
    private void showNoticeDialog(String driverMsg) {
        noticeDialog = new CallConfirmPopup(
                getString(R.string.notice),
                this, null, null, driverMsg);
        noticeDialog.setListener(new CallConfirmPopup.ConfirmListener() {
            @Override
            public void onConfirm() {
                noticeDialog.dismiss();
            }

            @Override
            public void onCancel() {

            }
        });
        noticeDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Seeds currentLocation with the location LocationUtil already holds, so actions work before
     * the first callback arrives. Then it subscribes for updates.
     */
    private void initLocation() {
        locationUtil = LocationUtil.getInstance(getApplicationContext());
        Location location = locationUtil.getLocation();
        if (location != null) {
            currentLocation = location;
        }
        locationUtil.setOnLocationChangedListener(locationListener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Views must be bound before mapView is used, and initWindow needs the map and the intent
     * before initLocation and the permission request run. Loading the order waits for onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_status);
        ButterKnife.bind(this);
        // MapView needs the saved state passed here, and every lifecycle call forwarded in the
        // overrides below.
        mapView.onCreate(savedInstanceState);
        initWindow();
        initLocation();
        requestPermissions();
    }

    /**
     * Undoes what onCreate set up: the map resources, the EventBus registration from initWindow,
     * the two stored subscriptions and the location listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        EventBus.getDefault().unregister(this);
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        if (uploadDisposable != null)
            uploadDisposable.dispose();
        if (locationUtil != null) {
            if (locationListener != null)
                locationUtil.removeLocationListener(locationListener);
        }
    }

    /**
     * EventBus delivers a new status string here, and null or empty payloads are ignored. The
     * status rebuilds the buttons and slide bar, but the map and the order data are not reloaded.
     */
    @Subscribe
    public void onEvent(StringHolder holder) {
        if (holder == null || TextUtils.isEmpty(holder.text))
            return;
        orderStatus = holder.text;
        updateButtons();
        bindSeekBar();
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

    /**
     * Reloads the order every time the screen becomes visible, so coming back from the pick-up,
     * arrival or cancel screens shows the server's latest status.
     */
    @Override
    protected void onStart() {
        super.onStart();
        refreshOrder();
    }

    /**
     * Decides the role, reads the order from the intent and registers with EventBus. An
     * order_detail extra is bound at once. Without one, the child id and number extras are kept,
     * and refreshOrder later loads by that id.
     */
    public void initWindow() {
        if (aMap == null)
            aMap = mapView.getMap();
        String isDriver = (String) SPUtils.get(this, "is_driver", "");
        if ("3".equals(isDriver)) { //判断是车主
            driverMode = true;
            //设置显示定位按钮 并且可以点击
            initMyLocationStyle();
            myLocation.setVisibility(View.VISIBLE);
            myLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The zoom to level 14 happens even without a fix; only the recentring needs
                    // the location.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
                    if (currentLocation == null) {
                        ToastUtil.showShortCenter(OrderStatusActivity.this, getString(R.string.location_error));
                        return;
                    }
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(
                            currentLocation.getLatitude(), currentLocation.getLongitude())));
                }
            });
        }
        orderDetail = (OrderDetail) getIntent().getParcelableExtra("order_detail");
        if (orderDetail != null) {
            bindOrderDetail(orderDetail);
        } else {
            orderId = getIntent().getStringExtra("order_child_id");
            orderChildNo = getIntent().getStringExtra("order_child_no");
        }
        // A separate inflation of the same layout, used only as the anchor passed to
        // showAtLocation for every popup.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_order_status, null);
        // This registration is matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Maps orderStatus to the title, to which of the three bottom areas is visible (two buttons,
     * gray bar or slide bar), and to their click actions. Views are reused across statuses, so a
     * label or listener a branch does not set keeps what the layout or an earlier status gave it.
     * Unknown statuses change nothing.
     */
    private void updateButtons() {
        switch (orderStatus) {
            // 401 shows only the slide bar; its action is set in bindSeekBar.
            case "401":
                titleContext.setText(getString(R.string.wait_goods_owner_confim_get_order));
                twoBtnLayout.setVisibility(View.GONE);
                grayLayout.setVisibility(View.GONE);
                slideLayout.setVisibility(View.VISIBLE);
                tvSlide.setText(getString(R.string.cancel_get_order));
                return;
            // 201 offers deletion through the gray bar. Driver mode gets a notice instead of the
            // delete confirmation.
            case "201":
                titleContext.setText(getString(R.string.goods_owner_reject_get_order));
                twoBtnLayout.setVisibility(View.GONE);
                grayLayout.setVisibility(View.VISIBLE);
                grayLayout.setEnabled(true);
                slideLayout.setVisibility(View.GONE);
                grayLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (driverMode) showNoticeDialog(getString(R.string.carowner_can_delete_order));
                        else confirmDeleteOrder();
                    }
                });
                return;
            // 100 and 101 are the only branches that break instead of returning, so only they
            // reach the updateOrder call after the switch.
            case "100":
                titleContext.setText(getString(R.string.have_finish));
                twoBtnLayout.setVisibility(View.VISIBLE);
                grayLayout.setVisibility(View.GONE);
                slideLayout.setVisibility(View.GONE);
                cancel.setText(getString(R.string.delete));
                cancel.setEnabled(true);
                pickupGoods.setEnabled(true);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (driverMode) showNoticeDialog(getString(R.string.carowner_can_delete_order));
                        else confirmDeleteOrder();
                    }
                });
                pickupGoods.setText(getString(R.string.order_detail));
                pickupGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openOrderDetail();
                    }
                });
                break;
            case "101":
                titleContext.setText(getString(R.string.have_finish));
                twoBtnLayout.setVisibility(View.VISIBLE);
                grayLayout.setVisibility(View.GONE);
                slideLayout.setVisibility(View.GONE);
                cancel.setText(getString(R.string.delete));
                // 101 also shows the title's right-hand action, which opens the appeal detail.
                titleRight.setVisibility(View.VISIBLE);
                cancel.setEnabled(true);
                pickupGoods.setEnabled(true);
                titleRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openAppealDetail();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (driverMode) showNoticeDialog(getString(R.string.carowner_can_delete_order));
                        else confirmDeleteOrder();
                    }
                });
                pickupGoods.setText(getString(R.string.order_detail));
                pickupGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openOrderDetail();
                    }
                });
                break;
            // 203 and 204 offer deletion plus the cancel detail screen, with driver mode getting a
            // notice instead of the delete confirmation.
            case "203":
            case "204":
                titleContext.setText(getString(R.string.have_cancel));
                twoBtnLayout.setVisibility(View.VISIBLE);
                cancel.setText(getString(R.string.delete));
                pickupGoods.setText(getString(R.string.cancel_detail));
                cancel.setEnabled(true);
                pickupGoods.setEnabled(true);
                pickupGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(OrderStatusActivity.this, GoodsOwnerCancelActivity.class));
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (driverMode) showNoticeDialog(getString(R.string.carowner_can_delete_order));
                        else confirmDeleteOrder();
                    }
                });
                grayLayout.setVisibility(View.GONE);
                slideLayout.setVisibility(View.GONE);
                return;
            // Outside driver mode, 205 opens the agree or reject popup as soon as the status is
            // applied, so each reload or event that lands on 205 shows it again.
            case "205":
                titleContext.setText(getString(R.string.wait_pickup_goods));
                if (!driverMode) {
                    confirmDialog = new ConfirmPopup(getString(R.string.goods_owner_cancel_order),
                            getString(R.string.are_you_agree), this, getString(R.string.agree),
                            getString(R.string.reject), 1);
                    confirmDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                    confirmDialog.setCallback(new ConfirmPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            agreeCancelOrder();
                        }

                        @Override
                        public void onCancel() {
                            refuseCancelOrder();
                        }
                    });
                } else {
                    // Driver mode gets the delete and cancel detail buttons, with deletion
                    // replaced by a notice.
                    twoBtnLayout.setVisibility(View.VISIBLE);
                    cancel.setText(getString(R.string.delete));
                    pickupGoods.setText(getString(R.string.cancel_detail));
                    cancel.setEnabled(true);
                    pickupGoods.setEnabled(true);
                    pickupGoods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(OrderStatusActivity.this, GoodsOwnerCancelActivity.class));
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showNoticeDialog(getString(R.string.carowner_can_delete_order));
                        }
                    });
                    grayLayout.setVisibility(View.GONE);
                    slideLayout.setVisibility(View.GONE);
                }
                return;
            // 402 does not set the cancel button's text. Driver mode uses the pick-up flow, and
            // the other role is offered a call to the driver.
            case "402":
                titleContext.setText(getString(R.string.wait_pickup_goods));
                twoBtnLayout.setVisibility(View.VISIBLE);
                grayLayout.setVisibility(View.GONE);
                slideLayout.setVisibility(View.GONE);
                if (!driverMode) {
                    pickupGoods.setText(R.string.wait_pickup_goods);
                }
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (driverMode)
                            showNoticeDialog(getString(R.string.carowner_can_cancel_order));
                        else openCancelReason();
                    }
                });
                pickupGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!driverMode) {
                            callDriver();
                        } else {
                            pickUpGoodsFlow();
                        }
                    }
                });
                return;

            // 206 to 208 open the cancel reason screen in detail mode, flagged by is_cancel_detail
            // and carrying the order.
            case "206":
            case "207":
            case "208":
                titleContext.setText(getString(R.string.have_cancel));
                twoBtnLayout.setVisibility(View.VISIBLE);
                grayLayout.setVisibility(View.GONE);
                slideLayout.setVisibility(View.GONE);
                cancel.setText(getString(R.string.delete));
                pickupGoods.setText(getString(R.string.cancel_detail));
                cancel.setEnabled(true);
                pickupGoods.setEnabled(true);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (driverMode) showNoticeDialog(getString(R.string.carowner_can_delete_order));
                        else confirmDeleteOrder();
                    }
                });
                pickupGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderStatusActivity.this, CancelOrderReasonActivity.class);
                        intent.putExtra("is_cancel_detail", true);
                        intent.putExtra("order_detail", orderDetail);
                        startActivity(intent);
                    }
                });
                return;

            // 406 uses the slide bar for arrival; see bindSeekBar.
            case "406":
                titleContext.setText(getString(R.string.transporting));
                twoBtnLayout.setVisibility(View.GONE);
                grayLayout.setVisibility(View.GONE);
                slideLayout.setVisibility(View.VISIBLE);
                tvSlide.setText(getString(R.string.slide_arrive));
                return;

            // 405 reuses 402's actions, with a pick-again label on the main button.
            case "405":
                titleContext.setText(getString(R.string.goods_owner_reject_pick_goods));
                twoBtnLayout.setVisibility(View.VISIBLE);
                grayLayout.setVisibility(View.GONE);
                slideLayout.setVisibility(View.GONE);
                pickupGoods.setText(getString(R.string.pick_goods_again));
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (driverMode) showNoticeDialog(getString(R.string.carowner_can_cancel_order));
                        else openCancelReason();
                    }
                });
                pickupGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!driverMode) callDriver();
                        else
                            pickUpGoodsFlow();
                    }
                });
                return;

            // 403 and 407 show the gray bar in blue with a click listener that does nothing. That
            // listener replaces any earlier delete listener on the same view.
            case "403":
                titleContext.setText(getString(R.string.pickup_goods_wait_confirm));
                twoBtnLayout.setVisibility(View.GONE);
                grayLayout.setVisibility(View.VISIBLE);
                slideLayout.setVisibility(View.GONE);
                grayLayout.setText(R.string.wait_goods_owner_confim);
                grayLayout.setBackgroundColor(getResources().getColor(R.color.color4c94ff));
                grayLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                return;

            case "407":
                titleContext.setText(getString(R.string.wait_receiving));
                twoBtnLayout.setVisibility(View.GONE);
                grayLayout.setVisibility(View.VISIBLE);
                slideLayout.setVisibility(View.GONE);
                grayLayout.setBackgroundColor(getResources().getColor(R.color.color4c94ff));
                grayLayout.setText(getString(R.string.wait_goods_owner_confim));
                grayLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                return;

            // In 409, driver mode can file an appeal or repeat the arrival, while the other role
            // calls the driver from either button.
            case "409":
                titleContext.setText(getString(R.string.reject_receiving));
                twoBtnLayout.setVisibility(View.VISIBLE);
                grayLayout.setVisibility(View.GONE);
                slideLayout.setVisibility(View.GONE);
                cancel.setText(getString(R.string.appeal));
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (driverMode) {
                            openAppeal();
                        } else {
                            callDriver();
                        }
                    }
                });

                pickupGoods.setText(getString(R.string.arrive_goods_again));
                pickupGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!driverMode) callDriver();
                        else
                            arriveGoodsFlow();
                    }
                });
                return;
            // 408 and 410 open the appeal detail from the left button, and the right button
            // repeats the arrival or calls the driver.
            case "408":
            case "410":
                titleContext.setText(getString(R.string.reject_receiving));
                twoBtnLayout.setVisibility(View.VISIBLE);
                grayLayout.setVisibility(View.GONE);
                slideLayout.setVisibility(View.GONE);
                cancel.setText(getString(R.string.appeal_detail));
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openAppealDetail();
                    }
                });

                pickupGoods.setText(getString(R.string.arrive_goods_again));
                pickupGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!driverMode) callDriver();
                        else arriveGoodsFlow();
                    }
                });
                return;
            default:
                return;
        }
        UploadLocationService.updateOrder(orderDetail.getOrderNumChild());
    }

    /**
     * Shows the call popup with the driver's mobile number, or an empty number when no order is
     * loaded. Confirm only dismisses it.
     */
    private void callDriver() {
        String phone = "";
        if (orderDetail != null)
            phone = orderDetail.getDriversMobileNumber();
        noticeDialog = new CallConfirmPopup(
                getString(R.string.notice),
                this, null, phone, null);
        noticeDialog.setListener(new CallConfirmPopup.ConfirmListener() {
            @Override
            public void onConfirm() {
                noticeDialog.dismiss();
            }

            @Override
            public void onCancel() {

            }
        });
        noticeDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Reports the pick-up using LocationUtil's current fix rather than currentLocation, and
     * returns silently when there is none. On success, the reply status is applied and
     * UploadLocationService starts with a one-element list holding the car number, child order
     * number and start and end coordinates.
     */
    private void pickUpGoods() {
        if (orderDetail == null)
            return;
        locationUtil = LocationUtil.getInstance(getApplicationContext());
        if (locationUtil.getLocation() == null) {
            return;
        }
        String carNum = orderDetail.getDriversMobileNumber();
        // The value sent is the phone stored under key_phone, defaulting to an empty string. It
        // replaces the driver number read on the line above.
        carNum = (String) SPUtils.get(this, "key_phone", "");
        CustomProgress.show(this, getString(R.string.data_loading), true);
        requestDisposable = RxService.createApi(OrderApi.class)
                .saveCarryInfo(new PiceGoodsParamas(null, null,
                        orderDetail.getOrderNumChild(), orderDetail.getOrderNum(),
                        carNum, locationUtil.getLocation().getLatitude() + "",
                        locationUtil.getLocation().getLongitude() + ""))
                .compose(RxHelper.handleResult())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String value) {
                        CustomProgress.dialog.hide();

                        orderStatus = value;
                        updateButtons();
                        bindSeekBar();
                        UploadLocationParamas param = new UploadLocationParamas();
                        param.setCarNum(orderDetail.getCarNo());
                        param.setOrderNum(orderDetail.getOrderNumChild());
                        param.setStartLatitude(orderDetail.getLatitudeStart());
                        param.setStartLongitude(orderDetail.getLongitudeStart());
                        param.setEndLatitude(orderDetail.getLatitudeEnd());
                        param.setEndLongitude(orderDetail.getLongitudeEnd());
                        ArrayList<UploadLocationParamas> slist = new ArrayList<>();
                        slist.add(param);
                        UploadLocationService.start(OrderStatusActivity.this, slist);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable value) {
                        CustomProgress.dialog.hide();
                        if (value instanceof ApiException) {
                            ToastUtil.showShortCenter(OrderStatusActivity.this, ((ApiException) value).getCode());
                        }
                    }
                });
    }

    /**
     * Reports arrival with LocationUtil's current fix, and passes the last two constructor
     * arguments as null. The reply becomes the new status, and the buttons and slide bar are
     * rebuilt. With no order or no fix it returns silently.
     */
    private void confirmDelivery() {
        if (orderDetail == null)
            return;
        locationUtil = LocationUtil.getInstance(getApplicationContext());
        if (locationUtil.getLocation() == null) {
            return;
        }
        CustomProgress.show(this, getString(R.string.data_loading), true);
        requestDisposable = RxService.createApi(OrderApi.class)
                .confirmDelivery(new ConfirmDeliveryParamas(orderDetail.getOrderNum(),
                        locationUtil.getLocation().getLatitude() + "",
                        locationUtil.getLocation().getLongitude() + "", orderDetail.getOrderNumChild(), null, null))
                .compose(RxHelper.handleResult())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String value) {
                        CustomProgress.dialog.hide();
                        orderStatus = value;
                        updateButtons();
                        bindSeekBar();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable value) {
                        CustomProgress.dialog.hide();
                        if (value instanceof ApiException) {
                            ToastUtil.showShortCenter(OrderStatusActivity.this, ((ApiException) value).getCode());
                        }
                    }
                });
    }

    /**
     * Passes only the child order number, whereas the other screens opened below receive the whole
     * order as a parcelable.
     */
    private void openAppealDetail() {
        Intent intent = new Intent(this, AppealDetailActivity.class);
        intent.putExtra("order_child_no", orderDetail.getOrderNumChild());
        startActivity(intent);
    }

    private void openAppeal() {
        Intent intent = new Intent(this, AppealActivity.class);
        intent.putExtra("order_detail", orderDetail);
        startActivity(intent);
    }

    private void openCancelReason() {
        Intent intent = new Intent(this, CancelOrderReasonActivity.class);
        intent.putExtra("order_detail", orderDetail);
        startActivity(intent);
    }

    /**
     * Deletion happens only after the popup's confirm; cancelling leaves the order untouched.
     */
    private void confirmDeleteOrder() {
        confirmDialog = new ConfirmPopup(getString(R.string.delete_order),
                getString(R.string.confirm_delete_order), this, null, getString(R.string.cancel), 1);
        confirmDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        confirmDialog.setCallback(new ConfirmPopup.ConfirmCallback() {
            @Override
            public void onConfirm() {
                deleteOrder();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * When isExtractgoodsBill is "0", the pick-up is submitted directly after a confirmation
     * popup. Any other value, including null, opens PickUpGoodsActivity with the order.
     * orderDetail must already be loaded.
     */
    private void pickUpGoodsFlow() {
        if ("0".equals(orderDetail.getIsExtractgoodsBill())) {
            confirmDialog = new ConfirmPopup(getString(R.string
                    .confirm_submit), getString(R.string.receive_pick_goods_code), this, null,
                    getString(R.string.cancel), 1);
            confirmDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            confirmDialog.setCallback(new ConfirmPopup.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    pickUpGoods();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            Intent intent = new Intent(this, PickUpGoodsActivity.class);
            intent.putExtra("order_detail", orderDetail);
            startActivity(intent);
        }
    }

    private void openOrderDetail() {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("order_detail", orderDetail);
        startActivity(intent);
    }

    /**
     * Mirrors pickUpGoodsFlow. An isUnloadgoodsBill of "0" confirms and calls confirmDelivery; any
     * other value, including null, opens ArriveGoodsActivity with the order.
     */
    private void arriveGoodsFlow() {
        if ("0".equals(orderDetail.getIsUnloadgoodsBill())) {
            confirmDialog = new ConfirmPopup(getString(R.string.confirm_arrive), getString(R.string
                    .confirm_submit_arrive_info), this, null,
                    getString(R.string.cancel), 1);
            confirmDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            confirmDialog.setCallback(new ConfirmPopup.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    confirmDelivery();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            Intent intent = new Intent(this, ArriveGoodsActivity.class);
            intent.putExtra("order_detail", orderDetail);
            startActivity(intent);
        }
    }

    /**
     * An order object takes precedence over the id extra. With neither, nothing loads and the
     * screen keeps whatever initWindow bound.
     */
    private void refreshOrder() {
        if (orderDetail != null) {
            orderId = orderDetail.getId();
        } else {
            if (TextUtils.isEmpty(orderId))
                return;
        }
        loadOrderDetail(orderId);
    }

    /**
     * Asks the server for the driver's position by child order number and routes from it to the
     * loading point. Failures are ignored, leaving the map as it was.
     */
    private void fetchDriverLocation() {
        UploadLocationParamas param = new UploadLocationParamas();
        param.setOrderNum(orderDetail.getOrderNumChild());
        uploadDisposable = RxService.createApi(OrderApi.class)
                .getDriverLocation(param)
                .compose(RxHelper.handleResult())
                .subscribe(new Consumer<GetDriverCurrentLocationResult>() {
                    @Override
                    public void accept(GetDriverCurrentLocationResult value) {
                        drawRouteFromDriver(value.getCurrentLatitude(), value.getCurrentLongitude());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable value) {
                    }
                });
    }

    /**
     * requestEach emits one result per permission, and the first refusal of either permission
     * closes the activity. The subscription goes into requestDisposable, which the order load
     * started in onStart then overwrites.
     */
    private void requestPermissions() {
        requestDisposable = new RxPermissions(this)
                .requestEach("android.permission.CALL_PHONE", "android.permission.CAMERA")
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted)
                            return;
                        finish();
                    }
                });
    }


}
