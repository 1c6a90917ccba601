package app.sdk.callback;

import app.popup.config.ActionError;
import app.popup.config.PopupSettings;

/**
 * Action execution result callback.
 */
public interface ActionCallback {

    /**
     * Result callback, after the operation is complete.
     *
     * @param error error.
     * @param data  carry data.
     */
    void onResult(ActionError error, PopupSettings data);
}
