package app.ui.dialog.listeners;

import android.app.Activity;
import android.widget.TextView;

/** One showing of the update dialog: what its buttons and its delayed start share. */
public class UpdateDialogTask {
    public final UpdateDialog owner;
    public final Activity activity;
    public final UpdateInfo info;
    public final TextView titleView;

    public UpdateDialogTask(UpdateDialog owner, Activity activity, UpdateInfo info, TextView titleView) {
        this.owner = owner;
        this.activity = activity;
        this.info = info;
        this.titleView = titleView;
    }
}
