/*
 * Collects filter and sort criteria for the email_attachment content URI, then runs them as a
 * query whose rows come back wrapped in EmailAttachmentCursor. Each filter or order method names
 * one column as a string literal and passes that column and the caller's values to an inherited
 * helper such as addEquals, addLike, addGreaterThan or orderBy. It then returns this, so calls
 * chain. The criteria are held by AbstractSelection, and the query methods and getCursorLoader
 * read them back through uri(), sel(), args() and order(). Criteria must be added before a query
 * runs or a loader is built, because only what is recorded at that moment reaches the
 * ContentResolver.
 */
package com.bellano.dorvono.provider.generated.emailattachment;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import com.bellano.dorvono.provider.generated.base.AbstractSelection;
import com.bellano.dorvono.provider.generated.folder.FolderType;

import java.util.Date;

/**
 * Selection for the {@code email_attachment} table.
 */
public class EmailAttachmentSelection extends AbstractSelection<EmailAttachmentSelection> {
    /**
     * Gives the base class the fixed CONTENT_URI from EmailAttachmentColumns. The query methods
     * below ask the base class for uri() and never use this value directly.
     */
    @Override
    protected Uri baseUri() {
        return EmailAttachmentColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns.
     * @return A {@code EmailAttachmentCursor} object, which is positioned before the first entry,
     * or null.
     */
    public EmailAttachmentCursor query(ContentResolver contentResolver, String[] projection) {
        // sel(), args() and order() are read when this line runs. A filter or order added later
        // does not affect the cursor returned here, but it does affect any later query on the same
        // selection object.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), order());
        // ContentResolver.query may return null, for example when the provider itself returns
        // null. That null is passed on rather than wrapped, so every caller of this method must
        // check the result before using it.
        if (cursor == null) {
            return null;
        }
        // The caller gets only the wrapper and reaches the raw cursor through the
        // EmailAttachmentCursor built here.
        return new EmailAttachmentCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code EmailAttachmentCursor} object, which is positioned before the first entry,
     * or null.
     */
    public EmailAttachmentCursor query(ContentResolver contentResolver) {
        // A null projection asks the provider for every column. The null-cursor rule of the
        // two-argument form applies here unchanged.
        return query(contentResolver, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param context The context to use for the query.
     * @param projection A list of which columns to return. Passing null will return all columns.
     * @return A {@code EmailAttachmentCursor} object, which is positioned before the first entry,
     * or null.
     */
    public EmailAttachmentCursor query(Context context, String[] projection) {
        // Same steps as the ContentResolver overload, except that the resolver is taken from
        // context.getContentResolver() on each call, so the caller does not need to keep one.
        Cursor cursor = context.getContentResolver().query(uri(), projection, sel(), args(), order());
        // Same null rule as the ContentResolver form: no wrapper is built around a missing cursor,
        // and the caller gets null.
        if (cursor == null) {
            return null;
        }
        return new EmailAttachmentCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param context The context to use for the query.
     * @return A {@code EmailAttachmentCursor} object, which is positioned before the first entry,
     * or null.
     */
    public EmailAttachmentCursor query(Context context) {
        // Delegates with a null projection. The same selection can therefore be run through either
        // a Context or a ContentResolver and uses identical criteria and ordering.
        return query(context, null);
    }

    /**
     * Builds a CursorLoader from the same uri(), sel(), args() and order() the query methods use.
     * They are evaluated once here and passed to the loader's constructor, so filters added to
     * this object afterwards do not change the selection string the loader was given.
     */
    @Override
    public CursorLoader getCursorLoader(Context context, String[] projection) {
        // The anonymous subclass is needed because a plain CursorLoader delivers an ordinary
        // Cursor. Overriding loadInBackground lets the loader hand out the typed wrapper while the
        // CursorLoader base class still performs the query.
        CursorLoader cursorLoader = new CursorLoader(context, uri(), projection, sel(), args(), order()) {
            @Override
            public Cursor loadInBackground() {
                // super.loadInBackground runs the query with the arguments fixed at construction,
                // on the loader's background thread.
                Cursor cursor = super.loadInBackground();
                // The object the loader delivers is this wrapper, even though the declared type is
                // Cursor, so a receiver of the loaded result may cast it to EmailAttachmentCursor.
                return new EmailAttachmentCursor(cursor);
            }
        };
        return cursorLoader;
    }

    /**
     * The primitive long varargs are boxed by toObjectArray before they reach addEquals. For
     * example, id(4, 9) passes an object array holding 4L and 9L. The column is written with its
     * table prefix, email_attachment._id; no column outside the id methods is qualified this way.
     */
    public EmailAttachmentSelection id(long... value) {
        // The qualified literal here must stay in step with the one in idNot and orderById,
        // because each method repeats it rather than sharing a constant.
        addEquals("email_attachment._id", toObjectArray(value));
        return this;
    }

    /**
     * Mirrors id but passes the boxed values to addNotEquals instead of addEquals. The id has no
     * greater-than or less-than form, unlike email_id below.
     */
    public EmailAttachmentSelection idNot(long... value) {
        addNotEquals("email_attachment._id", toObjectArray(value));
        return this;
    }

    /**
     * The desc flag is passed straight to the inherited orderBy together with the table-qualified
     * id, the same qualified literal the id filters use.
     */
    public EmailAttachmentSelection orderById(boolean desc) {
        orderBy("email_attachment._id", desc);
        return this;
    }

    /**
     * This no-argument form delegates to orderById(false). Every other no-argument order method in
     * the class calls orderBy with false directly; both routes pass the same flag.
     */
    public EmailAttachmentSelection orderById() {
        return orderById(false);
    }

    /**
     * String filters take varargs, so filename("a.pdf", "b.pdf") passes a two-element String array
     * to addEquals. No toObjectArray step is needed, because a String array is already an array of
     * objects.
     */
    public EmailAttachmentSelection filename(String... value) {
        addEquals("fileName", value);
        return this;
    }

    /**
     * Receives the same kind of array as filename but passes it to addNotEquals. A call with no
     * arguments still reaches the helper, with a zero-length array.
     */
    public EmailAttachmentSelection filenameNot(String... value) {
        addNotEquals("fileName", value);
        return this;
    }

    /**
     * The strings go to addLike unchanged, so any wildcard characters in them are left for the
     * base class and the provider to interpret. This class does no escaping.
     */
    public EmailAttachmentSelection filenameLike(String... value) {
        addLike("fileName", value);
        return this;
    }

    /**
     * Contains, StartsWith and EndsWith each pass the caller's raw strings to their own helper.
     * Only the helper differs between these three methods, not the column or the value handling.
     */
    public EmailAttachmentSelection filenameContains(String... value) {
        addContains("fileName", value);
        return this;
    }

    public EmailAttachmentSelection filenameStartsWith(String... value) {
        addStartsWith("fileName", value);
        return this;
    }

    public EmailAttachmentSelection filenameEndsWith(String... value) {
        addEndsWith("fileName", value);
        return this;
    }

    /**
     * Order methods return this like the filters, so sort keys can be chained before or after
     * filters. The order only takes effect once query or getCursorLoader reads order().
     */
    public EmailAttachmentSelection orderByFilename(boolean desc) {
        orderBy("fileName", desc);
        return this;
    }

    /**
     * The no-argument form always passes false, the same value as orderByFilename(false).
     */
    public EmailAttachmentSelection orderByFilename() {
        orderBy("fileName", false);
        return this;
    }

    /**
     * Equality on email_id boxes the primitive varargs with toObjectArray, exactly as id does.
     * emailId(12, 15) passes an array of two Long values, and emailId() passes an empty array.
     */
    public EmailAttachmentSelection emailId(long... value) {
        addEquals("email_id", toObjectArray(value));
        return this;
    }

    /**
     * The primitive signature means no null can appear among the values, because each long is
     * boxed from a real number.
     */
    public EmailAttachmentSelection emailIdNot(long... value) {
        addNotEquals("email_id", toObjectArray(value));
        return this;
    }

    /**
     * Range filters take a single primitive long, which is autoboxed for addGreaterThan.
     * emailIdGt(10) passes the boxed value 10L, and adding emailIdLt(20) calls a second helper on
     * the same email_id column.
     */
    public EmailAttachmentSelection emailIdGt(long value) {
        addGreaterThan("email_id", value);
        return this;
    }

    /**
     * The GtEq form calls addGreaterThanOrEquals rather than addGreaterThan. A caller choosing
     * between the two decides whether a value equal to the bound is meant to match.
     */
    public EmailAttachmentSelection emailIdGtEq(long value) {
        addGreaterThanOrEquals("email_id", value);
        return this;
    }

    /**
     * The Lt and LtEq forms mirror Gt and GtEq, using addLessThan and addLessThanOrEquals with the
     * same single boxed value.
     */
    public EmailAttachmentSelection emailIdLt(long value) {
        addLessThan("email_id", value);
        return this;
    }

    public EmailAttachmentSelection emailIdLtEq(long value) {
        addLessThanOrEquals("email_id", value);
        return this;
    }

    /**
     * Ordering by email_id uses the bare literal, not the qualified form used for the attachment
     * id.
     */
    public EmailAttachmentSelection orderByEmailId(boolean desc) {
        orderBy("email_id", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailId() {
        orderBy("email_id", false);
        return this;
    }

    /**
     * Column literals keep the provider's exact spelling, including camel case such as
     * uniqueIdentifier. Renaming a column means editing every method that repeats its literal,
     * eight for this column.
     */
    public EmailAttachmentSelection emailUniqueidentifier(String... value) {
        addEquals("uniqueIdentifier", value);
        return this;
    }

    public EmailAttachmentSelection emailUniqueidentifierNot(String... value) {
        addNotEquals("uniqueIdentifier", value);
        return this;
    }

    /**
     * A pattern passed here reaches addLike as written. emailUniqueidentifierLike("abc%") passes
     * the single string abc% in a one-element array.
     */
    public EmailAttachmentSelection emailUniqueidentifierLike(String... value) {
        addLike("uniqueIdentifier", value);
        return this;
    }

    public EmailAttachmentSelection emailUniqueidentifierContains(String... value) {
        addContains("uniqueIdentifier", value);
        return this;
    }

    /**
     * With several prefixes, each one becomes an element of the array passed to addStartsWith. The
     * method adds one helper call whatever the array length.
     */
    public EmailAttachmentSelection emailUniqueidentifierStartsWith(String... value) {
        addStartsWith("uniqueIdentifier", value);
        return this;
    }

    public EmailAttachmentSelection emailUniqueidentifierEndsWith(String... value) {
        addEndsWith("uniqueIdentifier", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailUniqueidentifier(boolean desc) {
        orderBy("uniqueIdentifier", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailUniqueidentifier() {
        orderBy("uniqueIdentifier", false);
        return this;
    }

    /**
     * String equality on sme_message_id follows the same varargs pattern as fileName, with the
     * literal sme_message_id in all eight of its methods.
     */
    public EmailAttachmentSelection emailSmeMessageId(String... value) {
        addEquals("sme_message_id", value);
        return this;
    }

    public EmailAttachmentSelection emailSmeMessageIdNot(String... value) {
        addNotEquals("sme_message_id", value);
        return this;
    }

    /**
     * Each Like, Contains, StartsWith and EndsWith method for sme_message_id passes the strings
     * untouched, so case and wildcard handling rest with the base class.
     */
    public EmailAttachmentSelection emailSmeMessageIdLike(String... value) {
        addLike("sme_message_id", value);
        return this;
    }

    public EmailAttachmentSelection emailSmeMessageIdContains(String... value) {
        addContains("sme_message_id", value);
        return this;
    }

    public EmailAttachmentSelection emailSmeMessageIdStartsWith(String... value) {
        addStartsWith("sme_message_id", value);
        return this;
    }

    public EmailAttachmentSelection emailSmeMessageIdEndsWith(String... value) {
        addEndsWith("sme_message_id", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailSmeMessageId(boolean desc) {
        orderBy("sme_message_id", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailSmeMessageId() {
        orderBy("sme_message_id", false);
        return this;
    }

    /**
     * fromEmailAddress is a camel-case literal, while several columns further down use snake case.
     * Each literal must match its own column's spelling, not a common convention.
     */
    public EmailAttachmentSelection emailFromemailaddress(String... value) {
        addEquals("fromEmailAddress", value);
        return this;
    }

    public EmailAttachmentSelection emailFromemailaddressNot(String... value) {
        addNotEquals("fromEmailAddress", value);
        return this;
    }

    public EmailAttachmentSelection emailFromemailaddressLike(String... value) {
        addLike("fromEmailAddress", value);
        return this;
    }

    /**
     * emailFromemailaddressContains("@") passes a one-element array holding the single character
     * string. The contains wrapping is applied by addContains, not here.
     */
    public EmailAttachmentSelection emailFromemailaddressContains(String... value) {
        addContains("fromEmailAddress", value);
        return this;
    }

    public EmailAttachmentSelection emailFromemailaddressStartsWith(String... value) {
        addStartsWith("fromEmailAddress", value);
        return this;
    }

    public EmailAttachmentSelection emailFromemailaddressEndsWith(String... value) {
        addEndsWith("fromEmailAddress", value);
        return this;
    }

    /**
     * Passes the caller's flag for fromEmailAddress to orderBy with no translation.
     */
    public EmailAttachmentSelection orderByEmailFromemailaddress(boolean desc) {
        orderBy("fromEmailAddress", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailFromemailaddress() {
        orderBy("fromEmailAddress", false);
        return this;
    }

    /**
     * The fromPersonalString methods follow the fromEmailAddress pattern exactly; only the literal
     * differs.
     */
    public EmailAttachmentSelection emailFrompersonalstring(String... value) {
        addEquals("fromPersonalString", value);
        return this;
    }

    public EmailAttachmentSelection emailFrompersonalstringNot(String... value) {
        addNotEquals("fromPersonalString", value);
        return this;
    }

    public EmailAttachmentSelection emailFrompersonalstringLike(String... value) {
        addLike("fromPersonalString", value);
        return this;
    }

    public EmailAttachmentSelection emailFrompersonalstringContains(String... value) {
        addContains("fromPersonalString", value);
        return this;
    }

    /**
     * Passes the given prefixes to addStartsWith against fromPersonalString, one array element per
     * prefix.
     */
    public EmailAttachmentSelection emailFrompersonalstringStartsWith(String... value) {
        addStartsWith("fromPersonalString", value);
        return this;
    }

    public EmailAttachmentSelection emailFrompersonalstringEndsWith(String... value) {
        addEndsWith("fromPersonalString", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailFrompersonalstring(boolean desc) {
        orderBy("fromPersonalString", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailFrompersonalstring() {
        orderBy("fromPersonalString", false);
        return this;
    }

    /**
     * This equality filter takes boxed Long varargs and passes the caller's array straight to
     * addEquals without toObjectArray. Any null element reaches the base class as given, which
     * emailId's primitive signature cannot produce.
     */
    public EmailAttachmentSelection emailFolderId(Long... value) {
        addEquals("folder_id", value);
        return this;
    }

    /**
     * The not-equal form keeps the boxed Long signature, so it accepts the same arrays as
     * emailFolderId, nulls included.
     */
    public EmailAttachmentSelection emailFolderIdNot(Long... value) {
        addNotEquals("folder_id", value);
        return this;
    }

    /**
     * The bounds for folder_id still take a primitive long, so a null bound cannot be written.
     * Only the equality forms accept boxed values.
     */
    public EmailAttachmentSelection emailFolderIdGt(long value) {
        addGreaterThan("folder_id", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderIdGtEq(long value) {
        addGreaterThanOrEquals("folder_id", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderIdLt(long value) {
        addLessThan("folder_id", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderIdLtEq(long value) {
        addLessThanOrEquals("folder_id", value);
        return this;
    }

    /**
     * The folder_id order methods pass the bare literal folder_id, which no other column method in
     * the class shares.
     */
    public EmailAttachmentSelection orderByEmailFolderId(boolean desc) {
        orderBy("folder_id", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailFolderId() {
        orderBy("folder_id", false);
        return this;
    }

    /**
     * The literal is the bare word name, with no folder prefix. A change to that column's spelling
     * must be repeated in all eight name methods.
     */
    public EmailAttachmentSelection emailFolderName(String... value) {
        addEquals("name", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderNameNot(String... value) {
        addNotEquals("name", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderNameLike(String... value) {
        addLike("name", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderNameContains(String... value) {
        addContains("name", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderNameStartsWith(String... value) {
        addStartsWith("name", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderNameEndsWith(String... value) {
        addEndsWith("name", value);
        return this;
    }

    /**
     * Because the literal is plain name, this sort key depends on the provider exposing exactly
     * one column called name in the queried rows.
     */
    public EmailAttachmentSelection orderByEmailFolderName(boolean desc) {
        orderBy("name", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailFolderName() {
        orderBy("name", false);
        return this;
    }

    /**
     * full_name is matched like name: equality, inequality, the four pattern forms and the two
     * order methods, each repeating the literal.
     */
    public EmailAttachmentSelection emailFolderFullName(String... value) {
        addEquals("full_name", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderFullNameNot(String... value) {
        addNotEquals("full_name", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderFullNameLike(String... value) {
        addLike("full_name", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderFullNameContains(String... value) {
        addContains("full_name", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderFullNameStartsWith(String... value) {
        addStartsWith("full_name", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderFullNameEndsWith(String... value) {
        addEndsWith("full_name", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailFolderFullName(boolean desc) {
        orderBy("full_name", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailFolderFullName() {
        orderBy("full_name", false);
        return this;
    }

    /**
     * folder__email_account_id and email__email_account_id, further down, are two different
     * literals. Filtering on one leaves the other unconstrained, so the method must be chosen by
     * the literal it sends.
     */
    public EmailAttachmentSelection emailFolderEmailAccountId(Long... value) {
        addEquals("folder__email_account_id", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderEmailAccountIdNot(Long... value) {
        addNotEquals("folder__email_account_id", value);
        return this;
    }

    /**
     * The range helpers receive the single value autoboxed to Long.
     * emailFolderEmailAccountIdGtEq(3) passes 3L to addGreaterThanOrEquals.
     */
    public EmailAttachmentSelection emailFolderEmailAccountIdGt(long value) {
        addGreaterThan("folder__email_account_id", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderEmailAccountIdGtEq(long value) {
        addGreaterThanOrEquals("folder__email_account_id", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderEmailAccountIdLt(long value) {
        addLessThan("folder__email_account_id", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderEmailAccountIdLtEq(long value) {
        addLessThanOrEquals("folder__email_account_id", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailFolderEmailAccountId(boolean desc) {
        orderBy("folder__email_account_id", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailFolderEmailAccountId() {
        orderBy("folder__email_account_id", false);
        return this;
    }

    /**
     * email_account_server_id repeats the nullable-Long pattern: boxed varargs for equality and
     * not-equal, and primitive longs for the four bounds.
     */
    public EmailAttachmentSelection emailFolderEmailAccountServerId(Long... value) {
        addEquals("email_account_server_id", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderEmailAccountServerIdNot(Long... value) {
        addNotEquals("email_account_server_id", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderEmailAccountServerIdGt(long value) {
        addGreaterThan("email_account_server_id", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderEmailAccountServerIdGtEq(long value) {
        addGreaterThanOrEquals("email_account_server_id", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderEmailAccountServerIdLt(long value) {
        addLessThan("email_account_server_id", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderEmailAccountServerIdLtEq(long value) {
        addLessThanOrEquals("email_account_server_id", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailFolderEmailAccountServerId(boolean desc) {
        orderBy("email_account_server_id", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailFolderEmailAccountServerId() {
        orderBy("email_account_server_id", false);
        return this;
    }

    /**
     * parent_id equality takes Long varargs, so a caller can pass a null element in the array it
     * supplies. The array is forwarded untouched.
     */
    public EmailAttachmentSelection emailFolderParentId(Long... value) {
        addEquals("parent_id", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderParentIdNot(Long... value) {
        addNotEquals("parent_id", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderParentIdGt(long value) {
        addGreaterThan("parent_id", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderParentIdGtEq(long value) {
        addGreaterThanOrEquals("parent_id", value);
        return this;
    }

    /**
     * The parent_id bounds take primitive longs, so each call passes exactly one boxed number.
     */
    public EmailAttachmentSelection emailFolderParentIdLt(long value) {
        addLessThan("parent_id", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderParentIdLtEq(long value) {
        addLessThanOrEquals("parent_id", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailFolderParentId(boolean desc) {
        orderBy("parent_id", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailFolderParentId() {
        orderBy("parent_id", false);
        return this;
    }

    /**
     * parent_name literals are independent of name and full_name. Filtering on one leaves the
     * others as they were.
     */
    public EmailAttachmentSelection emailFolderParentName(String... value) {
        addEquals("parent_name", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderParentNameNot(String... value) {
        addNotEquals("parent_name", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderParentNameLike(String... value) {
        addLike("parent_name", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderParentNameContains(String... value) {
        addContains("parent_name", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderParentNameStartsWith(String... value) {
        addStartsWith("parent_name", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderParentNameEndsWith(String... value) {
        addEndsWith("parent_name", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailFolderParentName(boolean desc) {
        orderBy("parent_name", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailFolderParentName() {
        orderBy("parent_name", false);
        return this;
    }

    /**
     * Folder level uses Integer varargs for equality and a primitive int for bounds.
     * emailFolderFolderLevelLtEq(1) passes the boxed value 1 to addLessThanOrEquals.
     */
    public EmailAttachmentSelection emailFolderFolderLevel(Integer... value) {
        addEquals("folder_level", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderFolderLevelNot(Integer... value) {
        addNotEquals("folder_level", value);
        return this;
    }

    /**
     * The int argument is autoboxed to Integer, not Long, so the base helper receives a different
     * wrapper type here than it does for the id columns.
     */
    public EmailAttachmentSelection emailFolderFolderLevelGt(int value) {
        addGreaterThan("folder_level", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderFolderLevelGtEq(int value) {
        addGreaterThanOrEquals("folder_level", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderFolderLevelLt(int value) {
        addLessThan("folder_level", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderFolderLevelLtEq(int value) {
        addLessThanOrEquals("folder_level", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailFolderFolderLevel(boolean desc) {
        orderBy("folder_level", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailFolderFolderLevel() {
        orderBy("folder_level", false);
        return this;
    }

    /**
     * The literal keeps its mixed-case spelling, last_Uid, and is passed unchanged to every helper
     * for this column.
     */
    public EmailAttachmentSelection emailFolderLastUid(String... value) {
        addEquals("last_Uid", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderLastUidNot(String... value) {
        addNotEquals("last_Uid", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderLastUidLike(String... value) {
        addLike("last_Uid", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderLastUidContains(String... value) {
        addContains("last_Uid", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderLastUidStartsWith(String... value) {
        addStartsWith("last_Uid", value);
        return this;
    }

    public EmailAttachmentSelection emailFolderLastUidEndsWith(String... value) {
        addEndsWith("last_Uid", value);
        return this;
    }

    /**
     * Passes desc unchanged to orderBy for the mixed-case last_Uid literal.
     */
    public EmailAttachmentSelection orderByEmailFolderLastUid(boolean desc) {
        orderBy("last_Uid", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailFolderLastUid() {
        orderBy("last_Uid", false);
        return this;
    }

    /**
     * FolderType values are passed to addEquals as an enum array, with no conversion in this
     * class. This column offers only equality, inequality and ordering, with no range or pattern
     * forms.
     */
    public EmailAttachmentSelection emailFolderType(FolderType... value) {
        addEquals("type", value);
        return this;
    }

    /**
     * emailFolderTypeNot with two FolderType values passes both in one array to addNotEquals.
     */
    public EmailAttachmentSelection emailFolderTypeNot(FolderType... value) {
        addNotEquals("type", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailFolderType(boolean desc) {
        orderBy("type", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailFolderType() {
        orderBy("type", false);
        return this;
    }

    /**
     * This is the account id literal with the email__ prefix, distinct from the folder__ one
     * above. Its methods have the same shape: boxed equality and primitive bounds.
     */
    public EmailAttachmentSelection emailEmailAccountId(Long... value) {
        addEquals("email__email_account_id", value);
        return this;
    }

    public EmailAttachmentSelection emailEmailAccountIdNot(Long... value) {
        addNotEquals("email__email_account_id", value);
        return this;
    }

    public EmailAttachmentSelection emailEmailAccountIdGt(long value) {
        addGreaterThan("email__email_account_id", value);
        return this;
    }

    public EmailAttachmentSelection emailEmailAccountIdGtEq(long value) {
        addGreaterThanOrEquals("email__email_account_id", value);
        return this;
    }

    public EmailAttachmentSelection emailEmailAccountIdLt(long value) {
        addLessThan("email__email_account_id", value);
        return this;
    }

    public EmailAttachmentSelection emailEmailAccountIdLtEq(long value) {
        addLessThanOrEquals("email__email_account_id", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailEmailAccountId(boolean desc) {
        orderBy("email__email_account_id", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailEmailAccountId() {
        orderBy("email__email_account_id", false);
        return this;
    }

    /**
     * from_user_id equality accepts boxed Long values. The four bound methods below take one
     * primitive long each.
     */
    public EmailAttachmentSelection emailFromUserId(Long... value) {
        addEquals("from_user_id", value);
        return this;
    }

    public EmailAttachmentSelection emailFromUserIdNot(Long... value) {
        addNotEquals("from_user_id", value);
        return this;
    }

    public EmailAttachmentSelection emailFromUserIdGt(long value) {
        addGreaterThan("from_user_id", value);
        return this;
    }

    public EmailAttachmentSelection emailFromUserIdGtEq(long value) {
        addGreaterThanOrEquals("from_user_id", value);
        return this;
    }

    public EmailAttachmentSelection emailFromUserIdLt(long value) {
        addLessThan("from_user_id", value);
        return this;
    }

    public EmailAttachmentSelection emailFromUserIdLtEq(long value) {
        addLessThanOrEquals("from_user_id", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailFromUserId(boolean desc) {
        orderBy("from_user_id", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailFromUserId() {
        orderBy("from_user_id", false);
        return this;
    }

    /**
     * email_user__email_address is a separate literal from fromEmailAddress and toEmailAddress.
     * These methods filter only on that email_user__ column.
     */
    public EmailAttachmentSelection emailEmailUserEmailAddress(String... value) {
        addEquals("email_user__email_address", value);
        return this;
    }

    public EmailAttachmentSelection emailEmailUserEmailAddressNot(String... value) {
        addNotEquals("email_user__email_address", value);
        return this;
    }

    public EmailAttachmentSelection emailEmailUserEmailAddressLike(String... value) {
        addLike("email_user__email_address", value);
        return this;
    }

    public EmailAttachmentSelection emailEmailUserEmailAddressContains(String... value) {
        addContains("email_user__email_address", value);
        return this;
    }

    public EmailAttachmentSelection emailEmailUserEmailAddressStartsWith(String... value) {
        addStartsWith("email_user__email_address", value);
        return this;
    }

    public EmailAttachmentSelection emailEmailUserEmailAddressEndsWith(String... value) {
        addEndsWith("email_user__email_address", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailEmailUserEmailAddress(boolean desc) {
        orderBy("email_user__email_address", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailEmailUserEmailAddress() {
        orderBy("email_user__email_address", false);
        return this;
    }

    /**
     * The personal-string filters for email_user__personal_string mirror those for
     * email_user__email_address, each passing raw strings to its helper.
     */
    public EmailAttachmentSelection emailEmailUserPersonalString(String... value) {
        addEquals("email_user__personal_string", value);
        return this;
    }

    public EmailAttachmentSelection emailEmailUserPersonalStringNot(String... value) {
        addNotEquals("email_user__personal_string", value);
        return this;
    }

    public EmailAttachmentSelection emailEmailUserPersonalStringLike(String... value) {
        addLike("email_user__personal_string", value);
        return this;
    }

    public EmailAttachmentSelection emailEmailUserPersonalStringContains(String... value) {
        addContains("email_user__personal_string", value);
        return this;
    }

    public EmailAttachmentSelection emailEmailUserPersonalStringStartsWith(String... value) {
        addStartsWith("email_user__personal_string", value);
        return this;
    }

    public EmailAttachmentSelection emailEmailUserPersonalStringEndsWith(String... value) {
        addEndsWith("email_user__personal_string", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailEmailUserPersonalString(boolean desc) {
        orderBy("email_user__personal_string", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailEmailUserPersonalString() {
        orderBy("email_user__personal_string", false);
        return this;
    }

    /**
     * timeSent has two equality overloads, this Date form and a Long form below, and both call
     * addEquals on the same column. Because both are varargs, a call with no arguments matches
     * neither more specifically and does not compile.
     */
    public EmailAttachmentSelection emailTimesent(Date... value) {
        addEquals("timeSent", value);
        return this;
    }

    /**
     * Only a Date form exists for the not-equal filter on timeSent. Callers holding a Long must
     * build a Date before excluding it.
     */
    public EmailAttachmentSelection emailTimesentNot(Date... value) {
        addNotEquals("timeSent", value);
        return this;
    }

    /**
     * The Long overload lets a caller filter with a stored numeric value without building a Date.
     * emailTimesent(1000L) resolves here by boxing, because a long cannot become a Date.
     */
    public EmailAttachmentSelection emailTimesent(Long... value) {
        addEquals("timeSent", value);
        return this;
    }

    /**
     * After and Before call addGreaterThan and addLessThan with one Date each. The Eq forms call
     * the OrEquals helpers, so a stored time equal to the bound is matched only through those.
     */
    public EmailAttachmentSelection emailTimesentAfter(Date value) {
        addGreaterThan("timeSent", value);
        return this;
    }

    public EmailAttachmentSelection emailTimesentAfterEq(Date value) {
        addGreaterThanOrEquals("timeSent", value);
        return this;
    }

    public EmailAttachmentSelection emailTimesentBefore(Date value) {
        addLessThan("timeSent", value);
        return this;
    }

    /**
     * emailTimesentAfter(a) followed by emailTimesentBeforeEq(b) makes two helper calls on
     * timeSent, one with each Date, in the order called.
     */
    public EmailAttachmentSelection emailTimesentBeforeEq(Date value) {
        addLessThanOrEquals("timeSent", value);
        return this;
    }

    /**
     * Passes desc straight to orderBy for timeSent. How Date values compare in the sort is up to
     * the provider.
     */
    public EmailAttachmentSelection orderByEmailTimesent(boolean desc) {
        orderBy("timeSent", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailTimesent() {
        orderBy("timeSent", false);
        return this;
    }

    /**
     * contentType filters pass strings as given. emailContenttypeStartsWith("image/") passes one
     * prefix to addStartsWith.
     */
    public EmailAttachmentSelection emailContenttype(String... value) {
        addEquals("contentType", value);
        return this;
    }

    public EmailAttachmentSelection emailContenttypeNot(String... value) {
        addNotEquals("contentType", value);
        return this;
    }

    public EmailAttachmentSelection emailContenttypeLike(String... value) {
        addLike("contentType", value);
        return this;
    }

    public EmailAttachmentSelection emailContenttypeContains(String... value) {
        addContains("contentType", value);
        return this;
    }

    public EmailAttachmentSelection emailContenttypeStartsWith(String... value) {
        addStartsWith("contentType", value);
        return this;
    }

    public EmailAttachmentSelection emailContenttypeEndsWith(String... value) {
        addEndsWith("contentType", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailContenttype(boolean desc) {
        orderBy("contentType", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailContenttype() {
        orderBy("contentType", false);
        return this;
    }

    /**
     * Flag filters take a single Boolean, and toObjectArray turns it into the array form addEquals
     * receives. The flags have no not-equal method, so the only condition they offer is equality.
     */
    public EmailAttachmentSelection emailIsread(Boolean value) {
        addEquals("isRead", toObjectArray(value));
        return this;
    }

    public EmailAttachmentSelection orderByEmailIsread(boolean desc) {
        orderBy("isRead", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailIsread() {
        orderBy("isRead", false);
        return this;
    }

    /**
     * isFlagged follows the isRead shape: one boxed Boolean wrapped by toObjectArray, plus two
     * order methods.
     */
    public EmailAttachmentSelection emailIsflagged(Boolean value) {
        addEquals("isFlagged", toObjectArray(value));
        return this;
    }

    public EmailAttachmentSelection orderByEmailIsflagged(boolean desc) {
        orderBy("isFlagged", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailIsflagged() {
        orderBy("isFlagged", false);
        return this;
    }

    /**
     * The isDeleted filter passes a single wrapped Boolean, like the other flags that take a boxed
     * argument.
     */
    public EmailAttachmentSelection emailIsdeleted(Boolean value) {
        addEquals("isDeleted", toObjectArray(value));
        return this;
    }

    public EmailAttachmentSelection orderByEmailIsdeleted(boolean desc) {
        orderBy("isDeleted", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailIsdeleted() {
        orderBy("isDeleted", false);
        return this;
    }

    /**
     * The boxed Boolean parameter lets a caller pass null, which toObjectArray receives unchanged.
     */
    public EmailAttachmentSelection emailIsDownloaded(Boolean value) {
        addEquals("is_downloaded", toObjectArray(value));
        return this;
    }

    public EmailAttachmentSelection orderByEmailIsDownloaded(boolean desc) {
        orderBy("is_downloaded", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailIsDownloaded() {
        orderBy("is_downloaded", false);
        return this;
    }

    /**
     * Unlike the other flags, this takes a primitive boolean and boxes it with Boolean.valueOf
     * before toObjectArray, so null cannot be passed. emailHasAttachments(true) passes the boxed
     * value Boolean.TRUE.
     */
    public EmailAttachmentSelection emailHasAttachments(boolean value) {
        addEquals("has_attachments", toObjectArray(Boolean.valueOf(value)));
        return this;
    }

    /**
     * Passes desc unchanged to orderBy for has_attachments, the same as the boxed-flag order
     * methods.
     */
    public EmailAttachmentSelection orderByEmailHasAttachments(boolean desc) {
        orderBy("has_attachments", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailHasAttachments() {
        orderBy("has_attachments", false);
        return this;
    }

    /**
     * plainTextMessageFileName keeps camel case, while html_message_filename just below is snake
     * case. Each literal must be kept as written.
     */
    public EmailAttachmentSelection emailPlaintextmessagefilename(String... value) {
        addEquals("plainTextMessageFileName", value);
        return this;
    }

    public EmailAttachmentSelection emailPlaintextmessagefilenameNot(String... value) {
        addNotEquals("plainTextMessageFileName", value);
        return this;
    }

    public EmailAttachmentSelection emailPlaintextmessagefilenameLike(String... value) {
        addLike("plainTextMessageFileName", value);
        return this;
    }

    public EmailAttachmentSelection emailPlaintextmessagefilenameContains(String... value) {
        addContains("plainTextMessageFileName", value);
        return this;
    }

    public EmailAttachmentSelection emailPlaintextmessagefilenameStartsWith(String... value) {
        addStartsWith("plainTextMessageFileName", value);
        return this;
    }

    public EmailAttachmentSelection emailPlaintextmessagefilenameEndsWith(String... value) {
        addEndsWith("plainTextMessageFileName", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailPlaintextmessagefilename(boolean desc) {
        orderBy("plainTextMessageFileName", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailPlaintextmessagefilename() {
        orderBy("plainTextMessageFileName", false);
        return this;
    }

    /**
     * The html_message_filename methods pass raw strings to each helper, matching the plain-text
     * group in shape.
     */
    public EmailAttachmentSelection emailHtmlMessageFilename(String... value) {
        addEquals("html_message_filename", value);
        return this;
    }

    public EmailAttachmentSelection emailHtmlMessageFilenameNot(String... value) {
        addNotEquals("html_message_filename", value);
        return this;
    }

    public EmailAttachmentSelection emailHtmlMessageFilenameLike(String... value) {
        addLike("html_message_filename", value);
        return this;
    }

    public EmailAttachmentSelection emailHtmlMessageFilenameContains(String... value) {
        addContains("html_message_filename", value);
        return this;
    }

    public EmailAttachmentSelection emailHtmlMessageFilenameStartsWith(String... value) {
        addStartsWith("html_message_filename", value);
        return this;
    }

    public EmailAttachmentSelection emailHtmlMessageFilenameEndsWith(String... value) {
        addEndsWith("html_message_filename", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailHtmlMessageFilename(boolean desc) {
        orderBy("html_message_filename", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailHtmlMessageFilename() {
        orderBy("html_message_filename", false);
        return this;
    }

    /**
     * encryptedDataFileName equality accepts several names at once.
     * emailEncrypteddatafilename("x", "y") passes both to addEquals in one array.
     */
    public EmailAttachmentSelection emailEncrypteddatafilename(String... value) {
        addEquals("encryptedDataFileName", value);
        return this;
    }

    public EmailAttachmentSelection emailEncrypteddatafilenameNot(String... value) {
        addNotEquals("encryptedDataFileName", value);
        return this;
    }

    public EmailAttachmentSelection emailEncrypteddatafilenameLike(String... value) {
        addLike("encryptedDataFileName", value);
        return this;
    }

    public EmailAttachmentSelection emailEncrypteddatafilenameContains(String... value) {
        addContains("encryptedDataFileName", value);
        return this;
    }

    public EmailAttachmentSelection emailEncrypteddatafilenameStartsWith(String... value) {
        addStartsWith("encryptedDataFileName", value);
        return this;
    }

    public EmailAttachmentSelection emailEncrypteddatafilenameEndsWith(String... value) {
        addEndsWith("encryptedDataFileName", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailEncrypteddatafilename(boolean desc) {
        orderBy("encryptedDataFileName", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailEncrypteddatafilename() {
        orderBy("encryptedDataFileName", false);
        return this;
    }

    /**
     * toEmailAddress string filters mirror fromEmailAddress in shape.
     */
    public EmailAttachmentSelection emailToemailaddress(String... value) {
        addEquals("toEmailAddress", value);
        return this;
    }

    public EmailAttachmentSelection emailToemailaddressNot(String... value) {
        addNotEquals("toEmailAddress", value);
        return this;
    }

    public EmailAttachmentSelection emailToemailaddressLike(String... value) {
        addLike("toEmailAddress", value);
        return this;
    }

    public EmailAttachmentSelection emailToemailaddressContains(String... value) {
        addContains("toEmailAddress", value);
        return this;
    }

    public EmailAttachmentSelection emailToemailaddressStartsWith(String... value) {
        addStartsWith("toEmailAddress", value);
        return this;
    }

    public EmailAttachmentSelection emailToemailaddressEndsWith(String... value) {
        addEndsWith("toEmailAddress", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailToemailaddress(boolean desc) {
        orderBy("toEmailAddress", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailToemailaddress() {
        orderBy("toEmailAddress", false);
        return this;
    }

    /**
     * emailSubjectStartsWith("Re:", "Fwd:") passes a two-element array to addStartsWith, one entry
     * per prefix.
     */
    public EmailAttachmentSelection emailSubject(String... value) {
        addEquals("subject", value);
        return this;
    }

    public EmailAttachmentSelection emailSubjectNot(String... value) {
        addNotEquals("subject", value);
        return this;
    }

    public EmailAttachmentSelection emailSubjectLike(String... value) {
        addLike("subject", value);
        return this;
    }

    /**
     * Contains passes the fragment as given. Wrapping it for a match inside the subject is left to
     * addContains.
     */
    public EmailAttachmentSelection emailSubjectContains(String... value) {
        addContains("subject", value);
        return this;
    }

    public EmailAttachmentSelection emailSubjectStartsWith(String... value) {
        addStartsWith("subject", value);
        return this;
    }

    public EmailAttachmentSelection emailSubjectEndsWith(String... value) {
        addEndsWith("subject", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailSubject(boolean desc) {
        orderBy("subject", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailSubject() {
        orderBy("subject", false);
        return this;
    }

    /**
     * signatureDataFileName and dataToVerifyFileName below are separate literals with identical
     * method sets.
     */
    public EmailAttachmentSelection emailSignaturedatafilename(String... value) {
        addEquals("signatureDataFileName", value);
        return this;
    }

    public EmailAttachmentSelection emailSignaturedatafilenameNot(String... value) {
        addNotEquals("signatureDataFileName", value);
        return this;
    }

    public EmailAttachmentSelection emailSignaturedatafilenameLike(String... value) {
        addLike("signatureDataFileName", value);
        return this;
    }

    public EmailAttachmentSelection emailSignaturedatafilenameContains(String... value) {
        addContains("signatureDataFileName", value);
        return this;
    }

    public EmailAttachmentSelection emailSignaturedatafilenameStartsWith(String... value) {
        addStartsWith("signatureDataFileName", value);
        return this;
    }

    public EmailAttachmentSelection emailSignaturedatafilenameEndsWith(String... value) {
        addEndsWith("signatureDataFileName", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailSignaturedatafilename(boolean desc) {
        orderBy("signatureDataFileName", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailSignaturedatafilename() {
        orderBy("signatureDataFileName", false);
        return this;
    }

    /**
     * dataToVerifyFileName follows the same equality and pattern shape as the other camel-case
     * file-name columns.
     */
    public EmailAttachmentSelection emailDatatoverifyfilename(String... value) {
        addEquals("dataToVerifyFileName", value);
        return this;
    }

    public EmailAttachmentSelection emailDatatoverifyfilenameNot(String... value) {
        addNotEquals("dataToVerifyFileName", value);
        return this;
    }

    public EmailAttachmentSelection emailDatatoverifyfilenameLike(String... value) {
        addLike("dataToVerifyFileName", value);
        return this;
    }

    public EmailAttachmentSelection emailDatatoverifyfilenameContains(String... value) {
        addContains("dataToVerifyFileName", value);
        return this;
    }

    public EmailAttachmentSelection emailDatatoverifyfilenameStartsWith(String... value) {
        addStartsWith("dataToVerifyFileName", value);
        return this;
    }

    public EmailAttachmentSelection emailDatatoverifyfilenameEndsWith(String... value) {
        addEndsWith("dataToVerifyFileName", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailDatatoverifyfilename(boolean desc) {
        orderBy("dataToVerifyFileName", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailDatatoverifyfilename() {
        orderBy("dataToVerifyFileName", false);
        return this;
    }

    /**
     * version_header string filters pass raw values, so a header value containing pattern
     * characters reaches addLike exactly as written.
     */
    public EmailAttachmentSelection emailVersionHeader(String... value) {
        addEquals("version_header", value);
        return this;
    }

    public EmailAttachmentSelection emailVersionHeaderNot(String... value) {
        addNotEquals("version_header", value);
        return this;
    }

    public EmailAttachmentSelection emailVersionHeaderLike(String... value) {
        addLike("version_header", value);
        return this;
    }

    public EmailAttachmentSelection emailVersionHeaderContains(String... value) {
        addContains("version_header", value);
        return this;
    }

    public EmailAttachmentSelection emailVersionHeaderStartsWith(String... value) {
        addStartsWith("version_header", value);
        return this;
    }

    public EmailAttachmentSelection emailVersionHeaderEndsWith(String... value) {
        addEndsWith("version_header", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailVersionHeader(boolean desc) {
        orderBy("version_header", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailVersionHeader() {
        orderBy("version_header", false);
        return this;
    }

    /**
     * sme_verification_code is handled like the other snake-case string columns: eight methods,
     * each repeating the literal.
     */
    public EmailAttachmentSelection emailSmeVerificationCode(String... value) {
        addEquals("sme_verification_code", value);
        return this;
    }

    public EmailAttachmentSelection emailSmeVerificationCodeNot(String... value) {
        addNotEquals("sme_verification_code", value);
        return this;
    }

    public EmailAttachmentSelection emailSmeVerificationCodeLike(String... value) {
        addLike("sme_verification_code", value);
        return this;
    }

    public EmailAttachmentSelection emailSmeVerificationCodeContains(String... value) {
        addContains("sme_verification_code", value);
        return this;
    }

    public EmailAttachmentSelection emailSmeVerificationCodeStartsWith(String... value) {
        addStartsWith("sme_verification_code", value);
        return this;
    }

    public EmailAttachmentSelection emailSmeVerificationCodeEndsWith(String... value) {
        addEndsWith("sme_verification_code", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailSmeVerificationCode(boolean desc) {
        orderBy("sme_verification_code", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailSmeVerificationCode() {
        orderBy("sme_verification_code", false);
        return this;
    }

    /**
     * is_signed and is_verified below take boxed Booleans like isRead, each wrapped into a
     * one-element array.
     */
    public EmailAttachmentSelection emailIsSigned(Boolean value) {
        addEquals("is_signed", toObjectArray(value));
        return this;
    }

    public EmailAttachmentSelection orderByEmailIsSigned(boolean desc) {
        orderBy("is_signed", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailIsSigned() {
        orderBy("is_signed", false);
        return this;
    }

    public EmailAttachmentSelection emailIsVerified(Boolean value) {
        addEquals("is_verified", toObjectArray(value));
        return this;
    }

    public EmailAttachmentSelection orderByEmailIsVerified(boolean desc) {
        orderBy("is_verified", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailIsVerified() {
        orderBy("is_verified", false);
        return this;
    }

    /**
     * imap_synch_id string filters pass their values unchanged to the base helpers.
     */
    public EmailAttachmentSelection emailImapSynchId(String... value) {
        addEquals("imap_synch_id", value);
        return this;
    }

    public EmailAttachmentSelection emailImapSynchIdNot(String... value) {
        addNotEquals("imap_synch_id", value);
        return this;
    }

    public EmailAttachmentSelection emailImapSynchIdLike(String... value) {
        addLike("imap_synch_id", value);
        return this;
    }

    public EmailAttachmentSelection emailImapSynchIdContains(String... value) {
        addContains("imap_synch_id", value);
        return this;
    }

    public EmailAttachmentSelection emailImapSynchIdStartsWith(String... value) {
        addStartsWith("imap_synch_id", value);
        return this;
    }

    public EmailAttachmentSelection emailImapSynchIdEndsWith(String... value) {
        addEndsWith("imap_synch_id", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailImapSynchId(boolean desc) {
        orderBy("imap_synch_id", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailImapSynchId() {
        orderBy("imap_synch_id", false);
        return this;
    }

    /**
     * The non_sme_status methods mirror the sme_message_id group in shape but target a different
     * literal.
     */
    public EmailAttachmentSelection emailNonSmeStatus(String... value) {
        addEquals("non_sme_status", value);
        return this;
    }

    public EmailAttachmentSelection emailNonSmeStatusNot(String... value) {
        addNotEquals("non_sme_status", value);
        return this;
    }

    public EmailAttachmentSelection emailNonSmeStatusLike(String... value) {
        addLike("non_sme_status", value);
        return this;
    }

    public EmailAttachmentSelection emailNonSmeStatusContains(String... value) {
        addContains("non_sme_status", value);
        return this;
    }

    public EmailAttachmentSelection emailNonSmeStatusStartsWith(String... value) {
        addStartsWith("non_sme_status", value);
        return this;
    }

    public EmailAttachmentSelection emailNonSmeStatusEndsWith(String... value) {
        addEndsWith("non_sme_status", value);
        return this;
    }

    public EmailAttachmentSelection orderByEmailNonSmeStatus(boolean desc) {
        orderBy("non_sme_status", desc);
        return this;
    }

    public EmailAttachmentSelection orderByEmailNonSmeStatus() {
        orderBy("non_sme_status", false);
        return this;
    }

    /**
     * expiration_time repeats the timeSent design: Date and Long equality overloads, a Date-only
     * not-equal, and four Date bounds. Calling emailExpirationTime() with no arguments is
     * ambiguous and does not compile.
     */
    public EmailAttachmentSelection emailExpirationTime(Date... value) {
        addEquals("expiration_time", value);
        return this;
    }

    public EmailAttachmentSelection emailExpirationTimeNot(Date... value) {
        addNotEquals("expiration_time", value);
        return this;
    }

    /**
     * The Long overload passes boxed values straight to addEquals on expiration_time, with no
     * conversion to Date.
     */
    public EmailAttachmentSelection emailExpirationTime(Long... value) {
        addEquals("expiration_time", value);
        return this;
    }

    /**
     * The expiration bounds take one Date each. emailExpirationTimeBeforeEq(d) calls
     * addLessThanOrEquals with d unchanged.
     */
    public EmailAttachmentSelection emailExpirationTimeAfter(Date value) {
        addGreaterThan("expiration_time", value);
        return this;
    }

    public EmailAttachmentSelection emailExpirationTimeAfterEq(Date value) {
        addGreaterThanOrEquals("expiration_time", value);
        return this;
    }

    public EmailAttachmentSelection emailExpirationTimeBefore(Date value) {
        addLessThan("expiration_time", value);
        return this;
    }

    public EmailAttachmentSelection emailExpirationTimeBeforeEq(Date value) {
        addLessThanOrEquals("expiration_time", value);
        return this;
    }

    /**
     * Passes desc unchanged to orderBy for expiration_time. Each orderBy call returns this, so it
     * can end a chain before query.
     */
    public EmailAttachmentSelection orderByEmailExpirationTime(boolean desc) {
        orderBy("expiration_time", desc);
        return this;
    }

    /**
     * The no-argument form passes false, the same value as orderByEmailExpirationTime(false).
     */
    public EmailAttachmentSelection orderByEmailExpirationTime() {
        orderBy("expiration_time", false);
        return this;
    }
}
