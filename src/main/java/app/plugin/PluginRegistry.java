/*
 * Three independent public static slots; any of them can be set or replaced at any time, so each
 * read needs its own null check.
 */
package app.plugin;

import app.plugin.api.AdController;
import app.plugin.api.AdFetcher;
import app.plugin.api.TransitionPlayer;

/** The optional plugins the ad dispatch consults; each stays null until a plugin registers itself. */
public final class PluginRegistry {

    public static AdController adController;

    public static AdFetcher adFetcher;

    public static TransitionPlayer transitionPlayer;

    private PluginRegistry() {
    }
}
