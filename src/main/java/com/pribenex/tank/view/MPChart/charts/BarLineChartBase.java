package com.pribenex.tank.view.MPChart.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.OverScroller;

import com.pribenex.tank.view.MPChart.components.AxisBase;
import com.pribenex.tank.view.MPChart.components.Description;
import com.pribenex.tank.view.MPChart.components.IMarker;
import com.pribenex.tank.view.MPChart.components.Legend;
import com.pribenex.tank.view.MPChart.components.LimitLine;
import com.pribenex.tank.view.MPChart.components.XAxis;
import com.pribenex.tank.view.MPChart.components.YAxis;
import com.pribenex.tank.view.MPChart.data.ChartData;
import com.pribenex.tank.view.MPChart.data.DataSet;
import com.pribenex.tank.view.MPChart.data.Entry;
import com.pribenex.tank.view.MPChart.data.LineDataSet;
import com.pribenex.tank.view.MPChart.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A chart of entries against an X axis and two Y axes, drawn inside the view less its offsets.
 * <p>
 * It shows a window of the X range. The window is kept in data units: the zoom (getScaleX, 1 =
 * the whole range) and the wanted left edge. Both may be set before the view is laid out or the
 * data arrives; they are fitted to the data whenever they are read, so the window never leaves
 * the range and never gets narrower than setVisibleXRangeMinimum allows. A horizontal drag scrolls
 * the window, a pinch zooms it (X only), and a tap highlights the nearest entry and shows the
 * marker there. The Y axes never zoom or scroll. Sizes set through the components are in dp.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    private static final int TEXT_COLOR = Color.parseColor("#505662");
    private static final int AXIS_COLOR = Color.parseColor("#8D96A8");
    private static final int GRID_COLOR = Color.parseColor("#D5DAE2");
    /** Label steps, times a power of ten, that give round labels. */
    private static final float[] NICE_STEPS = {1f, 1.2f, 1.5f, 2f, 2.5f, 3f, 4f, 5f, 6f, 8f};

    protected T data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private IMarker marker;
    private Highlight highlight;

    private float offsetLeft;
    private float offsetTop;
    private float offsetRight;
    private float offsetBottom;
    /** The plotting area, in pixels. */
    protected final RectF content = new RectF();

    private float scale = 1f;
    private float viewLeft = -Float.MAX_VALUE;
    private float visibleXRangeMinimum;
    private boolean dragXEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean dragDecelerationEnabled = true;
    private boolean autoScaleMinMaxEnabled;
    /** How much of each value is drawn, 0 to 1, while animateY runs. */
    protected float phaseY = 1f;

    /** The window and the left axis' range of the frame being drawn. */
    private float drawLow;
    private float drawSpan;
    private float yMin;
    private float yMax;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;
    private final OverScroller scroller;
    private int lastFlingX;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        offsetLeft = offsetRight = dp(15);
        offsetTop = dp(10);
        offsetBottom = dp(30);
        linePaint.setStyle(Paint.Style.STROKE);
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                highlightAt(e.getX());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!dragXEnabled || scaleGestures.isInProgress() || Math.abs(distanceX) < Math.abs(distanceY)) {
                    return false;
                }
                // A sideways drag belongs to the chart, not to a scrolling or refreshing parent.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scrollByPixels(distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!dragXEnabled || !dragDecelerationEnabled) {
                    return false;
                }
                lastFlingX = 0;
                scroller.fling(0, 0, (int) -velocityX, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }
        });
        scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!scaleXEnabled) {
                    return false;
                }
                // The x under the fingers stays where it is.
                float focus = xValueAt(detector.getFocusX());
                setScale(getScaleX() * detector.getScaleFactor());
                scale = getScaleX();
                viewLeft = focus - (detector.getFocusX() - content.left) / content.width() * visibleXRange();
                return true;
            }
        });
        // Zooming is by pinching only, not by double-tap and drag.
        scaleGestures.setQuickScaleEnabled(false);
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /**
     * Removes the data; the chart stays blank until new data is set. The window is kept.
     */
    public void clear() {
        data = null;
        highlight = null;
        invalidate();
    }

    /**
     * Everything is worked out from the data on each draw, so this only redraws.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    /**
     * The space between the view's edges and the plotting area, in pixels. The X labels go in the
     * bottom (or top) space.
     */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        updateContent();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateContent();
    }

    private void updateContent() {
        content.set(offsetLeft, offsetTop, getWidth() - offsetRight, getHeight() - offsetBottom);
    }

    public void setDragXEnabled(boolean enabled) {
        dragXEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    /**
     * The Y axes never scroll, so there is nothing to switch.
     */
    public void setDragYEnabled(boolean enabled) {
    }

    /**
     * The Y axes never zoom, so there is nothing to switch.
     */
    public void setScaleYEnabled(boolean enabled) {
    }

    /**
     * Zooming is by pinching only, so there is nothing to switch.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /**
     * Whether the window keeps sliding, slowing down, after a fling.
     */
    public void setDragDecelerationEnabled(boolean enabled) {
        dragDecelerationEnabled = enabled;
    }

    /**
     * Whether a Y axis without a set maximum fits the entries in the window rather than all.
     */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMaxEnabled = enabled;
    }

    /**
     * Sets the X zoom: the window shows 1 / scaleX of the X range. It only redraws later, so it
     * may be called while the chart draws.
     */
    public void setScale(float scaleX) {
        scale = scaleX;
        invalidate();
    }

    /**
     * The current X zoom: 1 shows the whole X range.
     */
    @Override
    public float getScaleX() {
        float[] range = xRange();
        float max = visibleXRangeMinimum > 0 ? Math.max(1f, (range[1] - range[0]) / visibleXRangeMinimum) : Float.MAX_VALUE;
        return Math.max(1f, Math.min(scale, max));
    }

    /**
     * The window may not be zoomed in to less than this many X units.
     */
    public void setVisibleXRangeMinimum(float minXRange) {
        visibleXRangeMinimum = minXRange;
        invalidate();
    }

    /**
     * Puts the window's left edge at x. The window does not move vertically, so y and the axis
     * are not used.
     */
    public void moveViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        moveViewToX(xValue);
    }

    /**
     * Puts the window's left edge at x (as far as the range allows).
     */
    public void moveViewToX(float xValue) {
        viewLeft = xValue;
        invalidate();
    }

    public float getLowestVisibleX() {
        float[] range = xRange();
        return Math.max(range[0], Math.min(viewLeft, range[1] - visibleXRange()));
    }

    public float getHighestVisibleX() {
        return getLowestVisibleX() + visibleXRange();
    }

    private float visibleXRange() {
        float[] range = xRange();
        return (range[1] - range[0]) / getScaleX();
    }

    /**
     * Grows the values from 0 to their height over the given time.
     */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * How far the X range reaches beyond the first and last entry; bars need half a slot.
     */
    protected float xSpace() {
        return 0f;
    }

    /**
     * The X range: the axis' minimum and maximum where set, else the entries' (plus xSpace).
     */
    private float[] xRange() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        if (data != null) {
            for (DataSet<? extends Entry> set : data.getDataSets()) {
                for (Entry e : set.getEntries()) {
                    min = Math.min(min, e.getX());
                    max = Math.max(max, e.getX());
                }
            }
        }
        if (min > max) {
            min = max = 0;
        }
        min = xAxis.minimum(min - xSpace());
        max = xAxis.maximum(max + xSpace());
        return new float[]{min, max > min ? max : min + 1};
    }

    /**
     * A Y axis' range: its minimum and maximum where set; else the entries' (those in the window
     * when auto-scaling), the top raised by a tenth and rounded up so the labels are round.
     */
    private float[] yRange(AxisBase axis) {
        float low = getLowestVisibleX() - xSpace();
        float high = getHighestVisibleX() + xSpace();
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                if (!autoScaleMinMaxEnabled || (e.getX() >= low && e.getX() <= high)) {
                    min = Math.min(min, e.getY());
                    max = Math.max(max, e.getY());
                }
            }
        }
        if (min > max) {
            min = max = 0;
        }
        min = axis.minimum(min);
        if (!axis.isAxisMaximumCustom()) {
            int gaps = Math.max(1, axis.getLabelCount() - 1);
            float raw = (max > min ? max - min : 1f) * 1.1f / gaps;
            float magnitude = (float) Math.pow(10, Math.floor(Math.log10(raw)));
            float step = 10 * magnitude;
            for (float nice : NICE_STEPS) {
                if (nice * magnitude >= raw) {
                    step = nice * magnitude;
                    break;
                }
            }
            max = min + step * gaps;
        }
        max = axis.maximum(max);
        return new float[]{min, max > min ? max : min + 1};
    }

    /** The pixel x of an x value in the frame being drawn. */
    protected float xPx(float x) {
        return content.left + (x - drawLow) / drawSpan * content.width();
    }

    /** The pixel y of a value on the left axis in the frame being drawn. */
    protected float yPx(float y) {
        return yPx(y, yMin, yMax);
    }

    private float yPx(float y, float min, float max) {
        return content.bottom - (y - min) / (max - min) * content.height();
    }

    private float xValueAt(float px) {
        return getLowestVisibleX() + (px - content.left) / content.width() * visibleXRange();
    }

    private void scrollByPixels(float dx) {
        viewLeft = getLowestVisibleX() + dx / content.width() * visibleXRange();
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            float before = getLowestVisibleX();
            scrollByPixels(scroller.getCurrX() - lastFlingX);
            lastFlingX = scroller.getCurrX();
            if (getLowestVisibleX() == before) {
                scroller.forceFinished(true);
            }
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return super.onTouchEvent(event);
        }
        scaleGestures.onTouchEvent(event);
        gestures.onTouchEvent(event);
        return true;
    }

    /**
     * Highlights the entry nearest in x to the tapped pixel; tapping the highlighted entry again
     * removes the highlight.
     */
    private void highlightAt(float px) {
        float x = xValueAt(px);
        Highlight nearest = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry e : data.getDataSetByIndex(i).getEntries()) {
                if (Math.abs(e.getX() - x) < best) {
                    best = Math.abs(e.getX() - x);
                    nearest = new Highlight(e.getX(), i);
                }
            }
        }
        boolean same = nearest != null && highlight != null
                && nearest.getX() == highlight.getX() && nearest.getDataSetIndex() == highlight.getDataSetIndex();
        highlight = same ? null : nearest;
        invalidate();
    }

    /**
     * The highlighted entry, or null.
     */
    protected Entry highlightedEntry() {
        if (highlight == null) {
            return null;
        }
        for (Entry e : data.getDataSetByIndex(highlight.getDataSetIndex()).getEntries()) {
            if (e.getX() == highlight.getX()) {
                return e;
            }
        }
        return null;
    }

    /**
     * Draws the entries, clipped to the plotting area.
     */
    protected abstract void drawData(Canvas canvas);

    /**
     * The text of a Y axis label.
     */
    protected String yLabel(YAxis axis, float value) {
        return axis.getValueFormatter().getFormattedValue(value, axis);
    }

    /**
     * Sets up linePaint for a line of the given colour, width (dp) and dash (dp; null = solid).
     */
    protected Paint linePaint(int color, float widthDp, float[] dash) {
        linePaint.setColor(color);
        linePaint.setStrokeWidth(dp(widthDp));
        linePaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dp(dash[2])));
        return linePaint;
    }

    /**
     * Draws a straight line with linePaint (as a path, so that dashes work on every canvas).
     */
    protected void drawLine(Canvas canvas, float x1, float y1, float x2, float y2) {
        path.reset();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        canvas.drawPath(path, linePaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        drawLow = getLowestVisibleX();
        drawSpan = visibleXRange();
        float[] left = yRange(axisLeft);
        float[] right = yRange(axisRight);
        yMin = left[0];
        yMax = left[1];
        List<float[]> xLabels = xLabels();

        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            linePaint(GRID_COLOR, 1f, xAxis.getGridDash());
            for (float[] label : xLabels) {
                drawLine(canvas, xPx(label[0]), content.top, xPx(label[0]), content.bottom);
            }
        }
        drawYAxis(canvas, axisLeft, left, false, true);
        drawYAxis(canvas, axisRight, right, true, true);
        drawLimitLines(canvas, true, left, right);

        int count = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        drawValues(canvas);
        canvas.restoreToCount(count);

        drawLimitLines(canvas, false, left, right);
        drawXAxis(canvas, xLabels);
        drawYAxis(canvas, axisLeft, left, false, false);
        drawYAxis(canvas, axisRight, right, true, false);
        drawMarker(canvas);
        drawLegend(canvas);
    }

    /**
     * Where the X labels go, and what their formatter is given: see XAxis.
     */
    private List<float[]> xLabels() {
        List<float[]> labels = new ArrayList<>();
        if (xAxis.getType() == 2) {
            float last = -Float.MAX_VALUE;
            for (DataSet<? extends Entry> set : data.getDataSets()) {
                for (Entry e : set.getEntries()) {
                    float x = e.getX();
                    if (x >= drawLow && x <= drawLow + drawSpan && x - last >= xAxis.getGranularity()) {
                        labels.add(new float[]{x, x});
                        last = x;
                    }
                }
            }
        } else {
            int count = xAxis.getLabelCount();
            for (int i = 0; i < count; i++) {
                labels.add(new float[]{count > 1 ? drawLow + drawSpan * i / (count - 1) : drawLow, i});
            }
        }
        return labels;
    }

    private void drawXAxis(Canvas canvas, List<float[]> labels) {
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float y = top ? content.top : content.bottom;
        linePaint(AXIS_COLOR, 1f, null);
        drawLine(canvas, content.left, y, content.right, y);
        if (!xAxis.isDrawLabelsEnabled()) {
            return;
        }
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        for (float[] label : labels) {
            String text = xAxis.getValueFormatter().getFormattedValue(label[1], xAxis);
            // The label turns about its centre, which sits half the turned label's height away
            // from the axis, and as far in as it takes to stay inside the view.
            float width = textPaint.measureText(text);
            float height = metrics.descent - metrics.ascent;
            float halfWidth = (float) (Math.abs(width * Math.cos(angle)) + Math.abs(height * Math.sin(angle))) / 2;
            float halfHeight = (float) (Math.abs(width * Math.sin(angle)) + Math.abs(height * Math.cos(angle))) / 2;
            float cx = Math.max(halfWidth, Math.min(xPx(label[0]), getWidth() - halfWidth));
            float cy = top ? y - dp(4) - halfHeight : y + dp(4) + halfHeight;
            canvas.save();
            canvas.rotate(xAxis.getLabelRotationAngle(), cx, cy);
            canvas.drawText(text, cx, cy - (metrics.ascent + metrics.descent) / 2, textPaint);
            canvas.restore();
        }
    }

    /**
     * Draws a Y axis' grid lines (grid = true, before the data) or its line and labels (after).
     * The labels are spread evenly over the axis' range.
     */
    private void drawYAxis(Canvas canvas, YAxis axis, float[] range, boolean right, boolean grid) {
        if (!axis.isEnabled() || (grid && !axis.isDrawGridLinesEnabled())) {
            return;
        }
        float x = right ? content.right : content.left;
        if (grid) {
            linePaint(GRID_COLOR, 1f, axis.getGridDash());
        } else {
            linePaint(AXIS_COLOR, 1f, null);
            drawLine(canvas, x, content.top, x, content.bottom);
            if (!axis.isDrawLabelsEnabled()) {
                return;
            }
        }
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setColor(TEXT_COLOR);
        boolean alignRight = (axis.getPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART) == right;
        textPaint.setTextAlign(alignRight ? Paint.Align.RIGHT : Paint.Align.LEFT);
        int gaps = Math.max(1, axis.getLabelCount() - 1);
        for (int i = 0; i <= gaps; i++) {
            float value = range[0] + (range[1] - range[0]) * i / gaps;
            float y = yPx(value, range[0], range[1]);
            if (grid) {
                drawLine(canvas, content.left, y, content.right, y);
            } else {
                // Just above its grid line, but inside the view.
                canvas.drawText(yLabel(axis, value), alignRight ? x - dp(5) : x + dp(5),
                        Math.max(y - dp(3), textPaint.getTextSize()), textPaint);
            }
        }
    }

    private void drawLimitLines(Canvas canvas, boolean behind, float[] left, float[] right) {
        drawLimitLines(canvas, xAxis, behind, null);
        drawLimitLines(canvas, axisLeft, behind, left);
        drawLimitLines(canvas, axisRight, behind, right);
    }

    /**
     * Draws an axis' limit lines: across the plotting area for a Y axis (range = its range), up
     * it for the X axis (range = null). A line outside the area is left out.
     */
    private void drawLimitLines(Canvas canvas, AxisBase axis, boolean behind, float[] range) {
        if (axis.isDrawLimitLinesBehindData() != behind) {
            return;
        }
        for (LimitLine limit : axis.getLimitLines()) {
            boolean vertical = range == null;
            float pos = vertical ? xPx(limit.getLimit()) : yPx(limit.getLimit(), range[0], range[1]);
            if (vertical ? pos < content.left - 1 || pos > content.right + 1 : pos < content.top - 1 || pos > content.bottom + 1) {
                continue;
            }
            linePaint(limit.getLineColor(), limit.getLineWidth(), limit.getDash());
            if (vertical) {
                drawLine(canvas, pos, content.top, pos, content.bottom);
            } else {
                drawLine(canvas, content.left, pos, content.right, pos);
            }
            if (limit.getLabel() == null || limit.getLabel().isEmpty()) {
                continue;
            }
            boolean leftSide = limit.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP;
            textPaint.setTextSize(dp(limit.getTextSize()));
            textPaint.setColor(limit.getTextColor());
            if (vertical) {
                textPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(limit.getLabel(), leftSide ? pos - dp(4) : pos + dp(4),
                        content.top + textPaint.getTextSize(), textPaint);
            } else {
                textPaint.setTextAlign(leftSide ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(limit.getLabel(), leftSide ? content.left + dp(4) : content.right - dp(4),
                        pos - dp(limit.getLineWidth()) - dp(3), textPaint);
            }
        }
    }

    private void drawValues(Canvas canvas) {
        DecimalFormat format = new DecimalFormat("0.##");
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            textPaint.setTextSize(dp(set.getValueTextSize()));
            for (Entry e : set.getEntries()) {
                canvas.drawText(format.format(e.getY()), xPx(e.getX()), yPx(e.getY() * phaseY) - dp(4), textPaint);
            }
        }
    }

    private void drawMarker(Canvas canvas) {
        Entry e = highlightedEntry();
        if (e == null || marker == null) {
            return;
        }
        float x = xPx(e.getX());
        if (x < content.left || x > content.right) {
            return;
        }
        marker.refreshContent(e, highlight);
        marker.draw(canvas, x, yPx(e.getY() * phaseY));
    }

    /**
     * Each set's form (a line for a line set, a square otherwise) and label, along the bottom.
     */
    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) {
            return;
        }
        textPaint.setTextSize(dp(10));
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextAlign(Paint.Align.LEFT);
        float x = content.left;
        float y = getHeight() - dp(4);
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            float size = dp(set.getFormSize());
            if (set instanceof LineDataSet) {
                linePaint(set.getColor(), set.getFormLineWidth(), null);
                drawLine(canvas, x, y - size / 2, x + size, y - size / 2);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(x, y - size, x + size, y, paint);
            }
            x += size + dp(4);
            canvas.drawText(set.getLabel(), x, y, textPaint);
            x += textPaint.measureText(set.getLabel()) + dp(10);
        }
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
