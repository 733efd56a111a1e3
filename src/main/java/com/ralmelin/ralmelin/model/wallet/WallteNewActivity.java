/*
 * Wallet screen. Each time it resumes it fetches the user record for the stored phone number,
 * caches it in BaseApplication and fills the balance, frozen and total amounts and the bank rows
 * for the owner type. Tapping charge opens a TypePickPopup; its confirm button acts on the static
 * payMode set through setPayMode: 1 opens ChargeNewActivity, and 2 loads the cars and shows those
 * with a bound oil card in an OilCardPopup. The other rows open withdrawal, bill, bank card or
 * company account screens, and back goes to HomeActivity. Both network subscriptions are disposed
 * in onDestroy.
 */
package com.ralmelin.ralmelin.model.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.base.BaseApplication;
import com.ralmelin.ralmelin.entity.UserInfo;
import com.ralmelin.ralmelin.https.api.DriverApi;
import com.ralmelin.ralmelin.https.api.UserApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.GetCarListParams;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.https.model.response.CarEntity;
import com.ralmelin.ralmelin.https.model.response.CarListResult;
import com.ralmelin.ralmelin.model.home.HomeActivity;
import com.ralmelin.ralmelin.model.wallet.bankcard.MyBankCardNewActivity;
import com.ralmelin.ralmelin.popup.OilCardPopup;
import com.ralmelin.ralmelin.popup.TypePickPopup;
import com.ralmelin.ralmelin.utils.CommonUtils;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

/**
 * 我的钱包
 */

public class WallteNewActivity extends BaseActivity {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_charge)
    RelativeLayout rlCharge;
    @BindView(R.id.rl_cash)
    RelativeLayout rlCash;
    @BindView(R.id.rl_bill)
    RelativeLayout rlBill;
    @BindView(R.id.rl_bankcard)
    RelativeLayout rlBankcard;
    @BindView(R.id.freezing_blance)
    TextView freezingBlance;
    @BindView(R.id.rl_company_account)
    RelativeLayout rlCompanyAccount;
    @BindView(R.id.bank_card_status)
    TextView bankCardStatus;
    @BindView(R.id.company_bank_status)
    TextView companyBankStatus;
    @BindView(R.id.cash_blance)
    TextView cashBlance;
    /**
     * Built once in initWindow with chargeClickListener, and reused for every tap on the charge
     * row.
     */
    private TypePickPopup chargePopup;
    /**
     * A separate inflation of the same layout, never set as content, used only as the parent view
     * passed to showAtLocation for both popups.
     */
    private View rootView;
    /**
     * Starts from the application cache in initWindow and is replaced when loadUserInfo succeeds;
     * it can be null, which the cash row checks for.
     */
    private UserInfo userInfo;
    /**
     * Holds only the latest request; each resume overwrites it, so onDestroy disposes just the
     * most recent user-info and car-list subscriptions.
     */
    private Disposable userInfoDisposable;
    private Disposable carListDisposable;
    /**
     * Static, so one value is shared by every instance and stays until setPayMode is called again;
     * at its default of 0, confirm just dismisses the popup.
     */
    private static int payMode;
    /**
     * 充值点击事件
     */
    private View.OnClickListener chargeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Confirm and cancel both fall through to dismiss the popup; any other id returns and
            // leaves it open.
            switch (v.getId()) {
                case R.id.tv_confim: {
                    if (payMode == 1) {
                        startActivity(new Intent(WallteNewActivity.this, ChargeNewActivity.class));
                    } else if (payMode == 2) {
                        loadCarList();
                    }
                    break;
                }
                case R.id.tv_cancel: {

                    break;
                }
                default:
                    return;
            }
            // 隐藏弹出框
            chargePopup.dismiss();

        }

    };

    /**
     * 设置充值方式
     */
    public static void setPayMode(int mode) {
        // Read only when the charge popup's confirm button is tapped, not when it is set.
        payMode = mode;
    }

    /**
     * 加载车辆列表
     */
    private void loadCarList() {
        // An absent user_id sends an empty string rather than skipping the request.
        String userId = (String) SPUtils.get(this, "user_id", "");
        GetCarListParams params = new GetCarListParams(userId, null, null);
        carListDisposable = RxService.createApi(DriverApi.class).getCarList(params)
                .compose(RxHelper.handleResult())
                .subscribe(
                        new Consumer<CarListResult>() {
                            @Override
                            public void accept(final CarListResult result) {
                                List<CarEntity> vehiceList = result.getVehiceList();
                                // A null or empty list shows the no-car toast and no popup.
                                if (vehiceList == null || vehiceList.size() == 0) {
                                    ToastUtil.showShortCenter(WallteNewActivity.this, getString(R.string.you_have_no_car));
                                    return;
                                }
                                // Removes cars in place through the iterator, keeping only those
                                // whose binding flag equals "1"; "1".equals also handles a null
                                // flag. Flags "1", "0" and null leave one car.
                                Iterator<CarEntity> iterators = vehiceList.iterator();
                                while (iterators.hasNext()) {
                                    CarEntity carEntity = iterators.next();
                                    //去除没有绑定油卡的车辆
                                    if (!"1".equals(carEntity.getOilCardBinding())) {
                                        iterators.remove();
                                    }
                                }

                                // Reached when cars exist but none has a bound oil card, which
                                // gets a different toast.
                                if (vehiceList.size() == 0) {
                                    ToastUtil.showShortCenter(WallteNewActivity.this, getString(R.string.no_car_bind_oilcard));
                                    return;
                                }
                                // A new popup is built on each successful load, replacing the
                                // field that carClickListener dismisses.
                                oilCardPopup = new OilCardPopup(WallteNewActivity.this, carClickListener, 5, vehiceList);
                                // 显示PopupWindow
                                oilCardPopup.showAtLocation(rootView, Gravity.CENTER,
                                        0, 0);

                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(final Throwable throwable) {
                                // Only ApiException failures show a toast, using its code as the
                                // text; other errors are dropped without feedback.
                                if (throwable instanceof ApiException) {
                                    ToastUtil.showShortCenter(WallteNewActivity.this, ((ApiException) throwable).getCode());
                                }
                            }
                        });
    }


    /**
     * Set in loadCarList; it stays null until the first car list with a bound oil card has loaded.
     */
    private OilCardPopup oilCardPopup;

    /**
     * 选择车辆
     */
    private View.OnClickListener carClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the close button is handled; other clicks inside the popup do nothing here.
            switch (v.getId()) {
                case R.id.selectcarpopupwindow_close_btn:
                    oilCardPopup.dismiss();
                    break;
            }
        }

    };

    /**
     * Starts OilChargeNewActivity, passing the car's licence plate in the "car_plate_number"
     * extra.
     */
    public void openOilCharge(CarEntity carEntity) {
        Intent intent = new Intent(this, OilChargeNewActivity.class);
        intent.putExtra("car_plate_number", carEntity.getLicensePlate());
        startActivity(intent);
    }

    /**
     * Must run after ButterKnife.bind, since it writes the title into a bound view.
     */
    public void initWindow() {
        titleContext.setText(getString(R.string.my_wallet));
        userInfo = BaseApplication.getInstance().getUserInfo();
        rootView = LayoutInflater.from(this).inflate(
                R.layout.activity_wallte_new, null);
        // 充值
        chargePopup = new TypePickPopup(WallteNewActivity.this, chargeClickListener, 1, null, null);
    }

    /**
     * The default back handling runs first, then HomeActivity is started and this screen finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(WallteNewActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallte_new);
        ButterKnife.bind(this);
        initWindow();
    }

    /**
     * Reloading on every resume refreshes the balances after the user returns from charge,
     * withdrawal or bank screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //加载用户信息
        loadUserInfo();
    }

    /**
     * With no stored "key_phone" nothing is requested, and the fields keep their previous values.
     */
    private void loadUserInfo() {
        String account = (String) SPUtils.get(this, "key_phone", "");
        if (TextUtils.isEmpty(account)) {
            return;
        }
        userInfoDisposable = RxService.createApi(UserApi.class).findUser(new PhoneParamas(account))
                .compose(RxHelper.<UserInfo>handleResult())
                .subscribe(
                        new Consumer<UserInfo>() {
                            @Override
                            public void accept(final UserInfo userInfo) {
                                //保存用户信息
                                BaseApplication.getInstance().setUserInfo(userInfo);
                                // The view update runs before the field is replaced, so the cash
                                // row sees the new user only after this callback finishes.
                                showUserInfo(userInfo);
                                WallteNewActivity.this.userInfo = userInfo;
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(final Throwable throwable) {
                                ToastUtil.showShortCenter(WallteNewActivity.this, "获取用户信息失败");
                            }
                        });
    }

    /**
     * 显示用户信息
     */
    private void showUserInfo(UserInfo userInfo) {

        BaseApplication.getInstance().setUserInfo(userInfo);
        // Owner type "1" hides the company account row and the other types hide the bank card row;
        // each status text changes to the "look" string only when its account number is present.
        if ("1".equals(userInfo.getCarOwnerType())) {//个人司机
            rlCompanyAccount.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(userInfo.getBankcardNo()))
                bankCardStatus.setText(getString(R.string.look));
        } else {//公司司机
            if (!TextUtils.isEmpty(userInfo.getCompanyAccountbankAccount()))
                companyBankStatus.setText(getString(R.string.look));
            rlBankcard.setVisibility(View.GONE);
        }

        // Shows the balance alone, while tvMoney below shows the total.
        cashBlance.setText(CommonUtils.formatMoney2(userInfo.getBalance()));

        // The total is the balance when frozen is empty, balance plus frozen when both are
        // present, and frozen alone otherwise. Balance "12.5" and frozen "3" sum to 15.5, shown as
        // "15.50".
        if (TextUtils.isEmpty(userInfo.getFreezingBalance())) {
            tvMoney.setText(CommonUtils.formatMoney2(userInfo.getBalance()));
        } else if (!TextUtils.isEmpty(userInfo.getBalance())) {
            DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
            // Double.valueOf throws on text that is not a number, so both values must be numeric
            // here.
            Double sum = Double.valueOf(userInfo.getBalance()) + Double.valueOf(userInfo.getFreezingBalance());
            tvMoney.setText(decimalFormat.format(sum));
        } else {
            tvMoney.setText(CommonUtils.formatMoney2(userInfo.getFreezingBalance()));
        }

        freezingBlance.setText(CommonUtils.formatMoney2(userInfo.getFreezingBalance()));
    }

    @Override
    protected void onDestroy() {
        // Disposing stops late network callbacks from writing to views of a destroyed screen.
        super.onDestroy();
        if (userInfoDisposable != null) userInfoDisposable.dispose();
        if (carListDisposable != null) carListDisposable.dispose();
    }


    @OnClick({R.id.title_back, R.id.rl_charge, R.id.rl_cash, R.id.rl_bill, R.id.rl_bankcard, R.id.rl_company_account})
    public void onMyClick(View view) {
        // Cases that set intent break to the shared startActivity at the end; cases that handle
        // themselves return early.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.title_back:
                intent = new Intent(WallteNewActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
                return;
            case R.id.rl_charge:
                // Only shows the popup; the next step depends on payMode when confirm is tapped.
                chargePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                return;

            case R.id.rl_cash: {
                // Falls back to the application's cached user if the request has not finished. If
                // both are null, the tap is ignored.
                if(userInfo == null) {
                    userInfo = BaseApplication.getInstance().getUserInfo();
                }
                if (userInfo == null) {
                    return;
                }
                intent = new Intent(WallteNewActivity.this, CarryCashNewActivity.class);
                // Passes the owner type as "verify_type" so the withdrawal screen receives it.
                intent.putExtra("verify_type", userInfo.getCarOwnerType());

                break;
            }
            case R.id.rl_bill:
                intent = new Intent(WallteNewActivity.this, BillDetailsListActivity.class);
                intent.putExtra("money","100");
                break;
            case R.id.rl_bankcard:
                intent = new Intent(WallteNewActivity.this, MyBankCardNewActivity.class);
                break;
            case R.id.rl_company_account:
                intent = new Intent(WallteNewActivity.this, CompanyBankDetailsActivity.class);
                break;
            // Unknown ids return early, so startActivity is never called with a null intent.
            default:
                return;
        }
        startActivity(intent);

    }
}
