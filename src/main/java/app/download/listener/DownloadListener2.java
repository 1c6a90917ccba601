/*
 * Callback contract for a download: closing, a final success flag, failure, and running byte
 * counts with speed.
 */
package app.download.listener;

public interface DownloadListener2
{
    void onClose();
    void onSuccess(boolean success);
    void onFailed(Throwable th);
    void update(long bytesRead, long bytesTotal, long speed);
}
