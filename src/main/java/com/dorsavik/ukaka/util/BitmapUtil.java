package com.dorsavik.ukaka.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks picked pictures before they are uploaded.
 */
public class BitmapUtil {

    private static BitmapFactory.Options bounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    public static boolean isBitmapWidthGreaterThanHeight(String path) {
        BitmapFactory.Options options = bounds(path);
        return options.outWidth > options.outHeight;
    }

    /**
     * The picture decoded at the largest power-of-two reduction that still covers maxWidth x
     * maxHeight, then scaled down to fit within them, keeping its proportions. Null if it cannot
     * be decoded.
     */
    public static Bitmap getResizeBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = bounds(path);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            return null;
        }
        int sample = 1;
        while (width / (sample * 2) >= maxWidth && height / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale >= 1f) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * Writes the bitmap as a JPEG of quality 80 to the given uri; a null bitmap writes nothing.
     */
    public static void compressBitmap(Context context, Bitmap bitmap, Uri uri) {
        if (bitmap == null) {
            return;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
