/*
 * Contract for a cancellable, tagged operation that is initialised, shown, tracks progress and
 * reports success or a failure reason.
 */
package app.plugin.api;

import app.net.callback.ProgressListener;

public interface AdCallback {
    void init();

    void reset();

    void setTag(String enabled);

    void cancel();

    void setProgressListener(ProgressListener context);

    void show();
    
    void onSuccess(String resumeAtIndex);

    void onFailed(String reason);
}
