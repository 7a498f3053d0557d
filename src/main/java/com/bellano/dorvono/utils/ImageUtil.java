/*
 * Reads image bytes from uris, gives the camera a content uri for a new photo file, and writes
 * bitmaps as JPEG. rotateAndScaleImage decodes a file and builds one Matrix from getExifRotation
 * and the size limit. It then writes the result over the original through saveBitmapToDisk. Base64
 * profile images are saved at the path FileUtil assigns, and the camera uri uses FileUtil's
 * provider authority, so both classes go through the same FileProvider.
 */
package com.bellano.dorvono.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.bellano.dorvono.app.SecureMyEmailApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import timber.log.Timber;

public class ImageUtil {

    // the only media type the app asks for (a photo from the camera)
    public static final int MEDIA_TYPE_IMAGE = 2;

    /**
     * Quality from 0 to 100 for every JPEG that saveBitmapToDisk writes; a lower value gives a
     * smaller file with more loss.
     */
    private static final int JPEG_QUALITY = 90;

    /**
     * The bytes behind a file or content uri; empty when they cannot be read.
     */
    public static byte[] toByteArray(Uri uri) {
        // Reads the whole content into memory through the application's resolver, so no Context is
        // needed. A null stream or an IOException gives an empty array, which callers cannot tell
        // apart from empty content.
        InputStream in = null;
        try {
            in = SecureMyEmailApplication.getInstance().getContentResolver().openInputStream(uri);
            return in == null ? new byte[0] : IOUtils.toByteArray(in);
        } catch (IOException e) {
            Timber.e(e, "Could not read %s", uri);
            return new byte[0];
        } finally {
            IOUtils.closeQuietly(in);
        }
    }

    /**
     * A content uri (through GenericFileProvider) for a new file the camera app may write the photo to.
     */
    public static Uri getOutputMediaFileUri(Context context, int type) {
        // Any other type, or a directory that cannot be created, yields null.
        if (type != MEDIA_TYPE_IMAGE) {
            return null;
        }

        File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (directory == null) {
            directory = context.getFilesDir();
        }
        if (!directory.exists() && !directory.mkdirs()) {
            Timber.e("Could not create directory %s", directory);
            return null;
        }

        // Only the uri is built here; the app that takes the photo writes the file. Photos taken
        // within the same second get the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File mediaFile = new File(directory, "IMG_" + timeStamp + ".jpg");
        return FileProvider.getUriForFile(context, FileUtil.getFileProviderAuthority(context), mediaFile);
    }

    /**
     * Creates missing parent directories, throws IOException when it cannot, and overwrites any
     * existing file at path.
     */
    public static void saveBitmapToDisk(Context context, Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        File directory = file.getParentFile();
        if (directory != null && !directory.exists() && !directory.mkdirs()) {
            throw new IOException("Could not create directory " + directory);
        }

        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            out.flush();
        } finally {
            // Reached even when compress throws, so the file handle is released on every path.
            out.close();
        }
    }

    /**
     * Turns a photo upright (by its EXIF orientation) and scales it down to at most maxSize pixels on its longer
     * side, in place.
     */
    public static void rotateAndScaleImage(File imageFile, int maxSize) {
        // decodeFile returns null for unreadable or non-image files, and those files are left
        // untouched.
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        if (bitmap == null) {
            Timber.d("Not an image: %s", imageFile);
            return;
        }

        // Rotation and scaling are combined into one matrix so the pixels are resampled once. For
        // example, a 4000x3000 photo with EXIF rotation 90 and maxSize 1000 is rotated to
        // 3000x4000. Its longer side of 4000 gives a scale of 0.25, so the saved image is
        // 750x1000.
        Matrix matrix = new Matrix();
        int rotation = getExifRotation(imageFile);
        if (rotation != 0) {
            matrix.postRotate(rotation);
        }
        int longerSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longerSide > maxSize) {
            float scale = (float) maxSize / longerSide;
            matrix.postScale(scale, scale);
        }
        // When the image is already upright and small enough, nothing is rewritten and the file
        // keeps its original encoding.
        if (matrix.isIdentity()) {
            bitmap.recycle();
            return;
        }

        // Passing true as the filter argument smooths the pixels when the image is scaled down.
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        try {
            saveBitmapToDisk(null, result, imageFile.getAbsolutePath());
        } catch (IOException e) {
            Timber.e(e, "Could not save %s", imageFile);
        } finally {
            // createBitmap may return the source bitmap itself, so this check recycles a shared
            // bitmap only once.
            if (result != bitmap) {
                result.recycle();
            }
            bitmap.recycle();
        }
    }

    /**
     * Saves a base64 encoded profile image as the user's profile image file.
     *
     * @return the path of the file
     */
    public static String saveImageFileFromBase64(Context context, String base64Image, Long smeId) throws IOException {
        // Overwrites the previous image for the same smeId. Base64.decode throws
        // IllegalArgumentException on malformed input before anything is written.
        String path = FileUtil.getPathForProfileImage(context, smeId);
        FileUtils.writeByteArrayToFile(new File(path), Base64.decode(base64Image, Base64.DEFAULT));
        return path;
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees. A missing tag, a mirrored orientation or
     * an unreadable file gives 0, which leaves the image as decoded.
     */
    private static int getExifRotation(File imageFile) {
        try {
            int orientation = new ExifInterface(imageFile.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
