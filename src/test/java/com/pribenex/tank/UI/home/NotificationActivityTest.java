/*
 * Exercises the notification screens reached from a tank's settings. Each test makes a tank, walks
 * through detail, settings and the list with open(), then drives the NotificationDetailActivity
 * form, opened from a create button or from a row's edit button. Saving finishes the form and the
 * list reloads from the server, so row contents are read only after waiting for that. One test
 * seeds a notification through the API to check that the form loads a saved one back and that
 * delete empties the list.
 */
package com.pribenex.tank.UI.home;

import static com.pribenex.tank.UI.home.DeviceFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.tank.R;
import com.pribenex.tank.TestServer;
import com.pribenex.tank.UI.home.activity.DeviceSettingActivity;
import com.pribenex.tank.UI.home.activity.NotificationActivity;
import com.pribenex.tank.UI.home.activity.NotificationDetailActivity;
import com.pribenex.tank.app.App;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tank's notifications, opened from its settings: the list, creating by e-mail or text, editing, deleting. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * Reaches the list the way a user does, by clicking through detail and settings; a tank must
     * already exist.
     */
    private static NotificationActivity open() throws Exception {
        Activity detail = DeviceFixture.openDetail();
        detail.findViewById(R.id.device_setting).performClick();
        DeviceSettingActivity settings = DeviceFixture.next(detail);
        settings.findViewById(R.id.set_notification_view).performClick();
        return DeviceFixture.next(settings);
    }

    /**
     * The same field takes an e-mail or a phone number, depending on the chosen tab, and
     * confirming validates it against that tab.
     */
    private static void confirm(NotificationDetailActivity form, String contact) {
        ((EditText) form.findViewById(R.id.notifi_mailbox)).setText(contact);
        form.findViewById(R.id.notifi_confirm).performClick();
    }

    @Test
    public void createsByEmailAndByText() throws Exception {
        DeviceFixture.addTank("Garage");
        NotificationActivity list = open();
        // A new tank has no notifications, so the empty view shows once the list has loaded.
        TestServer.await(() -> list.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);

        list.findViewById(R.id.notification_create).performClick();
        NotificationDetailActivity form = DeviceFixture.next(list);
        assertEquals(App.getUserInfo().getEmail(), text(form, R.id.notifi_mailbox));
        TextView percent = form.findViewById(R.id.notifi_lower_num);
        // The percent label follows the thumb through its left margin; the margin is recorded
        // before moving to 45 so the shift can be compared.
        int at30 = ((FrameLayout.LayoutParams) percent.getLayoutParams()).leftMargin;
        ((SeekBar) form.findViewById(R.id.notifi_lower_seekbar)).setProgress(45);
        assertEquals("45%", percent.getText().toString());
        assertTrue(((FrameLayout.LayoutParams) percent.getLayoutParams()).leftMargin > at30);
        // Turning the switch on reveals the range that the two taps below raise to 12 L.
        form.findViewById(R.id.notifi_switch).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.notifi_range_view).getVisibility());
        form.findViewById(R.id.range_add).performClick();
        form.findViewById(R.id.range_add).performClick();
        assertEquals("12 L", text(form, R.id.range_num));
        // An invalid address keeps the form open with an error hint; only a valid one saves and
        // finishes it.
        confirm(form, "not-an-email");
        assertEquals("Please enter a valid mailbox", text(form, R.id.notifi_mailbox_error_hint));
        confirm(form, "alerts@mail.example");
        TestServer.await(form::isFinishing);

        // The saved notification is the first row, and the 12 L range from the form is shown there
        // as 12L.
        View row = DeviceFixture.list(list, 1).getChildAt(0);
        assertEquals("Email alerts@mail.example", text(row, R.id.item_mode) + " " + text(row, R.id.item_mode_content));
        assertEquals("Tank capacity lower than 45%", text(row, R.id.item_tank_capacity_lower));
        assertEquals("12L", text(row, R.id.item_abnormal));

        // The Text tab keeps the e-mail aside and asks for a phone number.
        list.findViewById(R.id.notification_create_new).performClick();
        form = DeviceFixture.next(list);
        form.findViewById(R.id.notifi_text_tv).performClick();
        assertEquals("", text(form, R.id.notifi_mailbox));
        confirm(form, "12345");
        assertEquals("Please enter a valid phone", text(form, R.id.notifi_mailbox_error_hint));
        confirm(form, "(555) 123-4567");
        TestServer.await(form::isFinishing);
        // The new notification is appended as the second row; the switch was never turned on for
        // it, so its range part is hidden.
        row = DeviceFixture.list(list, 2).getChildAt(1);
        assertEquals("Text (555) 123-4567", text(row, R.id.item_mode) + " " + text(row, R.id.item_mode_content));
        assertEquals(View.GONE, row.findViewById(R.id.item_abnormal_view).getVisibility());
    }

    @Test
    public void editsAndDeletes() throws Exception {
        DeviceFixture.addTank("Garage");
        int id = DeviceFixture.onServer().get("id").getAsInt();
        // Seeds a notification through the API: e-mail mode, a 25% threshold, and the warning on
        // with 15 as its value.
        TestServer.call(App.getService().getNetApiService()::addNotification, "token", DeviceFixture.token,
                "facility_id", String.valueOf(id), "alarm", "1", "alarmemail", "a@mail.example", "alarmphone", "",
                "alarmvalue", "25", "warning", "1", "abnormalalarm", "15", "addtime", "1700000000");
        NotificationActivity list = open();
        // This RecyclerView is kept and read again after the edit, once the list has reloaded.
        RecyclerView rows = DeviceFixture.list(list, 1);
        rows.getChildAt(0).findViewById(R.id.item_edit).performClick();
        NotificationDetailActivity form = DeviceFixture.next(list);
        SeekBar low = form.findViewById(R.id.notifi_lower_seekbar);
        // The form loads the saved values back: the seekbar at 25 and the range at 15 L.
        assertEquals("25 15 L", low.getProgress() + " " + text(form, R.id.range_num));
        low.setProgress(20);
        // The warning was saved as on, so this click turns it off.
        form.findViewById(R.id.notifi_switch).performClick();
        confirm(form, "b@mail.example");
        TestServer.await(form::isFinishing);
        // The row changes only after both the form's save and the list's reload, so the test waits
        // for the new contact to appear.
        TestServer.await(() -> text(DeviceFixture.list(list, 1).getChildAt(0), R.id.item_mode_content).equals("b@mail.example"));
        View row = rows.getChildAt(0);
        assertEquals("Tank capacity lower than 20%", text(row, R.id.item_tank_capacity_lower));
        assertEquals(View.GONE, row.findViewById(R.id.item_abnormal_view).getVisibility());
        // Saved with the warning off, the threshold is 0 L; reduce does not take it below.
        row.findViewById(R.id.item_edit).performClick();
        form = DeviceFixture.next(list);
        form.findViewById(R.id.range_reduce).performClick();
        assertEquals("0 L", text(form, R.id.range_num));

        // Deleting the only notification brings the empty view back.
        row.findViewById(R.id.item_delete).performClick();
        TestServer.await(() -> list.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }
}
