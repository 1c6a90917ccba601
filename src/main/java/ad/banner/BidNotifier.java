/*
 * Sends bidding results to the ad SDK objects that took part in an auction. Each public method
 * looks up the ad object cached under the winning item's slot id, logs the item name with that
 * object's class, and stops there unless the item is a bidding item. It then picks the SDK type by
 * comparing the object's simple class name and calls that type's loss or win notification. The
 * class holds no state; the caller owns the cache and the item.
 */
package ad.banner;

import android.util.SparseArray;

import com.common.strings.ByteStringDecoder;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

import ad.core.slot.AdItem;
import ad.image.RemoteConfigManager;
import ad.util.strings.StringDecoder;
import app.storage.LogUtils;

public class BidNotifier {

    // Reports a lost bid to the ad object cached for the given slot.
    public void notifyLoss(SparseArray bidCache, AdItem winner) {
        // A null item ends the call before anything is logged.
        if (winner == null) return;

        // The cache is keyed by slot id; a slot with nothing cached yields null and ends the call
        // silently.
        Object adObject = bidCache.get(winner.getSlotId());
        if (adObject == null) return;
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 131),
                winner.getName() + ByteStringDecoder.decode(new byte[]{}, 62) +
                adObject.getClass().getSimpleName());
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 186),
                winner.getName() + ByteStringDecoder.decode(new byte[]{}, 1) + adObject.getClass().getName());

        // Non-bidding items are logged but never reported to the SDK.
        if (!winner.isBidding()) {
            return;
        }

        // Dispatch is by simple class name rather than instanceof, so each cast below relies on
        // the name match just above it.
        String simpleName = adObject.getClass().getSimpleName();
        if (simpleName.equals(StringDecoder.decode(new byte[]{}, 4))) {
            LogUtils.debugMessage(ByteStringDecoder.decode(new byte[]{}, 223), ByteStringDecoder.decode(new byte[]{}, 176));
            SplashAD splashAd = (SplashAD) adObject;
            // On loss the object's own eCPM is passed through RemoteConfigManager.convertEcpm and
            // sent with reason code 1 and a decoded string; each of the five branches follows this
            // same form.
            splashAd.sendLossNotification(RemoteConfigManager.convertEcpm(splashAd.getECPM()),
                    1, StringDecoder.decode(new byte[]{}, 119));
        } else if (simpleName.equals(StringDecoder.decode(new byte[]{}, 88))) {
            LogUtils.debugMessage(ByteStringDecoder.decode(new byte[]{}, 161), ByteStringDecoder.decode(new byte[]{}, 130));
            UnifiedInterstitialAD interstitialAd = (UnifiedInterstitialAD) adObject;
            interstitialAd.sendLossNotification(RemoteConfigManager.convertEcpm(interstitialAd.getECPM()),
                    1, ByteStringDecoder.decode(new byte[]{}, 51));
        } else if (simpleName.equals(ByteStringDecoder.decode(new byte[]{}, 4))) {
            UnifiedBannerView bannerView = (UnifiedBannerView) adObject;
            bannerView.sendLossNotification(RemoteConfigManager.convertEcpm(bannerView.getECPM()),
                    1, ByteStringDecoder.decode(new byte[]{}, 107));
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 203), StringDecoder.decode(new byte[]{}, 53));
        } else if (simpleName.equals(StringDecoder.decode(new byte[]{}, 207))) {
            NativeExpressADView nativeView = (NativeExpressADView) adObject;
            nativeView.sendLossNotification(RemoteConfigManager.convertEcpm(nativeView.getECPM()),
                    1, StringDecoder.decode(new byte[]{}, 229));
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 19));
        } else if (simpleName.equals(ByteStringDecoder.decode(new byte[]{}, 239))) {
            LogUtils.debugMessage(ByteStringDecoder.decode(new byte[]{}, 238), ByteStringDecoder.decode(new byte[]{}, 166));
            RewardVideoAD rewardAd = (RewardVideoAD) adObject;
            rewardAd.sendLossNotification(RemoteConfigManager.convertEcpm(rewardAd.getECPM()),
                    1, ByteStringDecoder.decode(new byte[]{}, 151));
        } else {
            // An object of any other class is only logged with its simple name; no notification is
            // sent.
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 252),
                    ByteStringDecoder.decode(new byte[]{}, 183) + adObject.getClass().getSimpleName());
        }
    }

    // Reports a won bid to the ad object cached for the given slot.
    public void notifyWin(SparseArray bidCache, AdItem winner) {
        // Mirrors notifyLoss: same null checks, lookup, logging and bidding gate, but with win
        // calls.
        if (winner == null) return;

        Object adObject = bidCache.get(winner.getSlotId());
        if (adObject == null) return;
        LogUtils.logDebug(ByteStringDecoder.decode(new byte[]{}, 122),
                winner.getName() + StringDecoder.decode(new byte[]{}, 89) +
                adObject.getClass().getSimpleName());
        LogUtils.logDebug(ByteStringDecoder.decode(new byte[]{}, 120),
                winner.getName() + StringDecoder.decode(new byte[]{}, 156) +
                adObject.getClass().getName());

        // As in notifyLoss, a non-bidding item gets log lines only.
        if (!winner.isBidding()) {
            return;
        }

        String simpleName = adObject.getClass().getSimpleName();
        if (simpleName.equals(ByteStringDecoder.decode(new byte[]{}, 232))) {
            SplashAD splashAd = (SplashAD) adObject;
            // On win the raw getECPM value is sent unchanged, unlike the converted price used for
            // losses.
            splashAd.sendWinNotification(splashAd.getECPM());
        } else if (simpleName.equals(ByteStringDecoder.decode(new byte[]{}, 32))) {
            UnifiedInterstitialAD interstitialAd = (UnifiedInterstitialAD) adObject;
            interstitialAd.sendWinNotification(interstitialAd.getECPM());
        } else if (simpleName.equals(StringDecoder.decode(new byte[]{}, 187))) {
            UnifiedBannerView bannerView = (UnifiedBannerView) adObject;
            bannerView.sendWinNotification(bannerView.getECPM());
        } else if (simpleName.equals(ByteStringDecoder.decode(new byte[]{}, 23))) {
            NativeExpressADView nativeView = (NativeExpressADView) adObject;
            nativeView.sendWinNotification(nativeView.getECPM());
        } else if (simpleName.equals(ByteStringDecoder.decode(new byte[]{}, 59))) {
            RewardVideoAD rewardAd = (RewardVideoAD) adObject;
            rewardAd.sendWinNotification(rewardAd.getECPM());
        } else {
            // Unmatched classes are logged and left unnotified, the same fallback as in
            // notifyLoss.
            LogUtils.debugMessage(ByteStringDecoder.decode(new byte[]{}, 27),
                    ByteStringDecoder.decode(new byte[]{}, 221) + adObject.getClass().getSimpleName());
        }
    }
}
