/*
 * Contract for fetching with a Context into a FetchCallback, and for releasing afterwards.
 */
package app.plugin.api;

import android.content.Context;

import app.core.sdk.base.plugin.callback.FetchCallback;

public interface AdFetcher {
    void fetch(Context context, FetchCallback callback);
    
    void release();
    
}
