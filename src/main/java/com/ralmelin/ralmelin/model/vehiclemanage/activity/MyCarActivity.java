/*
 * Shows the user's vehicles in a pull-to-refresh list and lets them add, open or delete them. In
 * driver mode (the "is_driver" extra) it fetches a single car by the stored phone number.
 * Otherwise it pages through the user's cars ten at a time and appends each page to the cars list
 * that MyCarAdapter renders. Tapping a car's status opens one of three popup menus, chosen by
 * audit status and placed below or above the tapped view depending on screen space. Deleting goes
 * through a confirm popup, a delete request and a reload from page 1, and one Disposable field
 * tracks the latest request until onDestroy.
 */
package com.ralmelin.ralmelin.model.vehiclemanage.activity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.https.api.CarApi;
import com.ralmelin.ralmelin.https.api.DriverApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.CarIdParams;
import com.ralmelin.ralmelin.https.model.request.GetCarListParams;
import com.ralmelin.ralmelin.https.model.request.GetCarParams;
import com.ralmelin.ralmelin.https.model.response.CarEntity;
import com.ralmelin.ralmelin.https.model.response.CarListResult;
import com.ralmelin.ralmelin.model.attestationperson.AttestationStatusActivity;
import com.ralmelin.ralmelin.model.vehiclemanage.adapter.MyCarAdapter;
import com.ralmelin.ralmelin.popup.CommunalPopup;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.popup.MenuPopup;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Bound fields are filled by ButterKnife in onCreate after setContentView, so they are null before
 * that call.
 */
public class MyCarActivity extends BaseActivity {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.mybankcard_tv)
    TextView mybankcardTv;
    @BindView(R.id.certification_rl)
    RelativeLayout certificationRl;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.service_phone)
    TextView servicePhone;
    /**
     * A separately inflated copy of the activity layout, passed as the parent view to
     * showAtLocation when the delete confirm popup is shown.
     */
    private View contentView;
    private CommunalPopup deleteDialog;
    private MenuPopup shortMenu;          // 认证中菜单（向下弹出）
    private MenuPopup shortMenuBelow;     // 认证中菜单（向上弹出）
    private MenuPopup mediumMenu;         // 编辑/删除菜单（向下弹出）
    private MenuPopup mediumMenuBelow;    // 编辑/删除菜单（向上弹出）
    private MenuPopup longMenu;           // 失败原因/删除菜单（向下弹出）
    private MenuPopup longMenuBelow;      // 失败原因/删除菜单（向上弹出）
    /**
     * Scratch array that receives the anchor's on-screen x and y; it is reallocated on every menu
     * show.
     */
    private int[] location;
    /**
     * The last placement decision for each menu kind; true means the downward popup was used.
     */
    private boolean hasRoomBelow;
    private boolean hasRoomBelowMedium;
    private boolean hasRoomBelowLong;

    private ConfirmPopup selectDialog;
    private MyCarAdapter adapter;
    /**
     * The adapter is constructed with this list, and every load changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<CarEntity> cars = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Both values are overwritten from each list response. totalPages starts at 0, so a load-more
     * before any response ends at once with the no-more-data toast.
     */
    private int pageIndex = 1, totalPages;

    // 待删除车辆的ID，供删除确认使用
    private String pendingCarId;

    /**
     * Holds the latest request. loadCarList disposes the previous one before starting, while
     * loadDriverCar and deleteCar simply overwrite it.
     */
    private Disposable subscription;

    /**
     * Set back to true by the handler when it receives message code 2.
     */
    private boolean reloadAllowed = true;
    /**
     * Created during construction on the UI thread, so it posts to the main looper; it holds the
     * activity only weakly.
     */
    private Handler handler = new WeakContextHandler(this);


    /**
     * Read from the launching intent in initWindow; it decides whether each load fetches the
     * single driver car or the paged list.
     */
    private boolean isDriver = false;


    /**
     * Must run after ButterKnife.bind because it writes to bound views. It builds the adapter over
     * the cars list and routes status taps to a menu.
     */
    public void initWindow() {
        titleContext.setText("我的车辆");
        isDriver = getIntent().getBooleanExtra("is_driver", false);
        inflateContentView();

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);

        adapter = new MyCarAdapter(this, cars);
        recycle.setAdapter(adapter);

        adapter.setStatusClickListener(new MyCarAdapter.StatusClickListener() {
            @Override
            public void onStatusClick(View anchor, int auditStatus, String plant, String carId, String failReason) {
                // Audit status 1, 2 and 3 select the short, medium and long menus; any other
                // status shows no menu.
                if (auditStatus == 1) {

                    showShortMenu(anchor, plant);
                } else if (auditStatus == 2) {

                    showMediumMenu(anchor, plant, carId);
                } else if (auditStatus == 3) {

                    showLongMenu(anchor, plant, carId, failReason);
                }
            }
        });
    }

    /**
     * Load-more asks for the page after the last one the server reported. For example, pageIndex 2
     * with totalPages 3 loads page 3, while pageIndex 3 stops with a toast.
     */
    public void initRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (pageIndex >= totalPages) {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showShortCenter(MyCarActivity.this, getString(R.string.no_more_data));
                    return;
                }
                loadPage(pageIndex + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list must be cleared first because list responses are appended; without
                // this, page 1 would appear twice.
                cars.clear();
                adapter.notifyDataSetChanged();
                loadPage(1);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycarmanage);
        ButterKnife.bind(this);
        initWindow();
        // The order matters: the layout must exist and be bound before initWindow and the refresh
        // listener touch any views.
        initRefreshListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) subscription.dispose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cars.clear();
        adapter.notifyDataSetChanged();
        loadPage(1);
    }

    @OnClick({R.id.title_back, R.id.tv_add, R.id.service_phone})
    public void onViewClicked(View view) {
        // Back finishes and returns early; the other two cases build an intent that is started
        // below. ACTION_DIAL opens the dialer with the number from the string resource but does
        // not place the call.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                return;
            case R.id.tv_add:
                intent = new Intent(MyCarActivity.this, AddCarActivity.class);
                break;
            case R.id.service_phone:
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse(getString(R.string.intent_phone_no)));
                break;
        }
        if (intent != null) startActivity(intent);
    }

    private void inflateContentView() {
        // Inflated with no parent, so this is not the view shown by setContentView; it only serves
        // as the parent for popup placement.
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_mycarmanage, null);
    }

    // ========== 分发加载：司机本人车辆 or 分页车辆列表 ==========
    private void loadPage(int page) {
        // Driver mode ignores the page number and always refetches the single car.
        if (isDriver) {
            loadDriverCar();
        } else {
            loadCarList(page);
        }
    }

    // ========== 司机本人车辆：按手机号查询 ==========
    private void loadDriverCar() {
        // Adding is hidden in driver mode. The phone number comes from shared preferences and
        // falls back to the empty-string default if none was saved.
        tvAdd.setVisibility(View.GONE);
        String phone = (String) SPUtils.get(this, "key_phone", "");
        subscription = RxService.createApi(CarApi.class)
                .getCar(new GetCarParams(phone))
                .compose(RxHelper.handleResult())
                .subscribe(new Consumer<CarEntity>() {
                    @Override
                    public void accept(CarEntity entity) {
                        // refreshLayout can be null because the binding class's unbind clears it.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }

                        // The entity is flagged as the driver's own and replaces the whole list,
                        // so a repeated refresh never duplicates it. With one entry, the
                        // empty-state view is hidden.
                        entity.setDriver(true);
                        cars.clear();
                        cars.add(entity);
                        adapter.notifyDataSetChanged();
                        certificationRl.setVisibility(cars.size() == 0 ? View.VISIBLE : View.GONE);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        certificationRl.setVisibility(cars.size() == 0 ? View.VISIBLE : View.GONE);
                        // Only ApiException failures show a toast with their code; other errors
                        // just end the refresh and update the empty-state view.
                        if (o instanceof ApiException) {
                            ToastUtil.showShortCenter(MyCarActivity.this, ((ApiException) o).getCode());
                        }
                    }
                });
    }

    // ========== 用户车辆列表（分页，每页10条） ==========
    private void loadCarList(int page) {
        // Disposing the previous request first means a refresh started while a page is in flight
        // drops that page's result, instead of appending it after the cleared list.
        String userId = (String) SPUtils.get(MyCarActivity.this, "user_id", "");
        if (subscription != null) {
            subscription.dispose();
        }
        // Page number and page size are sent as strings, and the size is fixed at 10.
        subscription = RxService.createApi(DriverApi.class)
                .getCarList(new GetCarListParams(userId, page + "", "10"))
                .compose(RxHelper.handleResult())
                .subscribe(new Consumer<CarListResult>() {
                    @Override
                    public void accept(CarListResult result) {

                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // Pagination follows the server: after page 2 of 3 comes back, pageIndex
                        // is 2 and totalPages is 3.
                        totalPages = result.getPage().getTotalPageCount();
                        pageIndex = result.getPage().getPageIndex();
                        // A null or empty page leaves the list unchanged. The empty-state view is
                        // shown only when nothing has been loaded at all.
                        if (result.getVehiceList() != null && result.getVehiceList().size() > 0) {
                            cars.addAll(result.getVehiceList());
                            adapter.notifyDataSetChanged();
                        }
                        certificationRl.setVisibility(cars.size() == 0 ? View.VISIBLE : View.GONE);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // Earlier pages stay in the list, so a failed load-more leaves what is
                        // already shown intact.
                        certificationRl.setVisibility(cars.size() == 0 ? View.VISIBLE : View.GONE);
                        if (o instanceof ApiException) {
                            ToastUtil.showShortCenter(MyCarActivity.this, ((ApiException) o).getCode());
                        }
                    }
                });
    }

    // ========== 认证中菜单：下方空间足够时向下弹出，否则向上弹出 ==========
    private void showShortMenu(View anchor, String plant) {
        // Both popup variants are inflated, wired and built on every tap, but only one of them is
        // shown.
        View menuViewAbove = LayoutInflater.from(this).inflate(R.layout.pop_menu_c, null);
        View menuViewBelow = LayoutInflater.from(this).inflate(R.layout.pop_menu_d, null);
        bindAttestationClick(menuViewAbove, plant);
        bindBelowAttestationClick(menuViewBelow, plant);

        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int shortMenuHeightPT = 500;
        location = new int[2];
        anchor.getLocationOnScreen(location);
        int locationY = location[1];
        // Placement rule: more than 500 pixels between the anchor's top and the screen bottom
        // selects the downward menu. For example, a 1920-pixel screen with the anchor at y 1500
        // leaves 420, so the upward variant is shown.
        if ((screenHeight - locationY) > shortMenuHeightPT) {
            hasRoomBelow = true;
        } else {
            hasRoomBelow = false;
        }
        shortMenu = new MenuPopup.MenuPopupBuilder(this).setView(menuViewAbove).setFocusable(true).setBackgroundAlpha(0.7f).create();
        shortMenuBelow = new MenuPopup.MenuPopupBuilder(this).setView(menuViewBelow).setFocusable(true).setBackgroundAlpha(0.7f).create();
        // Both variants shift 195 pixels left. The upward one is offset by minus the anchor height
        // plus the popup's reported height, which moves it from below the anchor to above it.
        if (hasRoomBelow) shortMenu.showAsDropDown(anchor, -195, 0);
        else shortMenuBelow.showAsDropDown(anchor, -195, -(anchor.getHeight() + shortMenuBelow.getHeight()));
    }

    // ========== 编辑/删除菜单 ==========
    private void showMediumMenu(View anchor, String plant, String carId) {
        // Uses the same 500-pixel rule and offsets as the in-progress menu, with the edit and
        // delete layouts and the car id captured for them.
        View menuViewAbove = LayoutInflater.from(this).inflate(R.layout.pop_menu_a, null);
        View menuViewBelow = LayoutInflater.from(this).inflate(R.layout.pop_menu_b, null);
        bindEditDeleteClick(menuViewAbove, plant, carId);
        bindBelowEditDeleteClick(menuViewBelow, plant, carId);

        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int shortMenuHeightPT = 500;
        location = new int[2];
        anchor.getLocationOnScreen(location);
        int locationY = location[1];
        if ((screenHeight - locationY) > shortMenuHeightPT) {
            hasRoomBelowMedium = true;
        } else {
            hasRoomBelowMedium = false;
        }
        mediumMenu = new MenuPopup.MenuPopupBuilder(this).setView(menuViewAbove).setFocusable(true).setBackgroundAlpha(0.7f).create();
        mediumMenuBelow = new MenuPopup.MenuPopupBuilder(this).setView(menuViewBelow).setFocusable(true).setBackgroundAlpha(0.7f).create();
        if (hasRoomBelowMedium) mediumMenu.showAsDropDown(anchor, -195, 0);
        else mediumMenuBelow.showAsDropDown(anchor, -195, -(anchor.getHeight() + mediumMenuBelow.getHeight()));
    }

    // ========== 失败原因/删除菜单 ==========
    private void showLongMenu(View anchor, String plant, String carId, String failReason) {
        // Uses the same placement as the other two menus; the fail reason is captured so the
        // reason screen can receive it.
        View menuViewAbove = LayoutInflater.from(this).inflate(R.layout.pop_menu_e, null);
        View menuViewBelow = LayoutInflater.from(this).inflate(R.layout.pop_menu_f, null);
        bindFailReasonClick(menuViewAbove, plant, carId, failReason);
        bindBelowFailReasonClick(menuViewBelow, plant, carId, failReason);

        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int longMenuHeightPT = 500;
        location = new int[2];
        anchor.getLocationOnScreen(location);
        int locationY = location[1];
        if ((screenHeight - locationY) > longMenuHeightPT) {
            hasRoomBelowLong = true;
        } else {
            hasRoomBelowLong = false;
        }
        longMenu = new MenuPopup.MenuPopupBuilder(this).setView(menuViewAbove).setFocusable(true).setBackgroundAlpha(0.7f).create();
        longMenuBelow = new MenuPopup.MenuPopupBuilder(this).setView(menuViewBelow).setFocusable(true).setBackgroundAlpha(0.7f).create();
        if (hasRoomBelowLong) longMenu.showAsDropDown(anchor, -195, 0);
        else longMenuBelow.showAsDropDown(anchor, -195, -(anchor.getHeight() + longMenuBelow.getHeight()));
    }

    // 认证中：跳转认证状态页
    private void bindAttestationClick(View menuView, String plant) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_ing:
                        Intent intent = new Intent(MyCarActivity.this, AttestationStatusActivity.class);
                        // Saves the string "5" under "atteatation_status" in shared preferences,
                        // passes the plate to the status screen, then closes the downward menu.
                        SPUtils.put(MyCarActivity.this, "atteatation_status", "5");
                        intent.putExtra("car_plate_number", plant);
                        startActivity(intent);
                        shortMenu.dismiss();
                        break;
                }
            }
        };
        menuView.findViewById(R.id.tv_ing).setOnClickListener(listener);
    }

    // 向上弹出的认证中菜单，同上
    private void bindBelowAttestationClick(View menuView, String plant) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_ing:
                        Intent intent = new Intent(MyCarActivity.this, AttestationStatusActivity.class);
                        SPUtils.put(MyCarActivity.this, "atteatation_status", "5");
                        intent.putExtra("car_plate_number", plant);
                        startActivity(intent);
                        // Dismisses whatever instance the field holds now, which is the popup
                        // built by the latest showShortMenu call.
                        shortMenuBelow.dismiss();
                        break;
                }
            }
        };
        menuView.findViewById(R.id.tv_ing).setOnClickListener(listener);
    }

    // 编辑：跳转车辆详情；删除：弹出确认框
    private void bindEditDeleteClick(View menuView, String plant, String carId) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_edit:
                        Intent editIntent = new Intent(MyCarActivity.this, CarDetailsActivity.class);
                        editIntent.putExtra("car_id", carId);
                        startActivity(editIntent);
                        break;
                    case R.id.tv_delete:
                        // The id is parked in a field because deleteConfirmListener is shared by
                        // all cars and cannot capture it; the last delete tap wins.
                        pendingCarId = carId;
                        deleteDialog = new CommunalPopup(MyCarActivity.this, deleteConfirmListener, 6, "", "您确定要删除车牌号为" + plant + "的车辆吗?", "", "");
                        deleteDialog.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                        break;
                    default:
                        // Unknown ids return before the dismiss, so the menu stays open.
                        return;
                }
                // Both edit and delete close this menu; the confirm popup is separate and stays
                // open.
                mediumMenu.dismiss();
            }
        };
        menuView.findViewById(R.id.tv_edit).setOnClickListener(listener);
        menuView.findViewById(R.id.tv_delete).setOnClickListener(listener);
    }

    // 向上弹出的编辑/删除菜单，同上
    private void bindBelowEditDeleteClick(View menuView, String plant, String carId) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_edit:
                        Intent editIntent = new Intent(MyCarActivity.this, CarDetailsActivity.class);
                        editIntent.putExtra("car_id", carId);
                        startActivity(editIntent);
                        break;
                    case R.id.tv_delete:
                        // Sets the same pending id as the downward menu, so confirming deletes the
                        // car from whichever menu was used last.
                        pendingCarId = carId;
                        deleteDialog = new CommunalPopup(MyCarActivity.this, deleteConfirmListener, 6, "", "您确定要删除车牌号为" + plant + "的车辆吗?", "", "");
                        deleteDialog.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                        break;
                    default:
                        return;
                }
                // Dismisses the upward instance held by the field, built in the latest
                // showMediumMenu call.
                mediumMenuBelow.dismiss();
            }
        };
        menuView.findViewById(R.id.tv_edit).setOnClickListener(listener);
        menuView.findViewById(R.id.tv_delete).setOnClickListener(listener);
    }

    // 失败原因 + 删除
    private void bindFailReasonClick(View menuView, String plant, String carId, String failReason) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_reason:
                        // The failure screen receives the plate, car id and fail reason as extras.
                        Intent intent = new Intent(MyCarActivity.this, CarAttestationFailActivity.class);
                        intent.putExtra("plant", plant);
                        intent.putExtra("car_id", carId);
                        intent.putExtra("fail_reason", failReason);
                        startActivity(intent);
                        break;
                    case R.id.tv_delete:
                        pendingCarId = carId;
                        deleteDialog = new CommunalPopup(MyCarActivity.this, deleteConfirmListener, 6, "", "您确定要删除车牌号为" + plant + "的车辆吗?", "", "");
                        deleteDialog.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                        break;
                    default:
                        return;
                }
                // Both the reason and delete actions close the menu; other ids returned above.
                longMenu.dismiss();
            }
        };
        menuView.findViewById(R.id.tv_reason).setOnClickListener(listener);
        menuView.findViewById(R.id.tv_delete).setOnClickListener(listener);
    }

    // 向上弹出的失败原因/删除菜单，同上
    private void bindBelowFailReasonClick(View menuView, String plant, String carId, String failReason) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_reason:
                        Intent intent = new Intent(MyCarActivity.this, CarAttestationFailActivity.class);
                        intent.putExtra("plant", plant);
                        intent.putExtra("car_id", carId);
                        intent.putExtra("fail_reason", failReason);
                        startActivity(intent);
                        break;
                    case R.id.tv_delete:
                        // Records the pending id for the shared confirm listener, as in the other
                        // delete paths.
                        pendingCarId = carId;
                        deleteDialog = new CommunalPopup(MyCarActivity.this, deleteConfirmListener, 6, "", "您确定要删除车牌号为" + plant + "的车辆吗?", "", "");
                        deleteDialog.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                        break;
                    default:
                        return;
                }
                // Dismisses the upward failure menu that the latest showLongMenu call built.
                longMenuBelow.dismiss();
            }
        };
        menuView.findViewById(R.id.tv_reason).setOnClickListener(listener);
        menuView.findViewById(R.id.tv_delete).setOnClickListener(listener);
    }

    /**
     * Both cancel and confirm just close selectDialog and do nothing else.
     */
    private View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.button_cancel:
                case R.id.button_confirm:
                    selectDialog.dismiss();
                    break;
            }
        }
    };

    // 删除确认框：确认则删除，取消或确认后关闭
    private View.OnClickListener deleteConfirmListener = new View.OnClickListener() {
        // Confirm sends the delete for pendingCarId. Both buttons then close the popup, while any
        // other id leaves it open.
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_confirm:
                    deleteCar(pendingCarId);
                    break;
                case R.id.button_cancel:
                    break;
                default:
                    return;
            }
            deleteDialog.dismiss();
        }
    };

    /**
     * Shows a progress dialog and replaces subscription with the delete request; both result
     * handlers below hide the dialog.
     */
    private void deleteCar(String carId) {
        CustomProgress.show(this, getString(R.string.data_loading), true);
        subscription = RxService.createApi(DriverApi.class)
                .deleteCar(new CarIdParams(carId))
                .compose(RxHelper.handleResult2())
                .subscribe(handleDeleteSuccess, handleDeleteError);
    }

    private Consumer<BaseResult> handleDeleteSuccess = new Consumer<BaseResult>() {
        @Override
        public void accept(BaseResult result) {
            // On success the list is emptied and reloaded from page 1, which also resets
            // pagination from the fresh response.
            CustomProgress.dialog.hide();
            cars.clear();
            adapter.notifyDataSetChanged();
            loadPage(1);
        }
    };

    private final Consumer<Throwable> handleDeleteError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            CustomProgress.dialog.hide();
            // Errors that are not ApiException only hide the progress dialog, with no message.
            if (throwable instanceof ApiException) {
                ToastUtil.showShortCenter(MyCarActivity.this, ((ApiException) throwable).getCode());
            }

        }
    };

    /**
     * An inner class, so it can write reloadAllowed on the activity; the context it is given is
     * kept only through a weak reference.
     */
    private class WeakContextHandler extends Handler {
        private WeakReference<Context> contextRef;

        public WeakContextHandler(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message code 2 is handled, and it sets reloadAllowed back to true.
            switch (msg.what) {
                case 2:
                    reloadAllowed = true;
                    break;
            }
        }
    }
}
