/*
 * A process-wide singleton turns a download address into a 64-bit FNV-1a hash. cancelByKey hashes
 * the key the same way and cancels the notification whose id is the low 32 bits of that hash, so
 * the notification must have been posted under that same int.
 */
package app.notification.helper;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Download notifications: one per download address. {@link #hashBytes} gives the id a download
 * address stands under (task id and notification id); {@link #cancelByKey} takes its notification down.
 */
public class NotificationHelper {

    private static NotificationHelper instance;
    private final Context context;

    private NotificationHelper(Context context) {
        // Keeping the application context means the singleton never holds on to the Activity or
        // Service passed in.
        this.context = context.getApplicationContext();
    }

    public static synchronized NotificationHelper getInstance(Context context) {
        // Only the first caller's context is used; later arguments are ignored.
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    /** 64-bit FNV-1a hash of the bytes. */
    public long hashBytes(byte[] bytes) {
        long hash = 0xcbf29ce484222325L;
        for (byte b : bytes) {
            // Masking with 0xff feeds each byte as 0 to 255, so a negative byte hashes like its
            // unsigned value.
            hash ^= (b & 0xff);
            hash *= 0x100000001b3L;
        }
        return hash;
    }

    public void cancelByKey(String key) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null) {
            // getBytes uses the platform charset, which is UTF-8 on Android; the int cast keeps
            // the low 32 bits of the hash.
            manager.cancel((int) hashBytes(key.getBytes()));
        }
    }
}
