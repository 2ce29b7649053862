package com.pribenex.tank.view;

import android.content.Context;
import android.widget.TextView;

import com.pribenex.tank.R;
import com.pribenex.tank.view.MPChart.components.MarkerView;
import com.pribenex.tank.view.MPChart.data.Entry;
import com.pribenex.tank.view.MPChart.formatter.IAxisValueFormatter;
import com.pribenex.tank.view.MPChart.highlight.Highlight;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The level chart's marker: the tapped point's time and its level with the unit.
 */
public class LineChartMarkView extends MarkerView {
    private final TextView timeText;
    private final TextView valueText;
    private final int unit;
    private final long firstTime;

    /**
     * @param xFormatter the chart's X formatter; it names label slots, not times, so the marker
     *                   writes the point's own time instead
     * @param unit       2 = gallons, anything else litres
     * @param firstTime  the time in seconds at x = 0
     */
    public LineChartMarkView(Context context, IAxisValueFormatter xFormatter, int unit, long firstTime) {
        super(context, R.layout.layout_line_chart_marker);
        timeText = findViewById(R.id.marker_label);
        valueText = findViewById(R.id.marker_value);
        this.unit = unit;
        this.firstTime = firstTime;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // A padding point has no reading: its time comes from its x and it shows no value.
        long time = e.hasValue() ? e.getTime() : firstTime + (long) e.getX();
        timeText.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date(time * 1000)));
        valueText.setText(e.hasValue() ? new DecimalFormat("0.##").format(e.getY()) + (unit == 2 ? "gal" : "L") : "--");
        super.refreshContent(e, highlight);
    }
}
