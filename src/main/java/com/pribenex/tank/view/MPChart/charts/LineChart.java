package com.pribenex.tank.view.MPChart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.pribenex.tank.view.MPChart.data.Entry;
import com.pribenex.tank.view.MPChart.data.LineData;
import com.pribenex.tank.view.MPChart.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A line chart: each set's readings joined by a line, with the area under it filled when the set
 * asks for it, and a vertical line through the highlighted entry.
 */
public class LineChart extends BarLineChartBase<LineData> {
    /** The fill is drawn at a third of full opacity, so what lies behind shows through. */
    private static final int FILL_ALPHA = 85;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : data.getDataSets()) {
            // Padding points (no reading) only widen the X range; the line joins the readings.
            List<Entry> entries = new ArrayList<>();
            for (Entry e : set.getEntries()) {
                if (e.hasValue()) {
                    entries.add(e);
                }
            }
            if (entries.isEmpty()) {
                continue;
            }
            Path line = new Path();
            float prevX = 0;
            float prevY = 0;
            for (int i = 0; i < entries.size(); i++) {
                float x = xPx(entries.get(i).getX());
                float y = yPx(entries.get(i).getY() * phaseY);
                if (i == 0) {
                    line.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float dx = (x - prevX) * set.getCubicIntensity();
                    line.cubicTo(prevX + dx, prevY, x - dx, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(prevX, content.bottom);
                fill.lineTo(xPx(entries.get(0).getX()), content.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(FILL_ALPHA);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                for (Entry e : entries) {
                    canvas.drawCircle(xPx(e.getX()), yPx(e.getY() * phaseY), dp(set.getCircleRadius()), paint);
                }
            }
        }
        Entry selected = highlightedEntry();
        if (selected != null) {
            float x = xPx(selected.getX());
            linePaint(Color.parseColor("#8D96A8"), 1f, null);
            drawLine(canvas, x, content.top, x, content.bottom);
        }
    }
}
