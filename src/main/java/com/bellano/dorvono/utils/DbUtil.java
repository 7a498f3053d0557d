/*
 * Database helpers built on ContentResolver and SQLite. One upserts a PGP key identified by key id
 * and key type. Another fetches an account's folder of a given type synchronously. A third drops
 * the app's tables. Each cursor opened here is closed in a finally block, even when the body
 * returns early.
 */
package com.bellano.dorvono.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;

import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.provider.custom.tables.pgpkey.PgpKeySelectionCustom;
import com.bellano.dorvono.provider.generated.folder.FolderColumns;
import com.bellano.dorvono.provider.generated.folder.FolderCursor;
import com.bellano.dorvono.provider.generated.folder.FolderSelection;
import com.bellano.dorvono.provider.generated.folder.FolderType;
import com.bellano.dorvono.provider.generated.pgpkey.PgpKeySelection;

public class DbUtil {

	/*
	pgp key
	 */
	public static Key upsertKey(Key key, ContentResolver contentResolver) {
		// Key id and key type together identify a row, so the same id with a different type is
		// stored as a separate row.
		PgpKeySelection where = new PgpKeySelectionCustom();
		where.keyId(key.getKeyId())
				.and()
				.keyType(key.getKeyType());

		CursorWrapper cursorWrapper = where.query(contentResolver);
		try {
			if (cursorWrapper.moveToFirst()) {
				// The update reuses the same selection, so every matching row is overwritten, and
				// the key's id is not set on this path.
				updateKey(key, where, contentResolver);
			} else {
				long id = insertKey(key, contentResolver);
				// Only a new insert writes the generated row id back onto the key.
				key.setId(id);
			}
		} finally {
			cursorWrapper.close();
		}

		return key;
	}

	public static void updateKey(Key key, PgpKeySelection where, ContentResolver contentResolver) {
		key.getContentValues().update(contentResolver, where);
	}

	public static long insertKey(Key key, ContentResolver contentResolver) {
		// parseId reads the numeric id at the end of the uri that the insert returns.
		return ContentUris.parseId(key.getContentValues().insert(contentResolver));
	}

	/*
	folder
	 */

	public static Folder getFolderSynchronous(ContentResolver contentResolver, long emailAccountId, FolderType type) {
		FolderSelection folderSelection = new FolderSelection();
		folderSelection.emailAccountId(emailAccountId);
		folderSelection.and();
		folderSelection.type(type);

		// Only the first matching row is used, and null is returned when none matches.
		Cursor cursor = contentResolver.query(folderSelection.uri(), FolderColumns.ALL_COLUMNS, folderSelection.sel(), folderSelection.args(), null);
		FolderCursor folderCursor = new FolderCursor(cursor);
		try {
			if (folderCursor.moveToFirst()) {
				// The Folder is built from the row before the finally block closes the cursor.
				return new Folder(folderCursor);
			}
		} finally {
			folderCursor.close();
		}

		return null;
	}

	/**
	 * IF EXISTS lets this run against any schema state; it only drops the tables and does not
	 * recreate them.
	 */
	public static void dropAllTables(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS email");
		db.execSQL("DROP TABLE IF EXISTS email_account");
		db.execSQL("DROP TABLE IF EXISTS email_attachment");
		db.execSQL("DROP TABLE IF EXISTS email_settings");
		db.execSQL("DROP TABLE IF EXISTS email_user");
		db.execSQL("DROP TABLE IF EXISTS folder");
		db.execSQL("DROP TABLE IF EXISTS friendship");
		db.execSQL("DROP TABLE IF EXISTS installation");
		db.execSQL("DROP TABLE IF EXISTS pgp_key");
		db.execSQL("DROP TABLE IF EXISTS recipient_email");
		db.execSQL("DROP TABLE IF EXISTS sme_email_account");
		db.execSQL("DROP TABLE IF EXISTS sme_user");
		db.execSQL("DROP TABLE IF EXISTS social_media_site");
		db.execSQL("DROP TABLE IF EXISTS subscription");
	}
}
