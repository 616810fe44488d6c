package com.jaldavex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.jaldavex.jaldavex.R;
import com.jaldavex.jaldavex.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: Robolectric, the host here, starts the launcher as a device would, with the
 * backend stand-in running on loopback and the app pointed at it, follows the screen it opens and
 * prints where the app arrived. Surefire leaves it out of the test run (it is not named *Test).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestSupport.useBackend();
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent next = shadowOf(splash).getNextStartedActivity();
        AppCompatActivity screen = (AppCompatActivity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        System.out.println("The app started and shows " + screen.getClass().getSimpleName()
                + (fragment == null ? "" : " with " + fragment.getClass().getSimpleName()));
    }
}
