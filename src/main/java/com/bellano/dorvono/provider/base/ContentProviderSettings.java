package com.bellano.dorvono.provider.base;

import android.database.ContentObserver;
import android.net.Uri;

/**
 * A content URI a screen observes, with the observer registered for it.
 */
public class ContentProviderSettings {
    private Uri uri;
    private ContentObserver contentObserver;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public ContentObserver getContentObserver() {
        return contentObserver;
    }

    public void setContentObserver(ContentObserver contentObserver) {
        this.contentObserver = contentObserver;
    }
}
