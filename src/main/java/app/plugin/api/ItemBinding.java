/*
 * Contract for a tagged item with an AdListener, an integer state, reset and release.
 */
package app.plugin.api;

import app.core.sdk.base.plugin.callback.AdListener;

public interface ItemBinding {
    void init();

    void reset();

    void setTag(String config);

    void setListener(AdListener config);

    int getState();

    void release();
   
}
