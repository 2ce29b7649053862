package com.pribenex.tank.view.MPChart.formatter;

import com.pribenex.tank.view.MPChart.components.AxisBase;

/**
 * Turns an axis position into its label text. What value is passed depends on the axis: see
 * XAxis.setType.
 */
public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
