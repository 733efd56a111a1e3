/*
 * Robolectric tests drive the app's real screens: Home with its map and drawer, the grab hall and
 * city picker, grab confirmation and bond payment, the message screens, and the location upload
 * and push alias that Home starts. Helpers first build server-side state through the same API
 * calls the app makes, plus server hooks for audits and payments, and then build each activity and
 * act on it with taps, popups and dialogs. State shared across helpers and tests lives in the
 * Robolectric application, the SPUtils preferences and the RxService token header. Each test has
 * to log in before it builds a screen that loads user data. ButterKnife's static click gate is
 * reopened before every tap and around every test, so that no click is dropped.
 */
package com.ralmelin.ralmelin;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.ralmelin.ralmelin.dialog.InputLoadDialog;
import com.ralmelin.ralmelin.https.api.LoginApi;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.LoginParams;
import com.ralmelin.ralmelin.https.model.response.OrderDetail;
import com.ralmelin.ralmelin.model.attestationperson.AttestationActivity;
import com.ralmelin.ralmelin.model.attestationperson.AttestationStatusActivity;
import com.ralmelin.ralmelin.model.attestationperson.PersonalAttestationDetailsActivity;
import com.ralmelin.ralmelin.model.citypicker.bean.City;
import com.ralmelin.ralmelin.model.getorder.activity.CautionMoneyActivity;
import com.ralmelin.ralmelin.model.getorder.activity.CityPickerActivity;
import com.ralmelin.ralmelin.model.getorder.activity.ConfirGetOrderActivity;
import com.ralmelin.ralmelin.model.getorder.activity.GetOrderSucessActivity;
import com.ralmelin.ralmelin.model.getorder.activity.ImmediatelyRobOrderActivity;
import com.ralmelin.ralmelin.model.home.HomeActivity;
import com.ralmelin.ralmelin.model.login.LoginActivity;
import com.ralmelin.ralmelin.model.message.activity.CashoutOrderListActivity;
import com.ralmelin.ralmelin.model.message.activity.MessageActivity;
import com.ralmelin.ralmelin.model.message.activity.SystermMessageActivity;
import com.ralmelin.ralmelin.model.message.activity.WalletMessageActivity;
import com.ralmelin.ralmelin.model.ordermanager.activity.MyOrderManagerActivity;
import com.ralmelin.ralmelin.model.ordermanager.activity.OrderStatusActivity;
import com.ralmelin.ralmelin.model.settting.SetActivity;
import com.ralmelin.ralmelin.model.vehiclemanage.activity.AddCarActivity;
import com.ralmelin.ralmelin.model.vehiclemanage.activity.CarDetailsActivity;
import com.ralmelin.ralmelin.model.vehiclemanage.activity.MyCarActivity;
import com.ralmelin.ralmelin.service.UploadLocationService;
import com.ralmelin.ralmelin.utils.LocationUtil;
import com.ralmelin.ralmelin.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;


import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;


import static com.ralmelin.ralmelin.AccountTest.md5;
import static com.ralmelin.ralmelin.AccountTest.popupText;
import static com.ralmelin.ralmelin.AccountTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, the map, the grab hall and its payment, messages, and the background jobs Home starts. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppTest {
    /**
     * Identity number that readyOwner reuses for the personal certification, the driver's licence
     * field and the bank card check, so every ready owner carries this same value.
     */
    private static final String ID_CARD = "110101199003071234";
    /**
     * Bank card prefix; readyOwner appends the owner's phone to it, so each account gets its own
     * card number. For example, 6 characters of prefix plus an 11-digit phone give a 17-character
     * number.
     */
    private static final String CARD = "622202";

    /**
     * Robolectric's application for this test, used for the preference writes, the permission
     * grants, and the popup and started-service checks below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    // ---------------------------------------------------------------- helpers

    /** A new account logged in as the password screen does: LoginApi, then the token header and the saved keys. */
    private String login(String phone, String type) throws Exception {
        // The server stores the account with the hashed password directly, and loginExisting then
        // logs in with md5 of the same text, so the two literals must stay equal.
        String id = server.registerUser(phone, md5("abc123"), type);
        loginExisting(phone, type);
        SPUtils.put(app, "user_id", id); // as Home saves it once it has loaded the user
        // The returned id is the one homeRegistersThePushAliasAsTheUserId looks for in the push
        // log.
        return id;
    }

    private void loginExisting(String phone, String type) throws Exception {
        // blockingFirst waits for the login observable's first emission, so the token is known
        // before any later request is made.
        String token = RxService.createApi(LoginApi.class)
                .login(new LoginParams(phone, type, md5("abc123"))).blockingFirst().data.getToken();
        // Later RxService requests carry this token, and tests call loginExisting again when they
        // need to act as another account on the same server.
        RxService.addHeader("token", token);
        SPUtils.put(app, "key_phone", phone);
        SPUtils.put(app, "token", token);
        SPUtils.put(app, "is_login", true);
    }

    /** A car owner whose certification, car (with a driver) and bank card have all passed; returns the car id. */
    private String readyOwner(String phone, String plate, String driverPhone) throws Exception {
        // Type "1" is the type every owner account here is created with; the driver further down
        // is registered with "3", the type the driver tests log in with.
        login(phone, "1");
        call("/car/personalvalidate", "name", "王强", "idCardNo", ID_CARD, "idCardJust", "a.jpg", "idCardHand", "b.jpg");
        // Audit state "2" is the state certificationCardFollowsTheAuditState shows turning Home's
        // card into the add-car offer, so from here on the owner counts as certified.
        server.auditUser(phone, "2", null);
        // addCar returns the new car's id as a string, and the two follow-up calls and the driver
        // request are keyed by that id.
        String carId = call("/car/addCar", "licensePlate", plate, "transportationLicense", "310000123456",
                "vehicleTypeId", "1", "vehicleTypeName", "平板车", "carLength", "13", "carWidth", "2.5",
                "carHeight", "2", "loadWeight", "30000", "cargoSpace", "60").getAsString();
        call("/car/addCarImgInfo", "id", carId, "drivingLicense", "c.jpg", "vehiclePhoto", "d.jpg", "transportCertificate", "e.jpg");
        // The car is audited by plate rather than by id, which is why each test passes its own
        // plate.
        server.auditCar(plate, "2", null);
        // The driver needs an account of his own before addDriver can attach his phone to the car.
        server.registerUser(driverPhone, md5("abc123"), "3");
        // An SMS code is requested for the driver's phone and then verified with the code the
        // server recorded, before addDriver is sent.
        call("/sMSInterface", "phone", driverPhone, "type", "5");
        call("/verificationVerificationCode", "phone", driverPhone, "code", server.lastSmsCode(driverPhone));
        call("/driver/addDriver", "id", carId, "driversMobileNumber", driverPhone, "driverName", "李师傅", "driversLicense", ID_CARD);
        // The card is verified against the same identity details and then bound with md5 of the
        // six-digit pay password. The bond test enters these same six digits and expects an error
        // for any other.
        call("/car/verifyNewBankCard", "bankcardNo", CARD + phone, "idCardNo", ID_CARD, "name", "王强", "phone", phone);
        call("/car/bindBankCard", "bankcardNo", CARD + phone, "bankcardPassword", md5("123456"));
        return carId;
    }

    /** Tops the wallet up by WeChat (the test plays WeChat's paid notice). */
    private static void topUp(String phone, String amount) throws Exception {
        // Opens a wallet deposit order of the given amount; the prepay id it creates is what
        // lastPrepayId returns next.
        call("/wechat/depositOrder", "type", "1", "price", amount);
        // Marking that prepay id as paid credits the wallet. A 500 top-up followed by a 200.00
        // bond therefore leaves 300.00 in the bond test.
        server.markPaid(server.lastPrepayId(phone));
    }

    /** Grabs a hall order with the given car as the grab screen would; returns the child order number. */
    private static String grab(String orderNum, String carId, String plate, String amount) throws Exception {
        // The order is locked before the grab is saved, the same sequence the grab screen follows;
        // amount goes to the server as robOrderNumber.
        call("/lockOrder", "orderNum", orderNum);
        // The response's orderNumChild names the child order that the later steps act on: status
        // changes, deletion, bond payment and cash-out.
        return call("/saveRobOrder", "orderNum", orderNum, "carId", carId, "carNo", plate, "robOrderNumber", amount)
                .getAsJsonObject().get("orderNumChild").getAsString();
    }

    /**
     * Grants every permission Home asks for so its permission check passes.
     * myPositionNeedsTheLocationPermissionAndAFix builds Home without these grants to reach the
     * denial path.
     */
    private HomeActivity home() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        // setup runs create, start, postCreate, resume and visible, so Home is fully on screen
        // when it is returned.
        return buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Reads a view's text by id; a ClassCastException here means the id does not belong to a
     * TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the decor view, so ids anywhere in the window are found, not only those in the
     * content view.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call consumes one recorded
     * start; it returns null when nothing was started.
     */
    private static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * A user's tap. ButterKnife drops a click that follows another before the main looper has run
     * its re-enable; between a user's taps it always has, so that is done here.
     */
    private static void tap(View view) {
        // Reopening the gate first lets two taps in a row within one test both reach their
        // listeners.
        lastTapIsOver();
        shown(view).performClick();
    }

    /**
     * Each test starts with ButterKnife's shared gate open, whatever state the test before it left
     * behind.
     */
    @Before
    public void noTapPending() {
        lastTapIsOver();
    }

    /** The queued re-enable of this test's last tap is dropped with the looper; the next class's taps must work. */
    @After
    public void noTapLeftPending() {
        lastTapIsOver();
    }

    /**
     * The enabled field is static, so null is passed as the target. If the class or field cannot
     * be found, the result is an IllegalStateException that fails the test, rather than taps that
     * silently do nothing.
     */
    private static void lastTapIsOver() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Clicks a view inside the latest popup Robolectric tracked for the application, such as the
     * confirm button of a gating prompt.
     */
    private static void clickPopup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shown(popup.getContentView().findViewById(id)).performClick();
    }

    /**
     * A RecyclerView creates row views only during layout. The list is therefore measured
     * unconstrained and laid out at 1080 by 5000 pixels, which is tall enough for the rows these
     * tests read.
     */
    private static RecyclerView list(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /** A page of the pager; its dots are a decor child, not a page. */
    private static View page(ViewPager pager, int position) {
        // Exact 1080 by 400 specs make the pager create and place its pages, something it does
        // only during measure and layout.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 400);
        // pages counts only non-decor children. With the indicator at child 0 and pages at
        // children 1 and 2, position 1 returns child 2.
        for (int i = 0, pages = 0; i < pager.getChildCount(); i++) {
            if (!((ViewPager.LayoutParams) pager.getChildAt(i).getLayoutParams()).isDecor && pages++ == position) {
                return pager.getChildAt(i);
            }
        }
        // Reached when the pager holds fewer than position + 1 pages.
        return null;
    }

    /** Row 0 of the picker's city list, as laid out now: the located city or the locating state. */
    private static View locateRow(CityPickerActivity picker) {
        // Runs pending main-looper work first, so the list shows the latest location callback
        // before its first visible row is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListView) picker.findViewById(R.id.listview_all_city)).getChildAt(0);
    }

    private static View row(RecyclerView list, int position) {
        // Throws NullPointerException when the position has no view holder, for example when list
        // did not lay it out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View viewWithText(View root, String text) {
        // Depth-first search that returns the first TextView whose whole text equals the given
        // string, or null; pickDate uses it to find the dialog's confirm button by its label.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- home, map, grabbing

    @Test
    public void guestTapOnAGatedItemOffersLogin() {
        // Built without a login, so Home treats the user as a guest and the top-right icon raises
        // the login prompt. In messageCentreShowsUnreadCategoriesAndOpensThem the same icon opens
        // messages instead.
        HomeActivity home = home();
        tap(home.findViewById(R.id.title_right_iv));
        assertEquals(home.getString(R.string.after_login_can_do_this), popupText(R.id.textview_content_one));
        clickPopup(R.id.button_confirm);
        assertEquals(LoginActivity.class.getName(), started(home));
    }

    /**
     * AMap here keeps its camera (no GL) and its reverse geocoding needs AMap's servers, so the
     * recentring and the "my position" marker cannot be seen; what can: the permission answer and
     * the fix the locate button works from.
     */
    @Test
    public void myPositionNeedsTheLocationPermissionAndAFix() throws Exception {
        // Built without the grants that home() makes, so Home's permission request can be answered
        // with a refusal.
        HomeActivity denied = buildActivity(HomeActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(denied).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // Every requested permission is answered as denied, and Home finishes itself in response.
        int[] no = new int[asked.requestedPermissions.length];
        Arrays.fill(no, PackageManager.PERMISSION_DENIED);
        denied.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, no);
        assertTrue(denied.isFinishing());

        HomeActivity home = home();
        // The fix is fed straight into the LocationUtil singleton, the way the location callback
        // would deliver it. Error code 0 here contrasts with the failed fix, code 12, in the city
        // picker test.
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setLatitude(31.2033);
        fix.setLongitude(121.5907);
        LocationUtil.getInstance(home).onLocationChanged(fix);
        // Lets 1.5 seconds of delayed main-looper work run, so any handling Home posts for the fix
        // completes before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The singleton keeps the last fix it received, so the latitude comes back exactly as it
        // was set.
        assertEquals(31.2033, LocationUtil.getInstance(home).getLocation().getLatitude(), 1e-9);
        // The locate button is tapped only after a fix exists; the check is that Home stays open.
        tap(home.findViewById(R.id.current_location));
        assertFalse(home.isFinishing());
    }

    @Test
    public void certificationCardFollowsTheAuditState() throws Exception {
        String phone = "13911110001";
        login(phone, "1");
        HomeActivity home = home();
        // The refresh layout becoming visible is taken as the sign that Home has loaded the user.
        waitFor(() -> home.findViewById(R.id.refresh_layout).getVisibility() == View.VISIBLE);
        // Before anything is submitted, the details link stays hidden and the certify button opens
        // certification.
        assertEquals(View.GONE, home.findViewById(R.id.look_detail).getVisibility());
        tap(home.findViewById(R.id.certify_now));
        assertEquals(AttestationActivity.class.getName(), started(home));

        // Submitting certification without an audit leaves it pending, which Home shows as
        // in_certify, but only after a manual refresh.
        call("/car/personalvalidate", "name", "王强", "idCardNo", ID_CARD, "idCardJust", "a.jpg", "idCardHand", "b.jpg");
        tap(home.findViewById(R.id.refresh_map));
        waitFor(() -> text(home, R.id.certify_can_do_other).equals(home.getString(R.string.in_certify)));

        // Audit state "3" with a reason is the rejection path. Home switches the card to
        // certify_reject, relabels the button, and passes the reason to the status screen in the
        // extra atteatation_error.
        server.auditUser(phone, "3", "照片不清晰");
        tap(home.findViewById(R.id.refresh_map));
        waitFor(() -> text(home, R.id.certify_can_do_other).equals(home.getString(R.string.certify_reject)));
        assertEquals(home.getString(R.string.certify_again), text(home, R.id.certify_now));
        tap(home.findViewById(R.id.look_detail));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AttestationStatusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("照片不清晰", next.getStringExtra("atteatation_error"));

        // State "2" turns the button into the add-car offer, which opens AddCarActivity.
        server.auditUser(phone, "2", null);
        tap(home.findViewById(R.id.refresh_map));
        waitFor(() -> text(home, R.id.certify_now).equals(home.getString(R.string.add_now)));
        tap(home.findViewById(R.id.certify_now));
        assertEquals(AddCarActivity.class.getName(), started(home));
    }

    @Test
    public void ownerAndDriverSeeTheirCurrentOrdersOnHome() throws Exception {
        // A fully passed owner grabs 10 of one order, which gives Home exactly one current order
        // and so one page with its dots shown.
        String carId = readyOwner("13911110002", "沪A12345", "13911110003");
        String child = grab("SD202612150002", carId, "沪A12345", "10");
        HomeActivity home = home();
        ViewPager pager = home.findViewById(R.id.viePager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(pager.isShown());
        assertTrue(home.findViewById(R.id.indicator).isShown());
        View page = page(pager, 0);
        assertEquals("沪A12345", text(page, R.id.car_plate_no));
        assertTrue(text(page, R.id.tv_goods).startsWith("冰箱/"));
        // Tapping the page opens the order status, with the order passed as a Parcelable extra
        // whose child number must match the grab.
        tap(shown(page));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderStatusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(child, ((OrderDetail) next.getParcelableExtra("order_detail")).getOrderNumChild());

        // a driver's Home hides the pager when none of his orders is on the road
        server.goodsOwnerSets(child, "406");
        // Switches the token to the driver's account. The Home built next loads as the driver,
        // while the owner's Home from above stays alive for the last step.
        loginExisting("13911110003", "3");
        HomeActivity driverHome = home();
        ViewPager driverPager = driverHome.findViewById(R.id.viePager);
        waitFor(() -> driverPager.getAdapter() != null);
        assertTrue(driverPager.isShown());
        assertEquals("沪A12345", text(page(driverPager, 0), R.id.car_plate_no));
        // The driver's title uses its own string, which shows that Home took the driver's account
        // type.
        assertEquals(driverHome.getString(R.string.fentong_driver), text(driverHome, R.id.title_context));

        // the order done and deleted: with none left, neither the pager nor its dots show
        loginExisting("13911110002", "1");
        server.goodsOwnerSets(child, "100");
        call("/deleteOrderNumChild", "orderNumChild", child);
        // Refreshing the owner's earlier Home reloads its orders; with none left, the pager and
        // the indicator are hidden.
        tap(shown(home.findViewById(R.id.refresh_map)));
        waitFor(() -> !pager.isShown());
        assertFalse(home.findViewById(R.id.indicator).isShown());
    }

    @Test
    public void drawerAreasAreGatedByCertification() throws Exception {
        // An uncertified owner: the wallet is gated behind certification by a prompt whose confirm
        // opens certification, while settings open without any gate.
        login("13911110004", "1");
        HomeActivity home = home();
        waitFor(() -> home.findViewById(R.id.refresh_layout).getVisibility() == View.VISIBLE);
        openDrawer(home);
        tap(home.findViewById(R.id.slidingmenu_mywallet_rl));
        assertEquals("您需要实名认证后才可进行其他操作!", popupText(R.id.textview_content_one));
        clickPopup(R.id.button_confirm);
        assertEquals(AttestationActivity.class.getName(), started(home));
        tap(home.findViewById(R.id.slidingmenu_myset_rl));
        assertEquals(SetActivity.class.getName(), started(home));

        // Once certification passes but no car exists yet, the order area is gated behind a car
        // instead, and the prompt's confirm opens the car list.
        server.auditUser("13911110004", "2", null);
        tap(home.findViewById(R.id.refresh_map));
        waitFor(() -> text(home, R.id.certify_now).equals(home.getString(R.string.add_now)));
        tap(home.findViewById(R.id.slidingmenu_myorder_rl));
        assertEquals("您需要认证车辆后才可进行其他操作!", popupText(R.id.textview_content_one));
        clickPopup(R.id.button_confirm);
        assertEquals(MyCarActivity.class.getName(), started(home));

        // A driver account: its Home hides the wallet, oil card and certification entries, and the
        // wait on the wallet entry covers the user load. Its my-car entry opens the car list with
        // is_driver set.
        login("13911110023", "3");
        HomeActivity driver = home();
        waitFor(() -> driver.findViewById(R.id.slidingmenu_mywallet_rl).getVisibility() == View.GONE);
        assertEquals(View.GONE, driver.findViewById(R.id.slidingmenu_myOilcard_rl).getVisibility());
        assertEquals(View.GONE, driver.findViewById(R.id.slidingmenu_mycertification_rl).getVisibility());
        openDrawer(driver);
        tap(driver.findViewById(R.id.slidingmenu_mycar_rl));
        Intent cars = shadowOf(driver).getNextStartedActivity();
        assertEquals(MyCarActivity.class.getName(), cars.getComponent().getClassName());
        assertTrue(cars.getBooleanExtra("is_driver", false));
    }

    @Test
    public void unreadBadgeShowsWhileAMessageIsUnread() throws Exception {
        String phone = "13911110005";
        // No message exists at first, so the badge is hidden; the rejection audit followed by a
        // refresh is what makes it appear.
        login(phone, "1");
        HomeActivity home = home();
        waitFor(() -> home.findViewById(R.id.refresh_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.new_message).getVisibility());
        server.auditUser(phone, "3", "照片不清晰");
        tap(home.findViewById(R.id.refresh_map));
        waitFor(() -> home.findViewById(R.id.new_message).getVisibility() == View.VISIBLE);
    }

    @Test
    public void backTwiceQuicklyLeavesTheApp() {
        HomeActivity home = home();
        // The first back press only shows the toast. A second press right after finishes Home, and
        // no clock time is advanced between the two calls.
        home.onBackPressed();
        assertEquals(home.getString(R.string.click_again_logout), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /**
     * Opens the grab hall at fixed coordinates with the given address text, and the listed orders
     * follow the address. In this data an empty address lists four orders, while the two named
     * addresses list one and none.
     */
    private ImmediatelyRobOrderActivity hall(String address) {
        Intent intent = new Intent(app, ImmediatelyRobOrderActivity.class)
                .putExtra("latitude", 31.2033).putExtra("longitude", 121.5907).putExtra("address", address);
        return buildActivity(ImmediatelyRobOrderActivity.class, intent).setup().get();
    }

    @Test
    public void grabHallListsTheOpenOrdersNearTheMapCentre() throws Exception {
        login("13911110006", "1");
        ImmediatelyRobOrderActivity hall = hall("浦东新区");
        // The count line starts with the number of owners, so waiting on its prefix waits for the
        // first load to finish.
        waitFor(() -> text(hall, R.id.immediately_rob_order_shulaing).startsWith("1位"));
        assertEquals("1位货主在寻找车主", text(hall, R.id.immediately_rob_order_shulaing));
        shown(hall.findViewById(R.id.immediately_rob_order_shulaing));
        View row = row(list(hall, R.id.item_recycleview), 0);
        assertEquals("螺纹钢", text(row, R.id.tv_goods));
        assertEquals("30吨", text(row, R.id.tv_goodsCount));
        assertEquals("2026-12-18~2026-12-19", text(row, R.id.tv_time));

        // An address with no open orders hides the list and shows the empty panel, the view with
        // id mybankcard_rl.
        ImmediatelyRobOrderActivity nowhere = hall("拉萨");
        waitFor(() -> nowhere.findViewById(R.id.mybankcard_rl).isShown());
        assertEquals(View.GONE, nowhere.findViewById(R.id.item_recycleview).getVisibility());
    }

    @Test
    public void startAndDestinationArePickedThroughTheCityPicker() throws Exception {
        login("13911110007", "1");
        ImmediatelyRobOrderActivity hall = hall("");
        // An empty address lists every open order, four in this data.
        waitFor(() -> text(hall, R.id.immediately_rob_order_shulaing).startsWith("4位"));
        // The destination field starts the picker for a result, with TAG 1 in its intent.
        tap(hall.findViewById(R.id.immediately_rob_order_et_mudidi));
        Intent pick = shadowOf(hall).getNextStartedActivityForResult().intent;
        assertEquals(CityPickerActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("TAG", -1));

        // The picker is built from the recorded intent, just as the system would start it.
        CityPickerActivity picker = buildActivity(CityPickerActivity.class, pick).setup().get();
        AMapLocation failed = new AMapLocation("gps");
        // A non-zero error code makes row 0 offer a retry, and tapping that row switches it to the
        // locating state before any new fix arrives.
        failed.setErrorCode(12);
        LocationUtil.getInstance(app).onLocationChanged(failed);
        assertEquals("定位失败，点击重新定位", text(locateRow(picker), R.id.tv_located_city));
        tap(locateRow(picker).findViewById(R.id.tv_located_city));
        assertEquals("正在定位...", text(locateRow(picker), R.id.tv_located_city));
        AMapLocation fix = new AMapLocation("gps");
        // A fix that carries only city and district fills the city name without the final
        // character, so 无锡市 is shown as 无锡.
        fix.setCity("无锡市");
        fix.setDistrict("滨湖区");
        LocationUtil.getInstance(app).onLocationChanged(fix);
        assertEquals("无锡", text(picker, R.id.tv_city_name));
        assertTrue(shown(picker.findViewById(R.id.et_search)).hasFocus());
        // The city header opens a search in which pinyin spelling matches cities; clicking the
        // first result selects that city.
        tap(picker.findViewById(R.id.ll_city));
        shown((EditText) picker.findViewById(R.id.et_search_city)).setText("suzhou");
        ListView found = picker.findViewById(R.id.listview_search_result);
        assertEquals("苏州", ((City) found.getAdapter().getItem(0)).getName());
        found.performItemClick(shownRow(found, 0), 0, 0);
        assertEquals("苏州", text(picker, R.id.tv_city_name));
        shown(picker.findViewById(R.id.et_search));
        // Place tips and geocoding are AMap's servers: not reachable here, so the picker's answer is played below.
        tap(picker.findViewById(R.id.iv_search_clear));
        assertTrue(picker.isFinishing());

        // The answer carries address, area code and coordinates as strings and is delivered with
        // result code 302. The hall then narrows to one order and shows the destination's clear
        // icon, which empties the field.
        Intent answer = new Intent().putExtra("address", "苏州市工业园区").putExtra("adcode", "320505")
                .putExtra("lat", "31.3165").putExtra("lng", "120.7158");
        shadowOf(hall).receiveResult(pick, 302, answer);
        waitFor(() -> text(hall, R.id.immediately_rob_order_shulaing).startsWith("1位"));
        assertEquals(View.VISIBLE, hall.findViewById(R.id.img_mudi).getVisibility());
        tap(hall.findViewById(R.id.img_mudi));
        assertEquals("", text(hall, R.id.immediately_rob_order_et_mudidi));
    }

    @Test
    public void grabListSortsByPriceAndFiltersByDates() throws Exception {
        login("13911110008", "1");
        ImmediatelyRobOrderActivity hall = hall("");
        waitFor(() -> text(hall, R.id.immediately_rob_order_shulaing).startsWith("4位"));
        // The filter row opens the panel; choosing high-to-low closes it, relabels the field and
        // reloads the list. In this data the first two rows are then 螺纹钢 and 袋装水泥.
        tap(shown(hall.findViewById(R.id.immediately_rob_order_rl)));
        tap(shown(hall.findViewById(R.id.high_to_low)));
        assertFalse(hall.findViewById(R.id.filter_layout).isShown());
        assertEquals(hall.getString(R.string.high_to_low), text(shown(hall.findViewById(R.id.et_d)), R.id.et_d));
        RecyclerView rows = list(hall, R.id.item_recycleview);
        waitFor(() -> list(hall, R.id.item_recycleview).getAdapter().getItemCount() == 4);
        assertEquals("螺纹钢", text(row(rows, 0), R.id.tv_goods));
        assertEquals("袋装水泥", text(row(rows, 1), R.id.tv_goods));

        tap(shown(hall.findViewById(R.id.immediately_rob_order_rl)));
        // Back with the panel open closes only the panel, not the hall.
        hall.onBackPressed();
        assertFalse(hall.findViewById(R.id.filter_layout).isShown());
        assertFalse(hall.isFinishing());
        tap(shown(hall.findViewById(R.id.immediately_rob_order_rl)));
        tap(shown(hall.findViewById(R.id.choose_time)));
        // The start date and the end date are picked in turn. The month argument is zero-based, so
        // 11 appears as 12 in the field's text.
        pickDate(2026, 11, 17);
        pickDate(2026, 11, 17);
        assertEquals("2026-12-17~2026-12-17", text(hall, R.id.et_d));
        // Picking that single day leaves one order, the fridge one.
        waitFor(() -> list(hall, R.id.item_recycleview).getAdapter().getItemCount() == 1);
        assertEquals("冰箱", text(row(list(hall, R.id.item_recycleview), 0), R.id.tv_goods));
    }

    private static void pickDate(int year, int month, int day) {
        // Works on the latest dialog Robolectric recorded, which is the date dialog the previous
        // click opened; its confirm button is found by its label.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View panel = dialog.findViewById(android.R.id.content);
        DatePicker picker = findDatePicker(panel);
        picker.updateDate(year, month, day);
        shown(viewWithText(panel, "确定")).performClick();
    }

    private static DatePicker findDatePicker(View root) {
        // Depth-first search for the first DatePicker under root, or null if there is none.
        if (root instanceof DatePicker) return (DatePicker) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                DatePicker p = findDatePicker(((ViewGroup) root).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    @Test
    public void grabbingAnOrderWithoutBondEndsOnTheSuccessPage() throws Exception {
        readyOwner("13911110009", "沪B12345", "13911110010");
        // Stock is read before the grab and parsed into a BigDecimal, so the later subtraction is
        // exact.
        BigDecimal stock = new BigDecimal(server.findOrder("SD202612150002").stock);
        ImmediatelyRobOrderActivity all = hall("");
        waitFor(() -> text(all, R.id.immediately_rob_order_shulaing).startsWith("4位"));
        // the fridge order (立方, no bond): its row's "join" button
        RecyclerView rows = list(all, R.id.item_recycleview);
        // The row order is not fixed here, so the fridge row is found by its goods name. If it is
        // absent, fridge stays -1 and row fails.
        int fridge = -1;
        for (int i = 0; i < 4; i++) if ("冰箱".equals(text(row(rows, i), R.id.tv_goods))) fridge = i;
        tap(row(rows, fridge).findViewById(R.id.bt_joinorder));
        Intent detail = shadowOf(all).getNextStartedActivity();
        assertEquals(ConfirGetOrderActivity.class.getName(), detail.getComponent().getClassName());

        ConfirGetOrderActivity confirm = buildActivity(ConfirGetOrderActivity.class, detail).setup().get();
        // margin_price showing 无 is the no-bond case, so confirming leads straight to success
        // without the bond page.
        waitFor(() -> "无".equals(text(confirm, R.id.margin_price)));
        tap(confirm.findViewById(R.id.joinandroborder_determine_tv));
        // Confirming opens the car choice popup, and its first row must be this owner's car.
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        ListView cars = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.selectcarpopupwindow_listview);
        View carRow = shownRow(cars, 0);
        assertEquals("沪B12345", text(carRow, R.id.item_choosebankcardpop_type_tv));
        tap(carRow.findViewById(R.id.item_choosebankcardpop_type_tv));
        // Choosing the car opens the load dialog. Confirming it empty gives the wrong-number
        // toast; after 10 is entered, the grab goes through.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof InputLoadDialog);
        Dialog load = ShadowDialog.getLatestDialog();
        tap(load.findViewById(R.id.button_confirm));
        assertEquals(confirm.getString(R.string.please_enter_right_number), toastText());
        shown((EditText) load.findViewById(R.id.et_weight)).setText("10");
        tap(load.findViewById(R.id.button_confirm));
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(GetOrderSucessActivity.class.getName(), next.getComponent().getClassName());
        // is_bond is read with a default of true, so a missing extra would fail this check as
        // well.
        assertFalse(next.getBooleanExtra("is_bond", true));
        // Entering 10 takes exactly 10 from the order's stock, so a stock of 100 would end at 90.
        assertEquals(stock.subtract(BigDecimal.TEN), new BigDecimal(server.findOrder("SD202612150002").stock));
    }

    @Test
    public void bondIsPaidFromTheBalanceAfterThePayPassword() throws Exception {
        String phone = "13911110011";
        String carId = readyOwner(phone, "沪C12345", "13911110012");
        // 500 is topped up before the grab so the balance can cover the 200.00 bond.
        topUp(phone, "500");
        String child = grab("SD202612150001", carId, "沪C12345", "10");
        SPUtils.put(app, "attestation_type", "1"); // a personal owner, as Home saved it
        Intent intent = new Intent(app, CautionMoneyActivity.class).putExtra("bond_money", "200.00").putExtra("order_child_no", child);
        CautionMoneyActivity pay = buildActivity(CautionMoneyActivity.class, intent).setup().get();
        // Next without a chosen pay type only gives the choose-type toast.
        tap(pay.findViewById(R.id.tv_next));
        assertEquals(pay.getString(R.string.please_choose_pay_type), toastText());

        // The prepay id from before the WeChat choice; a new id proves that a WeChat payment was
        // requested for the bond. Nothing is frozen because the paid notice is never played.
        String topUpPayment = server.lastPrepayId(phone);
        tap(pay.findViewById(R.id.rl_weixin));
        tap(pay.findViewById(R.id.tv_next));
        waitFor(() -> !topUpPayment.equals(server.lastPrepayId(phone)));
        assertEquals("0.00", server.findUser(phone).freezingBalance);

        // Balance payment asks for the pay password in a popup. Wrong digits give the error toast,
        // and the next tap shows the popup again.
        tap(pay.findViewById(R.id.rl_yue));
        tap(pay.findViewById(R.id.tv_next));
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        EditText password = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.paypop_password_et);
        shown(password).setText("654321");
        waitFor(() -> pay.getString(R.string.pay_pwd_error).equals(toastText()));

        tap(pay.findViewById(R.id.tv_next));
        waitFor(() -> shadowOf(app).getLatestPopupWindow().isShowing());
        // The right password pays from the balance: 500 minus the 200.00 bond leaves 300.00, with
        // 200.00 frozen.
        shown((EditText) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.paypop_password_et)).setText("123456");
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(GetOrderSucessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_bond", false));
        assertEquals("300.00", server.findUser(phone).balance);
        assertEquals("200.00", server.findUser(phone).freezingBalance);
    }

    @Test
    public void grabSuccessShowsTheBondAndLeadsToMyOrdersOrHome() {
        // Built straight from extras, with no server involved. With a bond, the layout shows the
        // amount and next opens the order list; without one, the layout hides and back returns to
        // Home.
        Intent intent = new Intent(app, GetOrderSucessActivity.class).putExtra("is_bond", true).putExtra("bond_money", "200.00");
        GetOrderSucessActivity done = buildActivity(GetOrderSucessActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, done.findViewById(R.id.bond_layout).getVisibility());
        assertTrue(text(done, R.id.bond_money).startsWith("200"));
        tap(done.findViewById(R.id.tv_next));
        assertEquals(MyOrderManagerActivity.class.getName(), started(done));

        GetOrderSucessActivity again = buildActivity(GetOrderSucessActivity.class,
                new Intent(app, GetOrderSucessActivity.class).putExtra("is_bond", false)).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.bond_layout).getVisibility());
        tap(again.findViewById(R.id.title_back));
        assertEquals(HomeActivity.class.getName(), started(again));
    }

    // ---------------------------------------------------------------- messages

    @Test
    public void messageCentreShowsUnreadCategoriesAndOpensThem() throws Exception {
        String phone = "13911110013";
        login(phone, "1");
        // The rejection audit is made before Home is built, giving the unread message that shows
        // the badge.
        server.auditUser(phone, "3", "照片不清晰");
        HomeActivity home = home();
        waitFor(() -> home.findViewById(R.id.new_message).getVisibility() == View.VISIBLE);
        // Logged in, the same top-right icon that prompts a guest to log in opens the message
        // centre.
        tap(home.findViewById(R.id.title_right_iv));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());

        // The controller is kept so the centre can be paused and destroyed later in the test.
        ActivityController<MessageActivity> centre = buildActivity(MessageActivity.class, open).setup();
        MessageActivity screen = centre.get();
        // Only the system category has unread items, so the wallet dot stays hidden while the
        // system dot and its time are filled.
        waitFor(() -> screen.findViewById(R.id.system_msg_point).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.wallet_msg_point).getVisibility());
        assertFalse(text(screen, R.id.system_msg_time).isEmpty());
        tap(screen.findViewById(R.id.rl_system_msg));
        Intent systemList = shadowOf(screen).getNextStartedActivity();
        assertEquals(SystermMessageActivity.class.getName(), systemList.getComponent().getClassName());
        SystermMessageActivity read = buildActivity(SystermMessageActivity.class, systemList).setup().get();
        waitFor(() -> read.findViewById(R.id.recyclerView).getVisibility() == View.VISIBLE);

        // After the system list has loaded and the centre is paused and destroyed, Home's badge is
        // expected to clear.
        centre.pause().destroy();
        waitFor(() -> home.findViewById(R.id.new_message).getVisibility() == View.GONE);
    }

    @Test
    public void systemMessagesTellCertificationResultsAndLinkToDetails() throws Exception {
        String phone = "13911110014";
        // readyOwner passes both a personal audit and a car audit, so the system list holds two
        // messages, with the car one first.
        readyOwner(phone, "沪D12345", "13911110015");
        SystermMessageActivity screen = buildActivity(SystermMessageActivity.class).setup().get();
        waitFor(() -> list(screen, R.id.recyclerView).getAdapter().getItemCount() == 2);
        RecyclerView rows = list(screen, R.id.recyclerView);
        View car = row(rows, 0);
        assertEquals("车辆认证已通过", text(car, R.id.item_activitymessagee_type));
        assertEquals("沪D12345", text(car, R.id.certify_type));
        // The car row's link carries the car id; the personal row's link opens the personal
        // details screen.
        tap(car.findViewById(R.id.look_detail));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CarDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getStringExtra("car_id"));
        View person = row(rows, 1);
        assertEquals(screen.getString(R.string.certify_person), text(person, R.id.certify_type));
        tap(person.findViewById(R.id.look_detail));
        assertEquals(PersonalAttestationDetailsActivity.class.getName(), started(screen));
    }

    @Test
    public void walletMessagesListTopUpsAndBondFreezes() throws Exception {
        String phone = "13911110016";
        String carId = readyOwner(phone, "沪E12345", "13911110017");
        topUp(phone, "500");
        // After a 500 top-up and a grab of 5, the bond is frozen through the endpoint directly.
        // The freeze row comes first and is still unread, and the top-up row after it shows WeChat
        // pay and the phone.
        String child = grab("SD202612150004", carId, "沪E12345", "5");
        call("/pay/bondbalance", "orderNumChild", child);
        WalletMessageActivity screen = buildActivity(WalletMessageActivity.class).setup().get();
        waitFor(() -> list(screen, R.id.recyclerView).getAdapter().getItemCount() == 2);
        RecyclerView rows = list(screen, R.id.recyclerView);
        View bond = row(rows, 0);
        assertEquals(screen.getString(R.string.order_bond_freeze), text(bond, R.id.item_wallemessage_type));
        assertTrue(text(bond, R.id.item_money).startsWith("300"));
        assertEquals(View.VISIBLE, bond.findViewById(R.id.redpoint).getVisibility());
        View topUp = row(rows, 1);
        assertEquals(screen.getString(R.string.account_recharge), text(topUp, R.id.item_wallemessage_type));
        assertEquals("微信支付", text(topUp, R.id.tv_trading_no));
        assertEquals(phone, text(topUp, R.id.tv_trading_type));
    }

    @Test
    public void cashOutApplicationListsItsOrders() throws Exception {
        String phone = "13911110018";
        String carId = readyOwner(phone, "沪F12345", "13911110019");
        // 1000 is grabbed and the order is set to "100"; the cash-out request then takes the
        // order's server id and returns the application id that the list screen opens.
        String child = grab("SD202612150003", carId, "沪F12345", "1000");
        server.goodsOwnerSets(child, "100");
        String orderId = server.findOrder(child).id;
        String application = call("/cashout/cashByOrder", "ids", orderId).getAsString();
        Intent intent = new Intent(app, CashoutOrderListActivity.class).putExtra("cashout_by_order_id", application);
        CashoutOrderListActivity screen = buildActivity(CashoutOrderListActivity.class, intent).setup().get();
        // The adapter stays null until the list loads, so it is checked before its count.
        waitFor(() -> list(screen, R.id.recycle).getAdapter() != null
                && list(screen, R.id.recycle).getAdapter().getItemCount() == 1);
        View row = row(list(screen, R.id.recycle), 0);
        assertEquals("沪F12345", text(row, R.id.car_no));
        assertTrue(text(row, R.id.money).startsWith("350"));
    }

    // ---------------------------------------------------------------- background

    @Test
    public void driverHomeReportsTheDriversPositionForItsOrders() throws Exception {
        String carId = readyOwner("13911110020", "沪G12345", "13911110021");
        String child = grab("SD202612150002", carId, "沪G12345", "5");
        // The owner grabs and moves the order through "402" and "406"; Home built for the driver
        // then starts UploadLocationService.
        server.goodsOwnerSets(child, "402");
        server.goodsOwnerSets(child, "406");
        loginExisting("13911110021", "3");
        HomeActivity home = home();
        // peek leaves the intent in place, so getNextStartedService can take it on the next line.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(UploadLocationService.class.getName(), start.getComponent().getClassName());

        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setLatitude(31.25);
        fix.setLongitude(121.45);
        // The fix is set before the service runs, so there is a position for it to report.
        LocationUtil.getInstance(home).onLocationChanged(fix);
        // Robolectric does not run a started service by itself, so the recorded intent is run here
        // through create and startCommand.
        Robolectric.buildService(UploadLocationService.class, start).create().startCommand(0, 1);
        // Polls the order until its current latitude reads 31.25. An AssertionError from call is
        // treated as not yet and the poll retries.
        waitFor(() -> {
            try {
                return call("/findOne", "orderNum", child).getAsJsonObject().get("currentLatitude").getAsString().equals("31.25");
            } catch (AssertionError e) {
                return false;
            }
        });
    }

    @Test
    public void homeRegistersThePushAliasAsTheUserId() throws Exception {
        // login returns the id it saved as user_id, and that id is what Home is expected to set as
        // the alias.
        String id = login("13911110022", "1");
        home();
        waitFor(() -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPushInterface")) {
                // The trailing space stops a longer id that shares this prefix from matching.
                if (item.msg.startsWith("setAliasAndTags alias=" + id + " ")) return true;
            }
            return false;
        });
    }
}
