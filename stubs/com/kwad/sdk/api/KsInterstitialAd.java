// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.api.KsInterstitialAd (SDK not served): only the members
// its callers use; the stand-in load manager never hands one out.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd {
    public interface AdInteractionListener {
        default void onAdShow() {
        }

        default void onAdClicked() {
        }

        default void onPageDismiss() {
        }

        default void onAdClosed() {
        }

        default void onSkippedAd() {
        }
    }

    public void showInterstitialAd(Activity activity) {
    }
}
