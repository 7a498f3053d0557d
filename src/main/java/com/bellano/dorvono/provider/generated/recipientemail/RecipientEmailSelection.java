/*
 * Collects filter and sort conditions for the rows behind RecipientEmailColumns.CONTENT_URI, then
 * runs them as a content-resolver query or as a CursorLoader. A caller creates one instance and
 * chains the condition methods. Each of these hands a column-name string and its values to an
 * inherited AbstractSelection helper and returns this. The chain ends with query or
 * getCursorLoader, which read the accumulated state back through the inherited uri(), sel(),
 * args() and order() and wrap the resulting Cursor in a RecipientEmailCursor. All conditions land
 * in the same instance, so they must be added before that final call, and reusing an instance
 * carries its earlier conditions into the next query.
 */
package com.bellano.dorvono.provider.generated.recipientemail;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import com.bellano.dorvono.provider.generated.base.AbstractSelection;
import com.bellano.dorvono.provider.generated.folder.FolderType;

import java.util.Date;

/**
 * Selection for the {@code recipient_email} table.
 */
public class RecipientEmailSelection extends AbstractSelection<RecipientEmailSelection> {
    /**
     * Overrides the parent's hook for the table's content URI and points this selection at
     * RecipientEmailColumns.CONTENT_URI. The query and loader methods below do not call this
     * method themselves; they go through the inherited uri().
     */
    @Override
    protected Uri baseUri() {
        return RecipientEmailColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code RecipientEmailCursor} object, which is positioned before the first entry, or null.
     */
    public RecipientEmailCursor query(ContentResolver contentResolver, String[] projection) {
        // The URI, selection string, selection arguments and sort order all come from state built
        // by earlier chained calls. Conditions added after this call have no effect on the cursor
        // it returns.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), order());
        // Checked before wrapping, so this method never builds a RecipientEmailCursor around a
        // null cursor. Callers of either ContentResolver overload must therefore test the result
        // for null before reading rows.
        if (cursor == null) {
            return null;
        }
        // The caller owns the returned wrapper and must close it when finished, as with any Cursor
        // obtained from a content resolver. Leaving it open keeps the provider's query resources
        // held.
        return new RecipientEmailCursor(cursor);
    }

    /**
     * Equivalent to calling {@link #query(ContentResolver, String[])} with the default parameters.
     */
	public RecipientEmailCursor query(ContentResolver contentResolver) {
		// Delegates with a null projection, so the provider returns every column it exposes for
		// these rows. Pass an explicit projection to the two-argument form when only a few columns
		// are read.
		return query(contentResolver, null);
    }


    /**
     * Query the given content resolver using this selection.
     *
     * @param context The context to use for the query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code RecipientEmailCursor} object, which is positioned before the first entry, or null.
     */
	public RecipientEmailCursor query(Context context, String[] projection) {
		// Follows the same steps as the ContentResolver overload but takes the resolver from the
		// context. The body is duplicated rather than delegated, so any change to how the query is
		// built, null-checked or wrapped must be made in both places.
		Cursor cursor = context.getContentResolver().query(uri(), projection, sel(), args(), order());
		if (cursor == null) {
			return null;
		}
		return new RecipientEmailCursor(cursor);
	}

    /**
     * Equivalent to calling {@link #query(Context, String[])} with the default parameters.
     */
	public RecipientEmailCursor query(Context context) {
		// The null projection matches the String[] parameter directly. The Context type of the
		// first argument is what separates this call from the ContentResolver overloads.
		return query(context, null);
    }

    @Override
    public CursorLoader getCursorLoader(Context context, String[] projection) {
        // The URI, selection string and sort order are evaluated once here and handed to the
        // loader. Conditions added to this selection afterwards change later sel() results but not
        // the strings this loader already holds, so build the loader after the last condition.
        return new CursorLoader(context, uri(), projection, sel(), args(), order()) {
            @Override
            public Cursor loadInBackground() {
                // Runs on the loader's background thread. Whatever the parent loader produces is
                // wrapped, so consumers of this loader receive a RecipientEmailCursor just as
                // callers of query do.
                return new RecipientEmailCursor(super.loadInBackground());
            }
        };
    }

    /**
     * Matches on the table-qualified recipient_email._id, so the condition names this table's own
     * key rather than any other _id column the query may involve. The primitive longs are boxed by
     * toObjectArray, and all values from one call go to a single addEquals call; for example,
     * id(3, 7) hands over one two-element array.
     */
    public RecipientEmailSelection id(long... value) {
        addEquals("recipient_email._id", toObjectArray(value));
        return this;
    }

    /**
     * Counterpart of id that gives the same boxed values to addNotEquals. It repeats the qualified
     * column string, so a rename of the table must be applied to id, idNot and orderById together.
     */
    public RecipientEmailSelection idNot(long... value) {
        addNotEquals("recipient_email._id", toObjectArray(value));
        return this;
    }

    /**
     * Sorts on the same qualified _id string as the filters above; passing desc as true requests
     * descending order. The sort only takes effect when query or getCursorLoader reads order(), so
     * it may be added at any point before those calls.
     */
    public RecipientEmailSelection orderById(boolean desc) {
        orderBy("recipient_email._id", desc);
        return this;
    }

    /**
     * Delegates to orderById(false), while the other no-argument ordering methods in this class
     * call orderBy directly. Both routes end in the same orderBy(column, false) call.
     */
    public RecipientEmailSelection orderById() {
        return orderById(false);
    }

    /**
     * From here on, the column strings are unqualified names such as email_user_id. Each string
     * must match the provider's column name exactly, and renaming this column means editing all
     * eight methods that repeat it, from emailUserId through orderByEmailUserId().
     */
    public RecipientEmailSelection emailUserId(long... value) {
        addEquals("email_user_id", toObjectArray(value));
        return this;
    }

    /**
     * Passes the boxed values to addNotEquals. Calling it twice adds two separate inequality
     * conditions rather than merging them into one list.
     */
    public RecipientEmailSelection emailUserIdNot(long... value) {
        addNotEquals("email_user_id", toObjectArray(value));
        return this;
    }

    /**
     * Range filters take a single primitive value instead of varargs, so no toObjectArray step is
     * needed and each bound needs its own call. For example, emailUserIdGt(10).emailUserIdLtEq(20)
     * adds one lower bound of 10 and one upper bound of 20.
     */
    public RecipientEmailSelection emailUserIdGt(long value) {
        addGreaterThan("email_user_id", value);
        return this;
    }

    public RecipientEmailSelection emailUserIdGtEq(long value) {
        addGreaterThanOrEquals("email_user_id", value);
        return this;
    }

    public RecipientEmailSelection emailUserIdLt(long value) {
        addLessThan("email_user_id", value);
        return this;
    }

    /**
     * The LtEq form goes to the inclusive helper addLessThanOrEquals, while the Lt form above it
     * uses the strict addLessThan. Pick the helper according to whether the bound value itself
     * should match.
     */
    public RecipientEmailSelection emailUserIdLtEq(long value) {
        addLessThanOrEquals("email_user_id", value);
        return this;
    }

    /**
     * Adds email_user_id to the sort through the inherited orderBy. The no-argument form below
     * passes false for desc.
     */
    public RecipientEmailSelection orderByEmailUserId(boolean desc) {
        orderBy("email_user_id", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailUserId() {
        orderBy("email_user_id", false);
        return this;
    }

    /**
     * Each text column here gets six filter methods, which differ only in which inherited helper
     * receives the values: addEquals, addNotEquals, addLike, addContains, addStartsWith or
     * addEndsWith. The String varargs array is passed straight through without conversion, and the
     * double underscore is part of the literal column name.
     */
    public RecipientEmailSelection emailUserEmailAddress(String... value) {
        addEquals("email_user__email_address", value);
        return this;
    }

    public RecipientEmailSelection emailUserEmailAddressNot(String... value) {
        addNotEquals("email_user__email_address", value);
        return this;
    }

    /**
     * Values go to addLike exactly as the caller gives them; nothing here escapes or alters them.
     * Contains, StartsWith and EndsWith below hand the same kind of array to their own helpers
     * instead.
     */
    public RecipientEmailSelection emailUserEmailAddressLike(String... value) {
        addLike("email_user__email_address", value);
        return this;
    }

    public RecipientEmailSelection emailUserEmailAddressContains(String... value) {
        addContains("email_user__email_address", value);
        return this;
    }

    public RecipientEmailSelection emailUserEmailAddressStartsWith(String... value) {
        addStartsWith("email_user__email_address", value);
        return this;
    }

    public RecipientEmailSelection emailUserEmailAddressEndsWith(String... value) {
        addEndsWith("email_user__email_address", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailUserEmailAddress(boolean desc) {
        orderBy("email_user__email_address", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailUserEmailAddress() {
        orderBy("email_user__email_address", false);
        return this;
    }

    /**
     * Provides the same six-filter, two-ordering set as the address column, applied to
     * email_user__personal_string. The string appears again in the emailEmailUser group further
     * down.
     */
    public RecipientEmailSelection emailUserPersonalString(String... value) {
        addEquals("email_user__personal_string", value);
        return this;
    }

    public RecipientEmailSelection emailUserPersonalStringNot(String... value) {
        addNotEquals("email_user__personal_string", value);
        return this;
    }

    public RecipientEmailSelection emailUserPersonalStringLike(String... value) {
        addLike("email_user__personal_string", value);
        return this;
    }

    public RecipientEmailSelection emailUserPersonalStringContains(String... value) {
        addContains("email_user__personal_string", value);
        return this;
    }

    public RecipientEmailSelection emailUserPersonalStringStartsWith(String... value) {
        addStartsWith("email_user__personal_string", value);
        return this;
    }

    public RecipientEmailSelection emailUserPersonalStringEndsWith(String... value) {
        addEndsWith("email_user__personal_string", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailUserPersonalString(boolean desc) {
        orderBy("email_user__personal_string", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailUserPersonalString() {
        orderBy("email_user__personal_string", false);
        return this;
    }

    /**
     * email_id takes primitive longs that are boxed through toObjectArray, like the user id, so a
     * null element cannot be passed. The folder id filters further down instead take boxed Long
     * values.
     */
    public RecipientEmailSelection emailId(long... value) {
        addEquals("email_id", toObjectArray(value));
        return this;
    }

    public RecipientEmailSelection emailIdNot(long... value) {
        addNotEquals("email_id", toObjectArray(value));
        return this;
    }

    /**
     * A single long bound is handed to addGreaterThan unchanged. emailIdGtEq below differs only in
     * using the inclusive helper.
     */
    public RecipientEmailSelection emailIdGt(long value) {
        addGreaterThan("email_id", value);
        return this;
    }

    public RecipientEmailSelection emailIdGtEq(long value) {
        addGreaterThanOrEquals("email_id", value);
        return this;
    }

    public RecipientEmailSelection emailIdLt(long value) {
        addLessThan("email_id", value);
        return this;
    }

    public RecipientEmailSelection emailIdLtEq(long value) {
        addLessThanOrEquals("email_id", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailId(boolean desc) {
        orderBy("email_id", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailId() {
        orderBy("email_id", false);
        return this;
    }

    /**
     * The column string keeps its mixed case as uniqueIdentifier, while the method name lowercases
     * the rest. When tracing where a column is filtered, search for the column string rather than
     * the method name.
     */
    public RecipientEmailSelection emailUniqueidentifier(String... value) {
        addEquals("uniqueIdentifier", value);
        return this;
    }

    public RecipientEmailSelection emailUniqueidentifierNot(String... value) {
        addNotEquals("uniqueIdentifier", value);
        return this;
    }

    public RecipientEmailSelection emailUniqueidentifierLike(String... value) {
        addLike("uniqueIdentifier", value);
        return this;
    }

    public RecipientEmailSelection emailUniqueidentifierContains(String... value) {
        addContains("uniqueIdentifier", value);
        return this;
    }

    public RecipientEmailSelection emailUniqueidentifierStartsWith(String... value) {
        addStartsWith("uniqueIdentifier", value);
        return this;
    }

    public RecipientEmailSelection emailUniqueidentifierEndsWith(String... value) {
        addEndsWith("uniqueIdentifier", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailUniqueidentifier(boolean desc) {
        orderBy("uniqueIdentifier", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailUniqueidentifier() {
        orderBy("uniqueIdentifier", false);
        return this;
    }

    /**
     * Text columns such as sme_message_id have no range methods here, only equality, inequality,
     * the four text-matching helpers and ordering.
     */
    public RecipientEmailSelection emailSmeMessageId(String... value) {
        addEquals("sme_message_id", value);
        return this;
    }

    public RecipientEmailSelection emailSmeMessageIdNot(String... value) {
        addNotEquals("sme_message_id", value);
        return this;
    }

    public RecipientEmailSelection emailSmeMessageIdLike(String... value) {
        addLike("sme_message_id", value);
        return this;
    }

    public RecipientEmailSelection emailSmeMessageIdContains(String... value) {
        addContains("sme_message_id", value);
        return this;
    }

    public RecipientEmailSelection emailSmeMessageIdStartsWith(String... value) {
        addStartsWith("sme_message_id", value);
        return this;
    }

    public RecipientEmailSelection emailSmeMessageIdEndsWith(String... value) {
        addEndsWith("sme_message_id", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailSmeMessageId(boolean desc) {
        orderBy("sme_message_id", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailSmeMessageId() {
        orderBy("sme_message_id", false);
        return this;
    }

    /**
     * fromEmailAddress is written in camel case, unlike the snake-case email_user__email_address.
     * The helpers receive whichever spelling is written, so the two styles cannot be swapped.
     */
    public RecipientEmailSelection emailFromemailaddress(String... value) {
        addEquals("fromEmailAddress", value);
        return this;
    }

    public RecipientEmailSelection emailFromemailaddressNot(String... value) {
        addNotEquals("fromEmailAddress", value);
        return this;
    }

    public RecipientEmailSelection emailFromemailaddressLike(String... value) {
        addLike("fromEmailAddress", value);
        return this;
    }

    public RecipientEmailSelection emailFromemailaddressContains(String... value) {
        addContains("fromEmailAddress", value);
        return this;
    }

    public RecipientEmailSelection emailFromemailaddressStartsWith(String... value) {
        addStartsWith("fromEmailAddress", value);
        return this;
    }

    public RecipientEmailSelection emailFromemailaddressEndsWith(String... value) {
        addEndsWith("fromEmailAddress", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailFromemailaddress(boolean desc) {
        orderBy("fromEmailAddress", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailFromemailaddress() {
        orderBy("fromEmailAddress", false);
        return this;
    }

    /**
     * Follows the same pattern as the fromEmailAddress group. Each call here gives addEquals the
     * caller's array of personal strings as one unit.
     */
    public RecipientEmailSelection emailFrompersonalstring(String... value) {
        addEquals("fromPersonalString", value);
        return this;
    }

    public RecipientEmailSelection emailFrompersonalstringNot(String... value) {
        addNotEquals("fromPersonalString", value);
        return this;
    }

    public RecipientEmailSelection emailFrompersonalstringLike(String... value) {
        addLike("fromPersonalString", value);
        return this;
    }

    public RecipientEmailSelection emailFrompersonalstringContains(String... value) {
        addContains("fromPersonalString", value);
        return this;
    }

    public RecipientEmailSelection emailFrompersonalstringStartsWith(String... value) {
        addStartsWith("fromPersonalString", value);
        return this;
    }

    public RecipientEmailSelection emailFrompersonalstringEndsWith(String... value) {
        addEndsWith("fromPersonalString", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailFrompersonalstring(boolean desc) {
        orderBy("fromPersonalString", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailFrompersonalstring() {
        orderBy("fromPersonalString", false);
        return this;
    }

    /**
     * Takes boxed Long values and passes the array straight to addEquals without toObjectArray, so
     * individual elements may be null; what a null element becomes is decided by the inherited
     * helper. Callers must write long literals with an L suffix, as in emailFolderId(4L, 9L),
     * because an int literal does not box to Long.
     */
    public RecipientEmailSelection emailFolderId(Long... value) {
        addEquals("folder_id", value);
        return this;
    }

    public RecipientEmailSelection emailFolderIdNot(Long... value) {
        addNotEquals("folder_id", value);
        return this;
    }

    /**
     * Range bounds stay primitive even though the equality filters accept Long, so a null bound
     * cannot be written for folder_id.
     */
    public RecipientEmailSelection emailFolderIdGt(long value) {
        addGreaterThan("folder_id", value);
        return this;
    }

    public RecipientEmailSelection emailFolderIdGtEq(long value) {
        addGreaterThanOrEquals("folder_id", value);
        return this;
    }

    public RecipientEmailSelection emailFolderIdLt(long value) {
        addLessThan("folder_id", value);
        return this;
    }

    public RecipientEmailSelection emailFolderIdLtEq(long value) {
        addLessThanOrEquals("folder_id", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailFolderId(boolean desc) {
        orderBy("folder_id", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailFolderId() {
        orderBy("folder_id", false);
        return this;
    }

    /**
     * The column string is the bare name with no prefix, unlike the email_user__ and folder__
     * strings elsewhere in this file. It is passed to every helper exactly as written.
     */
    public RecipientEmailSelection emailFolderName(String... value) {
        addEquals("name", value);
        return this;
    }

    public RecipientEmailSelection emailFolderNameNot(String... value) {
        addNotEquals("name", value);
        return this;
    }

    public RecipientEmailSelection emailFolderNameLike(String... value) {
        addLike("name", value);
        return this;
    }

    public RecipientEmailSelection emailFolderNameContains(String... value) {
        addContains("name", value);
        return this;
    }

    public RecipientEmailSelection emailFolderNameStartsWith(String... value) {
        addStartsWith("name", value);
        return this;
    }

    public RecipientEmailSelection emailFolderNameEndsWith(String... value) {
        addEndsWith("name", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailFolderName(boolean desc) {
        orderBy("name", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailFolderName() {
        orderBy("name", false);
        return this;
    }

    /**
     * full_name is a separate column string from name. A filter on one leaves the other
     * unconstrained.
     */
    public RecipientEmailSelection emailFolderFullName(String... value) {
        addEquals("full_name", value);
        return this;
    }

    public RecipientEmailSelection emailFolderFullNameNot(String... value) {
        addNotEquals("full_name", value);
        return this;
    }

    public RecipientEmailSelection emailFolderFullNameLike(String... value) {
        addLike("full_name", value);
        return this;
    }

    public RecipientEmailSelection emailFolderFullNameContains(String... value) {
        addContains("full_name", value);
        return this;
    }

    public RecipientEmailSelection emailFolderFullNameStartsWith(String... value) {
        addStartsWith("full_name", value);
        return this;
    }

    public RecipientEmailSelection emailFolderFullNameEndsWith(String... value) {
        addEndsWith("full_name", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailFolderFullName(boolean desc) {
        orderBy("full_name", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailFolderFullName() {
        orderBy("full_name", false);
        return this;
    }

    /**
     * Uses the folder__ prefixed account id. This is a different string from the
     * email__email_account_id used by emailEmailAccountId further down, so the two groups must not
     * be swapped.
     */
    public RecipientEmailSelection emailFolderEmailAccountId(Long... value) {
        addEquals("folder__email_account_id", value);
        return this;
    }

    public RecipientEmailSelection emailFolderEmailAccountIdNot(Long... value) {
        addNotEquals("folder__email_account_id", value);
        return this;
    }

    public RecipientEmailSelection emailFolderEmailAccountIdGt(long value) {
        addGreaterThan("folder__email_account_id", value);
        return this;
    }

    public RecipientEmailSelection emailFolderEmailAccountIdGtEq(long value) {
        addGreaterThanOrEquals("folder__email_account_id", value);
        return this;
    }

    public RecipientEmailSelection emailFolderEmailAccountIdLt(long value) {
        addLessThan("folder__email_account_id", value);
        return this;
    }

    public RecipientEmailSelection emailFolderEmailAccountIdLtEq(long value) {
        addLessThanOrEquals("folder__email_account_id", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailFolderEmailAccountId(boolean desc) {
        orderBy("folder__email_account_id", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailFolderEmailAccountId() {
        orderBy("folder__email_account_id", false);
        return this;
    }

    /**
     * email_account_server_id has no prefix and takes boxed Long for equality and primitive long
     * for bounds, the same pairing as folder_id.
     */
    public RecipientEmailSelection emailFolderEmailAccountServerId(Long... value) {
        addEquals("email_account_server_id", value);
        return this;
    }

    public RecipientEmailSelection emailFolderEmailAccountServerIdNot(Long... value) {
        addNotEquals("email_account_server_id", value);
        return this;
    }

    public RecipientEmailSelection emailFolderEmailAccountServerIdGt(long value) {
        addGreaterThan("email_account_server_id", value);
        return this;
    }

    public RecipientEmailSelection emailFolderEmailAccountServerIdGtEq(long value) {
        addGreaterThanOrEquals("email_account_server_id", value);
        return this;
    }

    public RecipientEmailSelection emailFolderEmailAccountServerIdLt(long value) {
        addLessThan("email_account_server_id", value);
        return this;
    }

    public RecipientEmailSelection emailFolderEmailAccountServerIdLtEq(long value) {
        addLessThanOrEquals("email_account_server_id", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailFolderEmailAccountServerId(boolean desc) {
        orderBy("email_account_server_id", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailFolderEmailAccountServerId() {
        orderBy("email_account_server_id", false);
        return this;
    }

    /**
     * Equality accepts several parent ids in one call, for example emailFolderParentId(1L, 2L).
     * The L suffix is required because of the Long varargs type.
     */
    public RecipientEmailSelection emailFolderParentId(Long... value) {
        addEquals("parent_id", value);
        return this;
    }

    public RecipientEmailSelection emailFolderParentIdNot(Long... value) {
        addNotEquals("parent_id", value);
        return this;
    }

    public RecipientEmailSelection emailFolderParentIdGt(long value) {
        addGreaterThan("parent_id", value);
        return this;
    }

    public RecipientEmailSelection emailFolderParentIdGtEq(long value) {
        addGreaterThanOrEquals("parent_id", value);
        return this;
    }

    public RecipientEmailSelection emailFolderParentIdLt(long value) {
        addLessThan("parent_id", value);
        return this;
    }

    public RecipientEmailSelection emailFolderParentIdLtEq(long value) {
        addLessThanOrEquals("parent_id", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailFolderParentId(boolean desc) {
        orderBy("parent_id", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailFolderParentId() {
        orderBy("parent_id", false);
        return this;
    }

    /**
     * parent_name receives the same six text helpers as name. It is a separate column string from
     * both name and full_name.
     */
    public RecipientEmailSelection emailFolderParentName(String... value) {
        addEquals("parent_name", value);
        return this;
    }

    public RecipientEmailSelection emailFolderParentNameNot(String... value) {
        addNotEquals("parent_name", value);
        return this;
    }

    public RecipientEmailSelection emailFolderParentNameLike(String... value) {
        addLike("parent_name", value);
        return this;
    }

    public RecipientEmailSelection emailFolderParentNameContains(String... value) {
        addContains("parent_name", value);
        return this;
    }

    public RecipientEmailSelection emailFolderParentNameStartsWith(String... value) {
        addStartsWith("parent_name", value);
        return this;
    }

    public RecipientEmailSelection emailFolderParentNameEndsWith(String... value) {
        addEndsWith("parent_name", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailFolderParentName(boolean desc) {
        orderBy("parent_name", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailFolderParentName() {
        orderBy("parent_name", false);
        return this;
    }

    /**
     * Equality takes boxed Integer values while the range methods take int. For example,
     * emailFolderFolderLevel(0, 1) compiles because int literals box to Integer, and
     * emailFolderFolderLevelLtEq(2) adds a single upper bound.
     */
    public RecipientEmailSelection emailFolderFolderLevel(Integer... value) {
        addEquals("folder_level", value);
        return this;
    }

    public RecipientEmailSelection emailFolderFolderLevelNot(Integer... value) {
        addNotEquals("folder_level", value);
        return this;
    }

    public RecipientEmailSelection emailFolderFolderLevelGt(int value) {
        addGreaterThan("folder_level", value);
        return this;
    }

    public RecipientEmailSelection emailFolderFolderLevelGtEq(int value) {
        addGreaterThanOrEquals("folder_level", value);
        return this;
    }

    public RecipientEmailSelection emailFolderFolderLevelLt(int value) {
        addLessThan("folder_level", value);
        return this;
    }

    public RecipientEmailSelection emailFolderFolderLevelLtEq(int value) {
        addLessThanOrEquals("folder_level", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailFolderFolderLevel(boolean desc) {
        orderBy("folder_level", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailFolderFolderLevel() {
        orderBy("folder_level", false);
        return this;
    }

    /**
     * The column string is last_Uid with a capital U, and the helpers get it verbatim. The
     * spelling must match the provider's column exactly.
     */
    public RecipientEmailSelection emailFolderLastUid(String... value) {
        addEquals("last_Uid", value);
        return this;
    }

    public RecipientEmailSelection emailFolderLastUidNot(String... value) {
        addNotEquals("last_Uid", value);
        return this;
    }

    public RecipientEmailSelection emailFolderLastUidLike(String... value) {
        addLike("last_Uid", value);
        return this;
    }

    public RecipientEmailSelection emailFolderLastUidContains(String... value) {
        addContains("last_Uid", value);
        return this;
    }

    public RecipientEmailSelection emailFolderLastUidStartsWith(String... value) {
        addStartsWith("last_Uid", value);
        return this;
    }

    public RecipientEmailSelection emailFolderLastUidEndsWith(String... value) {
        addEndsWith("last_Uid", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailFolderLastUid(boolean desc) {
        orderBy("last_Uid", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailFolderLastUid() {
        orderBy("last_Uid", false);
        return this;
    }

    /**
     * FolderType values go to addEquals as enum constants, and the inherited helper decides how
     * each becomes a stored value. This column has only equality, inequality and ordering, with no
     * text or range filters.
     */
    public RecipientEmailSelection emailFolderType(FolderType... value) {
        addEquals("type", value);
        return this;
    }

    public RecipientEmailSelection emailFolderTypeNot(FolderType... value) {
        addNotEquals("type", value);
        return this;
    }

    /**
     * The provider sorts on the values stored in the type column. The resulting order need not
     * follow the order in which FolderType declares its constants.
     */
    public RecipientEmailSelection orderByEmailFolderType(boolean desc) {
        orderBy("type", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailFolderType() {
        orderBy("type", false);
        return this;
    }

    /**
     * Filters email__email_account_id. Compare the folder__ account id group above, which uses the
     * same helpers on a different column string.
     */
    public RecipientEmailSelection emailEmailAccountId(Long... value) {
        addEquals("email__email_account_id", value);
        return this;
    }

    public RecipientEmailSelection emailEmailAccountIdNot(Long... value) {
        addNotEquals("email__email_account_id", value);
        return this;
    }

    public RecipientEmailSelection emailEmailAccountIdGt(long value) {
        addGreaterThan("email__email_account_id", value);
        return this;
    }

    public RecipientEmailSelection emailEmailAccountIdGtEq(long value) {
        addGreaterThanOrEquals("email__email_account_id", value);
        return this;
    }

    public RecipientEmailSelection emailEmailAccountIdLt(long value) {
        addLessThan("email__email_account_id", value);
        return this;
    }

    public RecipientEmailSelection emailEmailAccountIdLtEq(long value) {
        addLessThanOrEquals("email__email_account_id", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailEmailAccountId(boolean desc) {
        orderBy("email__email_account_id", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailEmailAccountId() {
        orderBy("email__email_account_id", false);
        return this;
    }

    /**
     * from_user_id follows the boxed-Long equality and primitive-long range pattern used by the
     * folder and account ids.
     */
    public RecipientEmailSelection emailFromUserId(Long... value) {
        addEquals("from_user_id", value);
        return this;
    }

    public RecipientEmailSelection emailFromUserIdNot(Long... value) {
        addNotEquals("from_user_id", value);
        return this;
    }

    public RecipientEmailSelection emailFromUserIdGt(long value) {
        addGreaterThan("from_user_id", value);
        return this;
    }

    public RecipientEmailSelection emailFromUserIdGtEq(long value) {
        addGreaterThanOrEquals("from_user_id", value);
        return this;
    }

    public RecipientEmailSelection emailFromUserIdLt(long value) {
        addLessThan("from_user_id", value);
        return this;
    }

    public RecipientEmailSelection emailFromUserIdLtEq(long value) {
        addLessThanOrEquals("from_user_id", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailFromUserId(boolean desc) {
        orderBy("from_user_id", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailFromUserId() {
        orderBy("from_user_id", false);
        return this;
    }

    /**
     * Uses the same column string as emailUserEmailAddress, so each method in this group adds
     * exactly the same condition or ordering as its counterpart in that group.
     */
    public RecipientEmailSelection emailEmailUserEmailAddress(String... value) {
        addEquals("email_user__email_address", value);
        return this;
    }

    public RecipientEmailSelection emailEmailUserEmailAddressNot(String... value) {
        addNotEquals("email_user__email_address", value);
        return this;
    }

    public RecipientEmailSelection emailEmailUserEmailAddressLike(String... value) {
        addLike("email_user__email_address", value);
        return this;
    }

    public RecipientEmailSelection emailEmailUserEmailAddressContains(String... value) {
        addContains("email_user__email_address", value);
        return this;
    }

    public RecipientEmailSelection emailEmailUserEmailAddressStartsWith(String... value) {
        addStartsWith("email_user__email_address", value);
        return this;
    }

    public RecipientEmailSelection emailEmailUserEmailAddressEndsWith(String... value) {
        addEndsWith("email_user__email_address", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailEmailUserEmailAddress(boolean desc) {
        orderBy("email_user__email_address", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailEmailUserEmailAddress() {
        orderBy("email_user__email_address", false);
        return this;
    }

    /**
     * Shares its column string with emailUserPersonalString. Renaming that column means editing
     * both groups of eight methods.
     */
    public RecipientEmailSelection emailEmailUserPersonalString(String... value) {
        addEquals("email_user__personal_string", value);
        return this;
    }

    public RecipientEmailSelection emailEmailUserPersonalStringNot(String... value) {
        addNotEquals("email_user__personal_string", value);
        return this;
    }

    public RecipientEmailSelection emailEmailUserPersonalStringLike(String... value) {
        addLike("email_user__personal_string", value);
        return this;
    }

    public RecipientEmailSelection emailEmailUserPersonalStringContains(String... value) {
        addContains("email_user__personal_string", value);
        return this;
    }

    public RecipientEmailSelection emailEmailUserPersonalStringStartsWith(String... value) {
        addStartsWith("email_user__personal_string", value);
        return this;
    }

    public RecipientEmailSelection emailEmailUserPersonalStringEndsWith(String... value) {
        addEndsWith("email_user__personal_string", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailEmailUserPersonalString(boolean desc) {
        orderBy("email_user__personal_string", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailEmailUserPersonalString() {
        orderBy("email_user__personal_string", false);
        return this;
    }

    /**
     * Dates go to addEquals as Date objects. A bare null or an empty argument list does not
     * compile, because both this Date overload and the Long overload below fit and neither is more
     * specific; a cast such as (Date[]) null selects one.
     */
    public RecipientEmailSelection emailTimesent(Date... value) {
        addEquals("timeSent", value);
        return this;
    }

    public RecipientEmailSelection emailTimesentNot(Date... value) {
        addNotEquals("timeSent", value);
        return this;
    }

    /**
     * The Long overload exists only for equality. There is no Long form of Not, After or Before,
     * so inequality and bounds must be given as Date, for example emailTimesent(1000L) for an
     * exact value.
     */
    public RecipientEmailSelection emailTimesent(Long... value) {
        addEquals("timeSent", value);
        return this;
    }

    /**
     * After and Before hand the Date to the strict helpers, while the Eq forms use the inclusive
     * ones. A window from d1 up to but excluding d2 is
     * emailTimesentAfterEq(d1).emailTimesentBefore(d2).
     */
    public RecipientEmailSelection emailTimesentAfter(Date value) {
        addGreaterThan("timeSent", value);
        return this;
    }

    public RecipientEmailSelection emailTimesentAfterEq(Date value) {
        addGreaterThanOrEquals("timeSent", value);
        return this;
    }

    public RecipientEmailSelection emailTimesentBefore(Date value) {
        addLessThan("timeSent", value);
        return this;
    }

    public RecipientEmailSelection emailTimesentBeforeEq(Date value) {
        addLessThanOrEquals("timeSent", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailTimesent(boolean desc) {
        orderBy("timeSent", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailTimesent() {
        orderBy("timeSent", false);
        return this;
    }

    /**
     * contentType receives the full text filter set. Nothing here checks the format of the values
     * the caller passes.
     */
    public RecipientEmailSelection emailContenttype(String... value) {
        addEquals("contentType", value);
        return this;
    }

    public RecipientEmailSelection emailContenttypeNot(String... value) {
        addNotEquals("contentType", value);
        return this;
    }

    public RecipientEmailSelection emailContenttypeLike(String... value) {
        addLike("contentType", value);
        return this;
    }

    public RecipientEmailSelection emailContenttypeContains(String... value) {
        addContains("contentType", value);
        return this;
    }

    public RecipientEmailSelection emailContenttypeStartsWith(String... value) {
        addStartsWith("contentType", value);
        return this;
    }

    public RecipientEmailSelection emailContenttypeEndsWith(String... value) {
        addEndsWith("contentType", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailContenttype(boolean desc) {
        orderBy("contentType", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailContenttype() {
        orderBy("contentType", false);
        return this;
    }

    /**
     * Takes a single Boolean rather than varargs and wraps it with toObjectArray before addEquals.
     * The boolean columns have no Not variant, so each can only be matched against one given value
     * per call.
     */
    public RecipientEmailSelection emailIsread(Boolean value) {
        addEquals("isRead", toObjectArray(value));
        return this;
    }

    public RecipientEmailSelection orderByEmailIsread(boolean desc) {
        orderBy("isRead", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailIsread() {
        orderBy("isRead", false);
        return this;
    }

    /**
     * isFlagged follows the same single-value Boolean pattern as isRead. The value is wrapped by
     * toObjectArray before it reaches addEquals.
     */
    public RecipientEmailSelection emailIsflagged(Boolean value) {
        addEquals("isFlagged", toObjectArray(value));
        return this;
    }

    public RecipientEmailSelection orderByEmailIsflagged(boolean desc) {
        orderBy("isFlagged", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailIsflagged() {
        orderBy("isFlagged", false);
        return this;
    }

    public RecipientEmailSelection emailIsdeleted(Boolean value) {
        addEquals("isDeleted", toObjectArray(value));
        return this;
    }

    public RecipientEmailSelection orderByEmailIsdeleted(boolean desc) {
        orderBy("isDeleted", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailIsdeleted() {
        orderBy("isDeleted", false);
        return this;
    }

    /**
     * is_downloaded is written in snake case, unlike isRead, isFlagged and isDeleted just above.
     * The string must be kept as written for the provider to recognise it.
     */
    public RecipientEmailSelection emailIsDownloaded(Boolean value) {
        addEquals("is_downloaded", toObjectArray(value));
        return this;
    }

    public RecipientEmailSelection orderByEmailIsDownloaded(boolean desc) {
        orderBy("is_downloaded", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailIsDownloaded() {
        orderBy("is_downloaded", false);
        return this;
    }

    /**
     * Unlike the other flag filters, this one takes a primitive boolean, so null cannot be passed.
     * The value still goes through toObjectArray on its way to addEquals.
     */
    public RecipientEmailSelection emailHasAttachments(boolean value) {
        addEquals("has_attachments", toObjectArray(value));
        return this;
    }

    public RecipientEmailSelection orderByEmailHasAttachments(boolean desc) {
        orderBy("has_attachments", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailHasAttachments() {
        orderBy("has_attachments", false);
        return this;
    }

    /**
     * Stored file names are matched as text. Nothing here checks that the named file exists.
     */
    public RecipientEmailSelection emailPlaintextmessagefilename(String... value) {
        addEquals("plainTextMessageFileName", value);
        return this;
    }

    public RecipientEmailSelection emailPlaintextmessagefilenameNot(String... value) {
        addNotEquals("plainTextMessageFileName", value);
        return this;
    }

    public RecipientEmailSelection emailPlaintextmessagefilenameLike(String... value) {
        addLike("plainTextMessageFileName", value);
        return this;
    }

    public RecipientEmailSelection emailPlaintextmessagefilenameContains(String... value) {
        addContains("plainTextMessageFileName", value);
        return this;
    }

    public RecipientEmailSelection emailPlaintextmessagefilenameStartsWith(String... value) {
        addStartsWith("plainTextMessageFileName", value);
        return this;
    }

    public RecipientEmailSelection emailPlaintextmessagefilenameEndsWith(String... value) {
        addEndsWith("plainTextMessageFileName", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailPlaintextmessagefilename(boolean desc) {
        orderBy("plainTextMessageFileName", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailPlaintextmessagefilename() {
        orderBy("plainTextMessageFileName", false);
        return this;
    }

    /**
     * html_message_filename is the snake-case counterpart of the camel-case
     * plainTextMessageFileName. Each string is used exactly as written.
     */
    public RecipientEmailSelection emailHtmlMessageFilename(String... value) {
        addEquals("html_message_filename", value);
        return this;
    }

    public RecipientEmailSelection emailHtmlMessageFilenameNot(String... value) {
        addNotEquals("html_message_filename", value);
        return this;
    }

    public RecipientEmailSelection emailHtmlMessageFilenameLike(String... value) {
        addLike("html_message_filename", value);
        return this;
    }

    public RecipientEmailSelection emailHtmlMessageFilenameContains(String... value) {
        addContains("html_message_filename", value);
        return this;
    }

    public RecipientEmailSelection emailHtmlMessageFilenameStartsWith(String... value) {
        addStartsWith("html_message_filename", value);
        return this;
    }

    public RecipientEmailSelection emailHtmlMessageFilenameEndsWith(String... value) {
        addEndsWith("html_message_filename", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailHtmlMessageFilename(boolean desc) {
        orderBy("html_message_filename", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailHtmlMessageFilename() {
        orderBy("html_message_filename", false);
        return this;
    }

    /**
     * encryptedDataFileName receives the same eight methods as the other file-name columns.
     */
    public RecipientEmailSelection emailEncrypteddatafilename(String... value) {
        addEquals("encryptedDataFileName", value);
        return this;
    }

    public RecipientEmailSelection emailEncrypteddatafilenameNot(String... value) {
        addNotEquals("encryptedDataFileName", value);
        return this;
    }

    public RecipientEmailSelection emailEncrypteddatafilenameLike(String... value) {
        addLike("encryptedDataFileName", value);
        return this;
    }

    public RecipientEmailSelection emailEncrypteddatafilenameContains(String... value) {
        addContains("encryptedDataFileName", value);
        return this;
    }

    public RecipientEmailSelection emailEncrypteddatafilenameStartsWith(String... value) {
        addStartsWith("encryptedDataFileName", value);
        return this;
    }

    public RecipientEmailSelection emailEncrypteddatafilenameEndsWith(String... value) {
        addEndsWith("encryptedDataFileName", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailEncrypteddatafilename(boolean desc) {
        orderBy("encryptedDataFileName", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailEncrypteddatafilename() {
        orderBy("encryptedDataFileName", false);
        return this;
    }

    /**
     * toEmailAddress is a column of its own, separate from the email_user__email_address used by
     * the user-address filters.
     */
    public RecipientEmailSelection emailToemailaddress(String... value) {
        addEquals("toEmailAddress", value);
        return this;
    }

    public RecipientEmailSelection emailToemailaddressNot(String... value) {
        addNotEquals("toEmailAddress", value);
        return this;
    }

    public RecipientEmailSelection emailToemailaddressLike(String... value) {
        addLike("toEmailAddress", value);
        return this;
    }

    public RecipientEmailSelection emailToemailaddressContains(String... value) {
        addContains("toEmailAddress", value);
        return this;
    }

    public RecipientEmailSelection emailToemailaddressStartsWith(String... value) {
        addStartsWith("toEmailAddress", value);
        return this;
    }

    public RecipientEmailSelection emailToemailaddressEndsWith(String... value) {
        addEndsWith("toEmailAddress", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailToemailaddress(boolean desc) {
        orderBy("toEmailAddress", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailToemailaddress() {
        orderBy("toEmailAddress", false);
        return this;
    }

    /**
     * Every value in one call goes to the same helper call; for example, emailSubject("a", "b")
     * gives addEquals a single two-element array.
     */
    public RecipientEmailSelection emailSubject(String... value) {
        addEquals("subject", value);
        return this;
    }

    public RecipientEmailSelection emailSubjectNot(String... value) {
        addNotEquals("subject", value);
        return this;
    }

    public RecipientEmailSelection emailSubjectLike(String... value) {
        addLike("subject", value);
        return this;
    }

    public RecipientEmailSelection emailSubjectContains(String... value) {
        addContains("subject", value);
        return this;
    }

    public RecipientEmailSelection emailSubjectStartsWith(String... value) {
        addStartsWith("subject", value);
        return this;
    }

    public RecipientEmailSelection emailSubjectEndsWith(String... value) {
        addEndsWith("subject", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailSubject(boolean desc) {
        orderBy("subject", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailSubject() {
        orderBy("subject", false);
        return this;
    }

    /**
     * signatureDataFileName follows the text-column pattern, with no range filters.
     */
    public RecipientEmailSelection emailSignaturedatafilename(String... value) {
        addEquals("signatureDataFileName", value);
        return this;
    }

    public RecipientEmailSelection emailSignaturedatafilenameNot(String... value) {
        addNotEquals("signatureDataFileName", value);
        return this;
    }

    public RecipientEmailSelection emailSignaturedatafilenameLike(String... value) {
        addLike("signatureDataFileName", value);
        return this;
    }

    public RecipientEmailSelection emailSignaturedatafilenameContains(String... value) {
        addContains("signatureDataFileName", value);
        return this;
    }

    public RecipientEmailSelection emailSignaturedatafilenameStartsWith(String... value) {
        addStartsWith("signatureDataFileName", value);
        return this;
    }

    public RecipientEmailSelection emailSignaturedatafilenameEndsWith(String... value) {
        addEndsWith("signatureDataFileName", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailSignaturedatafilename(boolean desc) {
        orderBy("signatureDataFileName", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailSignaturedatafilename() {
        orderBy("signatureDataFileName", false);
        return this;
    }

    /**
     * dataToVerifyFileName follows the same text-column pattern as the signature file name above
     * it.
     */
    public RecipientEmailSelection emailDatatoverifyfilename(String... value) {
        addEquals("dataToVerifyFileName", value);
        return this;
    }

    public RecipientEmailSelection emailDatatoverifyfilenameNot(String... value) {
        addNotEquals("dataToVerifyFileName", value);
        return this;
    }

    public RecipientEmailSelection emailDatatoverifyfilenameLike(String... value) {
        addLike("dataToVerifyFileName", value);
        return this;
    }

    public RecipientEmailSelection emailDatatoverifyfilenameContains(String... value) {
        addContains("dataToVerifyFileName", value);
        return this;
    }

    public RecipientEmailSelection emailDatatoverifyfilenameStartsWith(String... value) {
        addStartsWith("dataToVerifyFileName", value);
        return this;
    }

    public RecipientEmailSelection emailDatatoverifyfilenameEndsWith(String... value) {
        addEndsWith("dataToVerifyFileName", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailDatatoverifyfilename(boolean desc) {
        orderBy("dataToVerifyFileName", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailDatatoverifyfilename() {
        orderBy("dataToVerifyFileName", false);
        return this;
    }

    /**
     * version_header is treated as text, so there are no numeric range filters for it.
     */
    public RecipientEmailSelection emailVersionHeader(String... value) {
        addEquals("version_header", value);
        return this;
    }

    public RecipientEmailSelection emailVersionHeaderNot(String... value) {
        addNotEquals("version_header", value);
        return this;
    }

    public RecipientEmailSelection emailVersionHeaderLike(String... value) {
        addLike("version_header", value);
        return this;
    }

    public RecipientEmailSelection emailVersionHeaderContains(String... value) {
        addContains("version_header", value);
        return this;
    }

    public RecipientEmailSelection emailVersionHeaderStartsWith(String... value) {
        addStartsWith("version_header", value);
        return this;
    }

    public RecipientEmailSelection emailVersionHeaderEndsWith(String... value) {
        addEndsWith("version_header", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailVersionHeader(boolean desc) {
        orderBy("version_header", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailVersionHeader() {
        orderBy("version_header", false);
        return this;
    }

    /**
     * sme_verification_code receives the six text helpers and two orderings, passed as strings
     * without change.
     */
    public RecipientEmailSelection emailSmeVerificationCode(String... value) {
        addEquals("sme_verification_code", value);
        return this;
    }

    public RecipientEmailSelection emailSmeVerificationCodeNot(String... value) {
        addNotEquals("sme_verification_code", value);
        return this;
    }

    public RecipientEmailSelection emailSmeVerificationCodeLike(String... value) {
        addLike("sme_verification_code", value);
        return this;
    }

    public RecipientEmailSelection emailSmeVerificationCodeContains(String... value) {
        addContains("sme_verification_code", value);
        return this;
    }

    public RecipientEmailSelection emailSmeVerificationCodeStartsWith(String... value) {
        addStartsWith("sme_verification_code", value);
        return this;
    }

    public RecipientEmailSelection emailSmeVerificationCodeEndsWith(String... value) {
        addEndsWith("sme_verification_code", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailSmeVerificationCode(boolean desc) {
        orderBy("sme_verification_code", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailSmeVerificationCode() {
        orderBy("sme_verification_code", false);
        return this;
    }

    /**
     * is_signed follows the single Boolean pattern with toObjectArray used for isRead.
     */
    public RecipientEmailSelection emailIsSigned(Boolean value) {
        addEquals("is_signed", toObjectArray(value));
        return this;
    }

    public RecipientEmailSelection orderByEmailIsSigned(boolean desc) {
        orderBy("is_signed", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailIsSigned() {
        orderBy("is_signed", false);
        return this;
    }

    /**
     * is_verified is matched the same way as is_signed: one Boolean per call and no Not variant.
     */
    public RecipientEmailSelection emailIsVerified(Boolean value) {
        addEquals("is_verified", toObjectArray(value));
        return this;
    }

    public RecipientEmailSelection orderByEmailIsVerified(boolean desc) {
        orderBy("is_verified", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailIsVerified() {
        orderBy("is_verified", false);
        return this;
    }

    /**
     * imap_synch_id is filtered as text. The spelling synch in the column string must be kept as
     * written.
     */
    public RecipientEmailSelection emailImapSynchId(String... value) {
        addEquals("imap_synch_id", value);
        return this;
    }

    public RecipientEmailSelection emailImapSynchIdNot(String... value) {
        addNotEquals("imap_synch_id", value);
        return this;
    }

    public RecipientEmailSelection emailImapSynchIdLike(String... value) {
        addLike("imap_synch_id", value);
        return this;
    }

    public RecipientEmailSelection emailImapSynchIdContains(String... value) {
        addContains("imap_synch_id", value);
        return this;
    }

    public RecipientEmailSelection emailImapSynchIdStartsWith(String... value) {
        addStartsWith("imap_synch_id", value);
        return this;
    }

    public RecipientEmailSelection emailImapSynchIdEndsWith(String... value) {
        addEndsWith("imap_synch_id", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailImapSynchId(boolean desc) {
        orderBy("imap_synch_id", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailImapSynchId() {
        orderBy("imap_synch_id", false);
        return this;
    }

    /**
     * This status column is typed here as text, so it gets text filters rather than an enum type
     * like folder type and recipientType.
     */
    public RecipientEmailSelection emailNonSmeStatus(String... value) {
        addEquals("non_sme_status", value);
        return this;
    }

    public RecipientEmailSelection emailNonSmeStatusNot(String... value) {
        addNotEquals("non_sme_status", value);
        return this;
    }

    public RecipientEmailSelection emailNonSmeStatusLike(String... value) {
        addLike("non_sme_status", value);
        return this;
    }

    public RecipientEmailSelection emailNonSmeStatusContains(String... value) {
        addContains("non_sme_status", value);
        return this;
    }

    public RecipientEmailSelection emailNonSmeStatusStartsWith(String... value) {
        addStartsWith("non_sme_status", value);
        return this;
    }

    public RecipientEmailSelection emailNonSmeStatusEndsWith(String... value) {
        addEndsWith("non_sme_status", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailNonSmeStatus(boolean desc) {
        orderBy("non_sme_status", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailNonSmeStatus() {
        orderBy("non_sme_status", false);
        return this;
    }

    /**
     * Has the same Date and Long overload pair as timeSent, and the same need for a cast when
     * passing a bare null or calling with no arguments.
     */
    public RecipientEmailSelection emailExpirationTime(Date... value) {
        addEquals("expiration_time", value);
        return this;
    }

    public RecipientEmailSelection emailExpirationTimeNot(Date... value) {
        addNotEquals("expiration_time", value);
        return this;
    }

    public RecipientEmailSelection emailExpirationTime(Long... value) {
        addEquals("expiration_time", value);
        return this;
    }

    /**
     * The strict After and Before forms and the inclusive Eq forms map to the greater-than and
     * less-than helpers in the same way as the timeSent bounds.
     */
    public RecipientEmailSelection emailExpirationTimeAfter(Date value) {
        addGreaterThan("expiration_time", value);
        return this;
    }

    public RecipientEmailSelection emailExpirationTimeAfterEq(Date value) {
        addGreaterThanOrEquals("expiration_time", value);
        return this;
    }

    public RecipientEmailSelection emailExpirationTimeBefore(Date value) {
        addLessThan("expiration_time", value);
        return this;
    }

    public RecipientEmailSelection emailExpirationTimeBeforeEq(Date value) {
        addLessThanOrEquals("expiration_time", value);
        return this;
    }

    public RecipientEmailSelection orderByEmailExpirationTime(boolean desc) {
        orderBy("expiration_time", desc);
        return this;
    }

    public RecipientEmailSelection orderByEmailExpirationTime() {
        orderBy("expiration_time", false);
        return this;
    }

    /**
     * RecipientType is used without an import, so it resolves from this package. Like FolderType,
     * it has only equality, inequality and ordering.
     */
    public RecipientEmailSelection recipienttype(RecipientType... value) {
        addEquals("recipientType", value);
        return this;
    }

    public RecipientEmailSelection recipienttypeNot(RecipientType... value) {
        addNotEquals("recipientType", value);
        return this;
    }

    public RecipientEmailSelection orderByRecipienttype(boolean desc) {
        orderBy("recipientType", desc);
        return this;
    }

    public RecipientEmailSelection orderByRecipienttype() {
        orderBy("recipientType", false);
        return this;
    }

    /**
     * Filters public_key_content with the same six text helpers and two orderings as the other
     * string columns; the caller's strings are passed through unchanged.
     */
    public RecipientEmailSelection publicKeyContent(String... value) {
        addEquals("public_key_content", value);
        return this;
    }

    public RecipientEmailSelection publicKeyContentNot(String... value) {
        addNotEquals("public_key_content", value);
        return this;
    }

    public RecipientEmailSelection publicKeyContentLike(String... value) {
        addLike("public_key_content", value);
        return this;
    }

    public RecipientEmailSelection publicKeyContentContains(String... value) {
        addContains("public_key_content", value);
        return this;
    }

    public RecipientEmailSelection publicKeyContentStartsWith(String... value) {
        addStartsWith("public_key_content", value);
        return this;
    }

    public RecipientEmailSelection publicKeyContentEndsWith(String... value) {
        addEndsWith("public_key_content", value);
        return this;
    }

    public RecipientEmailSelection orderByPublicKeyContent(boolean desc) {
        orderBy("public_key_content", desc);
        return this;
    }

    public RecipientEmailSelection orderByPublicKeyContent() {
        orderBy("public_key_content", false);
        return this;
    }
}
