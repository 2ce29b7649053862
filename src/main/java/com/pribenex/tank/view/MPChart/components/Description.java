package com.pribenex.tank.view.MPChart.components;

/**
 * The chart's description. No caller gives it a text, so there is nothing to draw; callers only
 * switch it off.
 */
public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
