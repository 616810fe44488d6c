package com.jaldavex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jaldavex.backend.BackendServer;
import com.jaldavex.mvp.model.UserModel;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Starts the backend stand-in once, points the app at it, and waits on the main looper. */
public final class TestSupport {
    public static final BackendServer BACKEND = new BackendServer(new File("stubs/backend/servers"));
    private static String backendUrl;

    private TestSupport() {
    }

    public static synchronized void useBackend() throws IOException {
        if (backendUrl == null) {
            backendUrl = BACKEND.start(0);
        }
        System.setProperty("jaldavex.api.url", backendUrl);
    }

    public static UserModel user(String email, String name, String status) {
        UserModel user = new UserModel();
        user.setEmail(email);
        user.setUserName(name);
        user.setStatus(status);
        return user;
    }

    /**
     * Clicks and runs the main looper, which also lets ButterKnife's debouncing, shared by all
     * views, take clicks again.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity starts another one and returns its intent. */
    public static Intent waitForStart(Activity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The text of the Snackbar that the activity shows, or null. */
    public static String message(Activity activity) {
        TextView snackbar = activity.findViewById(android.support.design.R.id.snackbar_text);
        return snackbar == null ? null : snackbar.getText().toString();
    }

    public static void waitForMessage(Activity activity, int resId) throws InterruptedException {
        String expected = activity.getString(resId);
        waitFor(() -> expected.equals(message(activity)));
    }

    /** Runs the main looper until the condition holds, as calls answer on other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(10);
        }
    }
}
