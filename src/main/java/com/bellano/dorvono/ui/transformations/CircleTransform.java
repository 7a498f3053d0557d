/*
 * Picasso transformation that crops a bitmap to its centered square, paints that square through a
 * circular mask, and can stroke a ring just inside the edge. withBorder sets up the ring before
 * use. key reflects the ring, so Picasso caches bordered and plain results separately.
 */
package com.bellano.dorvono.ui.transformations;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

public class CircleTransform implements Transformation {
    private Border border;

    @Override
    public Bitmap transform(Bitmap source) {
        final int size = Math.min(source.getWidth(), source.getHeight());
        // For a 300x200 source, size is 200, x is 50 and y is 0, which trims 50 pixels from each
        // side.
        final int x = (source.getWidth() - size) / 2;
        final int y = (source.getHeight() - size) / 2;

        final Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap can hand back the source itself when nothing is cropped, so the source is
        // recycled only when a new bitmap was made.
        if (squaredBitmap != source) {
            source.recycle();
        }

        final Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());
        final Canvas canvas = new Canvas(bitmap);
        final Paint paint = new Paint();

        final BitmapShader shader = new BitmapShader(squaredBitmap,
                BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        final float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        applyBorder(canvas, r);

        squaredBitmap.recycle();
        return bitmap;
    }

    private void applyBorder(Canvas canvas, float radius){
        if(border != null){
            final Paint paint = new Paint();
            paint.setColor(border.color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(border.width);
            // The stroke is centred on radius minus width, so with r 100 and width 4 it covers 94
            // to 98 and stays inside the bitmap.
            canvas.drawCircle(radius, radius, radius - border.width , paint);
        }
    }

    public CircleTransform withBorder(int color, int width){
        // Only the first call sets the border; later calls leave it unchanged.
        if(border == null){
            border = new Border(color, width);
        }
        return this;
    }

    @Override
    public String key() {
        if (border == null) {
            return "circle";
        }
        return "circle-border(color=" + border.color + ",width=" + border.width + ")";
    }

    private class Border {
        public int color;
        public int width;

        public Border(int color, int width) {
            this.color = color;
            this.width = width;
        }
    }
}
