/*
 * Wraps one ad placement: it registers itself with AdInfo when created, asks AdInfo for a load
 * handle, and pairs it with a cached AdBidInfo that AdManager keys by unit id and geometry. A
 * successful pairing attaches the bid as adView, and show hands it, tagged with position and size,
 * to AdManager while its show count is under AdBidInfo.SHOW_LIMIT. Listener callbacks report each
 * stage, and the notify methods relay outside events to the same listener. Set the bounds before
 * load, because they form the cache key. A slot must be shown before finish can close it.
 */
package ads.slot;

import com.adkey.AdKeyUtils;
import com.strings.guard.StringDecoder;

import app.ads.core.model.AdData;
import app.ads.support.base.log.AdLog;
import app.text.codec.runtime.decoder.TextDecoder;

public class AdSlot2 {

    /**
     * Every callback is optional: each call site first checks that a listener is set.
     */
    public interface AdSlotListener {
        void onLoaded();
        void onLoadFailed(AdError error);
        void onFailed(AdError error);
        void onShow();
        void onClick();
        void onReady();
        void onClose();
        void onDestroy();
        void onLoadComplete(boolean success);
    }

    // Properties
    public String adUnitId = "";
    /**
     * Geometry that feeds both the cache key built in load and the extras attached in show, so
     * changing it after load can miss the cached bid.
     */
    private int posX, posY, width, height, margin;
    /**
     * The bound bid; null until attachAdView runs, and null again after destroy, which turns
     * isReady, show and getAdData into no-ops or null lookups.
     */
    private AdBidInfo adView = null;
    private AdSlotListener listener = null;
    private int adHandle = -1;
    /**
     * Set only by a successful show and read by finish, so a slot that was never shown is never
     * closed through AdInfo.
     */
    private boolean loaded = false;
    private boolean closed = false;
    private boolean disabled = false;
    /**
     * Set by the first handleLoadResult call and never cleared here.
     */
    private boolean loading = false;

    /**
     * Unlike the public path, this constructor does not register the slot with AdInfo.
     */
    private AdSlot2() {
    }

    private AdSlot2(String adId) {
        this.adUnitId = adId;
        // Registration here is undone only by destroy, so every created slot should end with
        // destroy, release or close.
        AdInfo.getInstance().addRender(this);
    }

    public static AdSlot2 create(String adId) {
        return new AdSlot2(adId);
    }

    public int getAdHandle() {
        return adHandle;
    }

    public void setBounds(int x, int y, int w, int h) {
        this.posX = x;
        this.posY = y;
        this.width = w;
        this.height = h;
    }

    public void setBoundsWithMargin(int x, int y, int w, int h, int margin) {
        this.posX = x;
        this.posY = y;
        this.width = w;
        this.height = h;
        this.margin = margin;
    }

    public void setListener(AdSlotListener l) {
        this.listener = l;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isReady() {
        return adView != null && adView.getShowCount() < AdBidInfo.SHOW_LIMIT;
    }

    public String getAdUnitKey(){
        return AdKeyUtils.unitKey(adUnitId);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void load() {
        AdInfo info = AdInfo.getInstance();
        // Negative handles are failures; for example -2 picks its own error pair, while -7 falls
        // to the last branch and reports code "-7".
        adHandle = info.loadAD(adUnitId);
        String key = AdKeyUtils.cacheKey(adUnitId, width, height, posX, posY, margin);
        //判断缓存中是否已存在并且未展示，
        if (adHandle < 0) {
            //根据key去管理类取
            AdBidInfo cache = AdManager.getInstance().getCachedAd(key);
            // A cached bid with state 1 is treated like no bid at all, in both branches.
            if(cache == null || cache.getState() == 1) {
                AdError error;
                if (adHandle == -1) {
                    error = new AdError(TextDecoder.decode(new byte[]{}, 7), TextDecoder.decode(new byte[]{}, 179), "", "");
                } else if (adHandle == -2) {
                    error = new AdError(StringDecoder.decode(new byte[]{}, 10), StringDecoder.decode(new byte[]{}, 62), "", "");
                } else if (adHandle == -3) {
                    error = new AdError(TextDecoder.decode(new byte[]{}, 96), TextDecoder.decode(new byte[]{}, 37), "", "");
                } else if (adHandle == -4) {
                    error = new AdError(TextDecoder.decode(new byte[]{}, 221), StringDecoder.decode(new byte[]{}, 250), "", "");
                } else if (adHandle == -5) {
                    error = new AdError(TextDecoder.decode(new byte[]{}, 161), StringDecoder.decode(new byte[]{}, 114), "", "");
                } else {
                    error = new AdError(adHandle + "", "", "", "");
                }
                if (listener != null) {
                    listener.onFailed(error);
                    listener.onLoadComplete(false);
                }
            } else {
                // A usable cached bid lets a failed handle still end in a loaded slot.
                handleLoadResult(cache);
            }
        } else {
            AdBidInfo cache = AdManager.getInstance().getCachedAd(key);
            // With a valid handle, onReady fires only when no usable cached bid exists; otherwise
            // load returns without any callback.
            if(cache == null || cache.getState() == 1) {
                if (listener != null) {
                    listener.onReady();
                }
            } else {
                return;
            }
        }
    }

    public void handleLoadResult(AdBidInfo adInfo) {
        // Only the first call does any work, so later results for this slot are ignored.
        if(loading) return;

        loading = true;

        if(adInfo != null && adView == null) {
            attachAdView(adInfo);
            if (listener != null) listener.onLoaded();
        }

        // Reports success whenever a bid is attached, even one bound earlier through bindAd.
        if (listener != null) listener.onLoadComplete(adView != null);
    }

    /**
     * Unlike handleLoadResult, this neither touches the loading flag nor sends onLoadComplete.
     */
    public void bindAd(AdBidInfo adInfo) {
        if(adView == null && adInfo != null) {
            attachAdView(adInfo);
            if (listener != null) listener.onLoaded();
        }
    }

    /**
     * Asks AdInfo to close the ad once, and only after it has been shown.
     */
    public void finish() {
        String message = StringDecoder.decode(new byte[]{}, 30) + loaded + StringDecoder.decode(new byte[]{}, 44) + closed;
        AdLog.d(StringDecoder.decode(new byte[]{}, 157), message);
        // The closed flag makes repeated calls close the ad at most once.
        if(loaded && !closed) {
            closed = true;
            AdInfo.getInstance().closeAD(this);
        }
    }

    public void show(String unitId, AdContainer view) {
        if(disabled) return;

        if(adView != null && adView.getShowCount() < AdBidInfo.SHOW_LIMIT) {
            if(view == null) {
                AdLog.d(TextDecoder.decode(new byte[]{}, 198), TextDecoder.decode(new byte[]{}, 122));
                return;
            }

            // Marks the slot as shown before the hand-off so finish can close it later.
            loaded = true;
            // This overload also rebinds the bid to the given unit id before showing.
            adView.setAdUnitId(unitId);
            adView.putExtra(TextDecoder.decode(new byte[]{}, 15), "" + posX);
            adView.putExtra(TextDecoder.decode(new byte[]{}, 91), "" + posY);
            adView.putExtra(StringDecoder.decode(new byte[]{}, 66), "" + width);
            adView.putExtra(TextDecoder.decode(new byte[]{}, 222), "" + height);

            // Every attempt that reaches here counts against the show limit checked above only if
            // AdManager raises the bid's show count.
            AdManager.getInstance().showAd(adView, view);
        } else {
            AdLog.d(TextDecoder.decode(new byte[]{}, 97), TextDecoder.decode(new byte[]{}, 131));
        }
    }

    public void show(AdContainer view) {
        if(disabled) return;

        if(adView != null && adView.getShowCount() < AdBidInfo.SHOW_LIMIT) {
            if(view == null) {
                AdLog.d(TextDecoder.decode(new byte[]{}, 211), StringDecoder.decode(new byte[]{}, 122));
                return;
            }

            loaded = true;
            adView.putExtra(StringDecoder.decode(new byte[]{}, 167), "" + posX);
            adView.putExtra(TextDecoder.decode(new byte[]{}, 159), "" + posY);
            adView.putExtra(StringDecoder.decode(new byte[]{}, 82), "" + width);
            adView.putExtra(TextDecoder.decode(new byte[]{}, 234), "" + height);

            AdManager.getInstance().showAd(adView, view);
        } else {
            AdLog.d(TextDecoder.decode(new byte[]{}, 162), StringDecoder.decode(new byte[]{}, 138));
        }
    }

    public AdBidInfo getAdView() {
        return adView;
    }

    /**
     * Keeps the first bid: later calls are ignored until destroy clears adView.
     */
    public void attachAdView(AdBidInfo adInfo) {
        if(adView == null) {
            adView = adInfo;
            adView.setAdUnitKey(getAdUnitKey());
            adView.setAdUnitId(adUnitId);
            // Bind state 1 marks the bid as owned by a slot; destroy resets it to 0.
            adView.setBindState(1);
        }
    }

    // Callbacks

    public void notifyShow() {
        if (listener != null) listener.onShow();
    }

    public void notifyClick() {
        if (listener != null) listener.onClick();
    }

    public void notifyLoadFailed(AdError error) {
        if (listener != null) listener.onLoadFailed(error);
    }

    public void notifyError(AdError error) {
        if (listener != null) listener.onFailed(error);
    }

    public void notifyDestroy() {
        if (listener != null) listener.onDestroy();
    }

    public void close() {
        // The listener is told first because release clears it.
        if (listener != null) listener.onClose();
        release();
    }

    public void destroy() {
        AdInfo.getInstance().removeRender(this);

        if(adView != null) adView.setBindState(0);
        adView = null;
        // Clearing the listener makes every later notify call silent.
        listener = null;
    }

    public void release() {
        destroy();
    }

    public void disable(AdLifecycle lifecycle) {
        // Blocks further show calls; loading and callbacks are unaffected.
        disabled = true;
        lifecycle.onDisabled();
    }

    public AdData getAdData() {
        return AdManager.getInstance().getAdData(adView);
    }
}
