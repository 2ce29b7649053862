package com.pribenex.tank.UI.home;

import static com.pribenex.tank.UI.home.DeviceFixture.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

import com.pribenex.tank.R;
import com.pribenex.tank.TestServer;
import com.pribenex.tank.UI.home.activity.DeviceDetialActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The tank's detail screen, opened from Home, with the figures the server works out from its readings. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetialActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void showsTheLevelAndFiguresAndRefreshes() throws Exception {
        DeviceFixture.addTank("Garage");
        DeviceFixture.reading(30 * 3600, 70);
        DeviceFixture.reading(20 * 3600, 60);
        DeviceFixture.reading(2 * 3600, 50);

        DeviceDetialActivity detail = DeviceFixture.openDetail();
        ProgressBar bar = detail.findViewById(R.id.tank_pro);
        TestServer.await(() -> bar.getProgress() == 500);
        assertEquals("Garage", text(detail, R.id.device_name));
        assertEquals("Tank Level: 520.5L", text(detail, R.id.device_volume));
        assertEquals("perfect", text(detail, R.id.device_battery_level));
        long updated = (DeviceFixture.now - 2 * 3600) * 1000;
        assertEquals("Last update:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(updated)),
                text(detail, R.id.device_update_time));
        // 1041 L tank: 20 % used in the last day, 50 % left, a quarter and an eighth below that.
        assertEquals("208.2 Ltr/Day 260.25 390.38", text(detail, R.id.detail_day) + " " + text(detail, R.id.day_unit)
                + " " + text(detail, R.id.detail_quarter) + " " + text(detail, R.id.detail_eighth));
        // Above 38 % the three lower tick pairs are white.
        assertEquals(R.drawable.shape_left_line_white,
                shadowOf(detail.findViewById(R.id.line_left_3).getBackground()).getCreatedFromResId());

        // A fill-up to above the full mark (95 %) shows the full value after a pull.
        DeviceFixture.reading(60, 97);
        ((SmartRefreshLayout) detail.findViewById(R.id.refresh_layout)).autoRefresh();
        TestServer.await(() -> bar.getProgress() == 1000);
        assertEquals("Tank Level: ≥988.95L", text(detail, R.id.device_volume));

        // Down to 21 %: only the lowest pair stays white, the others go back to unlit.
        DeviceFixture.reading(30, 21);
        ((SmartRefreshLayout) detail.findViewById(R.id.refresh_layout)).autoRefresh();
        TestServer.await(() -> bar.getProgress() == 210);
        assertEquals(R.drawable.shape_right_line_white,
                shadowOf(detail.findViewById(R.id.line_right_1).getBackground()).getCreatedFromResId());
        assertEquals(0xFF8D96A8, ((ColorDrawable) detail.findViewById(R.id.line_right_2).getBackground()).getColor());
    }
}
