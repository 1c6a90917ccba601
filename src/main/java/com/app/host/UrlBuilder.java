/*
 * Turns an ad slot id with its size, position and type into the query string that AdBridge builds,
 * and offers a shortcut for a slot given no size or place.
 */
package com.app.host;

import com.app.host.bridge.AdBridge;

/** Builds the request string an ad slot looks its loaded ad up by (the form AdManager.getAdByKey reads). */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    public static String buildUrl(String adId, int width, int height, int x, int y, int adType) {
        return AdBridge.buildQuery(adId, width, height, x, y, adType);
    }

    /** The request string of the slot with no size or place given. */
    public static String deriveKey(String adId) {
        // Example: x, y and adType fill params, format and offset, so deriveKey("a") gives
        // activity=a&width=0&height=0&params=0&format=0&offset=0.
        return buildUrl(adId, 0, 0, 0, 0, 0);
    }
}
