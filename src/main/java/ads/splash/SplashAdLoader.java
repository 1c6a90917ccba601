/*
 * Loads and shows splash ads through the SDK's SplashAd, keyed by each slot's id. load records the
 * slot as pendingSlot, builds a 720x1280 request and stores the new ad in splashAds. The shared
 * splashListener then reports load, price or failure to pendingSlot. show later takes the ad for
 * its slot out of splashAds, reports a bidding win when an eCPM level exists, and renders it,
 * sending exposure, click and close events to the slot given to show. Dismiss, skip and
 * landing-page close each call release, so load must come before show for the same slot id.
 */
package ads.splash;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.sdkconfig.LogConstants;
import com.secure.text.StringDecoder;

import adsdk.core.ad.EcpmUtil.EcpmConverter;
import ads.slot.AdBidInfo;
import ads.slot.AdContainer;
import adsdk.core.ad.model.AdManager;
import ads.slot.SplashView;
import adsdk.core.base.common.util.AdLog;
import app.ntp.AdThreads;
import adsdk.core.base.common.view.ViewUtils;
import adsdk.support.text.strings.codec.StringCodec;

import java.lang.ref.SoftReference;

public class SplashAdLoader extends AdLoaderBase {
    /**
     * Loaded ads not yet shown, keyed by slot id; show and onAdFailed remove entries, and a second
     * load with the same id replaces the earlier ad.
     */
    public SparseArray<SplashAd> splashAds = new SparseArray<>();
    /**
     * The ad taken out of splashAds by show; release destroys it and sets it back to null.
     */
    public SplashAd splashAd;
    public ViewGroup adContainer;
    /**
     * Slot given to show; display-phase callbacks such as expose, click and close report to it.
     */
    public AdBidInfo slot;
    /**
     * Slot of the latest load; load-phase callbacks report here, so a newer load redirects
     * callbacks that belong to an earlier one.
     */
    public AdBidInfo pendingSlot = null;
    public ViewGroup container;

    public SplashAdLoader() {
        // container is still null when this runs, so adContainer stays null until show assigns it.
        adContainer = (ViewGroup) new SoftReference<ViewGroup>(container).get();
    }

    /**
     * One listener is shared by every SplashAd this loader creates, so its callbacks cannot tell
     * which ad fired and rely on the pendingSlot and slot fields instead.
     */
    public SplashInteractionListener splashListener = new SplashInteractionListener() {

        @Override
        public void onAdExposed() {
            if (slot != null) {
                slot.onExpose();
            }
        }

        @Override
        public void onAdCacheFailed() {
            AdLog.log(LogConstants.TAG, StringDecoder.decode(new byte[]{}, 193));
        }

        @Override
        public void onAdCacheSuccess() {
            AdLog.log(LogConstants.TAG, StringDecoder.decode(new byte[]{}, 194));
        }

        @Override
        public void onADLoaded() {
            if (pendingSlot == null) {
                return;
            }
            AdLog.log(LogConstants.TAG, StringCodec.decode(new byte[]{}, 134));
            pendingSlot.markLoaded();
            // Bidding slots take their price from the ad's eCPM level; other slots record their
            // fixed price and report a win at once.
            if (pendingSlot.isBidding()) {
                SplashAd splashAd = splashAds.get(pendingSlot.getSlotId());
                // A lost bid hands splashAds and the slot to onLoadFailed, which is expected to
                // drop the stored ad.
                pendingSlot.setListener(new AdBidInfo.BidCallback() {
                    @Override
                    public void onWin() {
                        pendingSlot.reportWin();
                    }

                    @Override
                    public void onFail() {
                        onLoadFailed(splashAds, pendingSlot);
                    }
                });
                // The level is a decimal string, so "350" becomes 350, which is recorded and set
                // on the slot; non-numeric text makes parseInt throw NumberFormatException.
                if (splashAd != null && !TextUtils.isEmpty(splashAd.getECPMLevel())) {
                    int ecpm = Integer.parseInt(splashAd.getECPMLevel());
                    Inspent.tjEvent(pendingSlot,ecpm+"");
                    pendingSlot.setEcpm(ecpm);
                } else {
                    pendingSlot.notifyFail("", StringDecoder.decode(new byte[]{}, 194));
                }
            } else {
                Inspent.tjEvent(pendingSlot,pendingSlot.getPrice()+"");
                pendingSlot.reportWin();
            }
        }

        @Override
        public void onAdPresent() {
            AdLog.log(LogConstants.TAG, StringDecoder.decode(new byte[]{}, 90));
            // Relies on slot having been set by show before the ad is presented.
            slot.notifyShow();
            Inspent.tjShowEvent(slot);
        }

        @Override
        public void onAdDismissed() {
            AdLog.log(LogConstants.TAG, StringDecoder.decode(new byte[]{}, 131));
            if (slot != null) {
                slot.onClose();
            }
            // Releasing on close destroys the shown ad and detaches its container.
            release();
        }

        @Override
        public void onAdFailed(String s) {
            AdLog.log(LogConstants.TAG, StringCodec.decode(new byte[]{}, 200) + s);
            if (pendingSlot != null) {
                // Removing the failed ad means a later show for this slot id finds nothing and
                // notifies an error.
                splashAds.remove(pendingSlot.getSlotId());
                pendingSlot.reportFail(StringCodec.decode(new byte[]{}, 183), StringDecoder.decode(new byte[]{}, 72), StringCodec.decode(new byte[]{}, 82), s);
            }
        }

        @Override
        public void onLpClosed() {
            AdLog.log(LogConstants.TAG, StringCodec.decode(new byte[]{}, 215));
            if (slot != null) {
                slot.onClose();
            }
            release();
        }

        @Override
        public void onAdClick() {
            AdLog.log(LogConstants.TAG, StringDecoder.decode(new byte[]{}, 101));
            if (slot != null) {
                slot.onClick();
            }
        }

        @Override
        public void onAdSkip() {
            AdLog.log(LogConstants.TAG, StringDecoder.decode(new byte[]{}, 218));
            if (slot != null) {
                slot.onClose();
            }
            release();
        }
    };

    public void load(AdBidInfo adSlot) {
        pendingSlot = adSlot;
        RequestParameters reqParam = (new RequestParameters.Builder())
                .setHeight(1280)
                .setWidth(720)
                .addExtra(StringCodec.decode(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 117))
                .addExtra(StringCodec.decode(new byte[]{}, 123), StringDecoder.decode(new byte[]{}, 9))
                .addExtra(StringDecoder.decode(new byte[]{}, 13), StringCodec.decode(new byte[]{}, 39))
                .addExtra(StringDecoder.decode(new byte[]{}, 181), StringDecoder.decode(new byte[]{}, 103))
                .build();
        AdLog.log(LogConstants.TAG, adSlot.getPlacementId() + StringCodec.decode(new byte[]{}, 55) + (null == AdManager.getInstance().getAppId()));
        SplashAd splashAd = new SplashAd(AdManager.getInstance().getAppId(), adSlot.getPlacementId(), reqParam, splashListener);
        // Stored before load starts so onADLoaded can look it up by slot id.
        splashAds.put(adSlot.getSlotId(), splashAd);
        splashAd.load();

    }

    public void release() {
        // Posted to the UI thread because destroying the ad and removing views both touch the view
        // hierarchy.
        AdThreads.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // While adContainer is null, for example before any show, nothing is destroyed or
                // removed.
                if (adContainer != null) {
                    if (splashAd != null) {
                        splashAd.destroy();
                        splashAd = null;
                    }
                    ViewUtils.removeFromParent(adContainer);
                }
            }
        });
    }

    public void show(AdBidInfo slot, AdContainer container) {
        this.slot = slot;
        // The container is cast to SplashView, so another AdContainer type throws
        // ClassCastException here.
        adContainer = container != null ? ((SplashView) container).getParent() : null;
        if (container == null || container.getActivity()==null) {
            AdLog.log(LogConstants.TAG, StringCodec.decode(new byte[]{}, 141));
            slot.notifyError("", StringCodec.decode(new byte[]{}, 163));
            return;
        }
        // Taking the ad out of the map means each loaded ad can be shown at most once.
        splashAd = splashAds.get(slot.getSlotId());
        splashAds.remove(slot.getSlotId());
        if (splashAd != null) {
            if (slot.isBidding() && !TextUtils.isEmpty(splashAd.getECPMLevel())) {
                // Report the converted eCPM as the winning bid before showing
                int bidPrice = EcpmConverter.convert(Integer.parseInt(splashAd.getECPMLevel()));
                splashAd.biddingSuccess(AdLoaderBase.report(StringDecoder.decode(new byte[]{}, 76), true, bidPrice), null);
            }
            AdLog.log(LogConstants.TAG, StringDecoder.decode(new byte[]{}, 72));
            // Renders into the parent of the given container rather than the container itself.
            splashAd.show(adContainer);
        } else {
            AdLog.log(LogConstants.TAG, StringCodec.decode(new byte[]{}, 238));
            slot.notifyError("", StringCodec.decode(new byte[]{}, 54));
        }
    }

    public void removeAd(AdBidInfo slot) {
        // Handled the same way as a lost bid, by passing the pending map and slot to onLoadFailed.
        onLoadFailed(splashAds, slot);
    }

}
