/* Stand-in for the union ad SDK (com.qapp.appunion, named here as the app calls it): written from the app's calls; it loads no ad. */
package ad.union.sdk.api.ads.nativead;

import android.content.Context;
import android.view.View;

import ad.union.sdk.api.ads.ApkInfo;
import ad.union.sdk.api.ads.LikeAdLoader;
import ad.union.sdk.api.ads.NoFill;

/** Native (icon) request: loading answers onAdLoadFail. */
public class NativeAdLoader {
    public interface NativeAdListener {
        void onAdLoaded(View nativeAdView);
        void onAdShow();
        void onAdClicked(ApkInfo apkInfo);
        void onAdError();
        void onAdLoadFail(String error);
    }

    private final LikeAdLoader likeData = new LikeAdLoader();

    public NativeAdLoader(Context context, int adId) {
    }

    public void setPostionName(int position) {
    }

    public LikeAdLoader getNativeLikeData() {
        return likeData;
    }

    public void loadAd(NativeAdListener listener) {
        NoFill.post(() -> listener.onAdLoadFail(NoFill.MESSAGE));
    }
}
