package com.pribenex.tank.view.MPChart.components;

import android.graphics.Canvas;

import com.pribenex.tank.view.MPChart.data.Entry;
import com.pribenex.tank.view.MPChart.highlight.Highlight;

/**
 * What a chart shows at the tapped entry.
 */
public interface IMarker {

    /**
     * Fills the marker for the entry before it is drawn.
     */
    void refreshContent(Entry e, Highlight highlight);

    /**
     * Draws the marker for the entry shown at (posX, posY), in the chart's pixels.
     */
    void draw(Canvas canvas, float posX, float posY);
}
