package com.pribenex.tank.view.MPChart.data;

import android.graphics.Color;

import java.util.List;

/**
 * A series of entries, in ascending x, with how it is drawn. Sizes are in dp.
 */
public abstract class DataSet<E extends Entry> {
    private final List<E> entries;
    private final String label;
    private int color = Color.rgb(11, 122, 244);
    private boolean drawValues = true;
    private float valueTextSize = 9f;
    private float formSize = 8f;
    private float formLineWidth = 3f;

    public DataSet(List<E> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<E> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    /**
     * Whether each entry's value is written above it.
     */
    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    /**
     * The size of the set's form in the legend.
     */
    public void setFormSize(float size) {
        formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    /**
     * The thickness of a line set's form in the legend.
     */
    public void setFormLineWidth(float width) {
        formLineWidth = width;
    }

    public float getFormLineWidth() {
        return formLineWidth;
    }
}
