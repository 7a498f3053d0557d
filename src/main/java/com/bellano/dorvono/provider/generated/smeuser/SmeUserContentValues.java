/*
 * Gathers column values for the sme_user table in the inherited mContentValues map through chained
 * put methods, then writes them with ContentResolver.update. Each update call sends uri() and
 * values() as they stand at that moment, so every put must come before update. Every put method
 * returns this so calls can be chained, for example
 * putFirstName(name).putIsSmeUser(true).update(resolver, where). Column keys are written as
 * literal strings rather than taken from a columns class.
 */
package com.bellano.dorvono.provider.generated.smeuser;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.bellano.dorvono.provider.generated.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code sme_user} table.
 */
public class SmeUserContentValues extends AbstractContentValues<SmeUserContentValues> {
    /**
     * Supplies SmeUserColumns.CONTENT_URI to the base class as this table's URI.
     */
    @Override
    protected Uri baseUri() {
        return SmeUserColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param resolver The content resolver to use.
     * @param where    The selection to use (can be {@code null}).
     */
    public int update(ContentResolver resolver, SmeUserSelection where) {
        // A null where sends a null selection and null arguments, which leaves row matching to the
        // provider. Otherwise its sel() string and args() array are passed together. Returns the
        // row count the resolver reports.
        return resolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentProvider The context whose content resolver is used.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(Context contentProvider, SmeUserSelection where) {
        // Does the same as the resolver overload, but first takes the resolver from the given
        // Context.
        return contentProvider.getContentResolver().update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * A null value stores a null entry for sme_id, which has the same result as putSmeIdNull.
     */
    public SmeUserContentValues putSmeId(@Nullable Long value) {
        mContentValues.put("sme_id", value);
        return  this;
    }

    public SmeUserContentValues putSmeIdNull() {
        mContentValues.putNull("sme_id");
        return this;
    }

    public SmeUserContentValues putFirstName(@Nullable String value) {
        mContentValues.put("first_name", value);
        return  this;
    }

    public SmeUserContentValues putFirstNameNull() {
        mContentValues.putNull("first_name");
        return this;
    }

    public SmeUserContentValues putLastName(@Nullable String value) {
        mContentValues.put("last_name", value);
        return  this;
    }

    public SmeUserContentValues putLastNameNull() {
        mContentValues.putNull("last_name");
        return this;
    }

    public SmeUserContentValues putPrimaryEmailAddress(@Nullable String value) {
        mContentValues.put("primary_email_address", value);
        return  this;
    }

    public SmeUserContentValues putPrimaryEmailAddressNull() {
        mContentValues.putNull("primary_email_address");
        return this;
    }

    public SmeUserContentValues putAvatarFileName(@Nullable String value) {
        mContentValues.put("avatar_file_name", value);
        return  this;
    }

    public SmeUserContentValues putAvatarFileNameNull() {
        mContentValues.putNull("avatar_file_name");
        return this;
    }

    public SmeUserContentValues putAvatarUrl(@Nullable String value) {
        mContentValues.put("avatar_url", value);
        return  this;
    }

    public SmeUserContentValues putAvatarUrlNull() {
        mContentValues.putNull("avatar_url");
        return this;
    }

    public SmeUserContentValues putMediumAvatarUrl(@Nullable String value) {
        mContentValues.put("medium_avatar_url", value);
        return  this;
    }

    public SmeUserContentValues putMediumAvatarUrlNull() {
        mContentValues.putNull("medium_avatar_url");
        return this;
    }

    /**
     * Stores the Boolean as given, and SmeUserCursor.getIsSmeUser reads it back with
     * getBooleanOrNull on the same key.
     */
    public SmeUserContentValues putIsSmeUser(@Nullable Boolean value) {
        mContentValues.put("is_sme_user", value);
        return  this;
    }

    public SmeUserContentValues putIsSmeUserNull() {
        mContentValues.putNull("is_sme_user");
        return this;
    }

    public SmeUserContentValues putPrimaryEmailId(@Nullable Long value) {
        mContentValues.put("primary_email_id", value);
        return  this;
    }

    public SmeUserContentValues putPrimaryEmailIdNull() {
        mContentValues.putNull("primary_email_id");
        return this;
    }

    /**
     * Only the key id is written here. SmeUserCursor reads the key's own columns under pgp_key__
     * and plain names, and this class has no setters for those.
     */
    public SmeUserContentValues putActivePublicKeyId(@Nullable Long value) {
        mContentValues.put("active_public_key_id", value);
        return  this;
    }

    public SmeUserContentValues putActivePublicKeyIdNull() {
        mContentValues.putNull("active_public_key_id");
        return this;
    }

    /**
     * The three trust columns take Integer values, and SmeUserCursor reads them back with
     * getIntegerOrNull.
     */
    public SmeUserContentValues putFullyTrustedBy(@Nullable Integer value) {
        mContentValues.put("fully_trusted_by", value);
        return  this;
    }

    public SmeUserContentValues putFullyTrustedByNull() {
        mContentValues.putNull("fully_trusted_by");
        return this;
    }

    public SmeUserContentValues putPartiallyTrusts(@Nullable Integer value) {
        mContentValues.put("partially_trusts", value);
        return  this;
    }

    public SmeUserContentValues putPartiallyTrustsNull() {
        mContentValues.putNull("partially_trusts");
        return this;
    }

    public SmeUserContentValues putFullyTrusts(@Nullable Integer value) {
        mContentValues.put("fully_trusts", value);
        return  this;
    }

    public SmeUserContentValues putFullyTrustsNull() {
        mContentValues.putNull("fully_trusts");
        return this;
    }

    /**
     * The key is "sme_user__status", not "status", and it matches the key SmeUserCursor.getStatus
     * reads. Renaming one without the other would break the round trip.
     */
    public SmeUserContentValues putStatus(@Nullable String value) {
        mContentValues.put("sme_user__status", value);
        return  this;
    }

    public SmeUserContentValues putStatusNull() {
        mContentValues.putNull("sme_user__status");
        return this;
    }
}
