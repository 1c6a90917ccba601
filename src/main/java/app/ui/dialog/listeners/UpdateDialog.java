package app.ui.dialog.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dkj.wfmrmfl.R;

import java.io.File;

import app.deeplink.AnalyticsFactory;
import app.download.work.DownloadManager2;
import app.download.work.TrackRecord;
import app.storage.PreferencesHelper;
import app.util.text.codec.strings.StringDecoder;

/**
 * The app-update dialog (ProcessRunnable starts it after the page's entry is laid out); its confirm
 * button gets the update the way {@link UpdateInfo#getActionType()} says (a download here shows its
 * progress and then opens the file to install), its cancel button reports the refusal and closes the
 * dialog, or, for a mandatory update, the app.
 */
public class UpdateDialog {
    /** Progress shown in the dialog, which stays (mandatory update). */
    public static final int MODE_IN_DIALOG = 1;
    /** The dialog closed; the download goes on behind. */
    public static final int MODE_BACKGROUND = 0;

    public DownloadManager2 downloader;

    static void delayedLaunchDialog(UpdateDialog owner, Activity activity, UpdateInfo info, TextView titleView) {
        owner.launchDialog(activity, info, titleView);
    }

    private void launchDialog(Activity activity, UpdateInfo info, TextView titleView) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        UpdateDialogTask task = new UpdateDialogTask(this, activity, info, titleView);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.update_dialog);
        dialog.setCancelable(!info.isMandatory());
        TextView textView = dialog.findViewById(R.id.update_text);
        ProgressBar progressBar = dialog.findViewById(R.id.update_progress);
        View confirm = dialog.findViewById(R.id.update_confirm);
        View cancel = dialog.findViewById(R.id.update_cancel);
        progressBar.setVisibility(View.GONE);
        if (info.isMandatory()) {
            confirm.setOnClickListener(new SubmitTextClickListener(task, titleView, textView, progressBar, MODE_IN_DIALOG));
            cancel.setOnClickListener(new ReportAndExitClickListener(task, MODE_IN_DIALOG));
        } else {
            confirm.setOnClickListener(new DismissAndRunClickListener(task, dialog, textView, progressBar, MODE_BACKGROUND));
            cancel.setOnClickListener(new ReportAndDismissClickListener(task, MODE_BACKGROUND, dialog));
        }
        dialog.show();
    }

    /** After the dialog closed: the download of {@code info} goes on behind it. */
    public void refreshState(Activity activity, String downloaded, UpdateInfo info, TextView textView,
                             ProgressBar progressBar, int mode) {
        refreshDownload(activity, downloaded, info, null, textView, progressBar, mode);
    }

    /**
     * Opens the file an earlier download of {@code info} left ({@code downloaded}), or downloads it:
     * the progress goes to {@code progressBar} and {@code textView} (in percent), the page's entry
     * {@code titleView} stays disabled meanwhile; the finished file is remembered under its address
     * and opened to install.
     */
    public void refreshDownload(final Activity activity, String downloaded, final UpdateInfo info, final TextView titleView,
                                final TextView textView, final ProgressBar progressBar, final int mode) {
        if (!TextUtils.isEmpty(downloaded) && new File(downloaded).exists()) {
            install(activity, downloaded);
            return;
        }
        if (downloader == null) {
            downloader = DownloadManager2.getInstance(activity.getApplicationContext());
        }
        if (titleView != null) {
            titleView.setEnabled(false);
        }
        if (mode == MODE_IN_DIALOG) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
        }
        long taskId = downloader.submit(new DownloadManager2.TaskRequest(info.getUri()));
        downloader.addListener(taskId, new DownloadManager2.TaskListener() {
            @Override
            public void onEvent(TrackRecord event) {
                if (event.getState() == TrackRecord.RUNNING) {
                    if (event.getBytesTotal() > 0) {
                        int percent = (int) (event.getBytesRead() * 100 / event.getBytesTotal());
                        progressBar.setProgress(percent);
                        textView.setText(percent + "%");
                    }
                    return;
                }
                if (titleView != null) {
                    titleView.setEnabled(true);
                }
                if (event.getState() == TrackRecord.DONE && event.getFile() != null) {
                    String path = event.getFile().getAbsolutePath();
                    PreferencesHelper.putString(StringDecoder.decode(new byte[]{}, 78), info.getUri(), path);
                    progressBar.setProgress(100);
                    install(activity, path);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void install(Activity activity, String path) {
        AnalyticsFactory.getInstance().init(activity, path);
    }
}
