package com.bellano.dorvono.provider.generated.emailuser;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import com.bellano.dorvono.provider.generated.base.AbstractSelection;

/**
 * Selection Helper class for the {@code email_user} table.
 */
public class EmailUserSelection extends AbstractSelection<EmailUserSelection> {
    @Override
    protected Uri baseUri() {
        return EmailUserColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns
     *                   @return A {@link EmailUserCursor} object, which is positioned before the first entry,
     *                          or null.
     */
    public EmailUserCursor query(ContentResolver contentResolver, String[] projection) {
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), order());
        if (cursor == null) return null;
        return new EmailUserCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@link EmailUserCursor} object, which is positioned before the first entry,
     *                          or null.
     */
    public EmailUserCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null);
    }


    /**
     * Query the given content resolver using this selection.
     *
     * @param context The context to use for the query.
     * @param projection A list of which columns to return. Passing null will return all columns
     *                   @return A {@link EmailUserCursor} object, which is positioned before the first entry,
     *                          or null.
     */
    public EmailUserCursor query(Context context, String[] projection) {
        Cursor cursor = context.getContentResolver().query(uri(), projection, sel(), args(), order());
        if (cursor == null) return null;
        return new EmailUserCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param context The context to use for the query.
     * @return A {@link EmailUserCursor} object, which is positioned before the first entry,
     *                          or null.
     */
    public EmailUserCursor query(Context context) {
        return query(context, null);
    }

    @Override
    public CursorLoader getCursorLoader(Context context, String[] projection) {
        return new CursorLoader(context, uri(), projection, sel(), args(), order()) {
            @Override
            public Cursor loadInBackground() {
                Cursor cursor = super.loadInBackground();
                return new EmailUserCursor(cursor);
            }
        };
    }

    public EmailUserSelection id(long... value) {
        addEquals("email_user." + EmailUserColumns._ID, toObjectArray(value));
        return this;
    }

    public EmailUserSelection idNot(long... value) {
        addNotEquals("email_user." + EmailUserColumns._ID, toObjectArray(value));
        return this;
    }

    public EmailUserSelection orderById(boolean desc) {
        orderBy("email_user." + EmailUserColumns._ID, desc);
        return this;
    }

    public EmailUserSelection orderById() {
        return orderById(false);
    }

    public EmailUserSelection emailAddress(String... value) {
        addEquals(EmailUserColumns.EMAIL_ADDRESS, value);
        return this;
    }

    public EmailUserSelection emailAddressNot(String... value) {
        addNotEquals(EmailUserColumns.EMAIL_ADDRESS, value);
        return this;
    }

    public EmailUserSelection emailAddressLike(String... value) {
        addLike(EmailUserColumns.EMAIL_ADDRESS, value);
        return this;
    }

    public EmailUserSelection emailAddressContains(String... value) {
        addContains(EmailUserColumns.EMAIL_ADDRESS, value);
        return this;
    }

    public EmailUserSelection emailAddressStartsWith(String... value) {
        addStartsWith(EmailUserColumns.EMAIL_ADDRESS, value);
        return this;
    }

    public EmailUserSelection emailAddressEndsWith(String... value) {
        addEndsWith(EmailUserColumns.EMAIL_ADDRESS, value);
        return this;
    }

    public EmailUserSelection orderByEmailAddress(boolean desc) {
        orderBy(EmailUserColumns.EMAIL_ADDRESS, desc);
        return this;
    }

    public EmailUserSelection orderByEmailAddress() {
        orderBy(EmailUserColumns.EMAIL_ADDRESS, false);
        return this;
    }

    public EmailUserSelection personalString(String... value) {
        addEquals(EmailUserColumns.PERSONAL_STRING, value);
        return this;
    }

    public EmailUserSelection personalStringNot(String... value) {
        addNotEquals(EmailUserColumns.PERSONAL_STRING, value);
        return this;
    }

    public EmailUserSelection personalStringLike(String... value) {
        addLike(EmailUserColumns.PERSONAL_STRING, value);
        return this;
    }

    public EmailUserSelection personalStringContains(String... value) {
        addContains(EmailUserColumns.PERSONAL_STRING, value);
        return this;
    }

    public EmailUserSelection personalStringStartsWith(String... value) {
        addStartsWith(EmailUserColumns.PERSONAL_STRING, value);
        return this;
    }

    public EmailUserSelection personalStringEndsWith(String... value) {
        addEndsWith(EmailUserColumns.PERSONAL_STRING, value);
        return this;
    }

    public EmailUserSelection orderByPersonalString(boolean desc) {
        orderBy(EmailUserColumns.PERSONAL_STRING, desc);
        return this;
    }

    public EmailUserSelection orderByPersonalString() {
        orderBy(EmailUserColumns.PERSONAL_STRING, false);
        return this;
    }
}
