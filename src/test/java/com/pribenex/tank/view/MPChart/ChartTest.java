/*
 * Drives the LineChart and BarChart views through a real measure, layout and draw on a 1000 x 600
 * bitmap with native graphics. The line test checks the visible x window after scaling, moving and
 * setting a minimum range, and which values the x-axis formatter is asked for. The bar test sets
 * zoom and position before any data exists. It then checks the resulting window and the formatter
 * calls, and taps a bar to check the text of its marker.
 */
package com.pribenex.tank.view.MPChart;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pribenex.tank.R;
import com.pribenex.tank.view.BarChartMarkView;
import com.pribenex.tank.view.MPChart.charts.BarChart;
import com.pribenex.tank.view.MPChart.charts.LineChart;
import com.pribenex.tank.view.MPChart.components.YAxis;
import com.pribenex.tank.view.MPChart.data.BarData;
import com.pribenex.tank.view.MPChart.data.BarDataSet;
import com.pribenex.tank.view.MPChart.data.BarEntry;
import com.pribenex.tank.view.MPChart.data.Entry;
import com.pribenex.tank.view.MPChart.data.LineData;
import com.pribenex.tank.view.MPChart.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class ChartTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Measures, lays out and draws once; the formatter calls are made during this pass, so every
     * assertion reads the state it leaves.
     */
    private static void draw(View chart) {
        chart.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1000, 600);
        chart.draw(new Canvas(Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888)));
    }

    /** 15 hours of levels shown 10 hours wide at the newest end; the formatter gets slots 0..8. */
    @Test
    public void lineWindowFollowsScaleAndMove() {
        LineChart chart = new LineChart(context, null);
        List<Float> asked = new ArrayList<>();
        // Records each value the axis asks to format, in order, and returns no text.
        chart.getXAxis().setValueFormatter((v, axis) -> {
            asked.add(v);
            return "";
        });
        chart.getXAxis().setLabelCount(9, true);
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i <= 15; i++) {
            entries.add(new Entry(i * 3600, 100, true, 0));
        }
        chart.setData(new LineData(new LineDataSet(entries, " ")));
        // The entries run from 0 to 54000 s. Scale 1.5 shows 54000 / 1.5 = 36000 s, ten hours, so
        // putting the left edge at 18000 puts the right edge on the last entry. The minimum range
        // equals exactly that width.
        chart.setScale(1.5f);
        chart.moveViewTo(18000, 0, YAxis.AxisDependency.LEFT);
        chart.setVisibleXRangeMinimum(36000);
        draw(chart);

        assertEquals(18000, chart.getLowestVisibleX(), 0.5);
        assertEquals(54000, chart.getHighestVisibleX(), 0.5);
        List<Float> slots = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            slots.add((float) i);
        }
        assertEquals(slots, asked);
        // No zooming in past 10 hours, and no moving past the end.
        chart.setScale(3);
        chart.moveViewToX(60000);
        // Scale 3 would show 54000 / 3 = 18000 s, under the 36000 s minimum, so the scale stays
        // 1.5. Moving to 60000 goes past the last entry, so the window still ends at 54000.
        assertEquals(1.5f, chart.getScaleX(), 0.001);
        assertEquals(54000, chart.getHighestVisibleX(), 0.5);
    }

    /** Zoom and move set before the data, as the usage tab does; a tap shows the bar's marker. */
    @Test
    public void barWindowAndTapMarker() {
        BarChart chart = new BarChart(context, null);
        chart.getXAxis().setType(2);
        List<Float> asked = new ArrayList<>();
        chart.getXAxis().setValueFormatter((v, axis) -> {
            asked.add(v);
            return "d" + (int) v;
        });
        chart.setScale(3);
        chart.moveViewTo(16, 0, YAxis.AxisDependency.LEFT);
        List<BarEntry> bars = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            bars.add(new BarEntry(i, i));
        }
        chart.setData(new BarData(new BarDataSet(bars, " ")));
        chart.setUnit(2);
        // The marker is given the axis formatter, so its label reads as the axis does: d19 for bar
        // 19.
        BarChartMarkView marker = new BarChartMarkView(context, chart.getXAxis().getValueFormatter(), 2);
        marker.setChartView(chart);
        chart.setMarker(marker);
        draw(chart);

        assertEquals(3f, chart.getScaleX(), 0);
        // Eight slots starting at 15.5 end at 23.5, half a slot past the last bar at 23. The
        // formatter is therefore asked for bars 16 to 23 only, in order.
        assertEquals(15.5f, chart.getLowestVisibleX(), 0.001);
        List<Float> shown = new ArrayList<>();
        for (int i = 16; i < 24; i++) {
            shown.add((float) i);
        }
        assertEquals(shown, asked);

        // The plotting area runs from 15 px to 985 px and holds 8 slots; bar 19 is the 4th.
        float x = 15 + (19 - 15.5f) / 8 * 970;
        // x works out to 15 + 3.5 / 8 * 970 = 439.375 px, the centre of bar 19. A down and an up
        // at that point 50 ms apart make the tap.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 300, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, 300, 0));
        // The chart is drawn again before the marker's text is read.
        draw(chart);
        assertEquals("d19", ((TextView) marker.findViewById(R.id.marker_label)).getText().toString());
        // Bar 19 holds the value 19, which the marker shows with gal after it.
        assertEquals("19gal", ((TextView) marker.findViewById(R.id.marker_value)).getText().toString());
    }
}
