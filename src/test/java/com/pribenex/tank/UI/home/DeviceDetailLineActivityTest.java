package com.pribenex.tank.UI.home;

import static com.pribenex.tank.UI.home.DeviceFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.pribenex.tank.R;
import com.pribenex.tank.TestServer;
import com.pribenex.tank.UI.home.activity.DeviceDetailLineActivity;
import com.pribenex.tank.UI.home.activity.DeviceDetialActivity;
import com.pribenex.tank.view.MPChart.charts.BarChart;
import com.pribenex.tank.view.MPChart.charts.BarLineChartBase;
import com.pribenex.tank.view.MPChart.charts.LineChart;
import com.pribenex.tank.view.MPChart.data.Entry;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

/** The history charts of a tank, opened from its detail screen: level line, usage bars, periods, markers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceDetailLineActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    private static Bitmap draw(View chart) {
        Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static String label(BarLineChartBase<?> chart, float v) {
        draw(chart);
        return chart.getXAxis().getValueFormatter().getFormattedValue(v, chart.getXAxis());
    }

    private static List<? extends Entry> entries(BarLineChartBase<?> chart) {
        return chart.getData().getDataSetByIndex(0).getEntries();
    }

    /** The pixel x at a share of the chart's plotting area, which leaves 15 dp at each side. */
    private static float x(View chart, float share) {
        float inset = 15 * chart.getResources().getDisplayMetrics().density;
        return inset + share * (chart.getWidth() - 2 * inset);
    }

    /** Taps the chart at a share of its plotting area's width and returns what its marker then shows. */
    private static String tap(BarLineChartBase<?> chart, float share) throws Exception {
        float x = x(chart, share);
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 100, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, 100, 0));
        draw(chart);
        Field marker = BarLineChartBase.class.getDeclaredField("marker");
        marker.setAccessible(true);
        View view = (View) marker.get(chart);
        return text(view, R.id.marker_label) + " " + text(view, R.id.marker_value);
    }

    @Test
    public void drawsLevelAndUsageForEachPeriod() throws Exception {
        DeviceFixture.addTank("Garage");
        DeviceFixture.reading(30 * 3600, 80);
        DeviceFixture.reading(20 * 3600, 70);
        DeviceFixture.reading(5 * 3600, 60);
        DeviceFixture.reading(2 * 3600, 40);
        DeviceDetialActivity detail = DeviceFixture.openDetail();
        detail.findViewById(R.id.device_broken_line).performClick();
        // Tabs tapped before the replies arrive (the server held) show empty charts: a bare window.
        DeviceDetailLineActivity screen;
        synchronized (TestServer.get()) {
            screen = DeviceFixture.next(detail);
            screen.findViewById(R.id.tab_usage).performClick();
            screen.findViewById(R.id.tab_level).performClick();
            screen.findViewById(R.id.tab_day).performClick();
        }
        LineChart line = screen.findViewById(R.id.line_chart);
        BarChart bars = screen.findViewById(R.id.bar_chart);
        TestServer.await(() -> entries(line).size() > 2 && bars.getData() != null);

        // 40 % of the 1041 L tank used over 28 hours.
        assertEquals("416.4L 14.87L/hr 356.91L/day", text(screen, R.id.used_num) + " "
                + text(screen, R.id.per_hour_num) + " " + text(screen, R.id.per_day_num));

        // Day: the four readings and "now", the last 10 hours in view, labelled by the hour.
        assertEquals(5, entries(line).size());
        assertTrue(label(line, 0).matches("\\d\\d:\\d\\d"));
        assertTrue(text(screen, R.id.start_date).matches("\\d\\d/\\d\\d"));
        // After the last reading (8/10 across) the level is unknown: nothing is filled there.
        float dp = line.getResources().getDisplayMetrics().density;
        assertEquals(0, Color.alpha(draw(line).getPixel((int) x(line, 0.9f), (int) (line.getHeight() - 35 * dp))));
        long last = (DeviceFixture.now - 2 * 3600) * 1000;
        assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(last)) + " 416.4L", tap(line, 0.8f));

        // Longer periods pad the start of the window and label by weekday, date and month.
        screen.findViewById(R.id.tab_week).performClick();
        assertEquals(6, entries(line).size());
        assertTrue(label(line, 0).matches("Sun|Mon|Tue|Wed|Thu|Fri|Sat"));
        screen.findViewById(R.id.tab_month).performClick();
        assertTrue(label(line, 0).matches("\\d\\d-\\d\\d"));
        assertTrue(text(screen, R.id.start_date).matches("\\d{4}/\\d\\d/\\d\\d"));
        screen.findViewById(R.id.tab_year).performClick();
        assertTrue(label(line, 0).matches("[A-Z][a-z][a-z]"));

        // Usage: one bar per year, day or month, the same litres in all.
        screen.findViewById(R.id.tab_usage).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, line.getVisibility());
        assertEquals(4, entries(bars).size());
        assertTrue(label(bars, 3).matches("\\d{4}"));
        screen.findViewById(R.id.tab_day).performClick();
        assertEquals(30, entries(bars).size());
        assertTrue(label(bars, 29).matches("\\d\\d-\\d\\d"));
        assertEquals(416.4, entries(bars).stream().mapToDouble(Entry::getY).sum(), 0.05);
        screen.findViewById(R.id.tab_month).performClick();
        assertEquals(12, entries(bars).size());
        String thisMonth = new DecimalFormat("0.##").format(entries(bars).get(11).getY());
        assertEquals(label(bars, 11) + " " + thisMonth + "L", tap(bars, 11.5f / 12));

        // A pull keeps the month bars.
        Object shown = bars.getData();
        ((SmartRefreshLayout) screen.findViewById(R.id.refresh_layout)).autoRefresh();
        TestServer.await(() -> bars.getData() != shown);
        assertEquals(12, entries(bars).size());
    }
}
