package com.pribenex.tank.view.MPChart.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.pribenex.tank.view.MPChart.charts.BarLineChartBase;
import com.pribenex.tank.view.MPChart.data.Entry;
import com.pribenex.tank.view.MPChart.highlight.Highlight;
import com.pribenex.tank.view.MPChart.utils.MPPointF;

/**
 * A marker made from a layout. It is never attached to a window: the chart has it measured and
 * drawn onto its own canvas, centred above the tapped entry and kept inside the chart.
 */
public class MarkerView extends RelativeLayout implements IMarker {
    private BarLineChartBase<?> chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(BarLineChartBase<?> chart) {
        chartView = chart;
    }

    /**
     * Where the marker's top left corner goes, relative to the entry.
     */
    public MPPointF getOffset() {
        return new MPPointF(-getWidth() / 2f, -getHeight());
    }

    /**
     * Subclasses fill their views first, then call this to size the marker to them.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffset();
        float x = posX + offset.x;
        float y = posY + offset.y;
        if (chartView != null) {
            x = Math.max(0, Math.min(x, chartView.getWidth() - getWidth()));
        }
        // With no room above the entry the marker hangs below it.
        if (y < 0) {
            y = posY;
        }
        int count = canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(count);
    }
}
