// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.api.KsFullScreenVideoAd (SDK not served): only the
// members its callers use; the stand-in load manager never hands one out.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsFullScreenVideoAd {
    public void showFullScreenVideoAd(Activity activity) {
    }
}
