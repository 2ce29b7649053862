package com.pribenex.tank.view.MPChart.components;

import com.pribenex.tank.view.MPChart.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * What the X and Y axes share: labels, grid lines, the range and the limit lines. Sizes are in dp.
 */
public abstract class AxisBase {
    private boolean enabled = true;
    private boolean drawLabels = true;
    private boolean drawGridLines = true;
    private float textSize = 10f;
    private float[] gridDash;
    private int labelCount = 6;
    private float granularity = 1f;
    private float axisMinimum;
    private float axisMaximum;
    private boolean customMinimum;
    private boolean customMaximum;
    private IAxisValueFormatter valueFormatter = (value, axis) -> new DecimalFormat("0.##").format(value);
    private final List<LimitLine> limitLines = new ArrayList<>();
    private boolean drawLimitLinesBehindData;

    /**
     * A disabled axis draws no line, labels or grid; its range and limit lines still apply.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getTextSize() {
        return textSize;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }

    /**
     * The dash of the grid lines (line, space, phase) or null for solid lines.
     */
    public float[] getGridDash() {
        return gridDash;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    /**
     * The labels are always spread evenly from one end of the range to the other, so the force
     * flag changes nothing.
     */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /**
     * The smallest gap between two labels, in axis units (X axis of type 2).
     */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
        customMinimum = true;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
        customMaximum = true;
    }

    /**
     * The axis minimum if one was set, else the data's.
     */
    public float minimum(float dataMinimum) {
        return customMinimum ? axisMinimum : dataMinimum;
    }

    /**
     * The axis maximum if one was set, else the data's.
     */
    public float maximum(float dataMaximum) {
        return customMaximum ? axisMaximum : dataMaximum;
    }

    public boolean isAxisMaximumCustom() {
        return customMaximum;
    }

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    /**
     * Whether the limit lines go under the data (true) or over it (false, the default).
     */
    public void setDrawLimitLinesBehindData(boolean behind) {
        drawLimitLinesBehindData = behind;
    }

    public boolean isDrawLimitLinesBehindData() {
        return drawLimitLinesBehindData;
    }
}
