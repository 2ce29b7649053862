package com.pribenex.tank.view.MPChart.data;

/**
 * One point of a chart. A level reading also carries its time; a padding point has no reading.
 */
public class Entry {
    private final float x;
    private final float y;
    private final boolean hasValue;
    private final long time;

    /**
     * @param hasValue whether the point is a real reading (false for padding points, which only
     *                 widen the X range)
     * @param time     the reading's time in seconds, 0 for padding points
     */
    public Entry(float x, float y, boolean hasValue, long time) {
        this.x = x;
        this.y = y;
        this.hasValue = hasValue;
        this.time = time;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public boolean hasValue() {
        return hasValue;
    }

    public long getTime() {
        return time;
    }
}
