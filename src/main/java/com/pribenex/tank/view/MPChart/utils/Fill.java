/*
 * Paints a rectangle with a drawable stretched to fill it.
 */
package com.pribenex.tank.view.MPChart.utils;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Paints a bar with a drawable stretched over it.
 */
public class Fill {
    private final Drawable drawable;

    public Fill(Drawable drawable) {
        this.drawable = drawable;
    }

    public void fillRect(Canvas canvas, RectF rect) {
        // Each edge is rounded on its own, so left 10.4 and right 20.6 give bounds 10 to 21.
        drawable.setBounds(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
        drawable.draw(canvas);
    }
}
