package com.pribenex.tank;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.server.StubServer;

/**
 * The stand-in server for tests: started once and set as tank.base.url, which must happen before
 * the app first builds its API (App.getService() keeps it). Call get() from @BeforeClass.
 */
public class TestServer {
    private static StubServer server;

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                server = StubServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("tank.base.url", server.url());
        }
        return server;
    }

    /** Runs the main looper, where replies arrive, until done holds; fails after 10 s. */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("no reply within 10 s");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
