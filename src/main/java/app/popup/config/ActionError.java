package app.popup.config;

/**
 * The error an action's result carries ({@code app.sdk.callback.ActionCallback#onResult});
 * no caller reads a member of it.
 */
public class ActionError {
}
