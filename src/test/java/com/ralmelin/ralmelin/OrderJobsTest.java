/*
 * Runs the order-management screens end to end against the server object inherited from AppTest.
 * Each test seeds users, a passed car, grabbed orders and status changes, partly through HTTP
 * calls and partly through direct server calls such as goodsOwnerSets. It then builds each
 * activity from the intent the previous screen started, and checks both what the screen shows and
 * what the server stored. ownerWithCar sets the shared fields owner, driver, carId and plate, so
 * it must run before grab, the screens or the login switches. Clicks go through tap, which first
 * re-enables ButterKnife's debounce flag so that consecutive taps are not dropped.
 */
package com.ralmelin.ralmelin;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.ralmelin.ralmelin.https.api.ApiService3;
import com.ralmelin.ralmelin.https.api.LoginApi;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.GetCurrentOrderListParams;
import com.ralmelin.ralmelin.https.model.request.LoginParams;
import com.ralmelin.ralmelin.https.model.response.OrderDetail;
import com.ralmelin.ralmelin.model.ordermanager.activity.AppealActivity;
import com.ralmelin.ralmelin.model.ordermanager.activity.AppealDetailActivity;
import com.ralmelin.ralmelin.model.ordermanager.activity.AppealSucessActivity;
import com.ralmelin.ralmelin.model.ordermanager.activity.ArriveGoodsActivity;
import com.ralmelin.ralmelin.model.ordermanager.activity.CancelOrderReasonActivity;
import com.ralmelin.ralmelin.model.ordermanager.activity.GoodsOwnerCancelActivity;
import com.ralmelin.ralmelin.model.ordermanager.activity.MyOrderManagerActivity;
import com.ralmelin.ralmelin.model.ordermanager.activity.OrderDetailActivity;
import com.ralmelin.ralmelin.model.ordermanager.activity.OrderStatusActivity;
import com.ralmelin.ralmelin.model.ordermanager.activity.PickUpGoodsActivity;
import com.ralmelin.ralmelin.model.ordermanager.activity.TrackActivity;
import com.ralmelin.ralmelin.model.ordermanager.fragment.FinishOrderFragment;
import com.ralmelin.ralmelin.model.ordermanager.fragment.TransportingFragment;
import com.ralmelin.ralmelin.model.ordermanager.fragment.WaitingStartFragment;
import com.ralmelin.ralmelin.service.UploadLocationService;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.LocationUtil;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.stub.server.State;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;


import static com.ralmelin.ralmelin.AccountTest.md5;
import static com.ralmelin.ralmelin.AccountTest.popupText;
import static com.ralmelin.ralmelin.AccountTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders: the lists, one order's screen and everything done to an order after it was grabbed. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends AppTest {
    /**
     * Static so that it keeps counting across the fresh instance JUnit creates for each test.
     * Every ownerWithCar call therefore gets phone numbers and a plate that no earlier test in the
     * run used.
     */
    private static int people;

    private final Application app = RuntimeEnvironment.getApplication();
    /** The owner and the driver of the order the test seeded. */
    private String owner, driver, carId, plate;

    // ---------------------------------------------------------------- helpers

    /** Logs in as the password screen does: the token header and the saved keys. */
    private void login(String phone, String type) throws Exception {
        // The password is the md5 of the same fixed text ownerWithCar registers both users with;
        // the token comes from the real login API's response.
        String token = RxService.createApi(LoginApi.class)
                .login(new LoginParams(phone, type, md5("abc123"))).blockingFirst().data.getToken();
        // The header makes every later RxService API call act as this user. The preference keys
        // below are the ones the screens read to decide who is logged in and whether the user is a
        // driver.
        RxService.addHeader("token", token);
        SPUtils.put(app, "key_phone", phone);
        SPUtils.put(app, "token", token);
        SPUtils.put(app, "is_login", true);
        SPUtils.put(app, "is_driver", type);
        // Stored as carownerId from the server's user record for drivers as well as owners.
        SPUtils.put(app, "user_id", server.findUser(phone).carownerId);
    }

    /** A passed car of the logged-in owner; returns its id. */
    private static String passedCar(String plate) throws Exception {
        // addCar returns the new car's id as a JSON string. The image info and the audit must
        // follow it, because they address the car by that id and plate.
        String id = call("/car/addCar", "licensePlate", plate, "transportationLicense", "310000123456",
                "vehicleTypeId", "1", "vehicleTypeName", "平板车", "carLength", "13", "carWidth", "2.5",
                "carHeight", "2", "loadWeight", "30000", "cargoSpace", "60").getAsString();
        call("/car/addCarImgInfo", "id", id, "drivingLicense", "c.jpg", "vehiclePhoto", "d.jpg", "transportCertificate", "e.jpg");
        // The audit with status "2" is the step this helper relies on to make the added car count
        // as passed.
        server.auditCar(plate, "2", null);
        return id;
    }

    /** A new owner with a passed car and its driver, logged in as the owner. */
    private void ownerWithCar() throws Exception {
        // Pre-increment, so the first call uses 1. For example, n = 3 gives owner 13700000003,
        // driver 13600000003 and plate 沪A00003; beyond 9999 the padded parts simply grow longer.
        int n = ++people;
        owner = "1370000" + String.format("%04d", n);
        driver = "1360000" + String.format("%04d", n);
        plate = "沪A" + String.format("%05d", n);
        // Type "1" is the owner and "3" the driver, matching the type each user later logs in
        // with.
        server.registerUser(owner, md5("abc123"), "1");
        server.registerUser(driver, md5("abc123"), "3");
        login(owner, "1");
        carId = passedCar(plate);
        // The SMS code is sent and then verified with the code the server recorded, before the
        // driver is bound to the car by its id.
        call("/sMSInterface", "phone", driver, "type", "5");
        call("/verificationVerificationCode", "phone", driver, "code", server.lastSmsCode(driver));
        call("/driver/addDriver", "id", carId, "driversMobileNumber", driver, "driverName", "李师傅", "driversLicense", "110101199003071234");
    }

    /** Grabs a hall order (seed numbers 1-4) with the owner's car; returns the child order number. */
    private String grab(int seed, String amount) throws Exception {
        // The seed becomes the last digit of the hall order number: seed 2 gives the number ending
        // in 0002. Seeds 1 and 4 are used below for orders that need no bill and orders that do.
        String orderNum = "SD20261215000" + seed;
        // The order is locked first and then grabbed with the owner's car. The returned child
        // number is the key every later call and assertion uses.
        call("/lockOrder", "orderNum", orderNum);
        return call("/saveRobOrder", "orderNum", orderNum, "carId", carId, "carNo", plate, "robOrderNumber", amount)
                .getAsJsonObject().get("orderNumChild").getAsString();
    }

    /** The order as the logged-in user's order list hands it to the order screen. */
    private static OrderDetail listed(String orderNumChild) {
        // Fetches only the first page the list API returns and scans it for the child number. An
        // order beyond that page fails with the AssertionError below, even if it exists.
        for (OrderDetail o : RxService.createApi(ApiService3.class)
                .getCurrentOrderList(new GetCurrentOrderListParams(null, null, "7", null, null, null)).blockingFirst().data.getSudiOrder()) {
            if (orderNumChild.equals(o.getOrderNumChild())) {
                return o;
            }
        }
        throw new AssertionError(orderNumChild + " not listed");
    }

    /** The order screen opened from a list row, as the user who is logged in. */
    private OrderStatusActivity orderScreen(String orderNumChild) throws Exception {
        // Granted before the screen is built, so its calling and camera features are available
        // when it sets up.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
        Intent intent = new Intent(app, OrderStatusActivity.class).putExtra("order_detail", listed(orderNumChild));
        final OrderStatusActivity screen = buildActivity(OrderStatusActivity.class, intent).setup().get();
        // the title the layout brings is replaced once the order's state has come from the server
        final String before = text(android.view.LayoutInflater.from(screen).inflate(R.layout.activity_order_status, null), R.id.title_context);
        waitFor(() -> !text(screen, R.id.title_context).equals(before));
        return screen;
    }

    /** A location fix as AMap would deliver it. */
    private static void fix(double lat, double lng) {
        // A location from the "gps" provider with only latitude and longitude set.
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Handed directly to the LocationUtil singleton's listener. Tests call this before actions
        // that send a position, such as cancelling, confirming pick-up or confirming arrival.
        LocationUtil.getInstance(RuntimeEnvironment.getApplication()).onLocationChanged(location);
    }

    /** The user slides the bar all the way and lets go. */
    private static void slide(Activity screen) {
        SeekBar bar = screen.findViewById(R.id.seekBar);
        // setProgress only triggers the progress callback. The screen acts when the user lets go,
        // so onStopTrackingTouch is invoked by hand with the bar at its maximum.
        bar.setProgress(bar.getMax());
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private static PopupWindow popup() {
        // The latest popup window shown anywhere in the application, which is where the
        // confirmation dialogs and the phone popups appear.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void popupButton(int id) {
        shown(popup().getContentView().findViewById(id)).performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    private static String nextName(Activity from) {
        Intent next = next(from);
        // Returns null when nothing was started. The shadow hands out each started intent once, so
        // a second call returns the next intent or null.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static android.support.v4.app.Fragment fragmentOf(MyOrderManagerActivity screen, Class<?> type) {
        // Returns the first fragment of the requested type among those the fragment manager holds
        // now. A tab the pager has not yet created makes this throw.
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** A small JPEG the camera or gallery would hand back. */
    private static File photo(String name) throws Exception {
        // Writes a 40 by 30 bitmap as a JPEG at quality 90 into the cache directory, replacing any
        // earlier file with the same name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The gallery's answer to the screen's pick request. */
    private static void galleryReturns(Activity screen, File file) {
        // The pick request must be an ACTION_PICK started for a result.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Robolectric records a request started for a result among the plain started intents as
        // well. Discarding that copy here keeps the next call to next() from returning the pick
        // intent instead of what the screen starts afterwards.
        shadowOf(screen).getNextStartedActivity();
        // Delivers RESULT_OK with the file's URI as the data, which reaches the screen's
        // onActivityResult as a gallery choice.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * A user's tap. ButterKnife drops a click that follows another before the main looper has run
     * its re-enable; between a user's taps it always has, so that is done here.
     */
    private static void tap(View view) {
        lastTapIsOver();
        shown(view).performClick();
    }

    @Before
    public void resetTaps() {
        // The flag is static, so a test that ended right after a click could otherwise leave it
        // disabled for the next test's first tap.
        lastTapIsOver();
    }

    private static void lastTapIsOver() {
        try {
            // Sets the static "enabled" field directly through reflection. If the class or field
            // cannot be found, the IllegalStateException below fails the test.
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- jobs

    /** The four tabs list the owner's orders by status, ten a page; a row opens the order. */
    @Test
    public void ordersAreListedByStatusTabsAndARowOpensTheOrder() throws Exception {
        // Seeds thirteen orders: eleven left as grabbed, one set to "406" and one set to "100".
        // The first tab shows all thirteen in its count but only the first page of ten rows.
        ownerWithCar();
        for (int i = 0; i < 11; i++) {
            grab(2, "1");
        }
        server.goodsOwnerSets(grab(2, "1"), "406");
        String done = grab(2, "1");
        server.goodsOwnerSets(done, "100");

        ActivityController<MyOrderManagerActivity> shown = buildActivity(MyOrderManagerActivity.class).setup();
        MyOrderManagerActivity screen = shown.get();
        final RecyclerView all = screen.findViewById(R.id.recycle);
        waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 10);
        assertEquals("13", text(screen, R.id.tv_count));
        // A RecyclerView under Robolectric creates no child views until it is measured and laid
        // out. The 2000-pixel height leaves room for the rows that are read.
        all.measure(0, 0);
        all.layout(0, 0, 480, 2000);
        View row = all.getChildAt(0);
        // Row 0 is the last order grabbed, done, showing the finished status, so the list puts the
        // newest grab on top.
        assertEquals(app.getString(R.string.have_finish), text(row, R.id.tv_status));
        assertEquals(plate, text(row, R.id.car_plate_no));

        ViewPager pager = screen.findViewById(R.id.mainPager);
        // The waiting tab lists the eleven untouched grabs: ten on the first page, and the
        // eleventh after one load-more.
        pager.setCurrentItem(1);
        android.support.v4.app.Fragment waiting = fragmentOf(screen, WaitingStartFragment.class);
        final RecyclerView waitingList = waiting.getView().findViewById(R.id.recycle);
        waitFor(() -> waitingList.getAdapter().getItemCount() == 10);
        waitingList.measure(0, 0);
        waitingList.layout(0, 0, 480, 2000);
        assertEquals(app.getString(R.string.waiting_start), text(waitingList.getChildAt(0), R.id.tv_status));
        ((SmartRefreshLayout) waiting.getView().findViewById(R.id.refresh_layout)).autoLoadMore();
        waitFor(() -> waitingList.getAdapter().getItemCount() >= 11);
        // Running the main looper settles any pending update, so that the count of exactly 11 is
        // checked after everything has arrived.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(11, waitingList.getAdapter().getItemCount());
        ((SmartRefreshLayout) waiting.getView().findViewById(R.id.refresh_layout)).autoLoadMore();
        // A second load-more past the last row shows the no_more_data toast instead of adding
        // rows.
        assertEquals(app.getString(R.string.no_more_data), toastText());

        // The row taken from the first tab is still attached, so tapping it opens the order screen
        // with done as its parcelable order_detail.
        tap(row.findViewById(R.id.order_layout));
        Intent open = next(screen);
        assertEquals(OrderStatusActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(done, ((OrderDetail) open.getParcelableExtra("order_detail")).getOrderNumChild());

        // The transporting tab holds only the order set to "406".
        pager.setCurrentItem(2);
        final RecyclerView moving = fragmentOf(screen, TransportingFragment.class).getView().findViewById(R.id.recycle);
        waitFor(() -> moving.getAdapter() != null && moving.getAdapter().getItemCount() == 1);
        moving.measure(0, 0);
        moving.layout(0, 0, 480, 2000);
        assertEquals(app.getString(R.string.transporting), text(moving.getChildAt(0), R.id.tv_status));

        // Turning the phone rebuilds the screen with the tabs that the system kept.
        MyOrderManagerActivity turned = shown.recreate().get();
        ((ViewPager) turned.findViewById(R.id.mainPager)).setCurrentItem(3);
        // After recreation, the finished tab holds only the order set to "100".
        final RecyclerView finished = fragmentOf(turned, FinishOrderFragment.class).getView().findViewById(R.id.recycle);
        waitFor(() -> finished.getAdapter().getItemCount() == 1);
    }

    /** An owner picks which car's orders to see; a driver sees his car's plate. */
    @Test
    public void ownerPicksTheCarWhoseOrdersAreListed() throws Exception {
        ownerWithCar();
        grab(1, "1");
        // The second car reuses the current counter, so its plate differs from the first car's
        // only in the letter after the first character.
        String second = "沪B" + String.format("%05d", people);
        passedCar(second);

        MyOrderManagerActivity screen = buildActivity(MyOrderManagerActivity.class).setup().get();
        final Spinner spinner = screen.findViewById(R.id.sipnner);
        // The spinner holds one entry for each of the owner's passed cars, so two entries means
        // the second car has arrived.
        waitFor(() -> spinner.getAdapter().getCount() == 2);
        spinner.setSelection(1);
        // Idling the main looper lets the selection callback run before the title is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(second, text(screen, R.id.title_context));
        // the lists read the picked car when a tab is shown: the new car has no orders yet
        ((ViewPager) screen.findViewById(R.id.mainPager)).setCurrentItem(1);
        final View waiting = fragmentOf(screen, WaitingStartFragment.class).getView();
        waitFor(() -> waiting.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);

        // As the driver, the title shows the plate of the car he was bound to, and the car chooser
        // is hidden.
        login(driver, "3");
        final MyOrderManagerActivity mine = buildActivity(MyOrderManagerActivity.class).setup().get();
        waitFor(() -> plate.equals(text(mine, R.id.title_context)));
        assertEquals(View.GONE, mine.findViewById(R.id.choose_car).getVisibility());
    }

    /** The order screen shows the order and its state; the call icon dials the driver. */
    @Test
    public void oneOrderIsFollowedOnItsScreen() throws Exception {
        ownerWithCar();
        String child = grab(1, "2");
        OrderStatusActivity screen = orderScreen(child);
        // Straight after the grab, the title is the one for waiting on the goods owner's
        // confirmation. The goods line joins the goods name, the grabbed amount as n_t and the
        // transport mode with slashes.
        assertEquals(app.getString(R.string.wait_goods_owner_confim_get_order), text(screen, R.id.title_context));
        assertEquals("螺纹钢/" + app.getString(R.string.n_t, "2") + "/门到门", text(screen, R.id.goods_name));
        assertEquals(plate, text(screen, R.id.user_name));
        tap(screen.findViewById(R.id.call));
        // The call icon opens the dialer with the driver's number rather than calling directly.
        Intent dial = next(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + driver, dial.getDataString());

        server.goodsOwnerSets(child, "402");
        // A fresh screen is built because the order's state is read when the screen opens. After
        // "402" the title becomes wait_pickup_goods.
        OrderStatusActivity confirmed = orderScreen(child);
        assertEquals(app.getString(R.string.wait_pickup_goods), text(confirmed, R.id.title_context));
        tap(confirmed.findViewById(R.id.pickup_goods));
        // For the owner, the pick-up button shows a popup with the driver's phone number instead
        // of starting a pick-up.
        assertEquals(driver, ((TextView) popup().getContentView().findViewById(R.id.phone_no)).getText().toString());
    }

    /** Before the goods owner confirms, the owner slides to cancel the grab. */
    @Test
    public void ownerCancelsAGrabBeforeTheGoodsOwnerConfirms() throws Exception {
        ownerWithCar();
        String child = grab(1, "2");
        OrderStatusActivity screen = orderScreen(child);
        slide(screen);
        // The confirmation names the car's plate.
        assertEquals(app.getString(R.string.confirm_cancel_get_order, plate), popupText(R.id.textview_content_one));
        // A position is supplied before confirming, since the cancel is sent along with a
        // location.
        fix(31.2, 121.5);
        popupButton(R.id.button_confirm);
        waitFor(screen::isFinishing);
        // Confirming finishes the screen, and the server records the order's status as "203".
        assertEquals("203", server.findOrder(child).orderStatus);

        String other = grab(1, "2");
        login(driver, "3");
        slide(orderScreen(other));
        // The driver's slide on another grabbed order only shows the message that the car owner
        // can cancel a grab.
        assertEquals(app.getString(R.string.carowner_can_cancel_get_order), popupText(R.id.textview_content_one));
    }

    /** After the goods owner confirmed, the owner cancels with a reason and a photo. */
    @Test
    public void ownerCancelsWithAReasonAndAPhoto() throws Exception {
        ownerWithCar();
        String child = grab(2, "2");
        server.goodsOwnerSets(child, "402");
        OrderStatusActivity from = orderScreen(child);
        // After "402", the cancel button leads to the reason screen instead of a
        // slide-and-confirm.
        tap(from.findViewById(R.id.cancel));
        Intent intent = next(from);
        assertEquals(CancelOrderReasonActivity.class.getName(), intent.getComponent().getClassName());

        CancelOrderReasonActivity screen = buildActivity(CancelOrderReasonActivity.class, intent).setup().get();
        TextView submit = screen.findViewById(R.id.tv_next);
        // Submit stays disabled until a reason is typed.
        assertFalse(submit.isEnabled());
        shown((EditText) screen.findViewById(R.id.cancel_reason)).setText("车辆故障");
        assertTrue(submit.isEnabled());

        tap(screen.findViewById(R.id.cancel_img));
        popupButton(R.id.textview_photo_album);
        galleryReturns(screen, photo("cancel.jpg"));
        // The label under the picture changes to this text once the picked photo has been
        // uploaded.
        waitFor(() -> "上传成功,再次点击可更改".equals(text(screen, R.id.tv_poundsheet)));

        tap(submit);
        assertEquals(app.getString(R.string.confirm_cancel_order, plate), popupText(R.id.textview_content_one));
        popupButton(R.id.button_confirm);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The order screen is started again once the cancel succeeds.
        assertEquals(OrderStatusActivity.class.getName(), nextName(screen));
        // started without extras: the order's screen below comes back to the front (single task) and reloads
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager()
                .getActivityInfo(new android.content.ComponentName(app, OrderStatusActivity.class), 0).launchMode);
        State.Order order = server.findOrder(child);
        assertEquals("204", order.orderStatus);
        // The server keeps the typed reason and a reference to the uploaded picture, and the
        // status becomes "204".
        assertEquals("车辆故障", order.cancelRemark);
        assertNotNull(order.cancelImg);
    }

    /** A cancelled order shows its cancellation: the goods owner's page or the reason and picture he gave. */
    @Test
    public void cancellationDetailsAreShown() throws Exception {
        ownerWithCar();
        String byOwner = grab(2, "1");
        server.goodsOwnerSets(byOwner, "402");
        // The owner cancels through the API after "402". The order screen then shows have_cancel,
        // and its pick-up button opens GoodsOwnerCancelActivity.
        call("/carCancelDOrder", "orderNumChild", byOwner, "cancelRemark", "车辆故障");
        OrderStatusActivity cancelled = orderScreen(byOwner);
        assertEquals(app.getString(R.string.have_cancel), text(cancelled, R.id.title_context));
        tap(cancelled.findViewById(R.id.pickup_goods));
        assertEquals(GoodsOwnerCancelActivity.class.getName(), nextName(cancelled));

        String asked = grab(2, "1");
        server.goodsOwnerSets(asked, "402");
        // The goods owner asks to cancel with status "205", a reason and the bytes of a real JPEG.
        // The owner's agreement then ends the order.
        server.goodsOwnerSets(asked, "205", "收货方停产，暂不发货", java.nio.file.Files.readAllBytes(photo("owner.jpg").toPath()));
        call("/carAgree", "orderNumChild", asked);
        OrderStatusActivity agreed = orderScreen(asked);
        tap(agreed.findViewById(R.id.pickup_goods));
        Intent intent = next(agreed);
        assertEquals(CancelOrderReasonActivity.class.getName(), intent.getComponent().getClassName());
        // The same reason screen is reused in read-only mode when this extra is true: it shows the
        // cancel_detail title and hides the submit button.
        assertTrue(intent.getBooleanExtra("is_cancel_detail", false));
        CancelOrderReasonActivity detail = buildActivity(CancelOrderReasonActivity.class, intent).setup().get();
        // Waits for the loading dialog to close before the fields filled from the server's reply
        // are read.
        waitFor(() -> !CustomProgress.dialog.isShowing());
        assertEquals(app.getString(R.string.cancel_detail), text(detail, R.id.title_context));
        assertEquals(asked, text(detail, R.id.order_no));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_cancel_reason).getVisibility());
        assertEquals("收货方停产，暂不发货", text(detail, R.id.tv_cancel_reason));
        final ImageView picture = detail.findViewById(R.id.cancel_img);
        // the goods owner's picture as the stand-in serves it, in place of the layout's ph_photo (a shape)
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        assertTrue(picture.isShown());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_next).getVisibility());

        login(driver, "3");
        OrderStatusActivity driversView = orderScreen(asked);
        tap(driversView.findViewById(R.id.pickup_goods));
        CancelOrderReasonActivity driversDetail = buildActivity(CancelOrderReasonActivity.class, next(driversView)).setup().get();
        waitFor(() -> !CustomProgress.dialog.isShowing());
        // No toast appeared while the driver's copy loaded, and it shows the same reason the goods
        // owner gave.
        assertNull(org.robolectric.shadows.ShadowToast.getLatestToast());
        assertEquals("收货方停产，暂不发货", text(driversDetail, R.id.tv_cancel_reason));
    }

    /** The goods owner asks to cancel; the owner rejects once, then agrees. */
    @Test
    public void ownerAnswersTheGoodsOwnersCancelRequest() throws Exception {
        ownerWithCar();
        String child = grab(2, "2");
        server.goodsOwnerSets(child, "402");
        // Setting "205" after "402" puts a goods-owner cancel request on the order.
        server.goodsOwnerSets(child, "205");
        // A position is supplied before the screen opens, because answering the request happens
        // from a popup that appears on its own.
        fix(23.29, 113.34);
        OrderStatusActivity screen = orderScreen(child);
        // The screen opens with the agree-or-not question already showing.
        assertEquals(app.getString(R.string.are_you_agree), popupText(R.id.textview_content_one));
        popupButton(R.id.button_cancel);
        // Rejecting returns the order to "402", and the screen's two-button bar comes back.
        waitFor(() -> "402".equals(server.findOrder(child).orderStatus) && screen.findViewById(R.id.two_btn_layout).getVisibility() == View.VISIBLE);

        server.goodsOwnerSets(child, "205");
        final OrderStatusActivity again = orderScreen(child);
        // After a second request, agreeing changes the title to have_cancel and the server's
        // status to "206".
        popupButton(R.id.button_confirm);
        waitFor(() -> app.getString(R.string.have_cancel).equals(text(again, R.id.title_context)));
        assertEquals("206", server.findOrder(child).orderStatus);
    }

    /** A finished or rejected order is deleted by the owner after confirming; a driver is told he can't. */
    @Test
    public void ownerDeletesAFinishedOrder() throws Exception {
        ownerWithCar();
        String child = grab(2, "2");
        server.goodsOwnerSets(child, "100");
        fix(23.29, 113.34);
        OrderStatusActivity screen = orderScreen(child);
        TextView delete = screen.findViewById(R.id.cancel);
        // For a finished order ("100"), the cancel button is labelled delete.
        assertEquals(app.getString(R.string.delete), delete.getText().toString());
        tap(delete);
        assertEquals(app.getString(R.string.confirm_delete_order), popupText(R.id.textview_content_one));
        popupButton(R.id.button_confirm);
        waitFor(screen::isFinishing);
        // The order is kept on the server with isDelete set to "1".
        assertEquals("1", server.findOrder(child).isDelete);

        String rejected = grab(2, "2");
        server.goodsOwnerSets(rejected, "201");
        OrderStatusActivity grayBar = orderScreen(rejected);
        assertEquals(app.getString(R.string.goods_owner_reject_get_order), text(grayBar, R.id.title_context));
        // For a rejected grab ("201"), deleting is offered on the gray bar instead of the cancel
        // button.
        assertEquals(app.getString(R.string.delete_order), text(grayBar, R.id.gray_layout));
        tap(grayBar.findViewById(R.id.gray_layout));
        assertEquals(app.getString(R.string.confirm_delete_order), popupText(R.id.textview_content_one));
        popupButton(R.id.button_confirm);
        waitFor(grayBar::isFinishing);
        assertEquals("1", server.findOrder(rejected).isDelete);

        String cancelled = grab(2, "2");
        server.goodsOwnerSets(cancelled, "203");
        // For a cancelled order ("203"), the tap only opens the confirmation. The popup is left
        // unanswered, so isDelete stays "0".
        tap(orderScreen(cancelled).findViewById(R.id.cancel));
        assertTrue(popup().isShowing());
        assertEquals(app.getString(R.string.confirm_delete_order), popupText(R.id.textview_content_one));
        assertEquals("0", server.findOrder(cancelled).isDelete);

        String other = grab(2, "2");
        server.goodsOwnerSets(other, "100");
        login(driver, "3");
        tap(orderScreen(other).findViewById(R.id.cancel));
        // The driver's tap on a finished order only shows the message that the car owner can
        // delete an order, and nothing is deleted.
        assertEquals(app.getString(R.string.carowner_can_delete_order), popupText(R.id.textview_content_one));
        assertEquals("0", server.findOrder(other).isDelete);
    }

    /** The driver confirms pick-up where no bill is needed; location upload starts. */
    @Test
    public void driverConfirmsPickUpWithoutABill() throws Exception {
        ownerWithCar();
        // Seed 1 is an order that needs no pick-up bill, so confirming happens in a popup on the
        // order screen itself.
        String child = grab(1, "2");
        server.goodsOwnerSets(child, "402");
        login(driver, "3");
        fix(31.2, 121.59);
        final OrderStatusActivity screen = orderScreen(child);
        tap(screen.findViewById(R.id.pickup_goods));
        assertEquals(app.getString(R.string.receive_pick_goods_code), popupText(R.id.textview_content_one));
        popupButton(R.id.button_confirm);
        waitFor(() -> app.getString(R.string.pickup_goods_wait_confirm).equals(text(screen, R.id.title_context)));
        // After confirming, the status is "403", and the gray bar shows that the goods owner's
        // confirmation is awaited.
        assertEquals("403", server.findOrder(child).orderStatus);
        assertEquals(app.getString(R.string.wait_goods_owner_confim), text(shown(screen.findViewById(R.id.gray_layout)), R.id.gray_layout));
        // Confirming pick-up also starts the location upload service.
        assertEquals(UploadLocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** Where a bill is needed, the driver gives the picked quantity and a photo of the bill. */
    @Test
    public void driverUploadsThePickUpBillAndQuantity() throws Exception {
        ownerWithCar();
        // Seed 4 needs a pick-up bill, so the pick-up button opens a separate screen instead of a
        // popup.
        String child = grab(4, "2");
        server.goodsOwnerSets(child, "402");
        login(driver, "3");
        fix(30.57, 103.92);
        OrderStatusActivity from = orderScreen(child);
        tap(from.findViewById(R.id.pickup_goods));
        Intent intent = next(from);
        assertEquals(PickUpGoodsActivity.class.getName(), intent.getComponent().getClassName());

        // The storage permission is granted before the bill screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final PickUpGoodsActivity screen = buildActivity(PickUpGoodsActivity.class, intent).setup().get();
        tap(screen.findViewById(R.id.iv_poundsheet));
        popupButton(R.id.textview_photo_album);
        galleryReturns(screen, photo("pick.jpg"));
        waitFor(() -> "上传成功,再次点击可更改".equals(text(screen, R.id.tv_poundsheet)));
        EditText count = screen.findViewById(R.id.tv_count);
        shown(count).setText("5");
        // With a photo and a quantity entered, submit is enabled, but the quantity is only checked
        // when tapped.
        assertTrue(screen.findViewById(R.id.tv_next).isEnabled());
        tap(screen.findViewById(R.id.tv_next));
        // 5 is more than the grabbed 2, so it is refused with a toast and nothing is sent.
        assertEquals(app.getString(R.string.pick_cant_more_than_get), toastText());
        shown(count).setText(".5");
        tap(screen.findViewById(R.id.tv_next));
        // A quantity that starts with a dot is refused as malformed.
        assertEquals(app.getString(R.string.please_enter_right_number), toastText());

        shown(count).setText("1.5");
        tap(screen.findViewById(R.id.tv_next));
        assertEquals(app.getString(R.string.confirm_pick_goods), popupText(R.id.textview_content_one));
        popupButton(R.id.button_confirm);
        waitFor(screen::isFinishing);
        State.Order order = server.findOrder(child);
        assertEquals("403", order.orderStatus);
        // 1.5 is within the grabbed 2, so it is stored as typed along with the bill, and the
        // status becomes "403".
        assertEquals("1.5", order.numberExtractgoods);
        assertNotNull(order.extractgoodsBill);
    }

    /** In transport the driver slides to confirm arrival where no bill is needed; the owner's slide calls the driver. */
    @Test
    public void driverConfirmsArrivalWithoutABill() throws Exception {
        ownerWithCar();
        String child = grab(1, "2");
        server.goodsOwnerSets(child, "402");
        server.goodsOwnerSets(child, "406");
        // The owner's slide on an order in transport ("406") only shows the driver's phone number.
        slide(orderScreen(child));
        assertEquals(driver, ((TextView) popup().getContentView().findViewById(R.id.phone_no)).getText().toString());

        login(driver, "3");
        fix(31.31, 120.71);
        final OrderStatusActivity screen = orderScreen(child);
        assertEquals(app.getString(R.string.transporting), text(screen, R.id.title_context));
        slide(screen);
        assertEquals(app.getString(R.string.confirm_submit_arrive_info), popupText(R.id.textview_content_one));
        popupButton(R.id.button_confirm);
        waitFor(() -> app.getString(R.string.wait_receiving).equals(text(screen, R.id.title_context)));
        // The driver's confirmed slide sets status "407", changes the title to wait_receiving and
        // shows the waiting note on the gray bar.
        assertEquals("407", server.findOrder(child).orderStatus);
        assertEquals(app.getString(R.string.wait_goods_owner_confim), text(shown(screen.findViewById(R.id.gray_layout)), R.id.gray_layout));
    }

    /** Where an unloading bill is needed, the driver gives the arrived quantity and its photo. */
    @Test
    public void driverUploadsTheUnloadingBillAndQuantity() throws Exception {
        ownerWithCar();
        String child = grab(4, "2");
        server.goodsOwnerSets(child, "402");
        login(driver, "3");
        // Records a picked quantity of 2 with a bill through the API. This is the ceiling the
        // arrival quantity is checked against below.
        call("/savaCarryInfo", "orderNumChild", child, "numberExtractgoods", "2", "extractgoodsBill", "pick.jpg");
        server.goodsOwnerSets(child, "406");
        fix(29.71, 106.63);
        OrderStatusActivity from = orderScreen(child);
        // Sliding on an order that needs an unloading bill opens the arrival screen instead of a
        // confirmation popup.
        slide(from);
        Intent intent = next(from);
        assertEquals(ArriveGoodsActivity.class.getName(), intent.getComponent().getClassName());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final ArriveGoodsActivity screen = buildActivity(ArriveGoodsActivity.class, intent).setup().get();
        tap(screen.findViewById(R.id.iv_poundsheet));
        popupButton(R.id.textview_photo_album);
        galleryReturns(screen, photo("unload.jpg"));
        waitFor(() -> "上传成功,再次点击可更改".equals(text(screen, R.id.tv_poundsheet)));
        EditText count = screen.findViewById(R.id.tv_count);
        shown(count).setText("3");
        tap(screen.findViewById(R.id.tv_next));
        // 3 is more than the picked 2, so it is refused with a toast.
        assertEquals(app.getString(R.string.arrive_cant_more_than_pick), toastText());

        shown(count).setText("1.9");
        tap(screen.findViewById(R.id.tv_next));
        assertEquals(app.getString(R.string.confirm_submit_arrive_info), popupText(R.id.textview_content_one));
        popupButton(R.id.button_confirm);
        waitFor(screen::isFinishing);
        State.Order order = server.findOrder(child);
        assertEquals("407", order.orderStatus);
        // 1.9 is within the picked 2, so it is stored with the unloading bill, and the status
        // becomes "407".
        assertEquals("1.9", order.numberArrivegoods);
        assertNotNull(order.unloadgoodsBill);
    }

    /** The goods owner refused the delivery; the driver appeals with a category, text and photo. */
    @Test
    public void driverAppealsARejectedReceipt() throws Exception {
        ownerWithCar();
        String child = grab(1, "2");
        // Status "409" is the goods owner's refusal of the delivery. For the owner, the cancel
        // button on it only shows the driver's phone.
        server.goodsOwnerSets(child, "409");
        tap(orderScreen(child).findViewById(R.id.cancel));
        assertEquals(driver, ((TextView) popup().getContentView().findViewById(R.id.phone_no)).getText().toString());

        login(driver, "3");
        OrderStatusActivity from = orderScreen(child);
        assertEquals(app.getString(R.string.reject_receiving), text(from, R.id.title_context));
        tap(from.findViewById(R.id.cancel));
        Intent intent = next(from);
        assertEquals(AppealActivity.class.getName(), intent.getComponent().getClassName());

        final AppealActivity screen = buildActivity(AppealActivity.class, intent).setup().get();
        GridView types = screen.findViewById(R.id.gridView);
        // Three appeal categories are offered, and the second is picked.
        assertEquals(3, types.getAdapter().getCount());
        types.performItemClick(shownRow(types, 1), 1, 1);
        shown((EditText) screen.findViewById(R.id.appeal_reason)).setText("货物数量与提货单一致");
        // Category and text alone leave submit disabled; it is enabled once the photo has been
        // uploaded.
        assertFalse(screen.findViewById(R.id.tv_next).isEnabled());
        tap(screen.findViewById(R.id.cancel_img));
        popupButton(R.id.textview_photo_album);
        galleryReturns(screen, photo("appeal.jpg"));
        waitFor(() -> screen.findViewById(R.id.tv_next).isEnabled());

        tap(screen.findViewById(R.id.tv_next));
        // The confirmation names the plate of the car on the order.
        assertEquals(app.getString(R.string.confirm_appeal_carno_order, plate), popupText(R.id.textview_content_one));
        popupButton(R.id.button_confirm);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent done = next(screen);
        assertEquals(AppealSucessActivity.class.getName(), done.getComponent().getClassName());
        State.Order order = server.findOrder(child);
        // A submitted appeal moves the order to "408" and opens the success screen, whose button
        // leads back to the order screen.
        assertEquals("408", order.orderStatus);

        AppealSucessActivity success = buildActivity(AppealSucessActivity.class, done).setup().get();
        tap(success.findViewById(R.id.tv_next));
        assertEquals(OrderStatusActivity.class.getName(), nextName(success));
    }

    /** The appeal's state is shown while it waits, after the platform refused it (with its reason) and after it passed. */
    @Test
    public void appealResultIsShown() throws Exception {
        ownerWithCar();
        String child = grab(1, "2"), other = grab(1, "2");
        server.goodsOwnerSets(child, "409");
        server.goodsOwnerSets(other, "409");
        login(driver, "3");
        // Both appeals are filed through the API as the driver, so that each order already has one
        // when its screen is opened.
        call("/appeal/addAppealInfo", "orderNo", child, "appealType", "1", "problemEscription", "运费计算有误", "appealImg", "a.jpg");
        call("/appeal/addAppealInfo", "orderNo", other, "appealType", "1", "problemEscription", "货物无损", "appealImg", "b.jpg");
        OrderStatusActivity waiting = orderScreen(child);
        tap(waiting.findViewById(R.id.cancel));
        Intent intent = next(waiting);
        assertEquals(AppealDetailActivity.class.getName(), intent.getComponent().getClassName());
        final AppealDetailActivity detail = buildActivity(AppealDetailActivity.class, intent).setup().get();
        // While the appeal waits, the cancel button opens its detail, which shows the description
        // and the child order number.
        waitFor(() -> "运费计算有误".equals(text(detail, R.id.cancel_reason)));
        assertEquals(child, text(detail, R.id.service_no));

        // Status "410" carries the platform's reply. The detail then shows the response block with
        // that text.
        server.goodsOwnerSets(child, "410", "运费按合同单价计算，无误", null);
        OrderStatusActivity refused = orderScreen(child);
        tap(refused.findViewById(R.id.cancel));
        final AppealDetailActivity rejected = buildActivity(AppealDetailActivity.class, next(refused)).setup().get();
        waitFor(() -> rejected.findViewById(R.id.layout_response).getVisibility() == View.VISIBLE);
        assertEquals("运费按合同单价计算，无误", text(rejected, R.id.response_content));

        // For an order set to "101" the title reads finished, and the appeal detail is reached
        // through the title's right-hand button. It shows appeal_finish and no response block.
        server.goodsOwnerSets(other, "101");
        OrderStatusActivity finished = orderScreen(other);
        assertEquals(app.getString(R.string.have_finish), text(finished, R.id.title_context));
        tap(finished.findViewById(R.id.title_right));
        final AppealDetailActivity passed = buildActivity(AppealDetailActivity.class, next(finished)).setup().get();
        waitFor(() -> app.getString(R.string.appeal_finish).equals(text(passed, R.id.tv_status)));
        assertEquals(View.GONE, passed.findViewById(R.id.layout_response).getVisibility());
    }

    /** An order carried to the end: picked up and delivered by the driver, received by the goods owner; the owner is logged in again. */
    private String finishedOrder() throws Exception {
        ownerWithCar();
        String child = grab(1, "2");
        server.goodsOwnerSets(child, "402");
        login(driver, "3");
        // The driver's carry info is sent without a picked quantity. The detail below still
        // expects 2, the grabbed amount.
        call("/savaCarryInfo", "orderNumChild", child, "latitude", "31.2", "longitude", "121.59");
        server.goodsOwnerSets(child, "406");
        // Arrival is confirmed with 1.8, which is what the detail later shows as the arrived
        // quantity.
        call("/carConfirmDelivery", "orderNumChild", child, "numberArrivegoods", "1.8", "latitude", "31.31", "longitude", "120.71");
        server.goodsOwnerSets(child, "100");
        // Logging back in as the owner leaves callers acting as the owner.
        login(owner, "1");
        return child;
    }

    /** The order-detail screen opened from a finished order's screen. */
    private OrderDetailActivity orderDetail(String child) throws Exception {
        OrderStatusActivity from = orderScreen(child);
        // On a finished order, the pick-up button is relabelled order_detail and opens the detail
        // screen.
        assertEquals(app.getString(R.string.order_detail), text(from, R.id.pickup_goods));
        tap(from.findViewById(R.id.pickup_goods));
        Intent intent = next(from);
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        return buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    /** A finished order's details: quantities grabbed, picked and arrived; dial the consigner. */
    @Test
    public void finishedOrderDetailsAreShown() throws Exception {
        String child = finishedOrder();
        OrderDetailActivity screen = orderDetail(child);
        assertEquals(child, text(screen, R.id.order_no));
        // Quantities are formatted with n_t: 2 grabbed, 2 picked and 1.8 arrived.
        assertEquals(app.getString(R.string.n_t, "2"), text(screen, R.id.get_order_no));
        assertEquals(app.getString(R.string.n_t, "2"), text(screen, R.id.actual_pickup_goods));
        assertEquals(app.getString(R.string.n_t, "1.8"), text(screen, R.id.actual_arrive_goods));
        assertEquals(plate, text(screen, R.id.car_plate_no));
        tap(screen.findViewById(R.id.call_consigner));
        // The consigner's number comes from the seeded hall order.
        assertEquals("tel:13800001111", next(screen).getDataString());

        // without the camera permission the screen closes
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // Rebuilt from the same intent once the camera permission has been denied.
        OrderDetailActivity refused = buildActivity(OrderDetailActivity.class, screen.getIntent()).setup().get();
        // The result is handed directly to the RxPermissions fragment, because no system
        // permission dialog runs under Robolectric. The denial shows the permission_denied toast
        // and finishes the screen.
        refused.getSupportFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(1,
                new String[]{Manifest.permission.CAMERA}, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.permission_denied), toastText());
        assertTrue(refused.isFinishing());
    }

    /** The logistics timeline of an order, newest first. */
    @Test
    public void logisticsAreTracked() throws Exception {
        String child = finishedOrder();
        OrderDetailActivity from = orderDetail(child);
        tap(from.findViewById(R.id.bt_track));
        Intent intent = next(from);
        assertEquals(TrackActivity.class.getName(), intent.getComponent().getClassName());
        TrackActivity screen = buildActivity(TrackActivity.class, intent).setup().get();
        final RecyclerView steps = screen.findViewById(R.id.recycle);
        // The finished order's timeline has six steps.
        waitFor(() -> steps.getAdapter().getItemCount() == 6);
        assertEquals(app.getString(R.string.have_finish), text(screen, R.id.transport_status));
        steps.measure(0, 0);
        steps.layout(0, 0, 480, 2000);
        // The newest step is at the top, showing the finished note and the car's plate.
        assertEquals("已完成", text(steps.getChildAt(0), R.id.status_note));
        assertEquals(plate, text(steps.getChildAt(0), R.id.status_detail));
    }
}
