package com.pribenex.tank.view.MPChart.components;

/**
 * The horizontal axis. Its labels follow the visible window, in one of two ways (setType):
 * type 1 (the default) puts getLabelCount() labels evenly from the window's left edge to its right
 * edge and hands the formatter each label's index (0, 1, 2...); type 2 puts a label under each
 * entry in the window, no closer together than the granularity, and hands the formatter the
 * entry's x.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private float labelRotationAngle;
    private int type = 1;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    /**
     * Degrees, clockwise.
     */
    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
