/*
 * Drives the naming screen that follows Wi-Fi provisioning, built directly from the extras it is
 * started with rather than reached through the earlier steps. One test checks the default name,
 * the character counter and that confirming passes the name on to the tank size step. The other
 * skips the remaining steps and checks on the server that the device was added under its default
 * name.
 */
package com.pribenex.tank.UI.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pribenex.tank.R;
import com.pribenex.tank.TestServer;
import com.pribenex.tank.UI.home.activity.DeviceNameActivity;
import com.pribenex.tank.UI.home.activity.MainActivity;
import com.pribenex.tank.UI.home.activity.TankSizeActivity;
import com.pribenex.tank.app.App;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Step 3: naming the provisioned sensor. */
@RunWith(RobolectricTestRunner.class)
public class DeviceNameActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /** The screen as WifiSetActivity opens it after provisioning. */
    static DeviceNameActivity open(String facilityNumber) {
        // Source 1 and the facility number are the only extras set, and setup() takes the activity
        // through create, start and resume so its views are filled before the test reads them.
        return Robolectric.buildActivity(DeviceNameActivity.class, new Intent()
                .putExtra("source", 1).putExtra("facility_number", facilityNumber)).setup().get();
    }

    /** The user's devices on the server, as Home asks for them. */
    static JsonObject onlyDevice(String token) {
        TestServer.Reply list = TestServer.call(App.getService().getNetApiService()::getDevcieList, "token", token);
        // Fails unless the token's user owns exactly one device, so the device read below is the
        // one this test added.
        assertEquals(1, list.value.getAsJsonArray().size());
        return list.value.getAsJsonArray().get(0).getAsJsonObject();
    }

    /** The add ended as it should: the list told to refresh and Home opened. */
    static void addedAndHomeOpened(android.app.Activity screen) {
        // Searches every broadcast the application has sent, so this passes whichever component
        // sent "refresh_device_list".
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "refresh_device_list".equals(i.getAction())));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void defaultNameCounterAndConfirm() {
        DeviceNameActivity screen = open("a4cf123b7e01");
        EditText name = screen.findViewById(R.id.device_name);
        TextView size = screen.findViewById(R.id.device_name_size);
        // The two numbers in this class differ only in their last character and both expect this
        // alias. The counter reads 15/30 because "Tumblevd-23b7e0" is 15 characters long, and 6/30
        // after "Garage".
        assertEquals("Tumblevd-23b7e0", name.getText().toString());
        assertEquals("15/30", size.getText().toString());
        name.setText("Garage");
        assertEquals("6/30", size.getText().toString());

        screen.findViewById(R.id.device_confirm).performClick();
        // Confirm saves nothing here; it only forwards the source, the number and the edited name
        // to the size screen.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TankSizeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("source", 0));
        assertEquals("a4cf123b7e01", next.getStringExtra("facility_number"));
        assertEquals("Garage", next.getStringExtra("device_name"));
    }

    @Test
    public void skipAllAddsTheDeviceWithItsName() {
        String token = TestServer.signIn(TestServer.newEmail());
        DeviceNameActivity screen = open("a4cf123b7e02");
        // The title bar's right action skips the remaining steps. The add is a server call, so the
        // test waits for the screen to finish before checking.
        screen.findViewById(R.id.titlebar_right_tv).performClick();
        TestServer.await(screen::isFinishing);

        addedAndHomeOpened(screen);
        JsonObject device = onlyDevice(token);
        assertEquals("a4cf123b7e02", device.get("facility_number").getAsString());
        assertEquals("Tumblevd-23b7e0", device.get("facility_alias").getAsString());
    }
}
