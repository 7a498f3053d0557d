/*
 * Builds paths for the files the app keeps under its private files directory, and writes, decodes,
 * copies, deletes and opens those files. Every path goes through getFileInDirectory, which creates
 * the directory on demand and keeps only the last name component of the given file name. E-mail
 * data and attachments share a per-message directory from getEmailDirectory. getFile copies
 * content from other apps into the shared folder under a name from getDisplayName, and openFile
 * hands a kept file to a viewer through the FileProvider authority that ImageUtil also uses. The
 * class holds no state and every method is static.
 */
package com.bellano.dorvono.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.bellano.dorvono.exception.SmeException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.mail.MessagingException;
import javax.mail.internet.MimeUtility;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Where the app keeps its files (all under the app's files directory, which GenericFileProvider may share):
 * temporary files in "tmp", e-mail data in "emails/&lt;account&gt;/&lt;folder&gt;/&lt;message uid&gt;", profile images in
 * "profile_images", files received from other apps in "shared".
 */
public class FileUtil {

    /**
     * Subdirectory names under the app's files directory; renaming one leaves files already
     * written under the old name where they are.
     */
    private static final String DIR_TEMPORARY = "tmp";
    private static final String DIR_EMAILS = "emails";
    private static final String DIR_ATTACHMENTS = "attachments";
    private static final String DIR_PROFILE_IMAGES = "profile_images";
    private static final String DIR_SHARED = "shared";

    /**
     * Must match the authority the FileProvider is declared with, otherwise
     * FileProvider.getUriForFile rejects it.
     */
    static String getFileProviderAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    /**
     * The file lands at tmp/<name>, so two callers using the same name share one file and the
     * later write replaces the earlier.
     */
    public static String getPathForTemporaryFile(Context context, String fileName) {
        return getFileInDirectory(new File(context.getFilesDir(), DIR_TEMPORARY), fileName).getAbsolutePath();
    }

    /**
     * dataType is used as the file name inside the message's directory, so each message holds at
     * most one file per data type and writing it again overwrites it.
     */
    public static String getPathForEmailData(Context context, Long emailAccountId, String messageUid, Long folderId, String dataType) {
        return getFileInDirectory(getEmailDirectory(context, emailAccountId, messageUid, folderId), dataType).getAbsolutePath();
    }

    /**
     * Attachments get their own subdirectory of the message directory, so an attachment name
     * cannot collide with a data-type file; two attachments with the same name still share one
     * path.
     */
    public static String getPathForAttachment(Context context, Long emailAccountId, String messageUid, Long folderId, String attachmentName) {
        File attachmentDirectory = new File(getEmailDirectory(context, emailAccountId, messageUid, folderId), DIR_ATTACHMENTS);
        return getFileInDirectory(attachmentDirectory, attachmentName).getAbsolutePath();
    }

    /**
     * There is one image per smeId: 42 gives profile_images/42.jpg, and saving again replaces it.
     * A null smeId yields null.jpg.
     */
    public static String getPathForProfileImage(Context context, Long smeId) {
        return getFileInDirectory(new File(context.getFilesDir(), DIR_PROFILE_IMAGES), smeId + ".jpg").getAbsolutePath();
    }

    /**
     * Writes data as UTF-8, replaces any earlier file for the same message and data type, and
     * returns the path so the caller can store it.
     */
    public static String writeEmailStringData(Context context, Long emailAccountId, String messageUid, Long folderId, String dataType, String data) throws IOException {
        String path = getPathForEmailData(context, emailAccountId, messageUid, folderId, dataType);
        FileUtils.writeStringToFile(new File(path), data, "UTF-8");
        return path;
    }

    public static String writeInputStreamToFile(Context context, Long emailAccountId, String messageUid, Long folderId, String dataType, InputStream inputStream) throws IOException {
        String path = getPathForEmailData(context, emailAccountId, messageUid, folderId, dataType);
        FileUtils.copyInputStreamToFile(inputStream, new File(path));
        return path;
    }

    /**
     * Decodes a MIME part's body (Content-Transfer-Encoding) into a temporary file; text in another charset is
     * written as UTF-8.
     *
     * @return the path of the decoded file
     */
    public static String getDecodedFile(Context context, String fileToDecode, String contentEncoding, String charset) throws IOException {
        File source = new File(fileToDecode);
        // The output is named after the source, so body.bin becomes tmp/decoded_body.bin, and
        // decoding the same source name again overwrites the earlier result.
        File decoded = new File(getPathForTemporaryFile(context, "decoded_" + source.getName()));

        InputStream in = FileUtils.openInputStream(source);
        try {
            // A blank encoding copies the body as stored. Otherwise a value like " BASE64" is
            // normalised to "base64" before MimeUtility picks the decoder. An unknown encoding
            // makes MimeUtility throw MessagingException, which is rethrown below as IOException.
            if (StringUtils.isNotBlank(contentEncoding)) {
                in = MimeUtility.decode(in, contentEncoding.trim().toLowerCase(Locale.US));
            }

            // Quotes and spaces are stripped from the header value, so a quoted "iso-8859-1"
            // becomes iso-8859-1, and MimeUtility maps that MIME name to a Java charset name.
            String javaCharset = charset == null ? null : MimeUtility.javaCharset(charset.replace("\"", "").trim());
            // With no charset or UTF-8, the bytes are copied unchanged. Any other charset is read
            // fully into memory as a string and re-encoded as UTF-8.
            if (javaCharset == null || "UTF-8".equalsIgnoreCase(javaCharset)) {
                FileUtils.copyInputStreamToFile(in, decoded);
            } else {
                FileUtils.writeStringToFile(decoded, IOUtils.toString(in, javaCharset), "UTF-8");
            }
        } catch (MessagingException e) {
            throw new IOException(e);
        } finally {
            // Runs on every path, including the MessagingException one, so the stream opened above
            // is always closed.
            IOUtils.closeQuietly(in);
        }

        return decoded.getAbsolutePath();
    }

    /**
     * A null path is ignored, a missing file or failed delete stays silent, and a directory path
     * is removed together with its contents.
     */
    public static void deleteFile(String path) {
        if (path != null) {
            FileUtils.deleteQuietly(new File(path));
        }
    }

    /**
     * A new file for an exported key pair, in the app's documents folder on external storage (the files directory
     * when there is none).
     */
    public static File getNewKeyPairFile(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, which is why
        // internal storage is the fallback.
        File directory = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (directory == null) {
            directory = context.getFilesDir();
        }
        // The name has second resolution, so two calls within the same second return the same
        // file. Only the directory is created here, not the file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return getFileInDirectory(directory, "keypair_" + timeStamp + ".asc");
    }

    /**
     * A readable file for a uri: a file uri's own file, or a copy of the content another app shares.
     *
     * @return the file, or null when the content cannot be read
     */
    public static File getFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file uri is returned as it is, without a copy and without checking that the file
        // exists.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }

        // The copy goes to shared/<display name>, so a later share with the same name overwrites
        // the earlier copy.
        File file = getFileInDirectory(new File(context.getFilesDir(), DIR_SHARED), getDisplayName(context, uri));
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // The resolver may return null instead of a stream; that case is reported like
            // unreadable content.
            if (in == null) {
                return null;
            }
            FileUtils.copyInputStreamToFile(in, file);
            return file;
        } catch (IOException | SecurityException e) {
            Timber.e(e, "Could not read %s", uri);
            return null;
        } finally {
            IOUtils.closeQuietly(in);
        }
    }

    /**
     * Follows the same rules as getFile, so a content uri yields the path of the copy in shared,
     * not of the original.
     */
    public static String getPath(Context context, Uri uri) {
        File file = getFile(context, uri);
        return file == null ? null : file.getAbsolutePath();
    }

    /**
     * Opens a file the app keeps (e.g. an attachment) in an app that can view it.
     */
    public static void openFile(Context context, String path) throws IOException, SmeException {
        File file = new File(path);
        // Checked first so that a missing file surfaces as FileNotFoundException instead of as a
        // viewer that fails to load it.
        if (!file.exists()) {
            throw new FileNotFoundException(path);
        }

        // The viewer receives a content uri. getUriForFile throws IllegalArgumentException when
        // the file lies outside the provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, getFileProviderAuthority(context), file);
        String extension = FilenameUtils.getExtension(file.getName()).toLowerCase(Locale.US);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType != null ? mimeType : "*/*");
        // Without this flag the receiving app could not read the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            throw new SmeException("No app found to open " + file.getName(), e);
        }
    }

    /**
     * For example, 2048 bytes gives 2.0 KB.
     */
    public static float getFileSizeInKb(long sizeInBytes) {
        return sizeInBytes / 1024f;
    }

    /**
     * Takes kilobytes, not bytes, so feed it the result of getFileSizeInKb: 1536 KB gives 1.5 MB.
     */
    public static float getFileSizeInMb(float sizeInKb) {
        return sizeInKb / 1024f;
    }

    /**
     * The layout is emails/<account id>/<folder id>/<message uid>. Each part goes through
     * String.valueOf, so a null id gives a directory named null. Nothing is created here;
     * getFileInDirectory creates the directories.
     */
    private static File getEmailDirectory(Context context, Long emailAccountId, String messageUid, Long folderId) {
        File accountDirectory = new File(new File(context.getFilesDir(), DIR_EMAILS), String.valueOf(emailAccountId));
        return new File(new File(accountDirectory, String.valueOf(folderId)), String.valueOf(messageUid));
    }

    private static File getFileInDirectory(File directory, String fileName) {
        // A failure to create the directory is only logged; the returned file then points into a
        // missing directory and the caller's later write fails instead.
        if (!directory.exists() && !directory.mkdirs()) {
            Timber.e("Could not create directory %s", directory);
        }
        // a name, never a path
        return new File(directory, new File(fileName).getName());
    }

    /**
     * Picks a file name for shared content: the provider's display name first, then the uri's last
     * path segment, then shared_<current millis>. Any runtime error from the provider query is
     * logged and treated as having no name.
     */
    private static String getDisplayName(Context context, Uri uri) {
        String name = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            Timber.d("No display name for %s", uri);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (StringUtils.isBlank(name)) {
            name = uri.getLastPathSegment();
        }
        return StringUtils.isBlank(name) ? "shared_" + System.currentTimeMillis() : name;
    }
}
