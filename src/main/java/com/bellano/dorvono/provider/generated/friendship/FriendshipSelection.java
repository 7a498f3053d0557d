/*
 * Builds and runs filtered, ordered queries against the friendship content URI through a fluent
 * builder. Each filter or ordering method passes a fixed column string, plus any caller values, to
 * a helper inherited from AbstractSelection and returns this, so calls can be chained; the
 * conditions pile up in state held by that base class. Once the conditions are set, query or
 * getCursorLoader reads that state back through uri(), sel(), args() and order() and hands it to
 * the platform's ContentResolver or CursorLoader. The rows come back wrapped in a
 * FriendshipCursor. Filters therefore have to be added before query or getCursorLoader is called,
 * because only conditions already recorded reach the resolver.
 */
package com.bellano.dorvono.provider.generated.friendship;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import com.bellano.dorvono.provider.generated.base.AbstractSelection;

import java.util.Date;

/**
 * Selection for the {@code friendship} table.
 */
public class FriendshipSelection extends AbstractSelection<FriendshipSelection> {
    /**
     * Supplies the friendship table's content URI to the inherited selection code; the query and
     * loader methods below fetch their target through uri() rather than reading this constant
     * directly.
     */
    @Override
    protected Uri baseUri() {
        return FriendshipColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@link FriendshipCursor} object, which is positioned before the first entry, or null.
     */
    public FriendshipCursor query(ContentResolver contentResolver, String[] projection) {
        // The five arguments are the URI, the projection and the where clause, bind arguments and
        // sort order built up by the earlier filter and ordering calls. Passing them separately
        // keeps the caller's values out of the clause text and in the argument array.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), order());
        // ContentResolver.query may return null, for example when the provider cannot be reached,
        // so the null is passed on to the caller rather than wrapped.
        if (cursor == null) {
            return null;
        }
        // Wrapping the raw cursor gives callers the FriendshipCursor type in place of a plain
        // Cursor. The returned cursor belongs to the caller, who has to close it.
        return new FriendshipCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@link FriendshipCursor} object, which is positioned before the first entry, or null.
     */
    public FriendshipCursor query(ContentResolver contentResolver) {
        // A null projection asks the provider for every column.
        return query(contentResolver, null);
    }

    /**
     * Query the given context using this selection.
     *
     * @param context    The context to use to query the content resolver.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@link FriendshipCursor} object, which is positioned before the first entry, or null.
     */
    public FriendshipCursor query(Context context, String[] projection) {
        // Same steps as the ContentResolver overload, except that the resolver is fetched from the
        // given Context each time; the null check and the wrapping match.
        Cursor cursor = context.getContentResolver().query(uri(), projection, sel(), args(), order());
        if (cursor == null) {
            return null;
        }
        return new FriendshipCursor(cursor);
    }

    /**
     * Query the given context using this selection.
     *
     * @param context The context to use to query the content resolver.
     * @return A {@link FriendshipCursor} object, which is positioned before the first entry, or null.
     */
    public FriendshipCursor query(Context context) {
        // Delegates with a null projection, so every column is requested.
        return query(context, null);
    }

    /**
     * Create a cursor loader using this selection.
     *
     * @param context    The context; if you're calling this from an Activity, you can just use <code>this</code>.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@link CursorLoader} object.
     */
    @Override
    public CursorLoader getCursorLoader(Context context, String[] projection) {
        // An anonymous CursorLoader subclass receives the current URI, where clause, arguments and
        // order. The loader keeps its own copies of these strings and array, so later filter calls
        // on this selection do not change a loader that has already been built.
        return new CursorLoader(context, uri(), projection, sel(), args(), order()) {
            @Override
            public Cursor loadInBackground() {
                // The rows are loaded on the loader's background thread, and the result is wrapped
                // there so that callbacks get a FriendshipCursor rather than a plain Cursor.
                return new FriendshipCursor(super.loadInBackground());
            }
        };
    }


    /**
     * Matches rows whose _id is one of the given values. Several values, for example id(3, 7),
     * hand both 3 and 7 to one equality condition instead of needing two calls.
     */
    public FriendshipSelection id(long... value) {
        // The column is written with its table prefix, so the condition names the friendship
        // table's own _id. toObjectArray boxes the primitive long array, so {3, 7} becomes the
        // objects 3L and 7L, which is the element type the generic helper is given.
        addEquals("friendship._id", toObjectArray(value));
        return this;
    }

    /**
     * The negated form of id: the same boxed values are handed to the not-equals helper for
     * friendship._id.
     */
    public FriendshipSelection idNot(long... value) {
        addNotEquals("friendship._id", toObjectArray(value));
        return this;
    }

    /**
     * Passing true for desc asks for descending order and false for ascending; the column name
     * keeps the table prefix, as in the filters above.
     */
    public FriendshipSelection orderById(boolean desc) {
        orderBy("friendship._id", desc);
        return this;
    }

    /**
     * Delegates with desc set to false, so orderById() and orderById(false) give the same order.
     */
    public FriendshipSelection orderById() {
        return orderById(false);
    }

    /**
     * A primitive long varargs, like id, so the values are boxed through toObjectArray before they
     * reach the equality helper; the column name is used bare, without a table prefix.
     */
    public FriendshipSelection userId(long... value) {
        addEquals("user_id", toObjectArray(value));
        return this;
    }

    /**
     * Excludes rows whose user_id is among the given values, using the same boxing as userId.
     */
    public FriendshipSelection userIdNot(long... value) {
        addNotEquals("user_id", toObjectArray(value));
        return this;
    }

    /**
     * The range filters take a single primitive long, so they cannot be given null and add one
     * bound for each call; userIdGt(5) records a condition that user_id is greater than 5.
     */
    public FriendshipSelection userIdGt(long value) {
        addGreaterThan("user_id", value);
        return this;
    }

    /**
     * Inclusive form of the lower bound: userIdGtEq(5) also keeps rows where user_id is exactly 5.
     */
    public FriendshipSelection userIdGtEq(long value) {
        addGreaterThanOrEquals("user_id", value);
        return this;
    }

    /**
     * Upper bound counterpart of userIdGt; with userIdLt(10) a row with user_id 10 is left out.
     */
    public FriendshipSelection userIdLt(long value) {
        addLessThan("user_id", value);
        return this;
    }

    /**
     * Inclusive upper bound: userIdLtEq(10) keeps the row with user_id 10 that userIdLt(10) leaves
     * out.
     */
    public FriendshipSelection userIdLtEq(long value) {
        addLessThanOrEquals("user_id", value);
        return this;
    }

    /**
     * Adds user_id to the sort order; true gives descending order.
     */
    public FriendshipSelection orderByUserId(boolean desc) {
        orderBy("user_id", desc);
        return this;
    }

    /**
     * Calls orderBy with false directly instead of going through orderByUserId(boolean); the
     * result is the same.
     */
    public FriendshipSelection orderByUserId() {
        orderBy("user_id", false);
        return this;
    }

    /**
     * Equality filter on friend_user_id; like userId, it takes primitive longs and boxes them, so
     * a null element cannot be passed.
     */
    public FriendshipSelection friendUserId(long... value) {
        addEquals("friend_user_id", toObjectArray(value));
        return this;
    }

    /**
     * Excludes the given friend_user_id values, boxed the same way as the equality form.
     */
    public FriendshipSelection friendUserIdNot(long... value) {
        addNotEquals("friend_user_id", toObjectArray(value));
        return this;
    }

    /**
     * Lower bound on friend_user_id, exclusive; friendUserIdGt(0) keeps only values of 1 and
     * above.
     */
    public FriendshipSelection friendUserIdGt(long value) {
        addGreaterThan("friend_user_id", value);
        return this;
    }

    /**
     * Inclusive lower bound on friend_user_id.
     */
    public FriendshipSelection friendUserIdGtEq(long value) {
        addGreaterThanOrEquals("friend_user_id", value);
        return this;
    }

    /**
     * Exclusive upper bound on friend_user_id.
     */
    public FriendshipSelection friendUserIdLt(long value) {
        addLessThan("friend_user_id", value);
        return this;
    }

    /**
     * Inclusive upper bound on friend_user_id.
     */
    public FriendshipSelection friendUserIdLtEq(long value) {
        addLessThanOrEquals("friend_user_id", value);
        return this;
    }

    /**
     * Sorts on friend_user_id, descending when desc is true.
     */
    public FriendshipSelection orderByFriendUserId(boolean desc) {
        orderBy("friend_user_id", desc);
        return this;
    }

    /**
     * Ascending sort on friend_user_id, since desc is passed as false.
     */
    public FriendshipSelection orderByFriendUserId() {
        orderBy("friend_user_id", false);
        return this;
    }

    /**
     * Unlike the long-based filters above, this takes boxed Long values and passes the array
     * straight on without toObjectArray, so the array may carry null elements; what the helper
     * does with them is decided in the base class.
     */
    public FriendshipSelection smeUserSmeId(Long... value) {
        addEquals("sme_id", value);
        return this;
    }

    /**
     * Negated equality on sme_id, again passing the boxed array through unchanged.
     */
    public FriendshipSelection smeUserSmeIdNot(Long... value) {
        addNotEquals("sme_id", value);
        return this;
    }

    /**
     * The range bound is a primitive long even though equality uses Long, so a range call always
     * carries a concrete number.
     */
    public FriendshipSelection smeUserSmeIdGt(long value) {
        addGreaterThan("sme_id", value);
        return this;
    }

    /**
     * Inclusive lower bound on sme_id.
     */
    public FriendshipSelection smeUserSmeIdGtEq(long value) {
        addGreaterThanOrEquals("sme_id", value);
        return this;
    }

    /**
     * Exclusive upper bound on sme_id.
     */
    public FriendshipSelection smeUserSmeIdLt(long value) {
        addLessThan("sme_id", value);
        return this;
    }

    /**
     * Inclusive upper bound on sme_id.
     */
    public FriendshipSelection smeUserSmeIdLtEq(long value) {
        addLessThanOrEquals("sme_id", value);
        return this;
    }

    /**
     * Sorts on the bare sme_id column, descending when desc is true.
     */
    public FriendshipSelection orderBySmeUserSmeId(boolean desc) {
        orderBy("sme_id", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserSmeId() {
        orderBy("sme_id", false);
        return this;
    }

    /**
     * String equality on first_name; each value given, for example "Ann" and "Bo", is handed to
     * the same equality condition.
     */
    public FriendshipSelection smeUserFirstName(String... value) {
        addEquals("first_name", value);
        return this;
    }

    /**
     * Excludes the listed first_name values.
     */
    public FriendshipSelection smeUserFirstNameNot(String... value) {
        addNotEquals("first_name", value);
        return this;
    }

    /**
     * The strings reach addLike unchanged, so any pattern characters in them are kept just as the
     * caller wrote them.
     */
    public FriendshipSelection smeUserFirstNameLike(String... value) {
        addLike("first_name", value);
        return this;
    }

    /**
     * Substring match: the caller gives plain text and the helper decides how it is placed in the
     * pattern.
     */
    public FriendshipSelection smeUserFirstNameContains(String... value) {
        addContains("first_name", value);
        return this;
    }

    /**
     * Prefix form of the text match on first_name.
     */
    public FriendshipSelection smeUserFirstNameStartsWith(String... value) {
        addStartsWith("first_name", value);
        return this;
    }

    /**
     * Suffix form of the text match on first_name.
     */
    public FriendshipSelection smeUserFirstNameEndsWith(String... value) {
        addEndsWith("first_name", value);
        return this;
    }

    /**
     * Orders by first_name; the comparison is done by the provider's database, not here.
     */
    public FriendshipSelection orderBySmeUserFirstName(boolean desc) {
        orderBy("first_name", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserFirstName() {
        orderBy("first_name", false);
        return this;
    }

    /**
     * last_name follows the same string pattern as first_name: equality, negation, the four text
     * matches and ordering.
     */
    public FriendshipSelection smeUserLastName(String... value) {
        addEquals("last_name", value);
        return this;
    }

    public FriendshipSelection smeUserLastNameNot(String... value) {
        addNotEquals("last_name", value);
        return this;
    }

    /**
     * Pattern match on last_name, with the values passed on as written.
     */
    public FriendshipSelection smeUserLastNameLike(String... value) {
        addLike("last_name", value);
        return this;
    }

    public FriendshipSelection smeUserLastNameContains(String... value) {
        addContains("last_name", value);
        return this;
    }

    public FriendshipSelection smeUserLastNameStartsWith(String... value) {
        addStartsWith("last_name", value);
        return this;
    }

    public FriendshipSelection smeUserLastNameEndsWith(String... value) {
        addEndsWith("last_name", value);
        return this;
    }

    /**
     * Sorts on last_name, descending when desc is true.
     */
    public FriendshipSelection orderBySmeUserLastName(boolean desc) {
        orderBy("last_name", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserLastName() {
        orderBy("last_name", false);
        return this;
    }

    /**
     * Equality filter on primary_email_address; compare primary_email_id further down, which is a
     * numeric column with range filters.
     */
    public FriendshipSelection smeUserPrimaryEmailAddress(String... value) {
        addEquals("primary_email_address", value);
        return this;
    }

    public FriendshipSelection smeUserPrimaryEmailAddressNot(String... value) {
        addNotEquals("primary_email_address", value);
        return this;
    }

    /**
     * Pattern match on primary_email_address, with the values handed on unchanged.
     */
    public FriendshipSelection smeUserPrimaryEmailAddressLike(String... value) {
        addLike("primary_email_address", value);
        return this;
    }

    /**
     * Substring match on primary_email_address.
     */
    public FriendshipSelection smeUserPrimaryEmailAddressContains(String... value) {
        addContains("primary_email_address", value);
        return this;
    }

    public FriendshipSelection smeUserPrimaryEmailAddressStartsWith(String... value) {
        addStartsWith("primary_email_address", value);
        return this;
    }

    public FriendshipSelection smeUserPrimaryEmailAddressEndsWith(String... value) {
        addEndsWith("primary_email_address", value);
        return this;
    }

    /**
     * Sorts on primary_email_address.
     */
    public FriendshipSelection orderBySmeUserPrimaryEmailAddress(boolean desc) {
        orderBy("primary_email_address", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserPrimaryEmailAddress() {
        orderBy("primary_email_address", false);
        return this;
    }

    /**
     * String filters on avatar_file_name, following the same set of methods as the name columns.
     */
    public FriendshipSelection smeUserAvatarFileName(String... value) {
        addEquals("avatar_file_name", value);
        return this;
    }

    public FriendshipSelection smeUserAvatarFileNameNot(String... value) {
        addNotEquals("avatar_file_name", value);
        return this;
    }

    /**
     * Pattern match on avatar_file_name.
     */
    public FriendshipSelection smeUserAvatarFileNameLike(String... value) {
        addLike("avatar_file_name", value);
        return this;
    }

    public FriendshipSelection smeUserAvatarFileNameContains(String... value) {
        addContains("avatar_file_name", value);
        return this;
    }

    public FriendshipSelection smeUserAvatarFileNameStartsWith(String... value) {
        addStartsWith("avatar_file_name", value);
        return this;
    }

    public FriendshipSelection smeUserAvatarFileNameEndsWith(String... value) {
        addEndsWith("avatar_file_name", value);
        return this;
    }

    /**
     * Sorts on avatar_file_name.
     */
    public FriendshipSelection orderBySmeUserAvatarFileName(boolean desc) {
        orderBy("avatar_file_name", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserAvatarFileName() {
        orderBy("avatar_file_name", false);
        return this;
    }

    /**
     * String filters on avatar_url; medium_avatar_url below is a separate column with its own
     * methods.
     */
    public FriendshipSelection smeUserAvatarUrl(String... value) {
        addEquals("avatar_url", value);
        return this;
    }

    public FriendshipSelection smeUserAvatarUrlNot(String... value) {
        addNotEquals("avatar_url", value);
        return this;
    }

    /**
     * Pattern match on avatar_url.
     */
    public FriendshipSelection smeUserAvatarUrlLike(String... value) {
        addLike("avatar_url", value);
        return this;
    }

    public FriendshipSelection smeUserAvatarUrlContains(String... value) {
        addContains("avatar_url", value);
        return this;
    }

    /**
     * Prefix match on avatar_url.
     */
    public FriendshipSelection smeUserAvatarUrlStartsWith(String... value) {
        addStartsWith("avatar_url", value);
        return this;
    }

    public FriendshipSelection smeUserAvatarUrlEndsWith(String... value) {
        addEndsWith("avatar_url", value);
        return this;
    }

    public FriendshipSelection orderBySmeUserAvatarUrl(boolean desc) {
        orderBy("avatar_url", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserAvatarUrl() {
        orderBy("avatar_url", false);
        return this;
    }

    /**
     * Filters on the separate medium_avatar_url column.
     */
    public FriendshipSelection smeUserMediumAvatarUrl(String... value) {
        addEquals("medium_avatar_url", value);
        return this;
    }

    public FriendshipSelection smeUserMediumAvatarUrlNot(String... value) {
        addNotEquals("medium_avatar_url", value);
        return this;
    }

    /**
     * Pattern match on medium_avatar_url.
     */
    public FriendshipSelection smeUserMediumAvatarUrlLike(String... value) {
        addLike("medium_avatar_url", value);
        return this;
    }

    public FriendshipSelection smeUserMediumAvatarUrlContains(String... value) {
        addContains("medium_avatar_url", value);
        return this;
    }

    public FriendshipSelection smeUserMediumAvatarUrlStartsWith(String... value) {
        addStartsWith("medium_avatar_url", value);
        return this;
    }

    public FriendshipSelection smeUserMediumAvatarUrlEndsWith(String... value) {
        addEndsWith("medium_avatar_url", value);
        return this;
    }

    /**
     * Sorts on medium_avatar_url.
     */
    public FriendshipSelection orderBySmeUserMediumAvatarUrl(boolean desc) {
        orderBy("medium_avatar_url", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserMediumAvatarUrl() {
        orderBy("medium_avatar_url", false);
        return this;
    }

    /**
     * Boolean columns take a single value rather than varargs, and have no not-equal or range
     * forms; toObjectArray wraps the one Boolean for the equality helper.
     */
    public FriendshipSelection smeUserIsSmeUser(Boolean value) {
        addEquals("is_sme_user", toObjectArray(value));
        return this;
    }


    /**
     * Sorting on a boolean column still goes through the general orderBy with the column name.
     */
    public FriendshipSelection orderBySmeUserIsSmeUser(boolean desc) {
        orderBy("is_sme_user", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserIsSmeUser() {
        orderBy("is_sme_user", false);
        return this;
    }

    /**
     * Equality on primary_email_id with boxed Long values passed straight through, as with sme_id.
     */
    public FriendshipSelection smeUserPrimaryEmailId(Long... value) {
        addEquals("primary_email_id", value);
        return this;
    }

    /**
     * Negated equality on primary_email_id.
     */
    public FriendshipSelection smeUserPrimaryEmailIdNot(Long... value) {
        addNotEquals("primary_email_id", value);
        return this;
    }

    /**
     * Exclusive lower bound on primary_email_id, taking a primitive long.
     */
    public FriendshipSelection smeUserPrimaryEmailIdGt(long value) {
        addGreaterThan("primary_email_id", value);
        return this;
    }

    public FriendshipSelection smeUserPrimaryEmailIdGtEq(long value) {
        addGreaterThanOrEquals("primary_email_id", value);
        return this;
    }

    public FriendshipSelection smeUserPrimaryEmailIdLt(long value) {
        addLessThan("primary_email_id", value);
        return this;
    }

    /**
     * Inclusive upper bound on primary_email_id.
     */
    public FriendshipSelection smeUserPrimaryEmailIdLtEq(long value) {
        addLessThanOrEquals("primary_email_id", value);
        return this;
    }

    /**
     * Sorts on primary_email_id.
     */
    public FriendshipSelection orderBySmeUserPrimaryEmailId(boolean desc) {
        orderBy("primary_email_id", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserPrimaryEmailId() {
        orderBy("primary_email_id", false);
        return this;
    }

    /**
     * The column string carries an email_account__ prefix, and must match that spelling exactly to
     * name the column the provider returns.
     */
    public FriendshipSelection smeUserEmailAccountSmeEmailAccountId(Long... value) {
        addEquals("email_account__sme_email_account_id", value);
        return this;
    }

    public FriendshipSelection smeUserEmailAccountSmeEmailAccountIdNot(Long... value) {
        addNotEquals("email_account__sme_email_account_id", value);
        return this;
    }

    /**
     * Exclusive lower bound on email_account__sme_email_account_id.
     */
    public FriendshipSelection smeUserEmailAccountSmeEmailAccountIdGt(long value) {
        addGreaterThan("email_account__sme_email_account_id", value);
        return this;
    }

    public FriendshipSelection smeUserEmailAccountSmeEmailAccountIdGtEq(long value) {
        addGreaterThanOrEquals("email_account__sme_email_account_id", value);
        return this;
    }

    public FriendshipSelection smeUserEmailAccountSmeEmailAccountIdLt(long value) {
        addLessThan("email_account__sme_email_account_id", value);
        return this;
    }

    public FriendshipSelection smeUserEmailAccountSmeEmailAccountIdLtEq(long value) {
        addLessThanOrEquals("email_account__sme_email_account_id", value);
        return this;
    }

    /**
     * Sorts on email_account__sme_email_account_id.
     */
    public FriendshipSelection orderBySmeUserEmailAccountSmeEmailAccountId(boolean desc) {
        orderBy("email_account__sme_email_account_id", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserEmailAccountSmeEmailAccountId() {
        orderBy("email_account__sme_email_account_id", false);
        return this;
    }

    /**
     * Matches email_account__email, which is a separate column from pgp_key__email and
     * primary_email_address even though all three hold addresses.
     */
    public FriendshipSelection smeUserEmailAccountEmail(String... value) {
        addEquals("email_account__email", value);
        return this;
    }

    public FriendshipSelection smeUserEmailAccountEmailNot(String... value) {
        addNotEquals("email_account__email", value);
        return this;
    }

    /**
     * Pattern match on email_account__email.
     */
    public FriendshipSelection smeUserEmailAccountEmailLike(String... value) {
        addLike("email_account__email", value);
        return this;
    }

    public FriendshipSelection smeUserEmailAccountEmailContains(String... value) {
        addContains("email_account__email", value);
        return this;
    }

    /**
     * Prefix match on email_account__email.
     */
    public FriendshipSelection smeUserEmailAccountEmailStartsWith(String... value) {
        addStartsWith("email_account__email", value);
        return this;
    }

    public FriendshipSelection smeUserEmailAccountEmailEndsWith(String... value) {
        addEndsWith("email_account__email", value);
        return this;
    }

    public FriendshipSelection orderBySmeUserEmailAccountEmail(boolean desc) {
        orderBy("email_account__email", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserEmailAccountEmail() {
        orderBy("email_account__email", false);
        return this;
    }

    /**
     * Equality on email_account__sme_user_id; the prefix keeps it apart from pgp_key__sme_user_id
     * further down.
     */
    public FriendshipSelection smeUserEmailAccountSmeUserId(Long... value) {
        addEquals("email_account__sme_user_id", value);
        return this;
    }

    public FriendshipSelection smeUserEmailAccountSmeUserIdNot(Long... value) {
        addNotEquals("email_account__sme_user_id", value);
        return this;
    }

    /**
     * Exclusive lower bound on email_account__sme_user_id.
     */
    public FriendshipSelection smeUserEmailAccountSmeUserIdGt(long value) {
        addGreaterThan("email_account__sme_user_id", value);
        return this;
    }

    public FriendshipSelection smeUserEmailAccountSmeUserIdGtEq(long value) {
        addGreaterThanOrEquals("email_account__sme_user_id", value);
        return this;
    }

    public FriendshipSelection smeUserEmailAccountSmeUserIdLt(long value) {
        addLessThan("email_account__sme_user_id", value);
        return this;
    }

    public FriendshipSelection smeUserEmailAccountSmeUserIdLtEq(long value) {
        addLessThanOrEquals("email_account__sme_user_id", value);
        return this;
    }

    /**
     * Sorts on email_account__sme_user_id.
     */
    public FriendshipSelection orderBySmeUserEmailAccountSmeUserId(boolean desc) {
        orderBy("email_account__sme_user_id", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserEmailAccountSmeUserId() {
        orderBy("email_account__sme_user_id", false);
        return this;
    }

    /**
     * String filters on email_account__personal_string.
     */
    public FriendshipSelection smeUserEmailAccountPersonalString(String... value) {
        addEquals("email_account__personal_string", value);
        return this;
    }

    public FriendshipSelection smeUserEmailAccountPersonalStringNot(String... value) {
        addNotEquals("email_account__personal_string", value);
        return this;
    }

    /**
     * Pattern match on email_account__personal_string.
     */
    public FriendshipSelection smeUserEmailAccountPersonalStringLike(String... value) {
        addLike("email_account__personal_string", value);
        return this;
    }

    public FriendshipSelection smeUserEmailAccountPersonalStringContains(String... value) {
        addContains("email_account__personal_string", value);
        return this;
    }

    public FriendshipSelection smeUserEmailAccountPersonalStringStartsWith(String... value) {
        addStartsWith("email_account__personal_string", value);
        return this;
    }

    public FriendshipSelection smeUserEmailAccountPersonalStringEndsWith(String... value) {
        addEndsWith("email_account__personal_string", value);
        return this;
    }

    /**
     * Sorts on email_account__personal_string.
     */
    public FriendshipSelection orderBySmeUserEmailAccountPersonalString(boolean desc) {
        orderBy("email_account__personal_string", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserEmailAccountPersonalString() {
        orderBy("email_account__personal_string", false);
        return this;
    }

    /**
     * String filters on email_account__email_signature.
     */
    public FriendshipSelection smeUserEmailAccountEmailSignature(String... value) {
        addEquals("email_account__email_signature", value);
        return this;
    }

    public FriendshipSelection smeUserEmailAccountEmailSignatureNot(String... value) {
        addNotEquals("email_account__email_signature", value);
        return this;
    }

    /**
     * Pattern match on email_account__email_signature.
     */
    public FriendshipSelection smeUserEmailAccountEmailSignatureLike(String... value) {
        addLike("email_account__email_signature", value);
        return this;
    }

    /**
     * Substring match on email_account__email_signature.
     */
    public FriendshipSelection smeUserEmailAccountEmailSignatureContains(String... value) {
        addContains("email_account__email_signature", value);
        return this;
    }

    public FriendshipSelection smeUserEmailAccountEmailSignatureStartsWith(String... value) {
        addStartsWith("email_account__email_signature", value);
        return this;
    }

    public FriendshipSelection smeUserEmailAccountEmailSignatureEndsWith(String... value) {
        addEndsWith("email_account__email_signature", value);
        return this;
    }

    public FriendshipSelection orderBySmeUserEmailAccountEmailSignature(boolean desc) {
        orderBy("email_account__email_signature", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserEmailAccountEmailSignature() {
        orderBy("email_account__email_signature", false);
        return this;
    }

    /**
     * A single Boolean for email_account__is_primary, wrapped by toObjectArray, as with
     * is_sme_user.
     */
    public FriendshipSelection smeUserEmailAccountIsPrimary(Boolean value) {
        addEquals("email_account__is_primary", toObjectArray(value));
        return this;
    }


    /**
     * Sorts on email_account__is_primary.
     */
    public FriendshipSelection orderBySmeUserEmailAccountIsPrimary(boolean desc) {
        orderBy("email_account__is_primary", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserEmailAccountIsPrimary() {
        orderBy("email_account__is_primary", false);
        return this;
    }

    /**
     * A single Boolean for email_account__enabled; there is no negated form, so rows with the
     * other value are selected by passing that value here.
     */
    public FriendshipSelection smeUserEmailAccountEnabled(Boolean value) {
        addEquals("email_account__enabled", toObjectArray(value));
        return this;
    }


    /**
     * Sorts on email_account__enabled.
     */
    public FriendshipSelection orderBySmeUserEmailAccountEnabled(boolean desc) {
        orderBy("email_account__enabled", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserEmailAccountEnabled() {
        orderBy("email_account__enabled", false);
        return this;
    }

    /**
     * Equality on active_public_key_id with boxed Long values.
     */
    public FriendshipSelection smeUserActivePublicKeyId(Long... value) {
        addEquals("active_public_key_id", value);
        return this;
    }

    public FriendshipSelection smeUserActivePublicKeyIdNot(Long... value) {
        addNotEquals("active_public_key_id", value);
        return this;
    }

    /**
     * Exclusive lower bound on active_public_key_id.
     */
    public FriendshipSelection smeUserActivePublicKeyIdGt(long value) {
        addGreaterThan("active_public_key_id", value);
        return this;
    }

    public FriendshipSelection smeUserActivePublicKeyIdGtEq(long value) {
        addGreaterThanOrEquals("active_public_key_id", value);
        return this;
    }

    public FriendshipSelection smeUserActivePublicKeyIdLt(long value) {
        addLessThan("active_public_key_id", value);
        return this;
    }

    /**
     * Inclusive upper bound on active_public_key_id.
     */
    public FriendshipSelection smeUserActivePublicKeyIdLtEq(long value) {
        addLessThanOrEquals("active_public_key_id", value);
        return this;
    }

    /**
     * Sorts on active_public_key_id.
     */
    public FriendshipSelection orderBySmeUserActivePublicKeyId(boolean desc) {
        orderBy("active_public_key_id", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserActivePublicKeyId() {
        orderBy("active_public_key_id", false);
        return this;
    }

    /**
     * The pgp_key__ prefix sets this column apart from email_account__sme_user_id above; the two
     * must not be swapped.
     */
    public FriendshipSelection smeUserPgpKeySmeUserId(Long... value) {
        addEquals("pgp_key__sme_user_id", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeySmeUserIdNot(Long... value) {
        addNotEquals("pgp_key__sme_user_id", value);
        return this;
    }

    /**
     * Exclusive lower bound on pgp_key__sme_user_id.
     */
    public FriendshipSelection smeUserPgpKeySmeUserIdGt(long value) {
        addGreaterThan("pgp_key__sme_user_id", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeySmeUserIdGtEq(long value) {
        addGreaterThanOrEquals("pgp_key__sme_user_id", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeySmeUserIdLt(long value) {
        addLessThan("pgp_key__sme_user_id", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeySmeUserIdLtEq(long value) {
        addLessThanOrEquals("pgp_key__sme_user_id", value);
        return this;
    }

    /**
     * Sorts on pgp_key__sme_user_id.
     */
    public FriendshipSelection orderBySmeUserPgpKeySmeUserId(boolean desc) {
        orderBy("pgp_key__sme_user_id", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserPgpKeySmeUserId() {
        orderBy("pgp_key__sme_user_id", false);
        return this;
    }

    /**
     * An integer column: equality takes boxed Integer values, and the range methods below take a
     * primitive int.
     */
    public FriendshipSelection smeUserPgpKeyServerKeyId(Integer... value) {
        addEquals("server_key_id", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyServerKeyIdNot(Integer... value) {
        addNotEquals("server_key_id", value);
        return this;
    }

    /**
     * int bound, so a long argument needs an explicit cast to compile.
     */
    public FriendshipSelection smeUserPgpKeyServerKeyIdGt(int value) {
        addGreaterThan("server_key_id", value);
        return this;
    }

    /**
     * Inclusive lower bound on server_key_id.
     */
    public FriendshipSelection smeUserPgpKeyServerKeyIdGtEq(int value) {
        addGreaterThanOrEquals("server_key_id", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyServerKeyIdLt(int value) {
        addLessThan("server_key_id", value);
        return this;
    }

    /**
     * Inclusive upper bound on server_key_id.
     */
    public FriendshipSelection smeUserPgpKeyServerKeyIdLtEq(int value) {
        addLessThanOrEquals("server_key_id", value);
        return this;
    }

    /**
     * Sorts on server_key_id.
     */
    public FriendshipSelection orderBySmeUserPgpKeyServerKeyId(boolean desc) {
        orderBy("server_key_id", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserPgpKeyServerKeyId() {
        orderBy("server_key_id", false);
        return this;
    }

    /**
     * Matches pgp_key__email, a separate column from email_account__email.
     */
    public FriendshipSelection smeUserPgpKeyEmail(String... value) {
        addEquals("pgp_key__email", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyEmailNot(String... value) {
        addNotEquals("pgp_key__email", value);
        return this;
    }

    /**
     * Pattern match on pgp_key__email.
     */
    public FriendshipSelection smeUserPgpKeyEmailLike(String... value) {
        addLike("pgp_key__email", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyEmailContains(String... value) {
        addContains("pgp_key__email", value);
        return this;
    }

    /**
     * Prefix match on pgp_key__email.
     */
    public FriendshipSelection smeUserPgpKeyEmailStartsWith(String... value) {
        addStartsWith("pgp_key__email", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyEmailEndsWith(String... value) {
        addEndsWith("pgp_key__email", value);
        return this;
    }

    public FriendshipSelection orderBySmeUserPgpKeyEmail(boolean desc) {
        orderBy("pgp_key__email", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserPgpKeyEmail() {
        orderBy("pgp_key__email", false);
        return this;
    }

    /**
     * String equality on the bare fingerprint column.
     */
    public FriendshipSelection smeUserPgpKeyFingerprint(String... value) {
        addEquals("fingerprint", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyFingerprintNot(String... value) {
        addNotEquals("fingerprint", value);
        return this;
    }

    /**
     * Pattern match on fingerprint.
     */
    public FriendshipSelection smeUserPgpKeyFingerprintLike(String... value) {
        addLike("fingerprint", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyFingerprintContains(String... value) {
        addContains("fingerprint", value);
        return this;
    }

    /**
     * Prefix match on fingerprint.
     */
    public FriendshipSelection smeUserPgpKeyFingerprintStartsWith(String... value) {
        addStartsWith("fingerprint", value);
        return this;
    }

    /**
     * Suffix match on fingerprint.
     */
    public FriendshipSelection smeUserPgpKeyFingerprintEndsWith(String... value) {
        addEndsWith("fingerprint", value);
        return this;
    }

    /**
     * Sorts on fingerprint.
     */
    public FriendshipSelection orderBySmeUserPgpKeyFingerprint(boolean desc) {
        orderBy("fingerprint", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserPgpKeyFingerprint() {
        orderBy("fingerprint", false);
        return this;
    }

    /**
     * String filters on the content column; the values are passed as given, whatever their length.
     */
    public FriendshipSelection smeUserPgpKeyContent(String... value) {
        addEquals("content", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyContentNot(String... value) {
        addNotEquals("content", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyContentLike(String... value) {
        addLike("content", value);
        return this;
    }

    /**
     * Substring match on content.
     */
    public FriendshipSelection smeUserPgpKeyContentContains(String... value) {
        addContains("content", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyContentStartsWith(String... value) {
        addStartsWith("content", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyContentEndsWith(String... value) {
        addEndsWith("content", value);
        return this;
    }

    /**
     * Sorts on content.
     */
    public FriendshipSelection orderBySmeUserPgpKeyContent(boolean desc) {
        orderBy("content", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserPgpKeyContent() {
        orderBy("content", false);
        return this;
    }

    /**
     * Numeric filters on key_id; key_id_hex below is a separate text column with text-match
     * methods instead of ranges.
     */
    public FriendshipSelection smeUserPgpKeyKeyId(Long... value) {
        addEquals("key_id", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyKeyIdNot(Long... value) {
        addNotEquals("key_id", value);
        return this;
    }

    /**
     * Exclusive lower bound on key_id, taking a primitive long.
     */
    public FriendshipSelection smeUserPgpKeyKeyIdGt(long value) {
        addGreaterThan("key_id", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyKeyIdGtEq(long value) {
        addGreaterThanOrEquals("key_id", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyKeyIdLt(long value) {
        addLessThan("key_id", value);
        return this;
    }

    /**
     * Inclusive upper bound on key_id.
     */
    public FriendshipSelection smeUserPgpKeyKeyIdLtEq(long value) {
        addLessThanOrEquals("key_id", value);
        return this;
    }

    /**
     * Sorts on key_id as a number.
     */
    public FriendshipSelection orderBySmeUserPgpKeyKeyId(boolean desc) {
        orderBy("key_id", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserPgpKeyKeyId() {
        orderBy("key_id", false);
        return this;
    }

    /**
     * String filters on key_id_hex, matched as text rather than as a number.
     */
    public FriendshipSelection smeUserPgpKeyKeyIdHex(String... value) {
        addEquals("key_id_hex", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyKeyIdHexNot(String... value) {
        addNotEquals("key_id_hex", value);
        return this;
    }

    /**
     * Pattern match on key_id_hex.
     */
    public FriendshipSelection smeUserPgpKeyKeyIdHexLike(String... value) {
        addLike("key_id_hex", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyKeyIdHexContains(String... value) {
        addContains("key_id_hex", value);
        return this;
    }

    /**
     * Prefix match on key_id_hex.
     */
    public FriendshipSelection smeUserPgpKeyKeyIdHexStartsWith(String... value) {
        addStartsWith("key_id_hex", value);
        return this;
    }

    /**
     * Suffix match on key_id_hex.
     */
    public FriendshipSelection smeUserPgpKeyKeyIdHexEndsWith(String... value) {
        addEndsWith("key_id_hex", value);
        return this;
    }

    /**
     * Sorts on key_id_hex as text, which may differ from the numeric order of
     * orderBySmeUserPgpKeyKeyId.
     */
    public FriendshipSelection orderBySmeUserPgpKeyKeyIdHex(boolean desc) {
        orderBy("key_id_hex", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserPgpKeyKeyIdHex() {
        orderBy("key_id_hex", false);
        return this;
    }

    /**
     * String filters on algorithm.
     */
    public FriendshipSelection smeUserPgpKeyAlgorithm(String... value) {
        addEquals("algorithm", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyAlgorithmNot(String... value) {
        addNotEquals("algorithm", value);
        return this;
    }

    /**
     * Pattern match on algorithm.
     */
    public FriendshipSelection smeUserPgpKeyAlgorithmLike(String... value) {
        addLike("algorithm", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyAlgorithmContains(String... value) {
        addContains("algorithm", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyAlgorithmStartsWith(String... value) {
        addStartsWith("algorithm", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyAlgorithmEndsWith(String... value) {
        addEndsWith("algorithm", value);
        return this;
    }

    /**
     * Sorts on algorithm.
     */
    public FriendshipSelection orderBySmeUserPgpKeyAlgorithm(boolean desc) {
        orderBy("algorithm", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserPgpKeyAlgorithm() {
        orderBy("algorithm", false);
        return this;
    }

    /**
     * String filters on key_type.
     */
    public FriendshipSelection smeUserPgpKeyKeyType(String... value) {
        addEquals("key_type", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyKeyTypeNot(String... value) {
        addNotEquals("key_type", value);
        return this;
    }

    /**
     * Pattern match on key_type.
     */
    public FriendshipSelection smeUserPgpKeyKeyTypeLike(String... value) {
        addLike("key_type", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyKeyTypeContains(String... value) {
        addContains("key_type", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyKeyTypeStartsWith(String... value) {
        addStartsWith("key_type", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyKeyTypeEndsWith(String... value) {
        addEndsWith("key_type", value);
        return this;
    }

    /**
     * Sorts on key_type.
     */
    public FriendshipSelection orderBySmeUserPgpKeyKeyType(boolean desc) {
        orderBy("key_type", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserPgpKeyKeyType() {
        orderBy("key_type", false);
        return this;
    }

    /**
     * Numeric filters on time_to_live: Long values for equality, primitive long for the ranges.
     */
    public FriendshipSelection smeUserPgpKeyTimeToLive(Long... value) {
        addEquals("time_to_live", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyTimeToLiveNot(Long... value) {
        addNotEquals("time_to_live", value);
        return this;
    }

    /**
     * Exclusive lower bound on time_to_live; smeUserPgpKeyTimeToLiveGt(0) leaves out rows whose
     * value is 0.
     */
    public FriendshipSelection smeUserPgpKeyTimeToLiveGt(long value) {
        addGreaterThan("time_to_live", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyTimeToLiveGtEq(long value) {
        addGreaterThanOrEquals("time_to_live", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyTimeToLiveLt(long value) {
        addLessThan("time_to_live", value);
        return this;
    }

    /**
     * Inclusive upper bound on time_to_live.
     */
    public FriendshipSelection smeUserPgpKeyTimeToLiveLtEq(long value) {
        addLessThanOrEquals("time_to_live", value);
        return this;
    }

    /**
     * Sorts on time_to_live.
     */
    public FriendshipSelection orderBySmeUserPgpKeyTimeToLive(boolean desc) {
        orderBy("time_to_live", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserPgpKeyTimeToLive() {
        orderBy("time_to_live", false);
        return this;
    }

    /**
     * Date columns have two equality overloads, Date... and Long...; a call with no arguments or a
     * bare null does not compile, because both overloads apply and neither is more specific.
     */
    public FriendshipSelection smeUserPgpKeyUploadedAt(Date... value) {
        addEquals("uploaded_at", value);
        return this;
    }

    /**
     * Negated equality is offered only for Date values.
     */
    public FriendshipSelection smeUserPgpKeyUploadedAtNot(Date... value) {
        addNotEquals("uploaded_at", value);
        return this;
    }

    /**
     * Lets the caller match the stored numeric value directly instead of building a Date.
     */
    public FriendshipSelection smeUserPgpKeyUploadedAt(Long... value) {
        addEquals("uploaded_at", value);
        return this;
    }

    /**
     * Date columns use After and Before for the bounds; each takes one Date.
     */
    public FriendshipSelection smeUserPgpKeyUploadedAtAfter(Date value) {
        addGreaterThan("uploaded_at", value);
        return this;
    }

    /**
     * Inclusive lower bound on uploaded_at.
     */
    public FriendshipSelection smeUserPgpKeyUploadedAtAfterEq(Date value) {
        addGreaterThanOrEquals("uploaded_at", value);
        return this;
    }

    /**
     * Exclusive upper bound on uploaded_at.
     */
    public FriendshipSelection smeUserPgpKeyUploadedAtBefore(Date value) {
        addLessThan("uploaded_at", value);
        return this;
    }

    /**
     * Inclusive upper bound on uploaded_at.
     */
    public FriendshipSelection smeUserPgpKeyUploadedAtBeforeEq(Date value) {
        addLessThanOrEquals("uploaded_at", value);
        return this;
    }

    /**
     * Sorts on uploaded_at.
     */
    public FriendshipSelection orderBySmeUserPgpKeyUploadedAt(boolean desc) {
        orderBy("uploaded_at", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserPgpKeyUploadedAt() {
        orderBy("uploaded_at", false);
        return this;
    }

    /**
     * Same Date and Long overload pair as uploaded_at, this time on exported_at.
     */
    public FriendshipSelection smeUserPgpKeyExportedAt(Date... value) {
        addEquals("exported_at", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyExportedAtNot(Date... value) {
        addNotEquals("exported_at", value);
        return this;
    }

    /**
     * Numeric equality overload for exported_at.
     */
    public FriendshipSelection smeUserPgpKeyExportedAt(Long... value) {
        addEquals("exported_at", value);
        return this;
    }

    /**
     * Exclusive lower bound on exported_at.
     */
    public FriendshipSelection smeUserPgpKeyExportedAtAfter(Date value) {
        addGreaterThan("exported_at", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyExportedAtAfterEq(Date value) {
        addGreaterThanOrEquals("exported_at", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyExportedAtBefore(Date value) {
        addLessThan("exported_at", value);
        return this;
    }

    /**
     * Inclusive upper bound on exported_at.
     */
    public FriendshipSelection smeUserPgpKeyExportedAtBeforeEq(Date value) {
        addLessThanOrEquals("exported_at", value);
        return this;
    }

    /**
     * Sorts on exported_at.
     */
    public FriendshipSelection orderBySmeUserPgpKeyExportedAt(boolean desc) {
        orderBy("exported_at", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserPgpKeyExportedAt() {
        orderBy("exported_at", false);
        return this;
    }

    /**
     * Uses pgp_key__expires_at, which is a different column from the friendship__expires_at used
     * by expiresAt further down.
     */
    public FriendshipSelection smeUserPgpKeyExpiresAt(Date... value) {
        addEquals("pgp_key__expires_at", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyExpiresAtNot(Date... value) {
        addNotEquals("pgp_key__expires_at", value);
        return this;
    }

    /**
     * Numeric equality overload for pgp_key__expires_at.
     */
    public FriendshipSelection smeUserPgpKeyExpiresAt(Long... value) {
        addEquals("pgp_key__expires_at", value);
        return this;
    }

    /**
     * Exclusive lower bound on pgp_key__expires_at.
     */
    public FriendshipSelection smeUserPgpKeyExpiresAtAfter(Date value) {
        addGreaterThan("pgp_key__expires_at", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyExpiresAtAfterEq(Date value) {
        addGreaterThanOrEquals("pgp_key__expires_at", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyExpiresAtBefore(Date value) {
        addLessThan("pgp_key__expires_at", value);
        return this;
    }

    /**
     * Inclusive upper bound on pgp_key__expires_at.
     */
    public FriendshipSelection smeUserPgpKeyExpiresAtBeforeEq(Date value) {
        addLessThanOrEquals("pgp_key__expires_at", value);
        return this;
    }

    /**
     * Sorts on pgp_key__expires_at.
     */
    public FriendshipSelection orderBySmeUserPgpKeyExpiresAt(boolean desc) {
        orderBy("pgp_key__expires_at", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserPgpKeyExpiresAt() {
        orderBy("pgp_key__expires_at", false);
        return this;
    }

    /**
     * Date filters on revoked_at, with the same overload pair as the other date columns.
     */
    public FriendshipSelection smeUserPgpKeyRevokedAt(Date... value) {
        addEquals("revoked_at", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyRevokedAtNot(Date... value) {
        addNotEquals("revoked_at", value);
        return this;
    }

    /**
     * Numeric equality overload for revoked_at.
     */
    public FriendshipSelection smeUserPgpKeyRevokedAt(Long... value) {
        addEquals("revoked_at", value);
        return this;
    }

    /**
     * Exclusive lower bound on revoked_at.
     */
    public FriendshipSelection smeUserPgpKeyRevokedAtAfter(Date value) {
        addGreaterThan("revoked_at", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyRevokedAtAfterEq(Date value) {
        addGreaterThanOrEquals("revoked_at", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyRevokedAtBefore(Date value) {
        addLessThan("revoked_at", value);
        return this;
    }

    /**
     * Inclusive upper bound on revoked_at.
     */
    public FriendshipSelection smeUserPgpKeyRevokedAtBeforeEq(Date value) {
        addLessThanOrEquals("revoked_at", value);
        return this;
    }

    /**
     * Sorts on revoked_at.
     */
    public FriendshipSelection orderBySmeUserPgpKeyRevokedAt(boolean desc) {
        orderBy("revoked_at", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserPgpKeyRevokedAt() {
        orderBy("revoked_at", false);
        return this;
    }

    /**
     * A single Boolean for is_active, wrapped by toObjectArray; there are no not-equal or range
     * forms.
     */
    public FriendshipSelection smeUserPgpKeyIsActive(Boolean value) {
        addEquals("is_active", toObjectArray(value));
        return this;
    }


    /**
     * Sorts on is_active.
     */
    public FriendshipSelection orderBySmeUserPgpKeyIsActive(boolean desc) {
        orderBy("is_active", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserPgpKeyIsActive() {
        orderBy("is_active", false);
        return this;
    }

    /**
     * A single Boolean for is_synced, handled the same way as is_active.
     */
    public FriendshipSelection smeUserPgpKeyIsSynced(Boolean value) {
        addEquals("is_synced", toObjectArray(value));
        return this;
    }


    /**
     * Sorts on is_synced.
     */
    public FriendshipSelection orderBySmeUserPgpKeyIsSynced(boolean desc) {
        orderBy("is_synced", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserPgpKeyIsSynced() {
        orderBy("is_synced", false);
        return this;
    }

    /**
     * String filters on purpose.
     */
    public FriendshipSelection smeUserPgpKeyPurpose(String... value) {
        addEquals("purpose", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyPurposeNot(String... value) {
        addNotEquals("purpose", value);
        return this;
    }

    /**
     * Pattern match on purpose.
     */
    public FriendshipSelection smeUserPgpKeyPurposeLike(String... value) {
        addLike("purpose", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyPurposeContains(String... value) {
        addContains("purpose", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyPurposeStartsWith(String... value) {
        addStartsWith("purpose", value);
        return this;
    }

    public FriendshipSelection smeUserPgpKeyPurposeEndsWith(String... value) {
        addEndsWith("purpose", value);
        return this;
    }

    /**
     * Sorts on purpose.
     */
    public FriendshipSelection orderBySmeUserPgpKeyPurpose(boolean desc) {
        orderBy("purpose", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserPgpKeyPurpose() {
        orderBy("purpose", false);
        return this;
    }

    /**
     * Integer filters on fully_trusted_by: Integer values for equality, int for the ranges.
     */
    public FriendshipSelection smeUserFullyTrustedBy(Integer... value) {
        addEquals("fully_trusted_by", value);
        return this;
    }

    public FriendshipSelection smeUserFullyTrustedByNot(Integer... value) {
        addNotEquals("fully_trusted_by", value);
        return this;
    }

    /**
     * Exclusive lower bound on fully_trusted_by; smeUserFullyTrustedByGt(0) keeps values of 1 and
     * above.
     */
    public FriendshipSelection smeUserFullyTrustedByGt(int value) {
        addGreaterThan("fully_trusted_by", value);
        return this;
    }

    public FriendshipSelection smeUserFullyTrustedByGtEq(int value) {
        addGreaterThanOrEquals("fully_trusted_by", value);
        return this;
    }

    public FriendshipSelection smeUserFullyTrustedByLt(int value) {
        addLessThan("fully_trusted_by", value);
        return this;
    }

    /**
     * Inclusive upper bound on fully_trusted_by.
     */
    public FriendshipSelection smeUserFullyTrustedByLtEq(int value) {
        addLessThanOrEquals("fully_trusted_by", value);
        return this;
    }

    /**
     * Sorts on fully_trusted_by.
     */
    public FriendshipSelection orderBySmeUserFullyTrustedBy(boolean desc) {
        orderBy("fully_trusted_by", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserFullyTrustedBy() {
        orderBy("fully_trusted_by", false);
        return this;
    }

    /**
     * Integer filters on partially_trusts, with the same shape as fully_trusted_by.
     */
    public FriendshipSelection smeUserPartiallyTrusts(Integer... value) {
        addEquals("partially_trusts", value);
        return this;
    }

    public FriendshipSelection smeUserPartiallyTrustsNot(Integer... value) {
        addNotEquals("partially_trusts", value);
        return this;
    }

    /**
     * Exclusive lower bound on partially_trusts.
     */
    public FriendshipSelection smeUserPartiallyTrustsGt(int value) {
        addGreaterThan("partially_trusts", value);
        return this;
    }

    public FriendshipSelection smeUserPartiallyTrustsGtEq(int value) {
        addGreaterThanOrEquals("partially_trusts", value);
        return this;
    }

    public FriendshipSelection smeUserPartiallyTrustsLt(int value) {
        addLessThan("partially_trusts", value);
        return this;
    }

    /**
     * Inclusive upper bound on partially_trusts.
     */
    public FriendshipSelection smeUserPartiallyTrustsLtEq(int value) {
        addLessThanOrEquals("partially_trusts", value);
        return this;
    }

    /**
     * Sorts on partially_trusts.
     */
    public FriendshipSelection orderBySmeUserPartiallyTrusts(boolean desc) {
        orderBy("partially_trusts", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserPartiallyTrusts() {
        orderBy("partially_trusts", false);
        return this;
    }

    /**
     * Integer filters on fully_trusts, a separate column from fully_trusted_by.
     */
    public FriendshipSelection smeUserFullyTrusts(Integer... value) {
        addEquals("fully_trusts", value);
        return this;
    }

    public FriendshipSelection smeUserFullyTrustsNot(Integer... value) {
        addNotEquals("fully_trusts", value);
        return this;
    }

    /**
     * Exclusive lower bound on fully_trusts.
     */
    public FriendshipSelection smeUserFullyTrustsGt(int value) {
        addGreaterThan("fully_trusts", value);
        return this;
    }

    public FriendshipSelection smeUserFullyTrustsGtEq(int value) {
        addGreaterThanOrEquals("fully_trusts", value);
        return this;
    }

    public FriendshipSelection smeUserFullyTrustsLt(int value) {
        addLessThan("fully_trusts", value);
        return this;
    }

    /**
     * Inclusive upper bound on fully_trusts.
     */
    public FriendshipSelection smeUserFullyTrustsLtEq(int value) {
        addLessThanOrEquals("fully_trusts", value);
        return this;
    }

    /**
     * Sorts on fully_trusts.
     */
    public FriendshipSelection orderBySmeUserFullyTrusts(boolean desc) {
        orderBy("fully_trusts", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserFullyTrusts() {
        orderBy("fully_trusts", false);
        return this;
    }

    /**
     * Plain string filters on sme_user__status; friendship__status further down is a separate
     * column and takes ContactStatus values instead.
     */
    public FriendshipSelection smeUserStatus(String... value) {
        addEquals("sme_user__status", value);
        return this;
    }

    public FriendshipSelection smeUserStatusNot(String... value) {
        addNotEquals("sme_user__status", value);
        return this;
    }

    /**
     * Pattern match on sme_user__status.
     */
    public FriendshipSelection smeUserStatusLike(String... value) {
        addLike("sme_user__status", value);
        return this;
    }

    public FriendshipSelection smeUserStatusContains(String... value) {
        addContains("sme_user__status", value);
        return this;
    }

    public FriendshipSelection smeUserStatusStartsWith(String... value) {
        addStartsWith("sme_user__status", value);
        return this;
    }

    public FriendshipSelection smeUserStatusEndsWith(String... value) {
        addEndsWith("sme_user__status", value);
        return this;
    }

    /**
     * Sorts on sme_user__status.
     */
    public FriendshipSelection orderBySmeUserStatus(boolean desc) {
        orderBy("sme_user__status", desc);
        return this;
    }

    public FriendshipSelection orderBySmeUserStatus() {
        orderBy("sme_user__status", false);
        return this;
    }

    /**
     * Goes back to primitive long varargs boxed through toObjectArray, as with userId, so null
     * elements cannot be given.
     */
    public FriendshipSelection serverFriendUserId(long... value) {
        addEquals("server_friend_user_id", toObjectArray(value));
        return this;
    }

    /**
     * Negated equality on server_friend_user_id with the same boxing.
     */
    public FriendshipSelection serverFriendUserIdNot(long... value) {
        addNotEquals("server_friend_user_id", toObjectArray(value));
        return this;
    }

    /**
     * Exclusive lower bound on server_friend_user_id.
     */
    public FriendshipSelection serverFriendUserIdGt(long value) {
        addGreaterThan("server_friend_user_id", value);
        return this;
    }

    public FriendshipSelection serverFriendUserIdGtEq(long value) {
        addGreaterThanOrEquals("server_friend_user_id", value);
        return this;
    }

    public FriendshipSelection serverFriendUserIdLt(long value) {
        addLessThan("server_friend_user_id", value);
        return this;
    }

    /**
     * Inclusive upper bound on server_friend_user_id.
     */
    public FriendshipSelection serverFriendUserIdLtEq(long value) {
        addLessThanOrEquals("server_friend_user_id", value);
        return this;
    }

    /**
     * Sorts on server_friend_user_id.
     */
    public FriendshipSelection orderByServerFriendUserId(boolean desc) {
        orderBy("server_friend_user_id", desc);
        return this;
    }

    public FriendshipSelection orderByServerFriendUserId() {
        orderBy("server_friend_user_id", false);
        return this;
    }

    /**
     * Date filters on invited_at; as with the other date columns, a call with no arguments does
     * not compile because of the Long overload.
     */
    public FriendshipSelection invitedAt(Date... value) {
        addEquals("invited_at", value);
        return this;
    }

    public FriendshipSelection invitedAtNot(Date... value) {
        addNotEquals("invited_at", value);
        return this;
    }

    /**
     * Numeric equality overload for invited_at.
     */
    public FriendshipSelection invitedAt(Long... value) {
        addEquals("invited_at", value);
        return this;
    }

    /**
     * Exclusive lower bound on invited_at.
     */
    public FriendshipSelection invitedAtAfter(Date value) {
        addGreaterThan("invited_at", value);
        return this;
    }

    public FriendshipSelection invitedAtAfterEq(Date value) {
        addGreaterThanOrEquals("invited_at", value);
        return this;
    }

    public FriendshipSelection invitedAtBefore(Date value) {
        addLessThan("invited_at", value);
        return this;
    }

    /**
     * Inclusive upper bound on invited_at.
     */
    public FriendshipSelection invitedAtBeforeEq(Date value) {
        addLessThanOrEquals("invited_at", value);
        return this;
    }

    /**
     * Sorts on invited_at.
     */
    public FriendshipSelection orderByInvitedAt(boolean desc) {
        orderBy("invited_at", desc);
        return this;
    }

    public FriendshipSelection orderByInvitedAt() {
        orderBy("invited_at", false);
        return this;
    }

    /**
     * Matches friendship__expires_at, not the pgp_key__expires_at used by the
     * smeUserPgpKeyExpiresAt methods.
     */
    public FriendshipSelection expiresAt(Date... value) {
        addEquals("friendship__expires_at", value);
        return this;
    }

    public FriendshipSelection expiresAtNot(Date... value) {
        addNotEquals("friendship__expires_at", value);
        return this;
    }

    /**
     * Numeric equality overload for friendship__expires_at.
     */
    public FriendshipSelection expiresAt(Long... value) {
        addEquals("friendship__expires_at", value);
        return this;
    }

    /**
     * Exclusive lower bound on friendship__expires_at.
     */
    public FriendshipSelection expiresAtAfter(Date value) {
        addGreaterThan("friendship__expires_at", value);
        return this;
    }

    public FriendshipSelection expiresAtAfterEq(Date value) {
        addGreaterThanOrEquals("friendship__expires_at", value);
        return this;
    }

    public FriendshipSelection expiresAtBefore(Date value) {
        addLessThan("friendship__expires_at", value);
        return this;
    }

    /**
     * Inclusive upper bound on friendship__expires_at.
     */
    public FriendshipSelection expiresAtBeforeEq(Date value) {
        addLessThanOrEquals("friendship__expires_at", value);
        return this;
    }

    /**
     * Sorts on friendship__expires_at.
     */
    public FriendshipSelection orderByExpiresAt(boolean desc) {
        orderBy("friendship__expires_at", desc);
        return this;
    }

    public FriendshipSelection orderByExpiresAt() {
        orderBy("friendship__expires_at", false);
        return this;
    }

    /**
     * Date filters on accepted_at.
     */
    public FriendshipSelection acceptedAt(Date... value) {
        addEquals("accepted_at", value);
        return this;
    }

    public FriendshipSelection acceptedAtNot(Date... value) {
        addNotEquals("accepted_at", value);
        return this;
    }

    /**
     * Numeric equality overload for accepted_at.
     */
    public FriendshipSelection acceptedAt(Long... value) {
        addEquals("accepted_at", value);
        return this;
    }

    /**
     * Exclusive lower bound on accepted_at.
     */
    public FriendshipSelection acceptedAtAfter(Date value) {
        addGreaterThan("accepted_at", value);
        return this;
    }

    public FriendshipSelection acceptedAtAfterEq(Date value) {
        addGreaterThanOrEquals("accepted_at", value);
        return this;
    }

    public FriendshipSelection acceptedAtBefore(Date value) {
        addLessThan("accepted_at", value);
        return this;
    }

    /**
     * Inclusive upper bound on accepted_at.
     */
    public FriendshipSelection acceptedAtBeforeEq(Date value) {
        addLessThanOrEquals("accepted_at", value);
        return this;
    }

    /**
     * Sorts on accepted_at.
     */
    public FriendshipSelection orderByAcceptedAt(boolean desc) {
        orderBy("accepted_at", desc);
        return this;
    }

    public FriendshipSelection orderByAcceptedAt() {
        orderBy("accepted_at", false);
        return this;
    }

    /**
     * Date filters on ended_at.
     */
    public FriendshipSelection endedAt(Date... value) {
        addEquals("ended_at", value);
        return this;
    }

    public FriendshipSelection endedAtNot(Date... value) {
        addNotEquals("ended_at", value);
        return this;
    }

    /**
     * Numeric equality overload for ended_at.
     */
    public FriendshipSelection endedAt(Long... value) {
        addEquals("ended_at", value);
        return this;
    }

    /**
     * Exclusive lower bound on ended_at.
     */
    public FriendshipSelection endedAtAfter(Date value) {
        addGreaterThan("ended_at", value);
        return this;
    }

    public FriendshipSelection endedAtAfterEq(Date value) {
        addGreaterThanOrEquals("ended_at", value);
        return this;
    }

    public FriendshipSelection endedAtBefore(Date value) {
        addLessThan("ended_at", value);
        return this;
    }

    /**
     * Inclusive upper bound on ended_at.
     */
    public FriendshipSelection endedAtBeforeEq(Date value) {
        addLessThanOrEquals("ended_at", value);
        return this;
    }

    /**
     * Sorts on ended_at.
     */
    public FriendshipSelection orderByEndedAt(boolean desc) {
        orderBy("ended_at", desc);
        return this;
    }

    public FriendshipSelection orderByEndedAt() {
        orderBy("ended_at", false);
        return this;
    }

    /**
     * Takes TrustLevel constants and passes them to the helper as they are; how a constant becomes
     * a stored value is left to the base class, and this column has no range filters.
     */
    public FriendshipSelection trustLevel(TrustLevel... value) {
        addEquals("trust_level", value);
        return this;
    }

    /**
     * Excludes the listed TrustLevel values.
     */
    public FriendshipSelection trustLevelNot(TrustLevel... value) {
        addNotEquals("trust_level", value);
        return this;
    }

    /**
     * Sorts on trust_level by its stored value, not by the order the constants are declared in.
     */
    public FriendshipSelection orderByTrustLevel(boolean desc) {
        orderBy("trust_level", desc);
        return this;
    }

    public FriendshipSelection orderByTrustLevel() {
        orderBy("trust_level", false);
        return this;
    }

    /**
     * Date filters on blocked_at.
     */
    public FriendshipSelection blockedAt(Date... value) {
        addEquals("blocked_at", value);
        return this;
    }

    public FriendshipSelection blockedAtNot(Date... value) {
        addNotEquals("blocked_at", value);
        return this;
    }

    /**
     * Numeric equality overload for blocked_at.
     */
    public FriendshipSelection blockedAt(Long... value) {
        addEquals("blocked_at", value);
        return this;
    }

    /**
     * Exclusive lower bound on blocked_at.
     */
    public FriendshipSelection blockedAtAfter(Date value) {
        addGreaterThan("blocked_at", value);
        return this;
    }

    public FriendshipSelection blockedAtAfterEq(Date value) {
        addGreaterThanOrEquals("blocked_at", value);
        return this;
    }

    public FriendshipSelection blockedAtBefore(Date value) {
        addLessThan("blocked_at", value);
        return this;
    }

    /**
     * Inclusive upper bound on blocked_at.
     */
    public FriendshipSelection blockedAtBeforeEq(Date value) {
        addLessThanOrEquals("blocked_at", value);
        return this;
    }

    /**
     * Sorts on blocked_at.
     */
    public FriendshipSelection orderByBlockedAt(boolean desc) {
        orderBy("blocked_at", desc);
        return this;
    }

    public FriendshipSelection orderByBlockedAt() {
        orderBy("blocked_at", false);
        return this;
    }

    /**
     * Takes ContactStatus constants for friendship__status, passed on unchanged like the
     * TrustLevel filters, with no range or text-match forms.
     */
    public FriendshipSelection status(ContactStatus... value) {
        addEquals("friendship__status", value);
        return this;
    }

    /**
     * Excludes the listed ContactStatus values.
     */
    public FriendshipSelection statusNot(ContactStatus... value) {
        addNotEquals("friendship__status", value);
        return this;
    }

    /**
     * Sorts on friendship__status by its stored value.
     */
    public FriendshipSelection orderByStatus(boolean desc) {
        orderBy("friendship__status", desc);
        return this;
    }

    public FriendshipSelection orderByStatus() {
        orderBy("friendship__status", false);
        return this;
    }

    /**
     * Integer filters on num_mutual_contacts: Integer values for equality, int for the bounds.
     */
    public FriendshipSelection numMutualContacts(Integer... value) {
        addEquals("num_mutual_contacts", value);
        return this;
    }

    public FriendshipSelection numMutualContactsNot(Integer... value) {
        addNotEquals("num_mutual_contacts", value);
        return this;
    }

    /**
     * Exclusive lower bound: numMutualContactsGt(0) keeps only rows with at least one mutual
     * contact.
     */
    public FriendshipSelection numMutualContactsGt(int value) {
        addGreaterThan("num_mutual_contacts", value);
        return this;
    }

    public FriendshipSelection numMutualContactsGtEq(int value) {
        addGreaterThanOrEquals("num_mutual_contacts", value);
        return this;
    }

    public FriendshipSelection numMutualContactsLt(int value) {
        addLessThan("num_mutual_contacts", value);
        return this;
    }

    /**
     * Inclusive upper bound on num_mutual_contacts.
     */
    public FriendshipSelection numMutualContactsLtEq(int value) {
        addLessThanOrEquals("num_mutual_contacts", value);
        return this;
    }

    /**
     * Sorts on num_mutual_contacts; numMutualContactsGt(0) combined with
     * orderByNumMutualContacts(true) lists the most-connected rows first.
     */
    public FriendshipSelection orderByNumMutualContacts(boolean desc) {
        orderBy("num_mutual_contacts", desc);
        return this;
    }

    /**
     * Ascending sort on num_mutual_contacts, since desc is passed as false.
     */
    public FriendshipSelection orderByNumMutualContacts() {
        orderBy("num_mutual_contacts", false);
        return this;
    }
}
