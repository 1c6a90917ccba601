/*
 * A plain public static field: any code may replace it, and readers must null-check it.
 */
package app.plugin;

import app.plugin.api.PluginApi;

/** Holds the ad plug-in once one is installed; none until then. */
public final class PluginHolder {

    public static PluginApi plugin;

    private PluginHolder() {
    }
}
