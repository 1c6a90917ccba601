/*
 * PluginRegistry.adController holds the implementation, if one has registered.
 */
package app.plugin.api;

/** Plugin that may block ad slots and hears when an ad source is loaded. */
public interface AdController {

    boolean isEnabled();

    boolean isBlocked(String slotName);

    void onSourceLoad();
}
