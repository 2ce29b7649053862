package com.pribenex.tank.view.MPChart.components;

/**
 * The key under the chart: each data set's form and label.
 */
public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
