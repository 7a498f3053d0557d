/*
 * Builds filter and sort clauses for queries on the installation table and runs them through
 * Android's ContentResolver or a CursorLoader. Each filter or order method passes a column name
 * and its values to a helper inherited from AbstractSelection and returns this, so calls can be
 * chained. The query and loader methods read that state back through uri(), sel(), args() and
 * order() at the moment they are called. Filters and sort keys must therefore be added before
 * query or getCursorLoader is called. Each cursor these methods produce is wrapped in an
 * InstallationCursor.
 */
package com.bellano.dorvono.provider.generated.installation;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import com.bellano.dorvono.provider.generated.base.AbstractSelection;

/**
 * Selection for the {@code installation} table.
 */
@SuppressWarnings("unused")
public class InstallationSelection extends AbstractSelection<InstallationSelection> {
    /**
     * The inherited selection code calls this to learn which content URI serves the installation
     * table. It returns the fixed constant from InstallationColumns.
     */
    @Override
    protected Uri baseUri() {
        return InstallationColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code InstallationCursor} object, which is positioned before the first entry, or null.
     */
    public InstallationCursor query(ContentResolver contentResolver, String[] projection) {
        // uri(), sel(), args() and order() fill ContentResolver.query's uri, selection,
        // selectionArgs and sortOrder parameters. Every filter and ordering chained so far goes
        // into this one call.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), order());
        // ContentResolver.query is documented to return null in some failure cases. Returning null
        // here keeps callers from receiving a wrapper around no cursor, so callers must check the
        // result for null.
        if (cursor == null) {
            return null;
        }
        return new InstallationCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code InstallationCursor} object, which is positioned before the first entry, or null.
     */
    public InstallationCursor query(ContentResolver contentResolver) {
        // A null projection asks for every column of the installation table.
        return query(contentResolver, null);
    }
    /**
     * Query the given content resolver using this selection.
     *
     * @param context The context to use for the query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code InstallationCursor} object, which is positioned before the first entry, or null.
     */
    public InstallationCursor query(Context context, String[] projection) {

        // Repeats the steps of the ContentResolver overload, using the resolver taken from the
        // context, instead of delegating to it. A change to either method must be copied into the
        // other.
        Cursor cursor = context.getContentResolver().query(uri(), projection, sel(), args(), order());
        if (cursor == null) {
            return null;
        }
        return new InstallationCursor(cursor);

    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param context The context to use for the query.
     * @return A {@code InstallationCursor} object, which is positioned before the first entry, or null.
     */
    public InstallationCursor query(Context context) {

        return query(context, null);
    }

    /**
     * Creates a loader for the given projection with this selection.
     *
     * @param context The context to use for the query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code CursorLoader} whose results are wrapped in {@code InstallationCursor} objects.
     */
    @Override
    public CursorLoader getCursorLoader(Context context, String[]projection) {
        // The uri, selection, arguments and order are read once here and handed to the loader's
        // constructor. Filters added to this selection afterwards do not reach this loader.
        return new CursorLoader(context, uri(), projection, sel(), args(), order()) {
            @Override
            public Cursor loadInBackground() {
                // Overrides the background load so the loader delivers an InstallationCursor
                // rather than a plain Cursor, matching what the query methods return.
                return new InstallationCursor(super.loadInBackground());
            }
        };
    }

    public InstallationSelection id(long... value) {

        // Only the id column is qualified with its table name. In SQL, a qualified name refers to
        // installation's _id even when another table in the same query also has an _id column. The
        // primitive longs pass through toObjectArray because a long[] is not an Object[], unlike
        // the String[] that the other filters pass.
        addEquals("installation._id", toObjectArray(value));
        return this;
    }

    public InstallationSelection idNot(long... value) {
        // Uses the same conversion and qualified column as id, here for the exclusion filter.
        addNotEquals("installation._id", toObjectArray(value));
        return this;
    }

    public InstallationSelection orderById(boolean desc) {
        // Ordering by id also uses the table-qualified name. Passing true for desc sorts
        // descending.
        orderBy("installation._id", desc);
        return this;
    }

    public InstallationSelection orderById() {
        // Delegates with false, so the default sort is ascending.
        return orderById(false);
    }

    public InstallationSelection deviceId(String... value) {
        // Each String filter forwards its varargs unchanged as the values to test the column
        // against. Several values can be given in one call, for example deviceId("a", "b"); how
        // they combine is decided by the inherited helper.
        addEquals("device_id", value);
        return this;
    }

    public InstallationSelection deviceIdNot(String... value) {
        addNotEquals("device_id", value);
        return this;
    }

    /**
     * Like passes the caller's strings straight to addLike. Contains, StartsWith and EndsWith each
     * call their own inherited helper, and the matching rules live in those helpers.
     */
    public InstallationSelection deviceIdLike(String... value) {
        addLike("device_id", value);
        return this;
    }

    public InstallationSelection deviceIdContains(String... value) {
        addContains("device_id", value);
        return this;
    }

    public InstallationSelection deviceIdStartsWith(String... value) {
        addStartsWith("device_id", value);
        return this;
    }

    public InstallationSelection deviceIdEndsWith(String... value) {
        addEndsWith("device_id", value);
        return this;
    }

    public InstallationSelection orderByDeviceId(boolean desc) {
        orderBy("device_id", desc);
        return this;
    }

    public InstallationSelection orderByDeviceId() {
        // The no-argument sort methods for the other columns call orderBy with false directly,
        // while orderById() delegates instead. Both forms sort ascending.
        orderBy("device_id", false);
        return this;
    }

    /**
     * The app identifier, app name and app version groups below follow the device_id pattern
     * exactly; only the column string differs.
     */
    public InstallationSelection appIdentifier(String... value) {
        addEquals("app_identifier", value);
        return this;
    }

    public InstallationSelection appIdentifierNot(String... value) {
        addNotEquals("app_identifier", value);
        return this;
    }

    public InstallationSelection appIdentifierLike(String... value) {
        addLike("app_identifier", value);
        return this;
    }

    public InstallationSelection appIdentifierContains(String... value) {
        addContains("app_identifier", value);
        return this;
    }

    public InstallationSelection appIdentifierStartsWith(String... value) {
        addStartsWith("app_identifier", value);
        return this;
    }

    public InstallationSelection appIdentifierEndsWith(String... value) {
        addEndsWith("app_identifier", value);
        return this;
    }

    public InstallationSelection orderByAppIdentifier(boolean desc) {
        orderBy("app_identifier", desc);
        return this;
    }

    public InstallationSelection orderByAppIdentifier() {
        orderBy("app_identifier", false);
        return this;
    }

    public InstallationSelection appName(String... value) {
        addEquals("app_name", value);
        return this;
    }

    public InstallationSelection appNameNot(String... value) {
        addNotEquals("app_name", value);
        return this;
    }

    public InstallationSelection appNameLike(String... value) {
        addLike("app_name", value);
        return this;
    }

    public InstallationSelection appNameContains(String... value) {
        addContains("app_name", value);
        return this;
    }

    public InstallationSelection appNameStartsWith(String... value) {
        addStartsWith("app_name", value);
        return this;
    }

    public InstallationSelection appNameEndsWith(String... value) {
        addEndsWith("app_name", value);
        return this;
    }

    public InstallationSelection orderByAppName(boolean desc) {
        orderBy("app_name", desc);
        return this;
    }

    public InstallationSelection orderByAppName() {
        orderBy("app_name", false);
        return this;
    }

    public InstallationSelection appVersion(String... value) {
        addEquals("app_version", value);
        return this;
    }

    public InstallationSelection appVersionNot(String... value) {
        addNotEquals("app_version", value);
        return this;
    }

    public InstallationSelection appVersionLike(String... value) {
        addLike("app_version", value);
        return this;
    }

    public InstallationSelection appVersionContains(String... value) {
        addContains("app_version", value);
        return this;
    }

    public InstallationSelection appVersionStartsWith(String... value) {
        addStartsWith("app_version", value);
        return this;
    }

    public InstallationSelection appVersionEndsWith(String... value) {
        addEndsWith("app_version", value);
        return this;
    }

    public InstallationSelection orderByAppVersion(boolean desc) {
        orderBy("app_version", desc);
        return this;
    }

    public InstallationSelection orderByAppVersion() {
        orderBy("app_version", false);
        return this;
    }

    public InstallationSelection deviceType(String... value) {
        // Columns are named by literal strings here rather than by InstallationColumns constants.
        // Renaming a column means changing the string in all eight methods of its group.
        addEquals("device_type", value);
        return this;
    }

    public InstallationSelection deviceTypeNot(String... value) {
        addNotEquals("device_type", value);
        return this;
    }

    public InstallationSelection deviceTypeLike(String... value) {
        addLike("device_type", value);
        return this;
    }

    public InstallationSelection deviceTypeContains(String... value) {
        addContains("device_type", value);
        return this;
    }

    public InstallationSelection deviceTypeStartsWith(String... value) {
        addStartsWith("device_type", value);
        return this;
    }

    public InstallationSelection deviceTypeEndsWith(String... value) {
        addEndsWith("device_type", value);
        return this;
    }

    public InstallationSelection orderByDeviceType(boolean desc) {
        orderBy("device_type", desc);
        return this;
    }

    public InstallationSelection orderByDeviceType() {
        orderBy("device_type", false);
        return this;
    }

    public InstallationSelection deviceToken(String... value) {
        addEquals("device_token", value);
        return this;
    }

    public InstallationSelection deviceTokenNot(String... value) {
        addNotEquals("device_token", value);
        return this;
    }

    public InstallationSelection deviceTokenLike(String... value) {
        addLike("device_token", value);
        return this;
    }

    public InstallationSelection deviceTokenContains(String... value) {
        addContains("device_token", value);
        return this;
    }

    public InstallationSelection deviceTokenStartsWith(String... value) {
        addStartsWith("device_token", value);
        return this;
    }

    public InstallationSelection deviceTokenEndsWith(String... value) {
        addEndsWith("device_token", value);
        return this;
    }

    public InstallationSelection orderByDeviceToken(boolean desc) {
        orderBy("device_token", desc);
        return this;
    }

    public InstallationSelection orderByDeviceToken() {
        orderBy("device_token", false);
        return this;
    }

    public InstallationSelection localeIdentifier(String... value) {
        addEquals("locale_identifier", value);
        return this;
    }

    public InstallationSelection localeIdentifierNot(String... value) {
        addNotEquals("locale_identifier", value);
        return this;
    }

    public InstallationSelection localeIdentifierLike(String... value) {
        addLike("locale_identifier", value);
        return this;
    }

    public InstallationSelection localeIdentifierContains(String... value) {
        addContains("locale_identifier", value);
        return this;
    }

    public InstallationSelection localeIdentifierStartsWith(String... value) {
        addStartsWith("locale_identifier", value);
        return this;
    }

    public InstallationSelection localeIdentifierEndsWith(String... value) {
        addEndsWith("locale_identifier", value);
        return this;
    }

    public InstallationSelection orderByLocaleIdentifier(boolean desc) {
        orderBy("locale_identifier", desc);
        return this;
    }

    public InstallationSelection orderByLocaleIdentifier() {
        orderBy("locale_identifier", false);
        return this;
    }

    public InstallationSelection apiversion(String... value) {
        // The column string here is the camel-case apiVersion, unlike the snake_case names of the
        // other columns, while the method names spell it apiversion. The string is used exactly as
        // written, so this is what to change if the column is renamed.
        addEquals("apiVersion", value);
        return this;
    }

    public InstallationSelection apiversionNot(String... value) {
        addNotEquals("apiVersion", value);
        return this;
    }

    public InstallationSelection apiversionLike(String... value) {
        addLike("apiVersion", value);
        return this;
    }

    public InstallationSelection apiversionContains(String... value) {
        addContains("apiVersion", value);
        return this;
    }

    public InstallationSelection apiversionStartsWith(String... value) {
        addStartsWith("apiVersion", value);
        return this;
    }

    public InstallationSelection apiversionEndsWith(String... value) {
        addEndsWith("apiVersion", value);
        return this;
    }

    public InstallationSelection orderByApiversion(boolean desc) {
        orderBy("apiVersion", desc);
        return this;
    }

    public InstallationSelection orderByApiversion() {
        orderBy("apiVersion", false);
        return this;
    }

    public InstallationSelection timeZone(String... value) {
        addEquals("time_zone", value);
        return this;
    }

    public InstallationSelection timeZoneNot(String... value) {
        addNotEquals("time_zone", value);
        return this;
    }

    public InstallationSelection timeZoneLike(String... value) {
        addLike("time_zone", value);
        return this;
    }

    public InstallationSelection timeZoneContains(String... value) {
        addContains("time_zone", value);
        return this;
    }

    public InstallationSelection timeZoneStartsWith(String... value) {
        addStartsWith("time_zone", value);
        return this;
    }

    public InstallationSelection timeZoneEndsWith(String... value) {
        addEndsWith("time_zone", value);
        return this;
    }

    public InstallationSelection orderByTimeZone(boolean desc) {
        orderBy("time_zone", desc);
        return this;
    }

    public InstallationSelection orderByTimeZone() {
        orderBy("time_zone", false);
        return this;
    }

    public InstallationSelection channels(String... value) {
        // The channels group ends the class with the same shape as every other String column: six
        // filter methods and two order methods, each returning this.
        addEquals("channels", value);
        return this;
    }

    public InstallationSelection channelsNot(String... value) {
        addNotEquals("channels", value);
        return this;
    }

    public InstallationSelection channelsLike(String... value) {
        addLike("channels", value);
        return this;
    }

    public InstallationSelection channelsContains(String... value) {
        addContains("channels", value);
        return this;
    }

    public InstallationSelection channelsStartsWith(String... value) {
        addStartsWith("channels", value);
        return this;
    }

    public InstallationSelection channelsEndsWith(String... value) {
        addEndsWith("channels", value);
        return this;
    }

    public InstallationSelection orderByChannels(boolean desc) {
        orderBy("channels", desc);
        return this;
    }

    public InstallationSelection orderByChannels() {
        orderBy("channels", false);
        return this;
    }
}
