/*
 * Lets a user withdraw income order by order: it lists withdrawable orders page by page, filtered
 * by a car chosen in a spinner, sums the checked orders and submits their ids. onCreate binds
 * views, then initData starts three requests side by side: cars for the spinner, cached or fetched
 * user info, and page 1 of orders. A car change, a pull-to-refresh or a select-all toggle resets
 * or recomputes the shared orderList and checkedTotal, which the inner adapter reads and changes
 * directly. User type "2" confirms in a dialog and submits at once; other users get a bank-card
 * popup, and confirmPayPassword verifies the pay password before submitCashOut sends the checked
 * ids and opens the progress screen.
 */
package com.ralmelin.ralmelin.model.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.base.BaseApplication;
import com.ralmelin.ralmelin.dialog.BankCardPopup;
import com.ralmelin.ralmelin.dialog.ConfirmDialog;
import com.ralmelin.ralmelin.entity.UserInfo;
import com.ralmelin.ralmelin.https.api.CarApi;
import com.ralmelin.ralmelin.https.api.CashOutApi;
import com.ralmelin.ralmelin.https.api.PayPasswordApi;
import com.ralmelin.ralmelin.https.api.UserInfoApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.CashByOrderListParamas;
import com.ralmelin.ralmelin.https.model.request.CashByOrderParamas;
import com.ralmelin.ralmelin.https.model.request.OrderCarParams;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.https.model.request.VerifyPwdParamas;
import com.ralmelin.ralmelin.https.model.response.CarVo;
import com.ralmelin.ralmelin.https.model.response.CashByOrderResult;
import com.ralmelin.ralmelin.https.model.response.OrderDetail;
import com.ralmelin.ralmelin.model.ordermanager.activity.OrderDetailActivity;
import com.ralmelin.ralmelin.utils.CommonUtils;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

//按单提现
public class OrderCarryCashActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.car_no)
    TextView carNo;
    @BindView(R.id.item_recycleview)
    RecyclerView itemRecycleview;
    @BindView(R.id.check_all)
    CheckBox checkAll;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.carry_cash)
    Button carryCash;
    @BindView(R.id.rl_function)
    LinearLayout rlFunction;
    @BindView(R.id.tv_choose_order)
    TextView tvChooseOrder;
    @BindView(R.id.check_car)
    LinearLayout checkCar;
    @BindView(R.id.sipnner)
    Spinner sipnner;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.layout_blue)
    View layoutBlue;
    private OrderCarryCashAdapter adapter;
    /**
     * Orders loaded so far across all pages; loadOrders only appends, so every reload from page 1
     * must clear this list first.
     */
    private ArrayList<OrderDetail> orderList = new ArrayList<>();
    /**
     * Sum of obtainPrice over checked orders; row checkbox clicks adjust it step by step and
     * select-all rebuilds it from scratch.
     */
    private double checkedTotal = 0;
    /**
     * Plate filter sent with the order query; an empty string means all cars, and it stays null
     * until the spinner reports its first selection.
     */
    private String carPlate;
    /**
     * Paging state from the last successful order response; onLoadMore stops asking once pageIndex
     * reaches totalPages.
     */
    private int totalPages;
    private int pageIndex;
    /**
     * Holds only the latest of the car, order-page and password requests, because each assignment
     * replaces the previous one; onDestroy disposes only that one.
     */
    private Disposable loadDisposable;
    /**
     * carPlates carries one extra leading all-cars entry, so spinner position i matches carList
     * index i - 1.
     */
    private ArrayList<CarVo> carList = new ArrayList<>();
    private ArrayList<String> carPlates = new ArrayList<>();
    /**
     * Swallows the spinner's first selection callback, because page 1 for the initial filter is
     * already requested in initData.
     */
    private boolean firstSpinnerSelect = true;
    private String userId;
    private BankCardPopup bankCardDialog;
    /**
     * Read from the launching intent; the value "2" selects the enterprise withdrawal path in
     * onClick.
     */
    private String userType;
    /**
     * Needed to build the withdrawal dialogs; carry_cash refuses to continue while this is still
     * null.
     */
    private UserInfo userInfo;
    private ConfirmDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_carry_cash);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    private void initData() {
        // Added before loadCars appends any plate, so the all-cars entry always sits at position
        // 0.
        carPlates.add(getString(R.string.all_car));
        userType = getIntent().getStringExtra("user_type");
        userId = (String) SPUtils.get(this, "user_id", "");
        loadCars();
        loadUserInfo();
        loadOrders(1);
    }

    /**
     * Takes the user from the application-level cache and fetches it by stored phone number only
     * when the cache is empty and a number exists. The subscription is kept in cashOutDisposable,
     * so onDestroy disposes it as well.
     */
    private void loadUserInfo() {
        userInfo = BaseApplication.getInstance().getUserInfo();
        if (userInfo == null) {
            String phoneNum = (String) SPUtils.get(this, "key_phone", "");
            if (!TextUtils.isEmpty(phoneNum)) {
                cashOutDisposable = RxService.createApi(UserInfoApi.class)
                        .getUserInfo(new PhoneParamas(phoneNum))
                        .compose(RxHelper.handleResult())
                        .subscribe(new Consumer<UserInfo>() {
                            @Override
                            public void accept(UserInfo result) {
                                userInfo = result;
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) {
                                ToastUtil.showShortCenter(OrderCarryCashActivity.this, "获取余额失败");
                            }
                        });
            }
        }
    }

    private void loadCars() {
        String userId = (String) SPUtils.get(this, "user_id", "");
        loadDisposable = RxService.createApi(CarApi.class)
                .getOrderCars(new OrderCarParams(userId))
                .compose(RxHelper.handleResult())
                .subscribe(new Consumer<ArrayList<CarVo>>() {
                    @Override
                    public void accept(ArrayList<CarVo> result) {
                        if (result == null) {
                            return;
                        }
                        // 去掉 driverState 为 "0" 的车
                        Iterator<CarVo> iterator = result.iterator();
                        while (iterator.hasNext()) {
                            if ("0".equals(iterator.next().getDriverState())) {
                                iterator.remove();
                            }
                        }
                        OrderCarryCashActivity.this.carList = result;
                        for (CarVo carVo : result) {
                            carPlates.add(carVo.getLicensePlate());
                        }
                        // The spinner gets its adapter and listener only once cars arrive; until
                        // then it has no entries.
                        setupCarSpinner();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (error instanceof ApiException) {
                            ToastUtil.showShortCenter(OrderCarryCashActivity.this, ((ApiException) error).getCode());
                        }
                    }
                });
    }

    private void setupCarSpinner() {
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this.getApplicationContext(), R.layout.simple_spinner_item, carPlates);
        typeAdapter.setDropDownViewResource(R.layout.simple_spinner_item);
        sipnner.setAdapter(typeAdapter);
        sipnner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: with entries [all cars, A1, B2], choosing position 2 reads
                // carList.get(1) and sets the filter to B2.
                if (i == 0) {
                    carPlate = "";
                    carNo.setText(OrderCarryCashActivity.this.getString(R.string.all_car));
                } else {
                    carPlate = carList.get(i - 1).getLicensePlate();
                    carNo.setText(carPlate);
                }
                if (firstSpinnerSelect) {
                    firstSpinnerSelect = false;
                } else {
                    // Any later selection reloads the list for the new filter.
                    resetSelection();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Clears the list, the running total, the select-all box and the shown amount before reloading
     * page 1, since loadOrders appends and stale checked orders would otherwise stay in the sum.
     */
    private void resetSelection() {
        // 选择车牌号重置数据
        orderList.clear();
        adapter.notifyDataSetChanged();
        checkedTotal = 0;
        checkAll.setChecked(false);
        totalMoney.setText("0.00");
        loadOrders(1);
    }

    private void initViews() {
        titleContext.setText(getString(R.string.order_income_cashout));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 3 of 3 has loaded, pageIndex equals totalPages, so the
                // footer closes with a no-more-data toast instead of requesting page 4.
                if (totalPages <= pageIndex) {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showShortCenter(OrderCarryCashActivity.this, getString(R.string.no_more_data));
                    return;
                }
                loadOrders(pageIndex + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same reset as a car change, so a refresh never duplicates orders or keeps an old
                // total.
                orderList.clear();
                adapter.notifyDataSetChanged();
                checkedTotal = 0;
                checkAll.setChecked(false);
                totalMoney.setText("0.00");
                loadOrders(1);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        itemRecycleview.setLayoutManager(layoutManager);
        adapter = new OrderCarryCashAdapter(this);
        itemRecycleview.setAdapter(adapter);
    }

    /**
     * Requests one page of 10 orders for userId and the current plate filter, sending the page
     * number and size as strings. Success appends the page and records the server's page index and
     * total page count. The empty view appears only when nothing at all has been loaded.
     */
    private void loadOrders(int currentPage) {
        loadDisposable = RxService.createApi(CashOutApi.class)
                .getCashByOrderList(new CashByOrderListParamas(userId, carPlate, "10", currentPage + ""))
                .compose(RxHelper.<CashByOrderResult>handleResult())
                .subscribe(new Consumer<CashByOrderResult>() {
                    @Override
                    public void accept(CashByOrderResult result) {
                        // Both states are finished because this one method serves the first load,
                        // pull-to-refresh and load-more alike.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        totalPages = result.getPage().getTotalPageCount();
                        pageIndex = result.getPage().getPageIndex();
                        orderList.addAll(result.getPageList());
                        if (orderList.size() == 0) {
                            rlEmpty.setVisibility(View.VISIBLE);
                            itemRecycleview.setVisibility(View.GONE);
                        } else {
                            rlEmpty.setVisibility(View.GONE);
                            itemRecycleview.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // On failure, orders that are already loaded stay visible; the empty view
                        // appears only when the list holds nothing.
                        if (orderList.size() == 0) {
                            rlEmpty.setVisibility(View.VISIBLE);
                            itemRecycleview.setVisibility(View.GONE);
                        } else {
                            rlEmpty.setVisibility(View.GONE);
                            itemRecycleview.setVisibility(View.VISIBLE);
                        }
                        if (error instanceof ApiException) {
                            ToastUtil.showShortCenter(OrderCarryCashActivity.this, ((ApiException) error).getCode());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the pending requests keeps their callbacks from touching this screen's views
        // after it is destroyed.
        orderList.clear();
        carList.clear();
        carPlates.clear();
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        if (cashOutDisposable != null) {
            cashOutDisposable.dispose();
        }
    }

    @OnClick({R.id.title_back, R.id.carry_cash, R.id.check_all, R.id.check_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                this.finish();
                break;
            case R.id.carry_cash:
                // Works from the displayed, formatted amount rather than checkedTotal; a total of
                // 0 only shows a toast.
                if (Double.parseDouble(totalMoney.getText().toString()) > 0) {
                    if (userInfo == null) {
                        // Starts a fetch if none has filled userInfo yet and asks the user to tap
                        // again later.
                        loadUserInfo();
                        ToastUtil.showShortCenter(this, "用户信息加载中，请稍后重试");
                        break;
                    }
                    // The enterprise path pays into the company account shown in the dialog and
                    // submits right after confirmation, with no pay-password step.
                    if ("2".equals(userType)) {//是企业用户
                        confirmDialog = new ConfirmDialog("提示", getString(R.string.carry_cash_to_campany_accout, userInfo.getCompanyName()), this, null, null, 0);
                        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                submitCashOut();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        confirmDialog.show();
                    } else {
                        // The popup label joins the card-type word, the last four digits of the
                        // card number, the bank and the amount with slashes, for example
                        // "…1234/bank/30.50"; the card number needs at least four characters.
                        if ("1".equals(userInfo.getBankcardType())) {
                            bankCardDialog = new BankCardPopup(this, popupClickListener, 2,
                                    "借记卡" + userInfo.getBankcardNo().substring(userInfo.getBankcardNo().length() - 4) + "/" + userInfo.getBankcardAccountbank()
                                            + "/" + totalMoney.getText().toString()
                            );
                        } else {
                            bankCardDialog = new BankCardPopup(this, popupClickListener, 2,
                                    "储蓄卡" + userInfo.getBankcardNo().substring(userInfo.getBankcardNo().length() - 4) + "/" + userInfo.getBankcardAccountbank()
                                            + "/" + totalMoney.getText().toString()
                            );
                        }
                        bankCardDialog.show();                    }
                } else {
                    ToastUtil.showShortCenter(this, "提现金额不能为0");
                }
                break;
            case R.id.check_all:
                // Select-all rebuilds the sum over every loaded order, for example 10.5 + 20 =
                // 30.5; unchecking leaves it at 0.
                checkedTotal = 0;
                if (checkAll.isChecked()) {
                    for (OrderDetail orderDetail : orderList) {
                        orderDetail.setChecked(true);
                        checkedTotal += Double.valueOf(orderDetail.getObtainPrice());
                    }
                    adapter.notifyDataSetChanged();
                    totalMoney.setText(CommonUtils.formatMoney2(checkedTotal + ""));
                } else {
                    for (OrderDetail orderDetail : orderList) {
                        orderDetail.setChecked(false);
                    }
                    adapter.notifyDataSetChanged();
                    totalMoney.setText(CommonUtils.formatMoney2(checkedTotal + ""));
                }
                break;
            case R.id.check_car:
                // The car row opens the spinner's dropdown in code.
                sipnner.performClick();
                break;
        }
    }

    /**
     * Handles only the popup's close icon.
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // 取消
                case R.id.paypop_iv:
                    bankCardDialog.dismiss();
                    break;

            }
        }
    };
    private Disposable cashOutDisposable;

    /**
     * Public entry point that verifies the pay password and submits the withdrawal if it is
     * correct.
     */
    public void confirmPayPassword(String payPassword) {
        verifyPayPassword(payPassword);
    }

    /**
     * 校验支付密码
     */
    private void verifyPayPassword(String password) {
        String userId = (String) SPUtils.get(this, "user_id", "");
        CustomProgress.show(this, getString(R.string.data_loading), true);
        // Any successful result counts as a correct password and leads straight to submitCashOut;
        // only ApiException failures show the wrong-password message.
        loadDisposable = RxService.createApi(PayPasswordApi.class)
                .verifyPayPassword(new VerifyPwdParamas(userId, password))
                .compose(RxHelper.<BaseResult>handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) {
                        CustomProgress.hideDialog();
                        submitCashOut();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        CustomProgress.hideDialog();
                        if (error instanceof ApiException) {
                            ToastUtil.showShortCenter(OrderCarryCashActivity.this, getString(R.string.pay_pwd_error));
                        }
                    }
                });
    }

    private void submitCashOut() {
        // Builds a comma-terminated list of the checked order ids, for example "12,15,".
        StringBuilder checkedIds = new StringBuilder();
        for (OrderDetail orderDetail : orderList) {
            if (orderDetail.isChecked()) {
                checkedIds.append(orderDetail.getId() + ",");
            }
        }
        // Nothing checked leaves the builder empty, so no request is sent.
        if (TextUtils.isEmpty(checkedIds.toString())) {
            ToastUtil.showShortCenter(this, getString(R.string.please_choose_bill));
            return;
        }
        CustomProgress.show(this, "数据请求中...", true);
        cashOutDisposable = RxService.createApi(CashOutApi.class)
                .cashByOrder(new CashByOrderParamas(userId, checkedIds.toString()))
                .compose(RxHelper.<BaseResult>handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) {
                        CustomProgress.hideDialog();
                        // Clears the cached user so that the next loadUserInfo call fetches fresh
                        // data instead of reusing the cache.
                        BaseApplication.getInstance().setUserInfo(null);
                        Intent intent = new Intent(OrderCarryCashActivity.this, CarryCashScheduleActivity.class);
                        intent.putExtra("verify_type", userType);
                        // The progress screen receives the amount exactly as it was displayed
                        // here.
                        intent.putExtra("cashout_amout", totalMoney.getText().toString());
                        startActivity(intent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        CustomProgress.hideDialog();
                        if (error instanceof ApiException) {
                            ToastUtil.showShortCenter(OrderCarryCashActivity.this, ((ApiException) error).getCode());
                        }
                    }
                });
    }

    /**
     * Renders orderList rows straight from the enclosing activity's fields and changes
     * checkedTotal and the shown total when a row checkbox is clicked.
     */
    class OrderCarryCashAdapter extends RecyclerView.Adapter<OrderCarryCashAdapter.MyViewHolder> {
        private WeakReference<OrderCarryCashActivity> activityRef;

        public OrderCarryCashAdapter(OrderCarryCashActivity activity) {
            this.activityRef = new WeakReference<OrderCarryCashActivity>(activity);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(OrderCarryCashAdapter.MyViewHolder holder, final int position) {
            bindItem(holder, position);
        }

        @Override
        public int getItemCount() {
            // Returns the list size, which is 0 for an empty list.
            if (orderList.size() > 0) {
                return orderList.size();
            }
            return 0;
        }

        /**
         * Listeners are set again on every bind because holders are recycled; each listener
         * captures this position's orderDetail.
         */
        public void bindItem(final MyViewHolder holder, int position) {
            final OrderDetail orderDetail = orderList.get(position);
            holder.carNo.setText(orderDetail.getCarNo());
            holder.checkbox.setChecked(orderDetail.isChecked());
            holder.money.setText(CommonUtils.formatMoney2(orderDetail.getObtainPrice()));
            // Orders with status "204" get the alternative detail label.
            if ("204".equals(orderDetail.getOrderStatus())) {
                holder.lookDetail.setText(getString(R.string.default_income_detail));
            } else {
                holder.lookDetail.setText(getString(R.string.order_income_detail));
            }
            holder.lookDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(OrderCarryCashActivity.this, OrderDetailActivity.class);
                    intent.putExtra("order_detail", orderDetail);
                    startActivity(intent);
                }
            });
            // A click listener is used here, not a check-change listener, so the setChecked call
            // above does not change the total. Example: checking rows of 20 and 10.5 gives 30.5;
            // unchecking the 20 row leaves 10.5.
            holder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.checkbox.isChecked()) {
                        checkedTotal += Double.valueOf(orderDetail.getObtainPrice());
                        orderDetail.setChecked(true);
                    } else {
                        checkedTotal -= Double.valueOf(orderDetail.getObtainPrice());
                        orderDetail.setChecked(false);
                    }
                    totalMoney.setText(CommonUtils.formatMoney2(checkedTotal + ""));
                }
            });
        }

        public MyViewHolder createHolder(ViewGroup viewGroup, int i) {
            // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
            View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cashby_order, viewGroup, false);
            MyViewHolder holder = new MyViewHolder(rootView);
            return holder;
        }

        /**
         * Holds one row's four views, which ButterKnife fills through the matching binding class
         * when the holder is created.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.car_no)
            TextView carNo;
            @BindView(R.id.checkbox)
            CheckBox checkbox;
            @BindView(R.id.money)
            TextView money;
            @BindView(R.id.look_detail)
            TextView lookDetail;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
