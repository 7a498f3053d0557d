package com.bellano.dorvono.provider.generated.emailproviderdomainserver;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import com.bellano.dorvono.provider.generated.base.AbstractSelection;

/**
 * Selection for the {@code email_provider_domain_server} table.
 */
@SuppressWarnings("unused")
public class EmailProviderDomainServerSelection extends AbstractSelection<EmailProviderDomainServerSelection> {
    @Override
    protected Uri baseUri() {
        return EmailProviderDomainServerColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code EmailProviderDomainServerCursor} object, which is positioned before the first entry, or null.
     */
    public EmailProviderDomainServerCursor query(ContentResolver contentResolver, String[] projection) {
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), order());
        if (cursor == null) {
            return null;
        }
        return new EmailProviderDomainServerCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     * Equivalent to using {@code query(contentResolver, null)}.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code EmailProviderDomainServerCursor} object, which is positioned before the first entry, or null.
     */
    public EmailProviderDomainServerCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param context    The context to use for the query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code EmailProviderDomainServerCursor} object, which is positioned before the first entry, or null.
     */
    public EmailProviderDomainServerCursor query(Context context, String[] projection) {
        Cursor cursor = context.getContentResolver().query(uri(), projection, sel(), args(), order());
        if (cursor == null) {
            return null;
        }
        return new EmailProviderDomainServerCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     * Equivalent to using {@code query(context, null)}.
     *
     * @param context The context to use for the query.
     * @return A {@code EmailProviderDomainServerCursor} object, which is positioned before the first entry, or null.
     */
    public EmailProviderDomainServerCursor query(Context context) {
        return query(context, null);
    }

    /**
     * Creates a new CursorLoader object, that when loaded, will return a {@code EmailProviderDomainServerCursor} containing the query results.
     *
     * @param context    The context to use for the query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return The {@link CursorLoader}.
     */
    @Override
    public CursorLoader getCursorLoader(Context context, String[] projection) {
        return new CursorLoader(context, uri(), projection, sel(), args(), order()) {
            @Override
            public Cursor loadInBackground() {
                Cursor cursor = super.loadInBackground();
                return new EmailProviderDomainServerCursor(cursor);
            }
        };
    }

    public EmailProviderDomainServerSelection id(long... value) {
        addEquals("email_provider_domain_server._id", toObjectArray(value));
        return this;
    }

    public EmailProviderDomainServerSelection idNot(long... value) {
        addNotEquals("email_provider_domain_server._id", toObjectArray(value));
        return this;
    }

    public EmailProviderDomainServerSelection orderById(boolean desc) {
        orderBy("email_provider_domain_server._id", desc);
        return this;
    }

    public EmailProviderDomainServerSelection orderById() {
        return orderById(false);
    }

    public EmailProviderDomainServerSelection emailProviderDomainId(long... value) {
        addEquals(EmailProviderDomainServerColumns.EMAIL_PROVIDER_DOMAIN_ID, toObjectArray(value));
        return this;
    }

    public EmailProviderDomainServerSelection emailProviderDomainIdNot(long... value) {
        addNotEquals(EmailProviderDomainServerColumns.EMAIL_PROVIDER_DOMAIN_ID, toObjectArray(value));
        return this;
    }

    public EmailProviderDomainServerSelection emailProviderDomainIdGt(long value) {
        addGreaterThan(EmailProviderDomainServerColumns.EMAIL_PROVIDER_DOMAIN_ID, value);
        return this;
    }

    public EmailProviderDomainServerSelection emailProviderDomainIdGtEq(long value) {
        addGreaterThanOrEquals(EmailProviderDomainServerColumns.EMAIL_PROVIDER_DOMAIN_ID, value);
        return this;
    }

    public EmailProviderDomainServerSelection emailProviderDomainIdLt(long value) {
        addLessThan(EmailProviderDomainServerColumns.EMAIL_PROVIDER_DOMAIN_ID, value);
        return this;
    }

    public EmailProviderDomainServerSelection emailProviderDomainIdLtEq(long value) {
        addLessThanOrEquals(EmailProviderDomainServerColumns.EMAIL_PROVIDER_DOMAIN_ID, value);
        return this;
    }

    public EmailProviderDomainServerSelection orderByEmailProviderDomainId(boolean desc) {
        orderBy(EmailProviderDomainServerColumns.EMAIL_PROVIDER_DOMAIN_ID, desc);
        return this;
    }

    public EmailProviderDomainServerSelection orderByEmailProviderDomainId() {
        orderBy(EmailProviderDomainServerColumns.EMAIL_PROVIDER_DOMAIN_ID, false);
        return this;
    }

    public EmailProviderDomainServerSelection emailProviderServerId(long... value) {
        addEquals(EmailProviderDomainServerColumns.EMAIL_PROVIDER_SERVER_ID, toObjectArray(value));
        return this;
    }

    public EmailProviderDomainServerSelection emailProviderServerIdNot(long... value) {
        addNotEquals(EmailProviderDomainServerColumns.EMAIL_PROVIDER_SERVER_ID, toObjectArray(value));
        return this;
    }

    public EmailProviderDomainServerSelection emailProviderServerIdGt(long value) {
        addGreaterThan(EmailProviderDomainServerColumns.EMAIL_PROVIDER_SERVER_ID, value);
        return this;
    }

    public EmailProviderDomainServerSelection emailProviderServerIdGtEq(long value) {
        addGreaterThanOrEquals(EmailProviderDomainServerColumns.EMAIL_PROVIDER_SERVER_ID, value);
        return this;
    }

    public EmailProviderDomainServerSelection emailProviderServerIdLt(long value) {
        addLessThan(EmailProviderDomainServerColumns.EMAIL_PROVIDER_SERVER_ID, value);
        return this;
    }

    public EmailProviderDomainServerSelection emailProviderServerIdLtEq(long value) {
        addLessThanOrEquals(EmailProviderDomainServerColumns.EMAIL_PROVIDER_SERVER_ID, value);
        return this;
    }

    public EmailProviderDomainServerSelection orderByEmailProviderServerId(boolean desc) {
        orderBy(EmailProviderDomainServerColumns.EMAIL_PROVIDER_SERVER_ID, desc);
        return this;
    }

    public EmailProviderDomainServerSelection orderByEmailProviderServerId() {
        orderBy(EmailProviderDomainServerColumns.EMAIL_PROVIDER_SERVER_ID, false);
        return this;
    }
}
