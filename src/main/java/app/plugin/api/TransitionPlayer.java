/*
 * PluginRegistry.transitionPlayer holds the registered implementation; reset takes no input and
 * returns nothing.
 */
package app.plugin.api;

/** Plugin that plays the transition around an ad; reset when a new ad source loads. */
public interface TransitionPlayer {

    void reset();
}
