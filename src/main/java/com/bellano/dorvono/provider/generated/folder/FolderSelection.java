/*
 * Builds filter and sort conditions on the folder table through chained calls, then runs them
 * against the content provider. Each filter method hands a column name and its values to a helper
 * inherited from AbstractSelection and returns this. That lets calls such as new
 * FolderSelection().emailAccountId(5L).orderByName() read as one expression. The query overloads
 * and getCursorLoader then read the accumulated uri(), sel(), args() and order() from the
 * superclass, so filters and sorts have to be added before querying. Rows come back wrapped in
 * FolderCursor.
 */
package com.bellano.dorvono.provider.generated.folder;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import com.bellano.dorvono.provider.generated.base.AbstractSelection;

/**
 * Selection for the {@code folder} table.
 */
@SuppressWarnings({"unused","JavadocReference","WeakerAccess"})
public class FolderSelection extends AbstractSelection<FolderSelection> {
    // Ties this selection to the folder table's content URI from FolderColumns.
    @Override
    protected Uri baseUri() {
        return FolderColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return
     *                        all columns, which is inefficient.
     * @return A {@code FolderCursor} object, which is positioned before the first entry, or null.
     */
    
    public FolderCursor query(ContentResolver contentResolver, String[] projection) {
        // The resolver receives the where clause, its arguments and the sort order gathered by the
        // earlier filter and orderBy calls on this object.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), order());
        // ContentResolver.query can return null, for instance when no provider answers the URI.
        // That null is passed on instead of being wrapped, so callers have to check for it.
        if (cursor == null) return null;
        return new FolderCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code FolderCursor} object, which is positioned before the first entry, or null.
     */
    
    public FolderCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null);
    }

    /**
     * Query the given context using this selection.
     *
     * @param context      The context to query.
     * @param projection   A list of which columns to return. Passing null will return all columns,
     *                     which is inefficient.
     * @return A {@code FolderCursor} object, which is positioned before the first entry, or null.
     */
    
    public FolderCursor query(Context context, String[] projection) {
        // Works like the ContentResolver overload except that the resolver comes from the context.
        // It also returns null when the resolver returns no cursor.
        Cursor cursor = context.getContentResolver().query(uri(), projection, sel(), args(), order());
        if (cursor == null) return null;
        return new FolderCursor(cursor);
    }

    /**
     * Query the given context using this selection.
     *
     * @param context The context to query.
     * @return A {@code FolderCursor} object, which is positioned before the first entry, or null.
     */
    
    public FolderCursor query(Context context) {
        return query(context, null);
    }

    /**
     * Gets a CursorLoader to return folder in the folder table using this selection.
     *
     * @param context    The context to query.
     * @param projection A list of which columns to return. Passing null will return all columns,
     *                   which is inefficient.
     * @return A {@code CursorLoader} whose loaded cursors are wrapped in a {@code FolderCursor}.
     */
    @Override
    public CursorLoader getCursorLoader(Context context, String[] projection) {
        // The anonymous CursorLoader subclass leaves the background query to CursorLoader and only
        // wraps its result, so consumers of the loader receive FolderCursor instances. The where
        // clause and sort order are read once, when the loader is built here.
        return new CursorLoader(context, uri(), projection, sel(), args(), order()) {
            @Override
            public Cursor loadInBackground() {
                // Runs on the loader's background thread; super.loadInBackground performs the
                // actual query there.
                return new FolderCursor(super.loadInBackground());
            }
        };
    }

    // Adds an equality condition on folder._id through addEquals. The long... values first go
    // through toObjectArray, and the column is written with its table prefix, unlike the other
    // folder columns in this class.
    public FolderSelection id(long... value) {
        addEquals("folder._id", toObjectArray(value));
        return this;
    }

    // Negated counterpart of id, using addNotEquals with the same toObjectArray conversion.
    public FolderSelection idNot(long... value) {
        addNotEquals("folder._id", toObjectArray(value));
        return this;
    }


    // Passing true sorts descending; the no-argument overload below passes false.
    public FolderSelection orderById(boolean desc) {
        orderBy("folder._id", desc);
        return this;
    }

    public FolderSelection orderById() {
        return orderById(false);
    }

    // String columns get equality, negation, LIKE and the contains, starts-with and ends-with
    // helpers, but no range methods. Each takes varargs, so name("Inbox", "Sent") passes both
    // strings in one call.
    public FolderSelection name(String... value) {
        addEquals("name", value);
        return this;
    }

    public FolderSelection nameNot(String... value) {
        addNotEquals("name", value);
        return this;
    }

    public FolderSelection nameLike(String... value) {
        addLike("name", value);
        return this;
    }

    // Contains, StartsWith and EndsWith leave building the pattern to the AbstractSelection
    // helpers; only the column name is chosen here.
    public FolderSelection nameContains(String... value) {
        addContains("name", value);
        return this;
    }

    public FolderSelection nameStartsWith(String... value) {
        addStartsWith("name", value);
        return this;
    }

    public FolderSelection nameEndsWith(String... value) {
        addEndsWith("name", value);
        return this;
    }

    public FolderSelection orderByName(boolean desc) {
        orderBy("name", desc);
        return this;
    }

    // Calls orderBy directly with false instead of going through orderByName(boolean). The effect
    // is the same non-descending sort.
    public FolderSelection orderByName() {
        orderBy("name", false);
        return this;
    }

    public FolderSelection fullName(String... value) {
        addEquals("full_name", value);
        return this;
    }

    public FolderSelection fullNameNot(String... value) {
        addNotEquals("full_name", value);
        return this;
    }

    public FolderSelection fullNameLike(String... value) {
        addLike("full_name", value);
        return this;
    }

    public FolderSelection fullNameContains(String... value) {
        addContains("full_name", value);
        return this;
    }

    public FolderSelection fullNameStartsWith(String... value) {
        addStartsWith("full_name", value);
        return this;
    }

    public FolderSelection fullNameEndsWith(String... value) {
        addEndsWith("full_name", value);
        return this;
    }

    public FolderSelection orderByFullName(boolean desc) {
        orderBy("full_name", desc);
        return this;
    }

    public FolderSelection orderByFullName() {
        orderBy("full_name", false);
        return this;
    }

    // Takes boxed Long... values and passes them straight to addEquals with no conversion, unlike
    // id and folderLevel, which convert primitives via toObjectArray.
    public FolderSelection emailAccountId(Long... value) {
        addEquals("folder__email_account_id", value);
        return this;
    }

    public FolderSelection emailAccountIdNot(Long... value) {
        addNotEquals("folder__email_account_id", value);
        return this;
    }

    // Range filters take a single primitive long, whereas the equality filters above accept
    // several boxed values.
    public FolderSelection emailAccountIdGt(long value) {
        addGreaterThan("folder__email_account_id", value);
        return this;
    }

    public FolderSelection emailAccountIdGtEq(long value) {
        addGreaterThanOrEquals("folder__email_account_id", value);
        return this;
    }

    public FolderSelection emailAccountIdLt(long value) {
        addLessThan("folder__email_account_id", value);
        return this;
    }

    public FolderSelection emailAccountIdLtEq(long value) {
        addLessThanOrEquals("folder__email_account_id", value);
        return this;
    }

    public FolderSelection orderByEmailAccountId(boolean desc) {
        orderBy("folder__email_account_id", desc);
        return this;
    }

    public FolderSelection orderByEmailAccountId() {
        orderBy("folder__email_account_id", false);
        return this;
    }

    // email_account_server_id is a separate column from folder__email_account_id and has the same
    // set of equality, range and order methods.
    public FolderSelection emailAccountServerId(Long... value) {
        addEquals("email_account_server_id", value);
        return this;
    }

    public FolderSelection emailAccountServerIdNot(Long... value) {
        addNotEquals("email_account_server_id", value);
        return this;
    }

    public FolderSelection emailAccountServerIdGt(long value) {
        addGreaterThan("email_account_server_id", value);
        return this;
    }

    public FolderSelection emailAccountServerIdGtEq(long value) {
        addGreaterThanOrEquals("email_account_server_id", value);
        return this;
    }

    public FolderSelection emailAccountServerIdLt(long value) {
        addLessThan("email_account_server_id", value);
        return this;
    }

    public FolderSelection emailAccountServerIdLtEq(long value) {
        addLessThanOrEquals("email_account_server_id", value);
        return this;
    }

    public FolderSelection orderByEmailAccountServerId(boolean desc) {
        orderBy("email_account_server_id", desc);
        return this;
    }

    public FolderSelection orderByEmailAccountServerId() {
        orderBy("email_account_server_id", false);
        return this;
    }

    // parent_id follows the same pattern as the account id columns: Long equality varargs and
    // single long range bounds.
    public FolderSelection parentId(Long... value) {
        addEquals("parent_id", value);
        return this;
    }

    public FolderSelection parentIdNot(Long... value) {
        addNotEquals("parent_id", value);
        return this;
    }

    public FolderSelection parentIdGt(long value) {
        addGreaterThan("parent_id", value);
        return this;
    }

    public FolderSelection parentIdGtEq(long value) {
        addGreaterThanOrEquals("parent_id", value);
        return this;
    }

    public FolderSelection parentIdLt(long value) {
        addLessThan("parent_id", value);
        return this;
    }

    public FolderSelection parentIdLtEq(long value) {
        addLessThanOrEquals("parent_id", value);
        return this;
    }

    public FolderSelection orderByParentId(boolean desc) {
        orderBy("parent_id", desc);
        return this;
    }

    public FolderSelection orderByParentId() {
        orderBy("parent_id", false);
        return this;
    }

    public FolderSelection parentName(String... value) {
        addEquals("parent_name", value);
        return this;
    }

    public FolderSelection parentNameNot(String... value) {
        addNotEquals("parent_name", value);
        return this;
    }

    public FolderSelection parentNameLike(String... value) {
        addLike("parent_name", value);
        return this;
    }

    public FolderSelection parentNameContains(String... value) {
        addContains("parent_name", value);
        return this;
    }

    public FolderSelection parentNameStartsWith(String... value) {
        addStartsWith("parent_name", value);
        return this;
    }

    public FolderSelection parentNameEndsWith(String... value) {
        addEndsWith("parent_name", value);
        return this;
    }

    public FolderSelection orderByParentName(boolean desc) {
        orderBy("parent_name", desc);
        return this;
    }

    public FolderSelection orderByParentName() {
        orderBy("parent_name", false);
        return this;
    }

    // folder_level takes int values; like id, the primitive varargs are converted with
    // toObjectArray before reaching addEquals.
    public FolderSelection folderLevel(int... value) {
        addEquals("folder_level", toObjectArray(value));
        return this;
    }

    public FolderSelection folderLevelNot(int... value) {
        addNotEquals("folder_level", toObjectArray(value));
        return this;
    }

    public FolderSelection folderLevelGt(int value) {
        addGreaterThan("folder_level", value);
        return this;
    }

    public FolderSelection folderLevelGtEq(int value) {
        addGreaterThanOrEquals("folder_level", value);
        return this;
    }

    public FolderSelection folderLevelLt(int value) {
        addLessThan("folder_level", value);
        return this;
    }

    public FolderSelection folderLevelLtEq(int value) {
        addLessThanOrEquals("folder_level", value);
        return this;
    }

    public FolderSelection orderByFolderLevel(boolean desc) {
        orderBy("folder_level", desc);
        return this;
    }

    public FolderSelection orderByFolderLevel() {
        orderBy("folder_level", false);
        return this;
    }

    // The column string is last_Uid with a capital U, and every lastUid method here uses that same
    // spelling.
    public FolderSelection lastUid(String... value) {
        addEquals("last_Uid", value);
        return this;
    }

    public FolderSelection lastUidNot(String... value) {
        addNotEquals("last_Uid", value);
        return this;
    }

    public FolderSelection lastUidLike(String... value) {
        addLike("last_Uid", value);
        return this;
    }

    public FolderSelection lastUidContains(String... value) {
        addContains("last_Uid", value);
        return this;
    }

    public FolderSelection lastUidStartsWith(String... value) {
        addStartsWith("last_Uid", value);
        return this;
    }

    public FolderSelection lastUidEndsWith(String... value) {
        addEndsWith("last_Uid", value);
        return this;
    }

    public FolderSelection orderByLastUid(boolean desc) {
        orderBy("last_Uid", desc);
        return this;
    }

    public FolderSelection orderByLastUid() {
        orderBy("last_Uid", false);
        return this;
    }

    // FolderType constants are passed to addEquals as they are; no conversion to a stored value
    // happens in this class.
    public FolderSelection type(FolderType... value) {
        addEquals("type", value);
        return this;
    }

    public FolderSelection typeNot(FolderType... value) {
        addNotEquals("type", value);
        return this;
    }

    public FolderSelection orderByType(boolean desc) {
        orderBy("type", desc);
        return this;
    }

    public FolderSelection orderByType() {
        orderBy("type", false);
        return this;
    }
}
