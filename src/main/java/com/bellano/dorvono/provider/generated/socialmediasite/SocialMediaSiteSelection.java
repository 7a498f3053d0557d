package com.bellano.dorvono.provider.generated.socialmediasite;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.loader.content.CursorLoader;

import com.bellano.dorvono.provider.generated.base.AbstractSelection;

public class SocialMediaSiteSelection extends AbstractSelection<SocialMediaSiteSelection> {
    @Override
    protected Uri baseUri() {
        return SocialMediaSiteColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code SocialMediaSiteCursor} object, which is positioned before the first entry. Note that {@code null}
     * will be returned if there is an internal error.
     */
    public SocialMediaSiteCursor query(ContentResolver contentResolver, String[] projection) {
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), order());
        return cursor == null ? null : new SocialMediaSiteCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code SocialMediaSiteCursor} object, which is positioned before the first entry. Note that {@code null}
     * will be returned if there is an internal error.
     */
    public SocialMediaSiteCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param context The context to use to retrieve the content resolver.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code SocialMediaSiteCursor} object, which is positioned before the first entry. Note that {@code null}
     * will be returned if there is an internal error.
     */
    public SocialMediaSiteCursor query(Context context, String[] projection) {
        Cursor cursor = context.getContentResolver().query(uri(), projection, sel(), args(), order());
        return cursor == null ? null : new SocialMediaSiteCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param context The context to use to retrieve the content resolver.
     * @return A {@code SocialMediaSiteCursor} object, which is positioned before the first entry. Note that {@code null}
     * will be returned if there is an internal error.
     */
    public SocialMediaSiteCursor query(Context context) {
        return query(context, null);
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public CursorLoader getCursorLoader(Context context, String[] projection) {
        return new CursorLoader(context, uri(), projection, sel(), args(), order()) {
            @Override
            public Cursor loadInBackground() {
                return new SocialMediaSiteCursor(super.loadInBackground());
            }
        };
    }

    /**
     * Only include specific items in the query result.
     */
    public SocialMediaSiteSelection id(long... id) {
        addEquals("social_media_site._id", toObjectArray(id));
        return this;
    }

    /**
     * Only include items not in the query results.
     */
    public SocialMediaSiteSelection idNot(long... id) {
        addNotEquals("social_media_site._id", toObjectArray(id));
        return this;
    }

    public SocialMediaSiteSelection orderById(boolean desc) {
        orderBy("social_media_site._id", desc);
        return this;
    }

    public SocialMediaSiteSelection orderById() {
        return orderById(false);
    }

    public SocialMediaSiteSelection serverId(Long... value) {
        addEquals("server_id", value);
        return this;
    }

     public SocialMediaSiteSelection serverIdNot(Long... value) {
        addNotEquals("server_id", value);
        return this;
    }

    public SocialMediaSiteSelection serverIdGt(long value) {
        addGreaterThan("server_id", value);
        return this;
    }

    public SocialMediaSiteSelection serverIdGtEq(long value) {
        addGreaterThanOrEquals("server_id", value);
        return this;
    }

    public SocialMediaSiteSelection serverIdLt(long value) {
        addLessThan("server_id", value);
        return this;
    }

    public SocialMediaSiteSelection serverIdLtEq(long value) {
        addLessThanOrEquals("server_id", value);
        return this;
    }

    public SocialMediaSiteSelection orderByServerId(boolean desc) {
        orderBy("server_id", desc);
        return this;
    }

    public SocialMediaSiteSelection orderByServerId() {
        orderBy("server_id", false);
        return this;
    }

    public SocialMediaSiteSelection userId(long... value) {
        addEquals("user_id", toObjectArray(value));
        return this;
    }

     public SocialMediaSiteSelection userIdNot(long... value) {
        addNotEquals("user_id", toObjectArray(value));
        return this;
    }

    public SocialMediaSiteSelection userIdGt(long value) {
        addGreaterThan("user_id", value);
        return this;
    }

    public SocialMediaSiteSelection userIdGtEq(long value) {
        addGreaterThanOrEquals("user_id", value);
        return this;
    }

    public SocialMediaSiteSelection userIdLt(long value) {
        addLessThan("user_id", value);
        return this;
    }

    public SocialMediaSiteSelection userIdLtEq(long value) {
        addLessThanOrEquals("user_id", value);
        return this;
    }

    public SocialMediaSiteSelection orderByUserId(boolean desc) {
        orderBy("user_id", desc);
        return this;
    }

    public SocialMediaSiteSelection orderByUserId() {
        orderBy("user_id", false);
        return this;
    }

    public SocialMediaSiteSelection profileUrl(String... value) {
        addEquals("profile_url", value);
        return this;
    }

     public SocialMediaSiteSelection profileUrlNot(String... value) {
        addNotEquals("profile_url", value);
        return this;
    }

    public SocialMediaSiteSelection profileUrlLike(String... value) {
        addLike("profile_url", value);
        return this;
    }

    public SocialMediaSiteSelection profileUrlContains(String... value) {
        addContains("profile_url", value);
        return this;
    }

    public SocialMediaSiteSelection profileUrlStartsWith(String... value) {
        addStartsWith("profile_url", value);
        return this;
    }

    public SocialMediaSiteSelection profileUrlEndsWith(String... value) {
        addEndsWith("profile_url", value);
        return this;
    }

    public SocialMediaSiteSelection orderByProfileUrl(boolean desc) {
        orderBy("profile_url", desc);
        return this;
    }

    public SocialMediaSiteSelection orderByProfileUrl() {
        orderBy("profile_url", false);
        return this;
    }

    public SocialMediaSiteSelection siteType(SocialMediaSiteType... value) {
        addEquals("site_type", value);
        return this;
    }

     public SocialMediaSiteSelection siteTypeNot(SocialMediaSiteType... value) {
        addNotEquals("site_type", value);
        return this;
    }

    public SocialMediaSiteSelection orderBySiteType(boolean desc) {
        orderBy("site_type", desc);
        return this;
    }

    public SocialMediaSiteSelection orderBySiteType() {
        orderBy("site_type", false);
        return this;
    }
}
