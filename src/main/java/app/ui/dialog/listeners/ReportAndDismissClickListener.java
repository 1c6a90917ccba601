/*
 * Reports a tracking event when the dialog is dismissed, cancels any download in progress for the
 * update's URI, and then closes the dialog. Event name and parameter key depend on whether the
 * update is mandatory, and each map carries resultCode as its one value.
 */
package app.ui.dialog.listeners;

import android.app.Dialog;
import android.view.View;

import app.download.work.DownloadManager2;
import com.app.ads.tracking.EventReporter;
import com.common.codec.TextDecoder;

import java.util.HashMap;
import java.util.Map;

import app.util.text.codec.strings.StringDecoder;

public class ReportAndDismissClickListener implements View.OnClickListener {

    public final UpdateDialogTask task;
    public final int resultCode;
    public final Dialog dialog;

    public ReportAndDismissClickListener(UpdateDialogTask task, int resultCode, Dialog dialog) {
        this.task = task;
        this.resultCode = resultCode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String event;
        Map<String, Object> data;
        // Mandatory and optional updates are reported under separate event names and keys, each
        // with a single-entry map.
        if (task.info.isMandatory()) {
            event = TextDecoder.decode(new byte[]{}, 164);
            data = new HashMap<>();
            data.put(TextDecoder.decode(new byte[]{}, 64), resultCode);
        } else {
            event = StringDecoder.decode(new byte[]{}, 231);
            data = new HashMap<>();
            data.put(StringDecoder.decode(new byte[]{}, 97), resultCode);
        }
        EventReporter.trackEventWithParams(event, data);
        DownloadManager2 downloader = task.owner.downloader;
        // The owner may have no downloader, in which case there is nothing to cancel.
        if (downloader != null) {
            downloader.cancel(task.info.getUri());
        }
        // Dismissed only after reporting and cancelling, so both run before the dialog goes away.
        dialog.dismiss();
    }

}
