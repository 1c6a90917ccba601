/*
 * Handles a button press without closing the dialog by choosing, from the task's action type, what
 * to do for the update's URI. Types 1 and 2 first try an external handler through DeviceInfo. When
 * that handler reports failure, or for type 0, control falls through to the owner's
 * refreshDownload with the stored value for the URI and the title, text and progress views.
 */
package app.ui.dialog.listeners;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.storage.LogUtils;
import app.storage.PreferencesHelper;
import com.common.codec.TextDecoder;
import com.velraria.DeviceInfo;

import app.util.text.codec.strings.StringDecoder;

public class SubmitTextClickListener implements View.OnClickListener {

    public final UpdateDialogTask task;
    public final TextView titleView;
    public final TextView textView;
    public final ProgressBar progressBar;
    /**
     * Not read here; passed unchanged to refreshDownload.
     */
    public final int mode;

    public SubmitTextClickListener(UpdateDialogTask task, TextView titleView, TextView textView, ProgressBar progressBar, int mode) {
        this.task = task;
        this.titleView = titleView;
        this.textView = textView;
        this.progressBar = progressBar;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        String runUri = task.info.getUri();
        // Holds the value stored under the URI, or an empty string if there is none, and is read
        // even on paths that return early.
        String downloaded = PreferencesHelper.getString(TextDecoder.decode(new byte[]{}, 126), runUri, "");
        // Types 1 and 2 try an external handler first; any other non-zero type does nothing
        if (task.info.getActionType() == 0) {
        } else if (task.info.getActionType() == 1) {
            LogUtils.debugMessage(TextDecoder.decode(new byte[]{}, 101), TextDecoder.decode(new byte[]{}, 8));
            // The package name is taken before DeviceInfo is initialised with the activity.
            String name = task.activity.getPackageName();
            DeviceInfo.init(task.activity);
            boolean shareResult = DeviceInfo.launchShareIntent(name);
            // A true result ends the click; false falls through to refreshDownload.
            if (shareResult) return;
        } else if (task.info.getActionType() == 2) {
            LogUtils.debugMessage(TextDecoder.decode(new byte[]{}, 24), StringDecoder.decode(new byte[]{}, 132));
            boolean result = DeviceInfo.openUri(task.info.getUri());
            if (result) return;
        } else {
            return;
        }
        // Reached for type 0, or for type 1 or 2 when the handler returned false; unlike
        // refreshState, this call also receives titleView.
        task.owner.refreshDownload(task.activity, downloaded, task.info, titleView, textView, progressBar, mode);
    }

}
