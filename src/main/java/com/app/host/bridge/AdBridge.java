/*
 * Joins one ad request's six fields into a query string in a fixed order, with no URL encoding of
 * the name.
 */
package com.app.host.bridge;

/**
 * Builds the request string for an ad of a screen, in the "key=value&key=value" form
 * that ad.image.RemoteConfigManager.parseParams reads.
 */
public final class AdBridge {

    private AdBridge() {
    }

    public static String buildQuery(String activityName, int width, int height, int params, int format, int offset) {
        // A null name leaves the activity value blank but keeps the key: buildQuery(null, 320, 50,
        // 1, 2, 3) gives activity=&width=320&height=50&params=1&format=2&offset=3.
        return "activity=" + (activityName == null ? "" : activityName)
                + "&width=" + width
                + "&height=" + height
                + "&params=" + params
                + "&format=" + format
                + "&offset=" + offset;
    }
}
