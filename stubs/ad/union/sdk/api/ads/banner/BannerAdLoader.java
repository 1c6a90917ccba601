/* Stand-in for the union ad SDK (com.qapp.appunion, named here as the app calls it): written from the app's calls; it loads no ad. */
package ad.union.sdk.api.ads.banner;

import android.content.Context;
import android.view.View;

import ad.union.sdk.api.ads.NoFill;

/** Banner request: loading answers onBannerLoadFail. */
public class BannerAdLoader {
    public interface BannerListener {
        void onBannerLoaded(View bannerView);
        void onBannerLoadFail(String error);
        void onBannerShow();
        void onBannerClicked();
        void onBannerClose();
    }

    public BannerAdLoader(Context context, int adId) {
    }

    public void setPostionName(int position) {
    }

    public void loadAd(BannerListener listener) {
        NoFill.post(() -> listener.onBannerLoadFail(NoFill.MESSAGE));
    }
}
