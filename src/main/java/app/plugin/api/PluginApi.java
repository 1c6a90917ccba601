/*
 * PluginHolder.plugin holds the implementation. isEnabled and shouldUse answer per ad key, and
 * getConfig turns a payload into the JSONObject to send.
 */
package app.plugin.api;

import org.json.JSONObject;

/** The ad plug-in the ad controller asks before opening an ad by key. */
public interface PluginApi {

    boolean isEnabled(String adKey);

    /** The request to send for the ad, built from the native library's payload. */
    JSONObject getConfig(String payload, boolean enabled);

    boolean shouldUse(boolean enabled, String adKey, String payload);
}
