/*
 * Declares a single callback, onDismiss, which takes no arguments and returns nothing.
 */
package app.popup.service.api;

public interface PopupListener {
    void onDismiss();
}
