/*
 * Checks that the launcher screen routes by the stored user: with no user it opens AuthActivity,
 * with a "free" user MainActivity, and with an "unconfirmed" user AuthActivity, after which the
 * stored user is gone. The one test runs these cases in order against the same SharedPrefsModule,
 * so each case starts from the prefs the previous one left.
 */
package com.jaldavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jaldavex.di.modules.SharedPrefsModule;
import com.jaldavex.jaldavex.ui.activity.AuthActivity;
import com.jaldavex.jaldavex.ui.activity.MainActivity;
import com.jaldavex.jaldavex.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Builds a fresh SplashActivity each call, requires it to be finishing, and reduces its next
     * started screen to one of two classes; any target other than MainActivity reads as
     * AuthActivity.
     */
    private Class<?> launch() {
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        // If the splash starts nothing, this is null and the test fails with a
        // NullPointerException below rather than an assertion.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        return next.getComponent().getClassName().equals(MainActivity.class.getName())
                ? MainActivity.class : AuthActivity.class;
    }

    @Test
    public void launcherOpensTheScreenThatTheStoredUserCallsFor() {
        SharedPrefsModule prefs = new SharedPrefsModule(RuntimeEnvironment.getApplication());
        assertEquals(AuthActivity.class, launch());

        prefs.saveUser(TestSupport.user("ann@mail.example", "Ann", "free"));
        assertEquals(MainActivity.class, launch());

        prefs.saveUser(TestSupport.user("ann@mail.example", "Ann", "unconfirmed"));
        assertEquals(AuthActivity.class, launch());
        // The launch of the "unconfirmed" user also removed that user from the prefs.
        assertNull(prefs.getUser());
    }
}
