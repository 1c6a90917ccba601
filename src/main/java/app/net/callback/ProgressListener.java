/*
 * Listener for typed progress updates, then a final path and type on success.
 */
package app.net.callback;

public interface ProgressListener {
    void onSuccess(String path, String type);
    void onProgress(String type, int progress);
}
