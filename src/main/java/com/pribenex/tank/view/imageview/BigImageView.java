/*
 * Shows a very tall bitmap by cutting it into horizontal strips no more than
 * MAX_BITMAP_IMAGE_HEIGHT pixels high and drawing them stacked. setImageBitmap sizes the view to
 * the screen width and the bitmap height. It then slices on a background thread into a fresh list.
 * onDraw walks whatever strips that list holds at the moment. onDraw never calls the ImageView
 * drawing, so the view shows nothing until the first strip arrives.
 */
package com.pribenex.tank.view.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BigImageView extends AppCompatImageView {

    /**
     * 图片的最大问题的高度 px
     */
    public static final int MAX_BITMAP_IMAGE_HEIGHT = 4000;

    /**
     * 保存图片的bitmap集合，因为图片太大所以需要进行分割. Each setImageBitmap gives it a new list,
     * which only that bitmap's slicing fills.
     */
    private List<Bitmap> bmps;

    /**
     * Reused on every frame so onDraw creates no objects: src spans a whole strip and dst its
     * place in the view.
     */
    private Rect src;
    private Rect dst;
    private Rect bsrc;
    private BitmapRegionDecoder mDecoder;
    private Paint paint;

    /**
     * 屏幕的宽度，图片的宽度根据屏幕的宽度而定
     */
    private int windowWidth;

    public BigImageView(Context context) {
        super(context);
        init();
    }

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Read once at construction and never updated afterwards.
        windowWidth = getResources().getDisplayMetrics().widthPixels;
        bmps = new ArrayList<>();
        src = new Rect();
        dst = new Rect();
        bsrc = new Rect();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Strips are laid top to bottom: each dst starts where the previous one ended and keeps
        // the strip's own pixel height, while its width is scaled to the view width. Example:
        // strips 4000 and 1500 high land at 0–4000 and 4000–5500.
        int size = bmps.size();
        int offset = 0;
        for (int i = 0; i < size; i++) {
            Bitmap bit = bmps.get(i);
            src.left = 0;
            src.top = 0;
            src.right = bit.getWidth();
            src.bottom = bit.getHeight();

            // 对图片进行平移
            dst.left = 0;
            dst.top = offset;
            dst.right = getWidth();
            dst.bottom = dst.top + bit.getHeight();
            offset = dst.bottom;

            canvas.drawBitmap(bit, src, dst, paint);
        }
    }


    @Override
    public void setImageBitmap(final Bitmap bm) {
        super.setImageBitmap(bm);
        // The io thread adds to this list while onDraw reads it on the UI thread.
        final List<Bitmap> slices = Collections.synchronizedList(new ArrayList<Bitmap>());
        bmps = slices;
        if (bm != null) {
            // getLayoutParams must be non-null here, so the view needs a parent layout or set
            // params before a bitmap arrives. Width becomes the screen width and height the raw
            // bitmap height, matching how onDraw stacks the strips.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = windowWidth;
            layoutParams.height = bm.getHeight();
            setLayoutParams(layoutParams);
        } else {
            // null clears the view: there is nothing to slice.
            return;
        }

        // Slicing runs on the io scheduler. The bitmap is re-encoded as PNG so that
        // BitmapRegionDecoder can read it from a stream, and postInvalidate requests the redraw
        // from off the UI thread.
        Observable.just(bm)
                .map(new Function<Bitmap, Bitmap>() {
                    @Override
                    public Bitmap apply(Bitmap bitmap) throws Exception {
                        try {
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            InputStream is = new ByteArrayInputStream(baos
                                    .toByteArray());
                            BitmapRegionDecoder decoder = BitmapRegionDecoder
                                    .newInstance(is, false);
                            // 原始的高宽
                            int imageWidth = decoder.getWidth();
                            int imageHeight = decoder.getHeight();
                            Rect rect = new Rect();
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            Bitmap slice;
                            // 图片需要切多少刀
                            int heightSlice = imageHeight
                                    / MAX_BITMAP_IMAGE_HEIGHT;
                            int remainderHeight = imageHeight
                                    % MAX_BITMAP_IMAGE_HEIGHT;

                            // Example: a 9500-pixel-tall image gives two full strips, 0–4000 and
                            // 4000–8000, then a remainder strip 8000–9500. An image under 4000
                            // pixels gives zero full strips and is added whole, without region
                            // decoding.
                            if (heightSlice == 0) {
                                slices.add(bm);
                            } else {
                                for (int i = 0; i < heightSlice; i++) {
                                    // 每次切割都是从X轴的0开始切割宽度为图片的宽度，高度为4000，第一次从0开始切割到4000，依次类推
                                    rect.set(0, i * MAX_BITMAP_IMAGE_HEIGHT,
                                            imageWidth, (i + 1)
                                                    * MAX_BITMAP_IMAGE_HEIGHT);
                                    slice = decoder.decodeRegion(rect,
                                            options);
                                    slices.add(slice);
                                }
                                if (remainderHeight > 0) {
                                    rect.set(0, heightSlice
                                            * MAX_BITMAP_IMAGE_HEIGHT,
                                            imageWidth, imageHeight);
                                    slice = decoder.decodeRegion(rect,
                                            options);
                                    slices.add(slice);
                                }
                            }
                            // The decoder is freed only after all regions are decoded; the strips
                            // it produced remain usable.
                            decoder.recycle();
                            postInvalidate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // On an error the slices added so far stay in the list and are drawn. The
                        // returned value is not used.
                        return bitmap;
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

}
