/*
 * Routes content URIs under one authority to SQLite tables and describes how each request should
 * read them. A static UriMatcher maps every table path, bare or followed by a numeric id, to an
 * integer code. getType turns that code into a directory or item MIME type. getQueryParams turns
 * it into a QueryParams holding the table, id column, FROM clause with optional LEFT OUTER JOINs,
 * default order and final selection. The insert, bulkInsert, update, delete and query overrides
 * pass their arguments unchanged to BaseContentProvider, and createSqLiteOpenHelper and
 * getQueryParams override protected hooks declared there.
 */
package com.bellano.dorvono.provider.generated;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.bellano.dorvono.provider.generated.base.BaseContentProvider;
import com.bellano.dorvono.provider.generated.email.EmailColumns;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountColumns;
import com.bellano.dorvono.provider.generated.emailattachment.EmailAttachmentColumns;
import com.bellano.dorvono.provider.generated.emailproviderdomain.EmailProviderDomainColumns;
import com.bellano.dorvono.provider.generated.emailproviderdomainserver.EmailProviderDomainServerColumns;
import com.bellano.dorvono.provider.generated.emailproviderinstruction.EmailProviderInstructionColumns;
import com.bellano.dorvono.provider.generated.emailproviderprovider.EmailProviderProviderColumns;
import com.bellano.dorvono.provider.generated.emailproviderserver.EmailProviderServerColumns;
import com.bellano.dorvono.provider.generated.emailsettings.EmailSettingsColumns;
import com.bellano.dorvono.provider.generated.emailuser.EmailUserColumns;
import com.bellano.dorvono.provider.generated.folder.FolderColumns;
import com.bellano.dorvono.provider.generated.friendship.FriendshipColumns;
import com.bellano.dorvono.provider.generated.installation.InstallationColumns;
import com.bellano.dorvono.provider.generated.pgpkey.PgpKeyColumns;
import com.bellano.dorvono.provider.generated.recipientemail.RecipientEmailColumns;
import com.bellano.dorvono.provider.generated.smeemailaccount.SmeEmailAccountColumns;
import com.bellano.dorvono.provider.generated.smeuser.SmeUserColumns;
import com.bellano.dorvono.provider.generated.socialmediasite.SocialMediaSiteColumns;
import com.bellano.dorvono.provider.generated.subscription.SubscriptionColumns;

/**
 * All state here is static: the authority, the URI codes and the matcher. They are filled once
 * when the class loads and after that are only read, so every instance routes URIs the same way.
 */
public class BaseSecureMyEmailProvider extends BaseContentProvider {
    private static final String TAG = BaseSecureMyEmailProvider.class.getSimpleName();
    /**
     * Returned by hasDebug, so the base class gets false on every call; turning debugging on means
     * changing this constant.
     */
    private static final boolean DEBUG = false;

    /**
     * Every matcher entry is registered under this authority. A URI with any other authority gets
     * no match, so getType returns null for it and getQueryParams throws.
     */
    public static final String AUTHORITY = "com.bellano.dorvono.provider";
    /**
     * Prefix for content URIs of this provider; it has no trailing slash, so a table path must be
     * appended with a leading slash, as in CONTENT_URI_BASE + "/email".
     */
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

    /**
     * Each table has two codes: an even one for the bare path, meaning the whole table, and the
     * next odd one for the path followed by a numeric id, meaning one row. These codes appear in
     * the matcher, in getType and in both switches of getQueryParams. A new table needs a new pair
     * and an entry in all four places, or getType returns null and getQueryParams throws for it.
     */
    private static final int URI_TYPE_EMAIL = 0;
    private static final int URI_TYPE_EMAIL_ID = 1;

    private static final int URI_TYPE_EMAIL_ACCOUNT = 2;
    private static final int URI_TYPE_EMAIL_ACCOUNT_ID = 3;

    private static final int URI_TYPE_EMAIL_ATTACHMENT = 4;
    private static final int URI_TYPE_EMAIL_ATTACHMENT_ID = 5;

    private static final int URI_TYPE_EMAIL_PROVIDER_DOMAIN = 6;
    private static final int URI_TYPE_EMAIL_PROVIDER_DOMAIN_ID = 7;

    private static final int URI_TYPE_EMAIL_PROVIDER_DOMAIN_SERVER = 8;
    private static final int URI_TYPE_EMAIL_PROVIDER_DOMAIN_SERVER_ID = 9;

    private static final int URI_TYPE_EMAIL_PROVIDER_INSTRUCTION = 10;
    private static final int URI_TYPE_EMAIL_PROVIDER_INSTRUCTION_ID = 11;

    private static final int URI_TYPE_EMAIL_PROVIDER_PROVIDER = 12;
    private static final int URI_TYPE_EMAIL_PROVIDER_PROVIDER_ID = 13;

    private static final int URI_TYPE_EMAIL_PROVIDER_SERVER = 14;
    private static final int URI_TYPE_EMAIL_PROVIDER_SERVER_ID = 15;

    private static final int URI_TYPE_EMAIL_SETTINGS = 16;
    private static final int URI_TYPE_EMAIL_SETTINGS_ID = 17;

    private static final int URI_TYPE_EMAIL_USER = 18;
    private static final int URI_TYPE_EMAIL_USER_ID = 19;

    private static final int URI_TYPE_FOLDER = 20;
    private static final int URI_TYPE_FOLDER_ID = 21;

    private static final int URI_TYPE_FRIENDSHIP = 22;
    private static final int URI_TYPE_FRIENDSHIP_ID = 23;

    private static final int URI_TYPE_INSTALLATION = 24;
    private static final int URI_TYPE_INSTALLATION_ID = 25;

    private static final int URI_TYPE_PGP_KEY = 26;
    private static final int URI_TYPE_PGP_KEY_ID = 27;

    private static final int URI_TYPE_RECIPIENT_EMAIL = 28;
    private static final int URI_TYPE_RECIPIENT_EMAIL_ID = 29;

    private static final int URI_TYPE_SME_EMAIL_ACCOUNT = 30;
    private static final int URI_TYPE_SME_EMAIL_ACCOUNT_ID = 31;

    private static final int URI_TYPE_SME_USER = 32;
    private static final int URI_TYPE_SME_USER_ID = 33;

    private static final int URI_TYPE_SOCIAL_MEDIA_SITE = 34;
    private static final int URI_TYPE_SOCIAL_MEDIA_SITE_ID = 35;

    private static final int URI_TYPE_SUBSCRIPTION = 36;
    private static final int URI_TYPE_SUBSCRIPTION_ID = 37;

    /**
     * getType joins these prefixes with the table name: item for a single-row URI, dir for a
     * whole-table URI.
     */
    private static final String TYPE_CURSOR_ITEM = "vnd.android.cursor.item/";
    private static final String TYPE_CURSOR_DIR = "vnd.android.cursor.dir/";

    /**
     * Built with NO_MATCH as the root code, so match returns -1 for any URI not registered in the
     * static block, and that value falls to the default branches.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // In UriMatcher the "#" wildcard matches only a segment of digits. So email/42 yields
        // URI_TYPE_EMAIL_ID, while email/abc or email/42/x yields no match and is rejected.
        URI_MATCHER.addURI(AUTHORITY, "email", URI_TYPE_EMAIL);
        URI_MATCHER.addURI(AUTHORITY, "email" + "/#", URI_TYPE_EMAIL_ID);

        URI_MATCHER.addURI(AUTHORITY, "email_account", URI_TYPE_EMAIL_ACCOUNT);
        URI_MATCHER.addURI(AUTHORITY, "email_account" + "/#", URI_TYPE_EMAIL_ACCOUNT_ID);

        URI_MATCHER.addURI(AUTHORITY, "email_attachment", URI_TYPE_EMAIL_ATTACHMENT);
        URI_MATCHER.addURI(AUTHORITY, "email_attachment" + "/#", URI_TYPE_EMAIL_ATTACHMENT_ID);

        URI_MATCHER.addURI(AUTHORITY, "email_provider_domain", URI_TYPE_EMAIL_PROVIDER_DOMAIN);
        URI_MATCHER.addURI(AUTHORITY, "email_provider_domain" + "/#", URI_TYPE_EMAIL_PROVIDER_DOMAIN_ID);

        URI_MATCHER.addURI(AUTHORITY, "email_provider_domain_server", URI_TYPE_EMAIL_PROVIDER_DOMAIN_SERVER);
        URI_MATCHER.addURI(AUTHORITY, "email_provider_domain_server" + "/#", URI_TYPE_EMAIL_PROVIDER_DOMAIN_SERVER_ID);

        URI_MATCHER.addURI(AUTHORITY, "email_provider_instruction", URI_TYPE_EMAIL_PROVIDER_INSTRUCTION);
        URI_MATCHER.addURI(AUTHORITY, "email_provider_instruction" + "/#", URI_TYPE_EMAIL_PROVIDER_INSTRUCTION_ID);

        URI_MATCHER.addURI(AUTHORITY, "email_provider_provider", URI_TYPE_EMAIL_PROVIDER_PROVIDER);
        URI_MATCHER.addURI(AUTHORITY, "email_provider_provider" + "/#", URI_TYPE_EMAIL_PROVIDER_PROVIDER_ID);

        URI_MATCHER.addURI(AUTHORITY, "email_provider_server", URI_TYPE_EMAIL_PROVIDER_SERVER);
        URI_MATCHER.addURI(AUTHORITY, "email_provider_server" + "/#", URI_TYPE_EMAIL_PROVIDER_SERVER_ID);

        URI_MATCHER.addURI(AUTHORITY, "email_settings", URI_TYPE_EMAIL_SETTINGS);
        URI_MATCHER.addURI(AUTHORITY, "email_settings" + "/#", URI_TYPE_EMAIL_SETTINGS_ID);

        URI_MATCHER.addURI(AUTHORITY, "email_user", URI_TYPE_EMAIL_USER);
        URI_MATCHER.addURI(AUTHORITY, "email_user" + "/#", URI_TYPE_EMAIL_USER_ID);

        URI_MATCHER.addURI(AUTHORITY, "folder", URI_TYPE_FOLDER);
        URI_MATCHER.addURI(AUTHORITY, "folder" + "/#", URI_TYPE_FOLDER_ID);

        URI_MATCHER.addURI(AUTHORITY, "friendship", URI_TYPE_FRIENDSHIP);
        URI_MATCHER.addURI(AUTHORITY, "friendship" + "/#", URI_TYPE_FRIENDSHIP_ID);

        URI_MATCHER.addURI(AUTHORITY, "installation", URI_TYPE_INSTALLATION);
        URI_MATCHER.addURI(AUTHORITY, "installation" + "/#", URI_TYPE_INSTALLATION_ID);

        URI_MATCHER.addURI(AUTHORITY, "pgp_key", URI_TYPE_PGP_KEY);
        URI_MATCHER.addURI(AUTHORITY, "pgp_key" + "/#", URI_TYPE_PGP_KEY_ID);

        URI_MATCHER.addURI(AUTHORITY, "recipient_email", URI_TYPE_RECIPIENT_EMAIL);
        URI_MATCHER.addURI(AUTHORITY, "recipient_email" + "/#", URI_TYPE_RECIPIENT_EMAIL_ID);

        URI_MATCHER.addURI(AUTHORITY, "sme_email_account", URI_TYPE_SME_EMAIL_ACCOUNT);
        URI_MATCHER.addURI(AUTHORITY, "sme_email_account" + "/#", URI_TYPE_SME_EMAIL_ACCOUNT_ID);

        URI_MATCHER.addURI(AUTHORITY, "sme_user", URI_TYPE_SME_USER);
        URI_MATCHER.addURI(AUTHORITY, "sme_user" + "/#", URI_TYPE_SME_USER_ID);

        URI_MATCHER.addURI(AUTHORITY, "social_media_site", URI_TYPE_SOCIAL_MEDIA_SITE);
        URI_MATCHER.addURI(AUTHORITY, "social_media_site" + "/#", URI_TYPE_SOCIAL_MEDIA_SITE_ID);

        URI_MATCHER.addURI(AUTHORITY, "subscription", URI_TYPE_SUBSCRIPTION);
        URI_MATCHER.addURI(AUTHORITY, "subscription" + "/#", URI_TYPE_SUBSCRIPTION_ID);
    }

    @Override
    protected SQLiteOpenHelper createSqLiteOpenHelper() {
        // Hands the base class whatever SQLiteHelper.getInstance returns for this provider's
        // context; the provider keeps no helper field of its own.
        return SQLiteHelper.getInstance(getContext());
    }

    @Override
    protected boolean hasDebug() {
        return DEBUG;
    }

    @Override
    public String getType(Uri uri) {
        // Example: the path folder/42 matches URI_TYPE_FOLDER_ID and yields
        // "vnd.android.cursor.item/folder", while the bare path folder yields
        // "vnd.android.cursor.dir/folder". The MIME subtype is always the same string as the table
        // name.
        switch (URI_MATCHER.match(uri)) {
            case URI_TYPE_EMAIL:
                return TYPE_CURSOR_DIR + "email";
            case URI_TYPE_EMAIL_ID:
                return TYPE_CURSOR_ITEM + "email";
            case URI_TYPE_EMAIL_ACCOUNT:
                return TYPE_CURSOR_DIR + "email_account";
            case URI_TYPE_EMAIL_ACCOUNT_ID:
                return TYPE_CURSOR_ITEM + "email_account";
            case URI_TYPE_EMAIL_ATTACHMENT:
                return TYPE_CURSOR_DIR + "email_attachment";
            case URI_TYPE_EMAIL_ATTACHMENT_ID:
                return TYPE_CURSOR_ITEM + "email_attachment";
            case URI_TYPE_EMAIL_PROVIDER_DOMAIN:
                return TYPE_CURSOR_DIR + "email_provider_domain";
            case URI_TYPE_EMAIL_PROVIDER_DOMAIN_ID:
                return TYPE_CURSOR_ITEM + "email_provider_domain";
            case URI_TYPE_EMAIL_PROVIDER_DOMAIN_SERVER:
                return TYPE_CURSOR_DIR + "email_provider_domain_server";
            case URI_TYPE_EMAIL_PROVIDER_DOMAIN_SERVER_ID:
                return TYPE_CURSOR_ITEM + "email_provider_domain_server";
            case URI_TYPE_EMAIL_PROVIDER_INSTRUCTION:
                return TYPE_CURSOR_DIR + "email_provider_instruction";
            case URI_TYPE_EMAIL_PROVIDER_INSTRUCTION_ID:
                return TYPE_CURSOR_ITEM + "email_provider_instruction";
            case URI_TYPE_EMAIL_PROVIDER_PROVIDER:
                return TYPE_CURSOR_DIR + "email_provider_provider";
            case URI_TYPE_EMAIL_PROVIDER_PROVIDER_ID:
                return TYPE_CURSOR_ITEM + "email_provider_provider";
            case URI_TYPE_EMAIL_PROVIDER_SERVER:
                return TYPE_CURSOR_DIR + "email_provider_server";
            case URI_TYPE_EMAIL_PROVIDER_SERVER_ID:
                return TYPE_CURSOR_ITEM + "email_provider_server";
            case URI_TYPE_EMAIL_SETTINGS:
                return TYPE_CURSOR_DIR + "email_settings";
            case URI_TYPE_EMAIL_SETTINGS_ID:
                return TYPE_CURSOR_ITEM + "email_settings";
            case URI_TYPE_EMAIL_USER:
                return TYPE_CURSOR_DIR + "email_user";
            case URI_TYPE_EMAIL_USER_ID:
                return TYPE_CURSOR_ITEM + "email_user";
            case URI_TYPE_FOLDER:
                return TYPE_CURSOR_DIR + "folder";
            case URI_TYPE_FOLDER_ID:
                return TYPE_CURSOR_ITEM + "folder";
            case URI_TYPE_FRIENDSHIP:
                return TYPE_CURSOR_DIR + "friendship";
            case URI_TYPE_FRIENDSHIP_ID:
                return TYPE_CURSOR_ITEM + "friendship";
            case URI_TYPE_INSTALLATION:
                return TYPE_CURSOR_DIR + "installation";
            case URI_TYPE_INSTALLATION_ID:
                return TYPE_CURSOR_ITEM + "installation";
            case URI_TYPE_PGP_KEY:
                return TYPE_CURSOR_DIR + "pgp_key";
            case URI_TYPE_PGP_KEY_ID:
                return TYPE_CURSOR_ITEM + "pgp_key";
            case URI_TYPE_RECIPIENT_EMAIL:
                return TYPE_CURSOR_DIR + "recipient_email";
            case URI_TYPE_RECIPIENT_EMAIL_ID:
                return TYPE_CURSOR_ITEM + "recipient_email";
            case URI_TYPE_SME_EMAIL_ACCOUNT:
                return TYPE_CURSOR_DIR + "sme_email_account";
            case URI_TYPE_SME_EMAIL_ACCOUNT_ID:
                return TYPE_CURSOR_ITEM + "sme_email_account";
            case URI_TYPE_SME_USER:
                return TYPE_CURSOR_DIR + "sme_user";
            case URI_TYPE_SME_USER_ID:
                return TYPE_CURSOR_ITEM + "sme_user";
            case URI_TYPE_SOCIAL_MEDIA_SITE:
                return TYPE_CURSOR_DIR + "social_media_site";
            case URI_TYPE_SOCIAL_MEDIA_SITE_ID:
                return TYPE_CURSOR_ITEM + "social_media_site";
            case URI_TYPE_SUBSCRIPTION:
                return TYPE_CURSOR_DIR + "subscription";
            case URI_TYPE_SUBSCRIPTION_ID:
                return TYPE_CURSOR_ITEM + "subscription";
        }
        // Reached for NO_MATCH. Unlike getQueryParams, an unknown URI here gets null rather than
        // an exception, which ContentProvider allows for an unknown type.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // These data overrides only forward their arguments, so behaviour for a given URI comes
        // from BaseContentProvider and the hooks overridden in this class, not from these bodies.
        return super.insert(uri, values);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        return super.bulkInsert(uri, values);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return super.update(uri, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return super.delete(uri, selection, selectionArgs);
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return super.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Takes the caller's selection and the projection and works in three steps. The first switch
     * picks the table, id column, joins and default order. The second switch pulls the row id out
     * of item URIs. The tail merges that id into the selection.
     */
    @Override
    protected QueryParams getQueryParams(Uri uri, String selection, String[] projection) {
        QueryParams res = new QueryParams();
        // Matched once and reused by both switches, so the two always work from the same code.
        int match = URI_MATCHER.match(uri);
        switch (match) {
            default: {
                // Unknown URIs throw here before any field is used; this is why the second switch
                // never meets NO_MATCH.
                throw new IllegalArgumentException("The uri '" + uri + "' is not supported by this ContentProvider");
            }

            case URI_TYPE_EMAIL:
            case URI_TYPE_EMAIL_ID: {
                // Bare and id codes share one branch, so email and email/42 get the same table,
                // joins and order; only the selection built after the switches differs.
                res.table = "email";
                res.idColumn = "_id";
                // tablesWithJoins starts as the plain table name, and each passing check appends
                // one join; when no hasColumns check returns true it stays the bare table name.
                res.tablesWithJoins = "email";
                    // The folder row linked by folder_id is joined under the alias email__folder
                    // only when FolderColumns.hasColumns(projection) returns true, and the sender
                    // row linked by from_user_id is joined as email__email_user on the
                    // EmailUserColumns check. Being LEFT OUTER, these joins keep emails whose link
                    // finds no row, with null in the joined columns.
                    if (FolderColumns.hasColumns(projection)) {
                        res.tablesWithJoins += " LEFT OUTER JOIN folder AS email__folder ON email.folder_id=email__folder._id";
                    }
                    if (EmailUserColumns.hasColumns(projection)) {
                        res.tablesWithJoins += " LEFT OUTER JOIN email_user AS email__email_user ON email.from_user_id=email__email_user._id";
                    }
                // Each branch takes its default order from that table's Columns class; the
                // selection is not set in any branch.
                res.orderBy = EmailColumns.DEFAULT_ORDER;
                break;
            }

            case URI_TYPE_EMAIL_ACCOUNT:
            case URI_TYPE_EMAIL_ACCOUNT_ID: {
                res.table = "email_account";
                res.idColumn = "_id";
                res.tablesWithJoins = "email_account";
                res.orderBy = EmailAccountColumns.DEFAULT_ORDER;
                break;
            }

            case URI_TYPE_EMAIL_ATTACHMENT:
            case URI_TYPE_EMAIL_ATTACHMENT_ID: {
                res.table = "email_attachment";
                res.idColumn = "_id";
                res.tablesWithJoins = "email_attachment";
                    // The email join must come first because the folder and sender joins below use
                    // its alias email_attachment__email in their ON clauses, which is why its
                    // condition also passes for folder or user columns. Example: a projection
                    // whose only check passing is FolderColumns gives email_attachment, then the
                    // email join, then the folder join, with no email_user join.
                    if (EmailColumns.hasColumns(projection) || FolderColumns.hasColumns(projection) || EmailUserColumns.hasColumns(projection)) {
                        res.tablesWithJoins += " LEFT OUTER JOIN email AS email_attachment__email ON email_attachment.email_id=email_attachment__email._id";
                    }
                    if (FolderColumns.hasColumns(projection)) {
                        // The aliases email__folder and email__email_user are the same strings as
                        // in the email branch, so a column qualified with one of them names the
                        // same table whether the query starts from email or from email_attachment.
                        res.tablesWithJoins += " LEFT OUTER JOIN folder AS email__folder ON email_attachment__email.folder_id=email__folder._id";
                    }
                    if (EmailUserColumns.hasColumns(projection)) {
                        res.tablesWithJoins += " LEFT OUTER JOIN email_user AS email__email_user ON email_attachment__email.from_user_id=email__email_user._id";
                    }
                res.orderBy = EmailAttachmentColumns.DEFAULT_ORDER;
                break;
            }

            case URI_TYPE_EMAIL_PROVIDER_DOMAIN:
            case URI_TYPE_EMAIL_PROVIDER_DOMAIN_ID: {
                res.table = "email_provider_domain";
                res.idColumn = "_id";
                res.tablesWithJoins = "email_provider_domain";
                res.orderBy = EmailProviderDomainColumns.DEFAULT_ORDER;
                break;
            }

            case URI_TYPE_EMAIL_PROVIDER_DOMAIN_SERVER:
            case URI_TYPE_EMAIL_PROVIDER_DOMAIN_SERVER_ID: {
                res.table = "email_provider_domain_server";
                res.idColumn = "_id";
                res.tablesWithJoins = "email_provider_domain_server";
                res.orderBy = EmailProviderDomainServerColumns.DEFAULT_ORDER;
                break;
            }

            case URI_TYPE_EMAIL_PROVIDER_INSTRUCTION:
            case URI_TYPE_EMAIL_PROVIDER_INSTRUCTION_ID: {
                res.table = "email_provider_instruction";
                res.idColumn = "_id";
                res.tablesWithJoins = "email_provider_instruction";
                res.orderBy = EmailProviderInstructionColumns.DEFAULT_ORDER;
                break;
            }

            case URI_TYPE_EMAIL_PROVIDER_PROVIDER:
            case URI_TYPE_EMAIL_PROVIDER_PROVIDER_ID: {
                res.table = "email_provider_provider";
                res.idColumn = "_id";
                res.tablesWithJoins = "email_provider_provider";
                res.orderBy = EmailProviderProviderColumns.DEFAULT_ORDER;
                break;
            }

            case URI_TYPE_EMAIL_PROVIDER_SERVER:
            case URI_TYPE_EMAIL_PROVIDER_SERVER_ID: {
                res.table = "email_provider_server";
                res.idColumn = "_id";
                res.tablesWithJoins = "email_provider_server";
                res.orderBy = EmailProviderServerColumns.DEFAULT_ORDER;
                break;
            }

            case URI_TYPE_EMAIL_SETTINGS:
            case URI_TYPE_EMAIL_SETTINGS_ID: {
                res.table = "email_settings";
                res.idColumn = "_id";
                res.tablesWithJoins = "email_settings";
                res.orderBy = EmailSettingsColumns.DEFAULT_ORDER;
                break;
            }

            case URI_TYPE_EMAIL_USER:
            case URI_TYPE_EMAIL_USER_ID: {
                res.table = "email_user";
                res.idColumn = "_id";
                res.tablesWithJoins = "email_user";
                res.orderBy = EmailUserColumns.DEFAULT_ORDER;
                break;
            }

            case URI_TYPE_FOLDER:
            case URI_TYPE_FOLDER_ID: {
                res.table = "folder";
                res.idColumn = "_id";
                res.tablesWithJoins = "folder";
                res.orderBy = FolderColumns.DEFAULT_ORDER;
                break;
            }

            case URI_TYPE_FRIENDSHIP:
            case URI_TYPE_FRIENDSHIP_ID: {
                res.table = "friendship";
                res.idColumn = "_id";
                res.tablesWithJoins = "friendship";
                    // sme_user is joined through friend_user_id whenever its own, email_account or
                    // pgp_key checks pass, because the two joins below hang off its alias
                    // friendship__sme_user.
                    if (SmeUserColumns.hasColumns(projection) || EmailAccountColumns.hasColumns(projection) || PgpKeyColumns.hasColumns(projection)) {
                        res.tablesWithJoins += " LEFT OUTER JOIN sme_user AS friendship__sme_user ON friendship.friend_user_id=friendship__sme_user._id";
                    }
                    // The aliases sme_user__email_account and sme_user__pgp_key repeat those in
                    // the sme_user branch, reached here through primary_email_id and
                    // active_public_key_id on the joined user.
                    if (EmailAccountColumns.hasColumns(projection)) {
                        res.tablesWithJoins += " LEFT OUTER JOIN email_account AS sme_user__email_account ON friendship__sme_user.primary_email_id=sme_user__email_account._id";
                    }
                    if (PgpKeyColumns.hasColumns(projection)) {
                        res.tablesWithJoins += " LEFT OUTER JOIN pgp_key AS sme_user__pgp_key ON friendship__sme_user.active_public_key_id=sme_user__pgp_key._id";
                    }
                res.orderBy = FriendshipColumns.DEFAULT_ORDER;
                break;
            }

            case URI_TYPE_INSTALLATION:
            case URI_TYPE_INSTALLATION_ID: {
                res.table = "installation";
                res.idColumn = "_id";
                res.tablesWithJoins = "installation";
                res.orderBy = InstallationColumns.DEFAULT_ORDER;
                break;
            }

            case URI_TYPE_PGP_KEY:
            case URI_TYPE_PGP_KEY_ID: {
                res.table = "pgp_key";
                res.idColumn = "_id";
                res.tablesWithJoins = "pgp_key";
                res.orderBy = PgpKeyColumns.DEFAULT_ORDER;
                break;
            }

            case URI_TYPE_RECIPIENT_EMAIL:
            case URI_TYPE_RECIPIENT_EMAIL_ID: {
                res.table = "recipient_email";
                res.idColumn = "_id";
                res.tablesWithJoins = "recipient_email";
                    // email_user can be joined twice under different aliases:
                    // recipient_email__email_user through this row's email_user_id, and
                    // email__email_user through the linked email's from_user_id. Both depend on
                    // the same EmailUserColumns check, so one passing check adds both joins.
                    if (EmailUserColumns.hasColumns(projection)) {
                        res.tablesWithJoins += " LEFT OUTER JOIN email_user AS recipient_email__email_user ON recipient_email.email_user_id=recipient_email__email_user._id";
                    }
                    if (EmailColumns.hasColumns(projection) || FolderColumns.hasColumns(projection) || EmailUserColumns.hasColumns(projection)) {
                        // This join must precede the folder and sender joins, whose ON clauses
                        // read recipient_email__email; LEFT OUTER keeps recipient rows whose
                        // email_id finds no email.
                        res.tablesWithJoins += " LEFT OUTER JOIN email AS recipient_email__email ON recipient_email.email_id=recipient_email__email._id";
                    }
                    if (FolderColumns.hasColumns(projection)) {
                        res.tablesWithJoins += " LEFT OUTER JOIN folder AS email__folder ON recipient_email__email.folder_id=email__folder._id";
                    }
                    if (EmailUserColumns.hasColumns(projection)) {
                        res.tablesWithJoins += " LEFT OUTER JOIN email_user AS email__email_user ON recipient_email__email.from_user_id=email__email_user._id";
                    }
                res.orderBy = RecipientEmailColumns.DEFAULT_ORDER;
                break;
            }

            case URI_TYPE_SME_EMAIL_ACCOUNT:
            case URI_TYPE_SME_EMAIL_ACCOUNT_ID: {
                res.table = "sme_email_account";
                res.idColumn = "_id";
                res.tablesWithJoins = "sme_email_account";
                    // email_account can be joined twice: here as sme_email_account__email_account
                    // through this row's email_account_id, and again below as
                    // sme_user__email_account through the user's primary_email_id. Both hang on
                    // the same EmailAccountColumns check.
                    if (EmailAccountColumns.hasColumns(projection)) {
                        res.tablesWithJoins += " LEFT OUTER JOIN email_account AS sme_email_account__email_account ON sme_email_account.email_account_id=sme_email_account__email_account._id";
                    }
                    if (SmeUserColumns.hasColumns(projection) || EmailAccountColumns.hasColumns(projection) || PgpKeyColumns.hasColumns(projection)) {
                        // The link column on this table is sme_email_account__sme_user_id. This
                        // join must precede the next two, whose ON clauses read the alias
                        // sme_email_account__sme_user.
                        res.tablesWithJoins += " LEFT OUTER JOIN sme_user AS sme_email_account__sme_user ON sme_email_account.sme_email_account__sme_user_id=sme_email_account__sme_user._id";
                    }
                    if (EmailAccountColumns.hasColumns(projection)) {
                        res.tablesWithJoins += " LEFT OUTER JOIN email_account AS sme_user__email_account ON sme_email_account__sme_user.primary_email_id=sme_user__email_account._id";
                    }
                    if (PgpKeyColumns.hasColumns(projection)) {
                        res.tablesWithJoins += " LEFT OUTER JOIN pgp_key AS sme_user__pgp_key ON sme_email_account__sme_user.active_public_key_id=sme_user__pgp_key._id";
                    }
                res.orderBy = SmeEmailAccountColumns.DEFAULT_ORDER;
                break;
            }

            case URI_TYPE_SME_USER:
            case URI_TYPE_SME_USER_ID: {
                res.table = "sme_user";
                res.idColumn = "_id";
                res.tablesWithJoins = "sme_user";
                    // Direct joins from sme_user under the same aliases that the friendship and
                    // sme_email_account branches reach through an intermediate sme_user join.
                    if (EmailAccountColumns.hasColumns(projection)) {
                        res.tablesWithJoins += " LEFT OUTER JOIN email_account AS sme_user__email_account ON sme_user.primary_email_id=sme_user__email_account._id";
                    }
                    if (PgpKeyColumns.hasColumns(projection)) {
                        res.tablesWithJoins += " LEFT OUTER JOIN pgp_key AS sme_user__pgp_key ON sme_user.active_public_key_id=sme_user__pgp_key._id";
                    }
                res.orderBy = SmeUserColumns.DEFAULT_ORDER;
                break;
            }

            case URI_TYPE_SOCIAL_MEDIA_SITE:
            case URI_TYPE_SOCIAL_MEDIA_SITE_ID: {
                res.table = "social_media_site";
                res.idColumn = "_id";
                res.tablesWithJoins = "social_media_site";
                res.orderBy = SocialMediaSiteColumns.DEFAULT_ORDER;
                break;
            }

            case URI_TYPE_SUBSCRIPTION:
            case URI_TYPE_SUBSCRIPTION_ID: {
                res.table = "subscription";
                res.idColumn = "_id";
                res.tablesWithJoins = "subscription";
                res.orderBy = SubscriptionColumns.DEFAULT_ORDER;
                break;
            }

        }
        // Holds the row id taken from an item URI, or null for a whole-table code; res.orderBy is
        // not touched here.
        String sortOrder;
        switch (match) {
            // Whole-table codes land here; unmatched URIs cannot, because the first switch has
            // already thrown for them.
            default:
                sortOrder = null;
                break;
            case URI_TYPE_EMAIL_ID:
            case URI_TYPE_EMAIL_ACCOUNT_ID:
            case URI_TYPE_EMAIL_ATTACHMENT_ID:
            case URI_TYPE_EMAIL_PROVIDER_DOMAIN_ID:
            case URI_TYPE_EMAIL_PROVIDER_DOMAIN_SERVER_ID:
            case URI_TYPE_EMAIL_PROVIDER_INSTRUCTION_ID:
            case URI_TYPE_EMAIL_PROVIDER_PROVIDER_ID:
            case URI_TYPE_EMAIL_PROVIDER_SERVER_ID:
            case URI_TYPE_EMAIL_SETTINGS_ID:
            case URI_TYPE_EMAIL_USER_ID:
            case URI_TYPE_FOLDER_ID:
            case URI_TYPE_FRIENDSHIP_ID:
            case URI_TYPE_INSTALLATION_ID:
            case URI_TYPE_PGP_KEY_ID:
            case URI_TYPE_RECIPIENT_EMAIL_ID:
            case URI_TYPE_SME_EMAIL_ACCOUNT_ID:
            case URI_TYPE_SME_USER_ID:
            case URI_TYPE_SOCIAL_MEDIA_SITE_ID:
            case URI_TYPE_SUBSCRIPTION_ID:
                // The last segment is the run of digits matched by "#", for example "42" from
                // folder/42.
                sortOrder = uri.getLastPathSegment();
                break;
        }

        // When there is an id, the test is qualified with the table name, as in folder._id, so it
        // cannot clash with the _id columns of joined tables. The caller's selection goes in
        // parentheses so that an OR inside it cannot get around the id test.
        if (sortOrder != null) {
            if (selection != null) {
                // Example: folder/42 with selection name=? gives "folder._id=42 and (name=?)". The
                // id is written into the text rather than as a ? placeholder, so the caller's
                // selectionArgs still line up with its own placeholders.
                res.selection = res.table + "." + res.idColumn + "=" + sortOrder + " and (" + selection + ")";
            } else {
                // With no caller selection, folder/42 gives just "folder._id=42".
                res.selection = res.table + "." + res.idColumn + "=" + sortOrder;
            }
        } else  {
            // Whole-table URIs pass the caller's selection through unchanged, null included, so a
            // null selection places no filter.
            res.selection = selection;
        }

        // Every branch that reaches here has set table, idColumn, tablesWithJoins and orderBy, and
        // selection is set on every path after the switches.
        return res;
    }
}
