/*
 * Starts the system camera, gallery and crop screens for a result, and reads chosen images back
 * through the content resolver. copyImage streams bytes from one uri to another. getBitmap decodes
 * in two passes through decode, first only the size and then a sampled bitmap. Every stream is
 * closed through close, and IO failures are logged, not thrown, so callers see either no copy or a
 * null bitmap.
 */
package com.obvaren.appcore.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageUtils {

    /**
     * The picked image comes back in the result intent for this request code.
     */
    private static final int REQUEST_PICK_IMAGE = 1024;
    /**
     * The cropped image is written to the given uri for this request code.
     */
    private static final int REQUEST_CROP_IMAGE = 1025;

    private ImageUtils() {
    }

    /**
     * The camera writes the photo to output.
     */
    public static void openCamera(Activity activity, int requestCode, Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openGallery(Activity activity, Uri output) {
        // ACTION_PICK on the external images collection lets the user choose one picture, and its
        // result always comes back under REQUEST_PICK_IMAGE rather than a code the caller picks.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Picks an image from the gallery and crops it; the result is written to output.
     */
    public static void cropImage(Activity activity, Uri output) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The crop and return-data extras ask for a cropped image written to EXTRA_OUTPUT instead
        // of a bitmap carried in the result intent.
        intent.putExtra("crop", "true");
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        activity.startActivityForResult(intent, REQUEST_CROP_IMAGE);
    }

    /**
     * Copies the image at from to to; nothing is done when both are the same uri.
     */
    public static void copyImage(Context context, Uri from, Uri to) {
        // Reading and writing the same content at once is avoided by returning before either
        // stream is opened.
        if (from.equals(to)) {
            return;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(from);
            out = context.getContentResolver().openOutputStream(to);
            // Copies in 8 KB chunks; read gives -1 at the end of the stream, and only count bytes
            // of each chunk are written because the last read is usually short.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            DebugLog.error(e.getMessage());
        } finally {
            // Both streams are closed whether or not the copy failed; close skips any that was
            // never opened.
            close(in);
            close(out);
        }
    }

    /**
     * Decodes the image scaled down by a power of two to about width x height; null when it
     * cannot be read.
     */
    public static Bitmap getBitmap(Context context, Uri uri, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight and returns no bitmap.
        options.inJustDecodeBounds = true;
        decode(context, uri, options);
        int sampleSize = 1;
        // Doubles the sample size while halving once more would still cover the requested size.
        // For example, a 4000x3000 image asked for at 1000x700 goes 1, 2, 4 and stops at 4 because
        // 4000/8 is below 1000, giving 1000x750. With width or height at zero or below, the image
        // is decoded at full size.
        while (width > 0 && height > 0
                && options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return decode(context, uri, options);
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            DebugLog.error(e.getMessage());
            return null;
        } finally {
            close(in);
        }
    }

    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                DebugLog.error(e.getMessage());
            }
        }
    }
}
