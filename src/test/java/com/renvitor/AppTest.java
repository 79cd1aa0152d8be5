/*
 * Base for the Robolectric tests. Before each test it starts StandInSites and resets the statics
 * that MainActivity_vid would otherwise carry over. Subclasses call grantStorage before startHome
 * when the home screen must find storage already granted. They call waitFor to pump the main
 * looper while background work finishes.
 */
package com.renvitor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInSites;

/** Starts the stand-in sites and the home screen as the app does; the app's static state starts anew for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startSites() throws Exception {
        StandInSites.start();
        MainActivity_vid.interstitial = null;
        MainActivity_vid.notification_str = "";
    }

    /**
     * Must run before startHome, because the home screen asks for storage as it starts when the
     * permission is missing.
     */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * setup runs create, start, resume and visible, so the returned screen is laid out and on
     * screen.
     */
    static MainActivity_vid startHome() {
        return Robolectric.buildActivity(MainActivity_vid.class).setup().get();
    }

    /** Runs the main thread, as time passes, until the condition holds; fails after ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round advances the main looper by 50 ms of fake time and then sleeps 20 ms of real
        // time so background threads can progress. The ten-second deadline is measured in real
        // time.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
