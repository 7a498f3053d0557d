/*
 * Wraps a PGP library KeyStore for the Android app. A single keystore is loaded lazily from a
 * private app file, cached in a static field, and rewritten to that file after each change. The
 * import, delete, user-ID and password helpers all change that shared instance and then call
 * saveKeyStore. The export helpers pass key material through temporary files in the app's files
 * directory and read it back as strings. Key generation creates an RSA pair, writes a revocation
 * certificate, saves the keystore, then inserts public and private Key rows through the content
 * provider. Recipient lookups resolve each Key by ID or by importing its content, then reject keys
 * that are expired or revoked, whether by the row's dates or by the key itself.
 */
package com.bellano.dorvono.utils.pgp;

import android.content.ContentUris;
import android.content.Context;

import com.elralin.pgp.CompressionAlgorithm;
import com.elralin.pgp.CypherAlgorithm;
import com.elralin.pgp.HashAlgorithm;
import com.elralin.pgp.KeyAlgorithm;
import com.elralin.pgp.KeyPairInformation;
import com.elralin.pgp.KeyStore;
import com.elralin.pgp.PGPException;
import com.elralin.pgp.RevocationLib;
import com.elralin.pgp.exceptions.KeyIsExpiredException;
import com.elralin.pgp.exceptions.KeyIsRevokedException;
import com.elralin.pgp.exceptions.NoPrivateKeyFoundException;
import com.elralin.pgp.exceptions.WrongPasswordException;
import com.elralin.pgp.inspect.PGPInspectLib;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bellano.dorvono.R;
import com.bellano.dorvono.callbacks.ProgressListener;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.generated.pgpkey.PgpKeyContentValues;
import com.bellano.dorvono.provider.generated.pgpkey.PgpKeySelection;
import com.bellano.dorvono.utils.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Static helpers only; the one piece of shared state is the keystore cache below.
 */
public class KeyHelpers {

    /**
     * Process-wide cache filled on the first getDefaultKeystore call. Every helper that goes
     * through getDefaultKeystore reads and changes this same object, so an unsaved change made by
     * one helper is visible to the others for the life of the process.
     */
    private static KeyStore keyStore;
    /**
     * Loads from the private keystore file only while the cache is empty; once set, the file is
     * not re-read. If loading throws, the cache stays null and the next call tries again.
     */
    public static KeyStore getDefaultKeystore(Context context) throws PGPException, IOException {
        if(keyStore==null) {
            keyStore = KeyHelpers.getKeyStoreFromFile("SecureMyEmail.keystore", context);
        }
        return keyStore;
    }

    /**
     * Get a KeyStore object, loading its contents from the given app file if it exists
     *
     * @return the loaded KeyStore object
     * @throws PGPException
     * @throws IOException
     */
    public static KeyStore getKeyStoreFromFile(String filename, Context context) throws IOException, PGPException {


        // Builds a fresh store on every call, separate from the instance cached by
        // getDefaultKeystore.
        KeyStore myKeyStore = new KeyStore();

        // Set on every new store, whether or not a file is loaded into it afterwards.
        myKeyStore.setAsciiVersionHeader("SecureMyEmail v1.2");

        // When no file exists yet, the empty store is returned, so the first run needs no setup.
        if (context.getFileStreamPath(filename).exists()) {
            //load the keystore from the app's files if it exists, otherwise an empty one is returned
            InputStream in = context.openFileInput(filename);
            // makes sure the stream is closed after loading

            try {
                myKeyStore.loadFromStream(in);
            } catch (IOException e) {
                // Reports the read failure to Crashlytics, then rethrows so the caller still sees
                // it and no half-loaded store is returned.
                FirebaseCrashlytics.getInstance().recordException(e);
                throw e;
            } finally {
                in.close();
            }
        }

        return myKeyStore;

    }

    /**
     * Save the keystore to the app's private keystore file
     *
     * @return null on success, otherwise a description of the exception
     */

    public static String saveKeyStore(Context context, KeyStore ks) {

        // Stays null unless writing fails.
        String exception = null;
        try {
            // MODE_PRIVATE replaces the file's earlier contents, so the whole store is written
            // each time rather than appended.
            OutputStream os = context.openFileOutput("SecureMyEmail.keystore", Context.MODE_PRIVATE);

            try {
                ks.saveToStream(os);
            } finally {
                if (os != null) {
                    os.close();
                }
            }

        } catch (Exception pe) {
            // Any failure, including failing to open the file, becomes a message string instead of
            // a thrown exception; callers only learn of it by checking the return value.
            pe.printStackTrace();
            exception = "Exception: " + pe.getMessage();
        }

        return exception;
    }

    /**
     * Imports keys from a byte array into the key store
     *
     * @param ks  - The KeyStore that will import the keys
     * @param key - The bytes containing the keys
     * @return the pointer to the keys that were imported into the KeyStore
     * @throws IOException
     * @throws PGPException
     */
    public static KeyPairInformation[] importKeysIntoKeyStore(KeyStore ks, byte[] key) throws IOException, PGPException {

        KeyPairInformation[] keypairs;
        for (int i = 0; i < ks.getKeys().length; i++) {

            KeyPairInformation kpi = ks.getKeys()[i];
        }

        //import keys from the byte array
        InputStream keyin = new ByteArrayInputStream(key);
        // Imports every key ring found in the bytes into ks. Nothing is saved here, so the caller
        // must call saveKeyStore for the import to survive a restart.
        keypairs = ks.importKeyRing(keyin);
        keyin.close();

        return keypairs;
    }
    /**
     * Imports keys from a byte array into the key store
     *
     * @param ks  - The KeyStore that will import the keys
     * @param key - The bytes containing the keys
     * @return the first key that was imported into the KeyStore, or null if none
     * @throws IOException
     * @throws PGPException
     */
    public static KeyPairInformation importSingleKeyIntoKeyStore(KeyStore ks, byte[] key) throws IOException, PGPException {

        KeyPairInformation[]keypairs;
        KeyPairInformation keypair = null;

        //import keys from the byte array
        InputStream keyin = new ByteArrayInputStream(key);
        // Every ring in the bytes is imported into ks, even though only the first is returned.
        keypairs = ks.importKeyRing(keyin);
        // A null or empty result, for example from bytes that hold no key ring, leaves the return
        // value null.
        if (keypairs != null && keypairs.length > 0) {
            keypair = keypairs[0];
        }
        keyin.close();

        return keypair;
    }

    /**
     * Imports a key ring file, found by name under the app's external files directory, into the
     * shared keystore and saves it. Any exception is logged and yields null.
     */
    public static KeyPairInformation[] importKeysIntoKeyStore(Context context, String resName) {
        KeyPairInformation[] keys = null;
        try {
            KeyStore myKeyStore = getDefaultKeystore(context);
            // For resName "keys.asc" the path is the external files directory followed by
            // "/keys.asc".
            String directory = (context.getExternalFilesDir(null).getPath().toString()) + "/" + resName;
            Timber.i("Directory: " + directory);
            Timber.i("Importing keyring...");
            keys = myKeyStore.importKeyRing(directory);
            Timber.i("Import complete!");
            saveKeyStore(context, myKeyStore);
        } catch (IOException ioEx) {
            Timber.i("I/O Exception");
        } catch (Exception ex) {
            Timber.i("Exception in import!");
        }

        return keys;
    }

    /**
     * Imports a key ring bundled as a raw resource into the shared keystore and saves it; returns
     * null if any step throws.
     */
    public static KeyPairInformation[] importKeysIntoKeyStore(Context context, int resId) {
        KeyPairInformation[] keys = null;
        KeyStore myKeyStore = null;

        try {
            myKeyStore = getDefaultKeystore(context);

            InputStream rawResource = context.getResources().openRawResource(resId);

            try {
                Timber.i("Importing key from resource...");
                keys = myKeyStore.importKeyRing(rawResource);
                Timber.i("Import success!");
                saveKeyStore(context, myKeyStore);
            } finally {
                // Closes the resource stream whether or not the import succeeded.
                rawResource.close();
            }

        } catch (Exception pe) {
            pe.printStackTrace();
        }

        return keys;
    }

    /**
     * Passes the string to the same importKeyRing overload that the resource-name variant gives a
     * file path, then saves the shared keystore; returns null on any exception.
     */
    public static KeyPairInformation[] importKeyIntoKeyStoreFromFile(Context context, String key) {

        KeyPairInformation[] keys = null;

        try {
            KeyStore myKeyStore = getDefaultKeystore(context);

            Timber.i("Importing key from content...");
            keys = myKeyStore.importKeyRing(key);
            Timber.i("Import success!");
            saveKeyStore(context, myKeyStore);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return keys;
    }

    /**
     * Deletes a key pair from the current KeyStore
     *
     * @param context
     * @param keyId
     */
    public static void deleteKeyPairFromKeystore(Context context, long keyId) {
        try {
            KeyStore myKeyStore = getDefaultKeystore(context);
            // Repeats the delete while the ID is still present, so every entry with that key ID is
            // gone before the save.
            while (myKeyStore.containsKey(keyId)) {
                myKeyStore.deleteKeyPair(keyId);
            }
            // Saves only after all deletions. An exception anywhere is printed and swallowed, so
            // the caller gets no signal.
            saveKeyStore(context, myKeyStore);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a private key from the current KeyStore
     *
     * @param context
     * @param keyId
     */
    public static void deletePrivateKeyFromKeystore(Context context, long keyId) {
        try {
            KeyStore myKeyStore = getDefaultKeystore(context);
            // Same repetition as in deleteKeyPairFromKeystore, but only the private part is
            // removed, so the public key stays in the store.
            while (myKeyStore.containsPrivateKey(keyId)) {
                myKeyStore.deletePrivateKey(keyId);
            }
            saveKeyStore(context, myKeyStore);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Imports key text into the shared keystore and persists it. Returns every imported pair, or
     * null if anything threw, including a null key string.
     */
    public static KeyPairInformation[] importKeyIntoKeyStoreFromContent(Context context, String key) {
        KeyPairInformation[] keys = null;
        try {
            KeyStore myKeyStore = getDefaultKeystore(context);
            keys = importKeysIntoKeyStore(myKeyStore, key.getBytes());
            saveKeyStore(context, myKeyStore);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return keys;
    }

    /**
     * Same steps as importKeyIntoKeyStoreFromContent, so fetching key pairs from content also
     * stores and saves every key in it.
     */
    public static KeyPairInformation[] getKeyPairsFromContent(Context context, String key) {
        KeyPairInformation[] kp = null;
        try {
            KeyStore myKeyStore = getDefaultKeystore(context);
            kp = importKeysIntoKeyStore(myKeyStore, key.getBytes());
            saveKeyStore(context, myKeyStore);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return kp;
    }

    /**
     * Returns only the first imported pair, but every pair in the content is still added to the
     * shared keystore and saved.
     */
    public static KeyPairInformation getKeyPairFromContent(Context context, String key) {
        KeyPairInformation kp = null;
        try {
            KeyStore myKeyStore = getDefaultKeystore(context);
            kp = importSingleKeyIntoKeyStore(myKeyStore, key.getBytes());
            saveKeyStore(context, myKeyStore);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return kp;
    }

    /**
     * Returns false both when the key has no private part and when the keystore could not be
     * loaded, so false does not prove absence.
     */
    public static boolean containtsPrivateKey(Context context, long keyId) {
        boolean privateKey = false;
        try {
            KeyStore myKeyStore = getDefaultKeystore(context);
            privateKey = myKeyStore.containsPrivateKey(keyId);
        } catch (IOException ex) {
        } catch (PGPException ex) {
        }
        return privateKey;
    }

    /**
     * Looks up by numeric ID in the shared keystore; returns null when the ID is absent and lets
     * load errors propagate.
     */
    public static KeyPairInformation getKeyPairForKeyId(Context context, long keyId) throws IOException, org.spongycastle.openpgp.PGPException {
        KeyPairInformation key = null;
        KeyStore myKeyStore = getDefaultKeystore(context);
        if (myKeyStore.containsKey(keyId)) {
            key = myKeyStore.getKey(keyId);
        }
        return key;
    }

    public static KeyPairInformation getKeyPairForUserId(Context context, String userId) throws IOException, org.spongycastle.openpgp.PGPException {
        KeyStore myKeyStore = getDefaultKeystore(context);
        KeyPairInformation[] keys = myKeyStore.getKeys();

        KeyPairInformation availableKpi = null;
        for (KeyPairInformation kpi : keys) {
            Timber.d("key: " + kpi.getKeyID() + " hex: " + kpi.getKeyIDHex());
            Timber.d("Users:");
            for (String user : kpi.getUserIDs()) {
                Timber.d(user);
                // Matching is by substring, so a bare address matches a user ID that wraps it with
                // a name. The break leaves only the user-ID loop and the outer loop keeps going,
                // so when several pairs match, the last one in getKeys order is returned.
                if (user.contains(userId)) {
                    availableKpi = kpi;
                    break;
                }
            }
        }

        if (availableKpi == null) {
            return null;
        }

        Timber.i("key in keystore!");
        return availableKpi;


    }

    /**
     * Runs in this order: generation, revocation certificate, extra user IDs, keystore save, then
     * provider rows. Returns the public Key carrying its new row ID.
     */
    public static Key generateKey(Context context, SmeUser user, final String password, ProgressListener progressListener) throws FileNotFoundException, IOException, PGPException {


        // The listener is optional; when present, its timer runs only across the key generation
        // step.
        if (progressListener != null) {
            progressListener.update(context.getString(R.string.generating_keys));
            progressListener.getTimer().start();
        }

        Key publicKey = new Key();
        Key privateKey = new Key();

        // The algorithm arrays below are passed to generateKeyPair in the order they are filled.
        KeyAlgorithm keyAlgorithm = KeyAlgorithm.RSA;

        final HashAlgorithm[] hashAlgorithms = new HashAlgorithm[5];
        hashAlgorithms[0] = HashAlgorithm.SHA1;
        hashAlgorithms[1] = HashAlgorithm.SHA256;
        hashAlgorithms[2] = HashAlgorithm.SHA384;
        hashAlgorithms[3] = HashAlgorithm.SHA512;
        hashAlgorithms[4] = HashAlgorithm.MD5;

        final CompressionAlgorithm[] compressionAlgorithms = new CompressionAlgorithm[3];
        compressionAlgorithms[0] = CompressionAlgorithm.ZIP;
        compressionAlgorithms[1] = CompressionAlgorithm.ZLIB;
        compressionAlgorithms[2] = CompressionAlgorithm.UNCOMPRESSED;

        final CypherAlgorithm[] cypherAlgorithms = new CypherAlgorithm[5];
        cypherAlgorithms[0] = CypherAlgorithm.CAST5;
        cypherAlgorithms[1] = CypherAlgorithm.AES_128;
        cypherAlgorithms[2] = CypherAlgorithm.AES_192;
        cypherAlgorithms[3] = CypherAlgorithm.AES_256;
        cypherAlgorithms[4] = CypherAlgorithm.TWOFISH;

        final long keyID = 0;

        // String.valueOf turns a null signature into the text "null" instead of throwing.
        String primaryEmail = String.valueOf(user.getPrimaryUserIdSignature());

        //generating the key pair
        KeyStore myKeyStore = getDefaultKeystore(context);

        // Creates an RSA pair of size 4096 with the primary signature as its user ID, protected by
        // password. It exists only in the cached store in memory until the save further down.
        KeyPairInformation kpi4096 = myKeyStore.generateKeyPair(4096,primaryEmail, keyAlgorithm, password, compressionAlgorithms, hashAlgorithms, cypherAlgorithms, keyID);

        //update progress dialog to saving


        if (progressListener != null) {
            progressListener.getTimer().stop();
            progressListener.update(context.getString(R.string.storing_on_device));
        }


        kpi4096.checkPassword(password);
        publicKey.setIsActive(true);
        publicKey.setKeyType("public");
        publicKey.setDeviceId("test-id");
        publicKey.setTimeToLive(631139040L);
        publicKey.setFingerprint(kpi4096.getFingerprint());
        publicKey.setKeyIdHex(kpi4096.getKeyIDHex());
        publicKey.setKeyId(kpi4096.getKeyID());
        publicKey.setAlgorithm(kpi4096.getAlgorithm());
        publicKey.setSmeUserId(user.getSmeId());
        publicKey.setIsSynced(true);
        publicKey.setPurpose("email");

        // Writes a revocation certificate for the new key at once, signed with the same password,
        // to the file getRevocationCertFile names for this key ID; revokeKey later depends on that
        // file.
        createRevocationCertificate(myKeyStore,context,kpi4096.getKeyID(),publicKey.getKeyId(),password);



        privateKey.setIsActive(true);
        privateKey.setKeyType("private");
        privateKey.setDeviceId("test-id");
        privateKey.setTimeToLive(631139040L);
        privateKey.setKeyIdHex(kpi4096.getKeyIDHex());
        privateKey.setKeyId(kpi4096.getKeyID());
        privateKey.setAlgorithm(kpi4096.getAlgorithm());
        privateKey.setSmeUserId(user.getSmeId());
        privateKey.setIsSynced(true);
        privateKey.setPurpose("email");

        List<EmailAccount> emails = user.getEmailAccounts();
        // Each account whose address is not already contained in the primary signature gets its
        // own user ID on the new key, which requires the private key's password.
        for (EmailAccount emailAccount:emails) {
            if(!primaryEmail.contains(emailAccount.getEmail())) {
                String userIdSignature = emailAccount.getPgpKeySignature();
                myKeyStore.addUserId(privateKey.getKeyId(), password, userIdSignature);
            }
        }

        // Saving before touching the provider means a failed save stops the method before old keys
        // are deactivated or new rows are inserted.
        String saveError = saveKeyStore(context, myKeyStore);
        if (saveError != null) {
            throw new IOException(saveError);
        }

        // deactivate and mark as revoked the user's previous email keys
        PgpKeyContentValues keyValues = new PgpKeyContentValues();
        // Marks all earlier email keys of this user inactive and revoked as of now; rows with a
        // null purpose are included and are given purpose "email".
        keyValues.putIsActive(false).putRevokedAt(new Date()).putPurpose("email");
        PgpKeySelection selection = new PgpKeySelection();
        // This update runs before the inserts below; run after them, the new rows would match the
        // selection and be deactivated as well.
        selection.smeUserId(user.getSmeId()).and().openParen().purpose("email").or().purpose(null).closeParen();
        keyValues.update(context.getContentResolver(),selection);

        // Content is exported from the saved keystore. The public row is inserted first so that
        // its row ID can be set on the returned Key.
        publicKey.setContent(exportPublicKeyToString(context, publicKey.getKeyId()));

        long id = ContentUris.parseId(publicKey.getContentValues().insert(context.getContentResolver()));
        publicKey.setId(id);
        // The two-argument export passes deleteAfter as true, so the temporary private key file is
        // removed afterwards.
        privateKey.setContent(exportPrivateKeyToString(context, privateKey.getKeyId()));
        privateKey.getContentValues().insert(context.getContentResolver());


        return publicKey;
    }

    /**
     * Generates an account specific key for storing account email address passwords
     * Stores keys on device and returns the public and private key
     *
     * @param context
     * @param user
     * @return the public key followed by the private key
     * @throws FileNotFoundException
     * @throws IOException
     * @throws PGPException
     */
    public static Key[] generateEmailAccountPasswordKey(Context context, SmeUser user) throws FileNotFoundException, IOException, PGPException {

        // Same generation flow as generateKey, but for the "password" purpose: there are no
        // progress updates, no extra user IDs and no deactivation of earlier rows. The private row
        // is inserted before the public one, and only the public Key gets its row ID set.
        Key publicKey = new Key();
        Key privateKey = new Key();

        KeyAlgorithm keyAlgorithm = KeyAlgorithm.RSA;

        final HashAlgorithm[] hashAlgorithms = new HashAlgorithm[5];
        hashAlgorithms[0] = HashAlgorithm.SHA1;
        hashAlgorithms[1] = HashAlgorithm.SHA256;
        hashAlgorithms[2] = HashAlgorithm.SHA384;
        hashAlgorithms[3] = HashAlgorithm.SHA512;
        hashAlgorithms[4] = HashAlgorithm.MD5;

        final CompressionAlgorithm[] compressionAlgorithms = new CompressionAlgorithm[3];
        compressionAlgorithms[0] = CompressionAlgorithm.ZIP;
        compressionAlgorithms[1] = CompressionAlgorithm.ZLIB;
        compressionAlgorithms[2] = CompressionAlgorithm.UNCOMPRESSED;

        final CypherAlgorithm[] cypherAlgorithms = new CypherAlgorithm[5];
        cypherAlgorithms[0] = CypherAlgorithm.CAST5;
        cypherAlgorithms[1] = CypherAlgorithm.AES_128;
        cypherAlgorithms[2] = CypherAlgorithm.AES_192;
        cypherAlgorithms[3] = CypherAlgorithm.AES_256;
        cypherAlgorithms[4] = CypherAlgorithm.TWOFISH;

        final long keyID = 0;

        String primaryEmail = String.valueOf(user.getPrimaryUserIdSignature());

        //generating the key pair
        KeyStore myKeyStore = getDefaultKeystore(context);

        KeyPairInformation kpi4096 = myKeyStore.generateKeyPair(4096,primaryEmail, keyAlgorithm, "", compressionAlgorithms, hashAlgorithms, cypherAlgorithms, keyID);

        publicKey.setKeyType("public");
        publicKey.setFingerprint(kpi4096.getFingerprint());
        publicKey.setKeyIdHex(kpi4096.getKeyIDHex());
        publicKey.setKeyId(kpi4096.getKeyID());

        publicKey.setAlgorithm(kpi4096.getAlgorithm());
        publicKey.setSmeUserId(user.getSmeId());
        publicKey.setIsSynced(true);
        publicKey.setPurpose("password");
        publicKey.setTimeToLive(631139040L);

        createRevocationCertificate(myKeyStore,context,kpi4096.getKeyID(),publicKey.getKeyId(),"");

        privateKey.setKeyType("private");
        privateKey.setDeviceId("test-id");
        privateKey.setKeyIdHex(kpi4096.getKeyIDHex());
        privateKey.setKeyId(kpi4096.getKeyID());
        privateKey.setAlgorithm(kpi4096.getAlgorithm());
        privateKey.setSmeUserId(user.getSmeId());
        privateKey.setIsSynced(true);
        privateKey.setPurpose("password");
        privateKey.setTimeToLive(631139040L);
        privateKey.setIsActive(true);

        // As in generateKey, a failed save throws before any row is inserted.
        String saveError = saveKeyStore(context, myKeyStore);
        if (saveError != null) {
            throw new IOException(saveError);
        }


        privateKey.setContent(exportPrivateKeyToString(context,privateKey.getKeyId()));
        privateKey.getContentValues().insert(context.getContentResolver());

        publicKey.setContent(exportPublicKeyToString(context,publicKey.getKeyId()));
        publicKey.setId(ContentUris.parseId(publicKey.getContentValues().insert(context.getContentResolver())));


        // The order is fixed: index 0 holds the public key, index 1 the private key.
        Key[] generatedKeys = new Key[2];
        generatedKeys[0] = publicKey;
        generatedKeys[1] = privateKey;

        return generatedKeys;
    }

    /**
     * Signs a revocation certificate with signingKeyId and pass and writes it to the file for
     * revokeID. Both callers pass the new key's own ID for both arguments.
     */
    public static void createRevocationCertificate(KeyStore keystore, Context context, long signingKeyId, long revokeID, String pass) throws PGPException, IOException {
        byte reasonCode = 1;

        String reasonString = "Revoking and regenerating a new key";

        RevocationLib revLib = new RevocationLib();
        // The certificate is written to disk rather than into the keystore, so it stays there
        // until revokeKey applies it.
        revLib.createRevocationCertificateInFile(keystore, signingKeyId, pass, reasonCode, reasonString,getRevocationCertFile(context,revokeID).getAbsolutePath());
    }

    /**
     * For ID 42 the file is keyRevocationCert_42.txt in the KeyRevocationCertificates directory
     * under the app's files directory. The %d format keeps a minus sign, so -42 gives
     * keyRevocationCert_-42.txt.
     */
    public static File getRevocationCertFile(Context context, long originalKeyId) {
        String originalKeyIdStr = String.format("keyRevocationCert_%d.txt",originalKeyId);
        File dir = new File(context.getFilesDir(), "KeyRevocationCertificates");
        // Creates the directory as a side effect, so even a plain lookup makes the directory
        // exist.
        if(!dir.exists()){
            dir.mkdirs();
        }
        return new File(dir, originalKeyIdStr);
    }

    /**
     * Applies the stored certificate to the key and saves. If the key is not in the store or no
     * certificate file exists, nothing happens and no error is raised.
     */
    public static void revokeKey(Context context, long revokedKeyId) throws IOException, org.spongycastle.openpgp.PGPException {
        KeyStore myKeyStore = getDefaultKeystore(context);
        if (myKeyStore.containsKey(revokedKeyId)) {
            File certFile = getRevocationCertFile(context,revokedKeyId);
            if(certFile.exists()) {
                RevocationLib revLib = new RevocationLib();
                revLib.revokeKeyWithRevocationCertificateFile(myKeyStore, certFile.getAbsolutePath());
                saveKeyStore(context, myKeyStore);
            }
        }
    }

    /**
     * Returns the public key text for keyId by exporting it to a temporary file and reading that
     * file back.
     */
    public static String exportPublicKeyToString(Context context, long keyId) throws IOException, PGPException {

        FileOutputStream keypairOs = null;
        OutputStream pubkeyOs = null;
        FileInputStream pubkeyFis = null;
        String pubKeyStr = null;

        try {

            //export the keyring from the keystore
            KeyStore myKeyStore = getDefaultKeystore(context);

            keypairOs = context.openFileOutput("keypair.asc", Context.MODE_PRIVATE);

            // The full key ring is also written to keypair.asc here, though only the public key
            // file is read back.
            myKeyStore.exportKeyRing(keypairOs,keyId, true);


            // create an output stream for the public keyring
            new File(context.getFilesDir(), "pubkey.asc").delete();
            // The delete just above clears any file left over from an earlier run before this one
            // is opened.
            pubkeyOs = context.openFileOutput("pubkey.asc", Context.MODE_PRIVATE);
            // and place the public key in it
            myKeyStore.exportPublicKey(pubkeyOs, keyId, true);


            // read the public key file contents
            pubkeyFis = context.openFileInput("pubkey.asc");
            // IOUtils.toString without a charset decodes with the platform default.
            pubKeyStr = IOUtils.toString(pubkeyFis);
        } finally {
            // always close the streams
            if (keypairOs != null) {
                keypairOs.close();
            }

            if (pubkeyOs != null) {
                pubkeyOs.close();
            }

            if (pubkeyFis != null) {
                pubkeyFis.close();
            }

            // delete the public key file
            new File(context.getFilesDir(), "pubkey.asc").delete();
        }

        return pubKeyStr;
    }

    public static String exportPrivateKeyToString(Context context, long keyId) throws IOException, PGPException {
        return exportPrivateKeyToString(context,keyId,true);
    }

    /**
     * With deleteAfter false, privkey.asc is left in the files directory for the caller, who must
     * remove it later with deletePrivateKeyFile.
     */
    public static String exportPrivateKeyToString(Context context, long keyId, boolean deleteAfter) throws IOException, PGPException {

        FileOutputStream keypairOs = null;
        OutputStream privkeyOs = null;
        FileInputStream privkeyFis = null;
        String privKeyStr = null;



        try {

            //export the keyring from the keystore
            KeyStore myKeyStore = getDefaultKeystore(context);

            // Same pattern as the public export, with the private key written to privkey.asc.
            keypairOs = context.openFileOutput("keypair.asc", Context.MODE_PRIVATE);

            myKeyStore.exportKeyRing(keypairOs,keyId, true);

            // create an output stream for the private keyring
            privkeyOs = context.openFileOutput("privkey.asc", Context.MODE_PRIVATE);

            // and place the private key in it
            myKeyStore.exportPrivateKey(privkeyOs, keyId, true);

            // Reads back what exportPrivateKey wrote to privkey.asc.
            privkeyFis = context.openFileInput("privkey.asc");
            privKeyStr = IOUtils.toString(privkeyFis);
        } finally {
            // always close the streams
            if (keypairOs != null) {
                keypairOs.close();
            }

            if (privkeyOs != null) {
                privkeyOs.close();
            }

            if (privkeyFis != null) {
                privkeyFis.close();
            }

            // delete the private key file
            if(deleteAfter) {
                // Runs in the finally block, so the file is removed even when the export failed
                // partway.
                deletePrivateKeyFile(context);
            }
        }

        return privKeyStr;

    }

    /**
     * Removes privkey.asc from the app's files directory; returns false if it was not there.
     */
    public static boolean deletePrivateKeyFile(Context context) {
        return new File(context.getFileStreamPath("privkey.asc").getAbsolutePath()).delete();
    }

    /**
     * Exports the full key ring for keyId through keypair.asc and returns its text. The file is
     * deleted in the finally block, on success or failure.
     */
    public static String exportKeyPairToString(Context context, long keyId) throws IOException, PGPException {

        FileOutputStream keypairOs = null;
        FileInputStream keypairFis = null;
        String keyPairStr;
        try {

            //export the keyring from the keystore
            KeyStore myKeyStore = getDefaultKeystore(context);

            keypairOs = context.openFileOutput("keypair.asc", Context.MODE_PRIVATE);

            myKeyStore.exportKeyRing(keypairOs,keyId, true);

            keypairFis = context.openFileInput("keypair.asc");
            keyPairStr = IOUtils.toString(keypairFis);
        } finally {
            // always close the streams
            if (keypairOs != null) {
                keypairOs.close();
            }

            if (keypairFis != null) {
                keypairFis.close();
            }

            // delete the keypair file
            new File(context.getFileStreamPath("keypair.asc").getAbsolutePath()).delete();

        }

        return keyPairStr;

    }

    /**
     * Writes the key ring text to a new file supplied by FileUtil, using the platform default
     * charset, and returns that file; the file is not deleted here.
     */
    public static File exportKeyPairToPublicFile(Context context, long keyId) throws IOException, PGPException {
        String keyString = exportKeyPairToString(context, keyId);
        File file = FileUtil.getNewKeyPairFile(context);
        FileUtils.write(file,keyString);
        return file;
    }

    /**
     * Builds the encryption key list for an email: every key in getEncryptionKeys, kept in order,
     * plus the sender's active key. Any missing, expired or revoked key aborts the whole call with
     * an exception.
     */
    public static KeyPairInformation[] getAllRecipientKeyPairs(Context context, Email email) throws org.spongycastle.openpgp.PGPException, IOException {

        email.getToRecipients().size();
        email.getCcRecipients().size();
        email.getBccRecipients().size();

        ArrayList<KeyPairInformation> keypairs = new ArrayList<>();

        for (Key key : email.getEncryptionKeys()) {
            KeyPairInformation kpi;
            if (key.getKeyId() != null) {
                kpi = KeyHelpers.getKeyPairForKeyId(context, key.getKeyId());
            } else {
                // When the key has no ID, its content is imported into the shared keystore and
                // saved, so resolving recipients can add keys to the store.
                kpi = getKeyPairFromContent(context, key.getContent());
            }
            if (kpi != null) {
                keypairs.add(kpi);
            } else {
                // Fallback when the first lookup gives null: imports the content again and takes
                // its first pair, and fails only if that also yields nothing.
                KeyPairInformation[] contentKpis = KeyHelpers.getKeyPairsFromContent(context, key.getContent());
                kpi = contentKpis != null && contentKpis.length > 0 ? contentKpis[0] : null;
                if (kpi == null) {
                    throw new PGPException("Could not find public key");
                } else {
                    keypairs.add(kpi);
                }
            }
            // Checks the row's own dates first, then the expiry and revocation state the keystore
            // reports for the key.
            checkKeyValidity(key);
            if (kpi.isExpired()) {
                throw new KeyIsExpiredException("Key is Expired");
            }
            if (kpi.isRevoked()) {
                throw new KeyIsRevokedException("Key is revoked");
            }
        }

        String primaryEmail = email.getSmeUser().getPrimaryEmailAddress();
        // The sender's key must already be in the keystore under its active key ID; it is never
        // imported from content.
        KeyPairInformation userKpi = getKeyPairForKeyId(context, email.getSmeUser().getActivePublicKey().getKeyId());

        // the sender's own key goes last
        KeyPairInformation[] info = new KeyPairInformation[keypairs.size() + 1];
        for (int i = 0; i < keypairs.size(); i++) {
            info[i] = keypairs.get(i);

        }
        // The check comes after copying, so a missing sender key throws instead of returning a
        // partly filled array.
        if (userKpi == null) {
            throw new PGPException("Could not find public key for: " + primaryEmail);
        } else {
            info[info.length - 1] = userKpi;
        }


        return info;

    }

    /**
     * Resolves each recipient Key to a key pair at the same index. When its ID is unknown to the
     * keystore, its content is imported and the first pair is used. Throws at the first key that
     * cannot be found, is expired or is revoked.
     */
    public static KeyPairInformation[] getAllRecipientKeyPairs(Context context, ArrayList<Key> recipients) throws org.spongycastle.openpgp.PGPException, IOException {

        KeyPairInformation[] info = new KeyPairInformation[recipients.size()];
        int i = 0;

        for (Key key:recipients) {

            KeyPairInformation kpi;
            if (key.getKeyId() != null) {
                kpi = KeyHelpers.getKeyPairForKeyId(context, key.getKeyId());
                if (kpi == null) {
                    kpi = getKeyPairFromContent(context, key.getContent());
                }
            } else {
                kpi = getKeyPairFromContent(context, key.getContent());
            }
            if (kpi != null) {
                info[i] = kpi;
            } else {
                throw new PGPException("Could not find public key");
            }

            checkKeyValidity(key);

            if (kpi.isExpired()) {
                throw new KeyIsExpiredException("Key is Expired");
            }
            if (kpi.isRevoked()) {
                throw new KeyIsRevokedException("Key is revoked");
            }
            i++;
        }
        return info;
    }

    /**
     * A date equal to now already counts, because the test is <=; a null date means no limit.
     */
    private static void checkKeyValidity(Key key) throws PGPException {
        Date now = new Date();

        if (key.getExpiresAt() != null && key.getExpiresAt().getTime() <= now.getTime()) {
            throw new KeyIsExpiredException("Key is expired");
        }
        if (key.getRevokedAt() != null && key.getRevokedAt().getTime() <= now.getTime()) {
            throw new KeyIsRevokedException("Key is revoked");
        }
    }


    /**
     * Changes the password in the cached keystore and reports whether the save succeeded. A wrong
     * password or a missing private key surfaces as a library exception. A false result leaves the
     * new password in memory only.
     */
    public static boolean changePrivateKeyPassword(Context context, long originalKeyId, String oldPass, String newPass) throws NoPrivateKeyFoundException, WrongPasswordException, PGPException, IOException {
        KeyStore myKeyStore = getDefaultKeystore(context);

        myKeyStore.changePrivateKeyPassword(originalKeyId, oldPass, newPass);
        return saveKeyStore(context, myKeyStore) == null;
    }

    public static String formatKeyFingerprint(String fingerprint) {
        StringBuilder hexString;
        // Anything not exactly 40 characters long, including null, yields the placeholder text.
        if (StringUtils.isEmpty(fingerprint) || fingerprint.length() != 40) {
            hexString = new StringBuilder("No Fingerprint Found");
        } else {
            String upperCase = fingerprint.toUpperCase();
            hexString = new StringBuilder();
            // Ten groups of four: "0123456789abcdef0123456789abcdef01234567" becomes "0123 4567
            // 89AB CDEF 0123", a line break, then "4567 89AB CDEF 0123 4567 " with a trailing
            // space after the last group.
            for (int i = 0; i < 40; i += 4) {
                hexString.append(upperCase.substring(i, i + 4));
                if (i == 16) { //new line between groups of five
                    hexString.append("\n");
                } else { //space between groups
                    hexString.append(" ");
                }
            }
        }
        return hexString.toString();
    }

    /**
     * Returns the ID of a key pair whose user IDs contain userId and whose primary ID, or first
     * public or private subkey ID, matches a key ID listed for keyContent. Returns -1 when nothing
     * matches or anything throws.
     */
    public static long getEncryptionKeyId(Context context, String keyContent, String userId) {
        long encryptionKeyId = -1;
        //init the PGPInspectLib object
        PGPInspectLib pgpInspectLib = null;
        try {
            getDefaultKeystore(context);
            pgpInspectLib = new PGPInspectLib();
            // The key IDs the library reports for keyContent.
            long[] ids = pgpInspectLib.listEncryptionKeyIds(keyContent);

            List<KeyPairInformation> kpis = getKeyPairsForUserId(context,userId);

            // The break only leaves the inner loop, so a match for a later ID in ids overwrites an
            // earlier match.
            for (long l: ids) {

                for (KeyPairInformation kpi: kpis) {
                    if (kpi.getKeyID() == l) {
                        encryptionKeyId = l;
                        break;
                    } else if (kpi.getPublicSubKeys().length > 0 && kpi.getPublicSubKeys()[0].getKeyID() == l) {
                        encryptionKeyId = kpi.getKeyID();
                        break;
                    } else if (kpi.getPrivateSubKeys().length > 0 && kpi.getPrivateSubKeys()[0].getKeyID() == l) {
                        encryptionKeyId = kpi.getKeyID();
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return encryptionKeyId;
    }

    /**
     * Loads the keystore file afresh instead of using the cached store, so it sees only what
     * saveKeyStore last wrote. A pair is added once for each matching user ID, so the list can
     * hold the same pair more than once.
     */
    public static List<KeyPairInformation> getKeyPairsForUserId(Context context, String userId) throws IOException, org.spongycastle.openpgp.PGPException {
        KeyStore myKeyStore = KeyHelpers.getKeyStoreFromFile("SecureMyEmail.keystore", context);

        KeyPairInformation[] keys = myKeyStore.getKeys();
        List<KeyPairInformation> kpis = new ArrayList<>();
        for (KeyPairInformation kpi : keys) {
            Timber.d("key: " + kpi.getKeyID() + " hex: " + kpi.getKeyIDHex());
            Timber.d("Users:");
            for (String user : kpi.getUserIDs()) {
                Timber.d(user);
                if (user.contains(userId)) {
                    kpis.add(kpi);
                }
            }

        }
        return kpis;
    }

    /**
     * Adds emailSignature as a new user ID, which requires the key's password, then saves the
     * shared keystore.
     */
    public static void addEmailToKey(Context context, long keyId, String password, String emailSignature) throws IOException, org.spongycastle.openpgp.PGPException {
        KeyStore myKeyStore = getDefaultKeystore(context);
        myKeyStore.addUserId(keyId,password,emailSignature);
        saveKeyStore(context, myKeyStore);
    }

    /**
     * Makes the account's signature the primary user ID, then saves the shared keystore.
     */
    public static void changePrimaryUserId(Context context, long keyId, String password, EmailAccount primaryAccount) throws IOException, org.spongycastle.openpgp.PGPException {
        KeyStore myKeyStore = getDefaultKeystore(context);
        myKeyStore.changePrimaryUserId(keyId,password,primaryAccount.getPgpKeySignature());
        saveKeyStore(context, myKeyStore);
    }

    /**
     * Removes the user ID matching the account's signature, with no password passed, then saves
     * the shared keystore.
     */
    public static void removeEmailFromKey(Context context, long keyId, EmailAccount account) throws IOException, org.spongycastle.openpgp.PGPException {
        KeyStore myKeyStore = getDefaultKeystore(context);
        myKeyStore.deleteUserId(keyId,account.getPgpKeySignature());
        saveKeyStore(context, myKeyStore);
    }

    /**
     * For keyIdStr "ABCD" the file is named publickey.ABCD.asc at FileUtil's temporary path. The
     * content is written as UTF-8, and null is returned if writing fails.
     */
    public static File getShareablePublicKeyFileFromContent(Context context, String content, String keyIdStr){
        String tempFilePath = FileUtil.getPathForTemporaryFile(context, String.format("publickey.%s.asc",keyIdStr));
        File keyFile = new File(tempFilePath);
        try {
            FileUtils.writeStringToFile(keyFile, content, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return keyFile;
    }

    /**
     * Upper-cases the ID, so "a1b2c3d4" becomes "A1B2C3D4"; null or empty input gives the
     * placeholder text.
     */
    public static String formatKeyIdStr(String keyIdStr) {
        StringBuilder keyIdBuilder;
        if (StringUtils.isEmpty(keyIdStr)) {
            keyIdBuilder = new StringBuilder("No Key Id Found");
        } else {
            String upperCase = keyIdStr.toUpperCase();
            keyIdBuilder = new StringBuilder(upperCase);
        }
        return keyIdBuilder.toString();
    }
}
