/*
 * Reports a tracking event, cancels any download in progress for the update's URI, then finishes
 * the activity and ends the process. Event name and parameter key depend on whether the update is
 * mandatory, with resultCode as the one value.
 */
package app.ui.dialog.listeners;

import android.view.View;

import app.download.work.DownloadManager2;
import com.app.ads.tracking.EventReporter;
import com.common.codec.TextDecoder;

import java.util.HashMap;
import java.util.Map;

import app.util.text.codec.strings.StringDecoder;

public class ReportAndExitClickListener implements View.OnClickListener {

    public final UpdateDialogTask task;
    public final int resultCode;

    public ReportAndExitClickListener(UpdateDialogTask task, int resultCode) {
        this.task = task;
        this.resultCode = resultCode;
    }

    @Override
    public void onClick(View v) {
        String event;
        Map<String, Object> data;
        if (task.info.isMandatory()) {
            event = StringDecoder.decode(new byte[]{}, 52);
            data = new HashMap<>();
            data.put(StringDecoder.decode(new byte[]{}, 47), resultCode);
        } else {
            event = TextDecoder.decode(new byte[]{}, 172);
            data = new HashMap<>();
            data.put(TextDecoder.decode(new byte[]{}, 169), resultCode);
        }
        EventReporter.trackEventWithParams(event, data);
        DownloadManager2 downloader = task.owner.downloader;
        // Skipped when the owner has no downloader.
        if (downloader != null) {
            downloader.cancel(task.info.getUri());
        }
        // Reporting and cancelling have to come before this point, because System.exit(0) ends the
        // process and nothing after it runs.
        task.activity.finish();
        System.exit(0);
    }

}
