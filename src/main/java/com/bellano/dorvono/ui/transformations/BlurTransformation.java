/*
 * Blurs a bitmap for Picasso by shrinking it to a quarter of its width and height, then running
 * three rounds of a horizontal and a vertical box blur over its pixel array. Its key names the
 * radius and sampling, so cached results match these settings.
 */
package com.bellano.dorvono.ui.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Blurs an image (the profile backdrop): the image is scaled down and box-blurred three times, which comes close
 * to a gaussian blur, in plain Java so it runs everywhere.
 */
public class BlurTransformation implements Transformation {
    private static final int RADIUS = 8;
    private static final int SAMPLING = 4;

    public BlurTransformation(Context context) {
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // A 1000x600 source becomes 250x150; Math.max keeps at least one pixel when a side is
        // under 4 px.
        int width = Math.max(1, source.getWidth() / SAMPLING);
        int height = Math.max(1, source.getHeight() / SAMPLING);
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        // The copy is mutable and ARGB_8888, so setPixels can write to it.
        Bitmap bitmap = scaled.copy(Bitmap.Config.ARGB_8888, true);
        if (scaled != source) {
            scaled.recycle();
        }
        // Picasso expects a transformation that returns a new bitmap to recycle the source.
        source.recycle();

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // Each round blurs pixels into buffer and then buffer back into pixels, so the result
        // always ends in pixels.
        for (int pass = 0; pass < 3; pass++) {
            boxBlurHorizontal(pixels, buffer, width, height, RADIUS);
            boxBlurVertical(buffer, pixels, width, height, RADIUS);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static void boxBlurHorizontal(int[] in, int[] out, int width, int height, int radius) {
        for (int y = 0; y < height; y++) {
            int row = y * width;
            for (int x = 0; x < width; x++) {
                out[row + x] = average(in, row, 1, x, width, radius);
            }
        }
    }

    private static void boxBlurVertical(int[] in, int[] out, int width, int height, int radius) {
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                out[y * width + x] = average(in, x, width, y, height, radius);
            }
        }
    }

    /**
     * Average colour of the pixels within radius of position index along a line of the image.
     */
    private static int average(int[] pixels, int start, int step, int index, int length, int radius) {
        int a = 0, r = 0, g = 0, b = 0;
        // The window is clamped at the edges: at index 0 with radius 8 it covers 0..8, so count is
        // 9 instead of 17.
        int from = Math.max(0, index - radius);
        int to = Math.min(length - 1, index + radius);
        int count = to - from + 1;
        for (int i = from; i <= to; i++) {
            int color = pixels[start + i * step];
            // The unsigned shift keeps alpha in 0..255 even though the int is negative when alpha
            // is above 127.
            a += color >>> 24;
            r += (color >> 16) & 0xff;
            g += (color >> 8) & 0xff;
            b += color & 0xff;
        }
        return ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
    }

    @Override
    public String key() {
        // Picasso uses this key to cache results, so it has to change whenever RADIUS or SAMPLING
        // changes.
        return "blur(radius=" + RADIUS + ", sampling=" + SAMPLING + ")";
    }
}
