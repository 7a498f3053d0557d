/*
 * Collects filter and sort conditions for the sme_email_account content URI, then runs them and
 * returns the rows wrapped in SmeEmailAccountCursor. Each filter or order method passes a fixed
 * column string and the caller's values to a helper inherited from AbstractSelection. It then
 * returns the same instance, so calls chain and their conditions pile up on one object. The query
 * overloads and getCursorLoader read uri(), sel(), args() and order() only when they run, so every
 * condition must be added before one of them is called. Column strings appear with the table name
 * and a dot, with email_account__, pgp_key__ or sme_user__ prefixes, or bare, and each is written
 * into the condition exactly as it stands.
 */
package com.bellano.dorvono.provider.generated.smeemailaccount;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import com.bellano.dorvono.provider.generated.base.AbstractSelection;

import java.util.Date;

/**
 * Selection for the {@code sme_email_account} table.
 */
public class SmeEmailAccountSelection extends AbstractSelection<SmeEmailAccountSelection> {
    /**
     * Gives the one content URI this selection is bound to. The query overloads and
     * getCursorLoader never read this constant directly. They ask the inherited uri() for the
     * address they send to the resolver, so that accessor sits between this value and every query.
     */
    @Override
    protected Uri baseUri() {
        return SmeEmailAccountColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code SmeEmailAccountCursor} object, which is positioned before the first entry, or null.
     */
    public SmeEmailAccountCursor query(ContentResolver contentResolver, String[] projection) {
        // Reads the address, where-clause, bound arguments and sort order from the inherited
        // accessors at the moment of the call. The result therefore reflects exactly the
        // conditions added so far. A condition added to this instance afterwards only shows up in
        // later queries, not in the cursor returned here.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), order());
        // ContentResolver.query can return null instead of a cursor, for example when no provider
        // answers the URI. That null is passed on to the caller rather than wrapped, so callers
        // must check the result before reading rows.
        if (cursor == null) return null;
        // Callers receive the SmeEmailAccountCursor wrapper in place of the raw resolver cursor.
        // The raw cursor is still open when this method returns.
        return new SmeEmailAccountCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code SmeEmailAccountCursor} object, which is positioned before the first entry, or null.
     */
    public SmeEmailAccountCursor query(ContentResolver contentResolver) {
        // Delegates with a null projection, which asks the resolver for every column. The
        // null-cursor rule of the two-argument form applies unchanged.
        return query(contentResolver, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param context    The context used to access the {@code ContentResolver}.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code SmeEmailAccountCursor} object, which is positioned before the first entry, or null.
     */
    public SmeEmailAccountCursor query(Context context, String[] projection) {
        // Same steps as the ContentResolver overload, but it fetches the resolver from the context
        // on every call. The two bodies are written out separately, so any change to one, such as
        // how a null cursor is handled, must be repeated in the other to keep them alike.
        Cursor cursor = context.getContentResolver().query(uri(), projection, sel(), args(), order());
        // A null cursor from the resolver is returned as null here too, instead of being wrapped.
        if (cursor == null) return null;
        return new SmeEmailAccountCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param context The context used to access the {@code ContentResolver}.
     * @return A {@code SmeEmailAccountCursor} object, which is positioned before the first entry, or null.
     */
    public SmeEmailAccountCursor query(Context context) {
        // Passes a null projection so every column comes back, then follows the context-based
        // two-argument query, including its null handling.
        return query(context, null);
    }

    /**
     * Creates a {@link CursorLoader} using this selection.
     *
     * @param context    The {@link Context} to use for creating the loader.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A new {@link CursorLoader} object.
     */
    @Override
    public CursorLoader getCursorLoader(Context context, String[] projection) {
        // The anonymous subclass exists only to change the type of cursor the loader produces.
        // uri(), sel(), args() and order() are constructor arguments, so they are evaluated once,
        // when getCursorLoader runs, rather than each time the loader reloads. To change the
        // filter, build a new loader after adding the conditions.
        return new CursorLoader(context, uri(), projection, sel(), args(), order()) {
            @Override
            public Cursor loadInBackground() {
                // CursorLoader calls loadInBackground off the main thread. Each cursor that the
                // superclass loads is wrapped here, so the loader hands its consumers
                // SmeEmailAccountCursor objects rather than plain cursors.
                return new SmeEmailAccountCursor(super.loadInBackground());
            }
        };
    }

    /**
     * Matches the table's own row id. The column is qualified with the table name and a dot, which
     * in SQL keeps the reference unambiguous when another table in the same statement also has an
     * _id column. The primitive long varargs arrive as a long[] and go through toObjectArray
     * before reaching addEquals. The boxed Long... filters further down skip that step and hand
     * their array over directly.
     */
    public SmeEmailAccountSelection id(long... values) {
        addEquals("sme_email_account._id", toObjectArray(values));
        return this;
    }

    /**
     * Uses the same qualified column and the same toObjectArray conversion as id, but hands the
     * result to addNotEquals. For example, idNot(3, 7) passes the values 3 and 7 with the column
     * sme_email_account._id.
     */
    public SmeEmailAccountSelection idNot(long... values) {
        addNotEquals("sme_email_account._id", toObjectArray(values));
        return this;
    }

    /**
     * Passes the caller's flag unchanged as the second argument of the inherited orderBy, on the
     * qualified _id column.
     */
    public SmeEmailAccountSelection orderById(boolean desc) {
        orderBy("sme_email_account._id", desc);
        return this;
    }

    /**
     * Delegates with false as the flag. The other no-argument order methods in this class call
     * orderBy with that same literal instead of delegating.
     */
    public SmeEmailAccountSelection orderById() {
        return orderById(false);
    }

    /**
     * Filters on email_account_id with no prefix or table name. The Long... array goes straight to
     * addEquals without a toObjectArray step, so callers pass boxed values, as in
     * emailAccountId(5L, 9L).
     */
    public SmeEmailAccountSelection emailAccountId(Long... values) {
        addEquals("email_account_id", values);
        return this;
    }

    /**
     * Passes the same boxed array to addNotEquals on email_account_id.
     */
    public SmeEmailAccountSelection emailAccountIdNot(Long... values) {
        addNotEquals("email_account_id", values);
        return this;
    }

    /**
     * The range methods take one primitive value instead of varargs, so each call adds one bound.
     * Calling emailAccountIdGt(10) and then emailAccountIdLt(20) adds two separate conditions to
     * the same instance. Because the parameter is primitive, a null bound cannot be passed.
     */
    public SmeEmailAccountSelection emailAccountIdGt(long value) {
        addGreaterThan("email_account_id", value);
        return this;
    }

    /**
     * Inclusive counterpart of Gt: the value goes to addGreaterThanOrEquals instead of
     * addGreaterThan.
     */
    public SmeEmailAccountSelection emailAccountIdGtEq(long value) {
        addGreaterThanOrEquals("email_account_id", value);
        return this;
    }

    /**
     * Upper bound through addLessThan. The LtEq method below is the inclusive form.
     */
    public SmeEmailAccountSelection emailAccountIdLt(long value) {
        addLessThan("email_account_id", value);
        return this;
    }

    /**
     * Inclusive upper bound through addLessThanOrEquals on email_account_id.
     */
    public SmeEmailAccountSelection emailAccountIdLtEq(long value) {
        addLessThanOrEquals("email_account_id", value);
        return this;
    }

    /**
     * The boolean goes straight through as the second argument of orderBy on email_account_id.
     */
    public SmeEmailAccountSelection orderByEmailAccountId(boolean asc) {
        orderBy("email_account_id", asc);
        return this;
    }

    /**
     * Calls orderBy directly with false instead of delegating to the one-argument overload. The
     * two forms stay in step only while both keep that literal.
     */
    public SmeEmailAccountSelection orderByEmailAccountId() {
        orderBy("email_account_id", false);
        return this;
    }

    /**
     * Uses the prefixed column string email_account__sme_email_account_id as written. The
     * smeUserEmailAccountSmeEmailAccountId methods further down use the very same string, so both
     * groups of methods put conditions on one column.
     */
    public SmeEmailAccountSelection emailAccountSmeEmailAccountId(Long... values) {
        addEquals("email_account__sme_email_account_id", values);
        return this;
    }

    /**
     * Boxed array to addNotEquals on the same prefixed column.
     */
    public SmeEmailAccountSelection emailAccountSmeEmailAccountIdNot(Long... values) {
        addNotEquals("email_account__sme_email_account_id", values);
        return this;
    }

    /**
     * Like the other range helpers, this takes a primitive long while the equality forms take
     * Long..., so a null bound cannot be given here.
     */
    public SmeEmailAccountSelection emailAccountSmeEmailAccountIdGt(long value) {
        addGreaterThan("email_account__sme_email_account_id", value);
        return this;
    }

    /**
     * Inclusive lower bound on email_account__sme_email_account_id.
     */
    public SmeEmailAccountSelection emailAccountSmeEmailAccountIdGtEq(long value) {
        addGreaterThanOrEquals("email_account__sme_email_account_id", value);
        return this;
    }

    /**
     * Strict upper bound through addLessThan.
     */
    public SmeEmailAccountSelection emailAccountSmeEmailAccountIdLt(long value) {
        addLessThan("email_account__sme_email_account_id", value);
        return this;
    }

    /**
     * Inclusive upper bound through addLessThanOrEquals.
     */
    public SmeEmailAccountSelection emailAccountSmeEmailAccountIdLtEq(long value) {
        addLessThanOrEquals("email_account__sme_email_account_id", value);
        return this;
    }

    /**
     * Sorting uses the same prefixed string as the filters above, so it orders by the very column
     * they filter on.
     */
    public SmeEmailAccountSelection orderByEmailAccountSmeEmailAccountId(boolean asc) {
        orderBy("email_account__sme_email_account_id", asc);
        return this;
    }

    /**
     * Fixed false flag, passed straight to orderBy.
     */
    public SmeEmailAccountSelection orderByEmailAccountSmeEmailAccountId() {
        orderBy("email_account__sme_email_account_id", false);
        return this;
    }

    /**
     * First of the text filters. Equality and inequality take String varargs and hand them to
     * addEquals and addNotEquals with the column email_account__email.
     */
    public SmeEmailAccountSelection emailAccountEmail(String... values) {
        addEquals("email_account__email", values);
        return this;
    }

    /**
     * Passes the strings to addNotEquals unchanged.
     */
    public SmeEmailAccountSelection emailAccountEmailNot(String... values) {
        addNotEquals("email_account__email", values);
        return this;
    }

    /**
     * Passes the strings unchanged to addLike. Any wildcard characters in them are whatever the
     * caller wrote, because nothing in this method adds or escapes them.
     */
    public SmeEmailAccountSelection emailAccountEmailLike(String... values) {
        addLike("email_account__email", values);
        return this;
    }

    /**
     * Contains, StartsWith and EndsWith differ only in which base helper receives the strings.
     * None of them changes the values first, so emailAccountEmailContains("a") passes "a" exactly
     * as given.
     */
    public SmeEmailAccountSelection emailAccountEmailContains(String... values) {
        addContains("email_account__email", values);
        return this;
    }

    /**
     * Strings go unchanged to addStartsWith.
     */
    public SmeEmailAccountSelection emailAccountEmailStartsWith(String... values) {
        addStartsWith("email_account__email", values);
        return this;
    }

    /**
     * Strings go unchanged to addEndsWith.
     */
    public SmeEmailAccountSelection emailAccountEmailEndsWith(String... values) {
        addEndsWith("email_account__email", values);
        return this;
    }

    /**
     * Sorts on email_account__email using the caller's flag. The no-argument form below fixes the
     * flag to false.
     */
    public SmeEmailAccountSelection orderByEmailAccountEmail(boolean asc) {
        orderBy("email_account__email", asc);
        return this;
    }

    public SmeEmailAccountSelection orderByEmailAccountEmail() {
        orderBy("email_account__email", false);
        return this;
    }

    /**
     * Long filters on email_account__sme_user_id. The smeUserEmailAccountSmeUserId methods further
     * down use the identical string. The sme_email_account__sme_user_id column used by smeUserId
     * is a different string.
     */
    public SmeEmailAccountSelection emailAccountSmeUserId(Long... values) {
        addEquals("email_account__sme_user_id", values);
        return this;
    }

    /**
     * Boxed array to addNotEquals.
     */
    public SmeEmailAccountSelection emailAccountSmeUserIdNot(Long... values) {
        addNotEquals("email_account__sme_user_id", values);
        return this;
    }

    /**
     * Single primitive bound, as for the other numeric columns.
     */
    public SmeEmailAccountSelection emailAccountSmeUserIdGt(long value) {
        addGreaterThan("email_account__sme_user_id", value);
        return this;
    }

    public SmeEmailAccountSelection emailAccountSmeUserIdGtEq(long value) {
        addGreaterThanOrEquals("email_account__sme_user_id", value);
        return this;
    }

    /**
     * Strict upper bound on email_account__sme_user_id.
     */
    public SmeEmailAccountSelection emailAccountSmeUserIdLt(long value) {
        addLessThan("email_account__sme_user_id", value);
        return this;
    }

    public SmeEmailAccountSelection emailAccountSmeUserIdLtEq(long value) {
        addLessThanOrEquals("email_account__sme_user_id", value);
        return this;
    }

    /**
     * Caller's flag goes to orderBy on email_account__sme_user_id.
     */
    public SmeEmailAccountSelection orderByEmailAccountSmeUserId(boolean asc) {
        orderBy("email_account__sme_user_id", asc);
        return this;
    }

    public SmeEmailAccountSelection orderByEmailAccountSmeUserId() {
        orderBy("email_account__sme_user_id", false);
        return this;
    }

    /**
     * Text filters on email_account__personal_string. They follow the same pattern of six helpers
     * as the email column: equality, inequality, like, contains, starts-with and ends-with.
     */
    public SmeEmailAccountSelection emailAccountPersonalString(String... values) {
        addEquals("email_account__personal_string", values);
        return this;
    }

    public SmeEmailAccountSelection emailAccountPersonalStringNot(String... values) {
        addNotEquals("email_account__personal_string", values);
        return this;
    }

    /**
     * Strings go unchanged to addLike.
     */
    public SmeEmailAccountSelection emailAccountPersonalStringLike(String... values) {
        addLike("email_account__personal_string", values);
        return this;
    }

    public SmeEmailAccountSelection emailAccountPersonalStringContains(String... values) {
        addContains("email_account__personal_string", values);
        return this;
    }

    /**
     * Strings go unchanged to addStartsWith on email_account__personal_string.
     */
    public SmeEmailAccountSelection emailAccountPersonalStringStartsWith(String... values) {
        addStartsWith("email_account__personal_string", values);
        return this;
    }

    public SmeEmailAccountSelection emailAccountPersonalStringEndsWith(String... values) {
        addEndsWith("email_account__personal_string", values);
        return this;
    }

    /**
     * Caller's flag passed straight to orderBy.
     */
    public SmeEmailAccountSelection orderByEmailAccountPersonalString(boolean asc) {
        orderBy("email_account__personal_string", asc);
        return this;
    }

    public SmeEmailAccountSelection orderByEmailAccountPersonalString() {
        orderBy("email_account__personal_string", false);
        return this;
    }

    /**
     * Text filters on email_account__email_signature, with the same set of helpers and a pair of
     * order methods.
     */
    public SmeEmailAccountSelection emailAccountEmailSignature(String... values) {
        addEquals("email_account__email_signature", values);
        return this;
    }

    public SmeEmailAccountSelection emailAccountEmailSignatureNot(String... values) {
        addNotEquals("email_account__email_signature", values);
        return this;
    }

    /**
     * Strings go unchanged to addLike.
     */
    public SmeEmailAccountSelection emailAccountEmailSignatureLike(String... values) {
        addLike("email_account__email_signature", values);
        return this;
    }

    public SmeEmailAccountSelection emailAccountEmailSignatureContains(String... values) {
        addContains("email_account__email_signature", values);
        return this;
    }

    public SmeEmailAccountSelection emailAccountEmailSignatureStartsWith(String... values) {
        addStartsWith("email_account__email_signature", values);
        return this;
    }

    public SmeEmailAccountSelection emailAccountEmailSignatureEndsWith(String... values) {
        addEndsWith("email_account__email_signature", values);
        return this;
    }

    /**
     * Orders by email_account__email_signature with the caller's flag.
     */
    public SmeEmailAccountSelection orderByEmailAccountEmailSignature(boolean asc) {
        orderBy("email_account__email_signature", asc);
        return this;
    }

    public SmeEmailAccountSelection orderByEmailAccountEmailSignature() {
        orderBy("email_account__email_signature", false);
        return this;
    }

    /**
     * Boolean columns take one Boolean instead of varargs and wrap it through toObjectArray, so
     * addEquals still receives an array. These columns have no inequality or range form.
     */
    public SmeEmailAccountSelection emailAccountIsPrimary(Boolean value) {
        addEquals("email_account__is_primary", toObjectArray(value));
        return this;
    }

    /**
     * Sorts on the boolean column with the caller's flag.
     */
    public SmeEmailAccountSelection orderByEmailAccountIsPrimary(boolean asc) {
        orderBy("email_account__is_primary", asc);
        return this;
    }

    public SmeEmailAccountSelection orderByEmailAccountIsPrimary() {
        orderBy("email_account__is_primary", false);
        return this;
    }

    /**
     * Same single-Boolean equality as is_primary, applied to email_account__enabled.
     */
    public SmeEmailAccountSelection emailAccountEnabled(Boolean value) {
        addEquals("email_account__enabled", toObjectArray(value));
        return this;
    }

    /**
     * Caller's flag passed to orderBy on email_account__enabled.
     */
    public SmeEmailAccountSelection orderByEmailAccountEnabled(boolean asc) {
        orderBy("email_account__enabled", asc);
        return this;
    }

    public SmeEmailAccountSelection orderByEmailAccountEnabled() {
        orderBy("email_account__enabled", false);
        return this;
    }

    /**
     * Takes primitive long varargs like id, and so goes through toObjectArray, unlike the
     * neighbouring Long... filters. The column string is sme_email_account__sme_user_id. A call
     * such as smeUserId(4) therefore reaches addEquals as a one-element boxed array.
     */
    public SmeEmailAccountSelection smeUserId(long... values) {
        addEquals("sme_email_account__sme_user_id", toObjectArray(values));
        return this;
    }

    /**
     * Same conversion through toObjectArray, then addNotEquals.
     */
    public SmeEmailAccountSelection smeUserIdNot(long... values) {
        addNotEquals("sme_email_account__sme_user_id", toObjectArray(values));
        return this;
    }

    /**
     * Lower bound on sme_email_account__sme_user_id. The primitive argument rules out null.
     */
    public SmeEmailAccountSelection smeUserIdGt(long value) {
        addGreaterThan("sme_email_account__sme_user_id", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserIdGtEq(long value) {
        addGreaterThanOrEquals("sme_email_account__sme_user_id", value);
        return this;
    }

    /**
     * Strict upper bound through addLessThan.
     */
    public SmeEmailAccountSelection smeUserIdLt(long value) {
        addLessThan("sme_email_account__sme_user_id", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserIdLtEq(long value) {
        addLessThanOrEquals("sme_email_account__sme_user_id", value);
        return this;
    }

    /**
     * Orders by sme_email_account__sme_user_id with the caller's flag.
     */
    public SmeEmailAccountSelection orderBySmeUserId(boolean asc) {
        orderBy("sme_email_account__sme_user_id", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserId() {
        orderBy("sme_email_account__sme_user_id", false);
        return this;
    }

    /**
     * Bare column string sme_id, with no table name or prefix. The Long... array goes directly to
     * addEquals.
     */
    public SmeEmailAccountSelection smeUserSmeId(Long... values) {
        addEquals("sme_id", values);
        return this;
    }

    /**
     * Boxed array to addNotEquals on sme_id.
     */
    public SmeEmailAccountSelection smeUserSmeIdNot(Long... values) {
        addNotEquals("sme_id", values);
        return this;
    }

    /**
     * Strict lower bound on sme_id.
     */
    public SmeEmailAccountSelection smeUserSmeIdGt(long value) {
        addGreaterThan("sme_id", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserSmeIdGtEq(long value) {
        addGreaterThanOrEquals("sme_id", value);
        return this;
    }

    /**
     * Strict upper bound on sme_id.
     */
    public SmeEmailAccountSelection smeUserSmeIdLt(long value) {
        addLessThan("sme_id", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserSmeIdLtEq(long value) {
        addLessThanOrEquals("sme_id", value);
        return this;
    }

    /**
     * Flag passed to orderBy on sme_id.
     */
    public SmeEmailAccountSelection orderBySmeUserSmeId(boolean asc) {
        orderBy("sme_id", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserSmeId() {
        orderBy("sme_id", false);
        return this;
    }

    /**
     * Text filters on the bare column first_name, with the same six helpers as the prefixed text
     * columns.
     */
    public SmeEmailAccountSelection smeUserFirstName(String... values) {
        addEquals("first_name", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserFirstNameNot(String... values) {
        addNotEquals("first_name", values);
        return this;
    }

    /**
     * Strings go to addLike unchanged.
     */
    public SmeEmailAccountSelection smeUserFirstNameLike(String... values) {
        addLike("first_name", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserFirstNameContains(String... values) {
        addContains("first_name", values);
        return this;
    }

    /**
     * Strings go to addStartsWith unchanged.
     */
    public SmeEmailAccountSelection smeUserFirstNameStartsWith(String... values) {
        addStartsWith("first_name", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserFirstNameEndsWith(String... values) {
        addEndsWith("first_name", values);
        return this;
    }

    /**
     * Caller's flag goes to orderBy on first_name.
     */
    public SmeEmailAccountSelection orderBySmeUserFirstName(boolean asc) {
        orderBy("first_name", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserFirstName() {
        orderBy("first_name", false);
        return this;
    }

    /**
     * Text filters on last_name, same pattern.
     */
    public SmeEmailAccountSelection smeUserLastName(String... values) {
        addEquals("last_name", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserLastNameNot(String... values) {
        addNotEquals("last_name", values);
        return this;
    }

    /**
     * Strings go to addLike unchanged.
     */
    public SmeEmailAccountSelection smeUserLastNameLike(String... values) {
        addLike("last_name", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserLastNameContains(String... values) {
        addContains("last_name", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserLastNameStartsWith(String... values) {
        addStartsWith("last_name", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserLastNameEndsWith(String... values) {
        addEndsWith("last_name", values);
        return this;
    }

    /**
     * Orders by last_name with the caller's flag.
     */
    public SmeEmailAccountSelection orderBySmeUserLastName(boolean asc) {
        orderBy("last_name", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserLastName() {
        orderBy("last_name", false);
        return this;
    }

    /**
     * Text filters on primary_email_address.
     */
    public SmeEmailAccountSelection smeUserPrimaryEmailAddress(String... values) {
        addEquals("primary_email_address", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPrimaryEmailAddressNot(String... values) {
        addNotEquals("primary_email_address", values);
        return this;
    }

    /**
     * Pattern strings reach addLike exactly as written.
     */
    public SmeEmailAccountSelection smeUserPrimaryEmailAddressLike(String... values) {
        addLike("primary_email_address", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPrimaryEmailAddressContains(String... values) {
        addContains("primary_email_address", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPrimaryEmailAddressStartsWith(String... values) {
        addStartsWith("primary_email_address", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPrimaryEmailAddressEndsWith(String... values) {
        addEndsWith("primary_email_address", values);
        return this;
    }

    /**
     * Caller's flag passed to orderBy on primary_email_address.
     */
    public SmeEmailAccountSelection orderBySmeUserPrimaryEmailAddress(boolean asc) {
        orderBy("primary_email_address", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPrimaryEmailAddress() {
        orderBy("primary_email_address", false);
        return this;
    }

    /**
     * Text filters on avatar_file_name.
     */
    public SmeEmailAccountSelection smeUserAvatarFileName(String... values) {
        addEquals("avatar_file_name", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserAvatarFileNameNot(String... values) {
        addNotEquals("avatar_file_name", values);
        return this;
    }

    /**
     * Strings go unchanged to addLike.
     */
    public SmeEmailAccountSelection smeUserAvatarFileNameLike(String... values) {
        addLike("avatar_file_name", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserAvatarFileNameContains(String... values) {
        addContains("avatar_file_name", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserAvatarFileNameStartsWith(String... values) {
        addStartsWith("avatar_file_name", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserAvatarFileNameEndsWith(String... values) {
        addEndsWith("avatar_file_name", values);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserAvatarFileName(boolean asc) {
        orderBy("avatar_file_name", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserAvatarFileName() {
        orderBy("avatar_file_name", false);
        return this;
    }

    /**
     * Text filters on avatar_url.
     */
    public SmeEmailAccountSelection smeUserAvatarUrl(String... values) {
        addEquals("avatar_url", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserAvatarUrlNot(String... values) {
        addNotEquals("avatar_url", values);
        return this;
    }

    /**
     * Strings go unchanged to addLike on avatar_url.
     */
    public SmeEmailAccountSelection smeUserAvatarUrlLike(String... values) {
        addLike("avatar_url", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserAvatarUrlContains(String... values) {
        addContains("avatar_url", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserAvatarUrlStartsWith(String... values) {
        addStartsWith("avatar_url", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserAvatarUrlEndsWith(String... values) {
        addEndsWith("avatar_url", values);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserAvatarUrl(boolean asc) {
        orderBy("avatar_url", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserAvatarUrl() {
        orderBy("avatar_url", false);
        return this;
    }

    /**
     * Text filters on medium_avatar_url. The avatar_url methods above use a separate column
     * string.
     */
    public SmeEmailAccountSelection smeUserMediumAvatarUrl(String... values) {
        addEquals("medium_avatar_url", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserMediumAvatarUrlNot(String... values) {
        addNotEquals("medium_avatar_url", values);
        return this;
    }

    /**
     * Strings go unchanged to addLike.
     */
    public SmeEmailAccountSelection smeUserMediumAvatarUrlLike(String... values) {
        addLike("medium_avatar_url", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserMediumAvatarUrlContains(String... values) {
        addContains("medium_avatar_url", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserMediumAvatarUrlStartsWith(String... values) {
        addStartsWith("medium_avatar_url", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserMediumAvatarUrlEndsWith(String... values) {
        addEndsWith("medium_avatar_url", values);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserMediumAvatarUrl(boolean asc) {
        orderBy("medium_avatar_url", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserMediumAvatarUrl() {
        orderBy("medium_avatar_url", false);
        return this;
    }

    /**
     * Takes a single Boolean, wraps it with toObjectArray and matches it on is_sme_user. No
     * inequality form exists.
     */
    public SmeEmailAccountSelection smeUserIsSmeUser(Boolean value) {
        addEquals("is_sme_user", toObjectArray(value));
        return this;
    }

    /**
     * Caller's flag passed to orderBy on is_sme_user.
     */
    public SmeEmailAccountSelection orderBySmeUserIsSmeUser(boolean asc) {
        orderBy("is_sme_user", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserIsSmeUser() {
        orderBy("is_sme_user", false);
        return this;
    }

    /**
     * Long equality and range filters on primary_email_id.
     */
    public SmeEmailAccountSelection smeUserPrimaryEmailId(Long... values) {
        addEquals("primary_email_id", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPrimaryEmailIdNot(Long... values) {
        addNotEquals("primary_email_id", values);
        return this;
    }

    /**
     * Strict lower bound on primary_email_id.
     */
    public SmeEmailAccountSelection smeUserPrimaryEmailIdGt(long value) {
        addGreaterThan("primary_email_id", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPrimaryEmailIdGtEq(long value) {
        addGreaterThanOrEquals("primary_email_id", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPrimaryEmailIdLt(long value) {
        addLessThan("primary_email_id", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPrimaryEmailIdLtEq(long value) {
        addLessThanOrEquals("primary_email_id", value);
        return this;
    }

    /**
     * Orders by primary_email_id with the caller's flag.
     */
    public SmeEmailAccountSelection orderBySmeUserPrimaryEmailId(boolean asc) {
        orderBy("primary_email_id", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPrimaryEmailId() {
        orderBy("primary_email_id", false);
        return this;
    }

    /**
     * Writes email_account__sme_email_account_id, exactly like emailAccountSmeEmailAccountId near
     * the top. Using both groups of methods on one selection adds two conditions on one column
     * rather than conditions on two columns.
     */
    public SmeEmailAccountSelection smeUserEmailAccountSmeEmailAccountId(Long... values) {
        addEquals("email_account__sme_email_account_id", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserEmailAccountSmeEmailAccountIdNot(Long... values) {
        addNotEquals("email_account__sme_email_account_id", values);
        return this;
    }

    /**
     * Same column as emailAccountSmeEmailAccountIdGt, so either method gives the same lower bound.
     */
    public SmeEmailAccountSelection smeUserEmailAccountSmeEmailAccountIdGt(long value) {
        addGreaterThan("email_account__sme_email_account_id", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserEmailAccountSmeEmailAccountIdGtEq(long value) {
        addGreaterThanOrEquals("email_account__sme_email_account_id", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserEmailAccountSmeEmailAccountIdLt(long value) {
        addLessThan("email_account__sme_email_account_id", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserEmailAccountSmeEmailAccountIdLtEq(long value) {
        addLessThanOrEquals("email_account__sme_email_account_id", value);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserEmailAccountSmeEmailAccountId(boolean asc) {
        orderBy("email_account__sme_email_account_id", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserEmailAccountSmeEmailAccountId() {
        orderBy("email_account__sme_email_account_id", false);
        return this;
    }

    /**
     * Uses the same column string, email_account__email, as the emailAccountEmail methods.
     * Renaming that column means editing both groups.
     */
    public SmeEmailAccountSelection smeUserEmailAccountEmail(String... values) {
        addEquals("email_account__email", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserEmailAccountEmailNot(String... values) {
        addNotEquals("email_account__email", values);
        return this;
    }

    /**
     * Strings go unchanged to addLike on email_account__email.
     */
    public SmeEmailAccountSelection smeUserEmailAccountEmailLike(String... values) {
        addLike("email_account__email", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserEmailAccountEmailContains(String... values) {
        addContains("email_account__email", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserEmailAccountEmailStartsWith(String... values) {
        addStartsWith("email_account__email", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserEmailAccountEmailEndsWith(String... values) {
        addEndsWith("email_account__email", values);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserEmailAccountEmail(boolean asc) {
        orderBy("email_account__email", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserEmailAccountEmail() {
        orderBy("email_account__email", false);
        return this;
    }

    /**
     * Identical column string to the emailAccountSmeUserId methods.
     */
    public SmeEmailAccountSelection smeUserEmailAccountSmeUserId(Long... values) {
        addEquals("email_account__sme_user_id", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserEmailAccountSmeUserIdNot(Long... values) {
        addNotEquals("email_account__sme_user_id", values);
        return this;
    }

    /**
     * Single primitive lower bound on email_account__sme_user_id.
     */
    public SmeEmailAccountSelection smeUserEmailAccountSmeUserIdGt(long value) {
        addGreaterThan("email_account__sme_user_id", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserEmailAccountSmeUserIdGtEq(long value) {
        addGreaterThanOrEquals("email_account__sme_user_id", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserEmailAccountSmeUserIdLt(long value) {
        addLessThan("email_account__sme_user_id", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserEmailAccountSmeUserIdLtEq(long value) {
        addLessThanOrEquals("email_account__sme_user_id", value);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserEmailAccountSmeUserId(boolean asc) {
        orderBy("email_account__sme_user_id", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserEmailAccountSmeUserId() {
        orderBy("email_account__sme_user_id", false);
        return this;
    }

    /**
     * Same email_account__personal_string column as the earlier emailAccountPersonalString
     * methods.
     */
    public SmeEmailAccountSelection smeUserEmailAccountPersonalString(String... values) {
        addEquals("email_account__personal_string", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserEmailAccountPersonalStringNot(String... values) {
        addNotEquals("email_account__personal_string", values);
        return this;
    }

    /**
     * Strings go unchanged to addLike.
     */
    public SmeEmailAccountSelection smeUserEmailAccountPersonalStringLike(String... values) {
        addLike("email_account__personal_string", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserEmailAccountPersonalStringContains(String... values) {
        addContains("email_account__personal_string", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserEmailAccountPersonalStringStartsWith(String... values) {
        addStartsWith("email_account__personal_string", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserEmailAccountPersonalStringEndsWith(String... values) {
        addEndsWith("email_account__personal_string", values);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserEmailAccountPersonalString(boolean asc) {
        orderBy("email_account__personal_string", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserEmailAccountPersonalString() {
        orderBy("email_account__personal_string", false);
        return this;
    }

    /**
     * Shares email_account__email_signature with the earlier group of methods.
     */
    public SmeEmailAccountSelection smeUserEmailAccountEmailSignature(String... values) {
        addEquals("email_account__email_signature", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserEmailAccountEmailSignatureNot(String... values) {
        addNotEquals("email_account__email_signature", values);
        return this;
    }

    /**
     * Strings go unchanged to addLike.
     */
    public SmeEmailAccountSelection smeUserEmailAccountEmailSignatureLike(String... values) {
        addLike("email_account__email_signature", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserEmailAccountEmailSignatureContains(String... values) {
        addContains("email_account__email_signature", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserEmailAccountEmailSignatureStartsWith(String... values) {
        addStartsWith("email_account__email_signature", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserEmailAccountEmailSignatureEndsWith(String... values) {
        addEndsWith("email_account__email_signature", values);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserEmailAccountEmailSignature(boolean asc) {
        orderBy("email_account__email_signature", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserEmailAccountEmailSignature() {
        orderBy("email_account__email_signature", false);
        return this;
    }

    /**
     * Same single-Boolean wrapping and column as emailAccountIsPrimary.
     */
    public SmeEmailAccountSelection smeUserEmailAccountIsPrimary(Boolean value) {
        addEquals("email_account__is_primary", toObjectArray(value));
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserEmailAccountIsPrimary(boolean asc) {
        orderBy("email_account__is_primary", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserEmailAccountIsPrimary() {
        orderBy("email_account__is_primary", false);
        return this;
    }

    /**
     * Same as emailAccountEnabled, on the column email_account__enabled.
     */
    public SmeEmailAccountSelection smeUserEmailAccountEnabled(Boolean value) {
        addEquals("email_account__enabled", toObjectArray(value));
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserEmailAccountEnabled(boolean asc) {
        orderBy("email_account__enabled", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserEmailAccountEnabled() {
        orderBy("email_account__enabled", false);
        return this;
    }

    /**
     * Long equality and range filters on active_public_key_id.
     */
    public SmeEmailAccountSelection smeUserActivePublicKeyId(Long... values) {
        addEquals("active_public_key_id", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserActivePublicKeyIdNot(Long... values) {
        addNotEquals("active_public_key_id", values);
        return this;
    }

    /**
     * Strict lower bound on active_public_key_id.
     */
    public SmeEmailAccountSelection smeUserActivePublicKeyIdGt(long value) {
        addGreaterThan("active_public_key_id", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserActivePublicKeyIdGtEq(long value) {
        addGreaterThanOrEquals("active_public_key_id", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserActivePublicKeyIdLt(long value) {
        addLessThan("active_public_key_id", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserActivePublicKeyIdLtEq(long value) {
        addLessThanOrEquals("active_public_key_id", value);
        return this;
    }

    /**
     * Caller's flag goes to orderBy on active_public_key_id.
     */
    public SmeEmailAccountSelection orderBySmeUserActivePublicKeyId(boolean asc) {
        orderBy("active_public_key_id", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserActivePublicKeyId() {
        orderBy("active_public_key_id", false);
        return this;
    }

    /**
     * Prefixed column pgp_key__sme_user_id. This string differs from both
     * email_account__sme_user_id and sme_email_account__sme_user_id.
     */
    public SmeEmailAccountSelection smeUserPgpKeySmeUserId(Long... values) {
        addEquals("pgp_key__sme_user_id", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeySmeUserIdNot(Long... values) {
        addNotEquals("pgp_key__sme_user_id", values);
        return this;
    }

    /**
     * Strict lower bound on pgp_key__sme_user_id.
     */
    public SmeEmailAccountSelection smeUserPgpKeySmeUserIdGt(long value) {
        addGreaterThan("pgp_key__sme_user_id", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeySmeUserIdGtEq(long value) {
        addGreaterThanOrEquals("pgp_key__sme_user_id", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeySmeUserIdLt(long value) {
        addLessThan("pgp_key__sme_user_id", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeySmeUserIdLtEq(long value) {
        addLessThanOrEquals("pgp_key__sme_user_id", value);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeySmeUserId(boolean asc) {
        orderBy("pgp_key__sme_user_id", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeySmeUserId() {
        orderBy("pgp_key__sme_user_id", false);
        return this;
    }

    /**
     * Integer column: equality takes Integer... and the ranges take a primitive int, unlike the
     * Long-based filters. Passing a long value here fails to compile rather than being narrowed.
     */
    public SmeEmailAccountSelection smeUserPgpKeyServerKeyId(Integer... values) {
        addEquals("server_key_id", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyServerKeyIdNot(Integer... values) {
        addNotEquals("server_key_id", values);
        return this;
    }

    /**
     * Adds one int bound. For example, smeUserPgpKeyServerKeyIdGt(0) adds one strict lower bound
     * on server_key_id.
     */
    public SmeEmailAccountSelection smeUserPgpKeyServerKeyIdGt(int value) {
        addGreaterThan("server_key_id", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyServerKeyIdGtEq(int value) {
        addGreaterThanOrEquals("server_key_id", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyServerKeyIdLt(int value) {
        addLessThan("server_key_id", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyServerKeyIdLtEq(int value) {
        addLessThanOrEquals("server_key_id", value);
        return this;
    }

    /**
     * Orders by server_key_id with the caller's flag.
     */
    public SmeEmailAccountSelection orderBySmeUserPgpKeyServerKeyId(boolean asc) {
        orderBy("server_key_id", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyServerKeyId() {
        orderBy("server_key_id", false);
        return this;
    }

    /**
     * Text filters on the prefixed column pgp_key__email, a different string from
     * email_account__email.
     */
    public SmeEmailAccountSelection smeUserPgpKeyEmail(String... values) {
        addEquals("pgp_key__email", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyEmailNot(String... values) {
        addNotEquals("pgp_key__email", values);
        return this;
    }

    /**
     * Strings go unchanged to addLike.
     */
    public SmeEmailAccountSelection smeUserPgpKeyEmailLike(String... values) {
        addLike("pgp_key__email", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyEmailContains(String... values) {
        addContains("pgp_key__email", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyEmailStartsWith(String... values) {
        addStartsWith("pgp_key__email", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyEmailEndsWith(String... values) {
        addEndsWith("pgp_key__email", values);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyEmail(boolean asc) {
        orderBy("pgp_key__email", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyEmail() {
        orderBy("pgp_key__email", false);
        return this;
    }

    /**
     * Text filters on fingerprint.
     */
    public SmeEmailAccountSelection smeUserPgpKeyFingerprint(String... values) {
        addEquals("fingerprint", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyFingerprintNot(String... values) {
        addNotEquals("fingerprint", values);
        return this;
    }

    /**
     * Strings go unchanged to addLike on fingerprint.
     */
    public SmeEmailAccountSelection smeUserPgpKeyFingerprintLike(String... values) {
        addLike("fingerprint", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyFingerprintContains(String... values) {
        addContains("fingerprint", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyFingerprintStartsWith(String... values) {
        addStartsWith("fingerprint", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyFingerprintEndsWith(String... values) {
        addEndsWith("fingerprint", values);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyFingerprint(boolean asc) {
        orderBy("fingerprint", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyFingerprint() {
        orderBy("fingerprint", false);
        return this;
    }

    /**
     * Text filters on the bare column content.
     */
    public SmeEmailAccountSelection smeUserPgpKeyContent(String... values) {
        addEquals("content", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyContentNot(String... values) {
        addNotEquals("content", values);
        return this;
    }

    /**
     * Strings go unchanged to addLike on content.
     */
    public SmeEmailAccountSelection smeUserPgpKeyContentLike(String... values) {
        addLike("content", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyContentContains(String... values) {
        addContains("content", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyContentStartsWith(String... values) {
        addStartsWith("content", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyContentEndsWith(String... values) {
        addEndsWith("content", values);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyContent(boolean asc) {
        orderBy("content", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyContent() {
        orderBy("content", false);
        return this;
    }

    /**
     * Long filters on key_id. The key_id_hex methods below use a separate text column.
     */
    public SmeEmailAccountSelection smeUserPgpKeyKeyId(Long... values) {
        addEquals("key_id", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyKeyIdNot(Long... values) {
        addNotEquals("key_id", values);
        return this;
    }

    /**
     * Strict lower bound on key_id.
     */
    public SmeEmailAccountSelection smeUserPgpKeyKeyIdGt(long value) {
        addGreaterThan("key_id", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyKeyIdGtEq(long value) {
        addGreaterThanOrEquals("key_id", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyKeyIdLt(long value) {
        addLessThan("key_id", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyKeyIdLtEq(long value) {
        addLessThanOrEquals("key_id", value);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyKeyId(boolean asc) {
        orderBy("key_id", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyKeyId() {
        orderBy("key_id", false);
        return this;
    }

    /**
     * Text filters on key_id_hex.
     */
    public SmeEmailAccountSelection smeUserPgpKeyKeyIdHex(String... values) {
        addEquals("key_id_hex", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyKeyIdHexNot(String... values) {
        addNotEquals("key_id_hex", values);
        return this;
    }

    /**
     * Strings go unchanged to addLike.
     */
    public SmeEmailAccountSelection smeUserPgpKeyKeyIdHexLike(String... values) {
        addLike("key_id_hex", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyKeyIdHexContains(String... values) {
        addContains("key_id_hex", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyKeyIdHexStartsWith(String... values) {
        addStartsWith("key_id_hex", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyKeyIdHexEndsWith(String... values) {
        addEndsWith("key_id_hex", values);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyKeyIdHex(boolean asc) {
        orderBy("key_id_hex", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyKeyIdHex() {
        orderBy("key_id_hex", false);
        return this;
    }

    /**
     * Text filters on algorithm.
     */
    public SmeEmailAccountSelection smeUserPgpKeyAlgorithm(String... values) {
        addEquals("algorithm", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyAlgorithmNot(String... values) {
        addNotEquals("algorithm", values);
        return this;
    }

    /**
     * Strings go unchanged to addLike.
     */
    public SmeEmailAccountSelection smeUserPgpKeyAlgorithmLike(String... values) {
        addLike("algorithm", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyAlgorithmContains(String... values) {
        addContains("algorithm", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyAlgorithmStartsWith(String... values) {
        addStartsWith("algorithm", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyAlgorithmEndsWith(String... values) {
        addEndsWith("algorithm", values);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyAlgorithm(boolean asc) {
        orderBy("algorithm", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyAlgorithm() {
        orderBy("algorithm", false);
        return this;
    }

    /**
     * Text filters on key_type.
     */
    public SmeEmailAccountSelection smeUserPgpKeyKeyType(String... values) {
        addEquals("key_type", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyKeyTypeNot(String... values) {
        addNotEquals("key_type", values);
        return this;
    }

    /**
     * Strings go unchanged to addLike.
     */
    public SmeEmailAccountSelection smeUserPgpKeyKeyTypeLike(String... values) {
        addLike("key_type", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyKeyTypeContains(String... values) {
        addContains("key_type", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyKeyTypeStartsWith(String... values) {
        addStartsWith("key_type", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyKeyTypeEndsWith(String... values) {
        addEndsWith("key_type", values);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyKeyType(boolean asc) {
        orderBy("key_type", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyKeyType() {
        orderBy("key_type", false);
        return this;
    }

    /**
     * Long equality and range filters on time_to_live.
     */
    public SmeEmailAccountSelection smeUserPgpKeyTimeToLive(Long... values) {
        addEquals("time_to_live", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyTimeToLiveNot(Long... values) {
        addNotEquals("time_to_live", values);
        return this;
    }

    /**
     * Strict lower bound on time_to_live. As with the other ranges, one primitive value is taken
     * per call.
     */
    public SmeEmailAccountSelection smeUserPgpKeyTimeToLiveGt(long value) {
        addGreaterThan("time_to_live", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyTimeToLiveGtEq(long value) {
        addGreaterThanOrEquals("time_to_live", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyTimeToLiveLt(long value) {
        addLessThan("time_to_live", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyTimeToLiveLtEq(long value) {
        addLessThanOrEquals("time_to_live", value);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyTimeToLive(boolean asc) {
        orderBy("time_to_live", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyTimeToLive() {
        orderBy("time_to_live", false);
        return this;
    }

    /**
     * Date columns take Date... for equality and inequality, a single Date for each range, and
     * also a Long... equality overload. A call with no arguments, or with a bare null, matches
     * both varargs overloads and does not compile, so callers must pass at least one typed value.
     */
    public SmeEmailAccountSelection smeUserPgpKeyUploadedAt(Date... values) {
        addEquals("uploaded_at", values);
        return this;
    }

    /**
     * Date values go unchanged to addNotEquals on uploaded_at.
     */
    public SmeEmailAccountSelection smeUserPgpKeyUploadedAtNot(Date... values) {
        addNotEquals("uploaded_at", values);
        return this;
    }

    /**
     * Long overload of equality on the same column. There is no Long form of the inequality or
     * range methods, so those need a Date.
     */
    public SmeEmailAccountSelection smeUserPgpKeyUploadedAt(Long... values) {
        addEquals("uploaded_at", values);
        return this;
    }

    /**
     * After, AfterEq, Before and BeforeEq map to the greater-than and less-than helpers, one Date
     * each.
     */
    public SmeEmailAccountSelection smeUserPgpKeyUploadedAtAfter(Date value) {
        addGreaterThan("uploaded_at", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyUploadedAtAfterEq(Date value) {
        addGreaterThanOrEquals("uploaded_at", value);
        return this;
    }

    /**
     * Before maps to addLessThan, the strict upper bound.
     */
    public SmeEmailAccountSelection smeUserPgpKeyUploadedAtBefore(Date value) {
        addLessThan("uploaded_at", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyUploadedAtBeforeEq(Date value) {
        addLessThanOrEquals("uploaded_at", value);
        return this;
    }

    /**
     * Orders by uploaded_at with the caller's flag.
     */
    public SmeEmailAccountSelection orderBySmeUserPgpKeyUploadedAt(boolean asc) {
        orderBy("uploaded_at", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyUploadedAt() {
        orderBy("uploaded_at", false);
        return this;
    }

    /**
     * Same Date and Long pattern, applied to exported_at.
     */
    public SmeEmailAccountSelection smeUserPgpKeyExportedAt(Date... values) {
        addEquals("exported_at", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyExportedAtNot(Date... values) {
        addNotEquals("exported_at", values);
        return this;
    }

    /**
     * Long form of equality on exported_at. Inequality and ranges take only Date.
     */
    public SmeEmailAccountSelection smeUserPgpKeyExportedAt(Long... values) {
        addEquals("exported_at", values);
        return this;
    }

    /**
     * Strict lower bound through addGreaterThan on exported_at.
     */
    public SmeEmailAccountSelection smeUserPgpKeyExportedAtAfter(Date value) {
        addGreaterThan("exported_at", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyExportedAtAfterEq(Date value) {
        addGreaterThanOrEquals("exported_at", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyExportedAtBefore(Date value) {
        addLessThan("exported_at", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyExportedAtBeforeEq(Date value) {
        addLessThanOrEquals("exported_at", value);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyExportedAt(boolean asc) {
        orderBy("exported_at", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyExportedAt() {
        orderBy("exported_at", false);
        return this;
    }

    /**
     * Same pattern on the prefixed column pgp_key__expires_at.
     */
    public SmeEmailAccountSelection smeUserPgpKeyExpiresAt(Date... values) {
        addEquals("pgp_key__expires_at", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyExpiresAtNot(Date... values) {
        addNotEquals("pgp_key__expires_at", values);
        return this;
    }

    /**
     * Long equality overload for pgp_key__expires_at.
     */
    public SmeEmailAccountSelection smeUserPgpKeyExpiresAt(Long... values) {
        addEquals("pgp_key__expires_at", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyExpiresAtAfter(Date value) {
        addGreaterThan("pgp_key__expires_at", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyExpiresAtAfterEq(Date value) {
        addGreaterThanOrEquals("pgp_key__expires_at", value);
        return this;
    }

    /**
     * Strict upper bound on pgp_key__expires_at through addLessThan.
     */
    public SmeEmailAccountSelection smeUserPgpKeyExpiresAtBefore(Date value) {
        addLessThan("pgp_key__expires_at", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyExpiresAtBeforeEq(Date value) {
        addLessThanOrEquals("pgp_key__expires_at", value);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyExpiresAt(boolean asc) {
        orderBy("pgp_key__expires_at", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyExpiresAt() {
        orderBy("pgp_key__expires_at", false);
        return this;
    }

    /**
     * Same pattern on revoked_at.
     */
    public SmeEmailAccountSelection smeUserPgpKeyRevokedAt(Date... values) {
        addEquals("revoked_at", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyRevokedAtNot(Date... values) {
        addNotEquals("revoked_at", values);
        return this;
    }

    /**
     * Long equality on revoked_at.
     */
    public SmeEmailAccountSelection smeUserPgpKeyRevokedAt(Long... values) {
        addEquals("revoked_at", values);
        return this;
    }

    /**
     * Strict lower bound on revoked_at.
     */
    public SmeEmailAccountSelection smeUserPgpKeyRevokedAtAfter(Date value) {
        addGreaterThan("revoked_at", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyRevokedAtAfterEq(Date value) {
        addGreaterThanOrEquals("revoked_at", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyRevokedAtBefore(Date value) {
        addLessThan("revoked_at", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyRevokedAtBeforeEq(Date value) {
        addLessThanOrEquals("revoked_at", value);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyRevokedAt(boolean asc) {
        orderBy("revoked_at", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyRevokedAt() {
        orderBy("revoked_at", false);
        return this;
    }

    /**
     * Single Boolean equality on is_active, wrapped through toObjectArray.
     */
    public SmeEmailAccountSelection smeUserPgpKeyIsActive(Boolean value) {
        addEquals("is_active", toObjectArray(value));
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyIsActive(boolean asc) {
        orderBy("is_active", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyIsActive() {
        orderBy("is_active", false);
        return this;
    }

    /**
     * Single Boolean equality on is_synced, wrapped the same way.
     */
    public SmeEmailAccountSelection smeUserPgpKeyIsSynced(Boolean value) {
        addEquals("is_synced", toObjectArray(value));
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyIsSynced(boolean asc) {
        orderBy("is_synced", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyIsSynced() {
        orderBy("is_synced", false);
        return this;
    }

    /**
     * Text filters on purpose.
     */
    public SmeEmailAccountSelection smeUserPgpKeyPurpose(String... values) {
        addEquals("purpose", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyPurposeNot(String... values) {
        addNotEquals("purpose", values);
        return this;
    }

    /**
     * Strings go unchanged to addLike.
     */
    public SmeEmailAccountSelection smeUserPgpKeyPurposeLike(String... values) {
        addLike("purpose", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyPurposeContains(String... values) {
        addContains("purpose", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyPurposeStartsWith(String... values) {
        addStartsWith("purpose", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPgpKeyPurposeEndsWith(String... values) {
        addEndsWith("purpose", values);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyPurpose(boolean asc) {
        orderBy("purpose", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPgpKeyPurpose() {
        orderBy("purpose", false);
        return this;
    }

    /**
     * Integer equality and int range filters on fully_trusted_by.
     */
    public SmeEmailAccountSelection smeUserFullyTrustedBy(Integer... values) {
        addEquals("fully_trusted_by", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserFullyTrustedByNot(Integer... values) {
        addNotEquals("fully_trusted_by", values);
        return this;
    }

    /**
     * Strict lower bound with a primitive int.
     */
    public SmeEmailAccountSelection smeUserFullyTrustedByGt(int value) {
        addGreaterThan("fully_trusted_by", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserFullyTrustedByGtEq(int value) {
        addGreaterThanOrEquals("fully_trusted_by", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserFullyTrustedByLt(int value) {
        addLessThan("fully_trusted_by", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserFullyTrustedByLtEq(int value) {
        addLessThanOrEquals("fully_trusted_by", value);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserFullyTrustedBy(boolean asc) {
        orderBy("fully_trusted_by", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserFullyTrustedBy() {
        orderBy("fully_trusted_by", false);
        return this;
    }

    /**
     * Integer equality and int ranges on partially_trusts.
     */
    public SmeEmailAccountSelection smeUserPartiallyTrusts(Integer... values) {
        addEquals("partially_trusts", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserPartiallyTrustsNot(Integer... values) {
        addNotEquals("partially_trusts", values);
        return this;
    }

    /**
     * Strict lower bound on partially_trusts.
     */
    public SmeEmailAccountSelection smeUserPartiallyTrustsGt(int value) {
        addGreaterThan("partially_trusts", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPartiallyTrustsGtEq(int value) {
        addGreaterThanOrEquals("partially_trusts", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPartiallyTrustsLt(int value) {
        addLessThan("partially_trusts", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserPartiallyTrustsLtEq(int value) {
        addLessThanOrEquals("partially_trusts", value);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPartiallyTrusts(boolean asc) {
        orderBy("partially_trusts", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserPartiallyTrusts() {
        orderBy("partially_trusts", false);
        return this;
    }

    /**
     * Integer equality and int ranges on fully_trusts. The fully_trusted_by methods above use a
     * different string.
     */
    public SmeEmailAccountSelection smeUserFullyTrusts(Integer... values) {
        addEquals("fully_trusts", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserFullyTrustsNot(Integer... values) {
        addNotEquals("fully_trusts", values);
        return this;
    }

    /**
     * Strict lower bound on fully_trusts.
     */
    public SmeEmailAccountSelection smeUserFullyTrustsGt(int value) {
        addGreaterThan("fully_trusts", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserFullyTrustsGtEq(int value) {
        addGreaterThanOrEquals("fully_trusts", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserFullyTrustsLt(int value) {
        addLessThan("fully_trusts", value);
        return this;
    }

    public SmeEmailAccountSelection smeUserFullyTrustsLtEq(int value) {
        addLessThanOrEquals("fully_trusts", value);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserFullyTrusts(boolean asc) {
        orderBy("fully_trusts", asc);
        return this;
    }

    public SmeEmailAccountSelection orderBySmeUserFullyTrusts() {
        orderBy("fully_trusts", false);
        return this;
    }

    /**
     * Text filters on sme_user__status, the only column string here with the sme_user__ prefix.
     */
    public SmeEmailAccountSelection smeUserStatus(String... values) {
        addEquals("sme_user__status", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserStatusNot(String... values) {
        addNotEquals("sme_user__status", values);
        return this;
    }

    /**
     * Strings go unchanged to addLike.
     */
    public SmeEmailAccountSelection smeUserStatusLike(String... values) {
        addLike("sme_user__status", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserStatusContains(String... values) {
        addContains("sme_user__status", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserStatusStartsWith(String... values) {
        addStartsWith("sme_user__status", values);
        return this;
    }

    public SmeEmailAccountSelection smeUserStatusEndsWith(String... values) {
        addEndsWith("sme_user__status", values);
        return this;
    }

    /**
     * Caller's flag goes to orderBy on sme_user__status.
     */
    public SmeEmailAccountSelection orderBySmeUserStatus(boolean asc) {
        orderBy("sme_user__status", asc);
        return this;
    }

    /**
     * Calls orderBy with a literal false, like the other no-argument order methods.
     */
    public SmeEmailAccountSelection orderBySmeUserStatus() {
        orderBy("sme_user__status", false);
        return this;
    }
}
