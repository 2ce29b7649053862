package com.pribenex.tank.view.MPChart.data;

import android.graphics.drawable.Drawable;

import com.pribenex.tank.view.MPChart.utils.Fill;

import java.util.ArrayList;
import java.util.List;

/**
 * Bars. A bar is painted with the fills in turn (bar i with fill i % count), or with the set's
 * colour when there are none; the highlighted bar is painted with the set's drawable.
 */
public class BarDataSet extends DataSet<BarEntry> {
    private int barBorderColor;
    private List<Fill> fills = new ArrayList<>();
    private Fill highlightFill;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /**
     * A hairline drawn round each bar; 0 (the default) draws none.
     */
    public void setBarBorderColor(int color) {
        barBorderColor = color;
    }

    public int getBarBorderColor() {
        return barBorderColor;
    }

    public void setFills(List<Fill> fills) {
        this.fills = fills;
    }

    public List<Fill> getFills() {
        return fills;
    }

    /**
     * The drawable of the highlighted (tapped) bar.
     */
    public void setmDrawable(Drawable drawable) {
        highlightFill = new Fill(drawable);
    }

    public Fill getHighlightFill() {
        return highlightFill;
    }
}
