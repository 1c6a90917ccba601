/*
 * Routes ad load and show requests to AdController and AdManager, and keeps three in-memory maps
 * of callbacks and listeners that it later searches to relay ad lifecycle events. The load methods
 * normalize the key and call AdController.loadAD. A negative result becomes an AdInfo2 error,
 * delivered through onError and then onFinished; on success the AdCallback is stored under the
 * normalized key and gets onLoaded. showAd binds its AdListener to the item's id, fills in the
 * item's group and placement, and hands the item to AdManager. The notify methods, dispatchResult
 * and dismiss then find that listener again, by id first and placement second.
 */
package ad.core.slot;

import android.text.TextUtils;

import analytics.report.net.config.AdSdkManager;
import app.ads.view.AdAssets;
import app.core.singleton.Singleton;
import app.storage.LogUtils;
import com.adhost.bridge.IdHelper;
import ad.util.text.codec.strings.StringDecoder;
import com.text.decode.ByteDecoder;

import java.util.HashMap;

/**
 * The single instance comes from getInstance, which passes this class to the inherited Singleton
 * lookup; all state lives in the three maps below.
 */
public class AuthStore extends Singleton {
    /**
     * AdCallbacks keyed by normalized placement key, filled by registerCallback and by successful
     * loads; a later entry for the same key replaces the earlier one, and nothing here removes
     * entries.
     */
    private final HashMap<String, AdCallback> callbacks = new HashMap<>();
    /**
     * AdListeners keyed by normalized placement key, filled only by registerListener and consulted
     * only when no id-bound listener matches.
     */
    private final HashMap<String, AdListener> keyListeners = new HashMap<>();
    /**
     * AdListeners keyed by AdItem id, filled by showAd and setIdListener and cleared per id by
     * dismiss after onDismissed.
     */
    private final HashMap<Integer, AdListener> idListeners = new HashMap<>();

    public static AuthStore getInstance() {
        return getInstance(AuthStore.class);
    }

    // Listeners bound to an ad id take precedence over those bound to a placement key.
    private AdListener findListener(AdItem item) {
        if (item != null) {
            if (this.idListeners.size() > 0 && this.idListeners.containsKey(Integer.valueOf(item.getId()))) {
                return this.idListeners.get(Integer.valueOf(item.getId()));
            }
            // Once the id lookup misses, the placement lookup is returned as is, so an
            // unregistered placement yields null, the same as a null item or an empty placement.
            if (this.keyListeners.size() > 0 && !TextUtils.isEmpty(item.getPlacement())) {
                return this.keyListeners.get(item.getPlacement());
            }
        }
        return null;
    }

    /**
     * With no matching listener the result is dropped without any report.
     */
    public void dispatchResult(AdItem item, AdInfo2 info) {
        AdListener listener = findListener(item);
        if (listener != null) {
            listener.onResult(item, info);
        }
    }

    /**
     * Listener for one shown ad. Every method except onError is reached through findListener;
     * onError is called only from showAd's validation failures, before any listener is stored.
     */
    public interface AdListener {
        void onCompleted(AdItem adItem);

        void onDismissed(AdItem adItem);

        void onDisplayed(AdItem adItem);

        void onError(AdInfo2 adInfo);

        void onOpened(AdItem adItem);

        void onResult(AdItem adItem, AdInfo2 adInfo);
    }

    /**
     * An empty normalized key is ignored without notice; a null listener is stored as given.
     */
    public void registerListener(String key, AdListener listener) {
        String adKey = IdHelper.normalizeId(key);
        if (!TextUtils.isEmpty(adKey)) {
            this.keyListeners.put(adKey, listener);
        }
    }

    public AdItem getReadyParam(String key) {
        return AdController.getInstance().getReadyParam(key);
    }

    public boolean isADReady(String key) {
        return AdController.getInstance().isADReady(key);
    }

    /**
     * Returns false while the SDK is not ready; otherwise the raw key, not the normalized one,
     * goes to IdHelper.isValidId.
     */
    public boolean isAllowed(String key) {
        if (AdSdkManager.getSdkInstance().isSdkReady()) {
            return IdHelper.isValidId(key);
        }
        return false;
    }

    public void notifyDisplayed(AdItem item) {
        AdListener listener = findListener(item);
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 237), StringDecoder.decode(new byte[]{}, 18));
        if (listener != null) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 72), ByteDecoder.decode(new byte[]{}, 5));
            listener.onDisplayed(item);
        }
    }

    /**
     * Load-phase callback. Every failed load calls onError and then onFinished, while a successful
     * load calls only onLoaded and leaves onFinished to finishCallback.
     */
    public interface AdCallback {
        void onClosed(AdItem adItem);

        void onError(AdInfo2 adInfo);

        void onFinished();

        void onLoaded();

        void onShow(AdItem adItem, AdInfo2 adInfo);
    }

    /**
     * The callback is found by the item's placement, which showAd sets to the normalized key, the
     * same key under which the loads store callbacks.
     */
    public void notifyShow(AdItem item, AdInfo2 err) {
        AdCallback callback = getCallback(item);
        if (callback != null) {
            callback.onShow(item, err);
        }
    }

    private AdCallback getCallback(AdItem item) {
        if (item != null && !TextUtils.isEmpty(item.getPlacement())) {
            return this.callbacks.get(item.getPlacement());
        }
        return null;
    }

    /**
     * Follows the same path as loadAd, but passes the requested width and height on to
     * AdController.loadAD.
     */
    public void loadAdWithSize(String key, AdCallback callback, int width, int height) {
        String adKey = IdHelper.normalizeId(key);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, 175));
        sb.append(adKey);
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 39), sb.toString());
        // An empty normalized key fails before AdController is called: the callback gets onError
        // and onFinished, and nothing is stored.
        if (TextUtils.isEmpty(adKey)) {
            if (callback != null) {
                callback.onError(new AdInfo2(StringDecoder.decode(new byte[]{}, 78), ByteDecoder.decode(new byte[]{}, 61), "", ""));
                callback.onFinished();
            }
            return;
        }
        int loadResult = AdController.getInstance().loadAD(key, width, height);
        StringBuilder sb2 = new StringBuilder();
        sb2.append(ByteDecoder.decode(new byte[]{}, 169));
        sb2.append(loadResult);
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 116), sb2.toString());
        // Any negative result is a failure. Values -1 to -5 each map to a fixed code and message,
        // and any other negative, for example -7, becomes an AdInfo2 whose first field is "-7" and
        // whose other fields are empty. Zero and positive results count as success.
        if (loadResult < 0) {
            AdInfo2 err;
            if (loadResult == -1) {
                err = new AdInfo2(ByteDecoder.decode(new byte[]{}, 113), StringDecoder.decode(new byte[]{}, 253), "", "");
            } else if (loadResult == -2) {
                err = new AdInfo2(StringDecoder.decode(new byte[]{}, 238), StringDecoder.decode(new byte[]{}, 88), "", "");
            } else if (loadResult == -3) {
                err = new AdInfo2(StringDecoder.decode(new byte[]{}, 186), ByteDecoder.decode(new byte[]{}, 247), "", "");
            } else if (loadResult == -4) {
                err = new AdInfo2(ByteDecoder.decode(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 250), "", "");
            } else if (loadResult == -5) {
                err = new AdInfo2(ByteDecoder.decode(new byte[]{}, 129), StringDecoder.decode(new byte[]{}, 166), "", "");
            } else {
                err = new AdInfo2(loadResult + "", "", "", "");
            }
            StringBuilder sb3 = new StringBuilder();
            sb3.append(StringDecoder.decode(new byte[]{}, 222));
            sb3.append(err.toJson());
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 191), sb3.toString());
            if (callback != null) {
                callback.onError(err);
                callback.onFinished();
            }
            return;
        }
        // The callback is stored only on success and only when non-null, so a load without a
        // callback leaves any earlier callback for that key in place.
        if (callback != null) {
            this.callbacks.put(adKey, callback);
            callback.onLoaded();
        }
    }

    public void notifyClosed(AdItem item) {
        AdCallback callback = getCallback(item);
        if (callback != null) {
            callback.onClosed(item);
        }
    }

    /**
     * Needs a non-empty normalized key and a non-null item. If either is missing, the listener, if
     * any, gets onError and nothing is shown or stored.
     */
    public void showAd(String key, AdItem item, AdContext context, AdListener listener) {
        String adKey = IdHelper.normalizeId(key);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, 202));
        sb.append(adKey);
        LogUtils.logDebug(ByteDecoder.decode(new byte[]{}, 184), sb.toString());
        StringBuilder sb2 = new StringBuilder();
        sb2.append(ByteDecoder.decode(new byte[]{}, 103));
        sb2.append(listener);
        LogUtils.logDebug(ByteDecoder.decode(new byte[]{}, 235), sb2.toString());
        if (!TextUtils.isEmpty(adKey)) {
            if (item != null) {
                if (listener != null) {
                    // Stored before AdManager.showAd so that the notify calls for this item id
                    // reach this listener.
                    this.idListeners.put(Integer.valueOf(item.getId()), listener);
                }
            } else if (listener != null) {
                listener.onError(new AdInfo2(StringDecoder.decode(new byte[]{}, 201), ByteDecoder.decode(new byte[]{}, 16), "", ""));
                return;
            } else {
                return;
            }
        } else if (listener != null) {
            listener.onError(new AdInfo2(StringDecoder.decode(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 121), "", ""));
            return;
        } else {
            return;
        }
        // The group is the part of the normalized key before the first occurrence of a fixed
        // separator.
        String group = adKey.substring(0, adKey.indexOf(ByteDecoder.decode(new byte[]{}, 140)));
        StringBuilder sb3 = new StringBuilder();
        sb3.append(StringDecoder.decode(new byte[]{}, 137));
        sb3.append(group);
        String tag = StringDecoder.decode(new byte[]{}, 60);
        LogUtils.logDebug(tag, sb3.toString());
        // A group AdManager already holds for this id takes precedence over the derived one, and
        // its extra value is copied onto the item.
        AdItem param = AdManager.getManager().getAdById(item.getId());
        if (param != null && !param.getGroup().isEmpty()) {
            item.setGroup(param.getGroup());
            item.putExtra(ByteDecoder.decode(new byte[]{}, 227), param.getExtra(ByteDecoder.decode(new byte[]{}, 8)));
        }
        // The derived group is used only when the item still has none, so a group the item arrived
        // with is kept.
        if (item.getGroup().isEmpty()) {
            item.setGroup(group);
            item.putExtra(StringDecoder.decode(new byte[]{}, 2), group);
        }
        // Placement is set to the normalized key so that getCallback and the placement fallback in
        // findListener resolve against the same keys the maps use.
        item.setPlacement(adKey);
        AdManager.getManager().showAd(item, context);
    }

    /**
     * A null item is ignored. The listener maps are untouched here; only dismiss removes the id
     * binding.
     */
    public void closeAd(AdItem item) {
        if (item != null) {
            AdManager.getManager().doCloseAd(item);
        }
    }

    public String formatPlacement(String key) {
        return IdHelper.formatId(key);
    }

    /**
     * Debug output is passed to IdHelper only while the SDK is ready.
     */
    public void debugLog(String msg) {
        if (AdSdkManager.getSdkInstance().isSdkReady()) {
            IdHelper.printDebug(msg);
        }
    }

    /**
     * Unlike showAd, this stores even a null listener. findListener then returns that null for the
     * id and never falls back to the placement listener.
     */
    public void setIdListener(AdItem item, AdListener listener) {
        if (item != null) {
            this.idListeners.put(Integer.valueOf(item.getId()), listener);
        }
    }

    /**
     * Logs the number of placement listeners, then delivers onDismissed and drops only the id
     * binding; placement listeners stay registered.
     */
    public void dismiss(AdItem item) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, 0));
        sb.append(this.keyListeners.size());
        LogUtils.logDebug(ByteDecoder.decode(new byte[]{}, 38), sb.toString());
        AdListener listener = findListener(item);
        if (listener != null) {
            LogUtils.logDebug(ByteDecoder.decode(new byte[]{}, 90), ByteDecoder.decode(new byte[]{}, 191));
            listener.onDismissed(item);
            removeIdListener(item);
        }
    }

    /**
     * Removing an id that has no entry is a no-op, so a listener found through the placement
     * fallback leaves the map unchanged.
     */
    private void removeIdListener(AdItem item) {
        if (item != null && this.idListeners.size() > 0) {
            this.idListeners.remove(Integer.valueOf(item.getId()));
        }
    }

    /**
     * The placement is looked up without normalization, so callers must pass the normalized key,
     * as stored by the loads or registerCallback.
     */
    public void finishCallback(String placement) {
        AdCallback callback = this.callbacks.get(placement);
        if (callback != null) {
            callback.onFinished();
        }
    }

    /**
     * Same key rule as registerListener: an empty normalized key is ignored, and a null callback
     * is stored as given.
     */
    public void registerCallback(String key, AdCallback callback) {
        String adKey = IdHelper.normalizeId(key);
        if (!TextUtils.isEmpty(adKey)) {
            this.callbacks.put(adKey, callback);
        }
    }

    /**
     * Loading with a null callback requests the ad but reports nothing and stores nothing,
     * whatever the outcome.
     */
    public void preload(String key) {
        loadAd(key, null);
    }

    public void loadAd(String key, AdCallback callback) {
        String adKey = IdHelper.normalizeId(key);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, 170));
        sb.append(adKey);
        LogUtils.logDebug(ByteDecoder.decode(new byte[]{}, 11), sb.toString());
        if (TextUtils.isEmpty(adKey)) {
            if (callback != null) {
                callback.onError(new AdInfo2(ByteDecoder.decode(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 41), "", ""));
                callback.onFinished();
            }
            return;
        }
        // The key goes to AdController as passed in; only the empty check and the stored map key
        // use the normalized form.
        int loadResult = AdController.getInstance().loadAD(key);
        StringBuilder sb2 = new StringBuilder();
        sb2.append(StringDecoder.decode(new byte[]{}, 206));
        sb2.append(loadResult);
        LogUtils.logDebug(ByteDecoder.decode(new byte[]{}, 116), sb2.toString());
        if (loadResult < 0) {
            AdInfo2 err;
            if (loadResult == -1) {
                err = new AdInfo2(ByteDecoder.decode(new byte[]{}, 121), ByteDecoder.decode(new byte[]{}, 99), "", "");
            } else if (loadResult == -2) {
                err = new AdInfo2(ByteDecoder.decode(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 107), "", "");
            } else if (loadResult == -3) {
                err = new AdInfo2(StringDecoder.decode(new byte[]{}, 133), StringDecoder.decode(new byte[]{}, 177), "", "");
            } else if (loadResult == -4) {
                err = new AdInfo2(StringDecoder.decode(new byte[]{}, 255), StringDecoder.decode(new byte[]{}, 21), "", "");
            } else if (loadResult == -5) {
                err = new AdInfo2(StringDecoder.decode(new byte[]{}, 78), ByteDecoder.decode(new byte[]{}, 127), "", "");
            } else {
                err = new AdInfo2(loadResult + "", "", "", "");
            }
            StringBuilder sb3 = new StringBuilder();
            sb3.append(StringDecoder.decode(new byte[]{}, 9));
            sb3.append(err.toJson());
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 182), sb3.toString());
            if (callback != null) {
                callback.onError(err);
                callback.onFinished();
            }
            return;
        }
        if (callback != null) {
            this.callbacks.put(adKey, callback);
            callback.onLoaded();
        }
    }

    /**
     * Like the other notify methods, this does nothing when findListener finds no listener.
     */
    public void notifyOpened(AdItem item) {
        AdListener listener = findListener(item);
        if (listener != null) {
            listener.onOpened(item);
        }
    }

    public void notifyCompleted(AdItem item) {
        AdListener listener = findListener(item);
        if (listener != null) {
            listener.onCompleted(item);
        }
    }

    /**
     * The item overload asks AdManager by instance, the String overload by placement.
     */
    public AdAssets getAdAssets(AdItem item) {
        return AdManager.getManager().getAdInstance(item);
    }

    public AdAssets getAdAssets(String placement) {
        return AdManager.getManager().fetchAdByPlacement(placement);
    }
}
