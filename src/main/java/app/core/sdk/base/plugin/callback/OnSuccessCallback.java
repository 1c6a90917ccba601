package app.core.sdk.base.plugin.callback;

/** Callback handed to a plugin module; the app passes it through without calling it. */
public interface OnSuccessCallback {
}
