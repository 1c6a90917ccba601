/* Stand-in for the union ad SDK (com.qapp.appunion, named here as the app calls it): written from the app's calls; it loads no ad. */
package ad.union.sdk.api.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import ad.union.sdk.api.ads.NoFill;

/** Interstitial request: loading answers onAdLoadFail; with nothing loaded nothing shows. */
public class InterstitialLoader {
    public interface InterstitialListener {
        void onAdLoaded();
        void onAdLoadFail(String error);
    }

    public interface InterstitialShowCallback {
        void onAdShow();
        void onAdClicked();
        void onAdClose();
        void onAdError();
    }

    public InterstitialLoader(Context context, int adId) {
    }

    public void setPostionName(int position) {
    }

    public void loadAd(InterstitialListener listener) {
        NoFill.post(() -> listener.onAdLoadFail(NoFill.MESSAGE));
    }

    public void showAd(Activity activity, InterstitialShowCallback callback) {
        NoFill.post(callback::onAdError);
    }
}
