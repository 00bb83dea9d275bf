package com.drarovel.all_in_one;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import java.util.function.BooleanSupplier;

/** Test support: one backend stand-in per test JVM, and waiting for the app's background calls. */
public final class Backend {

    private static BackendServer server;

    private Backend() {
    }

    /** A fresh backend (state seeded anew) that the app is pointed at. */
    public static BackendServer restart() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = BackendServer.start();
        return server;
    }

    /** Runs the main looper until the condition holds (the app's HTTP replies arrive on it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }
}
