/*
 * A single notification, onFinish, with no arguments or result.
 */
package app.core.sdk.base.plugin.callback;

/** Callback handed to a config module: told when the module's init has finished. */
public interface InitCallback {
    void onFinish();
}
