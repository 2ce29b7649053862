/*
 * Tests the address screen, the last step of adding a sensor, opened with the extras the size step
 * passes. Picking a state goes through StateListActivity for a result, which the test delivers
 * back by hand. Confirming, or skipping from the title bar, creates the device on the server and
 * opens Home. The stored device is then read back through DeviceNameActivityTest helpers, and
 * Home, opened first, is checked to list the device after its refresh.
 */
package com.pribenex.tank.UI.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pribenex.tank.R;
import com.pribenex.tank.TestServer;
import com.pribenex.tank.UI.home.activity.MainActivity;
import com.pribenex.tank.UI.home.activity.StateListActivity;
import com.pribenex.tank.UI.home.activity.TankAddressActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Step 5 and the end of adding a sensor: the address, then the new device on Home. */
@RunWith(RobolectricTestRunner.class)
public class TankAddressActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /** The screen as TankSizeActivity opens it after a custom size. */
    private static TankAddressActivity open(String facilityNumber) {
        // Passes tank size 20 with sensor offset 0.2 and defaults 1, the values a custom size
        // leaves.
        return Robolectric.buildActivity(TankAddressActivity.class, new Intent().putExtra("source", 1)
                .putExtra("facility_number", facilityNumber).putExtra("device_name", "Garage")
                .putExtra("tanksizeid", "20").putExtra("sensoroffset", "0.2").putExtra("defaults", "1")).setup().get();
    }

    /** The row of a state in the grouped list, laid out. */
    private static View stateRow(RecyclerView groups, String state) {
        // The list is never drawn in the test; a RecyclerView binds only the rows that fit, so a
        // 40000-pixel height lets it bind every state.
        groups.measure(0, 0);
        groups.layout(0, 0, 480, 40000);
        return find(groups, state);
    }

    private static View find(View view, String state) {
        // Depth-first search for a state row by its label: it returns the view itself when it
        // matches, else the first match among its children, else null.
        if (view.getId() == R.id.item_view && state.equals(((TextView) view.findViewById(R.id.item_state)).getText().toString())) {
            return view;
        }
        // The instanceof check also ends the loop for plain views, which have no children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), state);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void stateAndZipThenConfirmAddsDeviceAndHomeShowsIt() {
        String token = TestServer.signIn(TestServer.newEmail());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView devices = home.findViewById(R.id.recycle_view);
        TestServer.await(() -> devices.getAdapter() != null);
        // A new user starts with no devices; Home stays open so its refresh can be checked later.
        assertEquals(0, devices.getAdapter().getItemCount());

        TankAddressActivity screen = open("a4cf123b7e04");
        screen.findViewById(R.id.address_state_view).performClick();
        ShadowActivity.IntentForResult forState = shadowOf(screen).getNextStartedActivityForResult();
        StateListActivity states = Robolectric.buildActivity(StateListActivity.class, forState.intent).setup().get();
        RecyclerView groups = states.findViewById(R.id.recycle_view);
        assertNotNull(stateRow(groups, "Utah"));
        assertNotNull(stateRow(groups, "Washington"));
        stateRow(groups, "Texas").performClick();
        // The tapped row gets a solid background colour, while other rows keep a colour of 0.
        assertEquals(0xFFE7EBF0, ((ColorDrawable) stateRow(groups, "Texas").getBackground()).getColor());
        assertEquals(0, ((ColorDrawable) stateRow(groups, "Ohio").getBackground()).getColor());
        states.findViewById(R.id.titlebar_right_tv).performClick();
        // The state list's result is delivered to the address screen by hand, because Robolectric
        // does not pass results between activities built on their own.
        shadowOf(screen).receiveResult(forState.intent, shadowOf(states).getResultCode(), shadowOf(states).getResultIntent());
        assertEquals("Texas", ((TextView) screen.findViewById(R.id.address_state)).getText().toString());

        // A state without a ZIP code is refused.
        screen.findViewById(R.id.address_confirm).performClick();
        TestServer.await(() -> true);
        assertEquals("please enter zip code", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.address_zip_code)).setText("73301");
        ((EditText) screen.findViewById(R.id.address_city)).setText("Austin");
        // With the ZIP code and city filled, the same confirm now adds the device and finishes the
        // screen.
        screen.findViewById(R.id.address_confirm).performClick();
        TestServer.await(screen::isFinishing);
        DeviceNameActivityTest.addedAndHomeOpened(screen);

        JsonObject device = DeviceNameActivityTest.onlyDevice(token);
        assertEquals("Texas", device.get("state").getAsString());
        assertEquals("73301", device.get("zipecode").getAsString());
        assertEquals("Austin", device.get("city").getAsString());
        assertEquals(20, device.getAsJsonObject("tanksize").get("id").getAsInt());
        assertEquals("0.2", device.getAsJsonObject("tanksize").get("sensoroffset").getAsString());
        // Home, told to refresh, lists the new device from the server.
        TestServer.await(() -> devices.getAdapter().getItemCount() == 1);
        // The list is laid out so its first row exists before its name is read.
        devices.measure(0, 0);
        devices.layout(0, 0, 480, 800);
        assertEquals("Garage", ((TextView) devices.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
    }

    @Test
    public void skipAllAddsDeviceWithWhatIsFilled() {
        String token = TestServer.signIn(TestServer.newEmail());
        TankAddressActivity screen = open("a4cf123b7e05");
        ((EditText) screen.findViewById(R.id.address_city)).setText("Austin");
        // The title bar's right button skips the rest of the form but still adds the device with
        // what was filled.
        screen.findViewById(R.id.titlebar_right_tv).performClick();
        TestServer.await(screen::isFinishing);
        DeviceNameActivityTest.addedAndHomeOpened(screen);

        JsonObject device = DeviceNameActivityTest.onlyDevice(token);
        assertEquals("Austin", device.get("city").getAsString());
        // A state that was never chosen is stored as an empty string.
        assertEquals("", device.get("state").getAsString());
        assertEquals(20, device.getAsJsonObject("tanksize").get("id").getAsInt());
    }
}
