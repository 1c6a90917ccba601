// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.deviceinfo.InfoProvider (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.deviceinfo;

import android.content.Context;

public interface InfoProvider {
    void setEnabled(boolean enabled);

    String getUserAgent(Context context);

    String getInfoString(Context context);

    String getPrefix();
}
