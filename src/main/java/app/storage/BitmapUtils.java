/*
 * Scales with filtering on for smoother output. createScaledBitmap may return the source bitmap
 * itself when the size already matches.
 */
package app.storage;

import android.graphics.Bitmap;

/**
 * Bitmap helpers.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** The bitmap scaled to the given size in pixels (null stays null). */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
