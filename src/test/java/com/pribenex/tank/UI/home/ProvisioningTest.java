/*
 * Covers sending the home network's credentials to a sensor, run on this machine as SensorDevice,
 * first from the add-device flow and then from a tank's settings. Each test starts a fresh sensor
 * that knows one network name, one password and one hardware address. It also sets
 * tank.esptouch.host to the loopback address and puts the phone on that network. configure()
 * drives the form through its confirm dialog to the progress dialog, and the main looper is then
 * advanced so the task's result can arrive. Outcomes are read from started intents, dialogs and
 * broadcasts.
 */
package com.pribenex.tank.UI.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.pribenex.tank.R;
import com.pribenex.tank.TestServer;
import com.pribenex.tank.UI.home.activity.DeviceNameActivity;
import com.pribenex.tank.UI.home.activity.DeviceSettingActivity;
import com.pribenex.tank.UI.home.activity.TurnOnBatteryActivity;
import com.pribenex.tank.UI.home.activity.WifiSetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import standin.device.SensorDevice;

/** Step 2: the confirm and progress dialogs, then provisioning against the stand-in sensor; the same from a tank's settings. */
@RunWith(RobolectricTestRunner.class)
public class ProvisioningTest {
    /**
     * Built with one password; when it gets any other, it stays silent, which the wrong-password
     * tests rely on.
     */
    private SensorDevice device;

    @Before
    public void startSensor() throws Exception {
        System.setProperty("tank.esptouch.host", "127.0.0.1");
        device = new SensorDevice("HomeNet", "secret-pw", "a4:cf:12:3b:7e:01");
        device.start();
        WifiSetActivityTest.joinWifi("HomeNet", 2437);
    }

    @After
    public void stopSensor() throws Exception {
        // Stopping the sensor and clearing the property gives the next test its own sensor and
        // setting.
        device.stop();
        System.clearProperty("tank.esptouch.host");
    }

    /** Confirm on the form, then on the confirm dialog; returns the progress dialog. */
    private static Dialog configure(WifiSetActivity wifi, String password) {
        // The same password is passed twice so the form's checks pass and the confirm dialog
        // becomes the latest dialog.
        WifiSetActivityTest.fill(wifi, password, password);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.findViewById(R.id.dialog_network_load).isShown());
        return progress;
    }

    @Test
    public void wrongPasswordTryAgainThenBackAndJoin() {
        WifiSetActivity wifi = WifiSetActivityTest.open();
        configure(wifi, "wrong-pw");
        // Lets 1.5 seconds of main-looper time pass so posts delayed by the provisioning step can
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // No answer from the sensor: after the task's timeout the fail dialog shows.
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_try) != null);
        Dialog fail = ShadowDialog.getLatestDialog();
        assertTrue(fail.isShowing());
        // The failure also marks the password field on the form underneath.
        assertEquals(View.VISIBLE, wifi.findViewById(R.id.wifi_pw_error).getVisibility());

        fail.findViewById(R.id.dialog_try).performClick();
        // Try again restarts the flow at TurnOnBatteryActivity with the same source, and this
        // screen finishes.
        Intent again = shadowOf(wifi).getNextStartedActivity();
        assertEquals(TurnOnBatteryActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("source", 0));
        assertTrue(wifi.isFinishing());

        // On the retry, back from the progress dialog returns to the confirm dialog; confirming joins the sensor.
        WifiSetActivity retry = WifiSetActivityTest.open(again);
        Dialog progress = configure(retry, "secret-pw");
        // Back closes the progress dialog, which leaves the confirm dialog as the latest one.
        progress.findViewById(R.id.dialog_return).performClick();
        assertFalse(progress.isShowing());
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm);
        assertTrue(confirm.isShown());
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        TestServer.await(() -> shadowOf(retry).peekNextStartedActivity() != null);
        Intent next = shadowOf(retry).getNextStartedActivity();
        assertEquals(DeviceNameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("source", 0));
        // The sensor's hardware address becomes the facility number with the colons removed:
        // a4:cf:12:3b:7e:01 gives a4cf123b7e01.
        assertEquals("a4cf123b7e01", next.getStringExtra("facility_number"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void leavingWhileConfiguringStopsIt() {
        // The screen is built by hand so the controller can later pause, stop and destroy it.
        ActivityController<WifiSetActivity> screen = Robolectric.buildActivity(WifiSetActivity.class, new Intent().putExtra("source", 1)).setup();
        // The screen asks for a permission on start; the test waits for that request before
        // reporting the Wi-Fi change.
        TestServer.await(() -> shadowOf(screen.get()).getLastRequestedPermission() != null);
        WifiSetActivityTest.wifiChanged();
        // A wrong password: the sensor stays silent, so the task runs until its timeout.
        configure(screen.get(), "wrong-pw");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        screen.pause().stop().destroy();
        // Once the task's thread is free its result has been posted; it must not reach the screen that is gone.
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs one task at a time in order, so this latch counts down only after
        // the work queued ahead of it has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        TestServer.await(() -> done.getCount() == 0);
    }

    @Test
    public void wifiFromSettingsMovesTheTankAndKeepsIt() throws Exception {
        DeviceFixture.addTank("Garage");
        DeviceSettingActivity settings = DeviceFixture.openSettings();
        settings.findViewById(R.id.set_wifi_set_view).performClick();
        // Settings starts the Wi-Fi screen with its own intent, and open() builds the screen from
        // that intent.
        WifiSetActivity wifi = WifiSetActivityTest.open(shadowOf(settings).getNextStartedActivity());
        configure(wifi, "secret-pw");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Joined: Home is told to reload and the screen closes, with no DeviceName and no new tank.
        TestServer.await(wifi::isFinishing);
        assertNull(shadowOf(wifi).getNextStartedActivity());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(intent -> "refresh_device_list".equals(intent.getAction())));
        // The server record keeps its name and tank type, so joining from settings changes
        // neither.
        JsonObject tank = DeviceFixture.onServer();
        assertEquals("Garage 275 Vertical", tank.get("facility_alias").getAsString() + " "
                + tank.getAsJsonObject("tanksize").get("title").getAsString());
    }
}
