package com.pribenex.tank.view.MPChart.data;

/**
 * One bar: its slot x and its height y.
 */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y, true, 0);
    }
}
