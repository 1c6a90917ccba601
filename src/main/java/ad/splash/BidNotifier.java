package ad.splash;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.s.g.StringDecoder;

import ad.common.text.codec.internal.TextDecoder;
import ad.core.bid.ecpm.EcpmConverter;
import ads.slot.AdBidInfo;
import ad.core.util.log.impl.AdLog;

/**
 * Sends a bid-result notice to the ad SDK object that matches a bid. Both methods look up the
 * object in the given SparseArray by the bid's key, log its class names, and then, if the bid
 * reports itself valid, choose a branch by comparing the object's simple class name with decoded
 * strings. In the matching branch the object is cast to that SDK type (splash, interstitial,
 * banner, native express or reward video) and its own loss or win method is called. The two
 * methods share no state, so callers may use them in any order.
 */
public class BidNotifier {


    /**
     * 上报广告竞价失败
     *
     * @param adObjectSparseArray 包含所有广告对象的SparseArray
     * @param adBidInfo           广告竞价信息
     */
    public void reportLoss(SparseArray<?> adObjectSparseArray, AdBidInfo adBidInfo) {
        // With a null bid info the method returns without doing anything, but a null SparseArray
        // with a non-null bid info would throw when get is called.
        if (adBidInfo != null) {
            // The bid's key indexes the SparseArray, so the array must hold each bidding ad object
            // under the same key its AdBidInfo returns.
            Object adObject = adObjectSparseArray.get(adBidInfo.getKey());
            // No stored object for this key means there is no SDK object to notify, so the method
            // stops before any logging.
            if (adObject == null) {
                return;
            }
            // Both the simple name and the fully qualified name are logged. The simple name is
            // what later picks the branch, so the log shows why a given branch or the fallback
            // ran.
            AdLog.logInfo(StringDecoder.decode(new byte[]{}, 57),
                    adBidInfo.getTag() + TextDecoder.decode(new byte[]{}, 171) + adObject.getClass().getSimpleName());
            AdLog.logInfo(TextDecoder.decode(new byte[]{}, 10),
                    adBidInfo.getTag() + TextDecoder.decode(new byte[]{}, 30) + adObject.getClass().getName());

            // An invalid bid is still logged above but sends no loss notice.
            if (adBidInfo.isValid() && adObject != null) {
                // The dispatch uses the runtime class's simple name rather than instanceof, so a
                // subclass with a different simple name falls through to the final warning.
                final String simpleName = adObject.getClass().getSimpleName();
                if (simpleName.equals(StringDecoder.decode(new byte[]{}, 92))) {
                    AdLog.logWarn(StringDecoder.decode(new byte[]{}, 213),
                            StringDecoder.decode(new byte[]{}, 147));
                    SplashAD splashAD = (SplashAD) adObject;
                    // Loss notices pass the ad's eCPM through EcpmConverter, a fixed 1 as the
                    // second argument and a decoded string as the third. Win notices below pass
                    // getECPM unconverted.
                    splashAD.sendLossNotification(EcpmConverter.convert(splashAD.getECPM()),
                            1,
                            TextDecoder.decode(new byte[]{}, 180));
                } else if (simpleName.equals(StringDecoder.decode(new byte[]{}, 35))) {
                    AdLog.logWarn(StringDecoder.decode(new byte[]{}, 141),
                            TextDecoder.decode(new byte[]{}, 83));
                    UnifiedInterstitialAD interstitialAD = (UnifiedInterstitialAD) adObject;
                    interstitialAD.sendLossNotification(EcpmConverter.convert(interstitialAD.getECPM()),
                            1,
                            TextDecoder.decode(new byte[]{}, 76));
                } else if (simpleName.equals(StringDecoder.decode(new byte[]{}, 92))) {
                    UnifiedBannerView unifiedBannerView = (UnifiedBannerView) adObject;
                    unifiedBannerView.sendLossNotification(EcpmConverter.convert(unifiedBannerView.getECPM()),
                            1,
                            StringDecoder.decode(new byte[]{}, 205));
                    AdLog.logWarn(TextDecoder.decode(new byte[]{}, 13),
                            TextDecoder.decode(new byte[]{}, 196));
                } else if (simpleName.equals(StringDecoder.decode(new byte[]{}, 76))) {
                    NativeExpressADView nativeAD = (NativeExpressADView) adObject;
                    nativeAD.sendLossNotification(EcpmConverter.convert(nativeAD.getECPM()),
                            1,
                            StringDecoder.decode(new byte[]{}, 47));
                    AdLog.logWarn(TextDecoder.decode(new byte[]{}, 151),
                            TextDecoder.decode(new byte[]{}, 242));
                } else if (simpleName.equals(TextDecoder.decode(new byte[]{}, 127))) {
                    AdLog.logWarn(TextDecoder.decode(new byte[]{}, 71),
                            TextDecoder.decode(new byte[]{}, 45));
                    RewardVideoAD rewardVideoAD = (RewardVideoAD) adObject;
                    rewardVideoAD.sendLossNotification(EcpmConverter.convert(rewardVideoAD.getECPM()),
                            1,
                            StringDecoder.decode(new byte[]{}, 186));
                } else {
                    // No branch matched, so the object's simple name is logged as a warning and no
                    // SDK call is made.
                    AdLog.logWarn(TextDecoder.decode(new byte[]{}, 17),
                            StringDecoder.decode(new byte[]{}, 112) + adObject.getClass().getSimpleName());
                }
            }
        }
    }

    /**
     * 上报竞价成功
     *
     * @param adObjectSparseArray 包含所有广告对象的SparseArray
     * @param adBidInfo           广告竞价信息
     */
    public void reportWin(SparseArray<?> adObjectSparseArray, AdBidInfo adBidInfo) {
        // Same guard as in reportLoss: a null bid info is ignored, while a missing SparseArray
        // would throw.
        if (adBidInfo != null) {
            // Uses the same key lookup as reportLoss, so win and loss for one bid reach the same
            // stored ad object.
            Object adObject = adObjectSparseArray.get(adBidInfo.getKey());
            if (adObject == null) {
                return;
            }
            AdLog.logInfo(TextDecoder.decode(new byte[]{}, 75),
                    adBidInfo.getTag() + TextDecoder.decode(new byte[]{}, 26) + adObject.getClass().getSimpleName());
            AdLog.logInfo(TextDecoder.decode(new byte[]{}, 161),
                    adBidInfo.getTag() + StringDecoder.decode(new byte[]{}, 63) + adObject.getClass().getName());

            // Only valid bids lead to a win notice. Invalid ones are logged and then skipped.
            if (adBidInfo.isValid() && adObject != null) {
                final String simpleName = adObject.getClass().getSimpleName();
                // The names compared here come from decoding calls separate from those in
                // reportLoss, so a change to one method's matching does not carry over to the
                // other.
                if (simpleName.equals(StringDecoder.decode(new byte[]{}, 252))) {
                    SplashAD splashAD = (SplashAD) adObject;
                    // Each win branch reports the ad's own eCPM back to that same object as the
                    // winning price, with no conversion step.
                    splashAD.sendWinNotification(splashAD.getECPM());
                } else if (simpleName.equals(StringDecoder.decode(new byte[]{}, 39))) {
                    UnifiedInterstitialAD interstitialAD = (UnifiedInterstitialAD) adObject;
                    interstitialAD.sendWinNotification(interstitialAD.getECPM());
                } else if (simpleName.equals(TextDecoder.decode(new byte[]{}, 75))) {
                    UnifiedBannerView unifiedBannerView = (UnifiedBannerView) adObject;
                    unifiedBannerView.sendWinNotification(unifiedBannerView.getECPM());
                } else if (simpleName.equals(TextDecoder.decode(new byte[]{}, 51))) {
                    NativeExpressADView nativeAD = (NativeExpressADView) adObject;
                    nativeAD.sendWinNotification(nativeAD.getECPM());
                } else if (simpleName.equals(StringDecoder.decode(new byte[]{}, 191))) {
                    RewardVideoAD rewardVideoAD = (RewardVideoAD) adObject;
                    rewardVideoAD.sendWinNotification(rewardVideoAD.getECPM());
                } else {
                    // Unmatched classes are logged here with their simple name and get no win
                    // notice.
                    AdLog.logWarn(TextDecoder.decode(new byte[]{}, 42),
                            StringDecoder.decode(new byte[]{}, 46) + adObject.getClass().getSimpleName());
                }

            }
        }
    }
}
