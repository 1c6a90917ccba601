/*
 * Starts express-ad loads for a slot and holds the views they produce. loadAd picks an ad width,
 * builds a NativeAd and an SDK NativeExpressAD whose NativeExpressAdListener is bound to this
 * loader, then requests one ad. The listener fills adViews by slot key. releaseAd sends a loss
 * notice for a cached bidding view before removing it. adWidthDp is read back from preferences on
 * each load and overwritten by ViewLayoutListener after the container is laid out.
 */
package ad.banner;

import android.app.Application;
import android.text.TextUtils;
import android.util.SparseArray;

import com.kit.cipher.TextCipher;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import ad.image.RemoteConfigManager;
import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import app.ads.view.NativeAd;
import app.storage.LogUtils;
import app.storage.PreferencesHelper;

import static ad.crypto.text.codec.StringDecoder.decode;

public class NativeExpressAdLoader {

    /**
     * Keyed by the AdItem's int key. An entry leaves the map when the ad is registered into a
     * container or when it is released.
     */
    final SparseArray<NativeExpressADView> adViews = new SparseArray<>();
    int adWidthDp;

    private VideoOption buildVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(true);
        builder.setAutoPlayPolicy(1);
        builder.setEnableDetailPage(false);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        return builder.build();
    }

    public void releaseAd(AdItem adItem) {
        if (adItem != null) {
            if (adItem.isBidding()) {
                if (adViews.get(adItem.getKey()) != null) {
                    adViews.get(adItem.getKey()).sendLossNotification(RemoteConfigManager.calcWinPrice(adViews.get(adItem.getKey()).getECPM()), 1, TextCipher.decode(new byte[]{}, 216));
                }
            }
            adViews.remove(adItem.getKey());
        }
    }

    public void loadAd(AdItem adItem) {
        LogUtils.logDebug(decode(new byte[]{}, 152), decode(new byte[]{}, 27));

        // This local width from the item's extras shadows the field. A non-numeric extra makes
        // parseInt throw NumberFormatException.
        int adWidthDp = 0;
        String string = adItem.getExtras().get(TextCipher.decode(new byte[]{}, 79));
        if (!TextUtils.isEmpty(string)) {
            adWidthDp = Integer.parseInt(string);
        }

        this.adWidthDp = PreferencesHelper.getInt(decode(new byte[]{}, 185), decode(new byte[]{}, 16), 0);

        ADSize adSize;
        // The width comes first from the item extra as given, then from the stored container width
        // minus 30, and otherwise is 320 dp. For example, a stored width of 360 gives 330. The
        // height is always automatic.
        if (adWidthDp != 0) {
            adSize = new ADSize(adWidthDp, ADSize.AUTO_HEIGHT);
        } else {
            if (this.adWidthDp != 0) {
                adSize = new ADSize(this.adWidthDp - 30, ADSize.AUTO_HEIGHT);
            } else {
                adSize = new ADSize(320, ADSize.AUTO_HEIGHT);
            }
        }

        LogUtils.logDebug(decode(new byte[]{}, 140), TextCipher.decode(new byte[]{}, 60) + adSize.getWidth());
        Application application = AdManager.getManager().getApplication();
        NativeAd nativeAd = new NativeAd(application, adItem);
        nativeAd.setRenderType(decode(new byte[]{}, 253));
        NativeExpressAD nativeExpressAD = new NativeExpressAD(application, adSize, adItem.getPosId(), new NativeExpressAdListener(this, adItem, nativeAd));
        nativeExpressAD.setVideoOption(buildVideoOption());
        // Sets the video length bounds for the SDK. loadAD(1) asks for a single ad, which matches
        // the listener using only the first view.
        nativeExpressAD.setMinVideoDuration(5);
        nativeExpressAD.setMaxVideoDuration(60);
        nativeExpressAD.loadAD(1);
    }

}
