/*
 * Launches the app from its welcome screen with a signed-in user and checks Home against devices
 * added straight through the API, with one reading seeded on the test server. The first test reads
 * the header and one device row, then follows the row and the user button. The second starts with
 * no devices and checks the empty state and both add buttons. It then makes the list grow once by
 * a pull and once by the "refresh_device_list" broadcast.
 */
package com.pribenex.tank.UI.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.pribenex.tank.R;
import com.pribenex.tank.StartApp;
import com.pribenex.tank.TestServer;
import com.pribenex.tank.UI.home.activity.DeviceDetialActivity;
import com.pribenex.tank.UI.home.activity.MainActivity;
import com.pribenex.tank.UI.home.activity.TurnOnBatteryActivity;
import com.pribenex.tank.UI.home.activity.UserInfoActivity;
import com.pribenex.tank.UI.home.model.DeviceBean;
import com.pribenex.tank.UI.login.WelcomeActivity;
import com.pribenex.tank.app.App;
import com.pribenex.tank.app.UserInfoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home: the user, the device list from the server, its reloads and where its buttons lead. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    private static MainActivity home() throws Exception {
        // With a signed-in user the welcome screen must lead to Home, or this cast fails.
        return (MainActivity) StartApp.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    private static String addDevice(String token, String number, String name) {
        // Sends only the number, alias and size id, fewer fields than DeviceFixture.addTank. The
        // number is returned so it can be passed straight to addReading.
        TestServer.call(App.getService().getNetApiService()::addDevice, "token", token,
                "facility_number", number, "facility_alias", name, "tanksizeid", "1");
        return number;
    }

    private static RecyclerView list(MainActivity home, int count) {
        RecyclerView list = home.findViewById(R.id.recycle_view);
        // Waits for the adapter count first, then lays the list out at 480×1600 so RecyclerView
        // creates its row views. Without a layout pass, getChildAt(0) would return null.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void showsTheUserAndEachDeviceAndOpensIt() throws Exception {
        String token = TestServer.signIn(TestServer.newEmail());
        UserInfoBean user = App.getUserInfo();
        user.setName("Ann");
        user.setImage("/uploads/none.jpg");
        // Stores a name and image path on the local user before Home launches; the header is
        // expected to show this name.
        App.setUserInfo(user);
        long now = System.currentTimeMillis() / 1000;
        // The reading is a minute old at 42.5 %, with 20, -60 and 18 as its other values. The row
        // below should show 42 on the bar, "42.5%", "poor", "online" and the second blue Wi-Fi
        // icon.
        TestServer.get().addReading(addDevice(token, "18fe34000001", "Garage"), now - 60, 42.5, 20, -60, 18);

        MainActivity home = home();
        assertEquals("Ann", ((TextView) home.findViewById(R.id.home_name)).getText().toString());
        ImageView head = home.findViewById(R.id.home_head);
        // The image host is out of reach: once Glide's request ends, it has failed and left the default head.
        TestServer.await(() -> head.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null
                && !((Request) head.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isRunning());
        assertFalse(((Request) head.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete());
        assertEquals(R.mipmap.icon_default_head, shadowOf(head.getDrawable()).getCreatedFromResId());
        View row = list(home, 1).getChildAt(0);
        assertEquals("Garage", ((TextView) row.findViewById(R.id.item_name)).getText().toString());
        assertEquals("online", ((TextView) row.findViewById(R.id.item_wifi_tv)).getText().toString());
        assertEquals(R.mipmap.icon_wifi_blue_2,
                shadowOf(((ImageView) row.findViewById(R.id.item_wifi_img)).getDrawable()).getCreatedFromResId());
        // The bar holds the whole number 42 for 42.5, while the label keeps the decimal.
        assertEquals(42, ((ProgressBar) row.findViewById(R.id.item_tank_pro)).getProgress());
        assertEquals("42.5%", ((TextView) row.findViewById(R.id.item_tank_level_num)).getText().toString());
        assertEquals("poor", ((TextView) row.findViewById(R.id.item_electric_tv)).getText().toString());
        // Only the length is checked, because the value follows the clock: 19 characters fits a
        // "yyyy-MM-dd HH:mm:ss" timestamp.
        assertEquals(19, ((TextView) row.findViewById(R.id.item_update_time)).getText().length());

        row.findViewById(R.id.item_view).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DeviceDetialActivity.class.getName(), detail.getComponent().getClassName());
        // The row hands the whole device bean to the detail screen as a serializable extra.
        assertEquals("Garage", ((DeviceBean) detail.getSerializableExtra("device_bean")).getFacility_alias());

        home.findViewById(R.id.home_user_info).performClick();
        assertEquals(UserInfoActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyStateAddsAndBothReloadsShowNewDevices() throws Exception {
        String token = TestServer.signIn(TestServer.newEmail());
        MainActivity home = home();
        list(home, 0);
        // With no devices the empty layout inside scroll_view shows and the tank list is hidden.
        assertEquals(View.VISIBLE, home.findViewById(R.id.scroll_view).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.home_tanks_list_view).getVisibility());
        // Both empty-state add buttons start the same add flow at the battery step, with source 1.
        for (int id : new int[]{R.id.home_empty_add, R.id.home_empty_add2}) {
            home.findViewById(id).performClick();
            Intent add = shadowOf(home).getNextStartedActivity();
            assertEquals(TurnOnBatteryActivity.class.getName(), add.getComponent().getClassName());
            assertEquals(1, add.getIntExtra("source", 0));
        }

        // This device is added behind Home's back, so the list shows it only after the pull below,
        // which also brings the tank list back into view.
        addDevice(token, "18fe34000002", "Shed");
        ((SmartRefreshLayout) home.findViewById(R.id.refresh_layout)).autoRefresh();
        list(home, 1);
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_tanks_list_view).getVisibility());

        addDevice(token, "18fe34000003", "Barn");
        // Sending the list-refresh broadcast makes Home reload without a pull.
        home.sendBroadcast(new Intent("refresh_device_list"));
        list(home, 2);
    }
}
