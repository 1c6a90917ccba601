/*
 * Declares the callbacks for one ad's life: load, show, click, progress, completion, error and
 * close.
 */
package common.service.callback;

/** What the box-ad service tells about the ad it loads. */
public interface AdCallback {
    void onAdLoaded();

    void onAdCompleted();

    void onAdClicked();

    void onAdError(String message);

    void onAdShow();

    void onAdClosed();

    void onProgress(int value);
}
