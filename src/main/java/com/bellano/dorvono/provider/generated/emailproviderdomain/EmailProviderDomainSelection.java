package com.bellano.dorvono.provider.generated.emailproviderdomain;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import com.bellano.dorvono.provider.generated.base.AbstractSelection;

import java.util.Date;

/**
 * Selection for the {@code email_provider_domain} table.
 */
@SuppressWarnings("unused")
public class EmailProviderDomainSelection extends AbstractSelection<EmailProviderDomainSelection> {

    @Override
    protected Uri baseUri() {
        return EmailProviderDomainColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code EmailProviderDomainCursor} object, which is positioned before the first entry, or null.
     */
    public EmailProviderDomainCursor query(ContentResolver contentResolver, String[] projection) {
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), order());
        if (cursor == null) {
            return null;
        }
        return new EmailProviderDomainCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     * Equivalent to using {@code query(contentResolver, null)}.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code EmailProviderDomainCursor} object, which is positioned before the first entry, or null.
     */
    public EmailProviderDomainCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param context    The context to use for the query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code EmailProviderDomainCursor} object, which is positioned before the first entry, or null.
     */
    public EmailProviderDomainCursor query(Context context, String[] projection) {
        Cursor cursor = context.getContentResolver().query(uri(), projection, sel(), args(), order());
        if (cursor == null) {
            return null;
        }
        return new EmailProviderDomainCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     * Equivalent to using {@code query(context, null)}.
     *
     * @param context The context to use for the query.
     * @return A {@code EmailProviderDomainCursor} object, which is positioned before the first entry, or null.
     */
    public EmailProviderDomainCursor query(Context context) {
        return query(context, null);
    }

    /**
     * Creates a new CursorLoader object, that when loaded, will return a {@code EmailProviderDomainCursor} containing the query results.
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
                return new EmailProviderDomainCursor(cursor);
            }
        };
    }

    public EmailProviderDomainSelection id(long... value) {
        addEquals("email_provider_domain._id", toObjectArray(value));
        return this;
    }

    public EmailProviderDomainSelection idNot(long... value) {
        addNotEquals("email_provider_domain._id", toObjectArray(value));
        return this;
    }

    public EmailProviderDomainSelection orderById(boolean desc) {
        orderBy("email_provider_domain._id", desc);
        return this;
    }

    public EmailProviderDomainSelection orderById() {
        return orderById(false);
    }

    public EmailProviderDomainSelection name(String... value) {
        addEquals("name", value);
        return this;
    }

    public EmailProviderDomainSelection nameNot(String... value) {
        addNotEquals("name", value);
        return this;
    }

    public EmailProviderDomainSelection nameLike(String... value) {
        addLike("name", value);
        return this;
    }

    public EmailProviderDomainSelection nameContains(String... value) {
        addContains("name", value);
        return this;
    }

    public EmailProviderDomainSelection nameStartsWith(String... value) {
        addStartsWith("name", value);
        return this;
    }

    public EmailProviderDomainSelection nameEndsWith(String... value) {
        addEndsWith("name", value);
        return this;
    }

    public EmailProviderDomainSelection orderByName(boolean desc) {
        orderBy("name", desc);
        return this;
    }

    public EmailProviderDomainSelection orderByName() {
        orderBy("name", false);
        return this;
    }

    public EmailProviderDomainSelection serverId(long... value) {
        addEquals("server_id", toObjectArray(value));
        return this;
    }

    public EmailProviderDomainSelection serverIdNot(long... value) {
        addNotEquals("server_id", toObjectArray(value));
        return this;
    }

    public EmailProviderDomainSelection serverIdGt(long value) {
        addGreaterThan("server_id", value);
        return this;
    }

    public EmailProviderDomainSelection serverIdGtEq(long value) {
        addGreaterThanOrEquals("server_id", value);
        return this;
    }

    public EmailProviderDomainSelection serverIdLt(long value) {
        addLessThan("server_id", value);
        return this;
    }

    public EmailProviderDomainSelection serverIdLtEq(long value) {
        addLessThanOrEquals("server_id", value);
        return this;
    }

    public EmailProviderDomainSelection orderByServerId(boolean desc) {
        orderBy("server_id", desc);
        return this;
    }

    public EmailProviderDomainSelection orderByServerId() {
        orderBy("server_id", false);
        return this;
    }

    public EmailProviderDomainSelection emailProviderProviderServerId(long... value) {
        addEquals("email_provider_provider_server_id", toObjectArray(value));
        return this;
    }

    public EmailProviderDomainSelection emailProviderProviderServerIdNot(long... value) {
        addNotEquals("email_provider_provider_server_id", toObjectArray(value));
        return this;
    }

    public EmailProviderDomainSelection emailProviderProviderServerIdGt(long value) {
        addGreaterThan("email_provider_provider_server_id", value);
        return this;
    }

    public EmailProviderDomainSelection emailProviderProviderServerIdGtEq(long value) {
        addGreaterThanOrEquals("email_provider_provider_server_id", value);
        return this;
    }

    public EmailProviderDomainSelection emailProviderProviderServerIdLt(long value) {
        addLessThan("email_provider_provider_server_id", value);
        return this;
    }

    public EmailProviderDomainSelection emailProviderProviderServerIdLtEq(long value) {
        addLessThanOrEquals("email_provider_provider_server_id", value);
        return this;
    }

    public EmailProviderDomainSelection orderByEmailProviderProviderServerId(boolean desc) {
        orderBy("email_provider_provider_server_id", desc);
        return this;
    }

    public EmailProviderDomainSelection orderByEmailProviderProviderServerId() {
        orderBy("email_provider_provider_server_id", false);
        return this;
    }

    public EmailProviderDomainSelection createdAt(Date... value) {
        addEquals("created_at", value);
        return this;
    }

    public EmailProviderDomainSelection createdAtNot(Date... value) {
        addNotEquals("created_at", value);
        return this;
    }

    public EmailProviderDomainSelection createdAt(Long... value) {
        addEquals("created_at", value);
        return this;
    }

    public EmailProviderDomainSelection createdAtAfter(Date value) {
        addGreaterThan("created_at", value);
        return this;
    }

    public EmailProviderDomainSelection createdAtAfterEq(Date value) {
        addGreaterThanOrEquals("created_at", value);
        return this;
    }

    public EmailProviderDomainSelection createdAtBefore(Date value) {
        addLessThan("created_at", value);
        return this;
    }

    public EmailProviderDomainSelection createdAtBeforeEq(Date value) {
        addLessThanOrEquals("created_at", value);
        return this;
    }

    public EmailProviderDomainSelection orderByCreatedAt(boolean desc) {
        orderBy("created_at", desc);
        return this;
    }

    public EmailProviderDomainSelection orderByCreatedAt() {
        orderBy("created_at", false);
        return this;
    }

    public EmailProviderDomainSelection updatedAt(Date... value) {
        addEquals("updated_at", value);
        return this;
    }

    public EmailProviderDomainSelection updatedAtNot(Date... value) {
        addNotEquals("updated_at", value);
        return this;
    }

    public EmailProviderDomainSelection updatedAt(Long... value) {
        addEquals("updated_at", value);
        return this;
    }

    public EmailProviderDomainSelection updatedAtAfter(Date value) {
        addGreaterThan("updated_at", value);
        return this;
    }

    public EmailProviderDomainSelection updatedAtAfterEq(Date value) {
        addGreaterThanOrEquals("updated_at", value);
        return this;
    }

    public EmailProviderDomainSelection updatedAtBefore(Date value) {
        addLessThan("updated_at", value);
        return this;
    }

    public EmailProviderDomainSelection updatedAtBeforeEq(Date value) {
        addLessThanOrEquals("updated_at", value);
        return this;
    }

    public EmailProviderDomainSelection orderByUpdatedAt(boolean desc) {
        orderBy("updated_at", desc);
        return this;
    }

    public EmailProviderDomainSelection orderByUpdatedAt() {
        orderBy("updated_at", false);
        return this;
    }
}
