/*
 * Loads a Baidu splash ad for an AdItem request, reports load, bid and display events back to that
 * request, and shows the ad inside a layout attached through an AdContext. loadSplashAd records
 * the request as pending, builds the SplashAd with the shared listener and caches it by request
 * id. The listener's load callback then either submits the ad's eCPM for bidding or marks the
 * request ready. showSplash later takes the cached ad out by id and displays it, and dismiss, skip
 * and landing-page close all end in destroySplash.
 */
package ad.express.interstitial;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.dkj.wfmrmfl.R;
import com.ads.baidu.BaiduAdapter;
import com.text.cipher.StringCipher;

import java.lang.ref.SoftReference;

import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import ad.image.RemoteConfigManager;
import app.storage.LogUtils;
import app.storage.MainThreadUtils;
import app.text.codec.StringDecoder;
import app.toast.ActivityChecker;

public class SplashAdLoader extends BiddingFailReporter {

    /**
     * Request of the most recent load; the load callbacks read this single field, so a second load
     * before the first ad answers sends both ads' callbacks to the newer request.
     */
    public AdItem pendingRequest = null;
    /**
     * Set by showSplash; click, exposure, present and close callbacks report to this request.
     */
    public AdItem currentRequest;
    public SplashAd splashAd;
    /**
     * Ads keyed by request id, kept from load until they are shown, fail to load or are reported
     * as lost bids.
     */
    public SparseArray<SplashAd> adCache = new SparseArray<>();
    public ViewGroup parentContainer;
    /**
     * Replaced by the inflated layout in showSplash; destroySplash only acts while this is
     * non-null.
     */
    public ViewGroup splashView = new SoftReference<>(parentContainer).get();

    public void loadSplashAd(AdItem request) {
        pendingRequest = request;
        // Fixed splash size in pixels
        final RequestParameters.Builder builder = new RequestParameters.Builder().
                setWidth(720).setHeight(1280).addExtra(StringDecoder.decode(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 52)
        ).addExtra(StringDecoder.decode(new byte[]{}, 25), StringCipher.decode(new byte[]{}, 20)
        ).addExtra(StringDecoder.decode(new byte[]{}, 110), StringCipher.decode(new byte[]{}, 128)
        ).addExtra(StringCipher.decode(new byte[]{}, 185), StringDecoder.decode(new byte[]{}, 190));

        LogUtils.logDebug(BaiduAdapter.TAG, request.getAdId() + StringCipher.decode(new byte[]{}, 117) + (AdManager.getManager().getCurrentActivity() == null));
        SplashAd ad =
                new SplashAd(AdManager.getManager().getCurrentActivity(), request.getPlacementId(), builder.build(), interactionListener);


        // Cached before load() so the load callback can find this ad by the request id.
        adCache.put(request.getRequestId(), ad);
        ad.load();
    }

    public SplashInteractionListener interactionListener = new SplashInteractionListener() {

        @Override
        public void onADLoaded() {
            if (pendingRequest != null){
                LogUtils.logDebug(BaiduAdapter.TAG, StringCipher.decode(new byte[]{}, 152));
                pendingRequest.onLoaded();
                // Bidding requests get a win/lose callback and submit a price; other requests
                // become ready at their fixed price.
                if (pendingRequest.isBidding()){
                    SplashAd loadedAd = adCache.get(pendingRequest.getRequestId());
                    pendingRequest.setBidCallback(new AdItem.AdBidCallback() {
                        @Override
                        public void onFail() {
                            // A lost bid is reported against the cached ad for this request.
                            reportBiddingFailure(adCache, pendingRequest);

                        }

                        @Override
                        public void onWin() {

                            pendingRequest.notifyReady();
                        }
                    });
                    // The eCPM level arrives as a string; an empty one means no price and becomes
                    // a bid error, while a non-numeric one makes Integer.parseInt throw.
                    if (loadedAd != null && !TextUtils.isEmpty(loadedAd.getECPMLevel())){
                        int eCPMLevel = Integer.parseInt(loadedAd.getECPMLevel());
                        Inspent.tjEvent(pendingRequest,String.valueOf(eCPMLevel));
                        pendingRequest.submitEcpm(eCPMLevel);
                    }else{
                        pendingRequest.onBidError("",StringDecoder.decode(new byte[]{}, 38));
                    }
                }else {
                    Inspent.tjEvent(pendingRequest,pendingRequest.getPrice()+"");
                    pendingRequest.notifyReady();

                }
            }
        }

        @Override
        public void onAdCacheFailed() {
            LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 110));
        }

        @Override
        public void onAdCacheSuccess() {
            LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 3));

        }

        @Override
        public void onAdClick() {
            LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 87));
            if (currentRequest != null) {
                currentRequest.onClicked();
            }
        }

        @Override
        public void onAdDismissed() {
            LogUtils.logDebug(BaiduAdapter.TAG, StringCipher.decode(new byte[]{}, 209));
            if (currentRequest != null) {
                currentRequest.onClosed();
            }
            destroySplash();
        }

        @Override
        public void onAdExposed() {
            if (currentRequest != null) {
                currentRequest.onExposed();
            }
        }

        @Override
        public void onAdFailed(String s) {
            LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 74) + s);
            if (pendingRequest != null) {
                // Dropping the failed ad means a later showSplash for this id finds nothing and
                // reports a show error.
                adCache.remove(pendingRequest.getRequestId());
                pendingRequest.onLoadError(StringCipher.decode(new byte[]{}, 57), StringDecoder.decode(new byte[]{}, 209), StringCipher.decode(new byte[]{}, 41), s);
            }
        }

        @Override
        public void onAdPresent() {
            LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 84));
            currentRequest.onShown();
            Inspent.tjShowEvent(currentRequest);

        }

        @Override
        public void onAdSkip() {
            LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 49));
            if (currentRequest != null) {
                currentRequest.onClosed();
            }
            destroySplash();
        }

        @Override
        public void onLpClosed() {
            LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 106));
            if (currentRequest != null) {
                currentRequest.onClosed();
            }
            destroySplash();
        }
    };

    public SplashAdLoader() {
    }


    /**
     * Only reports a lost bid for the request through the shared cache.
     */
    public void attachRequest(AdItem request) {
        reportBiddingFailure(adCache, request);
    }

    public void showSplash(AdItem request, AdContext adContext) {

        currentRequest = request;
        // currentRequest is already set when this check fails, so later callbacks would still
        // reach it.
        if (adContext == null || adContext.getActivity() == null){
            LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 188));
            request.onShowError("", StringCipher.decode(new byte[]{}, 222));
            return;
        }
        splashAd = adCache.get(request.getRequestId());
        // Removal makes each cached ad showable once; a second show for the same id takes the
        // show-error branch.
        adCache.remove(request.getRequestId());
        if (splashAd != null) {
            // For a bidding request, the win is confirmed with the eCPM level converted by
            // RemoteConfigManager.convertEcpm, e.g. a level string "500" is parsed to 500 before
            // conversion.
            if (request.isBidding() && !TextUtils.isEmpty(splashAd.getECPMLevel())) {
                splashAd.biddingSuccess(buildParams(StringCipher.decode(new byte[]{}, 237), true, RemoteConfigManager.convertEcpm(Integer.parseInt(splashAd.getECPMLevel()))), null);

            }
            LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 220));
            // The layout is inflated from the manager's current activity, not from the activity in
            // adContext.
            splashView = (RelativeLayout) View.inflate(AdManager.getManager().getCurrentActivity(), R.layout.qs7, null);
            adContext.attachView(splashView, StringDecoder.decode(new byte[]{}, 44));
            splashAd.show(splashView);


        }else {
            LogUtils.logDebug(BaiduAdapter.TAG, StringCipher.decode(new byte[]{}, 30));
            request.onShowError("", StringCipher.decode(new byte[]{}, 199));
        }
    }

    public void destroySplash() {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (splashView != null) {
                    if (splashAd != null) {
                        splashAd.destroy();
                        splashAd = null;
                    }
                    ActivityChecker.removeView(splashView);
                }
            }
        };

        // The cleanup runs through MainThreadUtils.post2; nulling splashAd keeps a second close
        // callback from destroying the ad twice, while the view removal repeats whenever
        // splashView is set.
        MainThreadUtils.post2(runnable);
    }

}
