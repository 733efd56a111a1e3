/*
 * Runs the home screen: a map whose centre is reverse-geocoded into an address marker, a pager of
 * current orders, a certification prompt panel and a side drawer of account entries. onCreate
 * binds the views, registers with EventBus, builds the popups, requests permissions and wires up
 * the map, location, drawer and pull-to-refresh. onResume reads the login flag from SPUtils; when
 * logged in, loadUserInfo fetches the user, and updateUserInfo passes that user on to
 * role-specific loading of cars, orders and unread counts. Fields such as userInfo, isLoggedIn,
 * isDriver, carId and centerLatLng are written by these callbacks and read by the click handlers,
 * so the handlers act on whatever user and location were loaded last. Geocoding and push-alias
 * work run off the main thread and reach the UI through a Handler that switches on message codes
 * 1001 and 1002.
 */
package com.ralmelin.ralmelin.model.home;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.Manifest;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.base.BaseApplication;
import com.ralmelin.ralmelin.entity.UserInfo;
import com.ralmelin.ralmelin.event.UnreadMessageEvent;
import com.ralmelin.ralmelin.https.api.CarApi;
import com.ralmelin.ralmelin.https.api.DriverApi;
import com.ralmelin.ralmelin.https.api.MessageApi;
import com.ralmelin.ralmelin.https.api.OrderApi;
import com.ralmelin.ralmelin.https.api.UserApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.GetCarListParams;
import com.ralmelin.ralmelin.https.model.request.GetCarParams;
import com.ralmelin.ralmelin.https.model.request.GetCurrentOrderListParams;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.https.model.request.SelectNewsCount;
import com.ralmelin.ralmelin.https.model.request.UploadLocationParamas;
import com.ralmelin.ralmelin.https.model.response.CarEntity;
import com.ralmelin.ralmelin.https.model.response.CarListResult;
import com.ralmelin.ralmelin.https.model.response.GetOrderManagerListResult;
import com.ralmelin.ralmelin.https.model.response.MessageUnReadResult;
import com.ralmelin.ralmelin.https.model.response.OrderDetail;
import com.ralmelin.ralmelin.model.attestationcompany.AttestationCompanyTwoActivity;
import com.ralmelin.ralmelin.model.attestationcompany.AttestationDetailsActivity;
import com.ralmelin.ralmelin.model.attestationcompany.AttestationImageActivity;
import com.ralmelin.ralmelin.model.attestationperson.AttestationActivity;
import com.ralmelin.ralmelin.model.attestationperson.AttestationStatusActivity;
import com.ralmelin.ralmelin.model.attestationperson.PersonalAttestationDetailsActivity;
import com.ralmelin.ralmelin.model.common.WebViewActivity;
import com.ralmelin.ralmelin.model.getorder.activity.ImmediatelyRobOrderActivity;
import com.ralmelin.ralmelin.model.home.adapter.MapInfoWindowAdapter;
import com.ralmelin.ralmelin.model.home.adapter.OrderPagerAdapter;
import com.ralmelin.ralmelin.model.indicator.CirclePageIndicator;
import com.ralmelin.ralmelin.model.login.LoginActivity;
import com.ralmelin.ralmelin.model.message.activity.MessageActivity;
import com.ralmelin.ralmelin.model.oilcard.MyOilCardActivity;
import com.ralmelin.ralmelin.model.ordermanager.activity.MyOrderManagerActivity;
import com.ralmelin.ralmelin.model.settting.SetActivity;
import com.ralmelin.ralmelin.model.update.UpdateHelper;
import com.ralmelin.ralmelin.model.vehiclemanage.activity.AddCarActivity;
import com.ralmelin.ralmelin.model.vehiclemanage.activity.MyCarActivity;
import com.ralmelin.ralmelin.model.wallet.WallteNewActivity;
import com.ralmelin.ralmelin.model.wallet.bankcard.NewBankCardActivity;
import com.ralmelin.ralmelin.popup.CommunalPopupWindow;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.service.UploadLocationService;
import com.ralmelin.ralmelin.utils.CommonUtils;
import com.ralmelin.ralmelin.utils.LocationUtil;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ThreadPoolProxyFactory;
import com.ralmelin.ralmelin.utils.ToastUtil;
import com.ralmelin.ralmelin.view.CircleImageView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The map view needs the activity lifecycle forwarded to it by hand: onCreate, onResume,
     * onPause, onSaveInstanceState and onDestroy each call the matching MapView method.
     */
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.current_location)
    ImageView currentLocation;
    @BindView(R.id.help)
    ImageView help;
    @BindView(R.id.refresh_map)
    ImageView refreshMap;
    /**
     * Shown by showOrderPager when an order query returns at least one order, and set to GONE when
     * a query returns none.
     */
    @BindView(R.id.viepager)
    ViewPager viePager;
    /**
     * Rebound to the pager each time showOrderPager installs a new adapter, so the dots match the
     * latest page count.
     */
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.layout_current_trip)
    FrameLayout layoutCurrentTrip;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.layout_blank)
    FrameLayout layoutBlank;
    @BindView(R.id.certify_layout)
    LinearLayout certifyLayout;
    @BindView(R.id.certify_img)
    ImageView certifyImg;
    @BindView(R.id.certify_can_do_other)
    TextView certifyCanDoOther;
    @BindView(R.id.certify_note)
    TextView certifyNote;
    @BindView(R.id.certify_now)
    TextView certifyNow;
    @BindView(R.id.help_center)
    LinearLayout helpCenter;
    @BindView(R.id.help_center2)
    LinearLayout helpCenter2;
    @BindView(R.id.cl)
    LinearLayout cl;
    /**
     * Holds the certification prompt panel. It is made visible when the user still has a step to
     * complete, hidden for drivers, for logged-out users and for fully set-up owners, and pulling
     * it reloads the user info.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Unread badge on the title bar: updateMessageBadge makes it visible when any unread count is
     * non-zero and hides it otherwise.
     */
    @BindView(R.id.new_message)
    ImageView newMessage;

    /**
     * Built lazily the first time the handler redraws the location marker, then reused, with only
     * the snippet replaced on each redraw.
     */
    private MarkerOptions myLocationOptions;
    private Marker myLocationMarker;
    private GeocodeSearch geocodeSearch;
    /**
     * Reused across camera moves and updated in place on a thread-pool thread before each
     * reverse-geocode query.
     */
    private LatLonPoint centerPoint;
    /**
     * Holds the most recent reverse-geocode result. It is not cleared before a new query, so when
     * getFromLocation throws, the earlier result stays in place and its address is built again.
     */
    private RegeocodeAddress regeocodeAddress = null;
    /**
     * Driver's car id, set by loadCarInfo; it is passed as the car number in driver order queries
     * and as the car_id extra when a driver opens the order list, and stays null until that
     * request returns.
     */
    private String carId;
    /**
     * Set only in the driver branch of updateUserInfo, and passed into the order queries as the
     * user argument.
     */
    private String driverUserId;
    /**
     * Set only for non-driver users in updateUserInfo, and used by loadOrdersForRole(false) as the
     * owner filter.
     */
    private String carOwnerId;
    /**
     * Kept apart from the shared disposable so that the driver's current-order request can still
     * be disposed in onDestroy after later requests have replaced that shared reference.
     */
    private Disposable orderDisposable;
    private Disposable userInfoDisposable;

    /**
     * Most entries first require isLoggedIn and otherwise show the login prompt through
     * initWindow. Several then check the loaded userInfo (audit status, bound car, bank card)
     * before starting the target screen.
     */
    @Override
    @OnClick({R.id.current_location, R.id.look_detail, R.id.help, R.id.help_center, R.id.help_center2, R.id.certify_now, R.id.refresh_map, R.id.slidingmenu_mycar_rl, R.id.slidingmenu_mycertification_rl, R.id.slidingmenu_myOilcard_rl, R.id.slidingmenu_mywallet_rl, R.id.slidingmenu_myset_rl, R.id.slidingmenu_myorder_rl, R.id.title_right_iv})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.current_location:
                // lastLocation is null until LocationUtil has a cached or fresh fix, so this
                // button does nothing before the first location arrives.
                if (lastLocation != null) {
                    // The zoom is set first and the camera centre second, so the map ends at level
                    // 14 on the last fix; this is the same action the first-fix timer in
                    // initLocation triggers through performClick.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude())));
                }
                break;
            // The three help entries build identical intents; help_center and help_center2 are two
            // entry points to the same web page.
            case R.id.help:
                intent = new Intent(HomeActivity.this, WebViewActivity.class);
                intent.putExtra("title", "帮助中心");
                intent.putExtra("url", "http://www.help-center.example/help.html");
                startActivity(intent);
                break;
            case R.id.help_center:
                intent = new Intent(HomeActivity.this, WebViewActivity.class);
                intent.putExtra("title", "帮助中心");
                intent.putExtra("url", "http://www.help-center.example/help.html");
                startActivity(intent);
                break;
            case R.id.help_center2:
                intent = new Intent(HomeActivity.this, WebViewActivity.class);
                intent.putExtra("title", "帮助中心");
                intent.putExtra("url", "http://www.help-center.example/help.html");
                startActivity(intent);
                break;
            case R.id.look_detail:
                if (!isLoggedIn) {
                    initWindow();
                    return;
                }
                if (isUserInfoMissing()) return;
                // A user whose audit status is 2 (passed) gets nothing from these two entries;
                // every other status is sent to the attestation flow.
                if (!"2".equals(userInfo.getAuditStatus())) {
                    openAttestation();
                }
                break;
            case R.id.certify_now:
                if (!isLoggedIn) {
                    initWindow();
                    return;
                }
                // If no user has been loaded yet, either here or at application level, the tap is
                // ignored silently.
                if (isUserInfoMissing()) return;
                if (!"2".equals(userInfo.getAuditStatus())) {
                    intent = new Intent(HomeActivity.this, AttestationActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.refresh_map:
                // Setting isFirstLocate back to true makes the next successful fix re-centre the
                // camera. setupMapListeners then runs initMap and initLocation again, which
                // replaces the info-window adapter and the location listener.
                isFirstLocate=true;
                setupMapListeners();
                if (isLoggedIn) {
                    loadUserInfo();
                }
                break;
            case R.id.slidingmenu_mycar_rl://我的车辆
                if (!isLoggedIn) {
                    initWindow();
                    return;
                }
                // Drivers skip the certification check and open the car screen directly with the
                // is_driver flag; owners go through openMyCar, which requires a passed audit.
                if (isDriver) {
                    intent = new Intent(HomeActivity.this, MyCarActivity.class);
                    intent.putExtra("is_driver", isDriver);
                    startActivity(intent);
                    return;
                }
                openMyCar();
                break;
            case R.id.slidingmenu_mycertification_rl://我的认证
                if (!isLoggedIn) {
                    initWindow();
                    return;
                }
                openAttestation();
                break;
            case R.id.slidingmenu_myOilcard_rl://我的油卡
                if (!isLoggedIn) {
                    initWindow();
                    return;
                }
                // checkCanOperate requires, in order, a passed audit, a bound car and, unless the
                // owner type is 2, a bank card; the first failing check shows its popup and blocks
                // the navigation.
                if (!checkCanOperate()) return;
                intent = new Intent(HomeActivity.this, MyOilCardActivity.class);
                startActivity(intent);
                break;
            case R.id.slidingmenu_mywallet_rl://我的钱包
                if (!isLoggedIn) {
                    initWindow();
                    return;
                }
                if (!checkCanOperate()) return;
                intent = new Intent(HomeActivity.this, WallteNewActivity.class);
                startActivity(intent);
                break;
            case R.id.slidingmenu_myset_rl://设置
                if (!isLoggedIn) {
                    initWindow();
                    return;
                }
                intent = new Intent(HomeActivity.this, SetActivity.class);
                startActivity(intent);
                break;
            case R.id.slidingmenu_myorder_rl://我的订单
                if (!isLoggedIn) {
                    initWindow();
                    return;
                }
                intent = new Intent(HomeActivity.this, MyOrderManagerActivity.class);
                // Drivers open the order list scoped to their carId without any certification
                // check; owners must first pass checkCanOperate.
                if (isDriver) {
                    intent.putExtra("car_id", carId);
                    startActivity(intent);
                    return;
                }
                if (!checkCanOperate()) return;
                startActivity(intent);
                break;
            case R.id.title_right_iv:
                if (!isLoggedIn) {
                    initWindow();
                    return;
                }
                intent = new Intent(this, MessageActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * A separate inflation of the home layout, not the hierarchy shown on screen; it serves only
     * as the anchor view passed to showAtLocation for the popups.
     */
    private View rootView;

    private CommunalPopupWindow certifyDialog;

    /**
     * Confirming the certification popup opens the attestation screen that matches the current
     * audit status; both buttons dismiss the popup.
     */
    private View.OnClickListener certifyDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_cancel:
                    certifyDialog.dismiss();
                    break;
                case R.id.button_confirm:
                    openAttestation();
                    certifyDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    private CommunalPopupWindow bindCarDialog;

    /**
     * Shown by checkCanOperate when the user has no bound car; confirming opens the car screen.
     */
    private View.OnClickListener bindCarDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_cancel:
                    bindCarDialog.dismiss();
                    break;
                case R.id.button_confirm:
                    Intent intent = new Intent(HomeActivity.this, MyCarActivity.class);
                    startActivity(intent);
                    bindCarDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };
    private CommunalPopupWindow bindBankDialog;

    /**
     * Shown by checkCanOperate when an owner whose type is not 2 has no bank card; confirming
     * opens the bank card screen.
     */
    private View.OnClickListener bankDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_cancel:
                    bindBankDialog.dismiss();
                    break;
                case R.id.button_confirm:
                    Intent intent = new Intent(HomeActivity.this, NewBankCardActivity.class);
                    startActivity(intent);
                    bindBankDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Must run before any click handler can show a popup, because those handlers use
     * certifyDialog, bindCarDialog, bindBankDialog and rootView; onCreate calls it right after the
     * views are bound.
     */
    private void initDialogs() {
        titleContext.setText(getString(R.string.fentong_car_owner));
        // This view is not the activity content; it only gives the popups an anchor.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_home, null);

        certifyDialog = new CommunalPopupWindow(this, certifyDialogListener, 36);
        bindCarDialog = new CommunalPopupWindow(this, bindCarDialogListener, 37);
        bindBankDialog = new CommunalPopupWindow(this, bankDialogListener, 38);
    }

    /**
     * Silently does nothing when no phone is stored under key_phone. On success the user is stored
     * at application level and under user_id, then updateUserInfo refreshes the screen. On failure
     * a previously cached user is used instead, and only when there is none does an ApiException
     * show a toast with its code.
     */
    private void loadUserInfo() {
        String phoneString = (String) SPUtils.get(this, "key_phone", "");
        if (TextUtils.isEmpty(phoneString)) return;
        PhoneParamas phoneParamas = new PhoneParamas(phoneString);
        UserApi userApi = RxService.createApi(UserApi.class);
        userInfoDisposable = userApi.findUser(phoneParamas).compose(RxHelper.<UserInfo>handleResult())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(@NonNull UserInfo userInfo) throws Exception {
                        // finishRefresh is called in both callbacks so that a pull-to-refresh
                        // spinner stops whether the request succeeds or fails.
                        if (refreshLayout!=null)
                        refreshLayout.finishRefresh();
                        BaseApplication.getInstance().setUserInfo(userInfo);
                        SPUtils.put(HomeActivity.this, "user_id", userInfo.getCarownerId());
                        updateUserInfo(userInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (refreshLayout!=null)
                            refreshLayout.finishRefresh();
                        // The cached user is preferred over an error toast, so a failed refresh
                        // still redraws the panel from the last known data.
                        if (BaseApplication.getInstance().getUserInfo() != null) {
                            updateUserInfo(BaseApplication.getInstance().getUserInfo());
                            return;
                        }
                        if (throwable instanceof ApiException) {
                            ToastUtil.showShortCenter(HomeActivity.this, ((ApiException) throwable).getCode());
                        }
                    }
                });
    }

    /**
     * Decides the prompt for an audited owner without a bound car, based on whether any vehicle
     * has already been added.
     */
    private void loadCarList() {
        // This local variable hides the field of the same name; its value comes from the user_id
        // stored by updateUserInfo or loadUserInfo, and an empty string is sent if neither has
        // run.
        final String carOwnerId = (String) SPUtils.get(this, "user_id", "");
        GetCarListParams carListParams = new GetCarListParams(carOwnerId, null, null);
        DriverApi driverApi = RxService.createApi(DriverApi.class);
        disposable = driverApi.getCarList(carListParams).compose(RxHelper.<CarListResult>handleResult())
                .subscribe(new Consumer<CarListResult>() {
                    @Override
                    public void accept(@NonNull CarListResult carListResult) throws Exception {
                        // At least one vehicle means a car was added but is not yet approved, so
                        // the panel shows the pending text and a look-detail link to the car list.
                        // An empty list shows the add-car prompt.
                        if (carListResult.getVehiceList().size() > 0) {
                            certifyNow.setVisibility(View.GONE);
                            lookDetail.setVisibility(View.VISIBLE);
                            certifyCanDoOther.setText(getString(R.string.certify_car_have_not_through));
                            certifyNote.setVisibility(View.VISIBLE);
                            certifyNote.setText(getString(R.string.if_pass_be_notified));
                            // Setting a listener here replaces the one on lookDetail bound by
                            // @OnClick, so from now on lookDetail opens the car list instead of
                            // the attestation flow.
                            lookDetail.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!isLoggedIn) {
                                        initWindow();
                                        return;
                                    }
                                    Intent intent = new Intent(HomeActivity.this, MyCarActivity.class);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            certifyCanDoOther.setText(getString(R.string.certified_car_can_do_other));
                            certifyNote.setText(getString(R.string.certified_car_now_note));
                            lookDetail.setVisibility(View.GONE);
                            certifyNow.setVisibility(View.VISIBLE);
                            certifyNote.setVisibility(View.VISIBLE);
                            certifyNow.setText(getString(R.string.add_now));
                            certifyNow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!isLoggedIn) {
                                        initWindow();
                                        return;
                                    }
                                    Intent intent = new Intent(HomeActivity.this, AddCarActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            // An ApiException with status 0 is handled like an empty vehicle list
                            // and shows the add-car prompt; any other error leaves the panel as it
                            // was.
                            if (((ApiException) throwable).getStatus() == 0) {
                                certifyCanDoOther.setText(getString(R.string.certified_car_can_do_other));
                                certifyNote.setText(getString(R.string.certified_car_now_note));
                                certifyNote.setVisibility(View.VISIBLE);
                                lookDetail.setVisibility(View.GONE);
                                certifyNow.setVisibility(View.VISIBLE);
                                certifyNow.setText(getString(R.string.add_now));
                                certifyNow.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!isLoggedIn) {
                                            initWindow();
                                            return;
                                        }
                                        Intent intent = new Intent(HomeActivity.this, AddCarActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * Inflates one page per order and hands the views and the orders to OrderPagerAdapter as
     * parallel lists, so index i of each list must describe the same order; it then resets to the
     * first page and rebinds the indicator.
     */
    private void showOrderPager(List<OrderDetail> orderInfos) {
        viePager.setVisibility(View.VISIBLE);
        List<View> views = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        for (OrderDetail orderDetail : orderInfos) {
            views.add(inflater.inflate(R.layout.item_current_order, null));
        }

        OrderPagerAdapter adapter = new OrderPagerAdapter(this, views, orderInfos);
        viePager.setAdapter(adapter);
        viePager.setCurrentItem(0);
        indicator.setViewPager(viePager);
    }

    /**
     * A driver gets two requests: loadCarOrders fills the pager, and loadCurrentOrders starts
     * location uploads for the active orders. An owner only gets the pager query, filtered by
     * carOwnerId.
     */
    private void loadOrdersForRole(boolean isDriver) {
        if (isDriver) {
            loadCarOrders(null, driverUserId, carId, true);
            loadCurrentOrders(driverUserId, carId);
            return;
        }

        loadCarOrders(carOwnerId, null, null, false);
    }

    private void loadCurrentOrders(String userId, String carNum) {
        // Same parameter layout as in loadCarOrders, with the owner id left null; only the third
        // and fourth arguments differ from that query.
        GetCurrentOrderListParams param = new GetCurrentOrderListParams(null, userId, "2", "10", "1", carNum);
        orderDisposable = RxService.createApi(OrderApi.class).getCurrentOrderList(param)
                .compose(RxHelper.<GetOrderManagerListResult>handleResult())
                .subscribe(new Consumer<GetOrderManagerListResult>() {
                    @Override
                    public void accept(@NonNull GetOrderManagerListResult getOrderManagerListResult) throws Exception {
                        // A non-empty result is not shown in the pager; it is turned into upload
                        // parameters for UploadLocationService. An empty or null list hides the
                        // pager.
                        List<OrderDetail> orderInfos = getOrderManagerListResult.getSudiOrder();
                        if (orderInfos != null && orderInfos.size() > 0) {
                            startLocationUpload(orderInfos);
                            return;
                        }
                        viePager.setVisibility(View.GONE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ToastUtil.showShortCenter(HomeActivity.this, ((ApiException) throwable).getCode());
                        }
                    }
                });
    }


    /**
     * In driver mode the second argument receives driverUserId, and the carNum argument receives
     * carId.
     */
    private void loadCarOrders(String carOwnerId, String phoneString, String carNum, final boolean isDriver) {
        GetCurrentOrderListParams param = new GetCurrentOrderListParams(carOwnerId, phoneString, "7", "3", "1", carNum);
        disposable = RxService.createApi(OrderApi.class).getCurrentOrderList(param)
                .compose(RxHelper.<GetOrderManagerListResult>handleResult())
                .subscribe(new Consumer<GetOrderManagerListResult>() {
                    @Override
                    public void accept(@NonNull GetOrderManagerListResult getOrderManagerListResult1) throws Exception {
                        List<OrderDetail> orderInfos = getOrderManagerListResult1.getSudiOrder();
                        // For example, two returned orders produce two pages and a two-dot
                        // indicator; zero or null hides the pager.
                        if (orderInfos != null && orderInfos.size() > 0) {
                            showOrderPager(orderInfos);
                            return;
                        }
                        viePager.setVisibility(View.GONE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ToastUtil.showShortCenter(HomeActivity.this, ((ApiException) throwable).getCode());
                        }
                    }
                });
    }

    /**
     * Empty ids are ignored. The request is posted as message 1001, so that setAliasAndTags always
     * runs from the main-thread handler, even though updateUserInfo calls this from a thread-pool
     * thread.
     */
    private void setJPushAlias(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        handler.sendMessage(handler.obtainMessage(1001, userId));
    }

    /**
     * Becomes true only when the push callback reports code 0. While it is false, every
     * updateUserInfo call schedules another alias request.
     */
    private boolean isAliasSet = false;
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                // Each further 6002 result posts the same alias again after a delay, so retries go
                // on until some other code is returned.
                case 6002:
                    // timed out: retry after 60 seconds
                    handler.sendMessageDelayed(handler.obtainMessage(1001, alias), 60 * 1000);
                    break;
                case 0:
                    isAliasSet = true;
                    break;
                // Any other code leaves isAliasSet false, so the next user refresh tries again.
                default:
                    String logs = "Failed with errorCode = " + code;
            }
        }
    };

    /**
     * Constructed with the looper of the thread that creates the activity, which is the main
     * thread, so both message kinds touch the map and the push API from there.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, aliasCallback);
                    break;
                case 1002:
                    // centerAddress was written by the geocoding thread just before it sent
                    // message 1002, so the snippet reflects the latest camera position.
                    if (myLocationOptions == null)
                        myLocationOptions = new MarkerOptions()
                                .icon(BitmapDescriptorFactory
                                        .fromResource(R.mipmap.my_location))
                                .title("我的位置")
                                .draggable(false);
                    myLocationOptions.snippet(centerAddress);
                    // Clearing the map removes the previous location marker (and every other
                    // overlay), so only one marker is ever on the map.
                    aMap.clear();
                    myLocationMarker = aMap.addMarker(myLocationOptions);
                    myLocationMarker.setVisible(true);

                    //设置中心
                    myLocationMarker.setAnchor(0.5f, 1.f);
                    // The marker is anchored at its bottom centre and placed at the screen pixel
                    // of the camera target, which pins it to the middle of the view while the map
                    // moves underneath.
                    Point markerpoint = aMap.getProjection().toScreenLocation(aMap.getCameraPosition().target);
                    myLocationMarker.setPositionByPixels(markerpoint.x, markerpoint.y);
                    // The info window is drawn by infoWindowAdapter; a click on it leads to the
                    // order-grabbing screen through the listener set in initMap.
                    myLocationMarker.showInfoWindow();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Copies the car number, child order number and start and end coordinates of each order into
     * one upload parameter. The list is created inside the loop, so an empty input leaves it null
     * and the service is not started.
     */
    private void startLocationUpload(List<OrderDetail> orders) {
        ArrayList<UploadLocationParamas> uploadParams = null;
        for (OrderDetail orderDetail : orders) {
            if (uploadParams == null) {
                uploadParams = new ArrayList<>();
            }
            UploadLocationParamas param = new UploadLocationParamas();
            param.setCarNum(orderDetail.getCarNo());
            param.setOrderNum(orderDetail.getOrderNumChild());
            param.setStartLatitude(orderDetail.getLatitudeStart());
            param.setStartLongitude(orderDetail.getLongitudeStart());
            param.setEndLatitude(orderDetail.getLatitudeEnd());
            param.setEndLongitude(orderDetail.getLongitudeEnd());
            uploadParams.add(param);
        }

        if (uploadParams != null) {
            UploadLocationService.start(this, uploadParams);
        }
    }

    /**
     * Writes attestation_type, user_id, key_phone and is_driver to SPUtils; loadUserInfo,
     * loadCarList and the unread event read these keys back later. It then updates the avatar and
     * name and branches on user type and audit state.
     */
    private void updateUserInfo(final UserInfo userInfo) {
        BaseApplication.getInstance().setUserInfo(userInfo);
        SPUtils.put(this, "attestation_type", userInfo.getCarOwnerType());
        SPUtils.put(this, "user_id", userInfo.getCarownerId());
        SPUtils.put(this, "key_phone", userInfo.getPhone());
        SPUtils.put(this, "is_driver", userInfo.getUserType());


        // The thread-pool task only posts a message, so the push alias is still applied on the
        // main thread.
        if (!isAliasSet) {
            ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(new Runnable() {
                @Override
                public void run() {
                    setJPushAlias(userInfo.getCarownerId());
                }
            });
        }

        loadUnreadMessages(userInfo.getCarownerId());

        // The same head image is loaded into both the on-screen avatar and the drawer switch.
        if (userInfo.getHeadImage() != null) {
            Glide.with(this).load(userInfo.getHeadImage()).into(avatar);
            Glide.with(this).load(userInfo.getHeadImage()).into(drawerSwitch);
        }
        // Stored before the branches below, so that click handlers see this user even when the
        // method returns early in the driver branch.
        this.userInfo=userInfo;
        if (userInfo.getNickName() != null) {
            slidingmenuNameTv.setText(userInfo.getNickName());
        } else {
            slidingmenuNameTv.setText(userInfo.getPhone());
        }

        // User type 3 switches to driver mode: a driver info-window adapter, no oil card,
        // certification or wallet entries, the driver title, no prompt panel, and a car lookup by
        // phone that goes on to load the orders.
        if ("3".equals(userInfo.getUserType())) {
            infoWindowAdapter = new MapInfoWindowAdapter(HomeActivity.this, true);
            aMap.setInfoWindowAdapter(infoWindowAdapter);
            isDriver = true;
            driverUserId = userInfo.getCarownerId();
            slidingmenuMyOilcardRl.setVisibility(View.GONE);
            slidingmenuMycertificationRl.setVisibility(View.GONE);
            slidingmenuMywalletRl.setVisibility(View.GONE);
            titleContext.setText(getString(R.string.fentong_driver));
            refreshLayout.setVisibility(View.GONE);
            loadCarInfo(userInfo.getPhone());
            return;
        }

        carOwnerId = userInfo.getCarownerId();

        // With a passed audit and a bound car, the panel is hidden and orders load when the owner
        // type is 2 or a bank card exists. For example, owner type 1 with an empty bank card
        // number shows the bind-bank prompt instead. Without a bound car, loadCarList picks the
        // prompt.
        if ("2".equals(userInfo.getAuditStatus())) { //认证通过
            if ("1".equals(userInfo.getIsBindingCar())) {
                if ("2".equals(userInfo.getCarOwnerType()) || !TextUtils.isEmpty(userInfo.getBankcardNo())) {
                    refreshLayout.setVisibility(View.GONE);
                    loadOrdersForRole(false);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    certifyImg.setBackgroundResource(R.mipmap.bank_certify);
                    certifyCanDoOther.setText(getString(R.string.certified_bank_can_do_other));
                    certifyNote.setText(getString(R.string.certified_bank_now_note));
                    certifyNote.setVisibility(View.VISIBLE);
                    lookDetail.setVisibility(View.GONE);
                    certifyNow.setVisibility(View.VISIBLE);
                    certifyNow.setText(getString(R.string.bind_now));
                    // This listener replaces the @OnClick binding on certifyNow, so from now on
                    // that button opens the bank card screen until another branch sets a new
                    // listener.
                    certifyNow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isLoggedIn) {
                                initWindow();
                                return;
                            }
                            Intent intent = new Intent(HomeActivity.this, NewBankCardActivity.class);
                            startActivity(intent);
                        }
                    });
                }
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                loadCarList();
                certifyImg.setBackgroundResource(R.mipmap.car_certify);
            }
        } else {
            // Status 3 shows the rejection text with a certify-again button. Statuses 0, 4 and 5
            // only hide the detail link and keep the current texts. Any other status shows the
            // in-review text without the button. In every case certifyNow keeps whichever listener
            // was set on it last.
            refreshLayout.setVisibility(View.VISIBLE);
            if ("3".equals(userInfo.getAuditStatus())) {
                certifyImg.setBackgroundResource(R.mipmap.certify_error);
                certifyCanDoOther.setText(getString(R.string.certify_reject));
                certifyNote.setVisibility(View.GONE);
                lookDetail.setVisibility(View.VISIBLE);
                certifyNow.setVisibility(View.VISIBLE);
                certifyNow.setText(getString(R.string.certify_again));
            } else if ("0".equals(userInfo.getAuditStatus())) {
                lookDetail.setVisibility(View.GONE);
                certifyImg.setBackgroundResource(R.mipmap.name_certify);
            } else if ("4".equals(userInfo.getAuditStatus()) || "5".equals(userInfo.getAuditStatus())) {
                lookDetail.setVisibility(View.GONE);
                certifyImg.setBackgroundResource(R.mipmap.name_certify);
            } else {
                certifyImg.setBackgroundResource(R.mipmap.name_certify);
                certifyNow.setVisibility(View.GONE);
                lookDetail.setVisibility(View.VISIBLE);
                certifyNote.setVisibility(View.VISIBLE);
                certifyCanDoOther.setText(getString(R.string.in_certify));
                certifyNote.setText(getString(R.string.if_pass_be_notified));
            }
        }
    }

    /**
     * Looks up the driver's car by phone. On success it stores carId and only then calls
     * loadOrdersForRole(true), because both driver order queries need that id. Errors only show a
     * toast.
     */
    private void loadCarInfo(String phoneString) {
        GetCarParams getCarParams = new GetCarParams(phoneString);
        disposable = RxService.createApi(CarApi.class)
                .getCar(getCarParams).compose(RxHelper.<CarEntity>handleResult())
                .subscribe(new Consumer<CarEntity>() {
                    @Override
                    public void accept(@NonNull CarEntity carEntity) throws Exception {
                        carId = carEntity.getId();
                        loadOrdersForRole(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ToastUtil.showShortCenter(HomeActivity.this, ((ApiException) throwable).getCode());
                        }
                    }
                });
    }

    /**
     * The three counts are checked in turn and the first non-zero one shows the badge; for
     * example, counts of 0 orders, 3 wallet and 0 system show it at the wallet check, and all
     * zeros hide it.
     */
    private void updateMessageBadge(MessageUnReadResult unReadResult) {
        if (unReadResult.getOrderCount() != 0) {
            newMessage.setVisibility(View.VISIBLE);
            return;
        }
        if (unReadResult.getWalletCount() != 0) {
            newMessage.setVisibility(View.VISIBLE);
            return;
        }
        if (unReadResult.getSystemCount() != 0) {
            newMessage.setVisibility(View.VISIBLE);
            return;
        }
        newMessage.setVisibility(View.GONE);
    }

    /**
     * Failures are ignored, so the badge keeps its previous state.
     */
    private void loadUnreadMessages(String userId) {
        SelectNewsCount selectNewsCount = new SelectNewsCount(userId);
        disposable = RxService.createApi(MessageApi.class)
                .selectNewsCount(selectNewsCount)
                .compose(RxHelper.<MessageUnReadResult>handleResult())
                .subscribe(new Consumer<MessageUnReadResult>() {
                    @Override
                    public void accept(@NonNull MessageUnReadResult messageUnReadResult) throws Exception {
                        updateMessageBadge(messageUnReadResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Receives UnreadMessageEvent while registered (from onCreate until onDestroy) and refreshes
     * the badge for the user id stored under user_id.
     */
    @Subscribe
    public void event(UnreadMessageEvent unreadMessageEvent) {
        String userId = (String) SPUtils.get(this, "user_id", "");
        loadUnreadMessages(userId);
    }

    /**
     * Shared by the permission, car, order, car-info and unread requests; each new request
     * replaces the reference, so onDestroy disposes only the last one stored here.
     */
    private Disposable disposable;

    // 请求相关权限
    private void requestPermissions() {
        // requestEach emits one result per permission. A granted one initialises LocationUtil; any
        // denied one, whether or not a rationale would be shown, closes every activity through
        // finishAll and finishes this one.
        disposable =  new RxPermissions(this)
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            locationUtil = LocationUtil.getInstance(HomeActivity.this);
                        }else if (permission.shouldShowRequestPermissionRationale) {
                            finishAll();
                            finish();
                        }else{
                            finishAll();
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Exits only when CommonUtils reports a fast second tap; a single tap just shows the
        // press-again toast.
        if (CommonUtils.isFastDoubleClick()) {
            finishAll();
            finish();
        } else {
            ToastUtil.showShort(this,getString(R.string.click_again_logout));
        }
    }

    /**
     * Seeded from LocationUtil's cached location and replaced on each successful fix; the
     * current-location button reads it.
     */
    private Location lastLocation;
    private void setupMapListeners() {
        // initMap runs first because it obtains aMap, which the location callback and the camera
        // listener registered below rely on.
        initMap();
        initLocation();

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(final CameraPosition cameraPosition) {
                // getFromLocation is the blocking reverse-geocode call of GeocodeSearch, so it
                // runs on a pool thread, and the result returns to the UI through message 1002.
                ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(new Runnable() {
                    @Override
                    public void run() {
                        final LatLng centerLatLng = cameraPosition.target;
                        if (geocodeSearch == null)
                            geocodeSearch = new GeocodeSearch(HomeActivity.this);
                        if (centerPoint == null)
                            centerPoint = new LatLonPoint(centerLatLng.latitude, centerLatLng.longitude);
                        else {
                            centerPoint.setLatitude(centerLatLng.latitude);
                            centerPoint.setLongitude(centerLatLng.longitude);
                        }
                        // Searches within 1000 metres of the camera centre, with coordinates in
                        // the AMap system.
                        RegeocodeQuery query = new RegeocodeQuery(centerPoint, 1000, GeocodeSearch.AMAP);
                        try {
                            regeocodeAddress = geocodeSearch.getFromLocation(query);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (regeocodeAddress == null) return;
                        // Joins the township, the street and the first AOI name, skipping empty
                        // parts; for example, a township and a street with no AOIs gives just
                        // those two joined with no separator.
                        StringBuilder builder = new StringBuilder();
                        if (!TextUtils.isEmpty(regeocodeAddress.getTownship()))
                            builder.append(regeocodeAddress.getTownship());
                        if (!TextUtils.isEmpty(regeocodeAddress.getStreetNumber().getStreet()))
                            builder.append(regeocodeAddress.getStreetNumber().getStreet());
                        if (regeocodeAddress.getAois() != null && regeocodeAddress.getAois().size() > 0)
                            builder.append(regeocodeAddress.getAois().get(0).getAoiName());
                        centerAddress = builder.toString();

                        // centerLatLng is set only after a geocode succeeds, so an info-window
                        // click made before then shows the wait-for-location toast.
                        HomeActivity.this.centerLatLng = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                        handler.sendEmptyMessage(1002);
                    }
                });
            }
        });
    }


    /**
     * Forwards destruction to the map, disposes the three stored subscriptions, detaches the
     * location listener and unregisters from EventBus, which stops further UnreadMessageEvent
     * delivery.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        if (userInfoDisposable != null) userInfoDisposable.dispose();
        if (disposable != null)
            disposable.dispose();
        if (orderDisposable != null)
            orderDisposable.dispose();
        if (locationUtil != null)
            locationUtil.removeLocationListener();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();

        // Read on every resume, so returning from LoginActivity reloads the user; when logged out,
        // the drawer shows the not-logged-in name and the prompt panel is hidden.
        isLoggedIn= (boolean) SPUtils.get(this,"is_login",false);
        if (isLoggedIn) {
            loadUserInfo();
        }else{
            slidingmenuNameTv.setText(getString(R.string.un_login));
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }

    // 地图相关
    private UiSettings uiSettings;
    /**
     * Obtained from the MapView once in initMap and kept for the life of the activity.
     */
    private AMap aMap;
    private LatLng centerLatLng;
    private String centerAddress;
    private LocationUtil locationUtil;
    private MapInfoWindowAdapter infoWindowAdapter;
    private boolean isDriver = false;
    /**
     * True until the delayed re-centre after a fix has run; refresh_map sets it again.
     */
    private boolean isFirstLocate = true;

    /**
     * Each call installs a new info-window adapter built from the current isDriver value, with a
     * click listener that checks login, then role, then whether a map centre is known.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        infoWindowAdapter = new MapInfoWindowAdapter(HomeActivity.this, isDriver);
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);                   // 设置是否显示默认缩放按钮
        uiSettings.setZoomGesturesEnabled(true);                    // 设置能否通过手势来放大缩小地图
        uiSettings.setAllGesturesEnabled(true);                     // 设置地图是否可以响应所有手势

        infoWindowAdapter.setOnInfoWindowClickListener(new MapInfoWindowAdapter.InfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(View view, int position) {
                if (!isLoggedIn) {
                    initWindow();
                    return;
                }
                if (isDriver){
                    ToastUtil.showShortCenter(HomeActivity.this,getString(R.string.only_carowner_can_get_order));
                    return;
                } if (centerLatLng == null) {
                    ToastUtil.showShortCenter(HomeActivity.this, getString(R.string.wait_for_location));
                } else {
                    Intent intent = new Intent(HomeActivity.this, ImmediatelyRobOrderActivity.class);
                    intent.putExtra("latitude", centerLatLng.latitude);
                    intent.putExtra("longitude", centerLatLng.longitude);
                    intent.putExtra("address", centerAddress);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Uses the application context for LocationUtil; a cached location, if present, becomes
     * lastLocation immediately so that the current-location button works before a fresh fix.
     */
    private void initLocation() {
        locationUtil = LocationUtil.getInstance(getApplicationContext());
        Location location=locationUtil.getLocation();
        if (location!=null)lastLocation=location;
        /**
         * 设置定位监听
         */
        locationUtil.setOnLocationChangedListener(new LocationUtil.LocationChangedListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Error code 0 marks a successful fix; other codes are only logged, and
                // lastLocation keeps its previous value.
                if (amapLocation.getErrorCode() == 0) {
                    lastLocation=amapLocation;
                    if (isFirstLocate){
                        // Waits 1500 ms and then simulates a tap on the current-location button to
                        // centre the map. The flag is cleared inside the delayed task, so every
                        // fix that arrives during the wait schedules another tap.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (aMap != null){
                                    currentLocation.performClick();
                                    isFirstLocate=false;
                                }
                            }
                        },1500);
                    }
                } else {
                    String errText = "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo();
                    Log.e("AmapError", errText);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to follow setContentView so that the annotated views exist, and
        // mMapView.onCreate has to precede initMap's getMap; the popups are built before any click
        // can use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initDialogs();
        requestPermissions();
        UpdateHelper.checkUpdate(this);
        setupMapListeners();
        initDrawer();
        initRefreshLayout();
    }

    /**
     * Load-more is disabled; a pull reloads the user, and both outcomes of that request stop the
     * spinner.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadUserInfo();
            }
        });
    }

    /**
     * Defaults to false and is refreshed from the is_login preference on every onResume.
     */
    private boolean isLoggedIn=false;
    @BindView(R.id.drawer_switch)
    CircleImageView drawerSwitch;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.looem)
    LinearLayout linearlayoutDrawer;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.look_detail)
    TextView lookDetail;
    /**
     * Tapping the avatar switch opens the left drawer; the drawer listener's overrides only call
     * through to the superclass.
     */
    private void initDrawer() {

        drawerSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerlayout.openDrawer(Gravity.LEFT);
            }
        });

        drawerlayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        });
    }

    @BindView(R.id.slidingmenu_nameRl)
    LinearLayout slidingmenuNameRl;
    @BindView(R.id.slidingmenu_nameTv)
    TextView slidingmenuNameTv;

    @BindView(R.id.slidingmenu_myroute_rl)
    RelativeLayout slidingmenuMyrouteRl;
    @BindView(R.id.slidingmenu_myroute_iv)
    ImageView slidingmenuMyrouteIv;
    @BindView(R.id.slidingmenu_myroute_tv)
    TextView slidingmenuMyrouteTv;
    @BindView(R.id.slidingmenu_mycar_rl)
    RelativeLayout slidingmenuMycarRl;
    @BindView(R.id.slidingmenu_mycar_iv)
    ImageView slidingmenuMycarIv;
    @BindView(R.id.slidingmenu_mycar_tv)
    TextView slidingmenuMycarTv;
    @BindView(R.id.slidingmenu_mycertification_rl)
    RelativeLayout slidingmenuMycertificationRl;
    @BindView(R.id.slidingmenu_mycertification_iv)
    ImageView slidingmenuMycertificationIv;
    @BindView(R.id.slidingmenu_mycertification_tv)
    TextView slidingmenuMycertificationTv;
    @BindView(R.id.slidingmenu_myOilcard_rl)
    RelativeLayout slidingmenuMyOilcardRl;
    @BindView(R.id.slidingmenu_myOilcard_iv)
    ImageView slidingmenuMyOilcardIv;
    @BindView(R.id.slidingmenu_myOilcard_tv)
    TextView slidingmenuMyOilcardTv;
    @BindView(R.id.slidingmenu_mywallet_rl)
    RelativeLayout slidingmenuMywalletRl;
    @BindView(R.id.slidingmenu_mywallet_iv)
    ImageView slidingmenuMywalletIv;
    @BindView(R.id.slidingmenu_mywallet_tv)
    TextView slidingmenuMywalletTv;
    @BindView(R.id.slidingmenu_myset_rl)
    RelativeLayout slidingmenuMysetRl;
    @BindView(R.id.slidingmenu_myset_iv)
    ImageView slidingmenuMysetIv;
    @BindView(R.id.slidingmenu_myset_tv)
    TextView slidingmenuMysetTv;
    @BindView(R.id.slidingmenu_myorder_rl)
    RelativeLayout slidingmenuMyorderRl;
    @BindView(R.id.slidingmenu_myorder_iv)
    ImageView slidingmenuMyorderIv;
    @BindView(R.id.slidingmenu_myorder_tv)
    TextView slidingmenuMyorderTv;

    /**
     * Owners with a passed audit open the car list; anyone else gets the certification popup, and
     * nothing happens when no user is loaded.
     */
    private void openMyCar() {
        if (isUserInfoMissing()) return;
        if ("2".equals(userInfo.getAuditStatus())) {
            startActivity(new Intent(this, MyCarActivity.class));
        } else {
            certifyDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Set by updateUserInfo; isUserInfoMissing fills it from the application-level user when it is
     * still null.
     */
    private UserInfo userInfo;
    /**
     * Dispatches on audit status. Statuses 1 and 3 open the status screen after storing a status
     * value and a user_type extra, and status 3 also passes the rejection remark. Status 0 opens a
     * new attestation, 2 opens company or personal details, 4 and 5 open further company steps,
     * and any other status does nothing.
     */
    private void openAttestation() {
        if (isUserInfoMissing()) return;
        if ("1".equals(userInfo.getAuditStatus())) {
            Intent intent = new Intent(HomeActivity.this, AttestationStatusActivity.class);
            // Owner type 2 stores a fixed status and user_type 2; otherwise the raw audit status
            // is stored with user_type 1. For example, status 3 with owner type 1 stores 3.
            if ("2".equals(userInfo.getCarOwnerType())) {
                SPUtils.put(this, "atteatation_status", "2");
                intent.putExtra("user_type", "2");
            } else {
                SPUtils.put(this, "atteatation_status", userInfo.getAuditStatus());
                intent.putExtra("user_type", "1");
            }
            startActivity(intent);
            return;
        } else if ("3".equals(userInfo.getAuditStatus())) {
            Intent intent = new Intent(HomeActivity.this, AttestationStatusActivity.class);
            if ("2".equals(userInfo.getCarOwnerType())) {
                SPUtils.put(this, "atteatation_status", "4");
                intent.putExtra("user_type", "2");
            } else {
                SPUtils.put(this, "atteatation_status", userInfo.getAuditStatus());
                intent.putExtra("user_type", "1");
            }
            intent.putExtra("atteatation_error", userInfo.getRemark());
            startActivity(intent);
            return;
        } else if ("0".equals(userInfo.getAuditStatus())) {
            Intent intent = new Intent(HomeActivity.this, AttestationActivity.class);
            startActivity(intent);
            return;
        } else if ("2".equals(userInfo.getAuditStatus())) {
            Intent intent;
            if ("2".equals(userInfo.getCarOwnerType())) {
                //企业认证完成
                intent = new Intent(HomeActivity.this,
                        AttestationDetailsActivity.class);
            } else {
                //个人认证完成
                intent = new Intent(HomeActivity.this,
                        PersonalAttestationDetailsActivity.class);
            }
            startActivity(intent);
            return;
        } else if ("4".equals(userInfo.getAuditStatus())) {
            Intent intent;
            intent = new Intent(HomeActivity.this,
                    AttestationCompanyTwoActivity.class);
            startActivity(intent);
            return;
        } else if ("5".equals(userInfo.getAuditStatus())) {
            Intent intent;
            intent = new Intent(HomeActivity.this,
                    AttestationImageActivity.class);
            startActivity(intent);
            return;
        }
    }

    /**
     * Returns true only when neither the field nor the application holds a user; a user found at
     * application level is cached in the field for later calls.
     */
    private boolean isUserInfoMissing() {
        if (userInfo == null) {
            userInfo = BaseApplication.getInstance().getUserInfo();
        }
        if (userInfo == null) {
            return true;
        }
        return false;
    }
    private ConfirmPopup confirmTripDialog;
    /**
     * Builds a new login prompt on every call and shows it centred over rootView; confirming opens
     * LoginActivity, and cancelling does nothing beyond what the popup itself does.
     */
    public void initWindow() {
        confirmTripDialog = new ConfirmPopup(getString(R.string.notice)
                , getString(R.string.after_login_can_do_this),this,getString(R.string.go_login),getString(R.string.cancel),1);
        confirmTripDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        confirmTripDialog.setCallback(new ConfirmPopup.ConfirmCallback() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(HomeActivity.this,LoginActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Checks run in a fixed order and the first failure shows its popup and returns false. For
     * example, audit 2, car bound 1, owner type 1 and an empty bank card number show the bank
     * popup; owner type 2 skips the bank check and passes.
     */
    private boolean checkCanOperate() {
        if (isUserInfoMissing()) {
            return false;
        }
        if (!"2".equals(userInfo.getAuditStatus())) {
            certifyDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            return false;
        } else if (!"1".equals(userInfo.getIsBindingCar())) {
            bindCarDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            return false;
        } else if (!"2".equals(userInfo.getCarOwnerType())) {
            if (TextUtils.isEmpty(userInfo.getBankcardNo())) {
                bindBankDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                return false;
            }
        }
        return true;
    }
}
