/* Stand-in for the union ad SDK (com.qapp.appunion, named here as the app calls it): written from the app's calls; it loads no ad. */
package ad.union.sdk.api.ads.interstitial;

import android.content.Context;

import ad.union.sdk.api.ads.NoFill;

/** Full-screen video interstitial: loading answers onAdLoadFail; with nothing loaded nothing shows. */
public class FullScreenAdLoader {
    public interface FullScreenListener {
        void onAdLoaded();
        void onAdLoadFail(String error);
    }

    public interface InterstitialCallback {
        void onAdShow();
        void onAdClicked();
        void onAdClose();
        void onAdError();
    }

    public FullScreenAdLoader(Context context, int adId) {
    }

    public void setPostionName(int position) {
    }

    public void loadAd(FullScreenListener listener) {
        NoFill.post(() -> listener.onAdLoadFail(NoFill.MESSAGE));
    }

    public void showInterstitial(InterstitialCallback callback) {
        NoFill.post(callback::onAdError);
    }
}
