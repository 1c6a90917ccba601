/*
 * logEvent writes the name joined to the map's text to the debug log, tagged AdManager: the name
 * "open" with {a=1} logs "open{a=1}".
 */
package app.core.sdk.common.ads;

import java.util.HashMap;

import app.storage.LogUtils;

/**
 * The ad SDK's message sink that analytics messages are handed to when an SDK has registered
 * one; {@link #instance} stays null until then, and the reporter skips it.
 */
public final class AdManager {

    public static AdManager instance;

    public void logEvent(String name, HashMap<String, Object> params) {
        LogUtils.logDebug(AdManager.class.getSimpleName(), name + params);
    }
}
