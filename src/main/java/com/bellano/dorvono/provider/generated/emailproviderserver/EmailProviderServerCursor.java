/*
 * Wraps a Cursor over this table and reads the current row's columns through the model interface,
 * so each getter reflects wherever the cursor is positioned when it is called and never moves it.
 * Non-null columns are read with AbstractCursor's OrNull helpers, and a database null in them
 * becomes a NullPointerException naming the column. The two date columns pass null straight
 * through instead. Because of this, copying a cursor row into EmailProviderServerBean either
 * yields non-null strings or fails on the first null column.
 */
package com.bellano.dorvono.provider.generated.emailproviderserver;

import android.database.Cursor;

import com.bellano.dorvono.provider.generated.base.AbstractCursor;

import java.util.Date;

public class EmailProviderServerCursor extends AbstractCursor implements EmailProviderServerModel {
    public EmailProviderServerCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     */
    @Override
    public long getId() {
        // The helper returns a boxed Long; checking it before returning gives an exception that
        // names the column, where unboxing null on return would throw one without that detail.
        Long res = getLongOrNull(EmailProviderServerColumns._ID);
        if (res == null) {
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        }
        // Unboxed here, and this is safe because null was already ruled out above.
        return res;
    }

    @Override
    public long getServerId() {
        Long res = getLongOrNull(EmailProviderServerColumns.SERVER_ID);
        if (res == null) {
            throw new NullPointerException("The value of 'server_id' in the database was null, which is not allowed according to the model definition");
        }
        return res;
    }

    @Override
    public long getEmailProviderProviderServerId() {
        Long res = getLongOrNull(EmailProviderServerColumns.EMAIL_PROVIDER_PROVIDER_SERVER_ID);
        if (res == null) {
            throw new NullPointerException("The value of 'email_provider_provider_server_id' in the database was null, which is not allowed according to the model definition");
        }
        return res;
    }

    @Override
    public String getServerType() {
        // String columns follow the same rule as the long ones: null is refused rather than
        // returned, as the model requires.
        String res = getStringOrNull(EmailProviderServerColumns.SERVER_TYPE);
        if (res == null) {
            throw new NullPointerException("The value of 'server_type' in the database was null, which is not allowed according to the model definition");
        }
        return res;
    }

    @Override
    public String getHost() {
        String res = getStringOrNull(EmailProviderServerColumns.HOST);
        if (res == null) {
            throw new NullPointerException("The value of 'host' in the database was null, which is not allowed according to the model definition");
        }
        return res;
    }

    @Override
    public long getPort() {
        // Read as a long with no narrowing, matching the bean's long port field.
        Long res = getLongOrNull(EmailProviderServerColumns.PORT);
        if (res == null) {
            throw new NullPointerException("The value of 'port' in the database was null, which is not allowed according to the model definition");
        }
        return res;
    }

    @Override
    public String getSocketType() {
        String res = getStringOrNull(EmailProviderServerColumns.SOCKET_TYPE);
        if (res == null) {
            throw new NullPointerException("The value of 'socket_type' in the database was null, which is not allowed according to the model definition");
        }
        return res;
    }

    @Override
    public String getAuthentications() {
        String res = getStringOrNull(EmailProviderServerColumns.AUTHENTICATIONS);
        if (res == null) {
            throw new NullPointerException("The value of 'authentications' in the database was null, which is not allowed according to the model definition");
        }
        return res;
    }

    @Override
    public String getUsernames() {
        String res = getStringOrNull(EmailProviderServerColumns.USERNAMES);
        if (res == null) {
            throw new NullPointerException("The value of 'usernames' in the database was null, which is not allowed according to the model definition");
        }
        return res;
    }

    /**
     * Can be {@code null}.
     */
    @Override
    public Date getCreatedAt() {
        // A null stored date comes back as null rather than failing, since this column is allowed
        // to be null.
        return getDateOrNull(EmailProviderServerColumns.CREATED_AT);
    }

    /**
     * Can be {@code null}.
     */
    @Override
    public Date getUpdatedAt() {
        // Behaves like getCreatedAt, so callers must handle a null result here as well.
        return getDateOrNull(EmailProviderServerColumns.UPDATED_AT);
    }
}
