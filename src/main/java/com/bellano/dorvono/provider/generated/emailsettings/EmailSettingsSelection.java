/*
 * Builds filter and sort conditions for the email_settings table through chained calls, then runs
 * them against a ContentResolver or hands them to a CursorLoader. Each column method records one
 * condition or ordering through an inherited AbstractSelection helper and returns this, so
 * conditions build up on one instance until a query method reads them back through uri(), sel(),
 * args() and order(). Both the query methods and the loader wrap the raw Cursor in
 * EmailSettingsCursor, so callers get the table-specific cursor type. Conditions must be added
 * before query or getCursorLoader is called, because a query that has already run does not see
 * later additions.
 */
package com.bellano.dorvono.provider.generated.emailsettings;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import com.bellano.dorvono.provider.generated.base.AbstractSelection;

/**
 * Selection for the {@code email_settings} table.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class EmailSettingsSelection extends AbstractSelection<EmailSettingsSelection> {
    // Supplies this table's content URI to the inherited selection code, which the query methods
    // and the loader then read back through uri().
    @Override
    protected Uri baseUri() {
        return EmailSettingsColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code EmailSettingsCursor} object, which is positioned before the first entry, or null.
     */
    public EmailSettingsCursor query(ContentResolver contentResolver, String[] projection) {
        // The URI, selection text, arguments and sort order are read at call time, so every
        // condition chained on this instance before the call is included in the query.
        @SuppressWarnings("ConstantConditions") Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), order());
        // ContentResolver.query can return null, for example when the provider cannot be reached.
        // That null is passed through unwrapped, so every caller of the query overloads must check
        // for it before reading rows.
        if (cursor == null) return null;
        // Wrapping gives typed access to the email_settings columns over the same underlying rows,
        // and the result is positioned before the first entry as the resolver returned it.
        return new EmailSettingsCursor(cursor);
    }

    /**
     * Equivalent of calling {@code query(contentResolver, null)}.
     */
    public EmailSettingsCursor query(ContentResolver contentResolver) {
        // A null projection asks the provider for every column, which costs more than naming only
        // the columns the caller reads.
        return query(contentResolver, null);
    }

    /**
     * Query the content resolver of the given context using this selection.
     *
     * @param context    The context to use for the query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code EmailSettingsCursor} object, which is positioned before the first entry, or null.
     */
    public EmailSettingsCursor query(Context context, String[] projection) {
        // Same steps as the ContentResolver overload, except that the resolver is taken from the
        // given context, so the null check and wrapping below behave identically.
        @SuppressWarnings("ConstantConditions") Cursor cursor = context.getContentResolver().query(uri(), projection, sel(), args(), order());
        if (cursor == null) return null;
        return new EmailSettingsCursor(cursor);
    }

    /**
     * Equivalent of calling {@code query(context, null)}.
     */
    public EmailSettingsCursor query(Context context) {
        // Delegates with a null projection, so all columns are returned, as in the ContentResolver
        // variant.
        return query(context, null);
    }


    // The loader is built from the same URI, selection, arguments and order as the query methods,
    // captured when getCursorLoader runs; conditions added to this selection afterwards are not
    // seen by that loader.
    @Override
    public CursorLoader getCursorLoader(Context context, String[] projection) {
        return new CursorLoader(context, uri(), projection, sel(), args(), order()) {
            @Override
            public Cursor loadInBackground() {
                // CursorLoader runs loadInBackground off the main thread, so the provider query
                // happens there and only the finished cursor reaches the loader callbacks.
                Cursor cursor = super.loadInBackground();
                // Wrapping here means loader callbacks receive an EmailSettingsCursor and can be
                // cast to it, just as the direct query methods return one.
                return new EmailSettingsCursor(cursor);
            }
        };
    }

    // The id filters take primitive long varargs and convert them with toObjectArray, because the
    // inherited helpers accept object arrays, as the Long, String, Integer and SecurityType
    // varargs passed directly further down show.
    public EmailSettingsSelection id(long... value) {
        // Unlike every other column in this class, the _id column is written with its table name,
        // email_settings, in front of it.
        addEquals("email_settings._id", toObjectArray(value));
        return this;
    }

    // Takes the same primitive varargs and the same conversion as id, but records the condition
    // through addNotEquals instead.
    public EmailSettingsSelection idNot(long... value) {
        addNotEquals("email_settings._id", toObjectArray(value));
        return this;
    }

    // Passing true orders this column descending and false ascending; the flag goes straight
    // through to orderBy.
    public EmailSettingsSelection orderById(boolean desc) {
        orderBy("email_settings._id", desc);
        return this;
    }

    // Delegates with false, so calling it with no argument orders ascending by _id.
    public EmailSettingsSelection orderById() {
        return orderById(false);
    }

    // Boxed Long varargs reach addEquals without conversion, so emailAccountId(3L, 7L) passes both
    // values in a single call, and the array may also contain null elements.
    public EmailSettingsSelection emailAccountId(Long... value) {
        addEquals("email_account_id", value);
        return this;
    }

    // Mirrors emailAccountId, with the same boxed varargs, but records the condition through
    // addNotEquals.
    public EmailSettingsSelection emailAccountIdNot(Long... value) {
        addNotEquals("email_account_id", value);
        return this;
    }

    // The range filters take one primitive value each, so every call compares the column against
    // exactly one number, and null is not possible here.
    public EmailSettingsSelection emailAccountIdGt(long value) {
        addGreaterThan("email_account_id", value);
        return this;
    }

    // Same single-value form as emailAccountIdGt, handed to addGreaterThanOrEquals instead.
    public EmailSettingsSelection emailAccountIdGtEq(long value) {
        addGreaterThanOrEquals("email_account_id", value);
        return this;
    }

    // Same single-value form, handed to addLessThan; it can be combined with a Gt call on the same
    // instance.
    public EmailSettingsSelection emailAccountIdLt(long value) {
        addLessThan("email_account_id", value);
        return this;
    }

    // Same single-value form, handed to addLessThanOrEquals.
    public EmailSettingsSelection emailAccountIdLtEq(long value) {
        addLessThanOrEquals("email_account_id", value);
        return this;
    }

    public EmailSettingsSelection orderByEmailAccountId(boolean desc) {
        orderBy("email_account_id", desc);
        return this;
    }

    // Calls orderBy with false directly instead of delegating as orderById() does; the result, an
    // ascending order, is the same.
    public EmailSettingsSelection orderByEmailAccountId() {
        orderBy("email_account_id", false);
        return this;
    }

    // Same equality, inequality, range and ordering set as emailAccountId, applied to the
    // sme_incoming_id column.
    public EmailSettingsSelection smeIncomingId(Long... value) {
        addEquals("sme_incoming_id", value);
        return this;
    }

    public EmailSettingsSelection smeIncomingIdNot(Long... value) {
        addNotEquals("sme_incoming_id", value);
        return this;
    }

    public EmailSettingsSelection smeIncomingIdGt(long value) {
        addGreaterThan("sme_incoming_id", value);
        return this;
    }

    public EmailSettingsSelection smeIncomingIdGtEq(long value) {
        addGreaterThanOrEquals("sme_incoming_id", value);
        return this;
    }

    public EmailSettingsSelection smeIncomingIdLt(long value) {
        addLessThan("sme_incoming_id", value);
        return this;
    }

    public EmailSettingsSelection smeIncomingIdLtEq(long value) {
        addLessThanOrEquals("sme_incoming_id", value);
        return this;
    }

    public EmailSettingsSelection orderBySmeIncomingId(boolean desc) {
        orderBy("sme_incoming_id", desc);
        return this;
    }

    public EmailSettingsSelection orderBySmeIncomingId() {
        orderBy("sme_incoming_id", false);
        return this;
    }

    // Same method set again, applied to the sme_outgoing_id column.
    public EmailSettingsSelection smeOutgoingId(Long... value) {
        addEquals("sme_outgoing_id", value);
        return this;
    }

    public EmailSettingsSelection smeOutgoingIdNot(Long... value) {
        addNotEquals("sme_outgoing_id", value);
        return this;
    }

    public EmailSettingsSelection smeOutgoingIdGt(long value) {
        addGreaterThan("sme_outgoing_id", value);
        return this;
    }

    public EmailSettingsSelection smeOutgoingIdGtEq(long value) {
        addGreaterThanOrEquals("sme_outgoing_id", value);
        return this;
    }

    public EmailSettingsSelection smeOutgoingIdLt(long value) {
        addLessThan("sme_outgoing_id", value);
        return this;
    }

    public EmailSettingsSelection smeOutgoingIdLtEq(long value) {
        addLessThanOrEquals("sme_outgoing_id", value);
        return this;
    }

    public EmailSettingsSelection orderBySmeOutgoingId(boolean desc) {
        orderBy("sme_outgoing_id", desc);
        return this;
    }

    public EmailSettingsSelection orderBySmeOutgoingId() {
        orderBy("sme_outgoing_id", false);
        return this;
    }

    // Text columns get no range filters. Instead they get four text-matching variants after the
    // equality and inequality pair, each forwarding its varargs array unchanged to its own
    // inherited helper.
    public EmailSettingsSelection emailAddress(String... value) {
        addEquals("email_address", value);
        return this;
    }

    public EmailSettingsSelection emailAddressNot(String... value) {
        addNotEquals("email_address", value);
        return this;
    }

    // The array reaches addLike as given, and each text column in this class offers this same
    // Like, Contains, StartsWith and EndsWith set.
    public EmailSettingsSelection emailAddressLike(String... value) {
        addLike("email_address", value);
        return this;
    }

    public EmailSettingsSelection emailAddressContains(String... value) {
        addContains("email_address", value);
        return this;
    }

    public EmailSettingsSelection emailAddressStartsWith(String... value) {
        addStartsWith("email_address", value);
        return this;
    }

    public EmailSettingsSelection emailAddressEndsWith(String... value) {
        addEndsWith("email_address", value);
        return this;
    }

    // Ordering on a text column passes its bare column name to orderBy, just as the numeric
    // columns do.
    public EmailSettingsSelection orderByEmailAddress(boolean desc) {
        orderBy("email_address", desc);
        return this;
    }

    public EmailSettingsSelection orderByEmailAddress() {
        orderBy("email_address", false);
        return this;
    }

    // Same six text conditions and two ordering methods as emailAddress, applied to
    // incoming_username.
    public EmailSettingsSelection incomingUsername(String... value) {
        addEquals("incoming_username", value);
        return this;
    }

    public EmailSettingsSelection incomingUsernameNot(String... value) {
        addNotEquals("incoming_username", value);
        return this;
    }

    public EmailSettingsSelection incomingUsernameLike(String... value) {
        addLike("incoming_username", value);
        return this;
    }

    public EmailSettingsSelection incomingUsernameContains(String... value) {
        addContains("incoming_username", value);
        return this;
    }

    public EmailSettingsSelection incomingUsernameStartsWith(String... value) {
        addStartsWith("incoming_username", value);
        return this;
    }

    public EmailSettingsSelection incomingUsernameEndsWith(String... value) {
        addEndsWith("incoming_username", value);
        return this;
    }

    public EmailSettingsSelection orderByIncomingUsername(boolean desc) {
        orderBy("incoming_username", desc);
        return this;
    }

    public EmailSettingsSelection orderByIncomingUsername() {
        orderBy("incoming_username", false);
        return this;
    }

    // Same text method set, applied to the incoming_password column.
    public EmailSettingsSelection incomingPassword(String... value) {
        addEquals("incoming_password", value);
        return this;
    }

    public EmailSettingsSelection incomingPasswordNot(String... value) {
        addNotEquals("incoming_password", value);
        return this;
    }

    public EmailSettingsSelection incomingPasswordLike(String... value) {
        addLike("incoming_password", value);
        return this;
    }

    public EmailSettingsSelection incomingPasswordContains(String... value) {
        addContains("incoming_password", value);
        return this;
    }

    public EmailSettingsSelection incomingPasswordStartsWith(String... value) {
        addStartsWith("incoming_password", value);
        return this;
    }

    public EmailSettingsSelection incomingPasswordEndsWith(String... value) {
        addEndsWith("incoming_password", value);
        return this;
    }

    public EmailSettingsSelection orderByIncomingPassword(boolean desc) {
        orderBy("incoming_password", desc);
        return this;
    }

    public EmailSettingsSelection orderByIncomingPassword() {
        orderBy("incoming_password", false);
        return this;
    }

    // The server type is filtered as free text, while the security type further down is restricted
    // to SecurityType constants.
    public EmailSettingsSelection incomingServerType(String... value) {
        addEquals("incoming_server_type", value);
        return this;
    }

    public EmailSettingsSelection incomingServerTypeNot(String... value) {
        addNotEquals("incoming_server_type", value);
        return this;
    }

    public EmailSettingsSelection incomingServerTypeLike(String... value) {
        addLike("incoming_server_type", value);
        return this;
    }

    public EmailSettingsSelection incomingServerTypeContains(String... value) {
        addContains("incoming_server_type", value);
        return this;
    }

    public EmailSettingsSelection incomingServerTypeStartsWith(String... value) {
        addStartsWith("incoming_server_type", value);
        return this;
    }

    public EmailSettingsSelection incomingServerTypeEndsWith(String... value) {
        addEndsWith("incoming_server_type", value);
        return this;
    }

    public EmailSettingsSelection orderByIncomingServerType(boolean desc) {
        orderBy("incoming_server_type", desc);
        return this;
    }

    public EmailSettingsSelection orderByIncomingServerType() {
        orderBy("incoming_server_type", false);
        return this;
    }

    // Same text method set, applied to incoming_server_host.
    public EmailSettingsSelection incomingServerHost(String... value) {
        addEquals("incoming_server_host", value);
        return this;
    }

    public EmailSettingsSelection incomingServerHostNot(String... value) {
        addNotEquals("incoming_server_host", value);
        return this;
    }

    public EmailSettingsSelection incomingServerHostLike(String... value) {
        addLike("incoming_server_host", value);
        return this;
    }

    public EmailSettingsSelection incomingServerHostContains(String... value) {
        addContains("incoming_server_host", value);
        return this;
    }

    public EmailSettingsSelection incomingServerHostStartsWith(String... value) {
        addStartsWith("incoming_server_host", value);
        return this;
    }

    public EmailSettingsSelection incomingServerHostEndsWith(String... value) {
        addEndsWith("incoming_server_host", value);
        return this;
    }

    public EmailSettingsSelection orderByIncomingServerHost(boolean desc) {
        orderBy("incoming_server_host", desc);
        return this;
    }

    public EmailSettingsSelection orderByIncomingServerHost() {
        orderBy("incoming_server_host", false);
        return this;
    }

    // Ports use boxed Integer varargs for equality and inequality, but the range filters below
    // take a single primitive int.
    public EmailSettingsSelection incomingServerPort(Integer... value) {
        addEquals("incoming_server_port", value);
        return this;
    }

    public EmailSettingsSelection incomingServerPortNot(Integer... value) {
        addNotEquals("incoming_server_port", value);
        return this;
    }

    // Same single-value range form as the long columns, handed an int value.
    public EmailSettingsSelection incomingServerPortGt(int value) {
        addGreaterThan("incoming_server_port", value);
        return this;
    }

    public EmailSettingsSelection incomingServerPortGtEq(int value) {
        addGreaterThanOrEquals("incoming_server_port", value);
        return this;
    }

    public EmailSettingsSelection incomingServerPortLt(int value) {
        addLessThan("incoming_server_port", value);
        return this;
    }

    public EmailSettingsSelection incomingServerPortLtEq(int value) {
        addLessThanOrEquals("incoming_server_port", value);
        return this;
    }

    public EmailSettingsSelection orderByIncomingServerPort(boolean desc) {
        orderBy("incoming_server_port", desc);
        return this;
    }

    public EmailSettingsSelection orderByIncomingServerPort() {
        orderBy("incoming_server_port", false);
        return this;
    }

    // Security type filters accept only SecurityType constants, and this column has no Like or
    // range variants: only equality, inequality and ordering.
    public EmailSettingsSelection incomingSecurityType(SecurityType... value) {
        addEquals("incoming_security_type", value);
        return this;
    }

    public EmailSettingsSelection incomingSecurityTypeNot(SecurityType... value) {
        addNotEquals("incoming_security_type", value);
        return this;
    }

    public EmailSettingsSelection orderByIncomingSecurityType(boolean desc) {
        orderBy("incoming_security_type", desc);
        return this;
    }

    public EmailSettingsSelection orderByIncomingSecurityType() {
        orderBy("incoming_security_type", false);
        return this;
    }

    // Everything from here through outgoing_security_type repeats the incoming method set for the
    // outgoing columns, with the same argument types.
    public EmailSettingsSelection outgoingUsername(String... value) {
        addEquals("outgoing_username", value);
        return this;
    }

    public EmailSettingsSelection outgoingUsernameNot(String... value) {
        addNotEquals("outgoing_username", value);
        return this;
    }

    public EmailSettingsSelection outgoingUsernameLike(String... value) {
        addLike("outgoing_username", value);
        return this;
    }

    public EmailSettingsSelection outgoingUsernameContains(String... value) {
        addContains("outgoing_username", value);
        return this;
    }

    public EmailSettingsSelection outgoingUsernameStartsWith(String... value) {
        addStartsWith("outgoing_username", value);
        return this;
    }

    public EmailSettingsSelection outgoingUsernameEndsWith(String... value) {
        addEndsWith("outgoing_username", value);
        return this;
    }

    public EmailSettingsSelection orderByOutgoingUsername(boolean desc) {
        orderBy("outgoing_username", desc);
        return this;
    }

    public EmailSettingsSelection orderByOutgoingUsername() {
        orderBy("outgoing_username", false);
        return this;
    }

    // Same text method set, applied to outgoing_password.
    public EmailSettingsSelection outgoingPassword(String... value) {
        addEquals("outgoing_password", value);
        return this;
    }

    public EmailSettingsSelection outgoingPasswordNot(String... value) {
        addNotEquals("outgoing_password", value);
        return this;
    }

    public EmailSettingsSelection outgoingPasswordLike(String... value) {
        addLike("outgoing_password", value);
        return this;
    }

    public EmailSettingsSelection outgoingPasswordContains(String... value) {
        addContains("outgoing_password", value);
        return this;
    }

    public EmailSettingsSelection outgoingPasswordStartsWith(String... value) {
        addStartsWith("outgoing_password", value);
        return this;
    }

    public EmailSettingsSelection outgoingPasswordEndsWith(String... value) {
        addEndsWith("outgoing_password", value);
        return this;
    }

    public EmailSettingsSelection orderByOutgoingPassword(boolean desc) {
        orderBy("outgoing_password", desc);
        return this;
    }

    public EmailSettingsSelection orderByOutgoingPassword() {
        orderBy("outgoing_password", false);
        return this;
    }

    // Free-text filtering on outgoing_server_type, like its incoming counterpart.
    public EmailSettingsSelection outgoingServerType(String... value) {
        addEquals("outgoing_server_type", value);
        return this;
    }

    public EmailSettingsSelection outgoingServerTypeNot(String... value) {
        addNotEquals("outgoing_server_type", value);
        return this;
    }

    public EmailSettingsSelection outgoingServerTypeLike(String... value) {
        addLike("outgoing_server_type", value);
        return this;
    }

    public EmailSettingsSelection outgoingServerTypeContains(String... value) {
        addContains("outgoing_server_type", value);
        return this;
    }

    public EmailSettingsSelection outgoingServerTypeStartsWith(String... value) {
        addStartsWith("outgoing_server_type", value);
        return this;
    }

    public EmailSettingsSelection outgoingServerTypeEndsWith(String... value) {
        addEndsWith("outgoing_server_type", value);
        return this;
    }

    public EmailSettingsSelection orderByOutgoingServerType(boolean desc) {
        orderBy("outgoing_server_type", desc);
        return this;
    }

    public EmailSettingsSelection orderByOutgoingServerType() {
        orderBy("outgoing_server_type", false);
        return this;
    }

    // Same text method set, applied to outgoing_server_host.
    public EmailSettingsSelection outgoingServerHost(String... value) {
        addEquals("outgoing_server_host", value);
        return this;
    }

    public EmailSettingsSelection outgoingServerHostNot(String... value) {
        addNotEquals("outgoing_server_host", value);
        return this;
    }

    public EmailSettingsSelection outgoingServerHostLike(String... value) {
        addLike("outgoing_server_host", value);
        return this;
    }

    public EmailSettingsSelection outgoingServerHostContains(String... value) {
        addContains("outgoing_server_host", value);
        return this;
    }

    public EmailSettingsSelection outgoingServerHostStartsWith(String... value) {
        addStartsWith("outgoing_server_host", value);
        return this;
    }

    public EmailSettingsSelection outgoingServerHostEndsWith(String... value) {
        addEndsWith("outgoing_server_host", value);
        return this;
    }

    public EmailSettingsSelection orderByOutgoingServerHost(boolean desc) {
        orderBy("outgoing_server_host", desc);
        return this;
    }

    public EmailSettingsSelection orderByOutgoingServerHost() {
        orderBy("outgoing_server_host", false);
        return this;
    }

    // Boxed Integer varargs for equality, as with incoming_server_port.
    public EmailSettingsSelection outgoingServerPort(Integer... value) {
        addEquals("outgoing_server_port", value);
        return this;
    }

    public EmailSettingsSelection outgoingServerPortNot(Integer... value) {
        addNotEquals("outgoing_server_port", value);
        return this;
    }

    // Single primitive int comparison, matching the incoming port range filters.
    public EmailSettingsSelection outgoingServerPortGt(int value) {
        addGreaterThan("outgoing_server_port", value);
        return this;
    }

    public EmailSettingsSelection outgoingServerPortGtEq(int value) {
        addGreaterThanOrEquals("outgoing_server_port", value);
        return this;
    }

    public EmailSettingsSelection outgoingServerPortLt(int value) {
        addLessThan("outgoing_server_port", value);
        return this;
    }

    public EmailSettingsSelection outgoingServerPortLtEq(int value) {
        addLessThanOrEquals("outgoing_server_port", value);
        return this;
    }

    public EmailSettingsSelection orderByOutgoingServerPort(boolean desc) {
        orderBy("outgoing_server_port", desc);
        return this;
    }

    public EmailSettingsSelection orderByOutgoingServerPort() {
        orderBy("outgoing_server_port", false);
        return this;
    }

    // Only SecurityType constants are accepted, and as on the incoming side there are no text or
    // range variants.
    public EmailSettingsSelection outgoingSecurityType(SecurityType... value) {
        addEquals("outgoing_security_type", value);
        return this;
    }

    public EmailSettingsSelection outgoingSecurityTypeNot(SecurityType... value) {
        addNotEquals("outgoing_security_type", value);
        return this;
    }

    public EmailSettingsSelection orderByOutgoingSecurityType(boolean desc) {
        orderBy("outgoing_security_type", desc);
        return this;
    }

    public EmailSettingsSelection orderByOutgoingSecurityType() {
        orderBy("outgoing_security_type", false);
        return this;
    }

    // Takes exactly one primitive boolean rather than varargs, so it cannot be null, and there is
    // no matching Not method for this column.
    public EmailSettingsSelection isAuthenticated(boolean value) {
        addEquals("is_authenticated", toObjectArray(value));
        return this;
    }

    // Booleans order through the same orderBy call as every other column.
    public EmailSettingsSelection orderByIsAuthenticated(boolean desc) {
        orderBy("is_authenticated", desc);
        return this;
    }

    public EmailSettingsSelection orderByIsAuthenticated() {
        orderBy("is_authenticated", false);
        return this;
    }

    // Unlike isAuthenticated, this takes a boxed Boolean, so a caller can pass null. How that case
    // is matched depends entirely on toObjectArray and addEquals.
    public EmailSettingsSelection useOauth(Boolean value) {
        addEquals("use_oauth", toObjectArray(value));
        return this;
    }

    public EmailSettingsSelection orderByUseOauth(boolean desc) {
        orderBy("use_oauth", desc);
        return this;
    }

    public EmailSettingsSelection orderByUseOauth() {
        orderBy("use_oauth", false);
        return this;
    }

    // refresh_token gets the full text method set, matching, ordering and all.
    public EmailSettingsSelection refreshToken(String... value) {
        addEquals("refresh_token", value);
        return this;
    }

    public EmailSettingsSelection refreshTokenNot(String... value) {
        addNotEquals("refresh_token", value);
        return this;
    }

    public EmailSettingsSelection refreshTokenLike(String... value) {
        addLike("refresh_token", value);
        return this;
    }

    public EmailSettingsSelection refreshTokenContains(String... value) {
        addContains("refresh_token", value);
        return this;
    }

    public EmailSettingsSelection refreshTokenStartsWith(String... value) {
        addStartsWith("refresh_token", value);
        return this;
    }

    public EmailSettingsSelection refreshTokenEndsWith(String... value) {
        addEndsWith("refresh_token", value);
        return this;
    }

    public EmailSettingsSelection orderByRefreshToken(boolean desc) {
        orderBy("refresh_token", desc);
        return this;
    }

    // Calling with no argument orders ascending, as with each other column's no-argument ordering
    // method.
    public EmailSettingsSelection orderByRefreshToken() {
        orderBy("refresh_token", false);
        return this;
    }
}
