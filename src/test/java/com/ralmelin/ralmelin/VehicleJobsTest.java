/*
 * Robolectric tests that drive the vehicle and driver screens and the personal and company
 * certification screens against the shared test `server`, checking what each screen shows, which
 * screen it starts with which extras, and what the server holds afterwards. Each test first calls
 * `loginOwner`, which sets the token header that the seeding helpers (`seedCar`, `seedDriver` and
 * the direct `UserApi` calls) depend on, so it must run before them. Screens are built with
 * `buildActivity`, tapped through `tap`, and followed with `next`. `MediaStoreStandIn` stands
 * behind every gallery and camera step, and its static `paths` list is cleared before each test so
 * media ids restart at 1.
 */
package com.ralmelin.ralmelin;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralmelin.ralmelin.base.BaseApplication;
import com.ralmelin.ralmelin.https.api.DriverApi;
import com.ralmelin.ralmelin.https.api.LoginApi;
import com.ralmelin.ralmelin.https.api.LoginApi2;
import com.ralmelin.ralmelin.https.api.UserApi;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.AddCarImgInfoParams;
import com.ralmelin.ralmelin.https.model.request.AddCarParams;
import com.ralmelin.ralmelin.https.model.request.AdddDriverParams;
import com.ralmelin.ralmelin.https.model.request.CarIdParams;
import com.ralmelin.ralmelin.https.model.request.CompanyValidateOneParamas;
import com.ralmelin.ralmelin.https.model.request.CompanyValidateTwoParamas;
import com.ralmelin.ralmelin.https.model.request.LoginParams;
import com.ralmelin.ralmelin.https.model.request.PersonalValidateParamas;
import com.ralmelin.ralmelin.https.model.request.SMSInterface;
import com.ralmelin.ralmelin.https.model.request.ValidateCodeParamas;
import com.ralmelin.ralmelin.https.model.response.CarEntity;
import com.ralmelin.ralmelin.model.attestationcompany.AttestationCompanyActivity;
import com.ralmelin.ralmelin.model.attestationcompany.AttestationCompanyTwoActivity;
import com.ralmelin.ralmelin.model.attestationcompany.AttestationDetailsActivity;
import com.ralmelin.ralmelin.model.attestationcompany.AttestationImageActivity;
import com.ralmelin.ralmelin.model.attestationperson.AttestationActivity;
import com.ralmelin.ralmelin.model.attestationperson.AttestationStatusActivity;
import com.ralmelin.ralmelin.model.attestationperson.PersonAttestationActivity;
import com.ralmelin.ralmelin.model.attestationperson.PersonalAttestationDetailsActivity;
import com.ralmelin.ralmelin.model.home.HomeActivity;
import com.ralmelin.ralmelin.model.vehiclemanage.activity.AddCarActivity;
import com.ralmelin.ralmelin.model.vehiclemanage.activity.AddDriverActivity;
import com.ralmelin.ralmelin.model.vehiclemanage.activity.CarAttestationFailActivity;
import com.ralmelin.ralmelin.model.vehiclemanage.activity.CarDetailsActivity;
import com.ralmelin.ralmelin.model.vehiclemanage.activity.CarImageActivity;
import com.ralmelin.ralmelin.model.vehiclemanage.activity.CarryingCapacityActivity;
import com.ralmelin.ralmelin.model.vehiclemanage.activity.ChooseCarTypeActivity;
import com.ralmelin.ralmelin.model.vehiclemanage.activity.DriverDetailActivity;
import com.ralmelin.ralmelin.model.vehiclemanage.activity.MeasurementActivity;
import com.ralmelin.ralmelin.model.vehiclemanage.activity.MyCarActivity;
import com.ralmelin.ralmelin.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vehicles, drivers and the owner's personal / company certification. */
@RunWith(RobolectricTestRunner.class)
public class VehicleJobsTest extends AppTest {

    /** The device's media store, as far as the screens use it: a file path per row. */
    public static class MediaStoreStandIn extends ContentProvider {
        static final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Returns only rows matched by id or by path, always with the two columns `_ID` and
         * `DATA`. `projection`, `selection` and `sortOrder` are ignored.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Screens read the file path from the `DATA` column of whatever row comes back, so
            // these two columns are all the cursor needs.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            for (int i = 0; i < paths.size(); i++) {
                // A numeric last segment selects the row whose id equals it. For example,
                // `.../images/media/2` matches index 1. A non-numeric segment, such as the bare
                // collection URI, never matches by id.
                boolean byId = uri.getLastPathSegment().matches("\\d+") && Long.parseLong(uri.getLastPathSegment()) == i + 1;
                // Lookup by path compares only `args[0]` with the stored path. With null args and
                // a non-numeric URI, the cursor comes back empty.
                boolean byPath = args != null && paths.get(i).equals(args[0]);
                // A row can match by both id and path but is still added once, because one
                // `addRow` happens per index.
                if (byId || byPath) cursor.addRow(new Object[]{i + 1, paths.get(i)});
            }
            return cursor;
        }

        /**
         * Appends the inserted file path and hands back its content URI. The returned id is the
         * new list size, so the first insert after setup gets id 1, which `query` and `takePhoto`
         * map back to index 0.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            paths.add(values.getAsString(MediaStore.Images.Media.DATA));
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, paths.size());
        }

        @Override
        public String getType(Uri uri) {
            // The same MIME type is reported for every URI, whatever it points at.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deleting changes nothing and reports zero rows affected.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updating changes nothing and reports zero rows affected.
            return 0;
        }
    }

    /**
     * Counter behind each fresh owner phone number. Each `loginOwner` call increments it first, so
     * the first call yields "13700000001" and the third yields "13700000003".
     */
    private static int phones = 0;
    /**
     * Phone number of the owner logged in most recently. The certification tests use it to look
     * the user up on the server.
     */
    private String phone;

    @Before
    public void mediaStore() {
        // Clearing must come before any insert in the test. Otherwise the ids from `insert` would
        // no longer line up with the `paths.get(id - 1)` lookup in `takePhoto`.
        MediaStoreStandIn.paths.clear();
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
    }

    // ---------------------------------------------------------------- helpers

    /** A logged-in owner as the password login leaves it, plus user_id as Home stores it. */
    private void loginOwner() throws Exception {
        // `%04d` zero-pads the counter to four digits, which gives an 11-digit number for counters
        // 1 to 9999.
        phone = String.format("1370000%04d", ++phones);
        // The returned id is later stored as `user_id`. The same MD5 password and "1" are passed
        // to the login request below.
        String id = server.registerUser(phone, AccountTest.md5("abc123"), "1");
        // Logs in through the real login API and blocks for the first response, so the token is
        // available before anything else runs.
        String token = RxService.createApi(LoginApi.class).login(new LoginParams(phone, "1", AccountTest.md5("abc123")))
                .blockingFirst().data.getToken();
        // The token goes into the RxService headers here, before any seeding call. `seedCar`,
        // `seedDriver` and the direct `UserApi` calls in the tests all run after this step.
        RxService.addHeader("token", token);
        // A bare activity that is never set up. It only supplies a `Context` for `SPUtils`.
        Activity any = buildActivity(Activity.class).get();
        // These preference keys and values are what the screens read to treat the user as a
        // logged-in owner. Key spellings are kept exactly as the screens use them.
        SPUtils.put(any, "key_phone", phone);
        SPUtils.put(any, "token", token);
        SPUtils.put(any, "is_login", true);
        SPUtils.put(any, "user_id", id);
        SPUtils.put(any, "attestation_type", "1");
    }

    /** A car of the logged-in owner with its photos, audited by the platform ("1" = left in review). */
    private String seedCar(String plate, String audit, String reason) {
        // The fixed dimensions and load written here are what `carDetailsShowTheStoredCar` expects
        // to see as "4.20*2.00*1.80" and "1000kg/30m3".
        AddCarParams p = new AddCarParams();
        p.setLicensePlate(plate);
        p.setTransportationLicense("123456789012");
        p.setVehicleTypeId("1");
        p.setVehicleTypeCode("H02");
        p.setVehicleTypeName("厢式货车");
        p.setCarLength("4.20");
        p.setCarWidth("2.00");
        p.setCarHeight("1.80");
        p.setLoadWeight("1000");
        p.setCargoSpace("30");
        // `addCar` answers with the new car's id as a string. It is parsed to an int for the photo
        // request and returned as a string to the caller.
        String id = RxService.createApi(DriverApi.class).addCar(p).blockingFirst().data;
        AddCarImgInfoParams img = new AddCarImgInfoParams();
        img.setId(Integer.parseInt(id));
        // The three photo URLs sit under the server's `files/` path.
        // `failureReasonAndRecertifyRefillsTheForm` expects the vehicle and transport ones to come
        // back as intent extras.
        img.setDrivingLicense(server.baseUrl() + "files/d.jpg");
        img.setVehiclePhoto(server.baseUrl() + "files/v.jpg");
        img.setTransportCertificate(server.baseUrl() + "files/t.jpg");
        RxService.createApi(DriverApi.class).addCarImgInfo(img).blockingFirst();
        // An audit of "1" leaves the car as the photo upload left it. Any other value, such as "2"
        // (passed) or "3" (failed, with `reason`), is applied on the server.
        if (!"1".equals(audit)) server.auditCar(plate, audit, reason);
        return id;
    }

    /**
     * Binds a driver to a car in three blocking steps, in this order: an SMS of type "5", then
     * verification with the code the server recorded for that phone, then `addDriver`. The
     * verification step needs a code that only exists after the SMS call.
     */
    private void seedDriver(String carId, String driverPhone, String name) {
        RxService.createApi(LoginApi2.class).sendSms(new SMSInterface(driverPhone, "5")).blockingFirst();
        RxService.createApi(LoginApi2.class).verifyCode(new ValidateCodeParamas(driverPhone, server.lastSmsCode(driverPhone), "0")).blockingFirst();
        RxService.createApi(DriverApi.class).addDriver(new AdddDriverParams(driverPhone, name, "110101199003071234", carId)).blockingFirst();
    }

    /**
     * Reads the car back from the server, so tests check what was stored rather than what a screen
     * shows.
     */
    private static CarEntity car(String id) {
        return RxService.createApi(DriverApi.class).getCarInfo(new CarIdParams(id)).blockingFirst().data;
    }

    private static String text(Activity a, int id) {
        // The view with this id must be a `TextView` or a subclass such as `EditText`; any other
        // view makes the cast fail.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads from the popup opened most recently in the application. It must therefore be called
     * right after the tap that opens the popup; if that tap opened nothing, an older popup would
     * still be the one found.
     */
    private static View popupView(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    private static String toast() {
        // Returns "" when no toast has been shown, so tests can compare strings without a null
        // check.
        return ShadowToast.getLatestToast() == null ? "" : AccountTest.toastText();
    }

    /** The user looks at the screen for a second while its requests come back. */
    private static void settle() throws Exception {
        // A one-element array lets the lambda increment a counter. The condition first holds on
        // its 15th evaluation, so the wait lasts as long as `waitFor` takes to poll 15 times.
        int[] ticks = {0};
        waitFor(() -> ++ticks[0] >= 15);
    }

    /** A tap, then the main looper runs (ButterKnife takes one click per frame). */
    private static void tap(View v) {
        // The view must pass `shown` and be enabled; a tap on a disabled view fails the test
        // instead of being silently ignored.
        assertTrue("tapped a disabled view", shown(v).isEnabled());
        v.performClick();
        // Idling the main looper runs the work posted by the click, such as popups and started
        // activities, before the next assertion reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity a) throws Exception {
        // The peek does not consume the intent, so the wait leaves it queued for the pop below.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // Removes the intent from the queue, so successive calls on the same activity return
        // successive starts.
        return shadowOf(a).getNextStartedActivity();
    }

    private static String target(Intent i) {
        // Only works for explicit intents; an intent without a component makes `getComponent()`
        // return null.
        return i.getComponent().getClassName();
    }

    /** The rows the car list shows (after its load), laid out on a phone-sized screen. */
    private static RecyclerView rows(MyCarActivity screen, int count) throws Exception {
        // Robolectric does not lay out the list on its own, so child views for the loaded rows
        // only appear after a measure and layout pass.
        RecyclerView list = screen.findViewById(R.id.recycle);
        waitFor(() -> {
            // The list is measured and laid out again on every poll until the asynchronously
            // loaded rows produce at least `count` children. Only rows that fit in 1080x1920
            // become children.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() >= count;
        });
        return list;
    }

    private static String plateOfRow(RecyclerView list, int i) {
        // Child i is the i-th view on screen, which matches adapter position i only while the list
        // has not scrolled.
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_plateno)).getText().toString();
    }

    private static void writeJpeg(File f) throws Exception {
        // A small 64x48 bitmap filled with one colour is enough to give the screens a decodable
        // JPEG.
        Bitmap bmp = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff336699);
        // The try-with-resources block closes the stream so the file is fully written before any
        // screen reads it.
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** A JPEG in the phone's storage, known to the media store: what the gallery hands back. */
    private static Uri galleryPhoto(String name) throws Exception {
        // The photo is written under the app's external files directory, which is available
        // because `mediaStore` mounts storage.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        File f = new File(dir, name);
        writeJpeg(f);
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DATA, f.getAbsolutePath());
        // Inserting through the resolver reaches `MediaStoreStandIn.insert`. The returned id URI
        // is what `query` later resolves back to this file's path.
        return RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
    }

    /** Taps a photo slot, chooses the album in the popup, and hands back the picked photo. */
    private static void pickPhoto(Activity screen, int slot, int status, String name) throws Exception {
        tap(screen.findViewById(slot));
        tap(popupView(R.id.textview_photo_album));
        // The picker is started for a result, and its intent is needed to deliver the result back
        // to the screen.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // In Robolectric, a start for a result is also queued as a plain started activity. Popping
        // it here keeps a later `next(screen)` from returning the picker instead of the screen's
        // real navigation.
        shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryPhoto(name)));
        // Waiting for the slot's status text to change to the upload-success message proves the
        // upload finished, not just the pick.
        waitFor(() -> text(screen, status).equals("上传成功,再次点击可更改"));
    }

    /** Taps a photo slot, chooses the camera, and "takes" the photo into the file the screen named. */
    private static void takePhoto(Activity screen, int slot, int status) throws Exception {
        tap(screen.findViewById(slot));
        tap(popupView(R.id.textview_photograph));
        // The camera start is queued as a plain started activity as well, so that entry is popped
        // before the for-result one is read.
        shadowOf(screen).getNextStartedActivity();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The screen itself put an output URI into the media store before launching the camera, so
        // its id points into `MediaStoreStandIn.paths`.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Id n maps to index n - 1. For example, after two gallery picks have taken ids 1 and 2,
        // the camera's row is id 3 and its file is `paths.get(2)`.
        writeJpeg(new File(MediaStoreStandIn.paths.get((int) ContentUris.parseId(output) - 1)));
        // No result data is sent, because with `EXTRA_OUTPUT` the photo is found in the file
        // written above.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> text(screen, status).equals("上传成功,再次点击可更改"));
    }

    // ---------------------------------------------------------------- vehicles and drivers

    @Test
    public void ownerSeesCarsWithStatusAndDriverAndEmptyListShowsCertifyPanel() throws Exception {
        // With no cars yet, the list screen shows the certification panel. Once cars exist, the
        // same panel is hidden.
        loginOwner();
        MyCarActivity empty = buildActivity(MyCarActivity.class).setup().get();
        waitFor(() -> empty.findViewById(R.id.certification_rl).getVisibility() == View.VISIBLE);

        // Seeding order fixes row order: the passed car with a driver is row 0, and the car left
        // in review is row 1.
        String passed = seedCar("京A12345", "2", null);
        seedDriver(passed, "13600001111", "王师傅");
        seedCar("京B54321", "1", null);
        MyCarActivity screen = buildActivity(MyCarActivity.class).setup().get();
        RecyclerView list = rows(screen, 2);
        assertEquals("京A12345", plateOfRow(list, 0));
        assertEquals("王师傅", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13600001111", ((TextView) list.getChildAt(0).findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("京B54321", plateOfRow(list, 1));
        // A car without a driver offers the add-driver entry in its row.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.rl_adddriver).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.certification_rl).getVisibility());

        // the driver (SMS login) sees only the car he drives, without "add"
        RxService.createApi(LoginApi2.class).sendSms(new SMSInterface("13600001111", "1")).blockingFirst();
        RxService.addHeader("token", RxService.createApi(LoginApi2.class)
                .textLogin(new ValidateCodeParamas("13600001111", server.lastSmsCode("13600001111"), "1")).blockingFirst().data.getToken());
        SPUtils.put(screen, "key_phone", "13600001111");
        // The `is_driver` extra switches the list to the driver's mode: only the car he drives is
        // shown, and its row button reads as "look".
        MyCarActivity driver = buildActivity(MyCarActivity.class, new Intent().putExtra("is_driver", true)).setup().get();
        RecyclerView own = rows(driver, 1);
        assertEquals("京A12345", plateOfRow(own, 0));
        assertEquals(driver.getString(R.string.look), ((TextView) own.getChildAt(0).findViewById(R.id.tv_edit)).getText().toString());
        tap(own.getChildAt(0).findViewById(R.id.tv_edit));
        Intent look = next(driver);
        assertEquals(DriverDetailActivity.class.getName(), target(look));
        DriverDetailActivity detail = buildActivity(DriverDetailActivity.class, look).setup().get();
        waitFor(() -> text(detail, R.id.driver_name).equals("王师傅"));
        // The driver's detail view hides the change-driver action that the owner gets in
        // `driverDetailShowsTheDriverAndChangeOpensAddDriver`.
        assertFalse(detail.findViewById(R.id.change_driver).isShown());
        assertEquals(View.GONE, driver.findViewById(R.id.tv_add).getVisibility());
        // The adapter holds one item more than the cars it shows, so one car gives an item count
        // of 2 in the driver's mode.
        assertEquals(1, own.getAdapter().getItemCount() - 1);
    }

    @Test
    public void rowMenuLeadsByAuditStatus() throws Exception {
        loginOwner();
        seedCar("京C11111", "1", null);
        String passed = seedCar("京C22222", "2", null);
        String failed = seedCar("京C33333", "3", "行驶证不清晰");
        MyCarActivity screen = buildActivity(MyCarActivity.class).setup().get();
        RecyclerView list = rows(screen, 3);

        tap(list.getChildAt(0).findViewById(R.id.rl_set));
        tap(popupView(R.id.tv_ing));
        Intent status = next(screen);
        assertEquals(AttestationStatusActivity.class.getName(), target(status));
        assertEquals("京C11111", status.getStringExtra("car_plate_number"));
        // Before opening the status screen for a car in review, the list stores "5" under this
        // key. `statusScreenShowsReviewOrResultAndLeadsOn` shows that "5" makes the status screen
        // report a car's plate as being in review.
        assertEquals("5", SPUtils.get(screen, "atteatation_status", ""));

        tap(list.getChildAt(1).findViewById(R.id.rl_set));
        tap(popupView(R.id.tv_edit));
        Intent edit = next(screen);
        assertEquals(CarDetailsActivity.class.getName(), target(edit));
        assertEquals(passed, edit.getStringExtra("car_id"));

        tap(list.getChildAt(2).findViewById(R.id.rl_set));
        tap(popupView(R.id.tv_reason));
        Intent reason = next(screen);
        assertEquals(CarAttestationFailActivity.class.getName(), target(reason));
        assertEquals(failed, reason.getStringExtra("car_id"));
        // The plate travels in the `plant` extra, spelled as the failure screen reads it.
        assertEquals("京C33333", reason.getStringExtra("plant"));
        assertEquals("行驶证不清晰", reason.getStringExtra("fail_reason"));
    }

    @Test
    public void deleteAsksThenRemovesTheCar() throws Exception {
        loginOwner();
        seedCar("京D12345", "2", null);
        MyCarActivity screen = buildActivity(MyCarActivity.class).setup().get();
        RecyclerView list = rows(screen, 1);

        tap(list.getChildAt(0).findViewById(R.id.rl_set));
        tap(popupView(R.id.tv_delete));
        // The confirmation popup names the plate of the car being deleted.
        assertEquals("您确定要删除车牌号为京D12345的车辆吗?", AccountTest.popupText(R.id.textview_content_one));
        tap(popupView(R.id.button_confirm));
        // Deleting the only car empties the list, so the certification panel appears again.
        waitFor(() -> screen.findViewById(R.id.certification_rl).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void addCarFormChecksThePlateAndGoesToThePhotoStep() throws Exception {
        loginOwner();
        // The first car is already passed, so "add" opens a blank form rather than resuming an
        // unfinished car.
        String first = seedCar("京A00001", "2", null);
        MyCarActivity cars = buildActivity(MyCarActivity.class).setup().get();
        tap(cars.findViewById(R.id.tv_add));
        AddCarActivity form = buildActivity(AddCarActivity.class, next(cars)).setup().get();
        settle();
        assertEquals("", text(form, R.id.et_name));

        // The province prefix starts at 京. Position 9 of the province grid selects 苏, and that
        // prefix is later stored in front of the typed plate.
        assertEquals("京", text(form, R.id.tv_province));
        tap(form.findViewById(R.id.tv_province));
        GridView provinces = (GridView) popupView(R.id.gridView);
        tap(shownRow(provinces, 9).findViewById(R.id.carcard));
        assertEquals("苏", text(form, R.id.tv_province));

        // The plate is typed in lower case with a letter O on purpose; both are checked after the
        // other fields are filled.
        shown((EditText) form.findViewById(R.id.et_name)).setText("e1234o");
        shown((EditText) form.findViewById(R.id.et_roadcode)).setText("320100123456");

        tap(form.findViewById(R.id.et_cartype));
        ChooseCarTypeActivity types = buildActivity(ChooseCarTypeActivity.class, next(form)).setup().get();
        GridView grid = types.findViewById(R.id.gridView);
        // Grid position 1 of the car-type screen is the type whose name the seeded cars also use.
        grid.performItemClick(shownRow(grid, 1), 1, 1);
        tap(types.findViewById(R.id.tv_next));
        assertEquals("厢式货车", text(form, R.id.et_cartype));

        tap(form.findViewById(R.id.et_carinfo));
        MeasurementActivity size = buildActivity(MeasurementActivity.class, next(form)).setup().get();
        // A length of "4.2" is refused with a size-format toast, while "4.20" is accepted. The
        // form then shows length*width*height exactly as typed.
        shown((EditText) size.findViewById(R.id.et_carlength)).setText("4.2");
        shown((EditText) size.findViewById(R.id.et_carwidth)).setText("2.00");
        shown((EditText) size.findViewById(R.id.et_carheight)).setText("1.80");
        tap(size.findViewById(R.id.tv_next));
        assertEquals("尺寸输入不符合要求", toast());
        shown((EditText) size.findViewById(R.id.et_carlength)).setText("4.20");
        tap(size.findViewById(R.id.tv_next));
        assertEquals("4.20*2.00*1.80", text(form, R.id.et_carinfo));

        tap(form.findViewById(R.id.et_carweight));
        CarryingCapacityActivity load = buildActivity(CarryingCapacityActivity.class, next(form)).setup().get();
        shown((EditText) load.findViewById(R.id.et_carweight)).setText("1000");
        shown((EditText) load.findViewById(R.id.et_carspace)).setText("30");
        tap(load.findViewById(R.id.tv_next));
        // Load and space are shown as "<weight>kg/<space>m3", for example "1000kg/30m3".
        assertEquals("1000kg/30m3", text(form, R.id.et_carweight));

        // the plate is upper-cased while typing; a plate with the letter O is refused
        assertEquals("E1234O", text(form, R.id.et_name));
        // Submitting "E1234O" is refused with the wrong-plate toast, which shows that the letter O
        // is rejected.
        tap(form.findViewById(R.id.tv_next));
        assertEquals(form.getString(R.string.please_enter_rigth_carnumber), toast());
        shown((EditText) form.findViewById(R.id.et_name)).setText("E12345");
        tap(form.findViewById(R.id.tv_next));
        Intent photos = next(form);
        assertEquals(CarImageActivity.class.getName(), target(photos));
        // The photo step receives the plate without its province, while the stored car has the
        // prefix: "E12345" on the intent becomes "苏E12345" on the server.
        assertEquals("E12345", photos.getStringExtra("car_plate_number"));
        CarEntity added = car(photos.getStringExtra("car_id"));
        assertEquals("苏E12345", added.getLicensePlate());
        assertEquals("320100123456", added.getTransportationLicense());
        assertEquals("厢式货车", added.getVehicleTypeName());
        assertEquals("4.20", added.getCarLength());
        assertEquals("30", added.getCargoSpace());
        assertEquals("京A00001", car(first).getLicensePlate());
        // The form finishes itself after handing over to the photo step.
        assertTrue(form.isFinishing());

        // its photos are still to come: "add" resumes this car's form
        tap(cars.findViewById(R.id.tv_add));
        // Because the new car still has no photos, "add" reopens it, and the stored plate is split
        // back into province "苏" and number "E12345".
        AddCarActivity resumed = buildActivity(AddCarActivity.class, next(cars)).setup().get();
        waitFor(() -> text(resumed, R.id.et_name).equals("E12345"));
        assertEquals("苏", text(resumed, R.id.tv_province));
    }

    @Test
    public void threePhotosFromAlbumAndCameraAreUploadedAndTheCarGoesToReview() throws Exception {
        loginOwner();
        // The car starts as failed ("3"), and the upload must bring it back to review.
        String id = seedCar("京F12345", "3", "照片不清晰");
        Intent intent = new Intent().putExtra("car_id", id).putExtra("car_plate_number", "F12345");
        CarImageActivity screen = buildActivity(CarImageActivity.class, intent).setup().get();
        // The submit button stays disabled until all three slots are uploaded.
        assertFalse(screen.findViewById(R.id.tv_next).isEnabled());

        tap(screen.findViewById(R.id.iv_drivinglicence));
        tap(popupView(R.id.textview_photo_album));
        shadowOf(screen).getNextStartedActivity();
        // A cancelled gallery pick shows the photo-selection-failed toast and leaves the slot
        // empty, so the licence slot is picked again below.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("照片选择失败", toast());

        pickPhoto(screen, R.id.iv_drivinglicence, R.id.tv_drivinglicence, "licence.jpg");
        pickPhoto(screen, R.id.iv_permit, R.id.tv_permit, "permit.jpg");
        assertFalse(screen.findViewById(R.id.tv_next).isEnabled());
        // The third photo comes from the camera. Only then does submit become enabled.
        takePhoto(screen, R.id.iv_carimage, R.id.tv_carimage);
        assertTrue(screen.findViewById(R.id.tv_next).isEnabled());

        tap(screen.findViewById(R.id.tv_next));
        Intent status = next(screen);
        assertEquals(AttestationStatusActivity.class.getName(), target(status));
        assertEquals("F12345", status.getStringExtra("car_plate_number"));
        CarEntity sent = car(id);
        // After submission the car's audit status on the server is "1", and each photo is stored
        // as a URL under the server's `files/` path.
        assertEquals("1", sent.getAuditStatus());
        assertTrue(sent.getDrivingLicense().startsWith(server.baseUrl() + "files/"));
        assertTrue(sent.getTransportCertificate().startsWith(server.baseUrl() + "files/"));
        assertTrue(sent.getVehiclePhoto().startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void carDetailsShowTheStoredCar() throws Exception {
        loginOwner();
        String id = seedCar("京G12345", "2", null);
        CarDetailsActivity screen = buildActivity(CarDetailsActivity.class,
                new Intent().putExtra("car_id", id)).setup().get();
        // Details split the stored plate "京G12345" into province "京" and number "G12345".
        waitFor(() -> text(screen, R.id.tv_name).equals("G12345"));
        assertEquals("京", text(screen, R.id.tv_province));
        assertEquals("厢式货车", text(screen, R.id.tv_cartype));
        assertEquals("4.20*2.00*1.80", text(screen, R.id.tv_carinfo));
        assertEquals("1000kg/30m3", text(screen, R.id.tv_carweight));
    }

    @Test
    public void failureReasonAndRecertifyRefillsTheForm() throws Exception {
        loginOwner();
        String id = seedCar("京H12345", "3", "车辆照片不清晰");
        Intent intent = new Intent().putExtra("plant", "京H12345").putExtra("car_id", id).putExtra("fail_reason", "车辆照片不清晰");
        CarAttestationFailActivity screen = buildActivity(CarAttestationFailActivity.class, intent).setup().get();
        // Reason and plate come straight from the intent extras, which is why they are asserted
        // before `settle()`.
        assertEquals("车辆照片不清晰", text(screen, R.id.tv_reason));
        assertEquals("京H12345", text(screen, R.id.tv_plateno));
        settle();

        tap(screen.findViewById(R.id.tv_newattestation));
        Intent again = next(screen);
        assertEquals(AddCarActivity.class.getName(), target(again));
        // Recertifying reopens the add-car form filled with the stored car.
        AddCarActivity form = buildActivity(AddCarActivity.class, again).setup().get();
        assertEquals("京", text(form, R.id.tv_province));
        assertEquals("H12345", text(form, R.id.et_name));
        assertEquals("厢式货车", text(form, R.id.et_cartype));
        tap(form.findViewById(R.id.tv_next));
        Intent photos = next(form);
        // Submitting the refilled form keeps the same car id and passes its existing vehicle and
        // transport photo URLs on to the photo step.
        assertEquals(id, photos.getStringExtra("car_id"));
        assertEquals(server.baseUrl() + "files/v.jpg", photos.getStringExtra("vehiclePhoto"));
        assertEquals(server.baseUrl() + "files/t.jpg", photos.getStringExtra("transportationLicense"));
        // The car's stored audit status is now "0".
        assertEquals("0", car(id).getAuditStatus());
    }

    @Test
    public void addDriverChecksNameAndPhoneThenBindsTheDriver() throws Exception {
        loginOwner();
        String id = seedCar("京J12345", "2", null);
        MyCarActivity cars = buildActivity(MyCarActivity.class).setup().get();
        tap(rows(cars, 1).getChildAt(0).findViewById(R.id.rl_adddriver));
        Intent add = next(cars);
        assertEquals(id, add.getStringExtra("car_id"));
        AddDriverActivity screen = buildActivity(AddDriverActivity.class, add).setup().get();
        settle();

        // A 10-digit phone number is refused before any SMS is sent. The 11-digit number below
        // triggers an SMS, which the server records.
        shown((EditText) screen.findViewById(R.id.et_driveraccount)).setText("1360000222");
        tap(screen.findViewById(R.id.send_verify_code));
        assertEquals("请输入正确手机号", toast());
        shown((EditText) screen.findViewById(R.id.et_driveraccount)).setText("13600002222");
        tap(screen.findViewById(R.id.send_verify_code));
        waitFor(() -> server.lastSmsCode("13600002222") != null);

        // A driver name containing a digit is refused with the name-format toast even though the
        // other fields are valid.
        shown((EditText) screen.findViewById(R.id.et_drivername)).setText("李3");
        shown((EditText) screen.findViewById(R.id.et_driverno)).setText("110101199003071234");
        shown((EditText) screen.findViewById(R.id.verify_code)).setText(server.lastSmsCode("13600002222"));
        tap(screen.findViewById(R.id.tv_next));
        assertEquals("司机姓名格式错误,请重新输入", toast());

        shown((EditText) screen.findViewById(R.id.et_drivername)).setText("李师傅");
        tap(screen.findViewById(R.id.tv_next));
        // Success shows a popup instead of moving on at once. Only its confirm button returns to
        // the car list.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertEquals("添加司机成功", AccountTest.popupText(R.id.textview_content_one));
        tap(popupView(R.id.button_confirm));
        assertEquals(MyCarActivity.class.getName(), target(next(screen)));
        assertEquals("13600002222", car(id).getDriversMobileNumber());
        // The driver's phone is now stored on the car, and the server's user record for that phone
        // has user type "3".
        assertEquals("3", server.findUser("13600002222").userType);
    }

    @Test
    public void driverDetailShowsTheDriverAndChangeOpensAddDriver() throws Exception {
        loginOwner();
        String id = seedCar("京K12345", "2", null);
        seedDriver(id, "13600003333", "赵师傅");
        MyCarActivity cars = buildActivity(MyCarActivity.class).setup().get();
        tap(rows(cars, 1).getChildAt(0).findViewById(R.id.tv_edit));
        DriverDetailActivity screen = buildActivity(DriverDetailActivity.class, next(cars)).setup().get();
        waitFor(() -> text(screen, R.id.driver_name).equals("赵师傅"));
        // The phone number is displayed in 3-4-4 groups, so "13600003333" appears as "136 0000
        // 3333".
        assertEquals("136 0000 3333", text(screen, R.id.driver_phone));

        tap(screen.findViewById(R.id.change_driver));
        Intent change = next(screen);
        assertEquals(AddDriverActivity.class.getName(), target(change));
        assertEquals(id, change.getStringExtra("car_id"));
        // Changing the driver reuses the add-driver screen for the same car, with
        // `is_change_driver` set to true.
        assertTrue(change.getBooleanExtra("is_change_driver", false));
    }

    // ---------------------------------------------------------------- certification

    @Test
    public void choosingPersonalOrCompanyOpensItsForm() throws Exception {
        loginOwner();
        AttestationActivity screen = buildActivity(AttestationActivity.class).setup().get();
        // The next button stays disabled until a certification type is chosen.
        assertFalse(screen.findViewById(R.id.tv_next).isEnabled());
        tap(screen.findViewById(R.id.rl_personal));
        tap(screen.findViewById(R.id.tv_next));
        assertEquals(PersonAttestationActivity.class.getName(), target(next(screen)));
        // The same screen is used a second time: choosing company replaces the earlier personal
        // choice.
        tap(screen.findViewById(R.id.rl_company));
        tap(screen.findViewById(R.id.tv_next));
        assertEquals(AttestationCompanyActivity.class.getName(), target(next(screen)));
    }

    @Test
    public void personalCertificationSendsNameIdAndTwoPhotos() throws Exception {
        loginOwner();
        PersonAttestationActivity screen = buildActivity(PersonAttestationActivity.class).setup().get();
        settle();
        pickPhoto(screen, R.id.iv_idcard, R.id.tv_idcard, "front.jpg");
        pickPhoto(screen, R.id.iv_idcardhand, R.id.tv_idcardhand, "hand.jpg");

        shown((TextView) screen.findViewById(R.id.et_name)).setText("张三");
        // A 17-digit ID number is refused with the ID-format toast; the 18-digit number below is
        // accepted.
        shown((TextView) screen.findViewById(R.id.et_idcard)).setText("11010119900307123");
        tap(screen.findViewById(R.id.tv_next));
        assertEquals("请输入正确格式的身份证号码", toast());

        shown((TextView) screen.findViewById(R.id.et_idcard)).setText("110101199003071234");
        tap(screen.findViewById(R.id.tv_next));
        assertEquals(AttestationStatusActivity.class.getName(), target(next(screen)));
        // The preference and the server's audit status are both "1" after the personal submission.
        assertEquals("1", SPUtils.get(screen, "atteatation_status", ""));
        assertEquals("1", server.findUser(phone).auditStatus);
        assertEquals("张三", server.findUser(phone).name);
        assertEquals("110101199003071234", server.findUser(phone).idCardNo);

        // rejected: the form comes back filled in, photos included
        server.auditUser(phone, "3", "手持照片不清晰");
        PersonAttestationActivity again = buildActivity(PersonAttestationActivity.class).setup().get();
        waitFor(() -> text(again, R.id.et_name).equals("张三"));
        assertEquals("110101199003071234", text(again, R.id.et_idcard).replace(" ", ""));
        assertTrue(again.findViewById(R.id.tv_next).isEnabled());
    }

    @Test
    public void companyStepOneNeedsFullAccountAndSendsCompanyAndAccount() throws Exception {
        loginOwner();
        AttestationCompanyActivity screen = buildActivity(AttestationCompanyActivity.class).setup().get();
        settle();
        shown((EditText) screen.findViewById(R.id.et_companyname)).setText("江苏运通物流有限公司");
        shown((EditText) screen.findViewById(R.id.et_credit)).setText("91320100MA1N2B3C4D");
        shown((EditText) screen.findViewById(R.id.et_bankname)).setText("中国银行南京分行");
        // An 11-digit bank account keeps next disabled, even though the other fields are filled.
        // The 16-digit account below enables it.
        shown((EditText) screen.findViewById(R.id.et_bankno)).setText("62170000123");
        assertFalse(screen.findViewById(R.id.tv_next).isEnabled());

        shown((EditText) screen.findViewById(R.id.et_bankno)).setText("6217000012345678");
        tap(screen.findViewById(R.id.tv_next));
        assertEquals(AttestationCompanyTwoActivity.class.getName(), target(next(screen)));
        assertEquals("江苏运通物流有限公司", server.findUser(phone).companyName);
        assertEquals("6217000012345678", server.findUser(phone).companyAccountbankAccount);
        // After step one, the server holds the company name and account, and the user's audit
        // status is "4".
        assertEquals("4", server.findUser(phone).auditStatus);
    }

    @Test
    public void companyStepTwoChecksTheOperatorAndSendsIt() throws Exception {
        loginOwner();
        // Step one is done through the API so that this test starts directly at step two.
        RxService.createApi(UserApi.class).companyValidateOne(new CompanyValidateOneParamas(phone, "江苏运通物流有限公司",
                "91320100MA1N2B3C4D", "中国银行南京分行", "6217000012345678", "1")).blockingFirst();
        AttestationCompanyTwoActivity screen = buildActivity(AttestationCompanyTwoActivity.class).setup().get();
        settle();
        shown((EditText) screen.findViewById(R.id.et_legalperson)).setText("王五");
        shown((EditText) screen.findViewById(R.id.et_phone)).setText("13700009999");
        // The birth-date part of this ID has month 13 ("19901307"), so it is refused; "19900307"
        // is accepted.
        shown((EditText) screen.findViewById(R.id.et_legalpersonidcard)).setText("110101199013071234");
        tap(screen.findViewById(R.id.tv_next1));
        assertEquals("身份证号码格式错误,请重新输入", toast());

        shown((EditText) screen.findViewById(R.id.et_legalpersonidcard)).setText("110101199003071234");
        tap(screen.findViewById(R.id.tv_next1));
        assertEquals(AttestationImageActivity.class.getName(), target(next(screen)));
        assertEquals("王五", server.findUser(phone).companyOperate);
        // After step two the server's audit status is "5". Step three then sets it to "1", so the
        // full company sequence is "4", "5", "1".
        assertEquals("5", server.findUser(phone).auditStatus);
    }

    @Test
    public void companyStepThreeUploadsThreePhotosAndGoesToReview() throws Exception {
        loginOwner();
        RxService.createApi(UserApi.class).companyValidateOne(new CompanyValidateOneParamas(phone, "江苏运通物流有限公司",
                "91320100MA1N2B3C4D", "中国银行南京分行", "6217000012345678", "1")).blockingFirst();
        RxService.createApi(UserApi.class).companyValidateTwo(new CompanyValidateTwoParamas(phone, "王五",
                "13700009999", "110101199003071234", "1")).blockingFirst();
        AttestationImageActivity screen = buildActivity(AttestationImageActivity.class).setup().get();
        settle();
        pickPhoto(screen, R.id.iv_businesslicence, R.id.tv_businesslicenced, "business.jpg");
        pickPhoto(screen, R.id.iv_permit, R.id.tv_permit, "opening.jpg");
        // Two of the three company photos are not enough to enable next.
        assertFalse(screen.findViewById(R.id.tv_next).isEnabled());
        pickPhoto(screen, R.id.iv_legalperson, R.id.tv_legalperson, "operator.jpg");

        tap(screen.findViewById(R.id.tv_next));
        Intent status = next(screen);
        assertEquals(AttestationStatusActivity.class.getName(), target(status));
        // The status screen is opened for user type "2", and "2" is also stored under the status
        // preference.
        assertEquals("2", status.getStringExtra("user_type"));
        assertEquals("2", SPUtils.get(screen, "atteatation_status", ""));
        assertEquals("1", server.findUser(phone).auditStatus);
        assertTrue(server.findUser(phone).companyOperateIdcardimg.startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void statusScreenShowsReviewOrResultAndLeadsOn() throws Exception {
        // No login is needed here: the status screen takes its mode only from the stored status
        // value and the intent extras.
        Activity any = buildActivity(Activity.class).get();
        SPUtils.put(any, "atteatation_status", "3");
        AttestationStatusActivity rejected = buildActivity(AttestationStatusActivity.class,
                new Intent().putExtra("user_type", "1").putExtra("atteatation_error", "身份证照片不清晰")).setup().get();
        // A stored "3" with user type "1" shows the personal result together with the rejection
        // reason from the `atteatation_error` extra. Next leads back to the type choice.
        assertEquals("个人认证审核完成", text(rejected, R.id.tv_status));
        assertEquals("身份证照片不清晰", text(rejected, R.id.tv_reason));
        tap(rejected.findViewById(R.id.tv_next));
        assertEquals(AttestationActivity.class.getName(), target(next(rejected)));

        SPUtils.put(any, "atteatation_status", "2");
        AttestationStatusActivity company = buildActivity(AttestationStatusActivity.class,
                new Intent().putExtra("user_type", "2")).setup().get();
        assertEquals("企业认证", text(company, R.id.title_context));
        // A stored "2" with user type "2" shows the company title and the company in-review text.
        // Back leads to Home.
        assertEquals("企业认证审核中......", text(company, R.id.tv_status));
        tap(company.findViewById(R.id.title_back));
        assertEquals(HomeActivity.class.getName(), target(next(company)));

        SPUtils.put(any, "atteatation_status", "5");
        AttestationStatusActivity car = buildActivity(AttestationStatusActivity.class,
                new Intent().putExtra("car_plate_number", "京A12345")).setup().get();
        // A stored "5" with a plate extra shows that plate as being in review, and `tv_next1`
        // leads to the car list.
        assertEquals("京A12345正在审核中......", text(car, R.id.tv_status));
        tap(car.findViewById(R.id.tv_next1));
        assertEquals(MyCarActivity.class.getName(), target(next(car)));
    }

    @Test
    public void approvedDataIsShownAndNextReopensTheChoice() throws Exception {
        loginOwner();
        RxService.createApi(UserApi.class).personalValidate(new PersonalValidateParamas(phone, "张三", "110101199003071234",
                server.baseUrl() + "files/j.jpg", server.baseUrl() + "files/h.jpg", "1")).blockingFirst();
        server.auditUser(phone, "2", null);
        PersonalAttestationDetailsActivity screen = buildActivity(PersonalAttestationDetailsActivity.class).setup().get();
        waitFor(() -> text(screen, R.id.tv_name).equals("张三"));
        // The ID may be displayed with spaces, so they are removed before comparing it with the
        // stored number.
        assertTrue(text(screen, R.id.tv_idcard).replace(" ", "").equals("110101199003071234"));
        tap(screen.findViewById(R.id.tv_next));
        assertEquals(AttestationActivity.class.getName(), target(next(screen)));

        // A second `loginOwner` registers a new phone through the counter and replaces the token,
        // so the company data below belongs to a different user.
        loginOwner();
        RxService.createApi(UserApi.class).companyValidateOne(new CompanyValidateOneParamas(phone, "江苏运通物流有限公司",
                "91320100MA1N2B3C4D", "中国银行南京分行", "6217000012345678", "1")).blockingFirst();
        RxService.createApi(UserApi.class).companyValidateTwo(new CompanyValidateTwoParamas(phone, "王五",
                "13700009999", "110101199003071234", "1")).blockingFirst();
        server.auditUser(phone, "2", null);
        BaseApplication.getInstance().setUserInfo(null); // the cache of the previous login
        AttestationDetailsActivity company = buildActivity(AttestationDetailsActivity.class).setup().get();
        waitFor(() -> text(company, R.id.tv_companyname).equals("江苏运通物流有限公司"));
        assertEquals("王五", text(company, R.id.tv_legalperson));
        tap(company.findViewById(R.id.tv_next));
        assertEquals(AttestationActivity.class.getName(), target(next(company)));
    }
}
