/*
 * Passes the raw Cursor unchanged to SocialMediaSiteCursor and adds no members, so it behaves
 * exactly like its superclass.
 */
package com.bellano.dorvono.provider.custom.tables.socialmediasite;

import android.database.Cursor;

import com.bellano.dorvono.provider.generated.socialmediasite.SocialMediaSiteCursor;

public class SocialMediaSiteCursorCustom extends SocialMediaSiteCursor {
    public SocialMediaSiteCursorCustom(Cursor cursor) {
        super(cursor);
    }
}
