/*
 * Wraps a Cursor over the email_user table so each row is read through EmailUserModel getters,
 * with the id required and both string columns nullable.
 */
package com.bellano.dorvono.provider.generated.emailuser;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.bellano.dorvono.provider.generated.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code email_user} table.
 */
public class EmailUserCursor extends AbstractCursor implements EmailUserModel {
    public EmailUserCursor(Cursor cursor) {
        super(cursor);
    }

    @Override
    public long getId() {
        Long res = getLongOrNull(EmailUserColumns._ID);
        // Fails with a message naming the column, since unboxing a null into the primitive long
        // return would otherwise throw a NullPointerException without one.
        if (res == null) throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    @Override
    @Nullable
    public String getEmailAddress() {
        return getStringOrNull(EmailUserColumns.EMAIL_ADDRESS);
    }

    @Override
    @Nullable
    public String getPersonalString() {
        return getStringOrNull(EmailUserColumns.PERSONAL_STRING);
    }
}
