/*
 * Measures and draws the app's image view subclasses with native graphics. The square, share and
 * rectangle views must take heights fixed by their width, and the round view must stretch its
 * image inside transparent corners. BigImageView must draw a tall bitmap as stacked slices, show
 * only its latest bitmap and draw nothing after null. Around setImageBitmap, RxJava's io scheduler
 * is swapped for trampoline so the view is ready as soon as the call returns.
 */
package com.pribenex.tank.view.imageview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class ImageViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Uses an exact width and an unspecified height, so each view chooses its own height from the
     * width, then lays the parent out at its measured size.
     */
    private static void layout(ViewGroup parent, int width) {
        parent.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        parent.layout(0, 0, parent.getMeasuredWidth(), parent.getMeasuredHeight());
    }

    /**
     * The view must be laid out first, because Bitmap.createBitmap rejects a zero width or height.
     */
    private static Bitmap draw(View view) {
        Bitmap out = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        return out;
    }

    @Test
    public void heightsFollowTheWidth() {
        // The same attribute set gives the square view its drawable and, through
        // generateLayoutParams, its match_parent width and wrap_content height.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "match_parent")
                .addAttribute(android.R.attr.layout_height, "wrap_content")
                .addAttribute(android.R.attr.src, "@mipmap/icon_back")
                .build();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        View square = new SquareImageView(context, attrs);
        View share = new ShareImageView(context);
        View rectangle = new RectangleImageVIew(context);
        column.addView(square, column.generateLayoutParams(attrs));
        column.addView(share, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(rectangle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout(column, 300);
        assertEquals(300, square.getHeight());
        assertEquals(519, share.getHeight());
        // At 300 px wide the expected heights are 300, 519 and 230, that is the width times 1,
        // 1.73 and about 0.77.
        assertEquals(230, rectangle.getHeight());
    }

    @Test
    public void roundViewStretchesItsImageInsideRoundCorners() {
        // A 4 x 2 bitmap whose two left columns end up red and whose two right columns end up
        // blue.
        Bitmap image = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        for (int y = 0; y < 2; y++) {
            image.setPixel(2, y, Color.BLUE);
            image.setPixel(3, y, Color.BLUE);
        }
        FrameLayout frame = new FrameLayout(context);
        RoundCustomImageView view = new RoundCustomImageView(context);
        view.setImageDrawable(new BitmapDrawable(context.getResources(), image));
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout(frame, 360);
        // The view is 200 px tall at 360 px wide, not the 180 px the 2:1 image would give, so its
        // height follows the width rather than the image.
        assertEquals(200, view.getHeight());

        Bitmap shown = draw(view);
        // The top-left corner pixel is fully transparent, because the round corner cuts it away.
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
        assertEquals(Color.RED, shown.getPixel(90, 100));
        // 90 and 270 are the centres of the left and right halves. So the 4 x 2 image fills all
        // 360 x 200 px, stretched more across than down.
        assertEquals(Color.BLUE, shown.getPixel(270, 100));
    }

    @Test
    public void bigImageDrawsATallBitmapAsStackedSlices() {
        // Red rows to 4000, green to 8000, blue to 9500: one band per 4000 px slice.
        Bitmap tall = Bitmap.createBitmap(2, 9500, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tall);
        canvas.drawColor(Color.BLUE);
        // Each clipRect narrows the clip left by the one before, so each later drawColor paints
        // only a shorter top part of the bitmap.
        canvas.clipRect(0, 0, 2, 8000);
        canvas.drawColor(Color.GREEN);
        canvas.clipRect(0, 0, 2, 4000);
        canvas.drawColor(Color.RED);

        FrameLayout frame = new FrameLayout(context);
        BigImageView view = new BigImageView(context);
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Trampoline makes any work setImageBitmap hands to Schedulers.io() run on this thread
        // before the call returns. The reset in finally restores the default schedulers even if
        // the call throws.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            view.setImageBitmap(tall);
        } finally {
            RxJavaPlugins.reset();
        }
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        layout(frame, screenWidth);
        assertEquals(screenWidth, view.getWidth());
        // The view spans the full screen width and the bitmap's own 9500 px of height.
        assertEquals(9500, view.getHeight());

        Bitmap shown = draw(view);
        assertEquals(Color.RED, shown.getPixel(screenWidth / 2, 3999));
        // Rows 3999 and 4000 straddle the first 4000 px slice boundary, and row 8000 starts the
        // third slice, so the slices meet with no gap or shift.
        assertEquals(Color.GREEN, shown.getPixel(screenWidth / 2, 4000));
        assertEquals(Color.BLUE, shown.getPixel(screenWidth / 2, 8000));
        // The bottom-right pixel shows that the last, shorter slice reaches both the full width
        // and the full height.
        assertEquals(Color.BLUE, shown.getPixel(screenWidth - 1, 9499));
    }

    @Test
    public void bigImageShowsOnlyItsLatestBitmapAndClearsOnNull() {
        Bitmap red = Bitmap.createBitmap(2, 10, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        Bitmap green = Bitmap.createBitmap(2, 10, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        FrameLayout frame = new FrameLayout(context);
        BigImageView view = new BigImageView(context);
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            view.setImageBitmap(red);
            // Two bitmaps are set one after the other, and only the second may be drawn.
            view.setImageBitmap(green);
            layout(frame, 100);
            assertEquals(Color.GREEN, draw(view).getPixel(50, 5));
            view.setImageBitmap(null);
            // After null the view draws nothing, so the pixel stays 0, fully transparent.
            assertEquals(0, draw(view).getPixel(50, 5));
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
