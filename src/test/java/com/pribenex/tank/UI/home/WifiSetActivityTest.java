/*
 * Tests the Wi-Fi step of adding a sensor, with the phone's Wi-Fi state faked through Robolectric
 * shadows. joinWifi sets the connection, the location permission and location itself. open walks
 * from TurnOnBattery to WifiSetActivity and delivers a network-change broadcast. fill submits the
 * two password fields. Order matters: joinWifi must run before open or wifiChanged, because the
 * screen picks up the connection when the broadcast arrives. A failing input line is recognised by
 * its background colour.
 */
package com.pribenex.tank.UI.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pribenex.tank.R;
import com.pribenex.tank.TestServer;
import com.pribenex.tank.UI.home.activity.TurnOnBatteryActivity;
import com.pribenex.tank.UI.home.activity.WifiSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

/** Step 1 of adding a sensor: TurnOnBattery, then the Wi-Fi form and its checks. */
@RunWith(RobolectricTestRunner.class)
public class WifiSetActivityTest {
    /**
     * An opaque red (alpha FF) painted under a failing input line; red() compares each line's
     * colour with it exactly.
     */
    private static final int RED = 0xFFE02020;

    /** The phone on this Wi-Fi, with the location permission and location on, as WifiSetActivity checks. */
    static void joinWifi(String ssid, int frequency) {
        Application app = RuntimeEnvironment.getApplication();
        // The frequency sets the band: 2437 MHz lies in the 2.4 GHz band and 5180 MHz in the 5 GHz
        // band.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setNetworkId(1);
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID("aa:bb:cc:00:11:22");
        shadowOf(info).setFrequency(frequency);
        // Installed as the WifiManager's current connection, which is the state the screen reads.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    }

    /** TurnOnBattery as Home opens it (source 1), Next, and the Wi-Fi screen once the system's Wi-Fi broadcast came. */
    static WifiSetActivity open() {
        return open(new Intent().putExtra("source", 1));
    }

    static WifiSetActivity open(Intent turnOnBattery) {
        TurnOnBatteryActivity battery = Robolectric.buildActivity(TurnOnBatteryActivity.class, turnOnBattery).setup().get();
        battery.findViewById(R.id.battery_next).performClick();
        Intent next = shadowOf(battery).getNextStartedActivity();
        // Next must pass the source extra on unchanged; 0 is only the default used when the extra
        // is absent.
        assertEquals(turnOnBattery.getIntExtra("source", 0), next.getIntExtra("source", 0));
        WifiSetActivity wifi = Robolectric.buildActivity(WifiSetActivity.class, next).setup().get();
        // It asks for the location permission on a thread of its own, through an activity of the system's.
        TestServer.await(() -> shadowOf(wifi).getLastRequestedPermission() != null);
        // The permission request is cleared so that later getNextStartedActivity calls see only
        // what the form itself starts.
        shadowOf(wifi).clearNextStartedActivities();
        // The form is filled from the current Wi-Fi only after this broadcast, so open waits for
        // it before returning.
        wifiChanged();
        return wifi;
    }

    static void wifiChanged() {
        // The broadcast carries no extras, so what the screen shows comes from the connection
        // joinWifi installed.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        TestServer.await(() -> true);
    }

    static void fill(WifiSetActivity wifi, String password, String confirmation) {
        ((EditText) wifi.findViewById(R.id.wifi_pw)).setText(password);
        ((EditText) wifi.findViewById(R.id.wifi_confirm_pw)).setText(confirmation);
        // Each call submits the form, so validation runs on every fill.
        wifi.findViewById(R.id.wifi_confirm).performClick();
    }

    private static boolean red(WifiSetActivity wifi, int line) {
        // The cast expects the line's background to be a plain colour; any other drawable makes
        // the test fail with a ClassCastException.
        return ((ColorDrawable) wifi.findViewById(line).getBackground()).getColor() == RED;
    }

    @Test
    public void formFromCurrentWifiMarksFirstFailingLine() {
        joinWifi("HomeNet", 2437);
        WifiSetActivity wifi = open();
        EditText name = wifi.findViewById(R.id.wifi_name);
        EditText pw = wifi.findViewById(R.id.wifi_pw);
        EditText confirmPw = wifi.findViewById(R.id.wifi_confirm_pw);
        assertEquals("HomeNet", name.getText().toString());
        assertEquals(View.GONE, wifi.findViewById(R.id.wifi_name_error).getVisibility());

        // The first tap on the eye reveals both fields and the second hides both again, so the two
        // fields always switch together.
        for (boolean hidden : new boolean[]{false, true}) {
            wifi.findViewById(R.id.wifi_eye).performClick();
            assertEquals(hidden, pw.getTransformationMethod() instanceof PasswordTransformationMethod);
            assertEquals(hidden, confirmPw.getTransformationMethod() instanceof PasswordTransformationMethod);
        }

        // Only the first failing line is marked: an empty name marks the name line even though
        // both passwords are empty too.
        name.setText("");
        fill(wifi, "", "");
        assertTrue(red(wifi, R.id.wifi_name_line));
        name.setText("HomeNet");
        fill(wifi, "", "");
        assertFalse(red(wifi, R.id.wifi_name_line));
        assertTrue(red(wifi, R.id.wifi_pw_line));
        fill(wifi, "secret-pw", "");
        assertFalse(red(wifi, R.id.wifi_pw_line));
        assertTrue(red(wifi, R.id.wifi_confirm_pw_line));
        // A mismatch is the one case that marks both password lines, and it shows text under the
        // confirmation field; no dialog opens.
        fill(wifi, "secret-pw", "secret-px");
        assertTrue(red(wifi, R.id.wifi_pw_line) && red(wifi, R.id.wifi_confirm_pw_line));
        TextView mismatch = wifi.findViewById(R.id.wifi_confirm_pw_error);
        assertEquals(View.VISIBLE, mismatch.getVisibility());
        assertEquals("The passwords don't match.", mismatch.getText().toString());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // Matching passwords hide the mismatch text and open the confirmation dialog.
        fill(wifi, "secret-pw", "secret-pw");
        assertEquals(View.GONE, mismatch.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).isShown());
    }

    @Test
    public void fiveGigahertzNetworkIsRefused() {
        joinWifi("HomeNet", 2437);
        WifiSetActivity wifi = open();
        // The phone moves to a 5 GHz network after the screen has opened, and a new broadcast
        // makes the form take the new name.
        joinWifi("HomeNet-5G", 5180);
        wifiChanged();
        assertEquals("HomeNet-5G", ((EditText) wifi.findViewById(R.id.wifi_name)).getText().toString());

        // Both passwords are valid, so the refusal comes from the band alone.
        fill(wifi, "secret-pw", "secret-pw");
        TextView error = wifi.findViewById(R.id.wifi_name_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("This device doesn't support 5G WIFI", error.getText().toString());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
