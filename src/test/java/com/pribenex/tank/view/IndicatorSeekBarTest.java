/*
 * Checks that IndicatorSeekBar reports the progress together with a thumb position through its own
 * listener. It does so first when progress is set before the bar has a size, and again once the
 * bar is measured and laid out 1000 px wide.
 */
package com.pribenex.tank.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IndicatorSeekBarTest {

    @Test
    public void progressReportsThumbPositionAlsoOnceLaidOut() {
        // setup() takes the activity through its start-up, so the bar gets a live activity as its
        // context.
        IndicatorSeekBar seekBar = new IndicatorSeekBar(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        final List<float[]> reports = new ArrayList<>();
        seekBar.setOnSeekBarChangeListener(new IndicatorSeekBar.OnIndicatorSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, float thumbPos) {
                reports.add(new float[]{progress, thumbPos});
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        seekBar.setProgress(50);
        // Exactly one report follows setProgress, even though the bar has not been laid out and so
        // has no width yet.
        assertEquals(1, reports.size());
        // Laid out 1000 px wide: the thumb at 50 % sits near the middle.
        seekBar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        seekBar.layout(0, 0, 1000, 60);
        // Only the last report is read, so layout itself must add a report carrying the laid-out
        // thumb position. The test expects that value strictly between 400 and 500, not exactly
        // half the width.
        float[] last = reports.get(reports.size() - 1);
        assertEquals(50f, last[0], 0f);
        assertTrue("thumb at " + last[1], last[1] > 400 && last[1] < 500);
        seekBar.setProgress(100);
        last = reports.get(reports.size() - 1);
        // At full progress the reported position must stay under 1000, short of the bar's right
        // edge.
        assertTrue("thumb at " + last[1], last[1] > 900 && last[1] < 1000);
    }
}
