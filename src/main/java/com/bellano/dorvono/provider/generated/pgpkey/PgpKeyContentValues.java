/*
 * Collects column values for the pgp_key table through chained put calls, then writes them with
 * update. Each setter stores into the inherited mContentValues under a column key and returns
 * this, so calls can chain. Date setters store epoch milliseconds from getTime. Both update
 * overloads pass uri() and values() from the base class, together with the selection's text and
 * arguments, to a ContentResolver. They return the resolver's count of changed rows.
 */
package com.bellano.dorvono.provider.generated.pgpkey;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.bellano.dorvono.provider.generated.base.AbstractContentValues;

import java.util.Date;

/**
 * Content values wrapper for the {@code pgp_key} table.
 */
public class PgpKeyContentValues extends
        AbstractContentValues<PgpKeyContentValues> {
    /**
     * Supplies the base class with the content URI of this table, so callers never pass one.
     */
    @Override
    protected Uri baseUri() {
        return PgpKeyColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, PgpKeySelection where) {
        // When where is null, both the selection and its arguments become null together, leaving
        // row choice to the provider. Otherwise sel() and args() are taken from the same selection
        // object, so placeholders and values stay paired.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where != null ? where.args() : null);
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param context The context whose content resolver is used.
     * @param where   The selection to use (can be {@code null}).
     */
    public int update(Context context, PgpKeySelection where) {
        // Same as the resolver overload, but the resolver is taken from the given context on each
        // call.
        return context.getContentResolver().update(uri(), values(), where == null ? null : where.sel(), where != null ? where.args() : null);
    }

    /**
     * Takes a primitive long and has no null variant, matching getSmeUserId in the cursor, which
     * throws when this column is null.
     */
    public PgpKeyContentValues putSmeUserId(long value) {
        // The key carries the "pgp_key__" prefix, unlike most columns here. PgpKeyCursor reads the
        // same prefixed name, so the two must change together.
        mContentValues.put("pgp_key__sme_user_id", value);
        return this;
    }


    public PgpKeyContentValues putServerKeyId(Integer value) {
        mContentValues.put("server_key_id", value);
        return this;
    }

    public PgpKeyContentValues putServerKeyIdNull() {
        mContentValues.putNull("server_key_id");
        return this;
    }

    public PgpKeyContentValues putEmail(String value) {
        mContentValues.put("pgp_key__email", value);
        return this;
    }

    public PgpKeyContentValues putEmailNull() {
        mContentValues.putNull("pgp_key__email");
        return this;
    }

    public PgpKeyContentValues putFingerprint(String value) {
        mContentValues.put("fingerprint", value);
        return this;
    }

    public PgpKeyContentValues putFingerprintNull() {
        mContentValues.putNull("fingerprint");
        return this;
    }

    public PgpKeyContentValues putContent(String value) {
        mContentValues.put("content", value);
        return this;
    }

    public PgpKeyContentValues putContentNull() {
        mContentValues.putNull("content");
        return this;
    }

    public PgpKeyContentValues putKeyId(Long value) {
        mContentValues.put("key_id", value);
        return this;
    }

    public PgpKeyContentValues putKeyIdNull() {
        mContentValues.putNull("key_id");
        return this;
    }

    public PgpKeyContentValues putKeyIdHex(String value) {
        mContentValues.put("key_id_hex", value);
        return this;
    }

    public PgpKeyContentValues putKeyIdHexNull() {
        mContentValues.putNull("key_id_hex");
        return this;
    }

    public PgpKeyContentValues putAlgorithm(String value) {
        mContentValues.put("algorithm", value);
        return this;
    }

    public PgpKeyContentValues putAlgorithmNull() {
        mContentValues.putNull("algorithm");
        return this;
    }

    public PgpKeyContentValues putKeyType(String value) {
        mContentValues.put("key_type", value);
        return this;
    }

    public PgpKeyContentValues putKeyTypeNull() {
        mContentValues.putNull("key_type");
        return this;
    }

    public PgpKeyContentValues putTimeToLive(Long value) {
        mContentValues.put("time_to_live", value);
        return this;
    }

    public PgpKeyContentValues putTimeToLiveNull() {
        mContentValues.putNull("time_to_live");
        return this;
    }

    public PgpKeyContentValues putUploadedAt(Date value) {
        // A null Date stores SQL NULL; otherwise epoch milliseconds are stored, so new Date(1500)
        // writes 1500. PgpKeyCursor reads the value back with getDateOrNull.
        mContentValues.put("uploaded_at", value == null ? null : value.getTime());
        return this;
    }

    public PgpKeyContentValues putUploadedAtNull() {
        mContentValues.putNull("uploaded_at");
        return this;
    }

    /**
     * Stores raw milliseconds without conversion. It writes to the same column as the Date
     * overload, so the later call wins.
     */
    public PgpKeyContentValues putUploadedAt(Long value) {
        mContentValues.put("uploaded_at", value);
        return this;
    }


    public PgpKeyContentValues putExportedAt(Date value) {
        mContentValues.put("exported_at", value == null ? null : value.getTime());
        return this;
    }

    public PgpKeyContentValues putExportedAtNull() {
        mContentValues.putNull("exported_at");
        return this;
    }

    public PgpKeyContentValues putExportedAt(Long value) {
        mContentValues.put("exported_at", value);
        return this;
    }

    public PgpKeyContentValues putExpiresAt(Date value) {
        // Uses the prefixed key "pgp_key__expires_at", which getExpiresAt in the cursor also
        // reads.
        mContentValues.put("pgp_key__expires_at", value == null ? null : value.getTime());
        return this;
    }

    public PgpKeyContentValues putExpiresAtNull() {
        mContentValues.putNull("pgp_key__expires_at");
        return this;
    }

    public PgpKeyContentValues putExpiresAt(Long value) {
        mContentValues.put("pgp_key__expires_at", value);
        return this;
    }


    public PgpKeyContentValues putRevokedAt(Date value) {
        mContentValues.put("revoked_at", value == null ? null : value.getTime());
        return this;
    }

    public PgpKeyContentValues putRevokedAtNull() {
        mContentValues.putNull("revoked_at");
        return this;
    }

    public PgpKeyContentValues putRevokedAt(Long value) {
        mContentValues.put("revoked_at", value);
        return this;
    }

    public PgpKeyContentValues putIsActive(Boolean value) {
        // A boxed Boolean, so null is accepted here as well as through putIsActiveNull. The cursor
        // returns it through getBooleanOrNull.
        mContentValues.put("is_active", value);
        return this;
    }

    public PgpKeyContentValues putIsActiveNull() {
        mContentValues.putNull("is_active");
        return this;
    }

    /**
     * A primitive boolean with no null setter. getIsSynced in the cursor throws if a row holds
     * null in this column.
     */
    public PgpKeyContentValues putIsSynced(boolean value) {
        mContentValues.put("is_synced", value);
        return this;
    }


    /**
     * The column name is unprefixed; PgpKeyCursor.getPurpose reads "purpose" as a nullable string.
     */
    public PgpKeyContentValues putPurpose(String value) {
        mContentValues.put("purpose", value);
        return this;
    }

    public PgpKeyContentValues putPurposeNull() {
        mContentValues.putNull("purpose");
        return this;
    }
}
