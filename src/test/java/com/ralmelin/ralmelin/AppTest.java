package com.ralmelin.ralmelin;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.utils.LocationUtil;
import com.ralmelin.stub.server.StubServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: the backend stand-in runs in-process on a free loopback port for each
 * test class, and the app is pointed at it as the start does it.
 */
public abstract class AppTest {
    protected static StubServer server;
    /** The screens the running test built. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
        System.setProperty("BASE_URL", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * RxService keeps the address it read first while the sandbox lives on for the next class, and
     * the one LocationUtil keeps the listener that the city picker leaves when it is destroyed.
     */
    @Before
    public void pointAppAtServer() {
        if (!server.baseUrl().equals(RxService.BASE_URL)) {
            RxService.BASE_URL = server.baseUrl();
            RxService.initRetrofit();
        }
        LocationUtil.getInstance(RuntimeEnvironment.getApplication()).removeLocationListener();
    }

    /** A screen built as Robolectric builds it; it is ended with the test. */
    protected static <A extends Activity> ActivityController<A> buildActivity(Class<A> type, Intent intent) {
        ActivityController<A> screen = Robolectric.buildActivity(type, intent);
        screens.add(screen);
        return screen;
    }

    protected static <A extends Activity> ActivityController<A> buildActivity(Class<A> type) {
        return buildActivity(type, null);
    }

    /**
     * Ends the test's screens, newest first, once their requests are answered, as the system
     * destroys them: their countdowns and timers stop and no reply or frame of theirs runs in the
     * next test.
     */
    @After
    public void endScreens() throws Exception {
        List<ActivityController<?>> built = new ArrayList<>(screens);
        screens.clear();
        waitFor(() -> true);
        for (int i = built.size() - 1; i >= 0; i--) {
            built.get(i).close();
        }
    }

    /** One request to the stand-in as the logged-in user, for seeding state another job's screens make. */
    protected static JsonElement call(String path, String... keyValues) throws Exception {
        JsonObject body = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.addProperty(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url(server.baseUrl() + path.substring(1))
                .header("token", RxService.getHeader("token"))
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject result = new JsonParser().parse(response.body().string()).getAsJsonObject();
            assertEquals(result.toString(), 0, result.get("status").getAsInt());
            return result.get("data");
        }
    }

    /**
     * The view, once it is on screen (it and its parents shown in a window), as a user's tap or
     * typing needs it; a user taps a screen that has loaded, so the replies in flight come first.
     */
    protected static <V extends View> V shown(V view) {
        for (int i = 0; !settled(); i++) {
            assertTrue("requests still in flight", i < 200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("not on screen: " + view, view.isShown());
        return view;
    }

    /**
     * Opens Home's drawer as a user does, with its switch, and waits until its entries are on screen;
     * the host draws no frames, so the test steps the drawer's slide as drawing would.
     */
    protected static void openDrawer(Activity home) throws Exception {
        shown(home.findViewById(R.id.drawer_switch)).performClick();
        waitFor(() -> {
            home.findViewById(R.id.drawerlayout).computeScroll();
            return home.findViewById(R.id.linearlayout_drawer).isShown();
        });
    }

    /** The row at a position of a list as it is laid out on screen. */
    protected static View shownRow(AbsListView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return shown(list.getChildAt(position - list.getFirstVisiblePosition()));
    }

    /**
     * Runs the main looper until the condition holds on a screen that has settled, as a user sees
     * it once it has loaded: replies from the server arrive on other threads.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (settled() && condition.call()) {
                return;
            }
        }
        fail("condition not met in time");
    }

    /** Whether no request of the app is in flight and no reply waits for the main looper. */
    private static boolean settled() {
        Dispatcher calls = RxService.getOkHttpClient().dispatcher();
        boolean quiet = calls.runningCallsCount() == 0;
        try {
            Thread.sleep(20); // a call that has just ended hands its reply to the looper meanwhile
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return quiet && calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }
}
