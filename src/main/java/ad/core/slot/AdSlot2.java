/*
 * Holds one ad placement for an ad id: creating it registers the slot with AdController, and load
 * asks the controller for a result code, falling back to an AdManager item keyed by id, bounds and
 * type. An ad reaches the slot through onAdLoaded or handleAd, and the slot keeps only the first
 * one. show or showIn copies the bounds into the item and hands it to AdManager. finishAd closes
 * it through the controller. The listener gets lifecycle events, both directly and through the
 * notify methods. Set bounds and the listener before load, and call release, dispose or close to
 * unregister.
 */
package ad.core.slot;

import app.storage.LogUtils;
import app.ads.view.AdAssets;
import ad.text.codec.base.impl.StringDecoder;
import com.app.host.UrlBuilder;
import com.strings.codec.TextDecoder;

public class AdSlot2 {

    public interface Listener {
        void onLoaded();
        void onError(AdInfo2 adInfo);
        void onShow();
        void onClose();
        void onClick();
        void onDestroy();
        void onRefresh();
        void onResult(boolean hasAd);
        void onInfo(AdInfo2 adInfo);
    }

    /**
     * These values build the cache key in load and become the item's params when shown; adType
     * stays 0 unless setBoundsWithType is used.
     */
    private int width, height, x, y, adType;
    private AdItem loadedAd = null;
    public String adId = "";
    private Listener listener = null;
    /**
     * Stays -1 until load runs, then holds the controller's code.
     */
    private int loadResult = -1;
    private boolean shown = false;
    private boolean closed = false;
    private boolean cancelled = false;
    /**
     * Lets handleAd act only once; release does not reset it.
     */
    private boolean loadStarted = false;

    private AdSlot2() {}

    private AdSlot2(String adId) {
        this.adId = adId;
        // The slot stays registered with the controller until release removes it.
        AdController.getInstance().addRender(this);
    }

    public static AdSlot2 create(String adId) {
        return new AdSlot2(adId);
    }

    public void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setBoundsWithType(int x, int y, int width, int height, int adType) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.adType = adType;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A negative code prefers a ready cached item over reporting an error. A non-negative code
     * reports a refresh only when no ready item is cached.
     */
    public void load() {
        loadResult = AdController.getInstance().loadAD(adId);
        // A negative result means the controller could not load the ad
        if (loadResult < 0) {
            // The key depends on the current bounds and type, so changing them after load points
            // the next lookup at a different key.
            AdItem adItem = AdManager.getManager().getAdByKey(UrlBuilder.buildUrl(adId, this.width, this.height, this.x, this.y, this.adType));
            // A cached item still in STATE_LOADING counts as not ready, so the error path runs
            // instead.
            if (adItem != null && adItem.getStatus() != AdItem.STATE_LOADING) {
                handleAd(adItem);
                return;
            }

            AdInfo2 adInfo;

            if (loadResult == -1) {
                adInfo = new AdInfo2(TextDecoder.decode(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 255), "", "");
            } else if (loadResult == -2) {
                adInfo = new AdInfo2(StringDecoder.decode(new byte[]{}, 239), StringDecoder.decode(new byte[]{}, 248), "", "");
            } else if (loadResult == -3) {
                adInfo = new AdInfo2(TextDecoder.decode(new byte[]{}, 223), TextDecoder.decode(new byte[]{}, 3), "", "");
            } else if (loadResult == -4) {
                adInfo = new AdInfo2(TextDecoder.decode(new byte[]{}, 67), StringDecoder.decode(new byte[]{}, 231), "", "");
            } else if (loadResult == -5) {
                adInfo = new AdInfo2(StringDecoder.decode(new byte[]{}, 0), StringDecoder.decode(new byte[]{}, 112), "", "");
            } else {
                // An unlisted code such as -7 becomes an AdInfo2 whose first field is "-7" and
                // whose other fields are empty.
                adInfo = new AdInfo2("" + loadResult, "", "", "");
            }

            // onError is called before onResult(false).
            if (listener != null) {
                listener.onError(adInfo);
                listener.onResult(false);
            }
        } else {
            AdItem adItem = AdManager.getManager().getAdByKey(UrlBuilder.buildUrl(adId, this.width, this.height, this.x, this.y, this.adType));
            // A ready cached item makes load return without any listener call.
            if (adItem != null && adItem.getStatus() != AdItem.STATE_LOADING) {
                return;
            }
            if (listener != null) {
                listener.onRefresh();
            }
        }
    }

    public String getAdId() {
        return adId;
    }

    public String getAdKey() {
        // This key comes from the id alone, unlike the cache key in load, which also uses the
        // bounds.
        return UrlBuilder.deriveKey(adId);
    }

    public void onAdLoaded(AdItem adItem) {
        // Null items and any item that arrives once an ad is attached are ignored, so onLoaded
        // fires once per attachment.
        if (this.loadedAd != null || adItem == null) {
            return;
        }
        this.attachAd(adItem);
        if (listener != null) listener.onLoaded();
    }

    /**
     * The first item wins. It gets the slot's key and id and is set to STATE_LOADING, and release
     * sets it back to STATE_NEW. A null item must not be passed while no ad is attached.
     */
    public void attachAd(AdItem adItem) {
        if (this.loadedAd == null) {
            this.loadedAd = adItem;
            adItem.setAdKey(getAdKey());
            this.loadedAd.setAdId(this.adId);
            this.loadedAd.setState(AdItem.STATE_LOADING);
        }
    }

    /**
     * onResult reports true whenever an ad is attached, including one attached earlier through
     * onAdLoaded, and false when the item is null and nothing is attached.
     */
    public void handleAd(AdItem adItem) {
        if (loadStarted) return;
        loadStarted = true;

        if (adItem != null && this.loadedAd == null) {
            this.attachAd(adItem);
            if (listener != null) listener.onLoaded();
        }

        if (listener != null) {
            listener.onResult(this.loadedAd != null);
        }
    }

    /**
     * The flag makes show and showIn return at once; callback is invoked directly.
     */
    public void cancel(RenderCallback callback) {
        this.cancelled = true;
        callback.onCancel();
    }

    /**
     * shown, closed and cancelled are kept. Clearing the listener turns later notify calls into
     * no-ops.
     */
    public void release() {
        AdController.getInstance().removeRender(this);
        if (this.loadedAd != null) {
            this.loadedAd.setState(AdItem.STATE_NEW);
        }

        this.loadedAd = null;
        listener = null;
    }

    public void dispose() {
        release();
    }

    public boolean isAvailable() {
        // show and showIn apply the same test before showing.
        return this.loadedAd != null && this.loadedAd.getState() < AdItem.AD_STATUS_TIMEOUT;
    }

    public boolean isShown() {
        return shown;
    }

    public int getLoadResult() {
        return loadResult;
    }

    public AdItem getLoadedAd() {
        return loadedAd;
    }

    public AdAssets getAdInfo() {
        // loadedAd may be null here, for example after release.
        return AdManager.getManager().getAdInstance(loadedAd);
    }

    /**
     * The checks run in order: cancelled, an usable ad, then a non-null context. Each failure
     * returns without setting shown, and only the last two log. Unlike showIn, this method
     * overwrites the item's ad id with key.
     */
    public void show(String key, AdContext context) {
        if (cancelled) return;

        if (this.loadedAd == null || this.loadedAd.getState() >= AdItem.AD_STATUS_TIMEOUT) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 172), TextDecoder.decode(new byte[]{}, 103));
            return;
        }

        if (context == null) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 25), TextDecoder.decode(new byte[]{}, 60));
            return;
        }

        // shown is set only after every check passes, and finishAd depends on it.
        shown = true;
        this.loadedAd.setAdId(key);
        // Each bound is stored as text, so x = 10 becomes "10".
        this.loadedAd.putParam(StringDecoder.decode(new byte[]{}, 153), "" + x);
        this.loadedAd.putParam(TextDecoder.decode(new byte[]{}, 100), "" + y);
        this.loadedAd.putParam(TextDecoder.decode(new byte[]{}, 21), "" + width);
        this.loadedAd.putParam(TextDecoder.decode(new byte[]{}, 62), "" + height);
        AdManager.getManager().showAd(this.loadedAd, context);
    }

    public void showIn(AdContext context) {
        if (cancelled) return;

        if (this.loadedAd == null || this.loadedAd.getState() >= AdItem.AD_STATUS_TIMEOUT) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 124), StringDecoder.decode(new byte[]{}, 36));
            return;
        }

        if (context == null) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 88), TextDecoder.decode(new byte[]{}, 251));
            return;
        }

        shown = true;
        this.loadedAd.putParam(TextDecoder.decode(new byte[]{}, 103), "" + x);
        this.loadedAd.putParam(StringDecoder.decode(new byte[]{}, 114), "" + y);
        this.loadedAd.putParam(StringDecoder.decode(new byte[]{}, 40), "" + width);
        this.loadedAd.putParam(TextDecoder.decode(new byte[]{}, 254), "" + height);

        AdManager.getManager().showAd(this.loadedAd, context);
    }

    public void finishAd() {
        String msg = TextDecoder.decode(new byte[]{}, 222) + shown + StringDecoder.decode(new byte[]{}, 128) + closed;
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 74), msg);

        // Close only once, and only after the ad has been shown
        if (this.shown && !this.closed) {
            this.closed = true;
            AdController.getInstance().closeAD(this);
        }
    }

    public void notifyInfo(AdInfo2 adInfo) {
        // Like the other notify methods, this does nothing once release has cleared the listener.
        if (listener != null) listener.onInfo(adInfo);
    }

    public void notifyError(AdInfo2 adInfo) {
        if (listener != null) listener.onError(adInfo);
    }

    public void notifyClick() {
        if (listener != null) listener.onClick();
    }

    public void notifyShow() {
        if (listener != null) listener.onShow();
    }

    public void notifyDestroy() {
        if (listener != null) listener.onDestroy();
    }

    public void close() {
        // onClose must come before dispose, since dispose clears the listener.
        if (listener != null) listener.onClose();
        dispose();
    }
}
