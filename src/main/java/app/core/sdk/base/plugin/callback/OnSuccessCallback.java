/*
 * A single notification, onFinish, carrying no data about the outcome.
 */
package app.core.sdk.base.plugin.callback;

/** Callback handed to a plugin module; SolarEngineTracker calls it once attribution is done. */
public interface OnSuccessCallback {
    void onFinish();
}
