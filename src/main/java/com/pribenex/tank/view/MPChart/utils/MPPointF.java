/*
 * Holds a pixel point whose public coordinates callers change directly.
 */
package com.pribenex.tank.view.MPChart.utils;

/**
 * A point in pixels.
 */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
