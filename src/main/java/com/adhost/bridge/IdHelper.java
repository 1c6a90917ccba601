/*
 * Normalizes ad keys by trimming surrounding blanks and mapping null to an empty string. A key
 * counts as valid only when something remains after trimming.
 */
package com.adhost.bridge;

import android.text.TextUtils;

import app.storage.LogUtils;

/** Ad keys as the ad store files its listeners and callbacks under. */
public final class IdHelper {

    private static final String TAG = "IdHelper";

    private IdHelper() {
    }

    /** The key without surrounding blanks; empty for none. */
    public static String normalizeId(String key) {
        // For example, null gives "", and "  k1 " gives "k1"; a key made only of blanks trims to
        // nothing and fails isValidId.
        return key == null ? "" : key.trim();
    }

    public static boolean isValidId(String key) {
        return !TextUtils.isEmpty(normalizeId(key));
    }

    /** The placement name a key stands for. */
    public static String formatId(String key) {
        // Returns exactly what normalizeId returns.
        return normalizeId(key);
    }

    public static void printDebug(String message) {
        LogUtils.logDebug(TAG, message);
    }
}
