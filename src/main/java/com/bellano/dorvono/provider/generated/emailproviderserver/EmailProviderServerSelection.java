package com.bellano.dorvono.provider.generated.emailproviderserver;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import com.bellano.dorvono.provider.generated.base.AbstractSelection;

import java.util.Date;

/**
 * Selection for the {@code email_provider_server} table.
 */
public class EmailProviderServerSelection extends AbstractSelection<EmailProviderServerSelection> {
    @Override
    protected Uri baseUri() {
        return EmailProviderServerColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code EmailProviderServerCursor} object, which is positioned before the first entry, or null.
     */
    public EmailProviderServerCursor query(ContentResolver contentResolver, String[] projection) {
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), order());
        if (cursor == null) {
            return null;
        }
        return new EmailProviderServerCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code EmailProviderServerCursor} object, which is positioned before the first entry, or null.
     */
    public EmailProviderServerCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null);
    }

     /**
     * Query the given content resolver using this selection.
     *
     * @param context The context to use for the query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code EmailProviderServerCursor} object, which is positioned before the first entry, or null.
     */
    public EmailProviderServerCursor query(Context context, String[] projection) {
        Cursor cursor = context.getContentResolver().query(uri(), projection, sel(), args(), order());
        if (cursor == null) {
            return null;
        }
        return new EmailProviderServerCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param context The context to use for the query.
     * @return A {@code EmailProviderServerCursor} object, which is positioned before the first entry, or null.
     */
    public EmailProviderServerCursor query(Context context) {
        return query(context, null);
    }

    @Override
    public CursorLoader getCursorLoader(Context context, String[] projection) {
        return new CursorLoader(context, uri(), projection,sel(),args(),order()) {
            @Override
            public Cursor loadInBackground() {
                return new EmailProviderServerCursor(super.loadInBackground());
            }
        };
    }

    /**
     * Only return rows where the {@code _id} column equals the specified value(s).
     */
    public EmailProviderServerSelection id(long... value) {
        addEquals("email_provider_server._id", toObjectArray(value));
        return this;
    }

    /**
     * Only return rows where the {@code _id} column does <b>not</b> equal the specified value(s).
     */
    public EmailProviderServerSelection idNot(long... value) {
        addNotEquals("email_provider_server._id", toObjectArray(value));
        return this;
    }


    /**
     * Sort by the {@code _id} column.
     */
    public EmailProviderServerSelection orderById(boolean desc) {
        orderBy("email_provider_server._id", desc);
        return this;
    }

    public EmailProviderServerSelection orderById() {
        return orderById(false);
    }

    /**
     * Only return rows where the {@code server_id} column equals the specified value(s).
     */
    public EmailProviderServerSelection serverId(long... value) {
        addEquals("server_id", toObjectArray(value));
        return this;
    }

    /**
     * Only return rows where the {@code server_id} column does <b>not</b> equal the specified value(s).
     */
    public EmailProviderServerSelection serverIdNot(long... value) {
        addNotEquals("server_id", toObjectArray(value));
        return this;
    }

    /**
     * Only return rows where the {@code server_id} column is greater than the specified value.
     */
    public EmailProviderServerSelection serverIdGt(long value) {
        addGreaterThan("server_id", value);
        return this;
    }

    /**
     * Only return rows where the {@code server_id} column is greater than or equal to the specified value.
     */
    public EmailProviderServerSelection serverIdGtEq(long value) {
        addGreaterThanOrEquals("server_id", value);
        return this;
    }

    /**
     * Only return rows where the {@code server_id} column is less than the specified value.
     */
    public EmailProviderServerSelection serverIdLt(long value) {
        addLessThan("server_id", value);
        return this;
    }

    /**
     * Only return rows where the {@code server_id} column is less than or equal to the specified value.
     */
    public EmailProviderServerSelection serverIdLtEq(long value) {
        addLessThanOrEquals("server_id", value);
        return this;
    }


    /**
     * Sort by the {@code server_id} column.
     */
    public EmailProviderServerSelection orderByServerId(boolean desc) {
        orderBy("server_id", desc);
        return this;
    }

    public EmailProviderServerSelection orderByServerId() {
        orderBy("server_id", false);
        return this;
    }

    /**
     * Only return rows where the {@code email_provider_provider_server_id} column equals the specified value(s).
     */
    public EmailProviderServerSelection emailProviderProviderServerId(long... value) {
        addEquals("email_provider_provider_server_id", toObjectArray(value));
        return this;
    }

    /**
     * Only return rows where the {@code email_provider_provider_server_id} column does <b>not</b> equal the specified value(s).
     */
    public EmailProviderServerSelection emailProviderProviderServerIdNot(long... value) {
        addNotEquals("email_provider_provider_server_id", toObjectArray(value));
        return this;
    }

    /**
     * Only return rows where the {@code email_provider_provider_server_id} column is greater than the specified value.
     */
    public EmailProviderServerSelection emailProviderProviderServerIdGt(long value) {
        addGreaterThan("email_provider_provider_server_id", value);
        return this;
    }

    /**
     * Only return rows where the {@code email_provider_provider_server_id} column is greater than or equal to the specified value.
     */
    public EmailProviderServerSelection emailProviderProviderServerIdGtEq(long value) {
        addGreaterThanOrEquals("email_provider_provider_server_id", value);
        return this;
    }

    /**
     * Only return rows where the {@code email_provider_provider_server_id} column is less than the specified value.
     */
    public EmailProviderServerSelection emailProviderProviderServerIdLt(long value) {
        addLessThan("email_provider_provider_server_id", value);
        return this;
    }

    /**
     * Only return rows where the {@code email_provider_provider_server_id} column is less than or equal to the specified value.
     */
    public EmailProviderServerSelection emailProviderProviderServerIdLtEq(long value) {
        addLessThanOrEquals("email_provider_provider_server_id", value);
        return this;
    }


    /**
     * Sort by the {@code email_provider_provider_server_id} column.
     */
    public EmailProviderServerSelection orderByEmailProviderProviderServerId(boolean desc) {
        orderBy("email_provider_provider_server_id", desc);
        return this;
    }

    public EmailProviderServerSelection orderByEmailProviderProviderServerId() {
        orderBy("email_provider_provider_server_id", false);
        return this;
    }

    /**
     * Only return rows where the {@code server_type} column equals the specified value(s).
     */
    public EmailProviderServerSelection serverType(String... value) {
        addEquals("server_type", value);
        return this;
    }

    /**
     * Only return rows where the {@code server_type} column does <b>not</b> equal the specified value(s).
     */
    public EmailProviderServerSelection serverTypeNot(String... value) {
        addNotEquals("server_type", value);
        return this;
    }

    /**
     * Only return rows where the {@code server_type} column is like the specified value(s).
     */
    public EmailProviderServerSelection serverTypeLike(String... value) {
        addLike("server_type", value);
        return this;
    }

    /**
     * Only return rows where the {@code server_type} column contains the specified value(s).
     */
    public EmailProviderServerSelection serverTypeContains(String... value) {
        addContains("server_type", value);
        return this;
    }

    /**
     * Only return rows where the {@code server_type} column starts with the specified value(s).
     */
    public EmailProviderServerSelection serverTypeStartsWith(String... value) {
        addStartsWith("server_type", value);
        return this;
    }

    /**
     * Only return rows where the {@code server_type} column ends with the specified value(s).
     */
    public EmailProviderServerSelection serverTypeEndsWith(String... value) {
        addEndsWith("server_type", value);
        return this;
    }


    /**
     * Sort by the {@code server_type} column.
     */
    public EmailProviderServerSelection orderByServerType(boolean desc) {
        orderBy("server_type", desc);
        return this;
    }

    public EmailProviderServerSelection orderByServerType() {
        orderBy("server_type", false);
        return this;
    }

    /**
     * Only return rows where the {@code host} column equals the specified value(s).
     */
    public EmailProviderServerSelection host(String... value) {
        addEquals("host", value);
        return this;
    }

    /**
     * Only return rows where the {@code host} column does <b>not</b> equal the specified value(s).
     */
    public EmailProviderServerSelection hostNot(String... value) {
        addNotEquals("host", value);
        return this;
    }

    /**
     * Only return rows where the {@code host} column is like the specified value(s).
     */
    public EmailProviderServerSelection hostLike(String... value) {
        addLike("host", value);
        return this;
    }

    /**
     * Only return rows where the {@code host} column contains the specified value(s).
     */
    public EmailProviderServerSelection hostContains(String... value) {
        addContains("host", value);
        return this;
    }

    /**
     * Only return rows where the {@code host} column starts with the specified value(s).
     */
    public EmailProviderServerSelection hostStartsWith(String... value) {
        addStartsWith("host", value);
        return this;
    }

    /**
     * Only return rows where the {@code host} column ends with the specified value(s).
     */
    public EmailProviderServerSelection hostEndsWith(String... value) {
        addEndsWith("host", value);
        return this;
    }


    /**
     * Sort by the {@code host} column.
     */
    public EmailProviderServerSelection orderByHost(boolean desc) {
        orderBy("host", desc);
        return this;
    }

    public EmailProviderServerSelection orderByHost() {
        orderBy("host", false);
        return this;
    }

    /**
     * Only return rows where the {@code port} column equals the specified value(s).
     */
    public EmailProviderServerSelection port(long... value) {
        addEquals("port", toObjectArray(value));
        return this;
    }

    /**
     * Only return rows where the {@code port} column does <b>not</b> equal the specified value(s).
     */
    public EmailProviderServerSelection portNot(long... value) {
        addNotEquals("port", toObjectArray(value));
        return this;
    }

    /**
     * Only return rows where the {@code port} column is greater than the specified value.
     */
    public EmailProviderServerSelection portGt(long value) {
        addGreaterThan("port", value);
        return this;
    }

    /**
     * Only return rows where the {@code port} column is greater than or equal to the specified value.
     */
    public EmailProviderServerSelection portGtEq(long value) {
        addGreaterThanOrEquals("port", value);
        return this;
    }

    /**
     * Only return rows where the {@code port} column is less than the specified value.
     */
    public EmailProviderServerSelection portLt(long value) {
        addLessThan("port", value);
        return this;
    }

    /**
     * Only return rows where the {@code port} column is less than or equal to the specified value.
     */
    public EmailProviderServerSelection portLtEq(long value) {
        addLessThanOrEquals("port", value);
        return this;
    }


    /**
     * Sort by the {@code port} column.
     */
    public EmailProviderServerSelection orderByPort(boolean desc) {
        orderBy("port", desc);
        return this;
    }

    public EmailProviderServerSelection orderByPort() {
        orderBy("port", false);
        return this;
    }

    /**
     * Only return rows where the {@code socket_type} column equals the specified value(s).
     */
    public EmailProviderServerSelection socketType(String... value) {
        addEquals("socket_type", value);
        return this;
    }

    /**
     * Only return rows where the {@code socket_type} column does <b>not</b> equal the specified value(s).
     */
    public EmailProviderServerSelection socketTypeNot(String... value) {
        addNotEquals("socket_type", value);
        return this;
    }

    /**
     * Only return rows where the {@code socket_type} column is like the specified value(s).
     */
    public EmailProviderServerSelection socketTypeLike(String... value) {
        addLike("socket_type", value);
        return this;
    }

    /**
     * Only return rows where the {@code socket_type} column contains the specified value(s).
     */
    public EmailProviderServerSelection socketTypeContains(String... value) {
        addContains("socket_type", value);
        return this;
    }

    /**
     * Only return rows where the {@code socket_type} column starts with the specified value(s).
     */
    public EmailProviderServerSelection socketTypeStartsWith(String... value) {
        addStartsWith("socket_type", value);
        return this;
    }

    /**
     * Only return rows where the {@code socket_type} column ends with the specified value(s).
     */
    public EmailProviderServerSelection socketTypeEndsWith(String... value) {
        addEndsWith("socket_type", value);
        return this;
    }


    /**
     * Sort by the {@code socket_type} column.
     */
    public EmailProviderServerSelection orderBySocketType(boolean desc) {
        orderBy("socket_type", desc);
        return this;
    }

    public EmailProviderServerSelection orderBySocketType() {
        orderBy("socket_type", false);
        return this;
    }

    /**
     * Only return rows where the {@code authentications} column equals the specified value(s).
     */
    public EmailProviderServerSelection authentications(String... value) {
        addEquals("authentications", value);
        return this;
    }

    /**
     * Only return rows where the {@code authentications} column does <b>not</b> equal the specified value(s).
     */
    public EmailProviderServerSelection authenticationsNot(String... value) {
        addNotEquals("authentications", value);
        return this;
    }

    /**
     * Only return rows where the {@code authentications} column is like the specified value(s).
     */
    public EmailProviderServerSelection authenticationsLike(String... value) {
        addLike("authentications", value);
        return this;
    }

    /**
     * Only return rows where the {@code authentications} column contains the specified value(s).
     */
    public EmailProviderServerSelection authenticationsContains(String... value) {
        addContains("authentications", value);
        return this;
    }

    /**
     * Only return rows where the {@code authentications} column starts with the specified value(s).
     */
    public EmailProviderServerSelection authenticationsStartsWith(String... value) {
        addStartsWith("authentications", value);
        return this;
    }

    /**
     * Only return rows where the {@code authentications} column ends with the specified value(s).
     */
    public EmailProviderServerSelection authenticationsEndsWith(String... value) {
        addEndsWith("authentications", value);
        return this;
    }


    /**
     * Sort by the {@code authentications} column.
     */
    public EmailProviderServerSelection orderByAuthentications(boolean desc) {
        orderBy("authentications", desc);
        return this;
    }

    public EmailProviderServerSelection orderByAuthentications() {
        orderBy("authentications", false);
        return this;
    }

    /**
     * Only return rows where the {@code usernames} column equals the specified value(s).
     */
    public EmailProviderServerSelection usernames(String... value) {
        addEquals("usernames", value);
        return this;
    }

    /**
     * Only return rows where the {@code usernames} column does <b>not</b> equal the specified value(s).
     */
    public EmailProviderServerSelection usernamesNot(String... value) {
        addNotEquals("usernames", value);
        return this;
    }

    /**
     * Only return rows where the {@code usernames} column is like the specified value(s).
     */
    public EmailProviderServerSelection usernamesLike(String... value) {
        addLike("usernames", value);
        return this;
    }

    /**
     * Only return rows where the {@code usernames} column contains the specified value(s).
     */
    public EmailProviderServerSelection usernamesContains(String... value) {
        addContains("usernames", value);
        return this;
    }

    /**
     * Only return rows where the {@code usernames} column starts with the specified value(s).
     */
    public EmailProviderServerSelection usernamesStartsWith(String... value) {
        addStartsWith("usernames", value);
        return this;
    }

    /**
     * Only return rows where the {@code usernames} column ends with the specified value(s).
     */
    public EmailProviderServerSelection usernamesEndsWith(String... value) {
        addEndsWith("usernames", value);
        return this;
    }


    /**
     * Sort by the {@code usernames} column.
     */
    public EmailProviderServerSelection orderByUsernames(boolean desc) {
        orderBy("usernames", desc);
        return this;
    }

    public EmailProviderServerSelection orderByUsernames() {
        orderBy("usernames", false);
        return this;
    }

    /**
     * Only return rows where the {@code created_at} column equals the specified value(s).
     */
    public EmailProviderServerSelection createdAt(Date... value) {
        addEquals("created_at", value);
        return this;
    }

    /**
     * Only return rows where the {@code created_at} column does <b>not</b> equal the specified value(s).
     */
    public EmailProviderServerSelection createdAtNot(Date... value) {
        addNotEquals("created_at", value);
        return this;
    }
    /**
     * Only return rows where the {@code created_at} column equals the specified value(s).
     */
    public EmailProviderServerSelection createdAt(Long... value) {
        addEquals("created_at", value);
        return this;
    }

    /**
     * Only return rows where the {@code created_at} column is after the specified value.
     */
    public EmailProviderServerSelection createdAtAfter(Date value) {
        addGreaterThan("created_at", value);
        return this;
    }

    /**
     * Only return rows where the {@code created_at} column is after or equal to the specified value.
     */
    public EmailProviderServerSelection createdAtAfterEq(Date value) {
        addGreaterThanOrEquals("created_at", value);
        return this;
    }

    /**
     * Only return rows where the {@code created_at} column is before the specified value.
     */
    public EmailProviderServerSelection createdAtBefore(Date value) {
        addLessThan("created_at", value);
        return this;
    }

    /**
     * Only return rows where the {@code created_at} column is before or equal to the specified value.
     */
    public EmailProviderServerSelection createdAtBeforeEq(Date value) {
        addLessThanOrEquals("created_at", value);
        return this;
    }

    /**
     * Sort by the {@code created_at} column.
     */
    public EmailProviderServerSelection orderByCreatedAt(boolean desc) {
        orderBy("created_at", desc);
        return this;
    }

    public EmailProviderServerSelection orderByCreatedAt() {
        orderBy("created_at", false);
        return this;
    }

    /**
     * Only return rows where the {@code updated_at} column equals the specified value(s).
     */
    public EmailProviderServerSelection updatedAt(Date... value) {
        addEquals("updated_at", value);
        return this;
    }

    /**
     * Only return rows where the {@code updated_at} column does <b>not</b> equal the specified value(s).
     */
    public EmailProviderServerSelection updatedAtNot(Date... value) {
        addNotEquals("updated_at", value);
        return this;
    }
    /**
     * Only return rows where the {@code updated_at} column equals the specified value(s).
     */
    public EmailProviderServerSelection updatedAt(Long... value) {
        addEquals("updated_at", value);
        return this;
    }

    /**
     * Only return rows where the {@code updated_at} column is after the specified value.
     */
    public EmailProviderServerSelection updatedAtAfter(Date value) {
        addGreaterThan("updated_at", value);
        return this;
    }

    /**
     * Only return rows where the {@code updated_at} column is after or equal to the specified value.
     */
    public EmailProviderServerSelection updatedAtAfterEq(Date value) {
        addGreaterThanOrEquals("updated_at", value);
        return this;
    }

    /**
     * Only return rows where the {@code updated_at} column is before the specified value.
     */
    public EmailProviderServerSelection updatedAtBefore(Date value) {
        addLessThan("updated_at", value);
        return this;
    }

    /**
     * Only return rows where the {@code updated_at} column is before or equal to the specified value.
     */
    public EmailProviderServerSelection updatedAtBeforeEq(Date value) {
        addLessThanOrEquals("updated_at", value);
        return this;
    }

    /**
     * Sort by the {@code updated_at} column.
     */
    public EmailProviderServerSelection orderByUpdatedAt(boolean desc) {
        orderBy("updated_at", desc);
        return this;
    }

    public EmailProviderServerSelection orderByUpdatedAt() {
        orderBy("updated_at", false);
        return this;
    }

}
