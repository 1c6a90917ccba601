/*
 * Shows a full-screen Baidu splash ad over the current activity and later hands its layout to
 * ActivityChecker.dispose. loadSplashAd initializes the SDK with the given app id, attaches a root
 * layout to a placement layout from AdManager, puts a PromoConfig view in the container, and asks
 * SplashAd to load and show the ad in that container. The listener logs each SDK callback and
 * reports it with the placement id through AdItem.reportEvent. Failure, dismissal and landing-page
 * close call scheduleRelease. The shared instance lives in a static field that the constructor
 * sets.
 */
package ad.express.interstitial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.dkj.wfmrmfl.R;
import com.ads.baidu.BaiduAdapter;
import com.codec.strings.util;

import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import app.config2.PromoConfig;
import app.storage.LogUtils;
import app.storage.MainThreadUtils;
import app.toast.ActivityChecker;
import ad.text.codec.bytes.decoder.StringDecoder;

public class SplashAdManager {
    public RelativeLayout rootView;
    public RelativeLayout container;

    public static SplashAdManager instance;

    /**
     * Each construction overwrites the static field, so getInstance returns whichever manager was
     * built last.
     */
    public SplashAdManager() {
        instance = this;
    }

    public static RelativeLayout getContainer(SplashAdManager manager) {
        return manager.container;
    }

    public static RelativeLayout getRootView(SplashAdManager manager) {
        return manager.rootView;
    }

    /**
     * The result of new is not assigned here because the constructor stores itself in instance.
     */
    public static SplashAdManager getInstance() {
        if (instance == null) new SplashAdManager();

        return instance;
    }

    public void loadSplashAd(String placementId, String appId, String adType) {
        // The SDK config is built and initialized on every call, before any view work, using the
        // application from AdManager; adType is not read anywhere in this method.
        new BDAdConfig.Builder()
                .putExtraParam(util.decode(new byte[]{ }, 208), StringDecoder.decode(new byte[]{ }, 170))
                .putExtraParam(StringDecoder.decode(new byte[]{ }, 241), util.decode(new byte[]{ }, 178))
                .setAppsid(appId) .build(AdManager.getManager().getApplication()).init();

        // The root layout is inflated and attached to the placement layout only on the first call;
        // later calls reuse the same rootView.
        if (rootView == null) {
            rootView = (RelativeLayout) View.inflate(AdManager.getManager().getCurrentActivity(), R.layout.qs7, null);
            AdManager.getManager().getPlacementLayout(util.decode(new byte[]{ }, 87)).addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // The container is looked up again on each call, and each call adds another PromoConfig
        // child to it.
        container = rootView.findViewById(R.id.q6i);
        container.addView(PromoConfig.getInstance().createView(AdManager.getManager().getCurrentActivity(), false));
        container.setVisibility(View.VISIBLE);
        rootView.setVisibility(View.VISIBLE);

        RequestParameters.Builder builder;
        // The request asks for a portrait creative of width 720 and height 1280.
        builder = new RequestParameters.Builder()
                .setHeight(1280)
                .setWidth(720)
                .addExtra(StringDecoder.decode(new byte[]{ }, 175), StringDecoder.decode(new byte[]{ }, 38))
                .addExtra(util.decode(new byte[]{ }, 82), util.decode(new byte[]{ }, 151))
                .addExtra(StringDecoder.decode(new byte[]{ }, 130), util.decode(new byte[]{ }, 163))
                .addExtra(util.decode(new byte[]{ }, 93), StringDecoder.decode(new byte[]{ }, 88));

        // These callbacks can fire after loadSplashAd has returned; each one reports under the
        // placementId captured from this call.
        new SplashAd(AdManager.getManager().getCurrentActivity(), placementId, builder.build(), new SplashInteractionListener() {
            @Override
            public void onAdCacheSuccess() {
            }

            @Override
            public void onAdCacheFailed() {
            }

            @Override
            public void onAdPresent() {
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{ }, 149));
                AdItem.reportEvent(StringDecoder.decode(new byte[]{ }, 51), AdItem.AdEventType.EXPOSED, placementId);
                // The container was already made visible before the request, so this only matters
                // if something hid it in between.
                getContainer(SplashAdManager.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed(String s) {
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{ }, 63) + s);
                AdItem.reportEvent(util.decode(new byte[]{ }, 9), AdItem.AdEventType.FAILED, placementId);
                // On failure the root layout is released so it does not stay over the activity.
                scheduleRelease();
            }

            @Override
            public void onAdSkip() {
                LogUtils.logDebug(BaiduAdapter.TAG, util.decode(new byte[]{ }, 49));
                // Skip reports DISMISS but does not release; only failure, onAdDismissed or
                // onLpClosed call scheduleRelease.
                AdItem.reportEvent(StringDecoder.decode(new byte[]{ }, 203), AdItem.AdEventType.DISMISS, placementId);
            }

            @Override
            public void onAdDismissed() {
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{ }, 170));
                AdItem.reportEvent(StringDecoder.decode(new byte[]{ }, 151), AdItem.AdEventType.DISMISS, placementId);
                scheduleRelease();
            }

            @Override
            public void onADLoaded() {
                LogUtils.logDebug(BaiduAdapter.TAG, util.decode(new byte[]{ }, 168));
                AdItem.reportEvent(util.decode(new byte[]{ }, 118), AdItem.AdEventType.LOADED, placementId);
            }

            @Override
            public void onLpClosed() {
                LogUtils.logDebug(BaiduAdapter.TAG, util.decode(new byte[]{ }, 96));
                AdItem.reportEvent(util.decode(new byte[]{ }, 10), AdItem.AdEventType.DISMISS, placementId);
                scheduleRelease();
            }

            @Override
            public void onAdExposed() {
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{ }, 120));
                AdItem.reportEvent(util.decode(new byte[]{ }, 96), AdItem.AdEventType.EXPOSED, placementId);
            }

            @Override
            public void onAdClick() {
                LogUtils.logDebug(BaiduAdapter.TAG, util.decode(new byte[]{ }, 56));
                AdItem.reportEvent(StringDecoder.decode(new byte[]{ }, 209), AdItem.AdEventType.CLICK, placementId);
            }
        }).loadAndShow(container);
    }

    /**
     * Disposal is posted through MainThreadUtils.post2 instead of running inside the SDK callback.
     */
    public void scheduleRelease() {
        MainThreadUtils.post2(new Runnable() {
            @Override
            public void run() {
                // scheduleRelease is public, so this check covers a call made before loadSplashAd
                // has inflated rootView.
                if (getRootView(SplashAdManager.this) != null) {
                    ActivityChecker.dispose(getRootView(SplashAdManager.this));
                }
            }
        });
    }
}
