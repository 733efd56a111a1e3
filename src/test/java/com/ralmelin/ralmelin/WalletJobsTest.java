/*
 * Drives the wallet and oil-card screens under Robolectric against the test server: helpers post
 * JSON straight to server endpoints to create accounts, cars, bank cards, orders and top-ups, and
 * then each test builds activities, clicks and types through them and checks toasts, popups,
 * started intents and the balances the server stores. owner must run first in every test, because
 * it fills the carId and plate fields and the SPUtils values that the screens, bindCard and
 * finishedOrder read. Started activities are never launched for real: next waits for the intent,
 * and the test builds the target activity from that intent itself.
 */
package com.ralmelin.ralmelin;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralmelin.ralmelin.base.BaseApplication;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.model.home.HomeActivity;
import com.ralmelin.ralmelin.model.oilcard.BindOilCardSucessAcitvity;
import com.ralmelin.ralmelin.model.oilcard.BindingOilCardActivity;
import com.ralmelin.ralmelin.model.oilcard.MyOilCardActivity;
import com.ralmelin.ralmelin.model.oilcard.MyOilCardDetailsActivity;
import com.ralmelin.ralmelin.model.wallet.BillDetailsListActivity;
import com.ralmelin.ralmelin.model.wallet.CarryCashNewActivity;
import com.ralmelin.ralmelin.model.wallet.CarryCashScheduleActivity;
import com.ralmelin.ralmelin.model.wallet.ChargeNewActivity;
import com.ralmelin.ralmelin.model.wallet.CompanyBankDetailsActivity;
import com.ralmelin.ralmelin.model.wallet.DealDetailsActivity;
import com.ralmelin.ralmelin.model.wallet.MyBankCardDetailsActivity;
import com.ralmelin.ralmelin.model.wallet.OilChargeNewActivity;
import com.ralmelin.ralmelin.model.wallet.OrderCarryCashActivity;
import com.ralmelin.ralmelin.model.wallet.SuccessChargeAcitvity;
import com.ralmelin.ralmelin.model.wallet.WallteNewActivity;
import com.ralmelin.ralmelin.model.wallet.bankcard.MyBankCardNewActivity;
import com.ralmelin.ralmelin.model.wallet.bankcard.NewBankCardActivity;
import com.ralmelin.ralmelin.model.wallet.bankcard.SetDealPasswordOneActivity;
import com.ralmelin.ralmelin.model.wallet.bankcard.SetDealPasswordTwoActivity;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet and oil-card jobs: balance, top up, cash out, bills, bank card, oil cards. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends AppTest {

    /**
     * bindCard binds this as the pay password, sent as its md5. The tests type it into the
     * password popups, and they use "000000" as the wrong password.
     */
    private static final String PAY_PWD = "135790";

    /** Calls the stand-in as another client would (seeding what other jobs' screens do). */
    private static JsonObject call(String path, String token, String json) throws Exception {
        // Every path starts with a slash, which substring(1) drops before it is appended to the
        // base URL, so "/car/login" is appended as "car/login".
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path.substring(1))
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        // The token header is sent only when a token is given; login and the driver's SMS steps
        // pass null.
        if (token != null) {
            request.header("token", token);
        }
        // The call runs synchronously on the test thread, and body().string() reads the whole
        // reply before it is parsed.
        String body = new OkHttpClient().newCall(request.build()).execute().body().string();
        JsonObject reply = new JsonParser().parse(body).getAsJsonObject();
        // Any reply whose status is not 0 fails the test, with the path and the raw body in the
        // message, so callers only ever receive successful replies.
        assertEquals(path + ": " + body, 0, reply.get("status").getAsInt());
        return reply;
    }

    /**
     * carId and plate are set by owner and read by finishedOrder and the assertions. card is set
     * by bindCard. JUnit makes a new instance for each test, so these fields never carry over
     * between tests.
     */
    private String carId;
    private String plate;
    private String card;

    /** An owner, attested (personal, or a company), with an approved car (plate "京A" + last 5 digits); logged in to the app. */
    private String owner(String phone, boolean company) throws Exception {
        // Registers with the md5 of the password and type "1", the same type and hash that the
        // login call below sends.
        server.registerUser(phone, AccountTest.md5("abc123"), "1");
        // The token from the login reply's data authorizes every later seeding call made for this
        // owner.
        String token = call("/car/login", null, "{\"phone\":\"" + phone + "\",\"type\":\"1\",\"password\":\""
                + AccountTest.md5("abc123") + "\"}").getAsJsonObject("data").get("token").getAsString();
        // A company owner passes three attestation steps in a fixed order (company, operator,
        // images). CompanyBankDetailsActivity later shows the name, bank and account given in the
        // first step.
        if (company) {
            call("/car/companyvalidateone", token, "{\"companyName\":\"顺达物流有限公司\",\"companyCreditcode\":\"91110000MA01ABCD2X\","
                    + "\"companyOpeningbank\":\"中国银行北京分行\",\"companyAccountbankAccount\":\"6013820100012345\"}");
            call("/car/companyvalidatetwo", token, "{\"companyOperate\":\"张三\",\"companyOperateMobile\":\"" + phone + "\","
                    + "\"companyOperateIdcard\":\"110101199001011234\"}");
            call("/car/companyvalidatethree", token, "{\"companyBusinessLicense\":\"b.png\",\"companyOpenIcence\":\"o.png\","
                    + "\"companyOperateIdcardimg\":\"i.png\"}");
        } else {
            call("/car/personalvalidate", token, "{\"name\":\"张三\",\"idCardNo\":\"110101199001011234\","
                    + "\"idCardJust\":\"j.png\",\"idCardHand\":\"h.png\"}");
        }
        // The server marks the user's attestation with status "2" before any car is added.
        server.auditUser(phone, "2", null);
        // The plate is "京A" followed by the phone's last five digits. For a phone ending in 10057
        // the plate is 京A10057, so each test gets its own plate.
        plate = "京A" + phone.substring(6);
        // addCar returns the new car's id as a plain data string. The images are attached under
        // that id, and the car is then audited by its plate.
        carId = call("/car/addCar", token, "{\"licensePlate\":\"" + plate + "\",\"transportationLicense\":\"T1\","
                + "\"vehicleTypeId\":\"1\",\"vehicleTypeName\":\"厢式货车\",\"carLength\":\"9.6\",\"carWidth\":\"2.3\","
                + "\"carHeight\":\"2.5\",\"loadWeight\":\"20000\",\"cargoSpace\":\"50\"}").get("data").getAsString();
        call("/car/addCarImgInfo", token, "{\"id\":\"" + carId + "\",\"drivingLicense\":\"d.png\",\"vehiclePhoto\":\"v.png\","
                + "\"transportCertificate\":\"t.png\"}");
        server.auditCar(plate, "2", null);
        // This is the app-side login state the screens read. The token is set both as an RxService
        // header and in SPUtils, and attestation_type is "2" for a company owner and "1"
        // otherwise.
        Application app = RuntimeEnvironment.getApplication();
        RxService.addHeader("token", token);
        SPUtils.put(app, "token", token);
        SPUtils.put(app, "key_phone", phone);
        SPUtils.put(app, "user_id", server.findUser(phone).carownerId);
        SPUtils.put(app, "attestation_type", company ? "2" : "1");
        SPUtils.put(app, "is_driver", "1");
        SPUtils.put(app, "is_login", true);
        // The token is returned so that callers can post further seeding calls as the same owner.
        return token;
    }

    /** The bank card and pay password as binding a card sets them. */
    private void bindCard(String token) throws Exception {
        // The card number is "622202" followed by the logged-in phone, so owner must have stored
        // key_phone first. The last four digits of the card are the last four of the phone, which
        // is why the tests for phones ending in 0064 and 0066 expect "0064" and "0066".
        card = "622202" + SPUtils.get(RuntimeEnvironment.getApplication(), "key_phone", "");
        // The card is verified first and then bound together with the md5 of PAY_PWD, which sets
        // both the card and the pay password on the server.
        call("/car/verifyNewBankCard", token, "{\"bankcardNo\":\"" + card + "\",\"idCardNo\":\"110101199001011234\",\"name\":\"张三\"}");
        call("/car/bindBankCard", token, "{\"bankcardNo\":\"" + card + "\",\"bankcardPassword\":\"" + AccountTest.md5(PAY_PWD) + "\"}");
    }

    /** An order grabbed with this owner's car (a driver added first) and finished by the goods owner; its child number. */
    private String finishedOrder(String token, String amount) throws Exception {
        // The driver's phone is "1370000" plus the plate's last four characters, which are also
        // the owner's last four phone digits: 7 + 4 = 11 digits.
        String driver = "1370000" + plate.substring(plate.length() - 4);
        // Before addDriver accepts the number, it goes through an SMS request of type "5" and a
        // verification using the code the server recorded.
        call("/sMSInterface", null, "{\"phone\":\"" + driver + "\",\"type\":\"5\"}");
        call("/verificationVerificationCode", null, "{\"phone\":\"" + driver + "\",\"code\":\"" + server.lastSmsCode(driver) + "\"}");
        call("/driver/addDriver", token, "{\"carId\":\"" + carId + "\",\"driversMobileNumber\":\"" + driver + "\","
                + "\"driverName\":\"李四\",\"driversLicense\":\"110101199002021234\"}");
        // The order is locked first and then grabbed with this car and amount. The grab reply's
        // data.orderNumChild names the child order that the rest of the test works on.
        call("/lockOrder", token, "{\"orderNum\":\"SD202612150001\"}");
        String child = call("/saveRobOrder", token, "{\"orderNum\":\"SD202612150001\",\"carId\":\"" + carId + "\","
                + "\"robOrderNumber\":\"" + amount + "\"}").getAsJsonObject("data").get("orderNumChild").getAsString();
        // The goods owner's side finishes the child order with "100", which makes it count as
        // order income for cash-out.
        server.goodsOwnerSets(child, "100");
        return child;
    }

    /** Money in the wallet: a WeChat top-up that WeChat reports paid. */
    private static void topUp(String phone, String token, String amount) throws Exception {
        // The deposit order of type "1" creates a prepay id on the server, and marking the latest
        // one for this phone as paid credits the amount without going through any app screen. For
        // example, "120.5" then shows as 120.50 in the wallet.
        call("/wechat/depositOrder", token, "{\"phone\":\"" + phone + "\",\"price\":\"" + amount + "\",\"type\":\"1\"}");
        server.markPaid(server.lastPrepayId(phone));
    }

    private static String text(Activity a, int id) {
        // Searches the activity's decor view, so any view in its window can be found by id.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Home as the logged-in owner sees it once the user is loaded (permissions allowed). */
    private static HomeActivity loggedInHome() throws Exception {
        // The permissions are granted before setup, so Home's checks find them allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        HomeActivity home = buildActivity(HomeActivity.class).setup().get();
        // The user info is loaded asynchronously after setup. Callers wait for it here before they
        // open the drawer.
        waitFor(() -> BaseApplication.getInstance().getUserInfo() != null);
        return home;
    }

    private static Intent next(Activity a) throws Exception {
        // getNextStartedActivity consumes the intent it returns, so a second call on the same
        // activity waits for the start that follows.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * ButterKnife drops a click that comes before the looper ran since the last one (its debounce);
     * its static flag stays shut when a test ends right after a click, so it is opened per test.
     */
    @Before
    public void debounceOpen() throws Exception {
        // The field is private and static, so it is made accessible and then set with a null
        // target.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    private static void click(View view) {
        // Idling runs the main looper's pending tasks before the click, which includes whatever
        // reopens the debounce. Without it, the second of two back-to-back clicks would be
        // dropped.
        shadowOf(Looper.getMainLooper()).idle();
        shown(view).performClick();
    }

    /** Types as a keyboard does, one character at a time (the screens' watchers format as it goes). */
    private static void type(EditText field, String text) {
        // Appending one character at a time fires the text watchers once per character. A single
        // setText would fire them only once, so the screens' formatting would not be exercised.
        for (char c : text.toCharArray()) {
            shown(field).append(String.valueOf(c));
        }
    }

    private static String toast() {
        // Returns "" when no toast has ever been shown, so comparing it with a message simply
        // fails and throws nothing.
        return ShadowToast.getLatestToast() == null ? "" : AccountTest.toastText();
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A popup is showing and it holds this view. */
    private static boolean popupHas(int id) {
        PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns false when there is no popup or the latest one has been dismissed, so it can be
        // polled inside waitFor before the popup appears.
        return latest != null && latest.isShowing() && latest.getContentView().findViewById(id) != null;
    }

    private static void grantCallAndCamera() {
        // Charge and success screens are built only after these permissions are granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
    }

    @Test
    public void walletFromHomeShowsTotalCashAndFrozenBalance() throws Exception {
        String token = owner("13911110057", false);
        bindCard(token);
        // 120.5 is credited on the server before any screen opens, so the first load already shows
        // the balance.
        topUp("13911110057", token, "120.5");
        HomeActivity home = loggedInHome();
        openDrawer(home);
        click(home.findViewById(R.id.slidingmenu_mywallet_rl));
        Intent intent = next(home);
        assertEquals(WallteNewActivity.class.getName(), intent.getComponent().getClassName());

        WallteNewActivity wallet = buildActivity(WallteNewActivity.class, intent).setup().get();
        // The balance arrives after setup, so the test waits for it and then checks it is shown
        // with two decimals. The cash balance matches it and the frozen balance stays 0.00.
        waitFor(() -> text(wallet, R.id.tv_money).equals("120.50"));
        assertEquals("120.50", text(wallet, R.id.cash_blance));
        assertEquals("0.00", text(wallet, R.id.freezing_blance));
        // A bank card is bound, so its status row shows the "look" label.
        assertEquals(wallet.getString(R.string.look), text(wallet, R.id.bank_card_status));
    }

    @Test
    public void topUpByWechatStaysUnpaidUntilWechatReportsItPaid() throws Exception {
        String phone = "13911110058";
        bindCard(owner(phone, false));
        // The controller is kept so that the wallet can be paused and resumed at the end, which
        // makes it reload the balance.
        ActivityController<WallteNewActivity> controller = buildActivity(WallteNewActivity.class).setup();
        WallteNewActivity wallet = controller.get();
        click(wallet.findViewById(R.id.rl_charge));
        // In the charge popup the account top-up is picked and confirmed, which starts
        // ChargeNewActivity.
        click(popup().findViewById(R.id.rl_account));
        click(popup().findViewById(R.id.tv_confim));
        Intent intent = next(wallet);
        assertEquals(ChargeNewActivity.class.getName(), intent.getComponent().getClassName());

        ChargeNewActivity charge = buildActivity(ChargeNewActivity.class, intent).setup().get();
        // An amount of "0" is rejected with a toast on Next before any payment choice is offered.
        shown((EditText) charge.findViewById(R.id.et_chargemoney)).setText("0");
        click(charge.findViewById(R.id.tv_next));
        assertEquals("充值金额不能小于0", toast());

        // The first preset amount fills in 200.
        click(charge.findViewById(R.id.charge_money1));
        assertEquals("200", text(charge, R.id.et_chargemoney));
        click(charge.findViewById(R.id.tv_next));
        // Choosing WeChat makes the server create a prepay id, and the screen then shows its
        // call-WeChat error toast. No money moves, and the balance is still 0.00.
        click(popup().findViewById(R.id.rl_weixin));
        click(popup().findViewById(R.id.tv_confim));
        waitFor(() -> server.lastPrepayId(phone) != null);
        waitFor(() -> charge.getString(R.string.call_wechat_error).equals(toast()));
        assertEquals("0.00", server.findUser(phone).balance);

        // A cancelled payment only shows a toast and leaves the charge screen open.
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals(charge.getString(R.string.wechat_pay_cancel), toast());
        assertFalse(charge.isFinishing());
        // The order is marked paid before the OK result arrives, so the wallet's reload after
        // pause/resume finds 200.00.
        server.markPaid(server.lastPrepayId(phone));
        wechatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals(charge.getString(R.string.wechat_pay_success), toast());
        assertTrue(charge.isFinishing());
        controller.pause().resume();
        waitFor(() -> text(wallet, R.id.tv_money).equals("200.00"));
    }

    /** Plays WeChat after a payment: its pay result goes to the app's entry activity the way WeChat sends it. */
    private static void wechatAnswers(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        // Builds a PayResp with the given code and packs it into a bundle.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // MMessageActV2.send starts an activity aimed at the app's WXPayEntryActivity. The test
        // takes that started intent, adds the token under wx_token_key, builds the entry activity
        // from it, and expects the activity to finish itself after handling the result.
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", args.token);
        assertTrue(buildActivity(WXPayEntryActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void cashOutAsksThePayPasswordAndShowsTheProgress() throws Exception {
        String phone = "13911110059";
        String token = owner(phone, false);
        bindCard(token);
        topUp(phone, token, "300");
        WallteNewActivity wallet = buildActivity(WallteNewActivity.class).setup().get();
        waitFor(() -> text(wallet, R.id.tv_money).equals("300.00"));
        click(wallet.findViewById(R.id.rl_cash));
        Intent intent = next(wallet);
        assertEquals(CarryCashNewActivity.class.getName(), intent.getComponent().getClassName());
        // The wallet opens cash-out with verify_type "1".
        assertEquals("1", intent.getStringExtra("verify_type"));

        CarryCashNewActivity cash = buildActivity(CarryCashNewActivity.class, intent).setup().get();
        waitFor(() -> text(cash, R.id.carrycash_balance_tv).equals("300.00")); // the layout shows 0.00 at first
        EditText amount = cash.findViewById(R.id.carrycash_et);
        // 300.01 is one cent over the 300.00 balance and is refused. An amount of 0 is refused
        // with its own toast.
        shown(amount).setText("300.01");
        click(cash.findViewById(R.id.tv_next));
        assertEquals("提现金额不能多于余额", toast());
        shown(amount).setText("0");
        click(cash.findViewById(R.id.tv_next));
        assertEquals("提现金额不能为0", toast());

        shown(amount).setText("100");
        // A valid amount opens the pay popup, which shows the debit card's last four digits and
        // the amount without decimals ("¥100").
        click(cash.findViewById(R.id.tv_next));
        assertEquals("借记卡" + card.substring(card.length() - 4), ((TextView) popup().findViewById(R.id.paypop_type_tv)).getText().toString());
        assertEquals("¥100", ((TextView) popup().findViewById(R.id.paypop_money_tv)).getText().toString());
        // Six digits entered into the popup submit the password without any further click. A wrong
        // one gives the pay-password error toast and leaves the balance at 300.00.
        shown((EditText) popup().findViewById(R.id.paypop_password_et)).setText("000000");
        waitFor(() -> cash.getString(R.string.pay_pwd_error).equals(toast()));
        assertEquals("300.00", server.findUser(phone).balance);

        // Next opens the popup again for the second attempt.
        click(cash.findViewById(R.id.tv_next));
        shown((EditText) popup().findViewById(R.id.paypop_password_et)).setText(PAY_PWD);
        intent = next(cash);
        assertEquals(CarryCashScheduleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("100", intent.getStringExtra("cashout_amout"));
        // Cash-out with the right password starts the progress screen with the amount, and the
        // server has already taken it off: 300.00 - 100 = 200.00.
        assertEquals("200.00", server.findUser(phone).balance);

        CarryCashScheduleActivity schedule = buildActivity(CarryCashScheduleActivity.class, intent).setup().get();
        // The progress screen shows the full card number and the amount, and its button leads back
        // to the wallet.
        waitFor(() -> text(schedule, R.id.tv_number).equals(card));
        assertEquals("100", text(schedule, R.id.tv_money));
        click(schedule.findViewById(R.id.tv_next));
        assertEquals(WallteNewActivity.class.getName(), next(schedule).getComponent().getClassName());
    }

    @Test
    public void oilCardOfACarIsRechargedFromTheBalanceWithThePayPassword() throws Exception {
        String phone = "13911110060";
        String token = owner(phone, false);
        bindCard(token);
        topUp(phone, token, "1000");
        // The oil card is bound to the owner's car directly on the server, so the car list in the
        // oil charge popup has that car.
        call("/oilcard/addOilCard", token, "{\"vehicleId\":\"" + carId + "\",\"oilCardNo\":\"1000113300001234\"}");
        WallteNewActivity wallet = buildActivity(WallteNewActivity.class).setup().get();
        waitFor(() -> text(wallet, R.id.tv_money).equals("1000.00"));
        click(wallet.findViewById(R.id.rl_charge));
        click(popup().findViewById(R.id.rl_oilcard));
        click(popup().findViewById(R.id.tv_confim));
        // After oil card is chosen, a car-choice popup lists the owner's cars (exactly one here).
        // Tapping the plate text in the row starts OilChargeNewActivity with the plate as an
        // extra.
        waitFor(() -> popupHas(R.id.selectcarpopupwindow_listview));
        ListView cars = popup().findViewById(R.id.selectcarpopupwindow_listview);
        assertEquals(1, cars.getAdapter().getCount());
        View row = shownRow(cars, 0);
        TextView plateText = row.findViewById(R.id.item_choosebankcardpop_type_tv);
        assertEquals(plate, plateText.getText().toString());
        click(plateText);
        Intent intent = next(wallet);
        assertEquals(OilChargeNewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(plate, intent.getStringExtra("car_plate_number"));

        grantCallAndCamera();
        OilChargeNewActivity charge = buildActivity(OilChargeNewActivity.class, intent).setup().get();
        // The amount option rl_2 paid by WeChat goes as far as a prepay id and then shows the
        // call-WeChat error toast, just as the wallet top-up does.
        click(charge.findViewById(R.id.rl_2));
        click(charge.findViewById(R.id.tv_next));
        click(popup().findViewById(R.id.rl_weixin));
        click(popup().findViewById(R.id.tv_confim));
        waitFor(() -> server.lastPrepayId(phone) != null);
        waitFor(() -> charge.getString(R.string.call_wechat_error).equals(toast()));

        // With rl_6 selected, paying from the balance is answered by a one-line popup asking for
        // another payment method instead of the password popup.
        click(charge.findViewById(R.id.rl_6));
        click(charge.findViewById(R.id.tv_next));
        click(popup().findViewById(R.id.rl_yue));
        click(popup().findViewById(R.id.tv_confim));
        waitFor(() -> popupHas(R.id.textview_content_one));
        assertEquals("请选择其他支付方式", AccountTest.popupText(R.id.textview_content_one));

        // With rl_1 selected, paying from the balance opens the password popup at ¥950.
        click(charge.findViewById(R.id.rl_1));
        click(charge.findViewById(R.id.tv_next));
        click(popup().findViewById(R.id.rl_yue));
        click(popup().findViewById(R.id.tv_confim));
        waitFor(() -> popupHas(R.id.paypop_password_et));
        assertEquals("¥950", ((TextView) popup().findViewById(R.id.paypop_money_tv)).getText().toString());
        shown((EditText) popup().findViewById(R.id.paypop_password_et)).setText(PAY_PWD);
        // The correct password starts the success screen with money "950" and tag "2", and the
        // server balance drops from 1000.00 to 50.00.
        intent = next(charge);
        assertEquals(SuccessChargeAcitvity.class.getName(), intent.getComponent().getClassName());
        assertEquals("950", intent.getStringExtra("money"));
        assertEquals("2", intent.getStringExtra("tag"));
        assertEquals("50.00", server.findUser(phone).balance);
    }

    @Test
    public void chargeSuccessShowsTheAmountAndGoesBackToTheWallet() throws Exception {
        grantCallAndCamera();
        // These are the same extras the oil charge test sees the success screen started with.
        Intent intent = new Intent().putExtra("money", "950").putExtra("tag", "2");
        SuccessChargeAcitvity success = buildActivity(SuccessChargeAcitvity.class, intent).setup().get();
        assertEquals("950", text(success, R.id.tv_money));
        // Done starts the wallet and finishes the success screen.
        click(success.findViewById(R.id.bt_done));
        assertEquals(WallteNewActivity.class.getName(), next(success).getComponent().getClassName());
        assertTrue(success.isFinishing());
    }

    @Test
    public void billsListTheWalletMovementsAndARowOpensItsDetail() throws Exception {
        String phone = "13911110062";
        String token = owner(phone, false);
        bindCard(token);
        WallteNewActivity wallet = buildActivity(WallteNewActivity.class).setup().get();
        click(wallet.findViewById(R.id.rl_bill));
        Intent intent = next(wallet);
        assertEquals(BillDetailsListActivity.class.getName(), intent.getComponent().getClassName());
        // Before any money moves, the list shows its empty state.
        BillDetailsListActivity empty = buildActivity(BillDetailsListActivity.class, intent).setup().get();
        waitFor(() -> empty.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);

        // The top-up and the cash-out are posted straight to the server, and a new list screen is
        // built from the same intent so that it loads them.
        topUp(phone, token, "300");
        call("/car/applyCash", token, "{\"paymentMoney\":\"100\"}");
        BillDetailsListActivity bills = buildActivity(BillDetailsListActivity.class, intent).setup().get();
        RecyclerView list = bills.findViewById(R.id.recycle);
        // The test waits for both the adapter count and the laid-out children, since getChildAt
        // needs the rows to exist.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // The newest movement comes first: the cash-out as -100.00, then the top-up as +300.00.
        assertEquals(bills.getString(R.string.cash_out), text(list.getChildAt(0), R.id.tv_type));
        assertEquals("-100.00", text(list.getChildAt(0), R.id.tv_money));
        assertEquals(bills.getString(R.string.charge), text(list.getChildAt(1), R.id.tv_type));
        assertEquals("+300.00", text(list.getChildAt(1), R.id.tv_money));

        // Tapping the cash-out row opens its detail, which shows the amount without a sign and the
        // same type label.
        click(list.getChildAt(0));
        intent = next(bills);
        assertEquals(DealDetailsActivity.class.getName(), intent.getComponent().getClassName());
        DealDetailsActivity detail = buildActivity(DealDetailsActivity.class, intent).setup().get();
        assertEquals("100.00", text(detail, R.id.dealdetails_money_tv));
        assertEquals(detail.getString(R.string.cash_out), text(detail, R.id.dealdetails_type_tv));
    }

    @Test
    public void companyOwnerSeesTheCompanyAccountInsteadOfABankCard() throws Exception {
        owner("13911110063", true);
        WallteNewActivity wallet = buildActivity(WallteNewActivity.class).setup().get();
        // For a company owner the wallet loads a company account row and hides the bank card row.
        waitFor(() -> wallet.getString(R.string.look).equals(text(wallet, R.id.company_bank_status)));
        assertEquals(View.GONE, wallet.findViewById(R.id.rl_bankcard).getVisibility());
        click(wallet.findViewById(R.id.rl_company_account));
        Intent intent = next(wallet);
        assertEquals(CompanyBankDetailsActivity.class.getName(), intent.getComponent().getClassName());

        CompanyBankDetailsActivity account = buildActivity(CompanyBankDetailsActivity.class, intent).setup().get();
        // The account details are the ones the first company validation step sent in owner.
        waitFor(() -> text(account, R.id.company_acount2).equals("6013820100012345"));
        assertEquals("顺达物流有限公司", text(account, R.id.company_name2));
        assertEquals("中国银行北京分行", text(account, R.id.company_bank2));
    }

    @Test
    public void myBankCardOffersToAddOneAndThenShowsTheBoundCard() throws Exception {
        String token = owner("13911110064", false);
        WallteNewActivity wallet = buildActivity(WallteNewActivity.class).setup().get();
        waitFor(() -> text(wallet, R.id.tv_money).equals("0.00"));
        click(wallet.findViewById(R.id.rl_bankcard));
        Intent intent = next(wallet);
        assertEquals(MyBankCardNewActivity.class.getName(), intent.getComponent().getClassName());
        MyBankCardNewActivity none = buildActivity(MyBankCardNewActivity.class, intent).setup().get();
        // With no card bound, the add button and the no-card view are shown and the card row is
        // hidden. Add leads to NewBankCardActivity.
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_add).getVisibility());
        shown(none.findViewById(R.id.no_bank_card));
        assertEquals(View.GONE, none.findViewById(R.id.item_mybankcard_rl).getVisibility());
        click(none.findViewById(R.id.tv_add));
        assertEquals(NewBankCardActivity.class.getName(), next(none).getComponent().getClassName());

        bindCard(token);
        // The user info cached before binding is cleared, so the next screen fetches the user with
        // the bound card.
        BaseApplication.getInstance().setUserInfo(null);
        MyBankCardNewActivity mine = buildActivity(MyBankCardNewActivity.class, intent).setup().get();
        // wait for the bound card's number in its row
        waitFor(() -> text(mine, R.id.item_mybankcardnumber_tv2).equals("0064"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.item_mybankcard_rl).getVisibility());
        assertEquals("中国工商银行", text(mine, R.id.item_mybankcardname_tv));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_add).getVisibility());
        // Tapping the card row opens its details.
        click(mine.findViewById(R.id.item_mybankcard_rl));
        assertEquals(MyBankCardDetailsActivity.class.getName(), next(mine).getComponent().getClassName());
    }

    @Test
    public void bindingABankCardChecksTheSmsCodeAndSetsThePayPassword() throws Exception {
        String phone = "13911110065";
        owner(phone, false);
        NewBankCardActivity form = buildActivity(NewBankCardActivity.class).setup().get();
        EditText cardNo = form.findViewById(R.id.newbankcard_bankcard_tv);
        // The number typed is 17 digits, and the watcher groups them in fours as they come
        // (4+4+4+4+1), which gives "6222 0213 9111 1006 5".
        type(shown(cardNo), "622202" + phone);
        assertEquals("6222 0213 9111 1006 5", cardNo.getText().toString());
        click(shown(form.findViewById(R.id.newbankcard_bt)));
        // The first step saves the number without spaces under bank_number.
        assertEquals("622202" + phone, SPUtils.get(form, "bank_number", ""));

        EditText mobile = form.findViewById(R.id.newbankcard_phone_tv);
        // A seven-digit mobile number is refused with a toast when the SMS code is requested.
        type(shown(mobile), "1391111");
        click(shown(form.findViewById(R.id.newbankcard_phonesms_tv2)));
        assertEquals("请输入正确手机号", toast());
        // The field is cleared and the full number typed, after which the SMS request reaches the
        // server and its code is read back for typing.
        shown(mobile).setText("");
        type(shown(mobile), phone);
        click(shown(form.findViewById(R.id.newbankcard_phonesms_tv2)));
        waitFor(() -> server.lastSmsCode(phone) != null);
        type(shown((EditText) form.findViewById(R.id.newbankcard_name_tv2)), "张三");
        type(shown((EditText) form.findViewById(R.id.newbankcard_idcard)), "110101199001011234");
        type(shown((EditText) form.findViewById(R.id.newbankcard_phonesms_tv)), server.lastSmsCode(phone));
        // The bind button is enabled once name, ID number and SMS code are all filled.
        assertTrue(form.findViewById(R.id.newbankcard_bt1).isEnabled());
        click(shown(form.findViewById(R.id.newbankcard_bt1)));
        Intent intent = next(form);
        assertEquals(SetDealPasswordOneActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("622202" + phone, intent.getStringExtra("bank_number"));

        SetDealPasswordOneActivity first = buildActivity(SetDealPasswordOneActivity.class, intent).setup().get();
        shown(first.findViewById(R.id.tv_threetip));
        assertEquals("设置6位数字交易密码,完成绑定", text(first, R.id.tv_threetip));
        // Six digits on the first password screen move straight on to the second screen.
        shown((EditText) first.findViewById(R.id.et_password)).setText(PAY_PWD);
        intent = next(first);
        SetDealPasswordTwoActivity again = buildActivity(SetDealPasswordTwoActivity.class, intent).setup().get();
        EditText password = shown(again.findViewById(R.id.et_password1));
        // A second entry that differs gives a mismatch toast. The matching one binds the card,
        // which shows the success popup and stores the card on the server.
        shown(password).setText("135791");
        assertEquals("两次密码不一致！", toast());
        shown(password).setText(PAY_PWD);
        waitFor(() -> popupHas(R.id.textview_content_two)
                && "您的银行卡绑定成功!".equals(AccountTest.popupText(R.id.textview_content_two)));
        assertEquals("622202" + phone, server.findUser(phone).bankcardNo);
        // Confirming the popup leads to My Bank Card.
        click(shown(popup().findViewById(R.id.button_confirm)));
        assertEquals(MyBankCardNewActivity.class.getName(), next(again).getComponent().getClassName());
        // The server accepts the new pay password, since call fails the test on any non-zero
        // status.
        call("/car/validatebankcardpassword", (String) SPUtils.get(again, "token", ""),
                "{\"bankcardPassword\":\"" + AccountTest.md5(PAY_PWD) + "\"}");
    }

    @Test
    public void changingTheBoundCardAsksThePayPasswordFirst() throws Exception {
        bindCard(owner("13911110066", false));
        // As after binding: the cached user was cleared, so the screen loads it.
        MyBankCardDetailsActivity details = buildActivity(MyBankCardDetailsActivity.class).setup().get();
        // The details show the card's last four digits (0066), and the change button asks for
        // confirmation naming those four.
        waitFor(() -> text(details, R.id.bankcarddetails_number_tv2).equals("0066"));
        click(shown(details.findViewById(R.id.bankcarddetails_bt)));
        assertEquals("您确定要更改尾号为0066的银行卡?", AccountTest.popupText(R.id.textview_content_one));
        click(shown(popup().findViewById(R.id.button_confirm)));
        // A wrong pay password after confirming only shows the error toast.
        shown((EditText) popup().findViewById(R.id.paypop_password_et)).setText("000000");
        waitFor(() -> details.getString(R.string.pay_pwd_error).equals(toast()));

        click(shown(details.findViewById(R.id.bankcarddetails_bt)));
        click(shown(popup().findViewById(R.id.button_confirm)));
        shown((EditText) popup().findViewById(R.id.paypop_password_et)).setText(PAY_PWD);
        // The correct password starts NewBankCardActivity with tag "1".
        Intent intent = next(details);
        assertEquals(NewBankCardActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("tag"));
    }

    @Test
    public void cashOutByOrderIncomeSumsTheTickedOrders() throws Exception {
        String phone = "13911110067";
        String token = owner(phone, false);
        bindCard(token);
        // The order is grabbed with amount "1.234" and finished, and the server records 148.08 as
        // what the owner obtains for it.
        String order = finishedOrder(token, "1.234");
        assertEquals("148.08", server.findOrder(order).obtainPrice);
        // Nothing starts this screen; the extra is the one it reads (the wallet's carOwnerType).
        Intent intent = new Intent().putExtra("user_type", "1");
        OrderCarryCashActivity cash = buildActivity(OrderCarryCashActivity.class, intent).setup().get();
        RecyclerView list = cash.findViewById(R.id.item_recycleview);
        waitFor(() -> list.getChildCount() == 1); // and the user's own reply, whose bank card 提现 reads
        assertEquals(plate, text(list.getChildAt(0), R.id.car_no));
        click(cash.findViewById(R.id.carry_cash));
        // With nothing ticked, the total is zero and cash-out is refused.
        assertEquals("提现金额不能为0", toast());

        // Ticking the only row sets the total to that order's 148.08, and cash-out with the pay
        // password passes the same amount on to the progress screen.
        click(list.getChildAt(0).findViewById(R.id.checkbox));
        assertEquals("148.08", text(cash, R.id.total_money));
        click(cash.findViewById(R.id.carry_cash));
        shown((EditText) popup().findViewById(R.id.paypop_password_et)).setText(PAY_PWD);
        intent = next(cash);
        assertEquals(CarryCashScheduleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("148.08", intent.getStringExtra("cashout_amout"));
        // After cash-out the order no longer appears in the cash-out-by-order list, whose page
        // record count is 0.
        assertEquals(0, call("/cashout/getCashByOrderList", token, "{}").getAsJsonObject("data")
                .getAsJsonObject("page").get("record").getAsInt());
    }

    @Test
    public void myOilCardsListTheBoundCardsAndOpenTheirDetails() throws Exception {
        String token = owner("13911110068", false);
        bindCard(token);
        HomeActivity home = loggedInHome();
        openDrawer(home);
        click(home.findViewById(R.id.slidingmenu_myOilcard_rl));
        Intent intent = next(home);
        assertEquals(MyOilCardActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MyOilCardActivity> controller = buildActivity(MyOilCardActivity.class, intent).setup();
        MyOilCardActivity cards = controller.get();
        // With no oil card the list shows its empty state, and its button leads to
        // BindingOilCardActivity.
        waitFor(() -> cards.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        click(cards.findViewById(R.id.tv_next));
        assertEquals(BindingOilCardActivity.class.getName(), next(cards).getComponent().getClassName());

        // The card is added on the server, and pause/resume makes the screen reload its list.
        call("/oilcard/addOilCard", token, "{\"vehicleId\":\"" + carId + "\",\"oilCardNo\":\"1000113300006800\"}");
        controller.pause().resume();
        RecyclerView list = cards.findViewById(R.id.recycle);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(plate, text(list.getChildAt(0), R.id.tv_car_no));
        assertEquals("1000113300006800", text(list.getChildAt(0), R.id.tv_oilcard_no));
        // A new card's balance is 0.00. Tapping the row passes its card number to the details
        // screen.
        assertEquals("0.00", text(list.getChildAt(0), R.id.tv_balance));
        click(list.getChildAt(0));
        intent = next(cards);
        assertEquals(MyOilCardDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1000113300006800", intent.getStringExtra("oil_card_no"));

        MyOilCardDetailsActivity details = buildActivity(MyOilCardDetailsActivity.class, intent).setup().get();
        // The details show the car plate, the balance and a bind time that is not empty.
        waitFor(() -> text(details, R.id.tv_car_no).equals(plate));
        assertEquals("0.00", text(details, R.id.tv_balance));
        assertTrue(text(details, R.id.tv_bind_time).length() > 0);
        // The details lead nowhere (the second recharge screen stays unreached).
        assertNull(details.findViewById(R.id.tv_next));
    }

    @Test
    public void bindingAnOilCardPicksACarAndConfirmsTheCardNumber() throws Exception {
        String token = owner("13911110069", false);
        BindingOilCardActivity bind = buildActivity(BindingOilCardActivity.class).setup().get();
        // The progress dialog shown while the cars load must be closed before the plate field is
        // tapped.
        waitFor(() -> !CustomProgress.dialog.isShowing());
        // Tapping the plate field opens the car popup, and choosing the single row writes its
        // plate into the field.
        click(bind.findViewById(R.id.et_plantnumber));
        ListView cars = popup().findViewById(R.id.selectcarpopupwindow_listview);
        assertEquals(1, cars.getAdapter().getCount());
        click(shownRow(cars, 0).findViewById(R.id.item_choosebankcardpop_type_tv));
        assertEquals(plate, text(bind, R.id.et_plantnumber));

        EditText cardNo = bind.findViewById(R.id.et_oilcard);
        // Fifteen digits are refused only after the confirm popup, with a toast about the card
        // number format.
        type(cardNo, "100011330000690");
        click(bind.findViewById(R.id.bindingcard));
        click(popup().findViewById(R.id.button_confirm));
        waitFor(() -> "油卡卡号格式不正确".equals(toast()));

        // One more digit makes 16, which the watcher groups as four fours. The confirm popup then
        // names the last four (6900).
        type(cardNo, "0");
        assertEquals("1000 1133 0000 6900", cardNo.getText().toString());
        click(bind.findViewById(R.id.bindingcard));
        assertEquals("您确认要绑定尾号为6900的加油卡?", AccountTest.popupText(R.id.textview_content_one));
        click(popup().findViewById(R.id.button_confirm));
        // Binding starts the success screen, and the server now returns the card.
        Intent intent = next(bind);
        assertEquals(BindOilCardSucessAcitvity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1000113300006900", call("/oilcard/getOilCardInfo", token, "{\"oilCardNo\":\"1000113300006900\"}")
                .getAsJsonObject("data").get("oilCardNo").getAsString());

        grantCallAndCamera();
        BindOilCardSucessAcitvity success = buildActivity(BindOilCardSucessAcitvity.class, intent).setup().get();
        // Done on the success screen opens the new card's details with its number.
        click(success.findViewById(R.id.bt_done));
        intent = next(success);
        assertEquals(MyOilCardDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1000113300006900", intent.getStringExtra("oil_card_no"));
    }
}
