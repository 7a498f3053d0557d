/*
 * Manages the current user's PGP keys: generating, revoking and regenerating, uploading to the
 * server, saving to the local database, importing into and exporting from the keystore, and
 * looking keys up locally or remotely. Key work runs through PgpOperation, database writes through
 * DatabaseOperation, network calls through request objects, and local reads through the inherited
 * content-provider query. Every outcome arrives through a DataApi.Callback, so multi-step flows
 * are built by nesting callbacks rather than by returning values. The usual path is generate, then
 * uploadKey (add or update on the server), then copy the server id and upload time onto the local
 * Key, then upsertKey. The current user, reached through the inherited userUtil, is shared state
 * that some lookups read and some success paths change.
 */
package com.bellano.dorvono.serviceapi.pgp;

import android.content.Context;
import android.database.Cursor;

import com.elralin.pgp.exceptions.NoPrivateKeyFoundException;
import com.elralin.pgp.exceptions.WrongPasswordException;
import com.google.common.base.Joiner;
import com.bellano.dorvono.R;
import com.bellano.dorvono.callbacks.ProgressListener;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.exception.pgp.NoKeyFoundException;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.EmailUser;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.requests.AddPgpKeyRequest;
import com.bellano.dorvono.network.requests.CheckPrivateKeyExistsRequest;
import com.bellano.dorvono.network.requests.DeleteKeyRequest;
import com.bellano.dorvono.network.requests.GetKeyRequest;
import com.bellano.dorvono.network.requests.GetKeysByPurposeRequest;
import com.bellano.dorvono.network.requests.GetPrivateKeyRequest;
import com.bellano.dorvono.network.requests.GetPublicKeyRequest;
import com.bellano.dorvono.network.requests.GetPublicKeysRequest;
import com.bellano.dorvono.network.requests.UpdatePgpKeyRequest;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.responses.KeyExistsResponse;
import com.bellano.dorvono.provider.custom.tables.emailuser.EmailUserCursorCustom;
import com.bellano.dorvono.provider.custom.tables.pgpkey.PgpKeyCursorCustom;
import com.bellano.dorvono.provider.custom.tables.pgpkey.PgpKeySelectionCustom;
import com.bellano.dorvono.provider.custom.tables.recipientemail.RecipientEmailCursorCustom;
import com.bellano.dorvono.provider.generated.base.AbstractSelection;
import com.bellano.dorvono.provider.generated.emailuser.EmailUserSelection;
import com.bellano.dorvono.provider.generated.pgpkey.PgpKeyContentValues;
import com.bellano.dorvono.provider.generated.pgpkey.PgpKeySelection;
import com.bellano.dorvono.provider.generated.recipientemail.RecipientEmailColumns;
import com.bellano.dorvono.provider.generated.recipientemail.RecipientEmailCursor;
import com.bellano.dorvono.provider.generated.recipientemail.RecipientEmailSelection;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.tasks.DatabaseOperation;
import com.bellano.dorvono.tasks.PgpOperation;
import com.bellano.dorvono.tasks.db.UpsertKeyInDatabaseCallable;
import com.bellano.dorvono.tasks.pgp.DeleteKeyFromDeviceCallable;
import com.bellano.dorvono.tasks.pgp.ExportKeyToFileCallable;
import com.bellano.dorvono.tasks.pgp.ExportKeyToStringCallable;
import com.bellano.dorvono.tasks.pgp.GenerateEmailPasswordKeyCallable;
import com.bellano.dorvono.tasks.pgp.GenerateKeyCallable;
import com.bellano.dorvono.tasks.pgp.ImportKeysCallable;
import com.bellano.dorvono.tasks.pgp.RevokeAndRegenerateKeyCallable;
import com.bellano.dorvono.tasks.pgp.UpdateKeyCallable;
import com.bellano.dorvono.utils.EncodingUtils;
import com.bellano.dorvono.utils.pgp.KeyHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.spongycastle.openpgp.PGPException;

import timber.log.Timber;

/**
 * Holds no fields of its own; context and userUtil come from the superclass, so calls share
 * nothing except the current user behind userUtil.
 */
public class KeyApi extends CryptoApi {
    public KeyApi(Context context) {
        super(context);
    }

    /**
     * Passes straight to the superclass; the two-argument form called throughout this class is
     * inherited.
     */
    @Override
    public void getDataFromContentProvider(AbstractSelection selection, String sortOrder, DataApi.QueryHandler handler) {
        super.getDataFromContentProvider(selection, sortOrder, handler);
    }

    /**
     * Same flow with no progress updates.
     */
    public void generateAndUploadKey(SmeUser smeUser, String password, DataApi.Callback<Key> callback) {
        generateAndUploadKey(smeUser, password, callback, null);
    }

    /**
     * Generation errors go straight to the caller. Upload and database errors are passed on inside
     * uploadAndUpdateKey, so the caller gets exactly one onError or onSuccess from whichever step
     * ends the chain.
     */
    public void generateAndUploadKey(final SmeUser smeUser, String password, final DataApi.Callback<Key> callback, final ProgressListener progressListener) {
        generateKey(smeUser, password, new DataApi.Callback<Key>() {
            @Override
            public void onSuccess(Key newKey) {
                uploadAndUpdateKey(newKey, callback, progressListener);
            }

            @Override
            public void onError(SmeException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        }, progressListener);
    }

    /**
     * Same chain as generateAndUploadKey, but the new key comes from revoking the given key first;
     * the existing key is identified by its PGP key id, not its server id.
     */
    public void revokeRegenerateAndUploadKey(Key key, SmeUser smeUser, String password, final DataApi.Callback<Key> callback, final ProgressListener progressListener) {
        revokeKeyAndRegenerate(key, smeUser, password, new DataApi.Callback<Key>() {
            @Override
            public void onSuccess(Key newKey) {
                uploadAndUpdateKey(newKey, callback, progressListener);
            }

            @Override
            public void onError(SmeException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        }, progressListener);
    }

    /**
     * Runs the revoke-and-regenerate work off the caller's thread and hands the new Key to the
     * callback. On failure the caller gets a new SmeException built from the cause's message, so
     * the error passed in must carry a cause.
     */
    public void revokeKeyAndRegenerate(Key key, SmeUser smeUser, String password, final DataApi.Callback<Key> callback, ProgressListener progressListener) {
        PgpOperation.execute(new RevokeAndRegenerateKeyCallable(context, key.getKeyId(), smeUser, password, progressListener),
            new DataApi.Callback<Key>() {
                @Override
                public void onSuccess(Key result) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }

                @Override
                public void onError(SmeException e) {
                    super.onError(e);
                    // Keeps only the underlying reason from the wrapped error; a cause without a
                    // message falls back to the localized generic key-generation error.
                    String message = e.getCause().getMessage();
                    if (message == null) {
                        message = context.getString(R.string.crypto_error_key_gen_error);
                    }

                    if (callback != null) {
                        callback.onError(new SmeException(message));
                    }
                }
            }
        );
    }

    /**
     * Same success and error handling as revokeKeyAndRegenerate, but it creates a fresh key for
     * the user rather than replacing one.
     */
    public void generateKey(SmeUser smeUser, String password, final DataApi.Callback<Key> callback, ProgressListener progressListener) {
        PgpOperation.execute(new GenerateKeyCallable(context, smeUser, password, progressListener),
            new DataApi.Callback<Key>() {
                @Override
                public void onSuccess(Key result) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }

                @Override
                public void onError(SmeException e) {
                    super.onError(e);
                    String message = e.getCause().getMessage();
                    if (message == null) {
                        message = context.getString(R.string.crypto_error_key_gen_error);
                    }

                    if (callback != null) {
                        callback.onError(new SmeException(message));
                    }
                }
            }
        );
    }

    /**
     * Clears uploadedAt before sending; uploadAndUpdateKey later copies the value the server
     * returns back onto the key. The server id decides the request: a null or 0 id (never
     * uploaded) goes to addPgpKey, while an id of 42, for example, goes to updatePgpKey.
     */
    public void uploadKey(Key pgpKey, DataApi.Callback<Key> callback, ProgressListener progressListener) {
        Timber.d("Generating Key: Uploading key to sme - " + new Date());
        if (progressListener != null) {
            progressListener.update(context.getString(R.string.uploading_key_to_sme));
        }
        pgpKey.setUploadedAt(null);
        if (pgpKey.getServerKeyId() == null || pgpKey.getServerKeyId() == 0) {
            addPgpKey(pgpKey, callback);
        } else {
            updatePgpKey(pgpKey, callback);
        }
    }

    /**
     * Passes on the Key the server returns, not the one sent, so callers can read server-assigned
     * fields such as serverKeyId from the result.
     */
    public void addPgpKey(Key pgpKey, final DataApi.Callback<Key> callback) {
        new AddPgpKeyRequest(pgpKey).addPgpKey(new DataApi.Callback<Key>() {
            @Override
            public void onSuccess(Key pgpKey) {
                if (callback != null) {
                    callback.onSuccess(pgpKey);
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * If the update fails for any reason, the same key is sent again as an add. The update error
     * is not passed to the caller; the caller sees only the outcome of the add.
     */
    public void updatePgpKey(final Key pgpKey, final DataApi.Callback<Key> callback) {
        new UpdatePgpKeyRequest(pgpKey).updatePgpKey(new DataApi.Callback<Key>() {
            @Override
            public void onSuccess(Key pgpKey) {
                if (callback != null) {
                    callback.onSuccess(pgpKey);
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                addPgpKey(pgpKey, callback);
            }
        });
    }


    /**
     * Same as the three-argument form with no progress listener.
     */
    public void uploadAndUpdateKey(Key pgpKey, DataApi.Callback<Key> callback) {
        uploadAndUpdateKey(pgpKey, callback, null);
    }

    /**
     * The server's id and upload time are copied onto the caller's pgpKey rather than replacing
     * it, so local-only data such as content and exportedAt survive into the database write. A
     * null server result skips the copy, and the key is saved without those values.
     */
    public void uploadAndUpdateKey(final Key pgpKey, final DataApi.Callback<Key> callback, ProgressListener progressListener) {
        uploadKey(pgpKey, new DataApi.Callback<Key>() {
            @Override
            public void onSuccess(Key key) {
                if (key != null) {
                    pgpKey.setServerKeyId(key.getServerKeyId());
                    pgpKey.setUploadedAt(key.getUploadedAt());
                }
                // Whatever the database write returns goes to the caller, not the server response.
                upsertKey(pgpKey, callback);
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        }, progressListener);
    }

    /**
     * Runs the insert-or-update on the database executor; the caller receives the Key the callable
     * returns, which may differ from the one passed in.
     */
    public void upsertKey(Key pgpKey, final DataApi.Callback<Key> callback) {
        DatabaseOperation.execute(new UpsertKeyInDatabaseCallable(context, pgpKey), new DataApi.Callback<Key>() {
            @Override
            public void onSuccess(Key pgpKey) {
                if (callback != null) {
                    callback.onSuccess(pgpKey);
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * The callable uses the context passed in, while the later database write uses this instance's
     * context. The caller gets the file path only after both the export and the database update
     * succeed; if the update fails, the file has still been written but the caller gets an error.
     */
    public void exportPrivateKeyToFileAndUpdate(Context context, final Key pgpKey, final DataApi.Callback<String> callback) {
        PgpOperation.execute(new ExportKeyToFileCallable(context, pgpKey.getKeyId()), new DataApi.Callback<String>() {
            @Override
            public void onSuccess(final String filePath) {
                // The export time is stamped only after the file exists, so a failed export leaves
                // exportedAt unchanged.
                pgpKey.setExportedAt(new Date());
                upsertKey(pgpKey, new DataApi.Callback<Key>() {
                    @Override
                    public void onSuccess(Key pgpKey) {
                        if (callback != null) {
                            callback.onSuccess(filePath);
                        }
                    }

                    @Override
                    public void onError(SmeException error) {
                        super.onError(error);
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }
                });
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Sends only the server delete request for this server-side id; nothing here touches the local
     * database or the keystore.
     */
    public void deleteKey(int id, final DataApi.Callback<Void> callback) {
        new DeleteKeyRequest(id).deleteKey(new DataApi.Callback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Runs on the caller's thread and reports failure by throwing checked exceptions instead of
     * using a callback; the boolean comes straight from KeyHelpers.
     */
    public boolean changePrivateKeyPassword(Context context, long keyId, String currentPassword, String newPassword) throws NoPrivateKeyFoundException, WrongPasswordException, PGPException, IOException {
        return KeyHelpers.changePrivateKeyPassword(context, keyId, currentPassword, newPassword);
    }

    /**
     * The callback is called without a null check here, so callers must pass one. Both branches
     * return only the first matching row and turn "no row" into the localized no-active-public-key
     * error.
     */
    public void getActivePublicKey(final SmeUser smeUser, final DataApi.Callback<Key> callback) {
        // The stored active key id is matched against the row id column, together with purpose
        // "email".
        if (smeUser.getActivePublicKeyId() != null) {
            PgpKeySelection pgpKeySelection = new PgpKeySelection();
            pgpKeySelection
                    .id(smeUser.getActivePublicKeyId())
                    .and()
                    .purpose("email")
            ;
            getDataFromContentProvider(pgpKeySelection, new DataApi.QueryHandler() {
                @Override
                public void onQueryFinished(Cursor cursor) {
                    PgpKeyCursorCustom pgpKeyCursorCustom = new PgpKeyCursorCustom(cursor);
                    Key pgpKey = null;
                    if (pgpKeyCursorCustom.moveToFirst()) {
                        pgpKey = new Key(pgpKeyCursorCustom);
                        callback.onSuccess(pgpKey);
                    }
                    // Checked separately so that a missing row, and only a missing row, produces
                    // the error; a found key has already been delivered above.
                    if (pgpKey == null) {
                        String message = context.getString(R.string.crypto_error_error_no_active_public_key);
                        callback.onError(new SmeException(message));
                    }
                    pgpKeyCursorCustom.close();
                }
            });
        } else {
            // With no stored id, the user's active public email key is found by its owner, active
            // flag, key type and purpose.
            PgpKeySelection pgpKeySelection = new PgpKeySelection();
            pgpKeySelection
                    .smeUserId(smeUser.getSmeId()).and()
                    .isActive(true).and()
                    .keyType("public").and()
                    .purpose("email")
            ;
            getDataFromContentProvider(pgpKeySelection, new DataApi.QueryHandler() {
                @Override
                public void onQueryFinished(Cursor cursor) {
                    PgpKeyCursorCustom pgpKeyCursorCustom = new PgpKeyCursorCustom(cursor);
                    Key pgpKey = null;
                    if (pgpKeyCursorCustom.moveToFirst()) {
                        pgpKey = new Key(pgpKeyCursorCustom);
                    }
                    // The found key is set on the user object and the user is written back through
                    // userUtil before the caller is told, so later reads of the current user see
                    // the key.
                    if (pgpKey != null) {
                        smeUser.setActivePublicKey(pgpKey);
                        userUtil.setCurrentuser(smeUser);
                        callback.onSuccess(pgpKey);
                    } else {
                        String message = context.getString(R.string.crypto_error_error_no_active_public_key);
                        callback.onError(new SmeException(message));
                    }
                    pgpKeyCursorCustom.close();
                }
            });
        }
    }

    /**
     * Reads the key's material out of the keystore as a string; a null string is passed on as
     * success, and callers check for it.
     */
    public void getKeyContent(Key pgpKey, final DataApi.Callback<String> callback) {
        PgpOperation.execute(new ExportKeyToStringCallable(context, pgpKey), new DataApi.Callback<String>() {
            @Override
            public void onSuccess(String pgpKey) {
                if (callback != null) {
                    callback.onSuccess(pgpKey);
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * The current user must already have an active public key, because its keyId is read without a
     * null check. The parentheses make the filter active AND private AND this user AND ((purpose
     * "email" AND keyId equal to the active public key's id) OR purpose null). SQL's AND binds
     * tighter than OR, so inside the group a private key with no purpose matches whatever its
     * keyId.
     */
    public void getActivePrivateKey(final DataApi.Callback<Key> callback) {
        Key activePublicKey = getCurrentUser().getActivePublicKey();
        PgpKeySelection pgpKeySelection = new PgpKeySelection();
        pgpKeySelection
                .isActive(true).and()
                .keyType("private").and()
                .smeUserId(getCurrentUser().getSmeId()).and()
                .openParen()
                .purpose("email").and()
                .keyId(activePublicKey.getKeyId()).or()
                .purpose(null)
                .closeParen();

        getDataFromContentProvider(pgpKeySelection, new DataApi.QueryHandler() {
            @Override
            public void onQueryFinished(Cursor cursor) {
                // Only the first row is used and no sort order is given, so when both an email key
                // and a purpose-less key match, the row order decides which one is returned.
                if (cursor.moveToFirst()) {
                    PgpKeyCursorCustom pgpKeyCursorCustom = new PgpKeyCursorCustom(cursor);
                    final Key privateKey = new Key(pgpKeyCursorCustom);
                    // Each "No Private key found" failure ends with its own digit: 3 means no row,
                    // 2 means a row without a keyId, and 0 means the keystore export returned
                    // null. All three are wrapped as the cause of an SmeException, which
                    // hasUnsyncedPrivateKey relies on.
                    if (privateKey.getKeyId() != null) {
                        getKeyContent(privateKey, new DataApi.Callback<String>() {
                            @Override
                            public void onSuccess(String pgpKey) {
                                if (pgpKey != null) {
                                    privateKey.setContent(pgpKey);
                                    callback.onSuccess(privateKey);
                                } else {
                                    NoPrivateKeyFoundException exception = new NoPrivateKeyFoundException("No Private key found! Please generate a new key 0.");
                                    callback.onError(new SmeException(exception));
                                }
                            }

                            @Override
                            public void onError(SmeException error) {
                                callback.onError(error);
                            }
                        });
                    } else {
                        NoPrivateKeyFoundException exception = new NoPrivateKeyFoundException("No Private key found! Please generate a new key 2.");
                        callback.onError(new SmeException(exception));
                    }
                } else {
                    NoPrivateKeyFoundException exception = new NoPrivateKeyFoundException("No Private key found! Please generate a new key 3.");
                    callback.onError(new SmeException(exception));
                }
                // Closing here is fine even though getKeyContent is still running, because
                // privateKey already holds the row's values.
                cursor.close();
            }
        });
    }

    /**
     * Fetches by server id, assigns the key to the given user and imports it into the keystore; no
     * database write happens in this chain.
     */
    public void downloadAndImportKey(final Context context, int serverKeyId, final long userSmeId, final DataApi.Callback<Key> callback) {
        getKeyFromServer(serverKeyId, new DataApi.Callback<Key>() {
            @Override
            public void onSuccess(Key pgpKey) {
                pgpKey.setSmeUserId(userSmeId);
                importKeyIntoKeystore(context, pgpKey, callback);
            }

            @Override
            public void onError(SmeException error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Passes the server's Key through as-is; the Key-based overload below adds local fields.
     */
    public void getKeyFromServer(int keyId, final DataApi.Callback<Key> callback) {
        new GetKeyRequest(keyId).getKey(new DataApi.Callback<Key>() {
            @Override
            public void onSuccess(Key pgpKey) {
                if (callback != null) {
                    callback.onSuccess(pgpKey);
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * The key must have a non-null serverKeyId, which is cut down to int for the request. The
     * fetched key takes the local upload and export times and the local row id and is marked
     * synced, so saving it updates the existing row instead of adding a new one. These fields are
     * copied only when a callback is present.
     */
    public void getKeyFromServer(final Key pgpKey, final DataApi.Callback<Key> callback) {
        getKeyFromServer(pgpKey.getServerKeyId().intValue(), new DataApi.Callback<Key>() {
            @Override
            public void onSuccess(Key fetchedKey) {
                if (callback != null) {
                    fetchedKey.setUploadedAt(pgpKey.getUploadedAt());
                    fetchedKey.setExportedAt(pgpKey.getExportedAt());
                    fetchedKey.setId(pgpKey.getId());
                    fetchedKey.setIsSynced(true);
                    callback.onSuccess(fetchedKey);
                }
            }

            @Override
            public void onError(SmeException error) {
                callback.onError(error);
            }
        });
    }

    /**
     * A null key returns at once and the callback is never called. The incoming keyId is captured
     * before import so the result can be compared with it.
     */
    public void importKeyIntoKeystore(Context context, Key pgpKey, final DataApi.Callback<Key> callback) {
        if (pgpKey == null) {
            return;
        }
        final Long masterKeyId = pgpKey.getKeyId();
        PgpOperation.execute(new ImportKeysCallable(context, pgpKey), new DataApi.Callback<Key[]>() {

            @Override
            public void onSuccess(Key[] keyList) {
                // Only the first imported key is looked at.
                Key pgpKey = keyList[0];
                // Runs only when the import shares the current active public key's server id but
                // has a different PGP keyId, meaning the same server key is now identified
                // differently on the device.
                if (KeyApi.this.userUtil.getCurrentuser() != null
                        && KeyApi.this.userUtil.getCurrentuser().getActivePublicKey() != null
                        && KeyApi.this.userUtil.getCurrentuser().getActivePublicKey().getServerKeyId().equals(pgpKey.getServerKeyId())
                        && !KeyApi.this.userUtil.getCurrentuser().getActivePublicKey().getKeyId().equals(pgpKey.getKeyId())) {
                    // Example: the active key was stored under subkey id S; importing that key
                    // returns keyId M with subKeyId S, and S equals the captured id, so the
                    // database rows keyed by S are rewritten to M before the user's active key is
                    // replaced.
                    if (pgpKey.getSubKeyId().equals(masterKeyId)) {//Still using a subkey as active key
                        replaceSubKeyValuesInDatabase(pgpKey);
                    }
                    // Changes only the in-memory user object; it is not written back through
                    // setCurrentuser here.
                    KeyApi.this.userUtil.getCurrentuser().setActivePublicKey(pgpKey);
                }

                if (callback != null) {
                    callback.onSuccess(pgpKey);
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    public void getKeyFromContent(String content) {

    }

    /**
     * The downloaded key is saved to the database first, and the saved result is then imported
     * into the keystore, so both hold the same key. A null key from the server becomes a
     * NoKeyFoundException error.
     */
    public void downloadAndImportActivePrivateKey(final DataApi.Callback<Key> callback) {
        getActivePrivateKeyFromServer(new DataApi.Callback<Key>() {
            @Override
            public void onSuccess(Key pgpKey) {
                if (pgpKey != null) {
                    pgpKey.setSmeUserId(getCurrentUser().getSmeId());
                    upsertKey(pgpKey, new DataApi.Callback<Key>() {
                        @Override
                        public void onSuccess(Key pgpKey) {
                            importKeyIntoKeystore(context, pgpKey, callback);
                            // The flag is cleared right after the import is started, without
                            // waiting for the import to finish or succeed.
                            userUtil.setUpdatedProfileDetected(false);
                        }

                        @Override
                        public void onError(SmeException error) {
                            super.onError(error);
                            if (callback != null) {
                                callback.onError(error);
                            }
                        }
                    });
                } else {
                    if (callback != null) {
                        // Compiles because NoKeyFoundException is an SmeException; the caller
                        // receives it directly without wrapping.
                        callback.onError(new NoKeyFoundException("Sorry, there was no active secret key found on the server."));
                    }
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Answers true only when the device has no usable active private key and the server reports
     * that one exists. Example: local lookup fails with NoPrivateKeyFoundException, server says
     * exists, so the result is true. Any local key found gives false without a network call.
     */
    public void hasUnsyncedPrivateKey(final DataApi.Callback<Boolean> callback) {
        getActivePrivateKey(new DataApi.Callback<Key>() {
            @Override
            public void onSuccess(Key result) {
                if (result == null) {
                    hasActivePrivateKeyOnServer(callback);
                } else {
                    callback.onSuccess(false);
                }
            }

            @Override
            public void onError(SmeException error) {
                // The no-private-key failures from getActivePrivateKey carry
                // NoPrivateKeyFoundException as their cause and move on to the server check; any
                // other failure, such as a keystore export error, is passed on.
                if (error.getCause() instanceof NoPrivateKeyFoundException) {
                    hasActivePrivateKeyOnServer(callback);
                    return;
                }
                super.onError(error);
                callback.onError(error);
            }
        });
    }

    /**
     * "Nothing found" is a success with a null Key, not an error, so callers must check for null.
     */
    public void getUnsyncedPrivateKey(final DataApi.Callback<Key> callback) {
        PgpKeySelection pgpKeySelection = new PgpKeySelectionCustom();
        pgpKeySelection.keyType("private").and()
                .isActive(true).and()
                .isSynced(false).and()
                .smeUserId(getCurrentUser().getSmeId()).and()
                .purpose("email");
        getDataFromContentProvider(pgpKeySelection, new DataApi.QueryHandler() {
            @Override
            public void onQueryFinished(Cursor cursor) {
                Key pgpKey = null;
                PgpKeyCursorCustom pgpKeyCursorCustom = new PgpKeyCursorCustom(cursor);
                if (pgpKeyCursorCustom.moveToFirst()) {
                    pgpKey = new Key(pgpKeyCursorCustom);
                }
                if (callback != null) {
                    callback.onSuccess(pgpKey);
                }
                pgpKeyCursorCustom.close();
            }
        });
    }

    private SmeUser getCurrentUser() {
        return userUtil.getCurrentuser();
    }

    /**
     * Looks up the active public key, then adds the account to it; a failed lookup ends the chain
     * with that lookup's error.
     */
    public void addEmailToKey(final EmailAccount emailAccount, final String password, final DataApi.Callback<Void> callback) {
        getActivePublicKey(getCurrentUser(), new DataApi.Callback<Key>() {
            @Override
            public void onSuccess(Key pgpKey) {
                addEmailToKey(getCurrentUser(), emailAccount, pgpKey, password, callback);
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * The account's personal string is set to the user's display name before any check, so the
     * account object changes even when the call fails.
     */
    public void addEmailToKey(SmeUser smeUser, final EmailAccount emailAccount, Key pgpKey, String password, final DataApi.Callback<Void> callback) {
        emailAccount.setPersonalString(smeUser.getDisplayName());
        // A missing key, a false result from the callable and an exception all give the caller the
        // same passphrase message; the underlying exception reaches only super.onError.
        if (pgpKey == null) {
            if (callback != null) {
                callback.onError(new SmeException("There was an error adding this email to your public key. Please check your secret passphrase and try again"));
            }
            return;
        }
        PgpOperation.execute(new UpdateKeyCallable(context, pgpKey.getKeyId(), password, emailAccount),
            new DataApi.Callback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    if (callback != null) {
                        if (result) {
                            callback.onSuccess(null);
                        } else {
                            callback.onError(new SmeException("There was an error adding this email to your public key. Please check your secret passphrase and try again"));
                        }
                    }
                }

                @Override
                public void onError(SmeException e) {
                    super.onError(e);
                    if (callback != null) {
                        callback.onError(new SmeException("There was an error adding this email to your public key. Please check your secret passphrase and try again"));
                    }
                }
            });
    }

    /**
     * The callable's boolean result is turned into success or a localized error, so the caller
     * never receives a false value.
     */
    public void deleteKeyFromDevice(long keyId, final DataApi.Callback<Void> callback) {
        PgpOperation.execute(new DeleteKeyFromDeviceCallable(context, keyId), new DataApi.Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                if (callback != null) {
                    if (success) {
                        callback.onSuccess(null);
                    } else {
                        callback.onError(new SmeException(context.getResources().getString(R.string.error_delete_key_from_device)));
                    }
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Creates a set of keys in one operation and hands over the whole array; errors are unwrapped
     * to the cause's message in the same way as generateKey.
     */
    public void generatePasswordKey(SmeUser smeUser, final DataApi.Callback<Key[]> callback) {
        PgpOperation.execute(new GenerateEmailPasswordKeyCallable(context, smeUser),
            new DataApi.Callback<Key[]>() {
                @Override
                public void onSuccess(Key[] result) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }

                @Override
                public void onError(SmeException e) {
                    super.onError(e);
                    String message = e.getCause().getMessage();
                    if (message == null) {
                        message = context.getString(R.string.crypto_error_key_gen_error);
                    }

                    if (callback != null) {
                        callback.onError(new SmeException(message));
                    }
                }
            }
        );
    }

    /**
     * The array must hold at least two keys. They are uploaded and saved one after the other: if
     * the first fails, the chain stops with its error; otherwise the caller receives only the
     * second key's saved result. Elements after index 1 are not uploaded.
     */
    public void generateAndUploadPasswordKey(final SmeUser smeUser, final DataApi.Callback<Key> callback) {
        generatePasswordKey(smeUser, new DataApi.Callback<Key[]>() {
            @Override
            public void onSuccess(Key[] keys) {
                final Key secondKey = keys[1];
                uploadAndUpdateKey(keys[0], new DataApi.Callback<Key>() {
                    @Override
                    public void onSuccess(Key key) {
                        uploadAndUpdateKey(secondKey, callback, null);
                    }

                    @Override
                    public void onError(SmeException error) {
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }
                }, null);
            }

            @Override
            public void onError(SmeException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * Asks the server for keys whose purpose is "password".
     */
    public void getPasswordKeys(final DataApi.Callback<Key.List> callback) {
        getKeysByPurpose("password", callback);
    }

    /**
     * A null purpose is treated as "email".
     */
    public void getKeysByPurpose(String purpose, final DataApi.Callback<Key.List> callback) {
        if (purpose == null) {
            purpose = "email";
        }

        new GetKeysByPurposeRequest(purpose).getKeysByPurpose(new DataApi.Callback<Key.List>() {
            @Override
            public void onSuccess(Key.List result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * The callback goes straight to the request, with no null check and no super.onError step.
     */
    public void getActivePrivateKeyFromServer(DataApi.Callback<Key> callback) {
        new GetPrivateKeyRequest().getPrivateKey(callback);
    }

    /**
     * Reduces the server response to its exists flag.
     */
    public void hasActivePrivateKeyOnServer(final DataApi.Callback<Boolean> callback) {
        new CheckPrivateKeyExistsRequest().checkPrivateKeyExists(new DataApi.Callback<KeyExistsResponse>() {
            @Override
            public void onSuccess(KeyExistsResponse result) {
                if (callback != null) {
                    callback.onSuccess(result.exists());
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * The address is encoded with EncodingUtils before it goes into the request.
     */
    public void getPublicKeyByEmailAddress(String email, final DataApi.Callback<Key> callback) {
        String encodedEmail = EncodingUtils.encode(email);
        new GetPublicKeyRequest(encodedEmail).getPublicKey(new DataApi.Callback<Key>() {
            @Override
            public void onSuccess(Key key) {
                if (callback != null) {
                    callback.onSuccess(key);
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    public void getPublicKeysByEmailAddressList(ArrayList<String> emails, final DataApi.Callback<HashMap<String, Key>> callback) {
        String emailsParam = Joiner.on(",").join(emails);
        new GetPublicKeysRequest(emailsParam).getPublicKeys(new DataApi.Callback<HashMap<String, Key>>() {
            @Override
            public void onSuccess(HashMap<String, Key> keyHashMap) {
                if (callback != null) {
                    callback.onSuccess(keyHashMap);
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }


    /**
     * Runs on the caller's thread. The lookup happens only when the email has an sme message id
     * and both ids can be read; otherwise the result is null.
     */
    public Key checkAndGetNonSmePublicKeyFromDatabase(Context context, Email email, EmailUser user) {
        Key pgpKey = null;
        if (email != null && email.getSmeMessageId() != null && user != null) {
            pgpKey = getNonSmeRecipientPublicKeyContentFromDatabase(context, email.getId(), user.getId());
        }

        return pgpKey;
    }

    /**
     * Finds the email user by address, then the recipient-email row for that user with the fixed
     * email id shown, and logs whether that row holds public key content.
     */
    public void getKeyOfUnsecureUser(String emailAddress, DataApi.Callback<Key> callback) {
        EmailUserSelection emailUserSelection = new EmailUserSelection();
        emailUserSelection.emailAddress(emailAddress);
        getDataFromContentProvider(emailUserSelection, new DataApi.QueryHandler() {
            @Override
            public void onQueryFinished(Cursor cursor) {
                EmailUserCursorCustom emailUserCursorCustom = new EmailUserCursorCustom(cursor);
                if (emailUserCursorCustom.moveToFirst()) {
                    long emailUserId = emailUserCursorCustom.getId();
                    RecipientEmailSelection recipientEmailSelection = new RecipientEmailSelection();
                    recipientEmailSelection
                            .emailId(1L)
                            .and()
                            .emailUserId(emailUserId);
                    getDataFromContentProvider(recipientEmailSelection, new DataApi.QueryHandler() {
                        @Override
                        public void onQueryFinished(Cursor cursor) {
                            RecipientEmailCursorCustom recipientEmailCursorCustom = new RecipientEmailCursorCustom(cursor);
                            if (recipientEmailCursorCustom.moveToFirst()) {
                                Timber.d("onQueryFinished: Recipient Email Id: " + recipientEmailCursorCustom.getId());
                                Timber.d("onQueryFinished: Recipient Has Key: " + (recipientEmailCursorCustom.getPublicKeyContent() != null));
                            }
                            recipientEmailCursorCustom.close();
                        }
                    });
                }
                emailUserCursorCustom.close();
            }
        });
    }

    /**
     * Queries the content resolver on the caller's thread. It returns null when either id is null
     * or no row matches; otherwise a bare Key holding only the first row's public key content,
     * which itself may be null.
     */
    public Key getNonSmeRecipientPublicKeyContentFromDatabase(Context context, Long emailId, Long userId) {
        Key pgpKey = null;
        if (emailId != null && userId != null) {
            RecipientEmailSelection recipientEmailSelection = new RecipientEmailSelection();
            recipientEmailSelection
                    .emailId(emailId)
                    .and()
                    .emailUserId(userId)
            ;
            String[] projection = RecipientEmailColumns.ALL_COLUMNS;
            RecipientEmailCursor cursor = recipientEmailSelection.query(context.getContentResolver(), projection);
            if (cursor.moveToFirst()) {
                pgpKey = new Key();
                pgpKey.setContent(cursor.getPublicKeyContent());
            }
            cursor.close();
        }
        return pgpKey;
    }

    /**
     * Runs on whichever thread delivers the import result. Every row whose keyId equals the
     * imported key's subkey id gets the imported key's keyId, hex id and fingerprint, so database
     * lookups by the new master id find it.
     */
    private void replaceSubKeyValuesInDatabase(Key pgpKey) {
        PgpKeyContentValues pgpKeyContentValues = new PgpKeyContentValues();
        pgpKeyContentValues.putKeyId(pgpKey.getKeyId());
        pgpKeyContentValues.putKeyIdHex(pgpKey.getKeyIdHex());
        pgpKeyContentValues.putFingerprint(pgpKey.getFingerprint());
        PgpKeySelection pgpKeySelection = new PgpKeySelection();
        pgpKeySelection.keyId(pgpKey.getSubKeyId());
        pgpKeyContentValues.update(context.getContentResolver(), pgpKeySelection);
    }
}
