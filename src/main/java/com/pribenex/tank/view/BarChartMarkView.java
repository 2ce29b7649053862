package com.pribenex.tank.view;

import android.content.Context;
import android.widget.TextView;

import com.pribenex.tank.R;
import com.pribenex.tank.view.MPChart.components.MarkerView;
import com.pribenex.tank.view.MPChart.data.Entry;
import com.pribenex.tank.view.MPChart.formatter.IAxisValueFormatter;
import com.pribenex.tank.view.MPChart.highlight.Highlight;

import java.text.DecimalFormat;

/**
 * The usage chart's marker: the tapped bar's date, as its axis label, and its amount with the
 * unit.
 */
public class BarChartMarkView extends MarkerView {
    private final TextView dateText;
    private final TextView valueText;
    private final IAxisValueFormatter xFormatter;
    private final int unit;

    /**
     * @param xFormatter the chart's X formatter, which names a bar by its x
     * @param unit       2 = gallons, anything else litres
     */
    public BarChartMarkView(Context context, IAxisValueFormatter xFormatter, int unit) {
        super(context, R.layout.layout_bar_chart_marker);
        dateText = findViewById(R.id.marker_label);
        valueText = findViewById(R.id.marker_value);
        this.xFormatter = xFormatter;
        this.unit = unit;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        dateText.setText(xFormatter.getFormattedValue(e.getX(), null));
        valueText.setText(new DecimalFormat("0.##").format(e.getY()) + (unit == 2 ? "gal" : "L"));
        super.refreshContent(e, highlight);
    }
}
