/*
 * Image view whose height follows its width at 1.3 to 1. getDefaultSize takes the width from the
 * parent's spec, or 0 when unspecified, and the super call receives that width and width / 1.3,
 * truncated, both as exact sizes.
 */
package com.pribenex.tank.view.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RectangleImageVIew extends ImageView {
    public RectangleImageVIew(Context context) {
        super(context);
    }

    public RectangleImageVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RectangleImageVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                childWidthSize, MeasureSpec.EXACTLY);
        // Example: a width of 390 gives a height of 300.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((int) (childWidthSize / 1.3), MeasureSpec.EXACTLY));


    }
}
