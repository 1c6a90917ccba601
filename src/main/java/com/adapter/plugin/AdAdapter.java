/*
 * Offers one public, reassignable log tag, "ad-adapter"; the private constructor blocks instances.
 */
package com.adapter.plugin;

/** Log tag of the ad adapters' plug-in layer. */
public final class AdAdapter {
    public static String TAG = "ad-adapter";

    private AdAdapter() {
    }
}
