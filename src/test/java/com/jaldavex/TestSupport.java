package com.jaldavex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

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
