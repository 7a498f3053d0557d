/*
 * Builds filter and sort conditions on the sme_user content URI and runs them through Android's
 * ContentResolver or a CursorLoader. Each filter method names one column as a string literal and
 * hands its values to an inherited add* or orderBy method, then returns this so calls can be
 * chained. The conditions collect in state inherited from AbstractSelection, which the query and
 * loader methods read back through uri(), sel(), args() and order(). So every filter and ordering
 * must be added before query or getCursorLoader is called. Results come back wrapped in
 * SmeUserCursor.
 */
package com.bellano.dorvono.provider.generated.smeuser;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import com.bellano.dorvono.provider.generated.base.AbstractSelection;

import java.util.Date;

/**
 * Selection for the {@code sme_user} table.
 */
public class SmeUserSelection extends AbstractSelection<SmeUserSelection> {
    @Override
    protected Uri baseUri() {
        // Only the base URI is fixed here. The query and loader methods below call the inherited
        // uri() rather than this method, so anything uri() adds on top of CONTENT_URI comes from
        // the base class.
        return SmeUserColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code SmeUserCursor} object, which is positioned before the first entry, or null.
     */
    public SmeUserCursor query(ContentResolver contentResolver, String[] projection) {
        // The selection string, its arguments and the sort order are all read from inherited state
        // at this moment. Conditions added after this call do not affect the returned cursor.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), order());
        // ContentResolver.query can return null, for example when the provider cannot be reached.
        // That null is passed back to the caller instead of being wrapped, so callers must
        // null-check before reading rows.
        if (cursor == null) {
            return null;
        }
        // The wrapper takes over the raw cursor. Closing the SmeUserCursor is how the caller
        // releases it.
        return new SmeUserCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code SmeUserCursor} object, which is positioned before the first entry, or null.
     */
    public SmeUserCursor query(ContentResolver contentResolver) {
        // Passes a null projection into the two-argument overload. The null check and the wrapping
        // therefore happen in one place for this entry point.
        return query(contentResolver, null);
    }


    /**
     * Query the given content resolver using this selection.
     *
     * @param context    The context to use for the query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code SmeUserCursor} object, which is positioned before the first entry, or null.
     */
    public SmeUserCursor query(Context context, String[] projection) {
        // Same steps as the ContentResolver overload, but the resolver is fetched from the context
        // on every call. The result is identical as long as the context's resolver is the one
        // intended.
        Cursor cursor = context.getContentResolver().query(uri(), projection, sel(), args(), order());
        if (cursor == null) {
            return null;
        }
        return new SmeUserCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param context The context to use for the query.
     * @return A {@code SmeUserCursor} object, which is positioned before the first entry, or null.
     */
    public SmeUserCursor query(Context context) {
        // Delegates with a null projection, so every column defined by the provider comes back.
        return query(context, null);
    }

    /**
     * Returns a loader whose results are wrapped in a {@code SmeUserCursor}.
     */
    @Override
    public CursorLoader getCursorLoader(Context context, String[] projection) {
        // The URI, selection, arguments and sort order are evaluated once, when the loader is
        // constructed. Filters chained onto this selection afterwards do not reach this loader;
        // build a new loader to pick them up.
        return new CursorLoader(context, uri(), projection, sel(), args(), order()) {
            @Override
            public Cursor loadInBackground() {
                // Each background load is wrapped, so loader callbacks receive a SmeUserCursor and
                // can use its typed getters. The wrapper is created around whatever
                // super.loadInBackground returns.
                return new SmeUserCursor(super.loadInBackground());
            }
        };
    }

    /**
     * Primitive long varargs cannot be passed as an object array directly, so toObjectArray boxes
     * them first. For example, id(3, 5) turns long[]{3, 5} into an object array of two values
     * before addEquals sees it.
     */
    public SmeUserSelection id(long... value) {
        // Unlike every other column string in this class, the id column is written with the table
        // qualifier, sme_user._id. Keep that exact text if the selection must match other queries
        // that use the same qualified name.
        addEquals("sme_user._id", toObjectArray(value));
        return this;
    }

    /**
     * Mirrors id() but calls addNotEquals with the same qualified column and the same boxing step.
     * id(4).idNot(4) adds two separate conditions that contradict each other.
     */
    public SmeUserSelection idNot(long... value) {
        addNotEquals("sme_user._id", toObjectArray(value));
        return this;
    }

    /**
     * desc is passed straight through to orderBy. true asks for a descending sort and false an
     * ascending one, on the qualified sme_user._id column.
     */
    public SmeUserSelection orderById(boolean desc) {
        orderBy("sme_user._id", desc);
        return this;
    }


    /**
     * The no-argument form delegates to orderById(false). The other no-argument order methods
     * below call orderBy directly with false, which has the same effect.
     */
    public SmeUserSelection orderById() {
        return orderById(false);
    }

    /**
     * Takes boxed Long varargs, so no toObjectArray step is needed and the array goes to addEquals
     * as it is. Elements may be null at the Java level; how a null element is rendered is decided
     * by addEquals.
     */
    public SmeUserSelection smeId(Long... value) {
        addEquals("sme_id", value);
        return this;
    }

    /**
     * Negative counterpart of smeId(), built the same way. With several values, for example
     * smeIdNot(1L, 2L), all of them go to addNotEquals in one array.
     */
    public SmeUserSelection smeIdNot(Long... value) {
        addNotEquals("sme_id", value);
        return this;
    }

    /**
     * The range filters take exactly one primitive bound per call. For a range, chain two calls:
     * smeIdGtEq(10).smeIdLt(20) adds one condition for 10 and another for 20 on sme_id, in that
     * order.
     */
    public SmeUserSelection smeIdGt(long value) {
        addGreaterThan("sme_id", value);
        return this;
    }

    public SmeUserSelection smeIdGtEq(long value) {
        addGreaterThanOrEquals("sme_id", value);
        return this;
    }

    /**
     * The bound is autoboxed to Long when it is passed into addLessThan, so no explicit conversion
     * is written here.
     */
    public SmeUserSelection smeIdLt(long value) {
        addLessThan("sme_id", value);
        return this;
    }

    public SmeUserSelection smeIdLtEq(long value) {
        addLessThanOrEquals("sme_id", value);
        return this;
    }

    /**
     * Sort direction only. Calling several orderBy methods hands each column to orderBy in call
     * order, and the base class decides how they combine.
     */
    public SmeUserSelection orderBySmeId(boolean desc) {
        orderBy("sme_id", desc);
        return this;
    }

    /**
     * Calls orderBy with false directly instead of delegating, which behaves the same as
     * orderBySmeId(false).
     */
    public SmeUserSelection orderBySmeId() {
        orderBy("sme_id", false);
        return this;
    }

    /**
     * Each string becomes one value for addEquals. For example, firstName("Ann", "Bo") passes
     * String[]{"Ann", "Bo"} for first_name.
     */
    public SmeUserSelection firstName(String... value) {
        addEquals("first_name", value);
        return this;
    }

    /**
     * The whole varargs array goes to addNotEquals in a single call, so one call can exclude
     * several names.
     */
    public SmeUserSelection firstNameNot(String... value) {
        addNotEquals("first_name", value);
        return this;
    }

    /**
     * The pattern strings are handed to addLike unchanged. Any wildcard characters are the
     * caller's to supply, unlike the Contains, StartsWith and EndsWith variants, which leave the
     * pattern building to the base class.
     */
    public SmeUserSelection firstNameLike(String... value) {
        addLike("first_name", value);
        return this;
    }

    /**
     * Delegates to addContains instead of building a pattern here. Whatever wrapping the base
     * applies around each value happens there, not in this class.
     */
    public SmeUserSelection firstNameContains(String... value) {
        addContains("first_name", value);
        return this;
    }

    /**
     * Delegates to addStartsWith, so the prefix-match logic lives entirely in the base class and
     * every text column shares it.
     */
    public SmeUserSelection firstNameStartsWith(String... value) {
        addStartsWith("first_name", value);
        return this;
    }

    /**
     * Delegates to addEndsWith. Like the other text filters, it accepts several suffixes in one
     * call as a varargs array.
     */
    public SmeUserSelection firstNameEndsWith(String... value) {
        addEndsWith("first_name", value);
        return this;
    }

    public SmeUserSelection orderByFirstName(boolean desc) {
        orderBy("first_name", desc);
        return this;
    }

    public SmeUserSelection orderByFirstName() {
        orderBy("first_name", false);
        return this;
    }

    /**
     * Same set of text filters as first_name, aimed at last_name. Only the column string differs,
     * so a copy-edit mistake here would silently filter the wrong column.
     */
    public SmeUserSelection lastName(String... value) {
        addEquals("last_name", value);
        return this;
    }

    public SmeUserSelection lastNameNot(String... value) {
        addNotEquals("last_name", value);
        return this;
    }

    public SmeUserSelection lastNameLike(String... value) {
        addLike("last_name", value);
        return this;
    }

    public SmeUserSelection lastNameContains(String... value) {
        addContains("last_name", value);
        return this;
    }

    public SmeUserSelection lastNameStartsWith(String... value) {
        addStartsWith("last_name", value);
        return this;
    }

    public SmeUserSelection lastNameEndsWith(String... value) {
        addEndsWith("last_name", value);
        return this;
    }

    /**
     * Descending or ascending sort on last_name. Use the no-argument form below for ascending.
     */
    public SmeUserSelection orderByLastName(boolean desc) {
        orderBy("last_name", desc);
        return this;
    }

    public SmeUserSelection orderByLastName() {
        orderBy("last_name", false);
        return this;
    }

    /**
     * Filters on primary_email_address, a column of sme_user itself, unlike the email_account__
     * columns further down.
     */
    public SmeUserSelection primaryEmailAddress(String... value) {
        addEquals("primary_email_address", value);
        return this;
    }

    public SmeUserSelection primaryEmailAddressNot(String... value) {
        addNotEquals("primary_email_address", value);
        return this;
    }

    public SmeUserSelection primaryEmailAddressLike(String... value) {
        addLike("primary_email_address", value);
        return this;
    }

    public SmeUserSelection primaryEmailAddressContains(String... value) {
        addContains("primary_email_address", value);
        return this;
    }

    public SmeUserSelection primaryEmailAddressStartsWith(String... value) {
        addStartsWith("primary_email_address", value);
        return this;
    }

    public SmeUserSelection primaryEmailAddressEndsWith(String... value) {
        addEndsWith("primary_email_address", value);
        return this;
    }

    public SmeUserSelection orderByPrimaryEmailAddress(boolean desc) {
        orderBy("primary_email_address", desc);
        return this;
    }

    public SmeUserSelection orderByPrimaryEmailAddress() {
        orderBy("primary_email_address", false);
        return this;
    }

    /**
     * Text filters on avatar_file_name follow the same six-operation pattern as the name columns,
     * each passing its varargs array through unchanged.
     */
    public SmeUserSelection avatarFileName(String... value) {
        addEquals("avatar_file_name", value);
        return this;
    }

    public SmeUserSelection avatarFileNameNot(String... value) {
        addNotEquals("avatar_file_name", value);
        return this;
    }

    public SmeUserSelection avatarFileNameLike(String... value) {
        addLike("avatar_file_name", value);
        return this;
    }

    public SmeUserSelection avatarFileNameContains(String... value) {
        addContains("avatar_file_name", value);
        return this;
    }

    public SmeUserSelection avatarFileNameStartsWith(String... value) {
        addStartsWith("avatar_file_name", value);
        return this;
    }

    public SmeUserSelection avatarFileNameEndsWith(String... value) {
        addEndsWith("avatar_file_name", value);
        return this;
    }

    public SmeUserSelection orderByAvatarFileName(boolean desc) {
        orderBy("avatar_file_name", desc);
        return this;
    }

    public SmeUserSelection orderByAvatarFileName() {
        orderBy("avatar_file_name", false);
        return this;
    }

    /**
     * Text filters on avatar_url. The value is compared as plain text; nothing here parses or
     * normalises URLs.
     */
    public SmeUserSelection avatarUrl(String... value) {
        addEquals("avatar_url", value);
        return this;
    }

    public SmeUserSelection avatarUrlNot(String... value) {
        addNotEquals("avatar_url", value);
        return this;
    }

    public SmeUserSelection avatarUrlLike(String... value) {
        addLike("avatar_url", value);
        return this;
    }

    public SmeUserSelection avatarUrlContains(String... value) {
        addContains("avatar_url", value);
        return this;
    }

    public SmeUserSelection avatarUrlStartsWith(String... value) {
        addStartsWith("avatar_url", value);
        return this;
    }

    public SmeUserSelection avatarUrlEndsWith(String... value) {
        addEndsWith("avatar_url", value);
        return this;
    }

    public SmeUserSelection orderByAvatarUrl(boolean desc) {
        orderBy("avatar_url", desc);
        return this;
    }

    public SmeUserSelection orderByAvatarUrl() {
        orderBy("avatar_url", false);
        return this;
    }

    /**
     * Text filters on medium_avatar_url, a separate column from avatar_url. Filtering one has no
     * effect on the other.
     */
    public SmeUserSelection mediumAvatarUrl(String... value) {
        addEquals("medium_avatar_url", value);
        return this;
    }

    public SmeUserSelection mediumAvatarUrlNot(String... value) {
        addNotEquals("medium_avatar_url", value);
        return this;
    }

    public SmeUserSelection mediumAvatarUrlLike(String... value) {
        addLike("medium_avatar_url", value);
        return this;
    }

    public SmeUserSelection mediumAvatarUrlContains(String... value) {
        addContains("medium_avatar_url", value);
        return this;
    }

    public SmeUserSelection mediumAvatarUrlStartsWith(String... value) {
        addStartsWith("medium_avatar_url", value);
        return this;
    }

    public SmeUserSelection mediumAvatarUrlEndsWith(String... value) {
        addEndsWith("medium_avatar_url", value);
        return this;
    }

    public SmeUserSelection orderByMediumAvatarUrl(boolean desc) {
        orderBy("medium_avatar_url", desc);
        return this;
    }

    public SmeUserSelection orderByMediumAvatarUrl() {
        orderBy("medium_avatar_url", false);
        return this;
    }

    /**
     * Takes a single boxed Boolean rather than varargs, and toObjectArray wraps it into the array
     * that addEquals expects. There is no Not, Like or range variant for boolean columns.
     */
    public SmeUserSelection isSmeUser(Boolean value) {
        addEquals("is_sme_user", toObjectArray(value));
        return this;
    }


    /**
     * Ordering on is_sme_user hands the column to orderBy like any other. How the stored boolean
     * values sort is decided by the provider.
     */
    public SmeUserSelection orderByIsSmeUser(boolean desc) {
        orderBy("is_sme_user", desc);
        return this;
    }

    public SmeUserSelection orderByIsSmeUser() {
        orderBy("is_sme_user", false);
        return this;
    }

    /**
     * Long varargs for equality and one primitive long per range call, the same shape as sme_id.
     */
    public SmeUserSelection primaryEmailId(Long... value) {
        addEquals("primary_email_id", value);
        return this;
    }

    public SmeUserSelection primaryEmailIdNot(Long... value) {
        addNotEquals("primary_email_id", value);
        return this;
    }

    /**
     * Strictly greater than the given primary_email_id. Use the GtEq form to include the bound
     * itself.
     */
    public SmeUserSelection primaryEmailIdGt(long value) {
        addGreaterThan("primary_email_id", value);
        return this;
    }

    public SmeUserSelection primaryEmailIdGtEq(long value) {
        addGreaterThanOrEquals("primary_email_id", value);
        return this;
    }

    public SmeUserSelection primaryEmailIdLt(long value) {
        addLessThan("primary_email_id", value);
        return this;
    }

    public SmeUserSelection primaryEmailIdLtEq(long value) {
        addLessThanOrEquals("primary_email_id", value);
        return this;
    }

    public SmeUserSelection orderByPrimaryEmailId(boolean desc) {
        orderBy("primary_email_id", desc);
        return this;
    }

    public SmeUserSelection orderByPrimaryEmailId() {
        orderBy("primary_email_id", false);
        return this;
    }

    /**
     * The column strings from here on carry an email_account__ prefix, so they name columns of the
     * row as the provider exposes them, not unprefixed email_account columns.
     */
    public SmeUserSelection emailAccountSmeEmailAccountId(Long... value) {
        addEquals("email_account__sme_email_account_id", value);
        return this;
    }

    public SmeUserSelection emailAccountSmeEmailAccountIdNot(Long... value) {
        addNotEquals("email_account__sme_email_account_id", value);
        return this;
    }

    /**
     * Single-bound range on email_account__sme_email_account_id. Chain Gt and Lt for a closed
     * range.
     */
    public SmeUserSelection emailAccountSmeEmailAccountIdGt(long value) {
        addGreaterThan("email_account__sme_email_account_id", value);
        return this;
    }

    public SmeUserSelection emailAccountSmeEmailAccountIdGtEq(long value) {
        addGreaterThanOrEquals("email_account__sme_email_account_id", value);
        return this;
    }

    public SmeUserSelection emailAccountSmeEmailAccountIdLt(long value) {
        addLessThan("email_account__sme_email_account_id", value);
        return this;
    }

    public SmeUserSelection emailAccountSmeEmailAccountIdLtEq(long value) {
        addLessThanOrEquals("email_account__sme_email_account_id", value);
        return this;
    }

    public SmeUserSelection orderByEmailAccountSmeEmailAccountId(boolean desc) {
        orderBy("email_account__sme_email_account_id", desc);
        return this;
    }

    public SmeUserSelection orderByEmailAccountSmeEmailAccountId() {
        orderBy("email_account__sme_email_account_id", false);
        return this;
    }

    /**
     * Text filters on email_account__email. This is a different column string from
     * primary_email_address and pgp_key__email, so the three are filtered independently.
     */
    public SmeUserSelection emailAccountEmail(String... value) {
        addEquals("email_account__email", value);
        return this;
    }

    public SmeUserSelection emailAccountEmailNot(String... value) {
        addNotEquals("email_account__email", value);
        return this;
    }

    public SmeUserSelection emailAccountEmailLike(String... value) {
        addLike("email_account__email", value);
        return this;
    }

    public SmeUserSelection emailAccountEmailContains(String... value) {
        addContains("email_account__email", value);
        return this;
    }

    public SmeUserSelection emailAccountEmailStartsWith(String... value) {
        addStartsWith("email_account__email", value);
        return this;
    }

    public SmeUserSelection emailAccountEmailEndsWith(String... value) {
        addEndsWith("email_account__email", value);
        return this;
    }

    public SmeUserSelection orderByEmailAccountEmail(boolean desc) {
        orderBy("email_account__email", desc);
        return this;
    }

    public SmeUserSelection orderByEmailAccountEmail() {
        orderBy("email_account__email", false);
        return this;
    }

    /**
     * Filters on email_account__sme_user_id, the user id as carried by the email account columns.
     * This string is separate from the pgp_key__sme_user_id column used below.
     */
    public SmeUserSelection emailAccountSmeUserId(Long... value) {
        addEquals("email_account__sme_user_id", value);
        return this;
    }

    public SmeUserSelection emailAccountSmeUserIdNot(Long... value) {
        addNotEquals("email_account__sme_user_id", value);
        return this;
    }

    public SmeUserSelection emailAccountSmeUserIdGt(long value) {
        addGreaterThan("email_account__sme_user_id", value);
        return this;
    }

    public SmeUserSelection emailAccountSmeUserIdGtEq(long value) {
        addGreaterThanOrEquals("email_account__sme_user_id", value);
        return this;
    }

    public SmeUserSelection emailAccountSmeUserIdLt(long value) {
        addLessThan("email_account__sme_user_id", value);
        return this;
    }

    public SmeUserSelection emailAccountSmeUserIdLtEq(long value) {
        addLessThanOrEquals("email_account__sme_user_id", value);
        return this;
    }

    public SmeUserSelection orderByEmailAccountSmeUserId(boolean desc) {
        orderBy("email_account__sme_user_id", desc);
        return this;
    }

    public SmeUserSelection orderByEmailAccountSmeUserId() {
        orderBy("email_account__sme_user_id", false);
        return this;
    }

    /**
     * Text filters on email_account__personal_string, passed through unchanged like the other text
     * columns.
     */
    public SmeUserSelection emailAccountPersonalString(String... value) {
        addEquals("email_account__personal_string", value);
        return this;
    }

    public SmeUserSelection emailAccountPersonalStringNot(String... value) {
        addNotEquals("email_account__personal_string", value);
        return this;
    }

    public SmeUserSelection emailAccountPersonalStringLike(String... value) {
        addLike("email_account__personal_string", value);
        return this;
    }

    public SmeUserSelection emailAccountPersonalStringContains(String... value) {
        addContains("email_account__personal_string", value);
        return this;
    }

    public SmeUserSelection emailAccountPersonalStringStartsWith(String... value) {
        addStartsWith("email_account__personal_string", value);
        return this;
    }

    public SmeUserSelection emailAccountPersonalStringEndsWith(String... value) {
        addEndsWith("email_account__personal_string", value);
        return this;
    }

    public SmeUserSelection orderByEmailAccountPersonalString(boolean desc) {
        orderBy("email_account__personal_string", desc);
        return this;
    }

    public SmeUserSelection orderByEmailAccountPersonalString() {
        orderBy("email_account__personal_string", false);
        return this;
    }

    /**
     * Text filters on email_account__email_signature. The Contains variant is the one that
     * delegates substring handling to the base class.
     */
    public SmeUserSelection emailAccountEmailSignature(String... value) {
        addEquals("email_account__email_signature", value);
        return this;
    }

    public SmeUserSelection emailAccountEmailSignatureNot(String... value) {
        addNotEquals("email_account__email_signature", value);
        return this;
    }

    public SmeUserSelection emailAccountEmailSignatureLike(String... value) {
        addLike("email_account__email_signature", value);
        return this;
    }

    public SmeUserSelection emailAccountEmailSignatureContains(String... value) {
        addContains("email_account__email_signature", value);
        return this;
    }

    public SmeUserSelection emailAccountEmailSignatureStartsWith(String... value) {
        addStartsWith("email_account__email_signature", value);
        return this;
    }

    public SmeUserSelection emailAccountEmailSignatureEndsWith(String... value) {
        addEndsWith("email_account__email_signature", value);
        return this;
    }

    public SmeUserSelection orderByEmailAccountEmailSignature(boolean desc) {
        orderBy("email_account__email_signature", desc);
        return this;
    }

    public SmeUserSelection orderByEmailAccountEmailSignature() {
        orderBy("email_account__email_signature", false);
        return this;
    }

    /**
     * Single Boolean wrapped by toObjectArray, the same as isSmeUser(). It gives an equality test
     * on email_account__is_primary only.
     */
    public SmeUserSelection emailAccountIsPrimary(Boolean value) {
        addEquals("email_account__is_primary", toObjectArray(value));
        return this;
    }


    public SmeUserSelection orderByEmailAccountIsPrimary(boolean desc) {
        orderBy("email_account__is_primary", desc);
        return this;
    }

    public SmeUserSelection orderByEmailAccountIsPrimary() {
        orderBy("email_account__is_primary", false);
        return this;
    }

    /**
     * Single Boolean equality on email_account__enabled. There is no negative variant, so to
     * exclude a value, pass the opposite Boolean.
     */
    public SmeUserSelection emailAccountEnabled(Boolean value) {
        addEquals("email_account__enabled", toObjectArray(value));
        return this;
    }


    public SmeUserSelection orderByEmailAccountEnabled(boolean desc) {
        orderBy("email_account__enabled", desc);
        return this;
    }

    public SmeUserSelection orderByEmailAccountEnabled() {
        orderBy("email_account__enabled", false);
        return this;
    }

    /**
     * Filters on active_public_key_id, an sme_user column with no prefix. Range methods take one
     * primitive long each.
     */
    public SmeUserSelection activePublicKeyId(Long... value) {
        addEquals("active_public_key_id", value);
        return this;
    }

    public SmeUserSelection activePublicKeyIdNot(Long... value) {
        addNotEquals("active_public_key_id", value);
        return this;
    }

    public SmeUserSelection activePublicKeyIdGt(long value) {
        addGreaterThan("active_public_key_id", value);
        return this;
    }

    public SmeUserSelection activePublicKeyIdGtEq(long value) {
        addGreaterThanOrEquals("active_public_key_id", value);
        return this;
    }

    public SmeUserSelection activePublicKeyIdLt(long value) {
        addLessThan("active_public_key_id", value);
        return this;
    }

    public SmeUserSelection activePublicKeyIdLtEq(long value) {
        addLessThanOrEquals("active_public_key_id", value);
        return this;
    }

    public SmeUserSelection orderByActivePublicKeyId(boolean desc) {
        orderBy("active_public_key_id", desc);
        return this;
    }

    public SmeUserSelection orderByActivePublicKeyId() {
        orderBy("active_public_key_id", false);
        return this;
    }

    /**
     * The pgp_key__ prefix marks key columns as the provider exposes them. Only some of the pgpKey
     * methods below use that prefix in their column string.
     */
    public SmeUserSelection pgpKeySmeUserId(Long... value) {
        addEquals("pgp_key__sme_user_id", value);
        return this;
    }

    public SmeUserSelection pgpKeySmeUserIdNot(Long... value) {
        addNotEquals("pgp_key__sme_user_id", value);
        return this;
    }

    public SmeUserSelection pgpKeySmeUserIdGt(long value) {
        addGreaterThan("pgp_key__sme_user_id", value);
        return this;
    }

    public SmeUserSelection pgpKeySmeUserIdGtEq(long value) {
        addGreaterThanOrEquals("pgp_key__sme_user_id", value);
        return this;
    }

    public SmeUserSelection pgpKeySmeUserIdLt(long value) {
        addLessThan("pgp_key__sme_user_id", value);
        return this;
    }

    public SmeUserSelection pgpKeySmeUserIdLtEq(long value) {
        addLessThanOrEquals("pgp_key__sme_user_id", value);
        return this;
    }

    public SmeUserSelection orderByPgpKeySmeUserId(boolean desc) {
        orderBy("pgp_key__sme_user_id", desc);
        return this;
    }

    public SmeUserSelection orderByPgpKeySmeUserId() {
        orderBy("pgp_key__sme_user_id", false);
        return this;
    }

    /**
     * The method name carries pgpKey, but the column string is the bare server_key_id with no
     * pgp_key__ prefix. Change the string, not the method name, to change which column is
     * filtered.
     */
    public SmeUserSelection pgpKeyServerKeyId(Integer... value) {
        addEquals("server_key_id", value);
        return this;
    }

    public SmeUserSelection pgpKeyServerKeyIdNot(Integer... value) {
        addNotEquals("server_key_id", value);
        return this;
    }

    /**
     * The int bound is autoboxed to Integer for addGreaterThan. Values above Integer.MAX_VALUE
     * cannot be expressed through this method.
     */
    public SmeUserSelection pgpKeyServerKeyIdGt(int value) {
        addGreaterThan("server_key_id", value);
        return this;
    }

    public SmeUserSelection pgpKeyServerKeyIdGtEq(int value) {
        addGreaterThanOrEquals("server_key_id", value);
        return this;
    }

    public SmeUserSelection pgpKeyServerKeyIdLt(int value) {
        addLessThan("server_key_id", value);
        return this;
    }

    public SmeUserSelection pgpKeyServerKeyIdLtEq(int value) {
        addLessThanOrEquals("server_key_id", value);
        return this;
    }

    public SmeUserSelection orderByPgpKeyServerKeyId(boolean desc) {
        orderBy("server_key_id", desc);
        return this;
    }

    public SmeUserSelection orderByPgpKeyServerKeyId() {
        orderBy("server_key_id", false);
        return this;
    }

    /**
     * Uses the prefixed pgp_key__email string, unlike the bare key column strings that follow.
     */
    public SmeUserSelection pgpKeyEmail(String... value) {
        addEquals("pgp_key__email", value);
        return this;
    }

    public SmeUserSelection pgpKeyEmailNot(String... value) {
        addNotEquals("pgp_key__email", value);
        return this;
    }

    public SmeUserSelection pgpKeyEmailLike(String... value) {
        addLike("pgp_key__email", value);
        return this;
    }

    public SmeUserSelection pgpKeyEmailContains(String... value) {
        addContains("pgp_key__email", value);
        return this;
    }

    public SmeUserSelection pgpKeyEmailStartsWith(String... value) {
        addStartsWith("pgp_key__email", value);
        return this;
    }

    public SmeUserSelection pgpKeyEmailEndsWith(String... value) {
        addEndsWith("pgp_key__email", value);
        return this;
    }

    public SmeUserSelection orderByPgpKeyEmail(boolean desc) {
        orderBy("pgp_key__email", desc);
        return this;
    }

    public SmeUserSelection orderByPgpKeyEmail() {
        orderBy("pgp_key__email", false);
        return this;
    }

    /**
     * The column string is the bare fingerprint. Text filters pass the values unchanged, so letter
     * case and spacing must match what is stored unless the provider compares otherwise.
     */
    public SmeUserSelection pgpKeyFingerprint(String... value) {
        addEquals("fingerprint", value);
        return this;
    }

    public SmeUserSelection pgpKeyFingerprintNot(String... value) {
        addNotEquals("fingerprint", value);
        return this;
    }

    public SmeUserSelection pgpKeyFingerprintLike(String... value) {
        addLike("fingerprint", value);
        return this;
    }

    public SmeUserSelection pgpKeyFingerprintContains(String... value) {
        addContains("fingerprint", value);
        return this;
    }

    public SmeUserSelection pgpKeyFingerprintStartsWith(String... value) {
        addStartsWith("fingerprint", value);
        return this;
    }

    public SmeUserSelection pgpKeyFingerprintEndsWith(String... value) {
        addEndsWith("fingerprint", value);
        return this;
    }

    public SmeUserSelection orderByPgpKeyFingerprint(boolean desc) {
        orderBy("fingerprint", desc);
        return this;
    }

    public SmeUserSelection orderByPgpKeyFingerprint() {
        orderBy("fingerprint", false);
        return this;
    }

    /**
     * Filters on the bare content column. Contains, StartsWith and EndsWith on this column all
     * delegate pattern building to the base class.
     */
    public SmeUserSelection pgpKeyContent(String... value) {
        addEquals("content", value);
        return this;
    }

    public SmeUserSelection pgpKeyContentNot(String... value) {
        addNotEquals("content", value);
        return this;
    }

    public SmeUserSelection pgpKeyContentLike(String... value) {
        addLike("content", value);
        return this;
    }

    public SmeUserSelection pgpKeyContentContains(String... value) {
        addContains("content", value);
        return this;
    }

    public SmeUserSelection pgpKeyContentStartsWith(String... value) {
        addStartsWith("content", value);
        return this;
    }

    public SmeUserSelection pgpKeyContentEndsWith(String... value) {
        addEndsWith("content", value);
        return this;
    }

    public SmeUserSelection orderByPgpKeyContent(boolean desc) {
        orderBy("content", desc);
        return this;
    }

    public SmeUserSelection orderByPgpKeyContent() {
        orderBy("content", false);
        return this;
    }

    /**
     * Numeric filters on key_id, a long column separate from the text column key_id_hex below. A
     * filter on one does not constrain the other.
     */
    public SmeUserSelection pgpKeyKeyId(Long... value) {
        addEquals("key_id", value);
        return this;
    }

    public SmeUserSelection pgpKeyKeyIdNot(Long... value) {
        addNotEquals("key_id", value);
        return this;
    }

    public SmeUserSelection pgpKeyKeyIdGt(long value) {
        addGreaterThan("key_id", value);
        return this;
    }

    public SmeUserSelection pgpKeyKeyIdGtEq(long value) {
        addGreaterThanOrEquals("key_id", value);
        return this;
    }

    public SmeUserSelection pgpKeyKeyIdLt(long value) {
        addLessThan("key_id", value);
        return this;
    }

    public SmeUserSelection pgpKeyKeyIdLtEq(long value) {
        addLessThanOrEquals("key_id", value);
        return this;
    }

    public SmeUserSelection orderByPgpKeyKeyId(boolean desc) {
        orderBy("key_id", desc);
        return this;
    }

    public SmeUserSelection orderByPgpKeyKeyId() {
        orderBy("key_id", false);
        return this;
    }

    /**
     * Text filters on key_id_hex. Since the value is compared as text, the same key written in
     * different letter case would only match if the provider's comparison allows it.
     */
    public SmeUserSelection pgpKeyKeyIdHex(String... value) {
        addEquals("key_id_hex", value);
        return this;
    }

    public SmeUserSelection pgpKeyKeyIdHexNot(String... value) {
        addNotEquals("key_id_hex", value);
        return this;
    }

    public SmeUserSelection pgpKeyKeyIdHexLike(String... value) {
        addLike("key_id_hex", value);
        return this;
    }

    public SmeUserSelection pgpKeyKeyIdHexContains(String... value) {
        addContains("key_id_hex", value);
        return this;
    }

    public SmeUserSelection pgpKeyKeyIdHexStartsWith(String... value) {
        addStartsWith("key_id_hex", value);
        return this;
    }

    public SmeUserSelection pgpKeyKeyIdHexEndsWith(String... value) {
        addEndsWith("key_id_hex", value);
        return this;
    }

    public SmeUserSelection orderByPgpKeyKeyIdHex(boolean desc) {
        orderBy("key_id_hex", desc);
        return this;
    }

    public SmeUserSelection orderByPgpKeyKeyIdHex() {
        orderBy("key_id_hex", false);
        return this;
    }

    /**
     * Text filters on the bare algorithm column, passed through unchanged.
     */
    public SmeUserSelection pgpKeyAlgorithm(String... value) {
        addEquals("algorithm", value);
        return this;
    }

    public SmeUserSelection pgpKeyAlgorithmNot(String... value) {
        addNotEquals("algorithm", value);
        return this;
    }

    public SmeUserSelection pgpKeyAlgorithmLike(String... value) {
        addLike("algorithm", value);
        return this;
    }

    public SmeUserSelection pgpKeyAlgorithmContains(String... value) {
        addContains("algorithm", value);
        return this;
    }

    public SmeUserSelection pgpKeyAlgorithmStartsWith(String... value) {
        addStartsWith("algorithm", value);
        return this;
    }

    public SmeUserSelection pgpKeyAlgorithmEndsWith(String... value) {
        addEndsWith("algorithm", value);
        return this;
    }

    public SmeUserSelection orderByPgpKeyAlgorithm(boolean desc) {
        orderBy("algorithm", desc);
        return this;
    }

    public SmeUserSelection orderByPgpKeyAlgorithm() {
        orderBy("algorithm", false);
        return this;
    }

    /**
     * Text filters on the bare key_type column, the same six operations as the other text columns.
     */
    public SmeUserSelection pgpKeyKeyType(String... value) {
        addEquals("key_type", value);
        return this;
    }

    public SmeUserSelection pgpKeyKeyTypeNot(String... value) {
        addNotEquals("key_type", value);
        return this;
    }

    public SmeUserSelection pgpKeyKeyTypeLike(String... value) {
        addLike("key_type", value);
        return this;
    }

    public SmeUserSelection pgpKeyKeyTypeContains(String... value) {
        addContains("key_type", value);
        return this;
    }

    public SmeUserSelection pgpKeyKeyTypeStartsWith(String... value) {
        addStartsWith("key_type", value);
        return this;
    }

    public SmeUserSelection pgpKeyKeyTypeEndsWith(String... value) {
        addEndsWith("key_type", value);
        return this;
    }

    public SmeUserSelection orderByPgpKeyKeyType(boolean desc) {
        orderBy("key_type", desc);
        return this;
    }

    public SmeUserSelection orderByPgpKeyKeyType() {
        orderBy("key_type", false);
        return this;
    }

    /**
     * Long equality and single-bound ranges on time_to_live. The units are whatever the provider
     * stores; nothing here converts them.
     */
    public SmeUserSelection pgpKeyTimeToLive(Long... value) {
        addEquals("time_to_live", value);
        return this;
    }

    public SmeUserSelection pgpKeyTimeToLiveNot(Long... value) {
        addNotEquals("time_to_live", value);
        return this;
    }

    public SmeUserSelection pgpKeyTimeToLiveGt(long value) {
        addGreaterThan("time_to_live", value);
        return this;
    }

    public SmeUserSelection pgpKeyTimeToLiveGtEq(long value) {
        addGreaterThanOrEquals("time_to_live", value);
        return this;
    }

    public SmeUserSelection pgpKeyTimeToLiveLt(long value) {
        addLessThan("time_to_live", value);
        return this;
    }

    public SmeUserSelection pgpKeyTimeToLiveLtEq(long value) {
        addLessThanOrEquals("time_to_live", value);
        return this;
    }

    public SmeUserSelection orderByPgpKeyTimeToLive(boolean desc) {
        orderBy("time_to_live", desc);
        return this;
    }

    public SmeUserSelection orderByPgpKeyTimeToLive() {
        orderBy("time_to_live", false);
        return this;
    }

    /**
     * Two equality overloads share this name, one taking Date and one taking Long. A call with no
     * arguments or a bare null does not compile because both match, so cast to pick one.
     */
    public SmeUserSelection pgpKeyUploadedAt(Date... value) {
        addEquals("uploaded_at", value);
        return this;
    }

    /**
     * Only a Date form exists for the negative filter. Numeric values must first be wrapped in a
     * Date to use it.
     */
    public SmeUserSelection pgpKeyUploadedAtNot(Date... value) {
        addNotEquals("uploaded_at", value);
        return this;
    }

    /**
     * The Long overload hands the numbers to addEquals as they are, for callers that already hold
     * the stored numeric form rather than a Date.
     */
    public SmeUserSelection pgpKeyUploadedAt(Long... value) {
        addEquals("uploaded_at", value);
        return this;
    }

    /**
     * After, AfterEq, Before and BeforeEq take a single Date and map to the greater-than and
     * less-than helpers. Any conversion of the Date happens in the base class.
     */
    public SmeUserSelection pgpKeyUploadedAtAfter(Date value) {
        addGreaterThan("uploaded_at", value);
        return this;
    }

    public SmeUserSelection pgpKeyUploadedAtAfterEq(Date value) {
        addGreaterThanOrEquals("uploaded_at", value);
        return this;
    }

    /**
     * Strictly less than the given Date. Chaining pgpKeyUploadedAtAfterEq(a) with
     * pgpKeyUploadedAtBefore(b) adds two conditions, one for each bound.
     */
    public SmeUserSelection pgpKeyUploadedAtBefore(Date value) {
        addLessThan("uploaded_at", value);
        return this;
    }

    public SmeUserSelection pgpKeyUploadedAtBeforeEq(Date value) {
        addLessThanOrEquals("uploaded_at", value);
        return this;
    }

    public SmeUserSelection orderByPgpKeyUploadedAt(boolean desc) {
        orderBy("uploaded_at", desc);
        return this;
    }

    public SmeUserSelection orderByPgpKeyUploadedAt() {
        orderBy("uploaded_at", false);
        return this;
    }

    /**
     * Same Date and Long overload pair as uploaded_at, on the bare exported_at column, with the
     * same rule that an argument-less call does not compile.
     */
    public SmeUserSelection pgpKeyExportedAt(Date... value) {
        addEquals("exported_at", value);
        return this;
    }

    public SmeUserSelection pgpKeyExportedAtNot(Date... value) {
        addNotEquals("exported_at", value);
        return this;
    }

    /**
     * Long form of the exported_at equality filter. It has no negative or range counterpart.
     */
    public SmeUserSelection pgpKeyExportedAt(Long... value) {
        addEquals("exported_at", value);
        return this;
    }

    public SmeUserSelection pgpKeyExportedAtAfter(Date value) {
        addGreaterThan("exported_at", value);
        return this;
    }

    public SmeUserSelection pgpKeyExportedAtAfterEq(Date value) {
        addGreaterThanOrEquals("exported_at", value);
        return this;
    }

    public SmeUserSelection pgpKeyExportedAtBefore(Date value) {
        addLessThan("exported_at", value);
        return this;
    }

    public SmeUserSelection pgpKeyExportedAtBeforeEq(Date value) {
        addLessThanOrEquals("exported_at", value);
        return this;
    }

    public SmeUserSelection orderByPgpKeyExportedAt(boolean desc) {
        orderBy("exported_at", desc);
        return this;
    }

    public SmeUserSelection orderByPgpKeyExportedAt() {
        orderBy("exported_at", false);
        return this;
    }

    /**
     * Unlike the other date columns of the key, this one uses the prefixed pgp_key__expires_at
     * string.
     */
    public SmeUserSelection pgpKeyExpiresAt(Date... value) {
        addEquals("pgp_key__expires_at", value);
        return this;
    }

    public SmeUserSelection pgpKeyExpiresAtNot(Date... value) {
        addNotEquals("pgp_key__expires_at", value);
        return this;
    }

    /**
     * Long equality on pgp_key__expires_at, so a Long passed here and a Date passed to the
     * overload above reach addEquals as different object types.
     */
    public SmeUserSelection pgpKeyExpiresAt(Long... value) {
        addEquals("pgp_key__expires_at", value);
        return this;
    }

    public SmeUserSelection pgpKeyExpiresAtAfter(Date value) {
        addGreaterThan("pgp_key__expires_at", value);
        return this;
    }

    public SmeUserSelection pgpKeyExpiresAtAfterEq(Date value) {
        addGreaterThanOrEquals("pgp_key__expires_at", value);
        return this;
    }

    public SmeUserSelection pgpKeyExpiresAtBefore(Date value) {
        addLessThan("pgp_key__expires_at", value);
        return this;
    }

    public SmeUserSelection pgpKeyExpiresAtBeforeEq(Date value) {
        addLessThanOrEquals("pgp_key__expires_at", value);
        return this;
    }

    public SmeUserSelection orderByPgpKeyExpiresAt(boolean desc) {
        orderBy("pgp_key__expires_at", desc);
        return this;
    }

    public SmeUserSelection orderByPgpKeyExpiresAt() {
        orderBy("pgp_key__expires_at", false);
        return this;
    }

    /**
     * Date and Long equality overloads on the bare revoked_at column. Rows whose revoked_at is
     * empty are matched or not according to how addEquals and the provider treat null.
     */
    public SmeUserSelection pgpKeyRevokedAt(Date... value) {
        addEquals("revoked_at", value);
        return this;
    }

    public SmeUserSelection pgpKeyRevokedAtNot(Date... value) {
        addNotEquals("revoked_at", value);
        return this;
    }

    /**
     * Long form of the revoked_at equality. Its values are not converted here.
     */
    public SmeUserSelection pgpKeyRevokedAt(Long... value) {
        addEquals("revoked_at", value);
        return this;
    }

    public SmeUserSelection pgpKeyRevokedAtAfter(Date value) {
        addGreaterThan("revoked_at", value);
        return this;
    }

    public SmeUserSelection pgpKeyRevokedAtAfterEq(Date value) {
        addGreaterThanOrEquals("revoked_at", value);
        return this;
    }

    public SmeUserSelection pgpKeyRevokedAtBefore(Date value) {
        addLessThan("revoked_at", value);
        return this;
    }

    public SmeUserSelection pgpKeyRevokedAtBeforeEq(Date value) {
        addLessThanOrEquals("revoked_at", value);
        return this;
    }

    public SmeUserSelection orderByPgpKeyRevokedAt(boolean desc) {
        orderBy("revoked_at", desc);
        return this;
    }

    public SmeUserSelection orderByPgpKeyRevokedAt() {
        orderBy("revoked_at", false);
        return this;
    }

    /**
     * Single Boolean, wrapped by toObjectArray, tested for equality on the bare is_active column.
     */
    public SmeUserSelection pgpKeyIsActive(Boolean value) {
        addEquals("is_active", toObjectArray(value));
        return this;
    }


    public SmeUserSelection orderByPgpKeyIsActive(boolean desc) {
        orderBy("is_active", desc);
        return this;
    }

    public SmeUserSelection orderByPgpKeyIsActive() {
        orderBy("is_active", false);
        return this;
    }

    /**
     * Single Boolean equality on the bare is_synced column. There is no negative or list form.
     */
    public SmeUserSelection pgpKeyIsSynced(Boolean value) {
        addEquals("is_synced", toObjectArray(value));
        return this;
    }


    public SmeUserSelection orderByPgpKeyIsSynced(boolean desc) {
        orderBy("is_synced", desc);
        return this;
    }

    public SmeUserSelection orderByPgpKeyIsSynced() {
        orderBy("is_synced", false);
        return this;
    }

    /**
     * Text filters on the bare purpose column, with values passed through unchanged.
     */
    public SmeUserSelection pgpKeyPurpose(String... value) {
        addEquals("purpose", value);
        return this;
    }

    public SmeUserSelection pgpKeyPurposeNot(String... value) {
        addNotEquals("purpose", value);
        return this;
    }

    public SmeUserSelection pgpKeyPurposeLike(String... value) {
        addLike("purpose", value);
        return this;
    }

    public SmeUserSelection pgpKeyPurposeContains(String... value) {
        addContains("purpose", value);
        return this;
    }

    public SmeUserSelection pgpKeyPurposeStartsWith(String... value) {
        addStartsWith("purpose", value);
        return this;
    }

    public SmeUserSelection pgpKeyPurposeEndsWith(String... value) {
        addEndsWith("purpose", value);
        return this;
    }

    public SmeUserSelection orderByPgpKeyPurpose(boolean desc) {
        orderBy("purpose", desc);
        return this;
    }

    public SmeUserSelection orderByPgpKeyPurpose() {
        orderBy("purpose", false);
        return this;
    }

    /**
     * Integer varargs for equality and int for each range bound, mirroring server_key_id rather
     * than the long id columns.
     */
    public SmeUserSelection fullyTrustedBy(Integer... value) {
        addEquals("fully_trusted_by", value);
        return this;
    }

    public SmeUserSelection fullyTrustedByNot(Integer... value) {
        addNotEquals("fully_trusted_by", value);
        return this;
    }

    public SmeUserSelection fullyTrustedByGt(int value) {
        addGreaterThan("fully_trusted_by", value);
        return this;
    }

    public SmeUserSelection fullyTrustedByGtEq(int value) {
        addGreaterThanOrEquals("fully_trusted_by", value);
        return this;
    }

    public SmeUserSelection fullyTrustedByLt(int value) {
        addLessThan("fully_trusted_by", value);
        return this;
    }

    public SmeUserSelection fullyTrustedByLtEq(int value) {
        addLessThanOrEquals("fully_trusted_by", value);
        return this;
    }

    public SmeUserSelection orderByFullyTrustedBy(boolean desc) {
        orderBy("fully_trusted_by", desc);
        return this;
    }

    public SmeUserSelection orderByFullyTrustedBy() {
        orderBy("fully_trusted_by", false);
        return this;
    }

    /**
     * Integer filters on partially_trusts. A column with a similar name, fully_trusts, is handled
     * separately below.
     */
    public SmeUserSelection partiallyTrusts(Integer... value) {
        addEquals("partially_trusts", value);
        return this;
    }

    public SmeUserSelection partiallyTrustsNot(Integer... value) {
        addNotEquals("partially_trusts", value);
        return this;
    }

    public SmeUserSelection partiallyTrustsGt(int value) {
        addGreaterThan("partially_trusts", value);
        return this;
    }

    public SmeUserSelection partiallyTrustsGtEq(int value) {
        addGreaterThanOrEquals("partially_trusts", value);
        return this;
    }

    public SmeUserSelection partiallyTrustsLt(int value) {
        addLessThan("partially_trusts", value);
        return this;
    }

    public SmeUserSelection partiallyTrustsLtEq(int value) {
        addLessThanOrEquals("partially_trusts", value);
        return this;
    }

    public SmeUserSelection orderByPartiallyTrusts(boolean desc) {
        orderBy("partially_trusts", desc);
        return this;
    }

    public SmeUserSelection orderByPartiallyTrusts() {
        orderBy("partially_trusts", false);
        return this;
    }

    /**
     * Integer filters on fully_trusts, a separate column from fully_trusted_by. Make sure edits
     * target the intended string.
     */
    public SmeUserSelection fullyTrusts(Integer... value) {
        addEquals("fully_trusts", value);
        return this;
    }

    public SmeUserSelection fullyTrustsNot(Integer... value) {
        addNotEquals("fully_trusts", value);
        return this;
    }

    public SmeUserSelection fullyTrustsGt(int value) {
        addGreaterThan("fully_trusts", value);
        return this;
    }

    public SmeUserSelection fullyTrustsGtEq(int value) {
        addGreaterThanOrEquals("fully_trusts", value);
        return this;
    }

    public SmeUserSelection fullyTrustsLt(int value) {
        addLessThan("fully_trusts", value);
        return this;
    }

    public SmeUserSelection fullyTrustsLtEq(int value) {
        addLessThanOrEquals("fully_trusts", value);
        return this;
    }

    public SmeUserSelection orderByFullyTrusts(boolean desc) {
        orderBy("fully_trusts", desc);
        return this;
    }

    public SmeUserSelection orderByFullyTrusts() {
        orderBy("fully_trusts", false);
        return this;
    }

    /**
     * The status filters use the prefixed sme_user__status string, not a bare status, so that
     * exact text is what reaches the selection.
     */
    public SmeUserSelection status(String... value) {
        addEquals("sme_user__status", value);
        return this;
    }

    public SmeUserSelection statusNot(String... value) {
        addNotEquals("sme_user__status", value);
        return this;
    }

    public SmeUserSelection statusLike(String... value) {
        addLike("sme_user__status", value);
        return this;
    }

    public SmeUserSelection statusContains(String... value) {
        addContains("sme_user__status", value);
        return this;
    }

    public SmeUserSelection statusStartsWith(String... value) {
        addStartsWith("sme_user__status", value);
        return this;
    }

    public SmeUserSelection statusEndsWith(String... value) {
        addEndsWith("sme_user__status", value);
        return this;
    }

    /**
     * desc passes straight through to orderBy for sme_user__status.
     */
    public SmeUserSelection orderByStatus(boolean desc) {
        orderBy("sme_user__status", desc);
        return this;
    }

    /**
     * Ascending sort on sme_user__status, identical to calling orderByStatus(false).
     */
    public SmeUserSelection orderByStatus() {
        orderBy("sme_user__status", false);
        return this;
    }
}
