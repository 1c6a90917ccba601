package app.feed.sources;

/** Told the outcome of the SDK start (SdkManager.startSafely): an empty text when it started without error. */
public interface ErrorCallback {
    void onError(String error);
}
