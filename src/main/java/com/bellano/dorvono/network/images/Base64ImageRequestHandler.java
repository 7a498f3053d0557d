/*
 * Lets Picasso load images whose URI carries base64 data instead of a web address, decoding the
 * data in memory into a Bitmap.
 */
package com.bellano.dorvono.network.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

/**
 * Decode a base64 string directly in your picasso request
 */

public class Base64ImageRequestHandler extends RequestHandler {
    @Override
    public boolean canHandleRequest(Request request) {
        // Claims every URI whose scheme is neither http nor https, including URIs with no scheme,
        // so http(s) requests still reach Picasso's other handlers.
        String scheme = request.uri.getScheme();
        return !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme);
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        Result result = null;

        try {
            // Only the URI path is decoded as base64; the scheme and any query are not part of the
            // image data.
            String base64 = request.uri.getPath();

            byte[] decodedBytes = Base64.decode(base64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);

            // the image is decoded in memory, not loaded from disk or network
            result = new Result(bitmap, Picasso.LoadedFrom.MEMORY);
        } catch (Exception e) {
            // no-op
        }

        // Any exception during decoding is swallowed, so null is returned instead of an error
        // being thrown.
        return result;
    }
}
