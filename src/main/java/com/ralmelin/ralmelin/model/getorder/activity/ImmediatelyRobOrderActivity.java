/*
 * Lists open orders from ApiService.getOrderList and lets the driver narrow them by origin,
 * destination, a sort mode and a pickup-to-arrival date range. Each filter change (a city picker
 * result, a sort choice or a completed date range) clears the orders list and calls loadOrders(1).
 * Pulling up to load more requests pageIndex + 1 until the number of loaded rows reaches the
 * server's record count. orders is the list handed to KnockOrderAdapter, and item clicks index
 * into it to open ConfirGetOrderActivity. Each load disposes the previous subscription, and
 * onDestroy disposes the last one.
 */
package com.ralmelin.ralmelin.model.getorder.activity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ralmelin.ralmelin.https.api.ApiService;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.GetOrderListParams;
import com.ralmelin.ralmelin.https.model.response.GetOrderListResult;
import com.ralmelin.ralmelin.https.model.response.OrderDetail;
import com.ralmelin.ralmelin.model.getorder.KnockOrderAdapter;
import com.ralmelin.ralmelin.popup.CommunalPopupWindow;
import com.ralmelin.ralmelin.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 立即抢单界面
 */

public class ImmediatelyRobOrderActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.immediately_rob_order_et_chufadi)
    EditText immediatelyRobOrderEtChufadi;
    @BindView(R.id.immediately_rob_order_et_mudidi)
    EditText immediatelyRobOrderEtMudidi;
    @BindView(R.id.img_mudi)
    ImageView imgMudi;

    @BindView(R.id.carno_iv)
    ImageView carnoIv;
    @BindView(R.id.immediately_rob_order_time_tv)
    TextView immediatelyRobOrderTimeTv;
    @BindView(R.id.time_iv)
    ImageView timeIv;
    @BindView(R.id.immediately_rob_order_shulaing)
    TextView immediatelyRobOrderShulaing;
    @BindView(R.id.et_d)
    TextView etD;
    @BindView(R.id.immediately_rob_order_rl)
    RelativeLayout immediatelyRobOrderRl;

    @BindView(R.id.item_recycleview)
    RecyclerView itemRecycleview;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;
    private CommunalPopupWindow popupWindow;
    private View popupView;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.immediately_rob_order_carno_tv)
    EditText immediatelyRobOrderCarnoTv;
    @BindView(R.id.mybankcard_tv)
    TextView mybankcardTv;
    @BindView(R.id.mybankcard_rl)
    RelativeLayout mybankcardRl;

    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.text_content2)
    TextView textContent2;
    @BindView(R.id.text_content3)
    TextView textContent3;
    @BindView(R.id.cancel_filter)
    FrameLayout cancelFilter;
    @BindView(R.id.filter_layout)
    LinearLayout filterLayout;
    private KnockOrderAdapter orderAdapter;
    /**
     * Accumulated rows across loaded pages; cleared before every page-1 reload so results are not
     * appended to stale rows from an older query.
     */
    private List<OrderDetail> orders = new ArrayList<>();
    private Intent pickerIntent;
    /**
     * Coordinates sent with every request; 0 is the unset value. Start comes from the launching
     * intent or picker result 301, end from picker result 302, and tapping img_mudi resets the end
     * pair to 0.
     */
    private double startLatitude = 0d;
    private double startLongitude = 0d;
    private double endLatitude = 0d;
    private double endLongitude = 0d;
    private int pageNo = 0;//起始页
    /**
     * Sort flags sent as strings; the near_to_far and high_to_low handlers each set one to "1" and
     * the other to "0".
     */
    private String distanceSort="0";//距离排序
    private String freightSort="0";//运费排序
    /**
     * Dates in yyyy-MM-dd form, null until a range is picked in showDatePicker, and sent as they
     * are.
     */
    private String pikeDate;
    private String arriveDate;

    /**
     * Record count from the latest response; onLoadMore compares it with orders.size() to decide
     * whether another page exists.
     */
    private int totalCount;
    private int orderCount;
    /**
     * Page index echoed back by the server, used as the base for the next load-more request.
     */
    private int pageIndex;
    private String startAdcode;
    private String endAdcode;
    private Disposable disposable;
    /**
     * Created by the first date callback and reused by the second, so the arrival date is
     * formatted only after a pickup date has been chosen.
     */
    private SimpleDateFormat dateFormat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immediately_rob_order);
        ButterKnife.bind(this);
        recyclerView = (RecyclerView) findViewById(R.id.item_recycleview);
        initRefreshLayout();
        initViews();
        loadOrders(1);
    }

    /**
     * Builds the query from the current field state and subscribes to getOrderList with a page
     * size of 10. Coordinates are turned into strings by concatenation, so the unset value is sent
     * as "0.0". The address fields are read at call time, so the typed or picked text is always
     * part of the query.
     */
    private void loadOrders(int page) {
        GetOrderListParams params = new GetOrderListParams();
        params.setLatitudeStart(startLatitude+"");
        params.setLongitudeStart(startLongitude+"");
        params.setLongitudeEnd(endLongitude+"");
        params.setLatitudeEnd(endLatitude+"");
        params.setPageIndex(page+"");
        params.setIsDistance(distanceSort);
        params.setIsFreight(freightSort);
        params.setPageSize("10");
        params.setPikeTime(pikeDate);
        params.setArriveTime(arriveDate);
        //发货地
        params.setLoadLikeName(immediatelyRobOrderEtChufadi.getText().toString());
        //目的地
        params.setUnloadLikeName(immediatelyRobOrderEtMudidi.getText().toString());
        // Cancels any request still in flight so a slower, older response cannot append its rows
        // after a newer query has cleared orders.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = RxService.createApi(ApiService.class).getOrderList(params).compose(RxHelper.<GetOrderListResult>handleResult()).subscribe(new Consumer<GetOrderListResult>() {
            @Override
            public void accept(GetOrderListResult getOrderListResult) {
                List<OrderDetail> orderDetails = getOrderListResult.getSudiOrder();
                // getPage() is dereferenced without a check, so a response without page info
                // throws inside this consumer.
                totalCount = getOrderListResult.getPage().getRecord();
                pageIndex = getOrderListResult.getPage().getPageIndex();
                // An empty or null page with no rows loaded earlier hides the list and shows
                // mybankcardRl as the empty view.
                if ((orderDetails == null || orderDetails.size() == 0) && orders.isEmpty()) {

                    recyclerView.setVisibility(View.GONE);
                    mybankcardRl.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    mybankcardRl.setVisibility(View.GONE);
                }

                // orders grows only by whole pages. Example: a total of 25 gives pages of 10, 10
                // and 5, and orders reaches 25 after the third response.
                if (orderDetails != null) {
                    // 暂存当前叠加的条目数
                    orderCount = orderDetails.size();
                    immediatelyRobOrderShulaing.setText(totalCount + "位货主在寻找车主");
                    orders.addAll(orderDetails);
                }
                // page is the argument of this call, so page 1 ends the pull-down refresh and any
                // higher page ends the load-more animation.
                if (page > 1) {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                }
                // Runs after every response, including empty ones, so the adapter redraws from
                // orders.
                orderAdapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // The error path does not know which gesture started the request, so it stops both
                // the refresh and the load-more animations.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }

                if (orders == null || orders.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    mybankcardRl.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    mybankcardRl.setVisibility(View.GONE);
                }
                // Only ApiException errors show a toast, built from the exception's code; other
                // failures only update visibility.
                if (throwable instanceof ApiException) {
                    ApiException exception = (ApiException) throwable;
                    ToastUtil.showShortCenter(ImmediatelyRobOrderActivity.this, exception.getCode());
                }
            }
        });
    }

    /**
     * Pull-down restarts from page 1, and pull-up continues from the server's last page index.
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: totalCount 25 with 20 rows loaded and pageIndex 2 requests page 3. Once
                // 25 rows are loaded, the next pull shows the no-more-data toast and stops without
                // a request.
                if (orders.size() >= totalCount) {
                    ToastUtil.showShortCenter(ImmediatelyRobOrderActivity.this, getString(R.string.no_more_data));
                    refreshlayout.finishLoadMore();
                    return;
                }
                loadOrders(pageIndex + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing and notifying before the request removes the old rows at once, and
                // orders is empty when the first-page response decides on the empty view.
                orders.clear();
                orderAdapter.notifyDataSetChanged();
                loadOrders(1);
            }
        });
    }

    /**
     * Reads the start point from the launching intent (coordinates default to 0), sets up the list
     * and adapter, and must run before loadOrders because the response callback uses orderAdapter.
     */
    private void initViews() {
        Intent intent = getIntent();
        startLatitude = intent.getDoubleExtra("latitude",0);
        startLongitude = intent.getDoubleExtra("longitude",0);
        String address = intent.getStringExtra("address");
        immediatelyRobOrderEtChufadi.setText(address);
        titleContext.setText("抢单");
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Making the three fields non-focusable stops typing in them; taps still reach the
        // ButterKnife click bindings, which open the city picker for origin and destination.
        immediatelyRobOrderEtChufadi.setFocusable(false);
        immediatelyRobOrderEtMudidi.setFocusable(false);
        immediatelyRobOrderCarnoTv.setFocusable(false);
        initWindow();
        bindDestinationWatcher();

        orderAdapter = new KnockOrderAdapter(this.orders, this.getApplicationContext());
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new KnockOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 跳转界面
                Intent intent = new Intent(ImmediatelyRobOrderActivity.this, ConfirGetOrderActivity.class);
                // position indexes orders directly, so it must stay in step with what the adapter
                // displays.
                intent.putExtra("order_id", orders.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * The clear icon img_mudi is shown only while the destination field holds text, which also
     * hides it after the icon's own handler empties the field.
     */
    private void bindDestinationWatcher() {
        immediatelyRobOrderEtMudidi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!s.toString().isEmpty()) {
                    imgMudi.setVisibility(View.VISIBLE);
                } else {
                    imgMudi.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Single click handler for the ten views bound in the ViewBinding class. Filter and sort
     * actions also hide filterLayout before acting.
     */
    @OnClick({R.id.title_back, R.id.immediately_rob_order_et_chufadi, R.id.img_mudi, R.id.immediately_rob_order_et_mudidi, R.id.immediately_rob_order_time_tv, R.id.immediately_rob_order_rl,
            R.id.cancel_filter, R.id.near_to_far, R.id.high_to_low, R.id.choose_time})
    public void onAction(View view) {

        switch (view.getId()) {

            case R.id.title_back:
                finish();
                break;
            case R.id.immediately_rob_order_et_chufadi:

                immediatelyRobOrderEtChufadi.requestFocus();
                pickerIntent = new Intent(ImmediatelyRobOrderActivity.this, CityPickerActivity.class);
                this.pickerIntent.putExtra("TAG", 0);
                this.pickerIntent.putExtra("from", "ImmediatelyRobOrderActivity");
                // Request code 301 marks the origin picker and 302 the destination picker;
                // onActivityResult branches on these same numbers.
                startActivityForResult(this.pickerIntent, 301);

                break;
            case R.id.img_mudi:
                //目的地图标
                endLatitude = 0d;
                endLongitude = 0d;
                immediatelyRobOrderEtMudidi.setText("");
                break;
            case R.id.immediately_rob_order_et_mudidi:

                immediatelyRobOrderEtMudidi.requestFocus();
                pickerIntent = new Intent(ImmediatelyRobOrderActivity.this, CityPickerActivity.class);
                this.pickerIntent.putExtra("TAG", 1);
                this.pickerIntent.putExtra("from", "ImmediatelyRobOrderActivity");
                startActivityForResult(this.pickerIntent, 302);

                break;
            case R.id.immediately_rob_order_time_tv:
                break;
            case R.id.cancel_filter:
                filterLayout.setVisibility(View.GONE);
                break;
            case R.id.choose_time:
                filterLayout.setVisibility(View.GONE);
                showDatePicker();
                break;
            case R.id.near_to_far:
                filterLayout.setVisibility(View.GONE);
                // A sort change clears orders and reloads page 1 so rows from the previous
                // ordering are not mixed in.
                distanceSort = "1";
                freightSort = "0";
                etD.setText(getString(R.string.near_to_far));
                //按距离从近到远
                orders.clear();
                loadOrders(1);
                break;

            case R.id.high_to_low:
                filterLayout.setVisibility(View.GONE);
                distanceSort = "0";
                freightSort = "1";
                etD.setText(getString(R.string.high_to_low));
                //按运费从高到低
                orders.clear();
                loadOrders(1);
                break;
            case R.id.immediately_rob_order_rl:
                toggleFilter();
                break;

            default:
                break;
        }

    }

    /**
     * Applies the address, adcode and lat/lng strings from the city picker, then restarts paging
     * from page 1. A null result or an unknown request code returns before the reload, so
     * cancelling the picker leaves the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 301:
                if (data != null) {
                    this.immediatelyRobOrderEtChufadi.setText(data.getStringExtra("address"));
                    this.startAdcode = data.getStringExtra("adcode");
                    // lat and lng come back as strings and are parsed here; Double.valueOf throws
                    // on null or non-numeric text.
                    this.startLatitude = Double.valueOf(data.getStringExtra("lat"));
                    this.startLongitude = Double.valueOf(data.getStringExtra("lng"));
                } else {

                    return;
                }
                break;
            case 302:
                if (data != null) {
                    this.immediatelyRobOrderEtMudidi.setText(data.getStringExtra("address"));
                    this.endAdcode = data.getStringExtra("adcode");
                    this.endLatitude = Double.valueOf(data.getStringExtra("lat"));
                    this.endLongitude = Double.valueOf(data.getStringExtra("lng"));
                } else {

                    return;
                }
                break;

            default:

                return;
        }
        // Reached only after a successful 301 or 302 result.
        pageNo = 0;
        orders.clear();
        loadOrders(1);
    }

    public void initWindow() {
        popupView = LayoutInflater.from(ImmediatelyRobOrderActivity.this).inflate(R.layout.activity_immediately_rob_order, null);
        // The window is built once with popupClickListener.
        popupWindow = new CommunalPopupWindow(ImmediatelyRobOrderActivity.this, popupClickListener, 25);

    }

    /**
     * popupwindow中的监听事件
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Both confirm and cancel only dismiss the window; neither changes any filter.
            switch (v.getId()) {
                case R.id.button_confirm:

                    popupWindow.dismiss();
                    break;
                case R.id.button_cancel:

                    popupWindow.dismiss();
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Chains two date callbacks: the first stores the pickup date and then builds and starts the
     * second, and only the second callback applies the range and reloads. A cancelled second step
     * leaves pikeDate set but arriveDate unchanged, so no reload happens.
     */
    public void showDatePicker() {
        com.b.a.f.b_2 customPicker;

        customPicker = new com.b.a.b.a_2(ImmediatelyRobOrderActivity.this, new com.b.a.d.e() {
            @Override
            public void a(Date date, View v) {//选中事件回调

                dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                pikeDate = dateFormat.format(date);
                // 选完装货时间后接着选择到达时间
                com.b.a.f.b_2 endPicker = new com.b.a.b.a_2(ImmediatelyRobOrderActivity.this, new com.b.a.d.e() {
                    @Override
                    public void a(Date endDate, View endView) {//选中事件回调
                        // Uses the formatter created in the outer callback, which always runs
                        // first because this object is built inside it.
                        arriveDate = dateFormat.format(endDate);
                        // Example: pickup 2 March and arrival 5 March of the same year show as the
                        // two yyyy-MM-dd strings joined by "~".
                        etD.setText(pikeDate+"~"+arriveDate);
                        orders.clear();
                        loadOrders(1);
                    }
                }).a(getResources().getColor(R.color.white))
                        .a();
                endPicker.a(getString(R.string.arrive_time));
                endPicker.c();
            }
        }).a(getResources().getColor(R.color.white))
                .a();
        customPicker.a(getString(R.string.start_time));


        customPicker.c();

    }

    /**
     * 显示或隐藏筛选栏
     */
    private void toggleFilter() {
        // isShown also requires every ancestor to be visible, so the toggle follows what is
        // actually on screen.
        filterLayout.setVisibility(filterLayout.isShown() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter panel and only leaves the screen when the panel is
        // already hidden.
        if (filterLayout.isShown()) {
            filterLayout.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending response from touching views after the activity is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }

}
