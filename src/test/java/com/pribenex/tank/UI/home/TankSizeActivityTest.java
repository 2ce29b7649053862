/*
 * Tests the tank size screen, reached while adding a sensor or from a tank's settings. The list
 * starts with the server's eight standard types, the first one selected. A custom size comes back
 * from TankMoreSizeActivity as a TankInfoBean result, is placed at the top and selected, and Next
 * then hands its id and sensor offset to TankAddressActivity. Skipping from the title bar adds the
 * device with the tapped type, and a save the server refuses leaves the settings screen open. Rows
 * are read only after a forced layout, because the list is never drawn.
 */
package com.pribenex.tank.UI.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pribenex.tank.R;
import com.pribenex.tank.TestServer;
import com.pribenex.tank.UI.home.activity.DeviceSettingActivity;
import com.pribenex.tank.UI.home.activity.TankAddressActivity;
import com.pribenex.tank.UI.home.activity.TankMoreSizeActivity;
import com.pribenex.tank.UI.home.activity.TankSizeActivity;
import com.pribenex.tank.UI.home.model.TankInfoBean;
import com.pribenex.tank.app.App;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Step 4: the tank size, from the server's types or a custom one. */
@RunWith(RobolectricTestRunner.class)
public class TankSizeActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /** The screen as DeviceNameActivity opens it, once the types are listed. */
    private static TankSizeActivity open() {
        // Uses the extras DeviceNameActivity passes; the list's adapter is set only once the types
        // have arrived from the server.
        TankSizeActivity screen = Robolectric.buildActivity(TankSizeActivity.class, new Intent().putExtra("source", 1)
                .putExtra("facility_number", "a4cf123b7e03").putExtra("device_name", "Garage")).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        TestServer.await(() -> list.getAdapter() != null);
        return screen;
    }

    private static <T extends View> T row(RecyclerView list, int row, int id) {
        list.measure(0, 0);
        // Lays the list out 4000 pixels tall so the rows asked for are bound, since getChildAt
        // counts only bound rows.
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(row).findViewById(id);
    }

    private static int icon(RecyclerView list, int row, int id) {
        // Returns the resource id the row's image was inflated from, as recorded by Robolectric's
        // drawable shadow.
        return shadowOf(((ImageView) row(list, row, id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void customSizeThenNext() {
        TestServer.signIn(TestServer.newEmail());
        TankSizeActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        // The standard types only, the first one selected.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(R.mipmap.icon_circle_select_2, icon(list, 0, R.id.item_select));
        assertEquals(R.mipmap.icon_tank_1, icon(list, 0, R.id.item_tank_img));
        assertEquals(R.mipmap.icon_tank_8, icon(list, 7, R.id.item_tank_img));

        screen.findViewById(R.id.custom_size).performClick();
        ShadowActivity.IntentForResult forMore = shadowOf(screen).getNextStartedActivityForResult();
        TankMoreSizeActivity more = Robolectric.buildActivity(TankMoreSizeActivity.class, forMore.intent).setup().get();
        EditText id = more.findViewById(R.id.size_tank_num);
        assertEquals("1", id.getText().toString());
        id.setText("99");
        // Confirming 99 shows a dialog instead of returning a result, and OK dismisses it so
        // another id can be tried.
        more.findViewById(R.id.size_confirm).performClick();
        Dialog unknown = ShadowDialog.getLatestDialog();
        assertTrue(unknown.isShowing());
        unknown.findViewById(R.id.dialog_ok).performClick();
        id.setText("20");
        // Three adds and one reduce leave the offset two steps up, shown as 0.2 IN.
        more.findViewById(R.id.size_add).performClick();
        more.findViewById(R.id.size_add).performClick();
        more.findViewById(R.id.size_reduce).performClick();
        more.findViewById(R.id.size_add).performClick();
        assertEquals("0.2 IN", ((TextView) more.findViewById(R.id.size_num)).getText().toString());
        more.findViewById(R.id.size_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(more).getResultCode());
        TankInfoBean chosen = (TankInfoBean) shadowOf(more).getResultIntent().getSerializableExtra("tank_info_bean");
        // The result carries the chosen type under tank_info_bean as a serializable TankInfoBean.
        assertEquals(20, chosen.getId());

        shadowOf(screen).receiveResult(forMore.intent, Activity.RESULT_OK, shadowOf(more).getResultIntent());
        // The custom type is added ahead of the eight standard ones, selected, and shown with its
        // own image.
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("120 Cube", ((TextView) row(list, 0, R.id.item_title)).getText().toString());
        assertEquals(R.mipmap.icon_circle_select_2, icon(list, 0, R.id.item_select));
        assertEquals(R.mipmap.icon_tank_9, icon(list, 0, R.id.item_tank_img));

        screen.findViewById(R.id.next).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TankAddressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a4cf123b7e03", next.getStringExtra("facility_number"));
        assertEquals("Garage", next.getStringExtra("device_name"));
        assertEquals("20", next.getStringExtra("tanksizeid"));
        assertEquals("0.2", next.getStringExtra("sensoroffset"));
        // The custom choice is passed on as strings: id 20, offset 0.2 and defaults 1.
        assertEquals("1", next.getStringExtra("defaults"));
    }

    @Test
    public void skipAllAddsTheDeviceWithTheTappedType() {
        String token = TestServer.signIn(TestServer.newEmail());
        TankSizeActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        // The third standard type has id 5 on the server, and the saved device must carry that id.
        row(list, 2, R.id.item_view).performClick();
        assertEquals(R.mipmap.icon_circle_no_select, icon(list, 0, R.id.item_select));
        assertEquals(R.mipmap.icon_circle_select_2, icon(list, 2, R.id.item_select));

        // Skip in the title bar adds the device straight away with the selected type and opens
        // Home.
        screen.findViewById(R.id.titlebar_right_tv).performClick();
        TestServer.await(screen::isFinishing);
        DeviceNameActivityTest.addedAndHomeOpened(screen);
        JsonObject device = DeviceNameActivityTest.onlyDevice(token);
        assertEquals("Garage", device.get("facility_alias").getAsString());
        assertEquals(5, device.getAsJsonObject("tanksize").get("id").getAsInt());
    }

    @Test
    public void refusedSaveKeepsTheScreenOpen() throws Exception {
        DeviceFixture.addTank("Garage");
        DeviceSettingActivity settings = DeviceFixture.openSettings();
        settings.findViewById(R.id.set_tank_size_view).performClick();
        TankSizeActivity size = DeviceFixture.next(settings);
        row(DeviceFixture.list(size, 8), 2, R.id.item_view).performClick();
        // The tank was removed meanwhile (from another phone), so the server refuses the save.
        TestServer.call(App.getService().getNetApiService()::deleteDevice, "token", DeviceFixture.token,
                "facility_id", DeviceFixture.onServer().get("id").getAsString());
        size.findViewById(R.id.titlebar_right_tv).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The test waits until the save either closes the screen or dismisses the loading dialog,
        // then requires the second outcome with the screen still open.
        TestServer.await(() -> size.isFinishing() || !loading.isShowing());
        assertFalse(size.isFinishing() || loading.isShowing());
    }
}
