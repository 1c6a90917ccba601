/*
 * Starts the download of an offline package and passes the result to a listener and to
 * WebViewLoadReporter. startDownload calls onPrepare, stores the current time in the info's
 * file-size field, reports state 1 and only then builds and starts the download task. The first
 * callback treats status -3 as a missing file and every other status as a failure to report. The
 * second callback reports the throwable's message and notifies the listener of failure.
 */
package com.kwad.sdk.core.webview.offline;

import androidx.annotation.NonNull;

import com.kwad.framework.filedownloader.a_2;
import com.kwad.framework.filedownloader.m;
import com.kwad.framework.filedownloader.r;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.webview.cache2.WebViewLoadReporter;
import com.kwad.sdk.download.model.ApkDownloadInfo;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public final class PackageDownloader {
    public interface PackageDownloadListener {
        void onPrepare(ApkDownloadInfo apkD);

        void onFileMissing(ApkDownloadInfo apkD);

        void onDownloadFailed(ApkDownloadInfo apkD);
    }

    public static void startDownload(ApkDownloadInfo apkD, @NonNull final PackageDownloadListener packageDownloadListener) {
        LogManager.d(oOOOoOOO.oOOOoOOO(new byte[]{}, 240), oOOOoOOO.oOOOoOOO(new byte[]{}, 25) + apkD.packageUrl);
        packageDownloadListener.onPrepare(apkD);
        // Must come before reportHybridLoadState, which subtracts this stored time to get the
        // elapsed interval.
        apkD.setFileSize(System.currentTimeMillis());
        WebViewLoadReporter.reportHybridLoadState(apkD, 1);
        r.ac(ContextHelper.getApplication2());
        r.wV();
        r.ba(apkD.packageUrl)
                .f(apkD)
                .aY(apkD.appIconUrl)
                .bd(true)
                .a(new m() {
                    @Override
                    public final void c(a_2 task) {
                        super.c(task);
                        int n2 = task.vW();
                        // Only -3 goes to onFileMissing and sends no failure report; every other
                        // status calls onDownloadFailed and reports with the status number
                        // appended to the reason.
                        if (n2 == -3) {
                            packageDownloadListener.onFileMissing(apkD);
                        } else {
                            packageDownloadListener.onDownloadFailed(apkD);
                            WebViewLoadReporter.reportHybridLoadFailure(apkD, 0, 1, oOOOoOOO.oOOOoOOO(new byte[]{}, 202) + n2);
                        }
                    }

                    @Override
                    public final void a(a_2 task, Throwable throwable) {
                        super.a(task, throwable);
                        // throwable.getMessage() can be null, in which case the reason sent is
                        // null.
                        WebViewLoadReporter.reportHybridLoadFailure(apkD, 0, 1, throwable.getMessage());
                        // The listener receives the info read back from the task's tag, which
                        // hides the captured parameter for the rest of this method, while the
                        // report above uses the captured one.
                        ApkDownloadInfo apkD = (ApkDownloadInfo) task.getTag();
                        packageDownloadListener.onDownloadFailed(apkD);
                    }
                })
                .start();
    }
}
