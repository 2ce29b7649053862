/*
 * Exercises a tank's settings screen against the test server: each change goes through the real
 * sub-screens and is then read back from the screen or from the server's device list. The first
 * test chains size, address and rename on one settings instance, so later checks see the earlier
 * saves. It also checks the broadcasts each save sends and the name handed back to the detail
 * screen. The other tests delete through the confirmation dialog, and open settings with no device
 * extra at all.
 */
package com.pribenex.tank.UI.home;

import static com.pribenex.tank.UI.home.DeviceFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pribenex.tank.R;
import com.pribenex.tank.TestServer;
import com.pribenex.tank.UI.home.activity.DeviceDetialActivity;
import com.pribenex.tank.UI.home.activity.DeviceSettingActivity;
import com.pribenex.tank.UI.home.activity.MainActivity;
import com.pribenex.tank.UI.home.activity.TankAddressActivity;
import com.pribenex.tank.UI.home.activity.TankSizeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** A tank's settings, opened from its detail screen: rename, tank number, size, address, delete (Wi-Fi: ProvisioningTest). */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void changesTheTankAndHandsTheNewNameBack() throws Exception {
        DeviceFixture.addTank("Garage");
        DeviceDetialActivity detail = DeviceFixture.openDetail();
        detail.findViewById(R.id.device_setting).performClick();
        // Settings is started for a result, so its intent comes from the for-result record and the
        // activity is built by hand. The same intent is reused below for a second, unchanged
        // instance and to deliver the result back to the detail screen.
        ShadowActivity.IntentForResult opened = shadowOf(detail).getNextStartedActivityForResult();
        DeviceSettingActivity settings = Robolectric.buildActivity(DeviceSettingActivity.class, opened.intent).setup().get();
        assertEquals("275 Vertical", text(settings, R.id.set_tank_size));

        // Tank size: the third type in the list, saved.
        settings.findViewById(R.id.set_tank_size_view).performClick();
        TankSizeActivity size = DeviceFixture.next(settings);
        // The size list holds 8 types, and index 2 is the third. The tank was added with size id
        // 1, which shows as "275 Vertical", and this pick should show "330 Vertical".
        DeviceFixture.list(size, 8).getChildAt(2).findViewById(R.id.item_view).performClick();
        size.findViewById(R.id.titlebar_right_tv).performClick();
        // Saving goes to the server, so the size screen finishes only once the reply arrives. The
        // settings row then shows the new title without any reload.
        TestServer.await(size::isFinishing);
        assertEquals("330 Vertical", text(settings, R.id.set_tank_size));

        // Address: only the city changed, confirmed; the rest stays as it was.
        settings.findViewById(R.id.set_tank_address_view).performClick();
        TankAddressActivity address = DeviceFixture.next(settings);
        ((EditText) address.findViewById(R.id.address_city)).setText("Springfield");
        address.findViewById(R.id.address_confirm).performClick();
        TestServer.await(address::isFinishing);
        JsonObject tank = DeviceFixture.onServer();
        // All six values are joined into one string, so a single mismatch prints the whole stored
        // address.
        assertEquals("330 Vertical|5 State St|Springfield|Illinois|62704|USA", tank.getAsJsonObject("tanksize").get("title").getAsString()
                + Stream.of("address1", "city", "state", "zipecode", "country").map(key -> "|" + tank.get(key).getAsString()).collect(Collectors.joining()));
        // Both saves tell Home to reload and the open screens to take the new device.
        assertEquals(List.of("refresh_device_list", "refresh_device_bean", "refresh_device_list", "refresh_device_bean"),
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().map(Intent::getAction).collect(Collectors.toList()));

        // Back with nothing changed closes at once; with a new name it saves, then hands it back.
        DeviceSettingActivity unchanged = Robolectric.buildActivity(DeviceSettingActivity.class, opened.intent).setup().get();
        // A fresh instance with no edits finishes at once, with no server round trip to wait for.
        unchanged.findViewById(R.id.titlebar_left_view).performClick();
        assertTrue(unchanged.isFinishing());
        ((EditText) settings.findViewById(R.id.device_name)).setText("Cellar");
        // The hardware back key is used here. With the name changed, the screen saves before
        // finishing, hence the wait.
        settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestServer.await(settings::isFinishing);
        // Results between activities built by hand are not routed automatically, so the result
        // code and intent are passed to the detail screen explicitly.
        shadowOf(detail).receiveResult(opened.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertEquals("Cellar", text(detail, R.id.device_name));
        JsonObject renamed = DeviceFixture.onServer();
        // The rename leaves the tank number "T-1" from addTank as it was.
        assertEquals("Cellar T-1", renamed.get("facility_alias").getAsString() + " " + renamed.get("tanknumber").getAsString());
    }

    @Test
    public void deleteAsksThenRemovesTheTankFromHome() throws Exception {
        DeviceFixture.addTank("Garage");
        DeviceSettingActivity settings = DeviceFixture.openSettings();
        settings.findViewById(R.id.set_delete_device).performClick();
        // The settings button only opens the dialog; it is the dialog's delete action that removes
        // the tank.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete).performClick();
        TestServer.await(settings::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Waits until Home, still open from openDetail, reloads to zero rows.
        DeviceFixture.list(DeviceFixture.home, 0);
    }

    @Test
    public void withoutADeviceDeleteDoesNothingAndBackCloses() {
        DeviceSettingActivity settings = Robolectric.buildActivity(DeviceSettingActivity.class, new Intent()).setup().get();
        settings.findViewById(R.id.set_delete_device).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        settings.findViewById(R.id.titlebar_left_view).performClick();
        assertTrue(settings.isFinishing());
    }
}
