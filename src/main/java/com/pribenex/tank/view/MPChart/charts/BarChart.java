/*
 * Subclasses BarLineChartBase by supplying xSpace, the Y label and the bar drawing. A bar reaches
 * from its value, scaled by phaseY while animateY runs, down or up to the zero line, and has a
 * fixed share of a slot's pixel width. Each bar gets one paint source: its set's highlight fill if
 * it is the highlighted entry, else one of the set's fills in turn, else the set's plain colour.
 * An optional border is stroked over it.
 */
package com.pribenex.tank.view.MPChart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.pribenex.tank.view.MPChart.components.YAxis;
import com.pribenex.tank.view.MPChart.data.BarData;
import com.pribenex.tank.view.MPChart.data.BarDataSet;
import com.pribenex.tank.view.MPChart.data.BarEntry;
import com.pribenex.tank.view.MPChart.data.Entry;

import java.util.List;

/**
 * A bar chart: one bar per entry, centred on its x in a slot one unit wide, rising from 0. The
 * highlighted bar is painted with its set's highlight drawable. The Y labels carry the unit.
 */
public class BarChart extends BarLineChartBase<BarData> {
    /** A bar fills this share of its slot. */
    private static final float BAR_WIDTH = 0.85f;

    private int unit;
    private final RectF bar = new RectF();

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The unit of the values: 2 = gallons, anything else litres.
     */
    public void setUnit(int unit) {
        this.unit = unit;
        // Redraws so the Y labels pick up the new unit.
        invalidate();
    }

    @Override
    protected float xSpace() {
        // Adds half a slot at each end, so the first and last bars sit wholly inside the X range.
        return 0.5f;
    }

    @Override
    protected String yLabel(YAxis axis, float value) {
        return super.yLabel(axis, value) + (unit == 2 ? "gal" : "L");
    }

    @Override
    protected void drawData(Canvas canvas) {
        // The width is 85% of one X unit in pixels; for example, 40 px per unit gives 34 px bars.
        float width = (xPx(1) - xPx(0)) * BAR_WIDTH;
        if (data.getLimiWidthOffset() > 0) {
            // A positive getLimiWidthOffset, taken as dp, caps the width; for example, 20 at
            // density 2 caps it at 40 px.
            width = Math.min(width, dp(data.getLimiWidthOffset()));
        }
        Entry selected = highlightedEntry();
        for (BarDataSet set : data.getDataSets()) {
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                float x = xPx(e.getX());
                float top = yPx(e.getY() * phaseY);
                float bottom = yPx(0);
                // min and max keep the rect ordered when a negative value puts the top below the
                // zero line.
                bar.set(x - width / 2, Math.min(top, bottom), x + width / 2, Math.max(top, bottom));
                // Bars wholly outside the plotting area are skipped before any painting.
                if (bar.right < content.left || bar.left > content.right) {
                    continue;
                }
                // Entries are matched by identity with the one highlightedEntry returns. A set
                // with no highlight fill paints its highlighted bar like any other.
                if (e == selected && set.getHighlightFill() != null) {
                    set.getHighlightFill().fillRect(canvas, bar);
                } else if (!set.getFills().isEmpty()) {
                    // Fills cycle by entry index; with 3 fills, entry 4 uses fill 1.
                    set.getFills().get(i % set.getFills().size()).fillRect(canvas, bar);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getColor());
                    canvas.drawRect(bar, paint);
                }
                // A border colour of 0 means no border, and stroke width 0 draws a one-pixel
                // hairline.
                if (set.getBarBorderColor() != 0) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(0);
                    paint.setColor(set.getBarBorderColor());
                    canvas.drawRect(bar, paint);
                }
            }
        }
    }
}
