/*
 * Drives the app from its launcher intent under Robolectric and checks both launch paths. On a
 * fresh preference store the splash screen starts the welcome guide at once, and the guide's last
 * page opens home as a guest. When "first_login" is already stored as false, the splash delays and
 * then opens home directly. Each screen is built from the intent the previous one started, so the
 * check follows the same chain of intents a user would.
 */
package com.ralmelin.ralmelin;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ralmelin.ralmelin.model.home.HomeActivity;
import com.ralmelin.ralmelin.model.splash.SplashActivity;
import com.ralmelin.ralmelin.model.splash.WelcomeActivity;
import com.ralmelin.ralmelin.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The path from the launcher: the first run shows the guide, a later run goes straight home. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTest {

    /**
     * Asks the package manager for this package's launch intent, so the tests start from the entry
     * the manifest declares rather than from a class named by hand.
     */
    private Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void firstRunShowsTheGuideWhoseLastPageOpensHomeAsGuest() throws Exception {
        // If the manifest's launcher pointed elsewhere, the rest of this test would cover a screen
        // the user never sees first.
        assertEquals(SplashActivity.class.getName(), launcher().getComponent().getClassName());
        SplashActivity splash = buildActivity(SplashActivity.class, launcher()).setup().get();
        // Read straight after setup, with no waiting: on a first run the splash hands over
        // immediately, unlike the later-run case below.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        WelcomeActivity welcome = buildActivity(WelcomeActivity.class, next).setup().get();
        ViewPager pager = welcome.findViewById(R.id.welcome);
        // The guide has three pages; moving to index 2 without smooth scrolling makes the last
        // page current synchronously.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        // On the last page the page indicator is hidden and the start button is shown in its
        // place.
        assertEquals(View.GONE, welcome.findViewById(R.id.indicator).getVisibility());
        shown(welcome.findViewById(R.id.start)).performClick();
        next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The default passed is true, so reading false proves the guide stored is_login as false
        // rather than leaving the key unset.
        assertFalse((Boolean) SPUtils.get(welcome, "is_login", true));

        HomeActivity home = buildActivity(HomeActivity.class, next).setup().get();
        assertEquals(home.getString(R.string.un_login),
                ((TextView) home.findViewById(R.id.slidingmenu_name_tv)).getText().toString());
    }

    @Test
    public void laterRunGoesFromTheSplashStraightHome() throws Exception {
        // Stored before the splash is built, because the splash reads this flag while it is being
        // set up.
        SPUtils.put(RuntimeEnvironment.getApplication(), "first_login", false);
        SplashActivity splash = buildActivity(SplashActivity.class, launcher()).setup().get();
        // Nothing is started during setup: on a later run the splash waits before switching, so
        // the home intent only appears once the splash has finished.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        waitFor(() -> splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The default true again makes this prove that is_login was written as false on this path
        // too.
        assertFalse((Boolean) SPUtils.get(splash, "is_login", true));
    }
}
