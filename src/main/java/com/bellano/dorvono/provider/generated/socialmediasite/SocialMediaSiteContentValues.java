package com.bellano.dorvono.provider.generated.socialmediasite;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellano.dorvono.provider.generated.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code social_media_site} table.
 */
public class SocialMediaSiteContentValues extends AbstractContentValues<SocialMediaSiteContentValues> {
    @Override
    protected Uri baseUri() {
        return SocialMediaSiteColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param resolver The content resolver to use.
     * @param where    The selection to use (can be {@code null}).
     */
    public int update(ContentResolver resolver, SocialMediaSiteSelection where) {
        return resolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentProvider The context whose content resolver is used.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(Context contentProvider, SocialMediaSiteSelection where) {
        return contentProvider.getContentResolver().update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    public SocialMediaSiteContentValues putServerId(@Nullable Long value) {
        mContentValues.put(SocialMediaSiteColumns.SERVER_ID, value);
        return  this;
    }

    public SocialMediaSiteContentValues putServerIdNull() {
        mContentValues.putNull(SocialMediaSiteColumns.SERVER_ID);
        return this;
    }

    public SocialMediaSiteContentValues putUserId(long value) {
        mContentValues.put(SocialMediaSiteColumns.USER_ID, value);
        return  this;
    }

    public SocialMediaSiteContentValues putProfileUrl(@NonNull String value) {
        if (value == null) throw new IllegalArgumentException("profileUrl must not be null");
        mContentValues.put(SocialMediaSiteColumns.PROFILE_URL, value);
        return  this;
    }

    public SocialMediaSiteContentValues putSiteType(@Nullable SocialMediaSiteType value) {
        mContentValues.put(SocialMediaSiteColumns.SITE_TYPE, value == null ? null : value.ordinal());
        return  this;
    }

    public SocialMediaSiteContentValues putSiteTypeNull() {
        mContentValues.putNull(SocialMediaSiteColumns.SITE_TYPE);
        return this;
    }
}
