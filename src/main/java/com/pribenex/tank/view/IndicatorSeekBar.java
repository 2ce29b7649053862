package com.pribenex.tank.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A SeekBar whose listener also gets the thumb's position, so a label can follow the thumb.
 */
public class IndicatorSeekBar extends AppCompatSeekBar {
    private OnIndicatorSeekBarChangeListener indicatorListener;

    public interface OnIndicatorSeekBarChangeListener {
        /**
         * thumbPos is the x of the thumb's left edge in this view, in px.
         */
        void onProgressChanged(SeekBar seekBar, int progress, float thumbPos);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSeekBarChangeListener(final OnIndicatorSeekBarChangeListener listener) {
        indicatorListener = listener;
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(seekBar, progress, getThumbPos());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(seekBar);
            }
        });
    }

    /**
     * A progress set before the first layout is reported again once the width is known, so the
     * label moves to the thumb.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (indicatorListener != null) {
            indicatorListener.onProgressChanged(this, getProgress(), getThumbPos());
        }
    }

    // Where AbsSeekBar draws the thumb: the track less the thumb, scaled by progress.
    private float getThumbPos() {
        Drawable thumb = getThumb();
        int thumbWidth = thumb == null ? 0 : thumb.getIntrinsicWidth();
        int available = getWidth() - getPaddingLeft() - getPaddingRight() - thumbWidth + getThumbOffset() * 2;
        float scale = getProgress() / (float) getMax();
        return getPaddingLeft() - getThumbOffset() + scale * available;
    }
}
