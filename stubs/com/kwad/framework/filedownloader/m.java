// Stand-in for the Kuaishou SDK's file download listener (SDK not served): the two ends PackageDownloader
// hears (the task ended with a status; the task failed).
package com.kwad.framework.filedownloader;

public class m {
    public void c(a_2 task) {
    }

    public void a(a_2 task, Throwable throwable) {
    }
}
