/*
 * Walks the app's screens as a device would start them, with no user input: the stub server starts
 * once for the class, its address goes into the BASE_URL property, and the launcher intent is
 * followed twice. Each built activity runs until it starts another or the wait ends, then its
 * visible texts are printed and its window saved as a numbered PNG.
 */
package com.ralmelin.ralmelin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmelin.stub.server.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part for the app. Starts the backend stand-in on a free loopback port,
 * points the app at it, launches the LAUNCHER activity twice (first run, then a later run with the
 * same preferences), follows every activity the app starts, and for each screen prints its class
 * and visible texts and writes target/screens/NN-Class.png. No user steps are scripted.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private static StubServer server;
    /**
     * Count of screenshots written so far; it prefixes file names 01, 02 and so on, carrying
     * across both runs so the files keep one sequence.
     */
    private int shot;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty("BASE_URL", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("== first run");
        follow(launch);
        System.out.println("== later run");
        // Same intent again; preferences written in the first run are still there, so this shows
        // what a returning user sees.
        follow(launch);
    }

    private void follow(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        while (intent != null) {
            // An intent without an explicit component cannot be built as an activity here, so the
            // walk stops.
            if (intent.getComponent() == null) {
                System.out.println("hands over to the system: " + intent);
                return;
            }
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Cleared so the loop below can tell whether this screen started another.
            intent = null;
            // Up to 100 rounds of 100 ms looper time plus 50 ms real sleep, letting replies from
            // network threads land; at most about 5 s real per screen.
            for (int i = 0; i < 100 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(50);
                intent = shadowOf(app).getNextStartedActivity();
            }
            // Shown after the wait, so the capture reflects the screen once its replies have
            // arrived.
            show(activity);
        }
    }

    private void show(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(decor, texts);
        System.out.println("screen " + activity.getClass().getName() + ":" + texts);
        File dir = new File("target/screens");
        dir.mkdirs();
        // A decor view not laid out has zero size and cannot back a bitmap, so only its texts are
        // printed.
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bmp));
            File out = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown also checks the ancestors, so a hidden subtree is skipped whole; texts come out
        // in depth-first order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
