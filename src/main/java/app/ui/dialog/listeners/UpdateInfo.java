package app.ui.dialog.listeners;

/**
 * An offered app update, as the update dialog's buttons read it: where the new version is, how to
 * get it (0: download it here; 1: the store page of this app; 2: open the address), and whether the
 * app may be used without it.
 */
public class UpdateInfo {
    private final String uri;
    private final int actionType;
    private final boolean mandatory;

    public UpdateInfo(String uri, int actionType, boolean mandatory) {
        this.uri = uri;
        this.actionType = actionType;
        this.mandatory = mandatory;
    }

    public String getUri() {
        return uri;
    }

    public int getActionType() {
        return actionType;
    }

    public boolean isMandatory() {
        return mandatory;
    }
}
