package app.core.sdk.base.plugin.callback.account;

/** Account callback handed to a plugin module; the app passes it through without calling it. */
public interface AccountProgressListener {
}
