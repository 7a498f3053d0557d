/*
 * Helpers for loading images with Picasso. One lazily built Picasso instance also accepts base64
 * image URIs. Two other methods load profile pictures into an ImageView from the default Picasso
 * instance, one plain and cropped to a circle, one blurred.
 */
package com.bellano.dorvono.network.images;

import android.content.Context;
import android.widget.ImageView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.transformations.BlurTransformation;
import com.bellano.dorvono.ui.transformations.CircleTransform;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class PicassoHelper {

    /**
     * volatile, so a thread that reads the field after it is set sees the fully built instance.
     */
    static volatile Picasso base64Singleton = null;

    /**
     * Normal picasso good-stuff with the ability to pass http(s) and base64 encoded images
     *
     * @param c
     * @return
     */
    public static Picasso withBase64Handler(Context c) {
        // Built on the first call and reused afterwards; the context passed on later calls is
        // ignored.
        if (base64Singleton == null) {
            Picasso.Builder builder = new Picasso.Builder(c);
            builder.addRequestHandler(new Base64ImageRequestHandler());
            base64Singleton = builder.build();
        }
        return base64Singleton;
    }

    public static void putProfileImageIntoView(Context c, String imageString, ImageView v) {
        RequestCreator requestCreator = Picasso.get().load(imageString);
        // The same drawable serves as placeholder and error image, so a failed load looks like an
        // empty profile picture.
        requestCreator.placeholder(R.drawable.ic_user_noimg);
        requestCreator.error(R.drawable.ic_user_noimg);
        requestCreator.transform(new CircleTransform());
        // fit waits until the view has been measured and scales the image to its size, and
        // centerCrop then fills the view.
        requestCreator.fit();
        requestCreator.centerCrop();
        requestCreator.into(v);
    }

    public static void putBlurredProfileImageIntoView(Context c, String imageString, ImageView v) {
        RequestCreator requestCreator = Picasso.get().load(imageString);
        requestCreator.placeholder(R.drawable.ic_nav_myprofile);
        requestCreator.error(R.drawable.ic_nav_myprofile);
        // The blur needs a Context, which is why this method uses c.
        requestCreator.transform(new BlurTransformation(c));
        requestCreator.fit();
        requestCreator.centerCrop();
        requestCreator.into(v);
    }

}
