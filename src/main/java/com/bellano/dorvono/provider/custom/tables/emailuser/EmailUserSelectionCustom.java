/*
 * Narrows email-user queries so they return the custom cursor type, and qualifies id exclusions
 * with the table name. Both query overloads delegate to the generated query and wrap its result,
 * so callers chaining conditions and then querying get EmailUserCursorCustom.
 */
package com.bellano.dorvono.provider.custom.tables.emailuser;

import android.content.ContentResolver;

import com.bellano.dorvono.provider.generated.emailuser.EmailUserSelection;

public class EmailUserSelectionCustom extends EmailUserSelection {
    @Override
    public EmailUserCursorCustom query(ContentResolver contentResolver, String[] projection) {
        // The covariant return type lets callers use the custom cursor without a cast. The
        // underlying cursor comes unchanged from the superclass query.
        return new EmailUserCursorCustom(super.query(contentResolver, projection));
    }

    @Override
    public EmailUserCursorCustom query(ContentResolver contentResolver) {
        return new EmailUserCursorCustom(super.query(contentResolver));
    }

    @Override
    public EmailUserSelection idNot(long... value) {
        // The column is written as email_user._id so the not-equals test names this table's _id,
        // which keeps it unambiguous when the query joins other tables that also have an _id
        // column.
        addNotEquals("email_user._id", toObjectArray(value));
        return this;
    }
}
