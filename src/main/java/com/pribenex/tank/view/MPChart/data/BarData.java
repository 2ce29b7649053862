package com.pribenex.tank.view.MPChart.data;

import java.util.Arrays;

/**
 * The data of a bar chart.
 */
public class BarData extends ChartData<BarDataSet> {
    private float limiWidthOffset;

    public BarData(BarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    /**
     * The widest a bar may be drawn, in dp, so that a few bars do not fill the chart; 0 (the
     * default) sets no limit.
     */
    public void setLimiWidthOffset(float widthDp) {
        limiWidthOffset = widthDp;
    }

    public float getLimiWidthOffset() {
        return limiWidthOffset;
    }
}
