/*
 * Builds filter and sort conditions over email rows and runs them through Android's content
 * resolver or a CursorLoader. Each filter or order method on an instance hands one column name and
 * its values to an inherited AbstractSelection helper and returns this, so calls chain and their
 * conditions build up inside the same instance. The query methods and getCursorLoader then read
 * uri(), sel(), args() and order() back from that state and wrap the resulting Cursor in an
 * EmailCursor. Conditions therefore have to be added before a query method or getCursorLoader is
 * called; anything chained afterwards does not reach a query already issued.
 */
package com.bellano.dorvono.provider.generated.email;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import com.bellano.dorvono.provider.generated.base.AbstractSelection;
import com.bellano.dorvono.provider.generated.folder.FolderType;

import java.util.Date;

/**
 * Selection for the {@code email} table.
 */
public class EmailSelection extends AbstractSelection<EmailSelection> {
    /**
     * Supplies the email table's content URI to the inherited selection logic; the query methods
     * below pass uri() rather than this value directly, so any URI adjustment the base class makes
     * is applied on top of it.
     */
    @Override
    protected Uri baseUri() {
        return EmailColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code EmailCursor} object, which is positioned before the first entry, or null.
     */
    public EmailCursor query(ContentResolver contentResolver, String[] projection) {
        // The selection text, its arguments and the sort order are fetched from the inherited
        // accessors at this moment, so every filter and orderBy call chained onto this instance
        // beforehand feeds into this single resolver query.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), order());
        // ContentResolver.query is allowed to return null, for example when the provider cannot be
        // reached; the null is handed back as is instead of being wrapped, so callers must check
        // it before reading rows.
        if (cursor == null) {
            return null;
        }
        // The wrapper is built around the raw cursor as the resolver returned it, so it starts
        // before the first row and the caller owns it and must close it.
        return new EmailCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code EmailCursor} object, which is positioned before the first entry, or null.
     */
    public EmailCursor query(ContentResolver contentResolver) {
        // Delegates with a null projection, which asks the provider for all of its columns.
        return query(contentResolver, null);
    }


    /**
     * Query the given content resolver using this selection.
     *
     * @param context The context to use to access the content resolver.
     * @param projection  A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code EmailCursor} object, which is positioned before the first entry, or null.
     */
    public EmailCursor query(Context context, String[] projection) {
        // Same steps as the ContentResolver overload, but the resolver is obtained from the
        // context; the two bodies are duplicated, so a change to how results are wrapped or to the
        // null check must be made in both.
        Cursor cursor = context.getContentResolver().query(uri(), projection, sel(), args(), order());
        if (cursor == null) {
            return null;
        }
        return new EmailCursor(cursor);
    }

    /**
     * Query the given context using this selection.
     *
     * @param context The context to use to access the content resolver.
     * @return A {@code EmailCursor} object, which is positioned before the first entry, or null.
     */
    public EmailCursor query(Context context) {
        // Delegates with a null projection, so all columns are requested, through the
        // context-based overload.
        return query(context, null);
    }

    /**
     * Returns a {@link CursorLoader} for this query.
     */
    @Override
    public CursorLoader getCursorLoader(Context context, String[] projection) {
        // uri(), sel(), args() and order() are each called once here, when the loader is built, so
        // filters chained onto this selection after getCursorLoader returns are never re-read by
        // the loader on later loads.
        return new CursorLoader(context, uri(), projection, sel(), args(), order()) {
            @Override
            public Cursor loadInBackground() {
                // The superclass runs the resolver query on the loader's background thread; the
                // result is then wrapped so that whoever receives the loader's data gets an
                // EmailCursor rather than a plain Cursor.
                Cursor cursor = super.loadInBackground();
                return new EmailCursor(cursor);
            }
        };
    }

    /**
     * Takes primitive longs, so toObjectArray first turns them into the object array the inherited
     * helper expects. This is the only column in the file written with the email. table prefix;
     * for example id(3, 7) passes the two values 3 and 7 against email._id in one condition.
     */
    public EmailSelection id(long... value) {
		addEquals("email._id", toObjectArray(value));
		return this;
	}

	/**
	 * Mirrors id: boxes the primitive ids through toObjectArray and records a not-equals condition
	 * on the same prefixed email._id column.
	 */
	public EmailSelection idNot(long... value) {
		addNotEquals("email._id", toObjectArray(value));
		return this;
	}

	/**
	 * The desc flag is passed straight through, so true sorts by email._id descending and false
	 * ascending.
	 */
	public EmailSelection orderById(boolean desc) {
		orderBy("email._id", desc);
		return this;
	}

	/**
	 * Delegates to the flag overload with false, giving ascending order; the other no-argument
	 * orderBy methods below instead call orderBy with false themselves, so changing the default
	 * means editing each one.
	 */
	public EmailSelection orderById() {
		return orderById(false);
	}

	/**
	 * The text columns all follow one pattern of six filters (equals, not equals, like, contains,
	 * starts with, ends with) and two orderBy methods. The Java method names are lower-cased while
	 * the column literal keeps its mixed case, and that literal is what reaches the query, so it
	 * must match the provider's column name.
	 */
	public EmailSelection uniqueidentifier(String... value) {
		addEquals("uniqueIdentifier", value);
		return this;
	}

	public EmailSelection uniqueidentifierNot(String... value) {
		addNotEquals("uniqueIdentifier", value);
		return this;
	}

	/**
	 * The values go straight to addLike with no changes here, so any pattern characters in them
	 * are used as the caller wrote them; contains, starts with and ends with take plain text and
	 * leave the matching to their own inherited helpers.
	 */
	public EmailSelection uniqueidentifierLike(String... value) {
		addLike("uniqueIdentifier", value);
		return this;
	}

	public EmailSelection uniqueidentifierContains(String... value) {
		addContains("uniqueIdentifier", value);
		return this;
	}

	public EmailSelection uniqueidentifierStartsWith(String... value) {
		addStartsWith("uniqueIdentifier", value);
		return this;
	}

	public EmailSelection uniqueidentifierEndsWith(String... value) {
		addEndsWith("uniqueIdentifier", value);
		return this;
	}

	/**
	 * Passes the desc flag straight to orderBy, so true sorts the uniqueIdentifier column
	 * descending and false sorts it ascending.
	 */
	public EmailSelection orderByUniqueidentifier(boolean desc) {
		orderBy("uniqueIdentifier", desc);
		return this;
	}

	/**
	 * Calls orderBy with false directly instead of delegating to the flag overload, which again
	 * yields ascending order on the same column.
	 */
	public EmailSelection orderByUniqueidentifier() {
		orderBy("uniqueIdentifier", false);
		return this;
	}
	
    /**
     * This group uses the snake-case column literal sme_message_id, unlike the camel-case literals
     * above; each of its eight methods repeats that literal, so renaming the column means editing
     * all of them.
     */
    public EmailSelection smeMessageId(String... value) {
        addEquals("sme_message_id", value);
        return this;
    }

    public EmailSelection smeMessageIdNot(String... value) {
        addNotEquals("sme_message_id", value);
        return this;
    }

    public EmailSelection smeMessageIdLike(String... value) {
        addLike("sme_message_id", value);
        return this;
    }

    public EmailSelection smeMessageIdContains(String... value) {
        addContains("sme_message_id", value);
        return this;
    }

    public EmailSelection smeMessageIdStartsWith(String... value) {
        addStartsWith("sme_message_id", value);
        return this;
    }

    public EmailSelection smeMessageIdEndsWith(String... value) {
        addEndsWith("sme_message_id", value);
        return this;
    }

    public EmailSelection orderBySmeMessageId(boolean desc) {
        orderBy("sme_message_id", desc);
        return this;
    }

    public EmailSelection orderBySmeMessageId() {
        orderBy("sme_message_id", false);
        return this;
    }

	/**
	 * Filters on the fromEmailAddress column stored on the email row itself; the
	 * emailUserEmailAddress group further down uses a different column, email_user__email_address,
	 * so the two are not interchangeable.
	 */
	public EmailSelection fromemailaddress(String... value) {
		addEquals("fromEmailAddress", value);
		return this;
	}

	public EmailSelection fromemailaddressNot(String... value) {
		addNotEquals("fromEmailAddress", value);
		return this;
	}

	public EmailSelection fromemailaddressLike(String... value) {
		addLike("fromEmailAddress", value);
		return this;
	}

	public EmailSelection fromemailaddressContains(String... value) {
		addContains("fromEmailAddress", value);
		return this;
	}

	public EmailSelection fromemailaddressStartsWith(String... value) {
		addStartsWith("fromEmailAddress", value);
		return this;
	}

	public EmailSelection fromemailaddressEndsWith(String... value) {
		addEndsWith("fromEmailAddress", value);
		return this;
	}

	public EmailSelection orderByFromemailaddress(boolean desc) {
		orderBy("fromEmailAddress", desc);
		return this;
	}

	public EmailSelection orderByFromemailaddress() {
		orderBy("fromEmailAddress", false);
		return this;
	}

	/**
	 * Filters on the fromPersonalString column of the email row, separate from the
	 * email_user__personal_string column used by the emailUserPersonalString group.
	 */
	public EmailSelection frompersonalstring(String... value) {
		addEquals("fromPersonalString", value);
		return this;
	}

	public EmailSelection frompersonalstringNot(String... value) {
		addNotEquals("fromPersonalString", value);
		return this;
	}

	public EmailSelection frompersonalstringLike(String... value) {
		addLike("fromPersonalString", value);
		return this;
	}

	public EmailSelection frompersonalstringContains(String... value) {
		addContains("fromPersonalString", value);
		return this;
	}

	public EmailSelection frompersonalstringStartsWith(String... value) {
		addStartsWith("fromPersonalString", value);
		return this;
	}

	public EmailSelection frompersonalstringEndsWith(String... value) {
		addEndsWith("fromPersonalString", value);
		return this;
	}

	public EmailSelection orderByFrompersonalstring(boolean desc) {
		orderBy("fromPersonalString", desc);
		return this;
	}

	public EmailSelection orderByFrompersonalstring() {
		orderBy("fromPersonalString", false);
		return this;
	}

	/**
	 * Takes boxed Long values, so unlike id and fromUserId the array goes to addEquals without
	 * toObjectArray; this also means the caller can pass a null element.
	 */
	public EmailSelection folderId(Long... value) {
		addEquals("folder_id", value);
		return this;
	}

	public EmailSelection folderIdNot(Long... value) {
		addNotEquals("folder_id", value);
		return this;
	}

	/**
	 * The comparison filters take one primitive long each, so a range needs two chained calls, for
	 * example folderIdGt(5).folderIdLtEq(9) adds two separate conditions on folder_id to this
	 * instance.
	 */
	public EmailSelection folderIdGt(long value) {
		addGreaterThan("folder_id", value);
		return this;
	}

	public EmailSelection folderIdGtEq(long value) {
		addGreaterThanOrEquals("folder_id", value);
		return this;
	}

	public EmailSelection folderIdLt(long value) {
		addLessThan("folder_id", value);
		return this;
	}

	public EmailSelection folderIdLtEq(long value) {
		addLessThanOrEquals("folder_id", value);
		return this;
	}

	public EmailSelection orderByFolderId(boolean desc) {
		orderBy("folder_id", desc);
		return this;
	}

	public EmailSelection orderByFolderId() {
		orderBy("folder_id", false);
		return this;
	}

	/**
	 * The folder-named groups use bare column literals such as name, full_name and type, without
	 * the table prefix that id puts on email._id, so each name reaches the query exactly as
	 * written here.
	 */
	public EmailSelection folderName(String... value) {
		addEquals("name", value);
		return this;
	}

	public EmailSelection folderNameNot(String... value) {
		addNotEquals("name", value);
		return this;
	}

	public EmailSelection folderNameLike(String... value) {
		addLike("name", value);
		return this;
	}

	public EmailSelection folderNameContains(String... value) {
		addContains("name", value);
		return this;
	}

	public EmailSelection folderNameStartsWith(String... value) {
		addStartsWith("name", value);
		return this;
	}

	public EmailSelection folderNameEndsWith(String... value) {
		addEndsWith("name", value);
		return this;
	}

	public EmailSelection orderByFolderName(boolean desc) {
		orderBy("name", desc);
		return this;
	}

	public EmailSelection orderByFolderName() {
		orderBy("name", false);
		return this;
	}

	/**
	 * Same six text filters and two orderings as folderName, applied to the full_name column
	 * instead of name.
	 */
	public EmailSelection folderFullName(String... value) {
		addEquals("full_name", value);
		return this;
	}

	public EmailSelection folderFullNameNot(String... value) {
		addNotEquals("full_name", value);
		return this;
	}

	public EmailSelection folderFullNameLike(String... value) {
		addLike("full_name", value);
		return this;
	}

	public EmailSelection folderFullNameContains(String... value) {
		addContains("full_name", value);
		return this;
	}

	public EmailSelection folderFullNameStartsWith(String... value) {
		addStartsWith("full_name", value);
		return this;
	}

	public EmailSelection folderFullNameEndsWith(String... value) {
		addEndsWith("full_name", value);
		return this;
	}

	public EmailSelection orderByFolderFullName(boolean desc) {
		orderBy("full_name", desc);
		return this;
	}

	public EmailSelection orderByFolderFullName() {
		orderBy("full_name", false);
		return this;
	}

	/**
	 * Uses the column literal folder__email_account_id; the emailAccountId group below uses
	 * email__email_account_id, a different column, so choose the group by which column is meant.
	 */
	public EmailSelection folderEmailAccountId(Long... value) {
		addEquals("folder__email_account_id", value);
		return this;
	}

	public EmailSelection folderEmailAccountIdNot(Long... value) {
		addNotEquals("folder__email_account_id", value);
		return this;
	}

	/**
	 * Each range filter takes a single primitive long, so null cannot be passed here even though
	 * the equality filter above takes boxed Long values.
	 */
	public EmailSelection folderEmailAccountIdGt(long value) {
		addGreaterThan("folder__email_account_id", value);
		return this;
	}

	public EmailSelection folderEmailAccountIdGtEq(long value) {
		addGreaterThanOrEquals("folder__email_account_id", value);
		return this;
	}

	public EmailSelection folderEmailAccountIdLt(long value) {
		addLessThan("folder__email_account_id", value);
		return this;
	}

	public EmailSelection folderEmailAccountIdLtEq(long value) {
		addLessThanOrEquals("folder__email_account_id", value);
		return this;
	}

	public EmailSelection orderByFolderEmailAccountId(boolean desc) {
		orderBy("folder__email_account_id", desc);
		return this;
	}

	public EmailSelection orderByFolderEmailAccountId() {
		orderBy("folder__email_account_id", false);
		return this;
	}

	/**
	 * Despite the folder prefix in the method names, the literal here is email_account_server_id
	 * with no folder__ part, unlike folderEmailAccountId.
	 */
	public EmailSelection folderEmailAccountServerId(Long... value) {
		addEquals("email_account_server_id", value);
		return this;
	}

	public EmailSelection folderEmailAccountServerIdNot(Long... value) {
		addNotEquals("email_account_server_id", value);
		return this;
	}

	public EmailSelection folderEmailAccountServerIdGt(long value) {
		addGreaterThan("email_account_server_id", value);
		return this;
	}

	public EmailSelection folderEmailAccountServerIdGtEq(long value) {
		addGreaterThanOrEquals("email_account_server_id", value);
		return this;
	}

	public EmailSelection folderEmailAccountServerIdLt(long value) {
		addLessThan("email_account_server_id", value);
		return this;
	}

	public EmailSelection folderEmailAccountServerIdLtEq(long value) {
		addLessThanOrEquals("email_account_server_id", value);
		return this;
	}

	public EmailSelection orderByFolderEmailAccountServerId(boolean desc) {
		orderBy("email_account_server_id", desc);
		return this;
	}

	public EmailSelection orderByFolderEmailAccountServerId() {
		orderBy("email_account_server_id", false);
		return this;
	}

	/**
	 * Boxed Long values for equality and primitive long for the four comparisons, as in the other
	 * id groups; the column literal is the bare parent_id.
	 */
	public EmailSelection folderParentId(Long... value) {
		addEquals("parent_id", value);
		return this;
	}

	public EmailSelection folderParentIdNot(Long... value) {
		addNotEquals("parent_id", value);
		return this;
	}

	public EmailSelection folderParentIdGt(long value) {
		addGreaterThan("parent_id", value);
		return this;
	}

	public EmailSelection folderParentIdGtEq(long value) {
		addGreaterThanOrEquals("parent_id", value);
		return this;
	}

	public EmailSelection folderParentIdLt(long value) {
		addLessThan("parent_id", value);
		return this;
	}

	public EmailSelection folderParentIdLtEq(long value) {
		addLessThanOrEquals("parent_id", value);
		return this;
	}

	public EmailSelection orderByFolderParentId(boolean desc) {
		orderBy("parent_id", desc);
		return this;
	}

	public EmailSelection orderByFolderParentId() {
		orderBy("parent_id", false);
		return this;
	}

	/**
	 * Text filters on the parent_name column, following the same six-filter pattern as the other
	 * text columns.
	 */
	public EmailSelection folderParentName(String... value) {
		addEquals("parent_name", value);
		return this;
	}

	public EmailSelection folderParentNameNot(String... value) {
		addNotEquals("parent_name", value);
		return this;
	}

	public EmailSelection folderParentNameLike(String... value) {
		addLike("parent_name", value);
		return this;
	}

	public EmailSelection folderParentNameContains(String... value) {
		addContains("parent_name", value);
		return this;
	}

	public EmailSelection folderParentNameStartsWith(String... value) {
		addStartsWith("parent_name", value);
		return this;
	}

	public EmailSelection folderParentNameEndsWith(String... value) {
		addEndsWith("parent_name", value);
		return this;
	}

	public EmailSelection orderByFolderParentName(boolean desc) {
		orderBy("parent_name", desc);
		return this;
	}

	public EmailSelection orderByFolderParentName() {
		orderBy("parent_name", false);
		return this;
	}

	/**
	 * The level column uses Integer for equality and primitive int for comparisons, so mixing an
	 * int range with an equality set needs separate chained calls, for example
	 * folderFolderLevelGtEq(1).folderFolderLevelNot(3).
	 */
	public EmailSelection folderFolderLevel(Integer... value) {
		addEquals("folder_level", value);
		return this;
	}

	public EmailSelection folderFolderLevelNot(Integer... value) {
		addNotEquals("folder_level", value);
		return this;
	}

	public EmailSelection folderFolderLevelGt(int value) {
		addGreaterThan("folder_level", value);
		return this;
	}

	public EmailSelection folderFolderLevelGtEq(int value) {
		addGreaterThanOrEquals("folder_level", value);
		return this;
	}

	public EmailSelection folderFolderLevelLt(int value) {
		addLessThan("folder_level", value);
		return this;
	}

	public EmailSelection folderFolderLevelLtEq(int value) {
		addLessThanOrEquals("folder_level", value);
		return this;
	}

	public EmailSelection orderByFolderFolderLevel(boolean desc) {
		orderBy("folder_level", desc);
		return this;
	}

	public EmailSelection orderByFolderFolderLevel() {
		orderBy("folder_level", false);
		return this;
	}

	/**
	 * The literal last_Uid keeps its mixed case as written, and the methods treat it as text, so
	 * comparisons on it go through the string filters, not numeric ranges.
	 */
	public EmailSelection folderLastUid(String... value) {
		addEquals("last_Uid", value);
		return this;
	}

	public EmailSelection folderLastUidNot(String... value) {
		addNotEquals("last_Uid", value);
		return this;
	}

	public EmailSelection folderLastUidLike(String... value) {
		addLike("last_Uid", value);
		return this;
	}

	public EmailSelection folderLastUidContains(String... value) {
		addContains("last_Uid", value);
		return this;
	}

	public EmailSelection folderLastUidStartsWith(String... value) {
		addStartsWith("last_Uid", value);
		return this;
	}

	public EmailSelection folderLastUidEndsWith(String... value) {
		addEndsWith("last_Uid", value);
		return this;
	}

	public EmailSelection orderByFolderLastUid(boolean desc) {
		orderBy("last_Uid", desc);
		return this;
	}

	public EmailSelection orderByFolderLastUid() {
		orderBy("last_Uid", false);
		return this;
	}

	/**
	 * Takes FolderType values and passes them to addEquals as objects; this column has only
	 * equality, not-equals and ordering methods, with no like or range filters.
	 */
	public EmailSelection folderType(FolderType... value) {
		addEquals("type", value);
		return this;
	}

	public EmailSelection folderTypeNot(FolderType... value) {
		addNotEquals("type", value);
		return this;
	}

	/**
	 * Sorts on the stored type column, with desc passed through to orderBy unchanged.
	 */
	public EmailSelection orderByFolderType(boolean desc) {
		orderBy("type", desc);
		return this;
	}

	public EmailSelection orderByFolderType() {
		orderBy("type", false);
		return this;
	}

	/**
	 * Targets email__email_account_id, distinct from folder__email_account_id used by the
	 * folderEmailAccountId group; the same equality and range pattern as the other id columns
	 * applies.
	 */
	public EmailSelection emailAccountId(Long... value) {
		addEquals("email__email_account_id", value);
		return this;
	}

	public EmailSelection emailAccountIdNot(Long... value) {
		addNotEquals("email__email_account_id", value);
		return this;
	}

	public EmailSelection emailAccountIdGt(long value) {
		addGreaterThan("email__email_account_id", value);
		return this;
	}

	public EmailSelection emailAccountIdGtEq(long value) {
		addGreaterThanOrEquals("email__email_account_id", value);
		return this;
	}

	public EmailSelection emailAccountIdLt(long value) {
		addLessThan("email__email_account_id", value);
		return this;
	}

	public EmailSelection emailAccountIdLtEq(long value) {
		addLessThanOrEquals("email__email_account_id", value);
		return this;
	}

	public EmailSelection orderByEmailAccountId(boolean desc) {
		orderBy("email__email_account_id", desc);
		return this;
	}

	public EmailSelection orderByEmailAccountId() {
		orderBy("email__email_account_id", false);
		return this;
	}
	
    /**
     * Like id, takes primitive longs and boxes them through toObjectArray before calling
     * addEquals, whereas the folder id groups take boxed Long directly.
     */
    public EmailSelection fromUserId(long... value) {
		addEquals("from_user_id", toObjectArray(value));
		return this;
	}

	public EmailSelection fromUserIdNot(long... value) {
		addNotEquals("from_user_id", toObjectArray(value));
		return this;
	}

	/**
	 * Single primitive bound on from_user_id; chain a second call for the other end of a range.
	 */
	public EmailSelection fromUserIdGt(long value) {
		addGreaterThan("from_user_id", value);
		return this;
	}

	public EmailSelection fromUserIdGtEq(long value) {
		addGreaterThanOrEquals("from_user_id", value);
		return this;
	}

	public EmailSelection fromUserIdLt(long value) {
		addLessThan("from_user_id", value);
		return this;
	}

	public EmailSelection fromUserIdLtEq(long value) {
		addLessThanOrEquals("from_user_id", value);
		return this;
	}

	public EmailSelection orderByFromUserId(boolean desc) {
		orderBy("from_user_id", desc);
		return this;
	}

	public EmailSelection orderByFromUserId() {
		orderBy("from_user_id", false);
		return this;
	}

	/**
	 * Text filters on email_user__email_address, a column separate from the email row's own
	 * fromEmailAddress.
	 */
	public EmailSelection emailUserEmailAddress(String... value) {
		addEquals("email_user__email_address", value);
		return this;
	}

	public EmailSelection emailUserEmailAddressNot(String... value) {
		addNotEquals("email_user__email_address", value);
		return this;
	}

	public EmailSelection emailUserEmailAddressLike(String... value) {
		addLike("email_user__email_address", value);
		return this;
	}

	public EmailSelection emailUserEmailAddressContains(String... value) {
		addContains("email_user__email_address", value);
		return this;
	}

	public EmailSelection emailUserEmailAddressStartsWith(String... value) {
		addStartsWith("email_user__email_address", value);
		return this;
	}

	public EmailSelection emailUserEmailAddressEndsWith(String... value) {
		addEndsWith("email_user__email_address", value);
		return this;
	}

	public EmailSelection orderByEmailUserEmailAddress(boolean desc) {
		orderBy("email_user__email_address", desc);
		return this;
	}

	public EmailSelection orderByEmailUserEmailAddress() {
		orderBy("email_user__email_address", false);
		return this;
	}

	/**
	 * Text filters on email_user__personal_string, separate from the fromPersonalString column
	 * handled earlier.
	 */
	public EmailSelection emailUserPersonalString(String... value) {
		addEquals("email_user__personal_string", value);
		return this;
	}

	public EmailSelection emailUserPersonalStringNot(String... value) {
		addNotEquals("email_user__personal_string", value);
		return this;
	}

	public EmailSelection emailUserPersonalStringLike(String... value) {
		addLike("email_user__personal_string", value);
		return this;
	}

	public EmailSelection emailUserPersonalStringContains(String... value) {
		addContains("email_user__personal_string", value);
		return this;
	}

	public EmailSelection emailUserPersonalStringStartsWith(String... value) {
		addStartsWith("email_user__personal_string", value);
		return this;
	}

	public EmailSelection emailUserPersonalStringEndsWith(String... value) {
		addEndsWith("email_user__personal_string", value);
		return this;
	}

	public EmailSelection orderByEmailUserPersonalString(boolean desc) {
		orderBy("email_user__personal_string", desc);
		return this;
	}

	public EmailSelection orderByEmailUserPersonalString() {
		orderBy("email_user__personal_string", false);
		return this;
	}

    /**
     * timesent has two equality overloads, this one with Date and one with Long, both on timeSent.
     * Because both are varargs, a bare timesent(null) or timesent() is ambiguous and does not
     * compile; the caller must cast to Date[] or Long[].
     */
    public EmailSelection timesent(Date... value) {
		addEquals("timeSent", value);
		return this;
	}

	/**
	 * The not-equals filter exists only for Date values; there is no Long counterpart, so a Long
	 * has to be turned into a Date first.
	 */
	public EmailSelection timesentNot(Date... value) {
		addNotEquals("timeSent", value);
		return this;
	}

	/**
	 * Lets equality be given as Long values instead of Date; how the base class turns either kind
	 * into a query argument is up to addEquals.
	 */
	public EmailSelection timesent(Long... value) {
		addEquals("timeSent", value);
		return this;
	}

	/**
	 * After, AfterEq, Before and BeforeEq each take one Date and map to the greater-than,
	 * greater-or-equal, less-than and less-or-equal helpers; for example
	 * timesentAfter(d1).timesentBefore(d2) adds two conditions on timeSent.
	 */
	public EmailSelection timesentAfter(Date value) {
		addGreaterThan("timeSent", value);
		return this;
	}

	public EmailSelection timesentAfterEq(Date value) {
		addGreaterThanOrEquals("timeSent", value);
		return this;
	}

	public EmailSelection timesentBefore(Date value) {
		addLessThan("timeSent", value);
		return this;
	}

	public EmailSelection timesentBeforeEq(Date value) {
		addLessThanOrEquals("timeSent", value);
		return this;
	}

	public EmailSelection orderByTimesent(boolean desc) {
		orderBy("timeSent", desc);
		return this;
	}

	public EmailSelection orderByTimesent() {
		orderBy("timeSent", false);
		return this;
	}

	/**
	 * Text filters on contentType, following the same six-filter pattern as the other text
	 * columns.
	 */
	public EmailSelection contenttype(String... value) {
		addEquals("contentType", value);
		return this;
	}

	public EmailSelection contenttypeNot(String... value) {
		addNotEquals("contentType", value);
		return this;
	}

	public EmailSelection contenttypeLike(String... value) {
		addLike("contentType", value);
		return this;
	}

	public EmailSelection contenttypeContains(String... value) {
		addContains("contentType", value);
		return this;
	}

	public EmailSelection contenttypeStartsWith(String... value) {
		addStartsWith("contentType", value);
		return this;
	}

	public EmailSelection contenttypeEndsWith(String... value) {
		addEndsWith("contentType", value);
		return this;
	}

	public EmailSelection orderByContenttype(boolean desc) {
		orderBy("contentType", desc);
		return this;
	}

	public EmailSelection orderByContenttype() {
		orderBy("contentType", false);
		return this;
	}

	/**
	 * Takes a single boxed Boolean rather than varargs, so one call supplies exactly one value;
	 * toObjectArray wraps it into the array form addEquals expects, and a null argument is handed
	 * on as is.
	 */
	public EmailSelection isread(Boolean value) {
        addEquals("isRead", toObjectArray(value));
        return this;
    }

    /**
     * Orders on isRead; which rows come first for a given flag depends on how the column's values
     * are stored.
     */
    public EmailSelection orderByIsread(boolean desc) {
        orderBy("isRead", desc);
        return this;
    }

    public EmailSelection orderByIsread() {
        orderBy("isRead", false);
        return this;
    }

    /**
     * Same single-Boolean equality as isread, on the isFlagged column.
     */
    public EmailSelection isflagged(Boolean value) {
        addEquals("isFlagged", toObjectArray(value));
        return this;
    }

    public EmailSelection orderByIsflagged(boolean desc) {
        orderBy("isFlagged", desc);
        return this;
    }

    public EmailSelection orderByIsflagged() {
        orderBy("isFlagged", false);
        return this;
    }

    /**
     * Same single-Boolean equality as isread, on the isDeleted column.
     */
    public EmailSelection isdeleted(Boolean value) {
        addEquals("isDeleted", toObjectArray(value));
        return this;
    }

    public EmailSelection orderByIsdeleted(boolean desc) {
        orderBy("isDeleted", desc);
        return this;
    }

    public EmailSelection orderByIsdeleted() {
        orderBy("isDeleted", false);
        return this;
    }

    /**
     * Same single-Boolean equality as isread, on the is_downloaded column.
     */
    public EmailSelection isDownloaded(Boolean value) {
        addEquals("is_downloaded", toObjectArray(value));
        return this;
    }

    public EmailSelection orderByIsDownloaded(boolean desc) {
        orderBy("is_downloaded", desc);
        return this;
    }

    public EmailSelection orderByIsDownloaded() {
        orderBy("is_downloaded", false);
        return this;
    }
    
    /**
     * Unlike the other flag filters, this takes a primitive boolean and boxes it with
     * Boolean.valueOf before toObjectArray, so null can never be passed for has_attachments.
     */
    public EmailSelection hasAttachments(boolean value) {
		addEquals("has_attachments", toObjectArray(Boolean.valueOf(value)));
		return this;
	}

	public EmailSelection orderByHasAttachments(boolean desc) {
		orderBy("has_attachments", desc);
		return this;
	}

	public EmailSelection orderByHasAttachments() {
		orderBy("has_attachments", false);
		return this;
	}

	/**
	 * Text filters on plainTextMessageFileName; the HTML body's file name lives in the separate
	 * html_message_filename column below.
	 */
	public EmailSelection plaintextmessagefilename(String... value) {
		addEquals("plainTextMessageFileName", value);
		return this;
	}

	public EmailSelection plaintextmessagefilenameNot(String... value) {
		addNotEquals("plainTextMessageFileName", value);
		return this;
	}

	public EmailSelection plaintextmessagefilenameLike(String... value) {
		addLike("plainTextMessageFileName", value);
		return this;
	}

	public EmailSelection plaintextmessagefilenameContains(String... value) {
		addContains("plainTextMessageFileName", value);
		return this;
	}

	public EmailSelection plaintextmessagefilenameStartsWith(String... value) {
		addStartsWith("plainTextMessageFileName", value);
		return this;
	}

	public EmailSelection plaintextmessagefilenameEndsWith(String... value) {
		addEndsWith("plainTextMessageFileName", value);
		return this;
	}

	public EmailSelection orderByPlaintextmessagefilename(boolean desc) {
		orderBy("plainTextMessageFileName", desc);
		return this;
	}

	public EmailSelection orderByPlaintextmessagefilename() {
		orderBy("plainTextMessageFileName", false);
		return this;
	}

    /**
     * Text filters on html_message_filename, a snake-case literal unlike the camel-case
     * plainTextMessageFileName above.
     */
    public EmailSelection htmlMessageFilename(String... value) {
		addEquals("html_message_filename", value);
		return this;
	}

	public EmailSelection htmlMessageFilenameNot(String... value) {
		addNotEquals("html_message_filename", value);
		return this;
	}

	public EmailSelection htmlMessageFilenameLike(String... value) {
		addLike("html_message_filename", value);
		return this;
	}

	public EmailSelection htmlMessageFilenameContains(String... value) {
		addContains("html_message_filename", value);
		return this;
	}

	public EmailSelection htmlMessageFilenameStartsWith(String... value) {
		addStartsWith("html_message_filename", value);
		return this;
	}

	public EmailSelection htmlMessageFilenameEndsWith(String... value) {
		addEndsWith("html_message_filename", value);
		return this;
	}

	public EmailSelection orderByHtmlMessageFilename(boolean desc) {
		orderBy("html_message_filename", desc);
		return this;
	}

	public EmailSelection orderByHtmlMessageFilename() {
		orderBy("html_message_filename", false);
		return this;
	}

	/**
	 * Text filters on encryptedDataFileName, same six-filter pattern.
	 */
	public EmailSelection encrypteddatafilename(String... value) {
		addEquals("encryptedDataFileName", value);
		return this;
	}

	public EmailSelection encrypteddatafilenameNot(String... value) {
		addNotEquals("encryptedDataFileName", value);
		return this;
	}

	public EmailSelection encrypteddatafilenameLike(String... value) {
		addLike("encryptedDataFileName", value);
		return this;
	}

	public EmailSelection encrypteddatafilenameContains(String... value) {
		addContains("encryptedDataFileName", value);
		return this;
	}

	public EmailSelection encrypteddatafilenameStartsWith(String... value) {
		addStartsWith("encryptedDataFileName", value);
		return this;
	}

	public EmailSelection encrypteddatafilenameEndsWith(String... value) {
		addEndsWith("encryptedDataFileName", value);
		return this;
	}

	public EmailSelection orderByEncrypteddatafilename(boolean desc) {
		orderBy("encryptedDataFileName", desc);
		return this;
	}

	public EmailSelection orderByEncrypteddatafilename() {
		orderBy("encryptedDataFileName", false);
		return this;
	}

	/**
	 * Text filters on toEmailAddress; the whole stored value is matched, so contains or like is
	 * needed to find one address inside a longer value.
	 */
	public EmailSelection toemailaddress(String... value) {
		addEquals("toEmailAddress", value);
		return this;
	}

	public EmailSelection toemailaddressNot(String... value) {
		addNotEquals("toEmailAddress", value);
		return this;
	}

	public EmailSelection toemailaddressLike(String... value) {
		addLike("toEmailAddress", value);
		return this;
	}

	public EmailSelection toemailaddressContains(String... value) {
		addContains("toEmailAddress", value);
		return this;
	}

	public EmailSelection toemailaddressStartsWith(String... value) {
		addStartsWith("toEmailAddress", value);
		return this;
	}

	public EmailSelection toemailaddressEndsWith(String... value) {
		addEndsWith("toEmailAddress", value);
		return this;
	}

	public EmailSelection orderByToemailaddress(boolean desc) {
		orderBy("toEmailAddress", desc);
		return this;
	}

	public EmailSelection orderByToemailaddress() {
		orderBy("toEmailAddress", false);
		return this;
	}

	/**
	 * Text filters on subject, same six-filter pattern and two orderings.
	 */
	public EmailSelection subject(String... value) {
		addEquals("subject", value);
		return this;
	}

	public EmailSelection subjectNot(String... value) {
		addNotEquals("subject", value);
		return this;
	}

	public EmailSelection subjectLike(String... value) {
		addLike("subject", value);
		return this;
	}

	public EmailSelection subjectContains(String... value) {
		addContains("subject", value);
		return this;
	}

	public EmailSelection subjectStartsWith(String... value) {
		addStartsWith("subject", value);
		return this;
	}

	public EmailSelection subjectEndsWith(String... value) {
		addEndsWith("subject", value);
		return this;
	}

	public EmailSelection orderBySubject(boolean desc) {
		orderBy("subject", desc);
		return this;
	}

	public EmailSelection orderBySubject() {
		orderBy("subject", false);
		return this;
	}

	/**
	 * Text filters on signatureDataFileName, same six-filter pattern.
	 */
	public EmailSelection signaturedatafilename(String... value) {
		addEquals("signatureDataFileName", value);
		return this;
	}

	public EmailSelection signaturedatafilenameNot(String... value) {
		addNotEquals("signatureDataFileName", value);
		return this;
	}

	public EmailSelection signaturedatafilenameLike(String... value) {
		addLike("signatureDataFileName", value);
		return this;
	}

	public EmailSelection signaturedatafilenameContains(String... value) {
		addContains("signatureDataFileName", value);
		return this;
	}

	public EmailSelection signaturedatafilenameStartsWith(String... value) {
		addStartsWith("signatureDataFileName", value);
		return this;
	}

	public EmailSelection signaturedatafilenameEndsWith(String... value) {
		addEndsWith("signatureDataFileName", value);
		return this;
	}

	public EmailSelection orderBySignaturedatafilename(boolean desc) {
		orderBy("signatureDataFileName", desc);
		return this;
	}

	public EmailSelection orderBySignaturedatafilename() {
		orderBy("signatureDataFileName", false);
		return this;
	}

	/**
	 * Text filters on dataToVerifyFileName, same six-filter pattern.
	 */
	public EmailSelection datatoverifyfilename(String... value) {
		addEquals("dataToVerifyFileName", value);
		return this;
	}

	public EmailSelection datatoverifyfilenameNot(String... value) {
		addNotEquals("dataToVerifyFileName", value);
		return this;
	}

	public EmailSelection datatoverifyfilenameLike(String... value) {
		addLike("dataToVerifyFileName", value);
		return this;
	}

	public EmailSelection datatoverifyfilenameContains(String... value) {
		addContains("dataToVerifyFileName", value);
		return this;
	}

	public EmailSelection datatoverifyfilenameStartsWith(String... value) {
		addStartsWith("dataToVerifyFileName", value);
		return this;
	}

	public EmailSelection datatoverifyfilenameEndsWith(String... value) {
		addEndsWith("dataToVerifyFileName", value);
		return this;
	}

	public EmailSelection orderByDatatoverifyfilename(boolean desc) {
		orderBy("dataToVerifyFileName", desc);
		return this;
	}

	public EmailSelection orderByDatatoverifyfilename() {
		orderBy("dataToVerifyFileName", false);
		return this;
	}

    /**
     * Text filters on version_header; values are compared as text, so an ordering on this column
     * is by text order, not numeric order.
     */
    public EmailSelection versionHeader(String... value) {
        addEquals("version_header", value);
        return this;
    }

    public EmailSelection versionHeaderNot(String... value) {
        addNotEquals("version_header", value);
        return this;
    }

    public EmailSelection versionHeaderLike(String... value) {
        addLike("version_header", value);
        return this;
    }

    public EmailSelection versionHeaderContains(String... value) {
        addContains("version_header", value);
        return this;
    }

    public EmailSelection versionHeaderStartsWith(String... value) {
        addStartsWith("version_header", value);
        return this;
    }

    public EmailSelection versionHeaderEndsWith(String... value) {
        addEndsWith("version_header", value);
        return this;
    }

    public EmailSelection orderByVersionHeader(boolean desc) {
        orderBy("version_header", desc);
        return this;
    }

    public EmailSelection orderByVersionHeader() {
        orderBy("version_header", false);
        return this;
    }

	/**
	 * Text filters on sme_verification_code, same six-filter pattern.
	 */
	public EmailSelection smeVerificationCode(String... value) {
		addEquals("sme_verification_code", value);
		return this;
	}

	public EmailSelection smeVerificationCodeNot(String... value) {
		addNotEquals("sme_verification_code", value);
		return this;
	}

	public EmailSelection smeVerificationCodeLike(String... value) {
		addLike("sme_verification_code", value);
		return this;
	}

	public EmailSelection smeVerificationCodeContains(String... value) {
		addContains("sme_verification_code", value);
		return this;
	}

	public EmailSelection smeVerificationCodeStartsWith(String... value) {
		addStartsWith("sme_verification_code", value);
		return this;
	}

	public EmailSelection smeVerificationCodeEndsWith(String... value) {
		addEndsWith("sme_verification_code", value);
		return this;
	}

	public EmailSelection orderBySmeVerificationCode(boolean desc) {
		orderBy("sme_verification_code", desc);
		return this;
	}

	public EmailSelection orderBySmeVerificationCode() {
		orderBy("sme_verification_code", false);
		return this;
	}

	/**
	 * Same single-Boolean equality as isread, on the is_signed column.
	 */
	public EmailSelection isSigned(Boolean value) {
        addEquals("is_signed", toObjectArray(value));
        return this;
    }

    public EmailSelection orderByIsSigned(boolean desc) {
        orderBy("is_signed", desc);
        return this;
    }

    public EmailSelection orderByIsSigned() {
        orderBy("is_signed", false);
        return this;
    }

    /**
     * Same single-Boolean equality as isread, on the is_verified column.
     */
    public EmailSelection isVerified(Boolean value) {
        addEquals("is_verified", toObjectArray(value));
        return this;
    }

    public EmailSelection orderByIsVerified(boolean desc) {
        orderBy("is_verified", desc);
        return this;
    }

    public EmailSelection orderByIsVerified() {
        orderBy("is_verified", false);
        return this;
    }
    
    /**
     * Text filters on imap_synch_id, same six-filter pattern.
     */
    public EmailSelection imapSynchId(String... value) {
        addEquals("imap_synch_id", value);
        return this;
    }

    public EmailSelection imapSynchIdNot(String... value) {
        addNotEquals("imap_synch_id", value);
        return this;
    }

    public EmailSelection imapSynchIdLike(String... value) {
        addLike("imap_synch_id", value);
        return this;
    }

    public EmailSelection imapSynchIdContains(String... value) {
        addContains("imap_synch_id", value);
        return this;
    }

    public EmailSelection imapSynchIdStartsWith(String... value) {
        addStartsWith("imap_synch_id", value);
        return this;
    }

    public EmailSelection imapSynchIdEndsWith(String... value) {
        addEndsWith("imap_synch_id", value);
        return this;
    }

    public EmailSelection orderByImapSynchId(boolean desc) {
        orderBy("imap_synch_id", desc);
        return this;
    }

    public EmailSelection orderByImapSynchId() {
        orderBy("imap_synch_id", false);
        return this;
    }

    /**
     * Text filters on non_sme_status; the status is stored as text, so every accepted value must
     * be spelled exactly for equality to match.
     */
    public EmailSelection nonSmeStatus(String... value) {
        addEquals("non_sme_status", value);
        return this;
    }

    public EmailSelection nonSmeStatusNot(String... value) {
        addNotEquals("non_sme_status", value);
        return this;
    }

    public EmailSelection nonSmeStatusLike(String... value) {
        addLike("non_sme_status", value);
        return this;
    }

    public EmailSelection nonSmeStatusContains(String... value) {
        addContains("non_sme_status", value);
        return this;
    }

    public EmailSelection nonSmeStatusStartsWith(String... value) {
        addStartsWith("non_sme_status", value);
        return this;
    }

    public EmailSelection nonSmeStatusEndsWith(String... value) {
        addEndsWith("non_sme_status", value);
        return this;
    }

    public EmailSelection orderByNonSmeStatus(boolean desc) {
        orderBy("non_sme_status", desc);
        return this;
    }

    public EmailSelection orderByNonSmeStatus() {
        orderBy("non_sme_status", false);
        return this;
    }

    /**
     * Same Date and Long equality overloads as timesent, on expiration_time, with the same rule
     * that a bare null or empty call is ambiguous.
     */
    public EmailSelection expirationTime(Date... value) {
        addEquals("expiration_time", value);
        return this;
    }

    public EmailSelection expirationTimeNot(Date... value) {
        addNotEquals("expiration_time", value);
        return this;
    }

    /**
     * Long equality overload for expiration_time; as with timeSent, the not-equals and range
     * filters accept only Date.
     */
    public EmailSelection expirationTime(Long... value) {
        addEquals("expiration_time", value);
        return this;
    }

    /**
     * The four range filters take one Date each; for example expirationTimeBefore(d) adds a single
     * less-than condition on expiration_time.
     */
    public EmailSelection expirationTimeAfter(Date value) {
        addGreaterThan("expiration_time", value);
        return this;
    }

    public EmailSelection expirationTimeAfterEq(Date value) {
        addGreaterThanOrEquals("expiration_time", value);
        return this;
    }

    public EmailSelection expirationTimeBefore(Date value) {
        addLessThan("expiration_time", value);
        return this;
    }

    public EmailSelection expirationTimeBeforeEq(Date value) {
        addLessThanOrEquals("expiration_time", value);
        return this;
    }

    /**
     * Passes desc straight through, so true sorts expiration_time descending.
     */
    public EmailSelection orderByExpirationTime(boolean desc) {
        orderBy("expiration_time", desc);
        return this;
    }

    /**
     * Calls orderBy with false directly, giving ascending order on expiration_time.
     */
    public EmailSelection orderByExpirationTime() {
        orderBy("expiration_time", false);
        return this;
    }
}
