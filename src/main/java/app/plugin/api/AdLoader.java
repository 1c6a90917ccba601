/*
 * Contract for initialising with a Context and loading an ad for a named target.
 */
package app.plugin.api;

import android.content.Context;

public interface AdLoader {
    void init(Context context);

    void loadAd(Context context, String target);
}
