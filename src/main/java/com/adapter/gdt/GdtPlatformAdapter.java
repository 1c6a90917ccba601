/*
 * Routes each ad's lifecycle requests (load, open, close and timeout cleanup) to a handler chosen
 * by the ad's type string. The handler is one of six per-type objects built in init, or the shared
 * splash manager singleton. Each lifecycle method maps the type to a small index with a hash
 * switch confirmed by equals, then dispatches on that index; a type that matches nothing is
 * silently ignored. init must run before any dispatch, because every handler field stays null
 * until then. loadAdSource sets a privacy map on GlobalSetting and then starts the SDK
 * initializer, while openSplash and onBackPressed work through the splash manager and native
 * overlay singletons.
 */
package com.adapter.gdt;

import android.app.Activity;

import com.kit.codec.ByteStringDecoder;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;
import java.util.Map;

import ad.core.slot.ParamStore;
import ad.core.slot.BaseAdAdapter;
import app.storage.LogUtils;
import adsdk.shared.text.codec.impl.StringDecoder;
import ad.banner.GdtSdkInitializer;
import ad.banner.NativeAdLoader;
import ad.banner.GdtSplashAdManager;
import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import ad.banner.NativeAdOverlay;
import ad.banner.NativeExpressAdLoader;
import ad.banner.InterstitialAdManager;
import ad.banner.FullScreenInterstitialAdManager;
import ad.banner.BannerAdHandler;

/**
 * Handler fields belong to each adapter instance, but splash and overlay state lives in singletons
 * that every instance shares.
 */
public class GdtPlatformAdapter extends BaseAdAdapter {
    /**
     * Public so other classes can log under the same tag; it is decoded once, when the class
     * loads.
     */
    public static final String TAG = ByteStringDecoder.decode(new byte[]{}, 193);
    private static final String adapterName = ByteStringDecoder.decode(new byte[]{}, 122);

    /**
     * Gets queueAd on load and showAdInActivity on open for the types that map to it, plus showAd
     * on timeout.
     */
    private ad.banner.RewardVideoController mGDTVideoAgent;

    /**
     * Used on load and on timeout only; openAD and closeAD never route to it.
     */
    private NativeExpressAdLoader mGDTNativeExpressAgent;

    // 插屏
    private InterstitialAdManager mGDTPlaqueAgent;

    /**
     * Serves two load indices, plus close and timeout; openAD has no case for it.
     */
    private NativeAdLoader mGDTMsgNativeAgent;

    /**
     * Shared by two type indices in loadAD and openAD; closeAD calls notifyWin on it, while
     * clearTimeOutAd calls notifyLoss.
     */
    private FullScreenInterstitialAdManager mGDTPlaqueVideoAgent;

    // banner
    private BannerAdHandler mGDTBannerAgent;

    /**
     * Calls super first, then builds fresh handlers. Calling init again replaces them and drops
     * whatever state the old handlers held. Always returns true.
     */
    @Override
    public boolean init(Activity activity) {
        super.init(activity);
        mGDTVideoAgent = new ad.banner.RewardVideoController();
        mGDTNativeExpressAgent = new NativeExpressAdLoader();
        mGDTMsgNativeAgent = new NativeAdLoader();
        mGDTPlaqueAgent = new InterstitialAdManager();
        mGDTPlaqueVideoAgent = new FullScreenInterstitialAdManager();
        mGDTBannerAgent = new BannerAdHandler();
        return true;
    }

    /**
     * Hands a timed-out ad to its type's handler. Each type uses a different handler call, and
     * types not listed do nothing.
     */
    @Override
    public void clearTimeOutAd(AdItem ad) {
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 31), ByteStringDecoder.decode(new byte[]{}, 158));
        String adType = ad.getType();
        // 65535 is the largest char and no case below uses it, so an unknown type falls through
        // both switches with no effect.
        char c = 65535;
        // The hash only narrows the candidates; the equals check inside each case confirms the
        // match, because different strings can share a hash. A type whose hash is 108417 but which
        // is not equal to the decoded string leaves c at 65535.
        switch (adType.hashCode()) {
            case 112202875:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 237))) {
                    c = 4;
                }
                break;
            case 108417:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 133))) {
                    c = 3;
                }
                break;
            case -1396342996:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 161))) {
                    c = 0;
                }
                break;
            case 115328330:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 10))) {
                    c = 5;
                }
                break;
            case 433879839:
                if (adType.equals(ByteStringDecoder.decode(new byte[]{}, 0))) {
                    c = 6;
                }
                break;
            case -895866265:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 50))) {
                    c = 2;
                }
                break;
            case -985760068:
                if (adType.equals(ByteStringDecoder.decode(new byte[]{}, 18))) {
                    c = 1;
                }
                break;
            default:
                c = 65535;
        }
        // The index picks the handler. The index numbers are local to this method and do not line
        // up with the indices in closeAD, loadAD or openAD.
        switch (c) {
            case 0: {
                mGDTBannerAgent.show(ad);
            }
            break;
            case 1: {
                mGDTPlaqueAgent.resetAd(ad);
            }
            break;
            case 2: {
                GdtSplashAdManager.getInstance().reportLoss(ad);
            }
            break;
            case 3: {
                mGDTMsgNativeAgent.removeAd(ad);
            }
            break;
            case 4: {
                mGDTVideoAgent.showAd(ad);
            }
            break;
            case 5: {
                mGDTNativeExpressAgent.releaseAd(ad);
            }
            break;
            case 6: {
                mGDTPlaqueVideoAgent.notifyLoss(ad);
            }
            break;
        }
    }

    // 关闭
    @Override
    public void closeAD(AdItem ad) {
        // getType must not return null, or hashCode below throws NullPointerException; the same
        // holds in every dispatching method.
        String adType = ad.getType();
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 78), StringDecoder.decode(new byte[]{}, 35) + adType + StringDecoder.decode(new byte[]{}, 72) + ad.getAdId());
        char c = 65535;
        // Eleven types are recognised here, but indices 1, 3, 4, 7, 9 and 10 have no case in the
        // second switch, so a matched type among them is still a no-op.
        switch (adType.hashCode()) {
            case -1733298371:
                if (adType.equals(ByteStringDecoder.decode(new byte[]{}, 173))) {
                    c = 7;
                }
                break;
            case 112202875:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 174))) {
                    c = 9;
                }
                break;
            case -1396342996:
                if (adType.equals(ByteStringDecoder.decode(new byte[]{}, 183))) {
                    c = 2;
                }
                break;
            case 115328330:
                if (adType.equals(ByteStringDecoder.decode(new byte[]{}, 147))) {
                    c = 4;
                }
                break;
            case 433879839:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 78))) {
                    c = 8;
                }
                break;
            case -895866265:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 196))) {
                    c = 0;
                }
                break;
            case -985760068:
                if (adType.equals(ByteStringDecoder.decode(new byte[]{}, 133))) {
                    c = 6;
                }
                break;
            case 108417:
                if (adType.equals(ByteStringDecoder.decode(new byte[]{}, 31))) {
                    c = 5;
                }
                break;
            case -2143881299:
                if (adType.equals(ByteStringDecoder.decode(new byte[]{}, 246))) {
                    c = 3;
                }
                break;
            case -1643404568:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 51))) {
                    c = 1;
                }
                break;
            case 2027751386:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 229))) {
                    c = 10;
                }
                break;
            default:
                c = 65535;
        }
        // only these types have something to close
        switch (c) {
            case 0: {
                GdtSplashAdManager.getInstance().releaseAd(ad);
            }
            break;
            case 2: {
                mGDTBannerAgent.destroy(ad);
            }
            break;
            case 5: {
                mGDTMsgNativeAgent.releaseAd(ad);
            }
            break;
            case 6: {
                mGDTPlaqueAgent.closeAd(ad);
            }
            break;
            case 8: {
                mGDTPlaqueVideoAgent.notifyWin(ad);
            }
            break;
        }
    }

    @Override
    public void loadAD(AdItem ad) {
        // Requests loading for the ad's type. No result is returned; the outcome depends on the
        // handler that is called.
        String adType = ad.getType();
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 31) + adType);
        char c = 65535;
        switch (adType.hashCode()) {
            case -1733298371:
                if (adType.equals(ByteStringDecoder.decode(new byte[]{}, 107))) {
                    c = 0;
                }
                break;
            case 112202875:
                if (adType.equals(ByteStringDecoder.decode(new byte[]{}, 10))) {
                    c = 6;
                }
                break;
            case -1396342996:
                if (adType.equals(ByteStringDecoder.decode(new byte[]{}, 99))) {
                    c = 1;
                }
                break;
            case 115328330:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 161))) {
                    c = 7;
                }
                break;
            case -985760068:
                if (adType.equals(ByteStringDecoder.decode(new byte[]{}, 126))) {
                    c = 2;
                }
                break;
            case 433879839:
                if (adType.equals(ByteStringDecoder.decode(new byte[]{}, 233))) {
                    c = 8;
                }
                break;
            case -895866265:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 77))) {
                    c = 3;
                }
                break;
            case 3091780:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 234))) {
                    c = 5;
                }
                break;
            case 108417:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 196))) {
                    c = 4;
                }
                break;
            case 2027751386:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 163))) {
                    c = 9;
                }
                break;
            default:
                c = 65535;
        }
        // Indices 0 and 8 share the full-screen handler, and 6 and 9 both queue on the video
        // controller. Indices 4 and 5 are separate cases that make the same loadAd call on the
        // native handler.
        switch (c) {
            case 0:
            case 8: {
                mGDTPlaqueVideoAgent.load(ad);
            }
            break;
            case 1: {
                mGDTBannerAgent.refresh(ad);
            }
            break;
            case 2: {
                mGDTPlaqueAgent.loadAd(ad);
            }
            break;
            case 3: {
                GdtSplashAdManager.getInstance().fetchSplash(ad);
            }
            break;
            case 4: {
                mGDTMsgNativeAgent.loadAd(ad);
            }
            break;
            case 5: {
                mGDTMsgNativeAgent.loadAd(ad);
            }
            break;
            case 6:
            case 9: {
                mGDTVideoAgent.queueAd(ad);
            }
            break;
            case 7: {
                mGDTNativeExpressAgent.loadAd(ad);
            }
            break;
        }
    }

    /**
     * Intentionally empty, so a check request has no effect for this adapter.
     */
    @Override
    public void checkAD(AdItem ad) {

    }

    /**
     * description must be non-null, or equals throws. It only picks the path and is never
     * forwarded: a match sends prodId, posId and title to the splash manager, anything else sends
     * them to the native overlay.
     */
    @Override
    public void openSplash(String prodId, String posId, String title, String description) {
        if (description.equals(ByteStringDecoder.decode(new byte[]{}, 148))) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 117), ByteStringDecoder.decode(new byte[]{}, 8));
            GdtSplashAdManager.getInstance().show(prodId, posId, title);
        } else {
            LogUtils.logDebug(ByteStringDecoder.decode(new byte[]{}, 110), ByteStringDecoder.decode(new byte[]{}, 85));
            NativeAdOverlay.getInstance().load(prodId, posId, title);
        }
    }

    /**
     * Decodes the name on every call rather than reading the adapterName field.
     */
    @Override
    public String getName() {
        return ByteStringDecoder.decode(new byte[]{}, 74);
    }

    /**
     * Shows a loaded ad and passes listener straight through to the handler. Seven types are
     * recognised; 0 and 5 share the full-screen handler, and 4 and 6 share the video controller.
     * Anything else is ignored and listener is never used.
     */
    @Override
    public void openAD(AdItem ad, AdContext listener) {
        String adType = ad.getType();

        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 46), ByteStringDecoder.decode(new byte[]{}, 177) + adType + ByteStringDecoder.decode(new byte[]{}, 28) + ad.getAdId());
        char c = 65535;
        switch (adType.hashCode()) {
            case -1733298371:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 186))) {
                    c = 0;
                }
                break;
            case 112202875:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 122))) {
                    c = 4;
                }
                break;
            case -1396342996:
                if (adType.equals(ByteStringDecoder.decode(new byte[]{}, 83))) {
                    c = 1;
                }
                break;
            case -985760068:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 118))) {
                    c = 2;
                }
                break;
            case 433879839:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 72))) {
                    c = 5;
                }
                break;
            case 2027751386:
                if (adType.equals(ByteStringDecoder.decode(new byte[]{}, 220))) {
                    c = 6;
                }
                break;
            case -895866265:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 147))) {
                    c = 3;
                }
                break;
            default:
                c = 65535;
        }
        switch (c) {
            case 0:
            case 5: {
                mGDTPlaqueVideoAgent.show(ad, listener);
            }
            break;
            case 1: {
                mGDTBannerAgent.show(ad, listener);
            }
            break;
            case 2: {
                mGDTPlaqueAgent.showAd(ad, listener);
            }
            break;
            case 3: {
                GdtSplashAdManager.getInstance().show(ad, listener);
            }
            break;
            case 4:
            case 6: {
                mGDTVideoAgent.showAdInActivity(ad, listener);
            }
            break;
        }
    }

    @Override
    public void loadAdSource(ParamStore store) {
        // The map holds a single key set to false. GlobalSetting gets it before
        // GdtSdkInitializer.initialize is called, so that call runs with the setting already in
        // place.
        Map<String, Boolean> info = new HashMap<>();
        info.put(StringDecoder.decode(new byte[]{}, 168), false);
        GlobalSetting.setAgreeReadPrivacyInfo(info);
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 52));
        // Only the tertiary value of store is used; nothing else in it is read here.
        GdtSdkInitializer.initialize(store.getTertiary());
    }

    // true while either splash handler reports its state flag
    @Override
    public boolean onBackPressed() {
        // The non-short-circuit | reads both flags, so both getInstance calls always run. The
        // result is true if either the splash manager or the overlay reports its flag set.
        return GdtSplashAdManager.getInstance().isAdShowing | NativeAdOverlay.getInstance().isShowing;
    }
}
