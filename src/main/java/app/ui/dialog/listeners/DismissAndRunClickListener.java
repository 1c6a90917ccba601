/*
 * Handles a dialog button press by closing the dialog and then choosing, from the task's action
 * type, what to do for the update's URI. Types 1 and 2 first try an external handler through
 * DeviceInfo. When that handler reports failure, or for type 0, control falls through to the
 * owner's refreshState along with the stored value for the URI.
 */
package app.ui.dialog.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.storage.LogUtils;
import app.storage.PreferencesHelper;
import com.common.codec.TextDecoder;
import com.velraria.DeviceInfo;

import app.util.text.codec.strings.StringDecoder;

public class DismissAndRunClickListener implements View.OnClickListener {

    public final UpdateDialogTask task;
    public final Dialog dialog;
    public final TextView textView;
    public final ProgressBar progressBar;
    /**
     * Not read here; passed unchanged to refreshState.
     */
    public final int mode;

    public DismissAndRunClickListener(UpdateDialogTask task, Dialog dialog, TextView textView, ProgressBar progressBar, int mode) {
        this.task = task;
        this.dialog = dialog;
        this.textView = textView;
        this.progressBar = progressBar;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the dialog closes on every path, including the early returns
        // below.
        dialog.dismiss();
        String runUri = task.info.getUri();
        // Reads the value stored under the URI, or an empty string if there is none; it is read
        // before branching, so it is fetched even on paths that return early.
        String downloaded = PreferencesHelper.getString(StringDecoder.decode(new byte[]{}, 78), runUri, "");
        // Types 1 and 2 try an external handler first; any other non-zero type does nothing
        if (task.info.getActionType() == 0) {
        } else if (task.info.getActionType() == 1) {
            LogUtils.debugMessage(TextDecoder.decode(new byte[]{}, 38), TextDecoder.decode(new byte[]{}, 53));
            // DeviceInfo is initialised with the activity before launchShareIntent is called.
            DeviceInfo.init(task.activity);
            boolean shareResult = DeviceInfo.launchShareIntent(task.activity.getPackageName());
            // A true result ends the click here; false falls through to refreshState.
            if (shareResult) return;
        } else if (task.info.getActionType() == 2) {
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 123), StringDecoder.decode(new byte[]{}, 125));
            boolean result = DeviceInfo.openUri(task.info.getUri());
            if (result) return;
        } else {
            return;
        }
        // Reached for type 0, or for type 1 or 2 when the external handler returned false.
        task.owner.refreshState(task.activity, downloaded, task.info, textView, progressBar, mode);
    }

}
