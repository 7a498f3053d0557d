package com.bellano.dorvono.utils.pgp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import timber.log.Timber;

public class AppUtils {

    private static final String PLAY_SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions?sku=%s&package=%s";

    /**
     * Opens the Google Play page where the user manages (changes or cancels) the subscription
     * with the given SKU of the given app.
     */
    public static void openManageSubscription(Context context, String packageName, String sku) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format(PLAY_SUBSCRIPTIONS_URL, Uri.encode(sku), Uri.encode(packageName))));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "No app to open the subscription page");
        }
    }
}
