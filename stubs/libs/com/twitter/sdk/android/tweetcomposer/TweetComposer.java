/*
 * STAND-IN for Twitter Kit's TweetComposer (com.twitter.sdk.android:tweet-composer), which no registry here serves.
 * Plain stand-in with only the members the app calls (SocialMediaContentFragment): Builder(Context).text(String).show()
 * hands the text to the system's share sheet (ACTION_SEND, text/plain) instead of the Twitter app or web composer.
 */
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class TweetComposer {

    public static class Builder {
        private final Context context;
        private String text;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        private Intent createIntent() {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, text == null ? "" : text);
            Intent chooser = Intent.createChooser(send, null);
            if (!(context instanceof Activity)) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return chooser;
        }

        public void show() {
            context.startActivity(createIntent());
        }
    }
}
