/* Stand-in for the union ad SDK (com.qapp.appunion, named here as the app calls it): written from the app's calls; it loads no ad. */
package ad.union.sdk.api.ads.video;

import android.content.Context;

import ad.union.sdk.api.ads.NoFill;

/** Reward video request: loading answers onAdLoadFail; with nothing loaded nothing plays. */
public class VideoAdLoader {
    public interface VideoAdListener {
        void onAdLoaded();
        void onAdLoadFail(String error);
    }

    public interface VideoShowCallback {
        void onVideoShow();
        void onVideoPause();
        void onVideoStart();
        void onVideoFinished();
        void onAdClicked();
        void onAdClose();
        void onVideoError();
    }

    public VideoAdLoader(Context context, int adId) {
    }

    public void setPostionName(int position) {
    }

    public void loadAd(VideoAdListener listener) {
        NoFill.post(() -> listener.onAdLoadFail(NoFill.MESSAGE));
    }

    public void showAd(VideoShowCallback callback) {
        NoFill.post(callback::onVideoError);
    }
}
