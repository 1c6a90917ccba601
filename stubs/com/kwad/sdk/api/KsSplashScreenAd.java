// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.api.KsSplashScreenAd (SDK not served): only the members
// its callers use; the stand-in load manager never hands one out.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsSplashScreenAd {
    public View getView(Context context) {
        return new View(context);
    }
}
