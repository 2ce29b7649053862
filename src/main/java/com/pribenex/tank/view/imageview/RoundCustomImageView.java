/*
 * Image view drawn at a width-to-height ratio of 1.8 to 1 with rounded corners. When a drawable is
 * set, onDraw renders it into a bitmap at its intrinsic size. It then stretches that bitmap to the
 * view size through a scaling shader and fills a rounded rectangle of radius 30 pixels with it.
 * Without a drawable the normal ImageView drawing runs. The two static helpers depend on no view
 * state and can be called on their own.
 */
package com.pribenex.tank.view.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundCustomImageView extends ImageView {
    private Paint paint;

    public RoundCustomImageView(Context context) {
        this(context, null);
    }

    public RoundCustomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                childWidthSize, MeasureSpec.EXACTLY);
        // Width comes from the parent's spec, or 0 when unspecified; height is width / 1.8
        // truncated, so 360 wide gives 200 high.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((int) (childWidthSize / 1.8), MeasureSpec.EXACTLY));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (null != drawable) {
            // Both bitmaps are rebuilt on every draw. b already has the view's size, so the source
            // and destination rects are equal and it is drawn one to one.
            Bitmap bitmap = getBitmapFromDrawable(drawable);
            Bitmap b = getRoundBitmapByShader(bitmap, getWidth(), getHeight(), 30, 0);
            Rect rectSrc = new Rect(0, 0, b.getWidth(), b.getHeight());
            // Rect(int left, int top, int right, int bottom)
            Rect rectDest = new Rect(0, 0, getWidth(), getHeight());
            paint.reset();
            canvas.drawBitmap(b, rectSrc, rectDest, paint);
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * Makes a bitmap of the drawable's intrinsic size, which must be positive or createBitmap
     * throws. Non-opaque drawables get ARGB_8888 to keep alpha, opaque ones the smaller RGB_565.
     */
    public static Bitmap getBitmapFromDrawable(Drawable drawable) {
        Bitmap bmp = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565
        );
        drawable.draw(new Canvas(bmp));
        return bmp;
    }

    public static Bitmap getRoundBitmapByShader(Bitmap bmp, int outWidth, int outHeight, int radius, int borderSize) {
        if (null == bmp)
            return null;
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        Matrix matrix = new Matrix();
        // Each axis scales separately, so the aspect ratio is not kept: a 100 by 50 bitmap drawn
        // to 360 by 200 scales by 3.6 across and 4 down. CLAMP extends edge pixels beyond the
        // scaled bitmap.
        float widthScale = outWidth * 1f / bmpWidth;
        float heightScale = outHeight * 1f / bmpHeight;
        matrix.setScale(widthScale, heightScale);
        Bitmap target = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader bitmapShader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
        // The shape is inset by borderSize on each side, and a borderSize above zero also draws a
        // green stroke of that width on the same outline. A null bitmap returns null before
        // anything is allocated.
        RectF rectF = new RectF(borderSize, borderSize, outWidth - borderSize, outHeight - borderSize);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        if (borderSize > 0) {
            Paint paintBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintBorder.setColor(Color.GREEN);
            paintBorder.setStyle(Paint.Style.STROKE);
            paintBorder.setStrokeWidth(borderSize);
            canvas.drawRoundRect(rectF, radius, radius, paintBorder);
        }
        return target;
    }

}
