package com.pribenex.tank.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.pribenex.tank.BuildConfig;

public class BitmapUtils {
    // The picture is shrunk by this factor before blurring: cheaper, and blurrier.
    private static final int SCALE = 8;
    private static final int RADIUS = 3;

    /**
     * Shows a blurred copy of the server image in the view, or the default image when there is
     * none or it fails to load. image is the server-relative path (as in UserInfoBean), so the
     * server address goes in front, as for the avatar beside it.
     */
    public static void ImageViewBlur(Context context, String image, int defaultResId, ImageView imageView) {
        String url = TextUtils.isEmpty(image) ? null : BuildConfig.BASE_URL + image;
        Glide.with(context).asBitmap().load(url).placeholder(defaultResId).error(defaultResId).dontAnimate()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource == null ? null : blur(resource));
                    }
                });
    }

    /**
     * Box blur on a shrunk copy, three passes each way (close to a Gaussian blur).
     */
    static Bitmap blur(Bitmap source) {
        int width = Math.max(1, source.getWidth() / SCALE);
        int height = Math.max(1, source.getHeight() / SCALE);
        Bitmap bitmap = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, 1, width);
            boxBlur(buffer, pixels, height, width, width, 1);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each pixel with RADIUS neighbours on each side along one direction (edges
     * repeated). Lines are `lines` long rows or columns; step moves along a line, lineStep
     * from one line to the next.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        int size = RADIUS * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -RADIUS; i <= RADIUS; i++) {
                int c = in[base + clamp(i, length) * step];
                a += c >>> 24;
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[base + i * step] = (a / size) << 24 | (r / size) << 16 | (g / size) << 8 | (b / size);
                int leaving = in[base + clamp(i - RADIUS, length) * step];
                int entering = in[base + clamp(i + RADIUS + 1, length) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
