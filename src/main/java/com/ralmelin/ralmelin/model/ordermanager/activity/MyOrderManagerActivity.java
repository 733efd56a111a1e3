/*
 * Hosts a four-tab pager of order lists and a header that chooses which car the lists are for.
 * onCreate binds the views and runs initWindow, which sets up the pager and then takes one of two
 * paths from the stored is_driver value. A driver gets the car found by phone number, with
 * switching disabled, while other users get a spinner filled from the server with their cars. The
 * chosen car's id lands in the public field carId and its plate in the title, and each tab's
 * fragment is built with this activity. onDestroy disposes the pending request.
 */
package com.ralmelin.ralmelin.model.ordermanager.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.https.api.ApiService;
import com.ralmelin.ralmelin.https.api.CarApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.GetCarParams;
import com.ralmelin.ralmelin.https.model.request.OrderCarParams;
import com.ralmelin.ralmelin.https.model.response.CarEntity;
import com.ralmelin.ralmelin.https.model.response.CarVo;
import com.ralmelin.ralmelin.model.ordermanager.fragment.FinishOrderFragment;
import com.ralmelin.ralmelin.model.ordermanager.fragment.OrderAllFragment;
import com.ralmelin.ralmelin.model.ordermanager.fragment.OrderStatusFragmentFactory;
import com.ralmelin.ralmelin.model.ordermanager.fragment.PlaceholderFragment;
import com.ralmelin.ralmelin.model.ordermanager.fragment.TransportingFragment;
import com.ralmelin.ralmelin.model.ordermanager.fragment.WaitingStartFragment;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MyOrderManagerActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tl_3)
    SlidingTabLayout tl3;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.mainPager)
    ViewPager mainPager;
    @BindView(R.id.choose_car)
    ImageView chooseCar;//更换车辆
    @BindView(R.id.choose_car_layout)
    LinearLayout chooseCarLayout;

 @BindView(R.id.sipnner)
 Spinner mSpinner;
 /**
  * Wraps licensePlates itself, so adding plates to that list and notifying the adapter updates the
  * dropdown.
  */
 private ArrayAdapter<String> plateAdapter;


    /**
     * Exactly four titles: they label the pager tabs, are passed one by one to
     * OrderStatusFragmentFactory, and getCount relies on the count.
     */
    private String[] tabTitles = {"\u5168\u90e8", "\u5f85\u51fa\u53d1", "\u8fd0\u8f93\u4e2d", "\u5df2\u5b8c\u6210"};
    private MyOrderManagerActivity.OrderPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private OrderAllFragment orderAllFragment;
    private WaitingStartFragment waitingStartFragment;
    private TransportingFragment transportingFragment;
    private FinishOrderFragment finishOrderFragment;
    private Disposable disposable;
    /**
     * For drivers, first the intent's car_id, then replaced by the loaded car's id; for others,
     * set only when the user picks a car in the spinner.
     */
    public String carId;
    public String userId;
    /**
     * Holds only the latest request; onDestroy disposes it so a late reply does not reach the
     * views.
     */
    private Disposable requestDisposable;
    /**
     * Created only on the non-driver path; for drivers it stays null, since initCarSpinner never
     * runs.
     */
    private ArrayList<String> licensePlates;
    public boolean carChanged = true; // 是否切换车辆
    public boolean skipInitialSelection = true; // 初始化的时候要跳过的第一次点击
    /**
     * Kept in the same order as licensePlates, so one spinner position indexes both lists.
     */
    private List<CarVo> carList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myordermanager);
        ButterKnife.bind(this);
        initWindow();
    }

    public void setCount(String str) {
        if (tvCount != null) {
            tvCount.setText(str);
        }
    }

    public void setLength(String str) {
        // The length is not displayed.
    }


    /**
     * Shows a loading dialog, asks CarApi for the car tied to this phone number and, on success,
     * stores its id in carId and shows its plate as the title. The dialog is hidden on both
     * outcomes; only an ApiException shows a toast with its code, and other errors pass silently.
     */
    private void loadCarDetail(String phone) {
        CustomProgress.show(this, getString(R.string.data_loading), true);
        requestDisposable = RxService.createApi(CarApi.class)
                .getCar(new GetCarParams(phone))
                .compose(RxHelper.handleResult())
                .subscribe(new Consumer<CarEntity>() {
                    @Override
                    public void accept(CarEntity carEntity) {
                        CustomProgress.dialog.hide();

                        carId = carEntity.getId();
                        titleContext.setText(carEntity.getLicensePlate());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CustomProgress.dialog.hide();
                        if (throwable instanceof ApiException) {
                            ToastUtil.showShortCenter(MyOrderManagerActivity.this, ((ApiException) throwable).getCode());
                        }
                    }
                });

    }


    /**
     * Sets up car switching for non-drivers. The adapter is attached before any data arrives; then
     * the user's cars are requested with the stored user_id and appended to carList and
     * licensePlates together, and a pick updates carId and the title.
     */
    private void initCarSpinner() {
        plateAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, licensePlates);
        plateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        mSpinner.setAdapter(plateAdapter);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first callback after the adapter fills comes from the Spinner itself rather
                // than the user; it is skipped, leaving carId and the title untouched.
                if (skipInitialSelection) {
                    skipInitialSelection = false;
                } else {
                    carChanged = true;
                    // Example: with carVos [A, B] both lists hold A then B, so picking position 1
                    // sets carId to B's id and the title to B's plate.
                    carId = carList.get(position).getId();
                    titleContext.setText(carList.get(position).getLicensePlate());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        String userId = (String) SPUtils.get(this, "user_id", "");
        requestDisposable = RxService.createApi(ApiService.class)
                .getOrderCars(new OrderCarParams(userId))
                .compose(RxHelper.handleResult())
                .subscribe(new Consumer<ArrayList<CarVo>>() {
                    @Override
                    public void accept(ArrayList<CarVo> carVos) {
                        // Appends in the same loop order for both lists, so spinner position i
                        // maps to carList.get(i).
                        carList.addAll(carVos);
                        for (CarVo carVo : carVos) {
                            licensePlates.add(carVo.getLicensePlate());
                        }
                        plateAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (throwable instanceof ApiException) {
                            ToastUtil.showShortCenter(MyOrderManagerActivity.this, ((ApiException) throwable).getCode());
                        }
                    }
                });

        // Replaces the click listener the binding put on this layout, so a tap opens the spinner's
        // dropdown instead of reaching onClick.
        chooseCarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSpinner.performClick();
            }
        });

    }

    /**
     * The tab layout takes its titles and pages from the pager, so the pager needs its adapter
     * before setViewPager.
     */
    public void initWindow() {
        for (String title : tabTitles) {
            fragments.add(OrderStatusFragmentFactory.newInstance(title));
        }
        userId = (String) SPUtils.get(this, "user_id", "");
        pagerAdapter = new MyOrderManagerActivity.OrderPagerAdapter(getSupportFragmentManager());
        mainPager.setAdapter(pagerAdapter);
        tl3.setViewPager(mainPager);

        String isDriver = (String) SPUtils.get(this, "is_driver", "");

        // Only the stored value "3" takes the driver path; any other value, including the empty
        // default, builds the spinner.
        if ("3".equals(isDriver)) { // 司机身份
            carId = getIntent().getStringExtra("car_id");

            String phone = (String) SPUtils.get(this, "key_phone", "");
            loadCarDetail(phone);
            // Drivers cannot switch cars: the arrow is hidden and the layout stops reacting to
            // taps.
            chooseCar.setVisibility(View.GONE);
            chooseCarLayout.setClickable(false);
        } else {
            licensePlates = new ArrayList<>();
            initCarSpinner();
        }
    }

    /**
     * Bound to both the back area and the car layout, but only the back id has a case; a car
     * layout tap arriving here does nothing.
     */
    @OnClick({R.id.title_back, R.id.choose_car_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Serves the four tab pages, building each status fragment on first request and caching it in
     * the activity's field, so a position always gets the same instance.
     */
    class OrderPagerAdapter extends FragmentPagerAdapter {
        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 0:
                    if (orderAllFragment == null) {
                        orderAllFragment = new OrderAllFragment(MyOrderManagerActivity.this);
                    }
                    fragment = orderAllFragment;
                    break;
                case 1:
                    if (waitingStartFragment == null) {
                        waitingStartFragment = new WaitingStartFragment(MyOrderManagerActivity.this);
                    }
                    fragment = waitingStartFragment;
                    break;
                case 2:
                    if (transportingFragment == null) {
                        transportingFragment = new TransportingFragment(MyOrderManagerActivity.this);
                    }
                    fragment = transportingFragment;
                    break;
                case 3:
                    if (finishOrderFragment == null) {
                        finishOrderFragment = new FinishOrderFragment(MyOrderManagerActivity.this);
                    }
                    fragment = finishOrderFragment;
                    break;
                default:
                    // Only reached for positions outside 0–3, which the pager does not request
                    // while getCount returns 4.
                    fragment = new PlaceholderFragment();
                    break;
            }
            return fragment;

        }

        @Override
        public int getCount() {
            // Fixed at 4, the length of tabTitles; getPageTitle() indexes that array, so a position past 3
            // would throw.
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing keeps pending replies from reaching views and the progress dialog after the
        // activity is destroyed.
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
    }
}
