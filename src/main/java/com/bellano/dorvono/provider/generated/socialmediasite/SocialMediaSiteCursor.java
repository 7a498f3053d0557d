/*
 * Reads social_media_site rows from a wrapped Cursor and turns each column into a typed value
 * through the inherited getXxxOrNull helpers. Columns the model marks as required throw
 * NullPointerException when the stored value is null, instead of returning it. getSiteType
 * reverses the ordinal encoding used by SocialMediaSiteContentValues.putSiteType.
 */
package com.bellano.dorvono.provider.generated.socialmediasite;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellano.dorvono.provider.generated.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code social_media_site} table.
 */
public class SocialMediaSiteCursor extends AbstractCursor implements SocialMediaSiteModel {
    public SocialMediaSiteCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     */
    @NonNull @Override
    public long getId() {
        // The value is read as a nullable Long first, so a null is caught before it is unboxed to
        // long.
        Long res = getLongOrNull(SocialMediaSiteColumns._ID);
        if (res == null)
            throw new NullPointerException("The value of '" + SocialMediaSiteColumns._ID + "' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Can be {@code null}.
     */
    @Nullable @Override
    public Long getServerId() {
        return getLongOrNull(SocialMediaSiteColumns.SERVER_ID);
    }

    /**
     * The user ID.
     */
    @NonNull @Override
    public long getUserId() {
        Long res = getLongOrNull(SocialMediaSiteColumns.USER_ID);
        if (res == null)
            throw new NullPointerException("The value of '" + SocialMediaSiteColumns.USER_ID + "' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * The URL for the profile.
     */
    @NonNull @Override
    public String getProfileUrl() {
        String res = getStringOrNull(SocialMediaSiteColumns.PROFILE_URL);
        if (res == null)
            throw new NullPointerException("The value of '" + SocialMediaSiteColumns.PROFILE_URL + "' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * The site type, stored as its ordinal.
     * Can be {@code null}.
     */
    @Nullable
    public SocialMediaSiteType getSiteType() {
        // The column holds an ordinal: 1 maps to values()[1], the second constant. Reordering the
        // enum changes what stored rows mean, and a value outside the range throws
        // ArrayIndexOutOfBoundsException.
        Integer intValue = getIntegerOrNull(SocialMediaSiteColumns.SITE_TYPE);
        if (intValue == null) return null;
        return SocialMediaSiteType.values()[intValue];
    }
}
