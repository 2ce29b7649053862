/*
 * Drives the unit choice end to end. A tank with two readings is opened on its detail screen, and
 * the unit screen is reached through settings. Each tap on a unit is then checked three ways: by
 * the selection icon, by the capacity_unit the server stores, and by the detail screen, which
 * stays alive underneath and shows its figures again in the new unit.
 */
package com.pribenex.tank.UI.home;

import static com.pribenex.tank.UI.home.DeviceFixture.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.pribenex.tank.R;
import com.pribenex.tank.TestServer;
import com.pribenex.tank.UI.home.activity.DeviceDetialActivity;
import com.pribenex.tank.UI.home.activity.DeviceSettingActivity;
import com.pribenex.tank.UI.home.activity.MeasurementUnitActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Litres or gallons for a tank, chosen in its settings; the detail screen follows. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementUnitActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * A unit counts as chosen when its icon was inflated from the selected-circle mipmap;
     * Robolectric's drawable shadow records the resource id each drawable was created from.
     */
    private static boolean selected(Activity screen, int id) {
        ImageView icon = screen.findViewById(id);
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.icon_circle_select_2;
    }

    @Test
    public void gallonsAndBackToLitres() throws Exception {
        DeviceFixture.addTank("Garage");
        DeviceFixture.reading(30 * 3600, 70);
        DeviceFixture.reading(2 * 3600, 50);
        DeviceDetialActivity detail = DeviceFixture.openDetail();
        TestServer.await(() -> text(detail, R.id.device_volume).equals("Tank Level: 520.5L"));
        detail.findViewById(R.id.device_setting).performClick();
        DeviceSettingActivity settings = DeviceFixture.next(detail);
        settings.findViewById(R.id.set_measurement_unit_view).performClick();
        MeasurementUnitActivity unit = DeviceFixture.next(settings);
        // Litres is the starting unit, before any tap.
        assertEquals("true false", selected(unit, R.id.liters_select) + " " + selected(unit, R.id.gallon_select));

        unit.findViewById(R.id.gallon_view).performClick();
        TestServer.await(() -> selected(unit, R.id.gallon_select));
        // The server stores 2 for gallons; the check after switching back shows 1 for litres.
        assertEquals(2, DeviceFixture.onServer().get("capacity_unit").getAsInt());
        // 520.5 L left, 208.2 L used today, 260.25 L and 390.38 L above a quarter and an eighth.
        assertEquals("Tank Level: 137.5gal", text(detail, R.id.device_volume));
        // Each gallon figure is the litre one divided by about 3.785: 208.2 / 3.785 ≈ 55.0 here,
        // and 520.5 / 3.785 ≈ 137.5 above.
        assertEquals("55.0", text(detail, R.id.detail_day));
        assertEquals("Gal/Day 68.75 103.13", text(detail, R.id.day_unit) + " " + text(detail, R.id.detail_quarter)
                + " " + text(detail, R.id.detail_eighth));

        // Switching back must restore the litre figures exactly, with nothing left over from the
        // gallon view.
        unit.findViewById(R.id.liters_view).performClick();
        TestServer.await(() -> selected(unit, R.id.liters_select));
        assertEquals(1, DeviceFixture.onServer().get("capacity_unit").getAsInt());
        assertEquals("Tank Level: 520.5L", text(detail, R.id.device_volume));
        assertEquals("208.2", text(detail, R.id.detail_day));
    }
}
