package com.pribenex.tank.view.MPChart.components;

import android.graphics.Color;

/**
 * A reference line across the chart at one axis value, with an optional label beside it. Sizes
 * are in dp.
 */
public class LimitLine {

    public enum LimitLabelPosition {
        LEFT_TOP, RIGHT_TOP
    }

    /**
     * Both fields are final, so moving the line or changing its text means building a new
     * LimitLine.
     */
    private final float limit;
    private final String label;
    private float lineWidth = 1f;
    private int lineColor = Color.GRAY;
    /**
     * Stays null, which means a solid line, until enableDashedLine is called; no setter sets it
     * back to null.
     */
    private float[] dash;
    private LimitLabelPosition labelPosition = LimitLabelPosition.RIGHT_TOP;
    private float textSize = 13f;
    private int textColor = Color.DKGRAY;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        // Each call replaces the whole array, so the values from the last call win.
        dash = new float[]{lineLength, spaceLength, phase};
    }

    /**
     * The dash (line, space, phase) or null for a solid line.
     */
    public float[] getDash() {
        // This is the stored array itself, so a caller that changes its elements changes this
        // line's dash.
        return dash;
    }

    public void setLabelPosition(LimitLabelPosition labelPosition) {
        this.labelPosition = labelPosition;
    }

    public LimitLabelPosition getLabelPosition() {
        return labelPosition;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }
}
