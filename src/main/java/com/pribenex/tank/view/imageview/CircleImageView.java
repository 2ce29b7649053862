package com.pribenex.tank.view.imageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar view. It must keep the default CENTER_CROP scale type and no adjustViewBounds,
 * which the library view rejects.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
