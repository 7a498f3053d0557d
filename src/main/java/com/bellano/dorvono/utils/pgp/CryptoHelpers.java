package com.bellano.dorvono.utils.pgp;

import android.content.Context;

import com.elralin.pgp.HashAlgorithm;
import com.elralin.pgp.KeyPairInformation;
import com.elralin.pgp.KeyStore;
import com.elralin.pgp.PGPLib;
import com.elralin.pgp.SignatureCheckResult;
import com.elralin.pgp.inspect.PGPInspectLib;
import com.elralin.pgp.mail.PGPMailUtils;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.constants.AppConstants;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.VerificationStatus;
import com.bellano.dorvono.network.email.EmailSender;
import com.bellano.dorvono.network.email.UpdatableMBP;
import com.bellano.dorvono.utils.FileUtil;
import com.bellano.dorvono.utils.MailUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

import org.apache.commons.io.FileUtils;
import org.spongycastle.openpgp.PGPException;

import timber.log.Timber;

/**
 * Utility methods for handling encryption and decryption
 */
public class CryptoHelpers {

    /**
     * Encrypts the given file for the given public keys and deletes the input file afterwards.
     *
     * @return the armored encrypted content, or null if no public keys were given
     */
    public static String encryptMessage(Context context, String dataToEncryptFileName, KeyPairInformation[] publicKeys) throws IOException, PGPException {
        String encryptedContent = null;
        if (publicKeys != null) { //if there are any public key
            PGPLib pgp = getPGPLib();
            KeyStore keystore = KeyHelpers.getDefaultKeystore(context);

            long[] recipientKeyIDs = getPublicKeyIds(publicKeys);

            String outputFileName;
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            outputFileName = FileUtil.getPathForTemporaryFile(context, "encrypted.asc");

            pgp.encryptFile(dataToEncryptFileName, keystore, recipientKeyIDs, outputFileName, true, true);

            File encryptedFile = new File(outputFileName);
            encryptedContent = FileUtils.readFileToString(encryptedFile);
        }
        File toBeDeletedFile = new File(dataToEncryptFileName);
        FileUtils.forceDelete(toBeDeletedFile);
        return encryptedContent;
    }

    /**
     * Decrypt the data and verify it.
     *
     * @param encryptedData   - the file with the encrypted content
     * @param userKeyID       - passphrase for the private key
     * @param decryptedOutput - the output file for decryption
     */
    public static VerificationStatus decryptAndVerify(Context context, String encryptedData, String userKeyID, String decryptedOutput) throws PGPException, IOException {
        VerificationStatus verificationStatus = VerificationStatus.VERIFICATION_STATUS_VERIFICATION_FAILED;
        PGPLib pgp = getPGPLib();
        KeyStore keystore = KeyHelpers.getDefaultKeystore(context);

        File file = new File(decryptedOutput); //make sure the file exists to be written to
        FileUtils.touch(file);

        Timber.d("Decrypting...");
        SignatureCheckResult result = pgp.decryptAndVerify(encryptedData, keystore, userKeyID, decryptedOutput);
        PGPInspectLib lib = new PGPInspectLib();
        File fileToInspect = new File(encryptedData);
        InputStream inputStream = FileUtils.openInputStream(fileToInspect);
        long keyList[] = lib.listSigningKeyIds(inputStream, keystore, userKeyID);
        verificationStatus = getVerificationStatusFromSignatureResult(keystore, result, keyList);
        inputStream.close();
        Timber.d("Decryption finished!");
        return verificationStatus;
    }

    /**
     * WARNING: This methods signs an ASCII armored message
     * This message will NOT be mime-type friendly.
     * This method should NOT be used with the MIME format
     * Seriously, if you're trying to sign a mime-type message - call signMessage(MimeMessage message) NOT THIS!!!
     */
    public static String signMessageFromMessage(Context context, String message, long keyId, String passphrase) throws PGPException, IOException {
        PGPLib pgp = getPGPLib();
        KeyStore keystore = KeyHelpers.getDefaultKeystore(context);
        InputStream inputMessageStream = new ByteArrayInputStream(message.getBytes(Charset.forName("UTF-8")));
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        pgp.setHash(HashAlgorithm.SHA512);
        Timber.d("Signing message: ");
        pgp.detachedSignStream(inputMessageStream, keystore, keyId, passphrase, outputStream, true);

        Timber.d("Signing complete!");
        return outputStream.toString();
    }

    public static String signMessageFromFile(Context context, String dataToSignFileName, long keyId, String passphrase) throws PGPException, IOException {
        PGPLib pgp = getPGPLib();
        KeyStore keystore = KeyHelpers.getDefaultKeystore(context);
        File inputFile = new File(dataToSignFileName);
        InputStream inputStream = FileUtils.openInputStream(inputFile);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        pgp.setHash(HashAlgorithm.SHA512);
        Timber.d("Signing message: ");
        try {
            pgp.detachedSignStream(inputStream, keystore, keyId, passphrase, outputStream, true);
        } finally {
            inputStream.close();
        }
        Timber.d("Signing complete!");
        return outputStream.toString();
    }

    public static String signAndEncryptMessage(Context context, String dataToEncryptFileName, long signingKeyId, String passphraseToSigning, KeyPairInformation[] publicKeys) throws PGPException, IOException {
        PGPLib pgp = getPGPLib();
        KeyStore keystore = KeyHelpers.getDefaultKeystore(context);
        long[] recipientKeyIDs = getPublicKeyIds(publicKeys);
        String encryptedPath = FileUtil.getPathForTemporaryFile(context, "encrypted.asc");
        Timber.d("Signing and encrypting message...");
        pgp.signAndEncryptFile(dataToEncryptFileName, keystore, signingKeyId, passphraseToSigning, recipientKeyIDs, encryptedPath, true, true);
        Timber.d("sign/encrypt complete!");
        File encryptedFile = new File(encryptedPath);
        return FileUtils.readFileToString(encryptedFile);
    }

    public static VerificationStatus verifyMessage(Context context, String mimeMessageFile, String userKeyID) throws PGPException, IOException, MessagingException {
        KeyStore keystore = KeyHelpers.getDefaultKeystore(context);
        VerificationStatus verificationStatus = VerificationStatus.VERIFICATION_STATUS_VERIFICATION_FAILED;

        File fileToVerify = new File(mimeMessageFile);
        InputStream fileInputStream = FileUtils.openInputStream(fileToVerify);

        Properties props = System.getProperties();
        Session session = Session.getDefaultInstance(props);
        MimeMessage message = new MimeMessage(session, fileInputStream);

        PGPMailUtils mailUtils = new PGPMailUtils();
        SignatureCheckResult result = mailUtils.verifyMessage(message, keystore);
        PGPInspectLib lib = new PGPInspectLib();
        Object content = message.getContent();
        long keyList[] = lib.listSigningKeyIds(content instanceof Multipart ? (String) ((Multipart) content).getBodyPart(1).getContent() : (String) content);
        verificationStatus = getVerificationStatusFromSignatureResult(keystore, result, keyList);
        fileInputStream.close();

        return verificationStatus;
    }

    public static VerificationStatus verifyMessage(Context context, Email email, String dataToVerifyFileName) throws PGPException, IOException, MessagingException {
        KeyStore keystore = KeyHelpers.getDefaultKeystore(context);
        String messageDataFileName = email.getDatatoverifyfilename();
        String messageSignatureFileName = email.getSignaturedatafilename();
        VerificationStatus verificationStatus = null;

        PGPLib pgpLib = getPGPLib();

        File fileToVerify = new File(messageDataFileName);
        Properties props = System.getProperties();
        Session session = Session.getDefaultInstance(props);

        InputStream fileInputStream = FileUtils.openInputStream(fileToVerify);
        SignatureCheckResult result = SignatureCheckResult.SignatureBroken;
        try {
            result = pgpLib.detachedVerify(messageDataFileName, messageSignatureFileName, keystore);
        } catch (NullPointerException exc) {
            result = SignatureCheckResult.SignatureBroken;
        }
        PGPInspectLib lib = new PGPInspectLib();
        long keyList[] = lib.listSigningKeyIds(messageSignatureFileName);
        verificationStatus = getVerificationStatusFromSignatureResult(keystore, result, keyList);
        fileInputStream.close();
        return verificationStatus;
    }

    /**
     * This method verifies email according to compliant with pgp signature.
     */
    public static SignatureCheckResult verifyMessage(Context context, String dataToVerifyFileName) throws PGPException, IOException, MessagingException {
        KeyStore keystore = KeyHelpers.getDefaultKeystore(context);
        File file = new File(dataToVerifyFileName);
        InputStream fileInputStream = FileUtils.openInputStream(file);

        Properties props = System.getProperties();
        Session session = Session.getDefaultInstance(props);
        MimeMessage message = new MimeMessage(session, fileInputStream);

        PGPMailUtils mailUtils = new PGPMailUtils();
        SignatureCheckResult result = mailUtils.verifyMessage(message, keystore);
        fileInputStream.close();
        return result;
    }

    /**
     * This method verifies sender signature from plain text.
     */
    public static SignatureCheckResult verifyMessageFromPlainText(Context context, String dataToVerifyFileName, String signatureDataFileName) throws PGPException, IOException, MessagingException {
        KeyStore keystore = KeyHelpers.getDefaultKeystore(context);
        File file = new File(dataToVerifyFileName);
        InputStream fileInputStream = FileUtils.openInputStream(file);
        if (signatureDataFileName == null) {
            fileInputStream.close();
            return SignatureCheckResult.PublicKeyNotMatching;
        }
        File signatureFile = new File(signatureDataFileName);
        Properties props = System.getProperties();
        Session session = Session.getDefaultInstance(props);
        PGPLib lib = new PGPLib();
        SignatureCheckResult result = SignatureCheckResult.SignatureBroken;
        try {
            result = lib.detachedVerify(dataToVerifyFileName, signatureDataFileName, keystore);
        } catch (NullPointerException exc) {
            exc.printStackTrace();
            result = SignatureCheckResult.SignatureBroken;
        }

        // if verification failed, try to verify the sender of quoted-printable format
        if (result != SignatureCheckResult.SignatureVerified) {
            String content = FileUtils.readFileToString(file, Charset.forName("UTF-8"));

            ByteArrayOutputStream encodedOutput = new ByteArrayOutputStream();
            OutputStream encoder = MimeUtility.encode(encodedOutput, "quoted-printable");
            encoder.write(content.getBytes());

            FileUtils.writeStringToFile(file, encodedOutput.toString(), Charset.forName("UTF-8"));

            try {
                result = lib.detachedVerify(dataToVerifyFileName, signatureDataFileName, keystore);
            } catch (NullPointerException exc) {
                exc.printStackTrace();
                result = SignatureCheckResult.SignatureBroken;
            }
        }
        fileInputStream.close();
        return result;
    }

    public static VerificationStatus getVerificationStatusFromSignatureResult(KeyStore keystore, SignatureCheckResult signatureResult, long[] keyList) {
        VerificationStatus verificationStatus;
        switch (signatureResult) {
            case NoSignatureFound:
                verificationStatus = VerificationStatus.VERIFICATION_STATUS_NOT_VERIFIED_NO_SIGNATURE_FOUND;
                break;
            case PublicKeyNotMatching:
                verificationStatus = VerificationStatus.VERIFICATION_STATUS_NOT_VERIFIED_PUBLIC_KEY_NOT_MATCHING;
                break;
            case SignatureBroken:
                verificationStatus = VerificationStatus.VERIFICATION_STATUS_NOT_VERIFIED_BROKEN_SIGNATURE;
                break;
            case SignatureVerified:
                verificationStatus = VerificationStatus.VERIFICATION_STATUS_VERIFIED;
                break;
            default:
                verificationStatus = VerificationStatus.VERIFICATION_STATUS_VERIFICATION_FAILED;
                break;
        }

        //fall-back logic in cases where a key was within the keystore but was expired or revoked - if possible
        if (verificationStatus == VerificationStatus.VERIFICATION_STATUS_VERIFIED && keyList.length > 0) {
            long keyId = keyList[0]; //use the first key within the list
            KeyPairInformation[] keys = keystore.getKeys();
            for (KeyPairInformation keyPairInformation : keys) {
                Timber.d("key id: " + keyPairInformation.getKeyID());
            }

            try {
                if (keystore != null) {
                    KeyPairInformation keyDetails = keystore.getKey(keyId);

                    if (keyDetails.isRevoked()) {
                        verificationStatus = VerificationStatus.VERIFICATION_STATUS_VERIFIED_WTIH_REVOKED_KEY;
                    } else if (keyDetails.isExpired()) {
                        verificationStatus = VerificationStatus.VERIFICATION_STATUS_VERIFIED_WITH_EXPIRED_KEY;
                    }
                }
            } catch (NullPointerException npe) {
                verificationStatus = VerificationStatus.VERIFICATION_STATUS_NOT_VERIFIED_PUBLIC_KEY_NOT_MATCHING;
            }
        }

        return verificationStatus;
    }

    /**
     * Get public key ids from KeypairInformation array
     */
    private static long[] getPublicKeyIds(KeyPairInformation[] publicKeys) {
        long[] recipientKeyIDs = new long[publicKeys.length];

        for (int i = 0; i < publicKeys.length; i++) {
            publicKeys[i].getPublicSubKeys();
            recipientKeyIDs[i] = publicKeys[i].getKeyID();
        }

        return recipientKeyIDs;
    }

    /**
     * Instantiate a valid PGPLib for use when performing crypto operations
     */
    private static PGPLib getPGPLib() {
        PGPLib pgp = new PGPLib();
        pgp.setAsciiVersionHeader(AppConstants.SME_ANDROID_PGP_MESSAGE_VERSION_HEADER);

        return pgp;
    }

    //region

    /**
     * encrypt text
     */
    static public String encryptString(Context context, String stringToEncrypt, Key key) throws IOException, PGPException {
        String encryptedString = stringToEncrypt;
        if (key != null) {
            PGPLib pgp = getPGPLib();
            KeyStore keystore = KeyHelpers.getDefaultKeystore(context);
            if (!keystore.containsPublicKey(key.getKeyId())) {
                KeyHelpers.importKeyIntoKeyStoreFromContent(context, key.getContent());
                keystore = KeyHelpers.getDefaultKeystore(context);
            }
            encryptedString = pgp.encryptString(stringToEncrypt, keystore, key.getKeyId().longValue());
        }
        return encryptedString;
    }

    /**
     * encrypt text for the multiple receivers
     */
    static public String encryptStringWithMultiplePublicKey(Context context, String stringToEncrypt, KeyPairInformation[] publicKeys) throws IOException, PGPException {
        String fileForTemporaryData = FileUtil.getPathForTemporaryFile(context, "dataToEncrypt.txt");

        File dataToEncryptFile = new File(fileForTemporaryData);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        outputStream.write(stringToEncrypt.getBytes());

        byte[] dataToEncrypt = outputStream.toByteArray();
        // write the raw data to the file
        FileUtils.writeByteArrayToFile(dataToEncryptFile, dataToEncrypt);
        return encryptMessage(context, fileForTemporaryData, publicKeys);
    }

    /**
     * decrypt message string.
     *
     * @param stringToDecrypt - encrypted message string
     * @param privateKey      - private key to decrypt
     * @return decrypted message
     */
    static public String decryptString(Context context, String stringToDecrypt, Key privateKey) throws IOException, PGPException {
        KeyHelpers.importKeyIntoKeyStoreFromContent(context, privateKey.getContent());
        PGPLib pgp = getPGPLib();
        KeyStore keystore = KeyHelpers.getDefaultKeystore(context);
        String decryptedMessage = pgp.decryptString(stringToDecrypt, keystore, "");
        KeyHelpers.deletePrivateKeyFromKeystore(context, privateKey.getKeyId());
        return decryptedMessage;
    }

    /**
     * encrypt mime message
     *
     * @param publicKeys  For multiple receipts/recipients
     */
    public static String encryptMessage(Context context, MimeMessage mimeMessage, KeyPairInformation[] publicKeys) throws MessagingException, IOException, PGPException {
        String fileForTemporaryData = FileUtil.getPathForTemporaryFile(context, "dataToEncrypt.txt");

        File dataToEncryptFile = new File(fileForTemporaryData);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        UpdatableMBP origMBP = new UpdatableMBP();
        origMBP.setContent(mimeMessage.getContent(), mimeMessage.getContentType());
        origMBP.updateMyHeaders();

        // we need to encode the raw data
        origMBP.writeTo(outputStream);

        byte[] dataToEncrypt = outputStream.toByteArray();
        // write the raw data to the file
        FileUtils.writeByteArrayToFile(dataToEncryptFile, dataToEncrypt);

        return encryptMessage(context, fileForTemporaryData, publicKeys);
    }

    /**
     * Sign mime message
     */
    public static String signMessage(Context context, MimeMessage mimeMessage, long keyId, String passphrase) throws MessagingException, IOException, PGPException {

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        UpdatableMBP origMBP = new UpdatableMBP();
        origMBP.setContent(mimeMessage.getContent(), mimeMessage.getContentType());
        origMBP.updateMyHeaders();

        // we need to encode the raw data
        origMBP.writeTo(outputStream);

        KeyHelpers.exportPrivateKeyToString(SecureMyEmailApplication.getInstance().getApplicationContext(), keyId, false);
        File keyFile = new File(SecureMyEmailApplication.getInstance().getFilesDir(), "privkey.asc");
        PGPMailUtils signUtil = new PGPMailUtils();
        MimeBodyPart signedBodyPart = signUtil.signBodyPart(origMBP, keyFile.getAbsolutePath(), passphrase);
        KeyHelpers.deletePrivateKeyFile(SecureMyEmailApplication.getInstance().getApplicationContext());
        MimeMessage signedMimeMessage = new MimeMessage(mimeMessage);
        signedMimeMessage.setContent((Multipart) signedBodyPart.getContent());

        return signMessageFromMessage(context, outputStream.toString(), keyId, passphrase);
    }

    /**
     * Sign string after encoding it as quoted-printable
     */
    public static String signMessage(Context context, MimeMessage mimeMessage, String dataInBytes, long keyId, String passphrase) throws MessagingException, IOException, PGPException {
        // need to write raw data into file
        String fileForTemporaryData = FileUtil.getPathForTemporaryFile(context, "dataToSign.txt");
        File dataToSignFile = new File(fileForTemporaryData);
        ByteArrayOutputStream encodedOutputStream = new ByteArrayOutputStream();
        OutputStream encoder = MimeUtility.encode(encodedOutputStream, "quoted-printable");
        encoder.write(dataInBytes.getBytes());
        String encodedString = encodedOutputStream.toString();

        FileUtils.writeStringToFile(dataToSignFile, encodedString, Charset.forName("UTF-8"));

        KeyHelpers.exportPrivateKeyToString(SecureMyEmailApplication.getInstance().getApplicationContext(), keyId, false);
        String result = signMessageFromFile(context, fileForTemporaryData, keyId, passphrase);
        KeyHelpers.deletePrivateKeyFile(SecureMyEmailApplication.getInstance().getApplicationContext());
        File newEncodingFile = new File(FileUtil.getPathForTemporaryFile(context, "signedData.txt"));
        FileUtils.writeStringToFile(newEncodingFile, result, Charset.forName("UTF-8"));
        return result;
    }

    public static MimeMessage getSignedMimeMessage(Context context, MimeMessage mimeMessage, long keyId, String passphrase) throws MessagingException, IOException, PGPException {
        KeyHelpers.exportPrivateKeyToString(context, keyId, false);
        File keyFile = new File(context.getFilesDir(), "privkey.asc");
        PGPMailUtils mimeSignUtil = new PGPMailUtils();
        MailUtil mailUtil = MailUtil.getInstance();
        Session session = mailUtil.getSession();
        MimeMessage signedMimeMessage = mimeSignUtil.signMessage(session, mimeMessage, keyFile.getAbsolutePath(), passphrase);

        KeyHelpers.deletePrivateKeyFile(context);

        return signedMimeMessage;
    }

    public static String signAndEncryptMessage(Context context, MimeMessage mimeMessage, long signingKeyId, String passphraseToSigning, KeyPairInformation[] publicKeys) throws MessagingException, IOException, PGPException {
        String fileForTemporaryData = FileUtil.getPathForTemporaryFile(context, "dataToEncrypt.txt");

        File dataToEncryptFile = new File(fileForTemporaryData);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        UpdatableMBP origMBP = new UpdatableMBP();
        origMBP.setContent(mimeMessage.getContent(), mimeMessage.getContentType());
        origMBP.updateMyHeaders();

        // we need to encode the raw data
        origMBP.writeTo(outputStream);

        byte[] dataToEncrypt = outputStream.toByteArray();
        // write the raw data to the file
        FileUtils.writeByteArrayToFile(dataToEncryptFile, dataToEncrypt);

        return signAndEncryptMessage(context, fileForTemporaryData, signingKeyId, passphraseToSigning, publicKeys);
    }

    /**
     * apply encrypted data to mime body part
     *
     * @param originalMimeBodyPart - the mime part that needs to be encrypted
     * @param encryptedString      - encrypted content from PGP
     * @return returns the MimeBodyPart with encrypted content
     * @throws MessagingException - The exception thrown from Mime family
     */
    public static MimeBodyPart setEncryptedContent(MimeBodyPart originalMimeBodyPart, String encryptedString) throws MessagingException {
        String cryptoBoundary = MimeHelpers.getRandomCryptoBoundary();
        String encryptedContent = getEncryptedMessageWithPgpHeaders(encryptedString, cryptoBoundary, "application/pgp-encrypted", false);

        String contentTypeString = getPgpContentTypeString("multipart/encrypted;", "application/pgp-encrypted", cryptoBoundary);

        originalMimeBodyPart.setDataHandler(new DataHandler(new EmailSender.ByteArrayDataSource(encryptedContent.getBytes(), contentTypeString)));
        return originalMimeBodyPart;
    }

    private static String getEncryptedMessageWithPgpHeaders(String encryptedContent, String cryptoBoundary, String encryptionMode, Boolean shouldEncryptContentToBase64) {
        String optionalHeader = "";

        String result = "";
        // write the encrypted messaged with PGP headers
        result += optionalHeader + "This is an OpenPGP/MIME encrypted message (RFC 4880 and 3156)\r\n";
        result += "--" + cryptoBoundary + "\r\n";

        result += "Content-Type: " + encryptionMode + "\r\n";
        result += "Content-Description: PGP/MIME version identification\r\n";
        result += "\r\n";
        result += "Version: 1\r\n";
        result += "\r\n";
        result += "--" + cryptoBoundary + "\r\n";
        result += "Content-Type: application/octet-stream; name=\"encrypted.asc\"\r\n";
        result += "Content-Description: OpenPGP encrypted message\r\n";
        if (shouldEncryptContentToBase64) {
            result += "Content-Transfer-Encoding: base64\r\n";
        }
        result += "Content-Disposition: attachment; filename=\"encrypted.asc\"\r\n";
        result += "\r\n";
        result += encryptedContent;
        result += "\r\n";
// our post string
        result += "--" + cryptoBoundary + "--";
        return result;
    }

    public static MimeBodyPart setSignedContent(String messagePart, String signatureData) throws MessagingException {
        MimeBodyPart originalMimeBodyPart = new MimeBodyPart();
        String rand = MimeHelpers.getRandomCryptoBoundary();

        String message = getSignedMessageWithPgpHeaders(messagePart, signatureData, rand, "application/pgp-signature");
        String contentType = getPgpContentTypeString("multipart/signed; micalg=pgp-sha512;", "application/pgp-signature", rand);
        originalMimeBodyPart.setDataHandler(new DataHandler(new EmailSender.ByteArrayDataSource(message.getBytes(), contentType)));
        return originalMimeBodyPart;
    }

    private static String getSignedMessageWithPgpHeaders(String messagePart, String signatureData, String cryptoBoundary, String signatureMode) {
        String optionalHeader = "";

        String result = "";
        // write the signed message with PGP headers
        result += optionalHeader + "This is an OpenPGP/MIME signed message (RFC 4880 and 3156)\r\n";
        result += "--" + cryptoBoundary + "\r\n";
        result += MimeHelpers.getMimeWrappedSinglePartMessage(messagePart, "text/plain; charset=utf-8");
        result += "\r\n";
        result += "--" + cryptoBoundary + "\r\n";

        result += "Content-Type: " + signatureMode + "; name=\"signature.asc\"\r\n";
        result += "Content-Description: OpenPGP digital signature\r\n";
        result += "Content-Disposition: attachment; filename=\"signature.asc\"\r\n";
        result += "\r\n";
        result += signatureData;
        result += "\r\n";

// our post string
        result += "--" + cryptoBoundary + "--";

        return result;
    }

    private static String getPgpContentTypeString(String typeString, String encryptionMode, String boundary) {
        return typeString + "\r\n" +
                "  protocol=\"" + encryptionMode + "\";\r\n" +
                "  boundary=\"" + boundary + "\"";
    }
    //endregion
}
