/*
 * Defines the schema of a single SQLite database file as one CREATE TABLE string per table, and
 * connects Android's SQLiteOpenHelper lifecycle to it. getInstance builds one shared helper,
 * choosing a constructor by platform level. The framework then calls onCreate for a new file,
 * onUpgrade when the stored version is older than DATABASE_VERSION, and onOpen on every open.
 * onCreate runs all nineteen CREATE statements between the pre- and post-create callbacks, onOpen
 * turns on foreign-key enforcement for writable connections, and upgrades are left entirely to the
 * callbacks object.
 */
package com.bellano.dorvono.provider.generated;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.bellano.dorvono.provider.base.SQLiteHelperCallbacks;
import com.bellano.dorvono.provider.generated.base.BaseSQLiteOpenHelperCallbacks;

public class SQLiteHelper extends SQLiteOpenHelper {
    private static final String TAG = SQLiteHelper.class.getSimpleName();

    /**
     * The helper opens or creates this file by name, so changing it would start from a new, empty
     * database instead of the existing one.
     */
    public static final String DATABASE_FILE_NAME = "secure_my_email.db";
    /**
     * Raising this number makes the framework call onUpgrade on the next open of an existing file,
     * for example onUpgrade(db, 6, 7) for a file stored at 6, while a brand-new file gets onCreate
     * and is stamped 7 directly.
     */
    private static final int DATABASE_VERSION = 7;
    /**
     * Shared helper for the whole process, set by the first getInstance call and never cleared
     * afterwards.
     */
    private static SQLiteHelper sInstance;
    /**
     * Application context from getInstance, handed to every callback.
     */
    private final Context mContext;
    /**
     * Receives each lifecycle event from onCreate, onOpen and onUpgrade, and holds all per-version
     * migration logic.
     */
    private final BaseSQLiteOpenHelperCallbacks mOpenHelperCallbacks;

    /**
     * Deleting a folder or email_user row cascades to its emails, and through them to their
     * attachment and recipient rows, but only on connections where onOpen has enabled foreign
     * keys.
     */
    public static final String SQL_CREATE_TABLE_EMAIL = "CREATE TABLE IF NOT EXISTS email ( _id INTEGER PRIMARY KEY AUTOINCREMENT, uniqueIdentifier TEXT, sme_message_id TEXT, fromEmailAddress TEXT, fromPersonalString TEXT, folder_id INTEGER, email__email_account_id INTEGER, from_user_id INTEGER NOT NULL, timeSent INTEGER, contentType TEXT, isRead INTEGER, isFlagged INTEGER, isDeleted INTEGER, is_downloaded INTEGER, has_attachments INTEGER NOT NULL DEFAULT 0, plainTextMessageFileName TEXT, html_message_filename TEXT, encryptedDataFileName TEXT, toEmailAddress TEXT, subject TEXT, signatureDataFileName TEXT, dataToVerifyFileName TEXT, version_header TEXT, sme_verification_code TEXT, is_signed INTEGER, is_verified INTEGER, imap_synch_id TEXT, non_sme_status TEXT, expiration_time INTEGER , CONSTRAINT fk_folder_id FOREIGN KEY (folder_id) REFERENCES folder (_id) ON DELETE CASCADE, CONSTRAINT fk_from_user_id FOREIGN KEY (from_user_id) REFERENCES email_user (_id) ON DELETE CASCADE );";

    /**
     * With no values given for is_primary and enabled, an insert yields a non-primary (0), enabled
     * (1) account.
     */
    public static final String SQL_CREATE_TABLE_EMAIL_ACCOUNT = "CREATE TABLE IF NOT EXISTS email_account ( _id INTEGER PRIMARY KEY AUTOINCREMENT, email_account__sme_email_account_id INTEGER, email_account__email TEXT NOT NULL, email_account__sme_user_id INTEGER, email_account__personal_string TEXT, email_account__email_signature TEXT, email_account__is_primary INTEGER NOT NULL DEFAULT 0, email_account__enabled INTEGER DEFAULT 1  );";

    /**
     * Because of ON CONFLICT REPLACE, inserting a second row for the same fileName and email_id
     * deletes the earlier row and stores the new one with a fresh _id, so each email keeps at most
     * one row per file name.
     */
    public static final String SQL_CREATE_TABLE_EMAIL_ATTACHMENT = "CREATE TABLE IF NOT EXISTS email_attachment ( _id INTEGER PRIMARY KEY AUTOINCREMENT, fileName TEXT, email_id INTEGER NOT NULL , CONSTRAINT fk_email_id FOREIGN KEY (email_id) REFERENCES email (_id) ON DELETE CASCADE, CONSTRAINT unique_attachment UNIQUE (fileName, email_id) ON CONFLICT REPLACE );";

    public static final String SQL_CREATE_TABLE_EMAIL_PROVIDER_DOMAIN = "CREATE TABLE IF NOT EXISTS email_provider_domain ( _id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, server_id INTEGER NOT NULL DEFAULT 0, email_provider_provider_server_id INTEGER NOT NULL DEFAULT 0, created_at INTEGER, updated_at INTEGER  );";

    /**
     * The provider tables are linked only through plain integer id columns that default to 0; no
     * foreign key constraint checks these links.
     */
    public static final String SQL_CREATE_TABLE_EMAIL_PROVIDER_DOMAIN_SERVER = "CREATE TABLE IF NOT EXISTS email_provider_domain_server ( _id INTEGER PRIMARY KEY AUTOINCREMENT, email_provider_domain_id INTEGER NOT NULL DEFAULT 0, email_provider_server_id INTEGER NOT NULL DEFAULT 0  );";

    public static final String SQL_CREATE_TABLE_EMAIL_PROVIDER_INSTRUCTION = "CREATE TABLE IF NOT EXISTS email_provider_instruction ( _id INTEGER PRIMARY KEY AUTOINCREMENT, server_id INTEGER NOT NULL DEFAULT 0, email_provider_provider_id INTEGER NOT NULL DEFAULT 0, device_type TEXT, server_type TEXT, content TEXT, created_at INTEGER, updated_at INTEGER  );";

    public static final String SQL_CREATE_TABLE_EMAIL_PROVIDER_PROVIDER = "CREATE TABLE IF NOT EXISTS email_provider_provider ( _id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, server_id INTEGER NOT NULL DEFAULT 0, created_at INTEGER, updated_at INTEGER  );";

    /**
     * These NOT NULL columns with defaults let an insert leave them out, but an explicit NULL is
     * rejected.
     */
    public static final String SQL_CREATE_TABLE_EMAIL_PROVIDER_SERVER = "CREATE TABLE IF NOT EXISTS email_provider_server ( _id INTEGER PRIMARY KEY AUTOINCREMENT, server_id INTEGER NOT NULL DEFAULT 0, email_provider_provider_server_id INTEGER NOT NULL DEFAULT 0, server_type TEXT NOT NULL DEFAULT '', host TEXT NOT NULL DEFAULT '', port INTEGER NOT NULL DEFAULT 0, socket_type TEXT NOT NULL DEFAULT '', authentications TEXT NOT NULL DEFAULT '', usernames TEXT NOT NULL DEFAULT '', created_at INTEGER, updated_at INTEGER  );";

    public static final String SQL_CREATE_TABLE_EMAIL_SETTINGS = "CREATE TABLE IF NOT EXISTS email_settings ( _id INTEGER PRIMARY KEY AUTOINCREMENT, email_account_id INTEGER, sme_incoming_id INTEGER, sme_outgoing_id INTEGER, email_address TEXT, incoming_username TEXT, incoming_password TEXT, incoming_server_type TEXT, incoming_server_host TEXT, incoming_server_port INTEGER, incoming_security_type INTEGER, outgoing_username TEXT, outgoing_password TEXT, outgoing_server_type TEXT, outgoing_server_host TEXT, outgoing_server_port INTEGER, outgoing_security_type INTEGER, is_authenticated INTEGER NOT NULL DEFAULT 0, use_oauth INTEGER, refresh_token TEXT  );";

    /**
     * A second insert with an existing address replaces the earlier row instead of failing; rows
     * with a NULL address are never treated as duplicates, because SQLite's UNIQUE treats NULLs as
     * distinct.
     */
    public static final String SQL_CREATE_TABLE_EMAIL_USER = "CREATE TABLE IF NOT EXISTS email_user ( _id INTEGER PRIMARY KEY AUTOINCREMENT, email_user__email_address TEXT, email_user__personal_string TEXT , CONSTRAINT unique_email UNIQUE (email_user__email_address) ON CONFLICT REPLACE );";

    /**
     * ON CONFLICT IGNORE keeps the first folder for a given full_name and account and silently
     * drops later duplicate inserts.
     */
    public static final String SQL_CREATE_TABLE_FOLDER = "CREATE TABLE IF NOT EXISTS folder ( _id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, full_name TEXT, folder__email_account_id INTEGER, email_account_server_id INTEGER, parent_id INTEGER, parent_name TEXT, folder_level INTEGER NOT NULL DEFAULT 0, last_Uid TEXT, type INTEGER , CONSTRAINT unique_folder UNIQUE (full_name, folder__email_account_id) ON CONFLICT IGNORE );";

    /**
     * ON DELETE RESTRICT blocks deleting an sme_user row while any friendship names it as
     * friend_user_id, and a repeated (user_id, friend_user_id) pair is ignored rather than stored
     * twice.
     */
    public static final String SQL_CREATE_TABLE_FRIENDSHIP = "CREATE TABLE IF NOT EXISTS friendship ( _id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER NOT NULL, friend_user_id INTEGER NOT NULL, server_friend_user_id INTEGER NOT NULL, invited_at INTEGER, friendship__expires_at INTEGER, accepted_at INTEGER, ended_at INTEGER, trust_level INTEGER, blocked_at INTEGER, friendship__status INTEGER, num_mutual_contacts INTEGER , CONSTRAINT fk_friend_user_id FOREIGN KEY (friend_user_id) REFERENCES sme_user (_id) ON DELETE RESTRICT, CONSTRAINT unique_friendship UNIQUE (user_id, friend_user_id) ON CONFLICT IGNORE );";

    public static final String SQL_CREATE_TABLE_INSTALLATION = "CREATE TABLE IF NOT EXISTS installation ( _id INTEGER PRIMARY KEY AUTOINCREMENT, device_id TEXT, app_identifier TEXT, app_name TEXT, app_version TEXT, device_type TEXT, device_token TEXT, locale_identifier TEXT, apiVersion TEXT, time_zone TEXT, channels TEXT  );";

    /**
     * New keys start unsynced (is_synced 0), with purpose 'email' unless another value is given.
     */
    public static final String SQL_CREATE_TABLE_PGP_KEY = "CREATE TABLE IF NOT EXISTS pgp_key ( _id INTEGER PRIMARY KEY AUTOINCREMENT, pgp_key__sme_user_id INTEGER NOT NULL, server_key_id INTEGER, pgp_key__email TEXT, fingerprint TEXT, content TEXT, key_id INTEGER, key_id_hex TEXT, algorithm TEXT, key_type TEXT, time_to_live INTEGER, uploaded_at INTEGER, exported_at INTEGER, pgp_key__expires_at INTEGER, revoked_at INTEGER, is_active INTEGER, is_synced INTEGER NOT NULL DEFAULT 0, purpose TEXT DEFAULT 'email'  );";

    /**
     * Deleting an email removes its recipient rows, while deleting an email_user is refused while
     * it still appears here; re-inserting the same email, user and recipientType replaces the
     * existing row.
     */
    public static final String SQL_CREATE_TABLE_RECIPIENT_EMAIL = "CREATE TABLE IF NOT EXISTS recipient_email ( _id INTEGER PRIMARY KEY AUTOINCREMENT, email_user_id INTEGER NOT NULL, email_id INTEGER NOT NULL, recipientType INTEGER NOT NULL, public_key_content TEXT , CONSTRAINT fk_email_user_id FOREIGN KEY (email_user_id) REFERENCES email_user (_id) ON DELETE RESTRICT, CONSTRAINT fk_email_id FOREIGN KEY (email_id) REFERENCES email (_id) ON DELETE CASCADE, CONSTRAINT unique_recipient_email_entry UNIQUE (email_id, email_user_id, recipientType) ON CONFLICT REPLACE );";

    /**
     * Removing an email_account cascades to these link rows, but removing a referenced sme_user is
     * restricted.
     */
    public static final String SQL_CREATE_TABLE_SME_EMAIL_ACCOUNT = "CREATE TABLE IF NOT EXISTS sme_email_account ( _id INTEGER PRIMARY KEY AUTOINCREMENT, email_account_id INTEGER, sme_email_account__sme_user_id INTEGER NOT NULL , CONSTRAINT fk_email_account_id FOREIGN KEY (email_account_id) REFERENCES email_account (_id) ON DELETE CASCADE, CONSTRAINT fk_sme_user_id FOREIGN KEY (sme_email_account__sme_user_id) REFERENCES sme_user (_id) ON DELETE RESTRICT, CONSTRAINT unique_sme_email_account_entry UNIQUE (email_account_id, sme_email_account__sme_user_id) ON CONFLICT REPLACE );";

    /**
     * An email_account or pgp_key cannot be deleted while an sme_user still points at it as
     * primary email or active public key.
     */
    public static final String SQL_CREATE_TABLE_SME_USER = "CREATE TABLE IF NOT EXISTS sme_user ( _id INTEGER PRIMARY KEY AUTOINCREMENT, sme_id INTEGER, first_name TEXT, last_name TEXT, primary_email_address TEXT, avatar_file_name TEXT, avatar_url TEXT, medium_avatar_url TEXT, is_sme_user INTEGER, primary_email_id INTEGER, active_public_key_id INTEGER, fully_trusted_by INTEGER, partially_trusts INTEGER, fully_trusts INTEGER, sme_user__status TEXT , CONSTRAINT fk_primary_email_id FOREIGN KEY (primary_email_id) REFERENCES email_account (_id) ON DELETE RESTRICT, CONSTRAINT fk_active_public_key_id FOREIGN KEY (active_public_key_id) REFERENCES pgp_key (_id) ON DELETE RESTRICT );";

    /**
     * Rows with the same server_id replace each other, but rows whose server_id is NULL can pile
     * up, since NULLs are distinct under UNIQUE.
     */
    public static final String SQL_CREATE_TABLE_SOCIAL_MEDIA_SITE = "CREATE TABLE IF NOT EXISTS social_media_site ( _id INTEGER PRIMARY KEY AUTOINCREMENT, server_id INTEGER, user_id INTEGER NOT NULL, profile_url TEXT NOT NULL, site_type INTEGER , CONSTRAINT social_media_unique_sme_id UNIQUE (server_id) ON CONFLICT REPLACE );";

    public static final String SQL_CREATE_TABLE_SUBSCRIPTION = "CREATE TABLE IF NOT EXISTS subscription ( _id INTEGER PRIMARY KEY AUTOINCREMENT, server_id INTEGER, email TEXT, expires_at TEXT, is_primary INTEGER NOT NULL DEFAULT 0, max_emails INTEGER, status TEXT, frequency TEXT, vendor TEXT, renewal_token TEXT  );";

    /**
     * The caller's context is reduced to the application context, so the static instance never
     * keeps a shorter-lived context alive; every call after the first ignores its argument.
     */
    public static SQLiteHelper getInstance(Context context) {
        // this is how we implement a singleton
        // so that only one database exists per application
        if (sInstance == null) {
            sInstance = newInstance(context.getApplicationContext());
        }
        return sInstance;
    }

    private static SQLiteHelper newInstance(Context context) {
        // The constructor that takes a DatabaseErrorHandler exists only from Honeycomb (API 11)
        // onward, so older platforms get the plain constructor.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return newInstancePreHoneycomb(context);
        } else {
            return newInstancePostHoneycomb(context);
        }
    }


    /*
     * Pre Honeycomb.
     */
    private static SQLiteHelper newInstancePreHoneycomb(Context context) {
        return new SQLiteHelper(context);
    }

    private SQLiteHelper(Context context) {
        // A null cursor factory selects the default cursors; the superclass constructor does not
        // open the file, which happens on the first getReadableDatabase or getWritableDatabase
        // call.
        super(context, DATABASE_FILE_NAME, null, DATABASE_VERSION);
        mContext = context;
        mOpenHelperCallbacks = new SQLiteHelperCallbacks();
    }

    /*
     * Post Honeycomb.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static SQLiteHelper newInstancePostHoneycomb(Context context) {
        // The framework's default handler deletes the database file when corruption is detected,
        // so a corrupt file is recreated through onCreate on the next open.
        return new SQLiteHelper(context, new DefaultDatabaseErrorHandler());
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private SQLiteHelper(Context context, DatabaseErrorHandler errorHandler) {
        super(context, DATABASE_FILE_NAME, null, DATABASE_VERSION, errorHandler);
        mContext = context;
        mOpenHelperCallbacks = new SQLiteHelperCallbacks();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // onCreate runs inside the framework's transaction, so if any statement throws, every
        // table created so far is rolled back and the file stays unversioned.
        mOpenHelperCallbacks.onPreCreate(mContext, db);
        // email is created before the folder and email_user tables it references; SQLite allows
        // this because references are resolved when rows change, not when a table is created.
        db.execSQL(SQL_CREATE_TABLE_EMAIL);
        db.execSQL(SQL_CREATE_TABLE_EMAIL_ACCOUNT);
        db.execSQL(SQL_CREATE_TABLE_EMAIL_ATTACHMENT);
        db.execSQL(SQL_CREATE_TABLE_EMAIL_PROVIDER_DOMAIN);
        db.execSQL(SQL_CREATE_TABLE_EMAIL_PROVIDER_DOMAIN_SERVER);
        db.execSQL(SQL_CREATE_TABLE_EMAIL_PROVIDER_INSTRUCTION);
        db.execSQL(SQL_CREATE_TABLE_EMAIL_PROVIDER_PROVIDER);
        db.execSQL(SQL_CREATE_TABLE_EMAIL_PROVIDER_SERVER);
        db.execSQL(SQL_CREATE_TABLE_EMAIL_SETTINGS);
        db.execSQL(SQL_CREATE_TABLE_EMAIL_USER);
        db.execSQL(SQL_CREATE_TABLE_FOLDER);
        db.execSQL(SQL_CREATE_TABLE_FRIENDSHIP);
        db.execSQL(SQL_CREATE_TABLE_INSTALLATION);
        db.execSQL(SQL_CREATE_TABLE_PGP_KEY);
        db.execSQL(SQL_CREATE_TABLE_RECIPIENT_EMAIL);
        db.execSQL(SQL_CREATE_TABLE_SME_EMAIL_ACCOUNT);
        db.execSQL(SQL_CREATE_TABLE_SME_USER);
        db.execSQL(SQL_CREATE_TABLE_SOCIAL_MEDIA_SITE);
        db.execSQL(SQL_CREATE_TABLE_SUBSCRIPTION);
        mOpenHelperCallbacks.onPostCreate(mContext, db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Only writable connections get enforcement, since a read-only connection cannot change
        // rows and so never triggers a cascade or restriction.
        if (!db.isReadOnly()) {
            // Enable foreign key constraints
            setForeignKeyConstraintsEnabled(db);
        }
        // The callback runs after enforcement is switched on, so any row changes it makes are
        // checked against the foreign keys.
        mOpenHelperCallbacks.onOpen(mContext, db);
    }

    private void setForeignKeyConstraintsEnabled(SQLiteDatabase db) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            setForeignKeyConstraintsEnabledPreJellyBean(db);
        } else {
            setForeignKeyConstraintsEnabledPostJellyBean(db);
        }
    }

    private void setForeignKeyConstraintsEnabledPreJellyBean(SQLiteDatabase db) {
        db.execSQL("PRAGMA foreign_keys=ON;");
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setForeignKeyConstraintsEnabledPostJellyBean(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No tables are dropped or created here, so every schema change between versions must be
        // made by the callbacks. The public, IF NOT EXISTS create strings above can be rerun there
        // without failing on tables that already exist.
        mOpenHelperCallbacks.onUpgrade(mContext, db, oldVersion, newVersion);
    }
}
