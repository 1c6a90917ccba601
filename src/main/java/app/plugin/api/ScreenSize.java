/*
 * Contract for a tagged component with an AdListener, an integer state, reset and release.
 */
package app.plugin.api;

import app.core.sdk.base.plugin.callback.AdListener;

public interface ScreenSize {
    void init();
    void setTag(String tag);
    void reset();
    void setListener(AdListener listener);
    void release();

    int getState();
}
