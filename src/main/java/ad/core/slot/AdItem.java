/*
 * Holds the mutable state of one ad request and funnels the many network-specific callback names
 * into a few private transitions. Parameters arrive through updateParams, either directly, from
 * JSON via parse, or from another item via update and bind; each call replaces the whole parameter
 * map and pulls the known fields out of it. loaded() and failed() set the state and tell the
 * LoadListener, and closed() tells the AdCloseCallback. loaded and closed also pass the item to
 * AdController.changeStatus. Bid outcomes go to the AdBidCallback, and release drops every
 * listener and the native ad.
 */
package ad.core.slot;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import app.ads.view.AdAssets;
import app.ads.view.NativeAd;
import app.storage.LogUtils;

/**
 * One ad request of the dispatch layer: where it shows (placement / slot), which network
 * adapter loads it (source) with which code id, its state from load to close, its bid price,
 * and the listeners the loaders hand their SDK's answers on to.
 * The loaders of the networks name the same few events in their own words; each such name
 * below leads to one of the events of the lifecycle section.
 */
public class AdItem {

    // ---- states, in lifecycle order (a state below AD_STATUS_TIMEOUT still holds a usable ad)
    public static final int STATE_NEW = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_SHOWING = 3;
    public static final int STATE_SHOWN = 4;
    public static final int AD_STATUS_TIMEOUT = 5;
    public static final int STATE_CLOSED = 6;
    public static final int STATE_EXPIRED = 7;
    public static final int STATE_FAILED = 8;
    public static final int STATE_DISCARDED = 9;
    /**
     * Aliases that compare equal to STATE_CLOSED, STATE_SHOWING and STATE_SHOWN, so either name
     * works in state checks.
     */
    public static final int CLOSED = STATE_CLOSED;
    public static final int STATUS_CLOSE = STATE_CLOSED;
    public static final int STATUS_SHOWING = STATE_SHOWING;
    public static final int STATUS_SHOWN = STATE_SHOWN;

    // ---- ad kinds, as RequestHelper names them in its log labels
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_INTERSTITIAL = 2;
    public static final int TYPE_SPLASH = 3;
    public static final int TYPE_NATIVE = 4;
    public static final int TYPE_FEED = 5;
    public static final int TYPE_DRAW = 6;
    public static final int TYPE_REWARDED = 7;
    public static final int TYPE_FULLSCREEN = 8;

    /**
     * Only MODE_SECONDARY makes isOverlay, isCustomLayout and isDialog return true.
     */
    public static final int MODE_PRIMARY = 0;
    public static final int MODE_SECONDARY = 1;

    /** Events the views and loaders report by placement. */
    public enum AdEventType { LOAD, LOADED, IMAGE_LOAD, RENDER_SUCCESS, PRESENT, SHOW, EXPOSED, CLICK, CLOSE, DISMISS, FAIL, FAILED, NO_AD, ERROR }

    public enum EventType { LOADED, IMAGE_LOADED, SHOWN, EXPOSED, CLICKED, FAILED, NO_AD }

    /**
     * Told when the network's ad is ready (with its assets) or fails. A shown Pangle reward video
     * registers it with the SDK manager as a status callback; the configuration status means nothing to it.
     */
    public interface LoadListener extends analytics.report.net.config.AdSdkManager.StatusCallback {
        /**
         * Receives the code and message after failed() has replaced nulls with empty strings.
         */
        void onError(String code, String message);

        /**
         * An empty default, so implementers need only onError and onLoaded.
         */
        @Override
        default void onStatusChanged(analytics.report.net.config.ConfigSource source, app.sdk.common.net.config.AdStatus status) {
        }

        /**
         * Receives whatever native ad the item holds at that moment, which may be null.
         */
        void onLoaded(AdAssets data);
    }

    /** Told whether a bidding ad won. */
    public interface AdBidCallback {
        void onWin();

        void onFail();
    }

    /** Told when a native ad is closed. */
    public interface AdCloseCallback {
        void nativeClose();
    }

    /**
     * Shared counter for generated ids, guarded by the class lock in the constructor; it starts at
     * 1, so generated ids are positive.
     */
    private static int nextId = 1;

    /**
     * Generated at construction, but an "id" parameter that parses as an int replaces it, so
     * generated ids stay unique only while no request supplies its own.
     */
    private int id;
    private String type = "";
    private String placement = "";
    private String slotName = "";
    private String slotId = "";
    private String sourceName = "";
    private String adKey = "";
    private String group = "";
    private HashMap<String, String> params = new HashMap<>();
    /**
     * Unlike params, never replaced: update merges another item's extras into it, overwriting
     * equal keys.
     */
    private final HashMap<String, String> extras = new HashMap<>();
    /**
     * Starts NEW and changes only through the lifecycle methods, setState, reload and discard.
     */
    private int state = STATE_NEW;
    private int price;
    private boolean bidding;
    private boolean clicked;
    private boolean rewardDone;
    private boolean bidWon;
    private int displayMode = MODE_PRIMARY;
    private LoadListener loadListener;
    private AdBidCallback bidCallback;
    private AdCloseCallback closeCallback;
    private NativeAd nativeAd;
    private String lastErrorCode = "";
    private String lastErrorMessage = "";

    public AdItem() {
        // Synchronized on the class, so concurrent constructions never receive the same generated
        // id.
        synchronized (AdItem.class) {
            id = nextId++;
        }
    }

    public AdItem(HashMap<String, String> values) {
        // Generates an id first, so an "id" entry in values then overrides it.
        this();
        updateParams(values);
    }

    // ---- reading a request -------------------------------------------------------------

    /** Reads a request given as JSON; false when it is no JSON object. */
    public boolean parse(String payload) {
        // A null or empty payload returns false without logging.
        if (TextUtils.isEmpty(payload)) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(payload);
            HashMap<String, String> values = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns every JSON value into text, so the number 3 is stored as "3".
                values.put(key, json.optString(key));
            }
            // Reached only after all keys are read; invalid JSON throws earlier, leaving the item
            // unchanged.
            updateParams(values);
            return true;
        } catch (Exception e) {
            // Invalid JSON is logged under the item's tag and reported to the caller as false.
            LogUtils.logDebug(getLogTag(), String.valueOf(e));
            return false;
        }
    }

    /** Takes the request's fields from its parameters. */
    public void updateParams(HashMap<String, String> values) {
        // A null map changes nothing, not even params.
        if (values == null) {
            return;
        }
        // The map is copied, so later changes to the caller's map don't reach this item. Keys
        // absent from values vanish from params, while the fields below keep their old values.
        params = new HashMap<>(values);
        String idValue = values.get("id");
        if (idValue != null) {
            try {
                // trim lets " 12 " parse as 12; a non-number keeps the current id.
                id = Integer.parseInt(idValue.trim());
            } catch (NumberFormatException ignored) {
                // keeps the generated id
            }
        }
        // Each field takes the value present under its key, even an empty one, and keeps its
        // current value only when the key is absent; so these fields never hold null.
        type = valueOr(values, "type", type);
        placement = valueOr(values, "placement", placement);
        slotName = valueOr(values, "slot", slotName);
        slotId = valueOr(values, "slotId", slotId);
        sourceName = valueOr(values, "source", sourceName);
        adKey = valueOr(values, "key", adKey);
        group = valueOr(values, "group", group);
        // Recomputed on every call: only "1" or a case-insensitive "true" sets the flag, so a map
        // without the key clears a flag set earlier.
        bidding = "1".equals(values.get("bidding")) || "true".equalsIgnoreCase(values.get("bidding"));
        String priceValue = values.get("price");
        if (priceValue != null) {
            try {
                // An absent or unparsable price keeps the previous price, unlike bidding, which
                // resets.
                price = Integer.parseInt(priceValue.trim());
            } catch (NumberFormatException ignored) {
                // keeps the price
            }
        }
    }

    private static String valueOr(HashMap<String, String> values, String key, String fallback) {
        String v = values.get(key);
        return v == null ? fallback : v;
    }

    /** Takes the newer request's parameters and listeners over into this cached one. */
    public void update(AdItem other) {
        // Null or the item itself is ignored, so params are never copied onto themselves.
        if (other == null || other == this) {
            return;
        }
        // Takes the other item's params, which also replace this item's id when they contain an
        // "id" key.
        updateParams(other.params);
        extras.putAll(other.extras);
        // A null listener on the other item keeps this one's listener; bid and close callbacks and
        // the native ad are not copied.
        if (other.loadListener != null) {
            loadListener = other.loadListener;
        }
    }

    /** Binds the item of loaded assets to the request that shows them. */
    public void bind(AdItem other) {
        // Same as update: parameters, extras and the load listener flow from the argument into
        // this item.
        update(other);
    }

    public boolean isSameAd(AdItem other) {
        // Compares ids only, so two items with equal ids count as the same ad even if other fields
        // differ.
        return other != null && other.id == id;
    }

    // ---- identity ----------------------------------------------------------------------

    public int getId() { return id; }

    public int getItemId() { return id; }

    public int getRequestId() { return id; }

    public String getType() { return type; }

    public String getAdType() { return type; }

    public String getStyle() { return type; }

    public int getSlotType() { return id; }

    public void resetType() { type = ""; }

    public String getPlacement() { return placement; }

    /**
     * Null is stored as an empty string, as in the other string setters, so the getters never
     * return null.
     */
    public void setPlacement(String placement) { this.placement = placement == null ? "" : placement; }

    /**
     * Falls back to the placement when no slot name is set; the label and name come out empty only
     * when both are empty.
     */
    public String getSlotName() { return slotName.isEmpty() ? placement : slotName; }

    public String getLabel() { return getSlotName(); }

    public String getName() { return getSlotName(); }

    /**
     * Slot "home", type "feed" and id 7 give "home:feed:7".
     */
    public String getSummary() { return getSlotName() + ":" + type + ":" + id; }

    /** The network's code id of this request. */
    public int getSlotId() { return id; }

    /** The ad's key in AdManager's cache, or -1 for an ad that no slot request made. */
    public int getSlotIndex() { return id > 0 ? id : -1; }

    /** What an event of an ad made outside the slots is reported with. */
    public String getReportData() { return getSummary(); }

    public int getAdId() { return id; }

    public String getCodeId() { return slotId; }

    public String getPlacementId() { return slotId; }

    public String getPosId() { return slotId; }

    public String getPositionId() { return slotId; }

    public String getAdSlotId() { return slotId; }

    public String getAdsId() { return slotId; }

    public String getAdUnitId() { return slotId; }

    public String getUnitId() { return slotId; }

    public String getRitId() { return slotId; }

    public String getCustomId() { return slotId; }

    public void setAdId(String slotId) { this.slotId = slotId == null ? "" : slotId; }

    public int getPosition() { return getIntParam("position"); }

    public String getSourceName() { return sourceName; }

    public String getSource() { return sourceName; }

    public String getAdTag() { return sourceName; }

    public String getBrand() { return sourceName; }

    /** Key under which the loaded ad is cached. */
    public String getAdKey() { return adKey.isEmpty() ? String.valueOf(id) : adKey; }

    public int getKey() { return id; }

    public int getSlotKey() { return id; }

    public int getCacheKey() { return id; }

    public void setAdKey(String key) { adKey = key == null ? "" : key; }

    public void setSlotKey(String key) { setAdKey(key); }

    public String getGroup() { return group; }

    public void setGroup(String group) { this.group = group == null ? "" : group; }

    public String getAppKey() { return getParam("appKey"); }

    public String getLogTag() { return AdItem.class.getSimpleName(); }

    public int getDisplayMode() { return displayMode; }

    public boolean isOverlay() { return displayMode == MODE_SECONDARY; }

    public boolean isCustomLayout() { return displayMode == MODE_SECONDARY; }

    public boolean isDialog() { return displayMode == MODE_SECONDARY; }

    public boolean isExempt() { return false; }

    // ---- parameters and extras ---------------------------------------------------------

    public HashMap<String, String> getParams() { return params; }

    public void setParams(HashMap<String, String> values) { updateParams(values); }

    /**
     * A missing key reads as an empty string, never null.
     */
    public String getParam(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    public String getConfigValue(String key) { return getParam(key); }

    public int getIntParam(String key) {
        try {
            // A missing key gives "", which fails to parse and yields 0, as does any non-number; "
            // 5 " yields 5.
            return Integer.parseInt(getParam(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Writes into the live params map that getParams also returns; the next updateParams replaces
     * that map and drops this entry unless values repeat it.
     */
    public void putParam(String key, String value) { params.put(key, value); }

    public int getCount() { return getIntParam("count"); }

    /** What a native ad reports of itself in the dispatch log (RequestHelper.info). */
    public AdInfo2 getTrackInfo() {
        // Returns null while no native ad is bound; otherwise builds a new object on each call
        // from the code id, the ad's title, the "url" parameter and the type.
        return nativeAd == null ? null : new AdInfo2(getCodeId(), nativeAd.getTitle(), getPageUrl(), type);
    }

    public String getOrientation() { return getParam("orientation"); }

    public String getVideoMode() { return getParam("videoMode"); }

    public String getContent() { return getParam("content"); }

    public String getPageUrl() { return getParam("url"); }

    /**
     * Appends the HashMap's own text form, whose entry order is not fixed.
     */
    public String getDebugInfo() { return getSummary() + params; }

    public HashMap<String, String> getExtras() { return extras; }

    public String getExtra(String key) {
        String v = extras.get(key);
        return v == null ? "" : v;
    }

    public String getExtraValue(String key) { return getExtra(key); }

    public void putExtra(String key, String value) { extras.put(key, value); }

    public void setExtra(String key, String value) { extras.put(key, value); }

    public void setExtraValue(String key, String value) { extras.put(key, value); }

    public String getCustomExtra() { return getExtra("custom"); }

    public String getEventData() { return getExtra("event"); }

    public String getEventValue() { return getExtra("event"); }

    /** Uses the media's own extra data for reporting. */
    public boolean useMediaExtra() { return "1".equals(extras.get("media")); }

    // ---- price and bidding ---------------------------------------------------------------

    public boolean isBidding() { return bidding; }

    public boolean isBidAd() { return bidding; }

    public int getPrice() { return price; }

    public int getEcpm() { return price; }

    public int getFloorPrice() { return getIntParam("floor"); }

    /**
     * A null price is stored as 0.
     */
    public void setPrice(Integer value) { price = value == null ? 0 : value; }

    /**
     * This and every price setter below write the same single price field; the last call wins.
     */
    public void setEcpm(int value) { price = value; }

    public void setEcpm(Integer value) { setPrice(value); }

    public void setBidPrice(Integer value) { setPrice(value); }

    public void reportPrice(Integer value) { setPrice(value); }

    public void submitBid(int value) { price = value; }

    public void submitBid(Integer value) { setPrice(value); }

    public void submitBidPrice(int value) { price = value; }

    public void submitEcpm(int value) { price = value; }

    /**
     * All three register the single bid callback, each replacing the one before.
     */
    public void setBidCallback(AdBidCallback callback) { bidCallback = callback; }

    public void addCallback(AdBidCallback callback) { bidCallback = callback; }

    public void setWinListener(AdBidCallback callback) { bidCallback = callback; }

    /** The dispatch tells the outcome of the auction: the bidder is told it won or lost. */
    public void setBidResult(boolean won) {
        // The outcome is stored before the callback runs, so isBidWon already reflects it inside
        // onWin or onFail.
        bidWon = won;
        // Copied to a local, so the null check and the call see the same callback even if release
        // clears the field in between.
        AdBidCallback callback = bidCallback;
        if (callback != null) {
            if (won) {
                callback.onWin();
            } else {
                callback.onFail();
            }
        }
    }

    public void onWinBid() { setBidResult(true); }

    public void notifyWin() { setBidResult(true); }

    public void onBidSuccess(int value) {
        // The price is set before the win is reported, so onWin already sees the new price.
        price = value;
        setBidResult(true);
    }

    /**
     * Code and message are ignored; only the loss is reported.
     */
    public void onBidFailed(String code, String message) { setBidResult(false); }

    public void onBidError(String code, String message) { setBidResult(false); }

    public boolean isBidWon() { return bidWon; }

    // ---- listeners and the native ad -----------------------------------------------------

    public void setLoadListener(LoadListener listener) { loadListener = listener; }

    public LoadListener getListener() { return loadListener; }

    public void setCloseCallback(AdCloseCallback callback) { closeCallback = callback; }

    public void setNativeCloseListener(AdCloseCallback callback) { closeCallback = callback; }

    public NativeAd getNativeAd() { return nativeAd; }

    public void setNativeAd(NativeAd ad) { nativeAd = ad; }

    public void bindNative(NativeAd ad) { nativeAd = ad; }

    public void bindNativeAd(NativeAd ad) { nativeAd = ad; }

    public void bindInfo(AdInfo2 info) { /* the info travels with the native ad */ }

    public void show(NativeAd ad) {
        // Binding here moves the state straight to SHOWN, skipping LOADED and SHOWING and without
        // telling the load listener.
        nativeAd = ad;
        shown();
    }

    public void showWith(NativeAd ad) { show(ad); }

    // ---- lifecycle ---------------------------------------------------------------------

    public int getState() { return state; }

    public int getStatus() { return state; }

    /**
     * Writes any value unchecked, bypassing the listeners and AdController.
     */
    public void setState(int state) { this.state = state; }

    public String getLastErrorCode() { return lastErrorCode; }

    public String getLastErrorMessage() { return lastErrorMessage; }

    /** The request went to its network. */
    public void onLoadStart() { state = STATE_LOADING; }

    public void startLoad() { onLoadStart(); }

    /**
     * Code and message are ignored; the call only marks the item as loading.
     */
    public void load(String code, String message) { onLoadStart(); }

    public void markStarted() { onLoadStart(); }

    /** The network filled the request. */
    private void loaded() {
        // The state is set before the listener runs, so the listener already sees LOADED.
        state = STATE_LOADED;
        LoadListener listener = loadListener;
        if (listener != null) {
            // Passes whichever native ad is bound, which is null when no setNativeAd, bind or show
            // came first.
            listener.onLoaded(nativeAd);
        }
        // Runs whether or not a listener is set, so AdController hears of every fill.
        AdController.getInstance().changeStatus(this);
    }

    public void markLoaded() { loaded(); }

    public void notifyLoaded() { loaded(); }

    public void onLoaded() { loaded(); }

    public void onAdLoaded() { loaded(); }

    public void onLoadSuccess() { loaded(); }

    public void onReceive() { loaded(); }

    public void reportReceive() { loaded(); }

    public void notifyResponse() { loaded(); }

    public void finishLoad() { loaded(); }

    public void onSuccess() { loaded(); }

    public void notifyReady() { loaded(); }

    public void onReady() { loaded(); }

    public void markReady() { loaded(); }

    public void onAdReady() { loaded(); }

    public void markRendered() { loaded(); }

    public void onRender() { loaded(); }

    public void markVideo() { loaded(); }

    public void onRendered(NativeAd ad) { notifyAdReady(ad); }

    public void notifyAdReady(NativeAd ad) {
        // The ad is bound first, so the listener in loaded() receives this ad rather than an
        // earlier one.
        nativeAd = ad;
        loaded();
    }

    /** The network answered without an ad, or the load failed. */
    private void failed(String code, String message) {
        // Only the listener hears of a failure; unlike loaded and closed, the item is not passed
        // to AdController.changeStatus.
        state = STATE_FAILED;
        // Nulls are stored as empty strings, so getLastErrorCode and getLastErrorMessage never
        // return null.
        lastErrorCode = code == null ? "" : code;
        lastErrorMessage = message == null ? "" : message;
        LoadListener listener = loadListener;
        if (listener != null) {
            listener.onError(lastErrorCode, lastErrorMessage);
        }
    }

    public void onLoadFailed(String code, String message) { failed(code, message); }

    public void onLoadFail(String code, String message) { failed(code, message); }

    public void onLoadError(String code, String message) { failed(code, message); }

    /**
     * The sub-code and sub-message are dropped.
     */
    public void onLoadError(String code, String message, String subCode, String subMessage) { failed(code, message); }

    public void onNoAdError(String code, String message) { failed(code, message); }

    public void onError(String code, String message) { failed(code, message); }

    public void onAdFailed(String code, String message) { failed(code, message); }

    /**
     * A code of 40020 becomes "40020" with an empty message.
     */
    public void onFailure(int code) { failed(String.valueOf(code), ""); }

    public void loadFail(String code, String message) { failed(code, message); }

    public void markLoadFailed(String code, String message) { failed(code, message); }

    public void notifyError(String code, String message) { failed(code, message); }

    /** A failure the view reports with the network's own code and message as well (logged). */
    public void notifyError(String code, String message, String sdkCode, String sdkMessage) {
        // The two network values are joined with no separator in the log; the failure then
        // proceeds like the two-argument form.
        LogUtils.logDebug(AdItem.class.getSimpleName(), sdkCode + sdkMessage);
        failed(code, message);
    }

    public void notifyFailure(String code, String message) { failed(code, message); }

    public void notifyLoadError(String code, String message) { failed(code, message); }

    public void notifyLoadFail(String code, String message) { failed(code, message); }

    public void notifyLoadFailed(String code, String message) { failed(code, message); }

    public void reportError(String code, String message) { failed(code, message); }

    public void reportFail(String code, String message) { failed(code, message); }

    public void reportFailure(String code, String message) { failed(code, message); }

    public void reportLoadFailure(String code, String message) { failed(code, message); }

    public void reportVideoError(String code, String message) { failed(code, message); }

    public void notifyRenderFailed(String code, String message) { failed(code, message); }

    /** The ad could not be shown. */
    private void showFailed(String code, String message) {
        // Recorded exactly like a load failure, with state FAILED and the listener's onError, so
        // only the code tells the two apart.
        failed(code, message);
    }

    public void onShowFailed(String code, String message) { showFailed(code, message); }

    public void onShowFail(String code, String message) { showFailed(code, message); }

    public void onShowError(String code, String message) { showFailed(code, message); }

    public void notifyShowFail(String code, String message) { showFailed(code, message); }

    public void notifyShowFailed(String code, String message) { showFailed(code, message); }

    public void notifyShowFailure(String code, String message) { showFailed(code, message); }

    public void reportShowFail(String code, String message) { showFailed(code, message); }

    public void openFail(String code, String message) { showFailed(code, message); }

    public void markOpenFailed(String code, String message) { showFailed(code, message); }

    /** The ad starts to show. */
    private void showing() { state = STATE_SHOWING; }

    /**
     * Like every show-start name below, this only sets SHOWING; no listener or controller is told.
     */
    public void onShowRequested() { showing(); }

    public void onShowStarted() { showing(); }

    public void notifyShowStart() { showing(); }

    public void onOpen() { showing(); }

    public void markOpened() { showing(); }

    public void onViewAttached() { showing(); }

    public void onAttached() { showing(); }

    /** The ad is on screen (exposed). */
    private void shown() { state = STATE_SHOWN; }

    /**
     * Every exposure name here only sets SHOWN; no listener, callback or controller is told.
     */
    public void onShown() { shown(); }

    public void onShow() { shown(); }

    public void onExposed() { shown(); }

    public void onExposure() { shown(); }

    public void onAdExpose() { shown(); }

    public void notifyShow() { shown(); }

    public void notifyShown() { shown(); }

    public void notifyExposure() { shown(); }

    public void notifyPresented() { shown(); }

    public void markShown() { shown(); }

    public void reportShow() { shown(); }

    public void markImpression() { shown(); }

    public void recordShow() { shown(); }

    public void recordExposure() { shown(); }

    public void reportExposure() { shown(); }

    public void finishShow() { shown(); }

    /** The user tapped the ad. */
    private void clicked() { clicked = true; }

    public boolean isClicked() { return clicked; }

    public boolean isClickable() { return clicked; }

    /**
     * Clicking only sets a flag that stays true; the state and listeners are left untouched.
     */
    public void onClick() { clicked(); }

    public void onClicked() { clicked(); }

    public void onAdClick() { clicked(); }

    public void onAdClicked() { clicked(); }

    public void notifyClick() { clicked(); }

    public void notifyClicked() { clicked(); }

    public void markClicked() { clicked(); }

    public void recordClick() { clicked(); }

    public void reportClick() { clicked(); }

    /** The rewarded video paid its reward. */
    public void setRewardDone(boolean done) { rewardDone = done; }

    public boolean isRewardDone() { return rewardDone; }

    /**
     * Only the reward flag is set; the amount is ignored.
     */
    public void onReward(int amount) { rewardDone = true; }

    public void onRewarded() { rewardDone = true; }

    public void onAdReward() { rewardDone = true; }

    public void notifyReward() { rewardDone = true; }

    public void finishReward() { rewardDone = true; }

    public void onAdComplete() { rewardDone = true; }

    public void onComplete() { rewardDone = true; }

    public void notifyComplete() { rewardDone = true; }

    public void onAdFinished() { rewardDone = true; }

    public void onShowFinished() { rewardDone = true; }

    public void markHandled() { rewardDone = true; }

    /**
     * Skipping counts as a close, so it runs the close callback and updates AdController too.
     */
    public void skip() { closed(); }

    public void markPaused() { /* a paused video keeps its state */ }

    /** The ad was closed by the user or the network. */
    private void closed() {
        // The state is set first, so both the close callback and AdController see CLOSED.
        state = STATE_CLOSED;
        AdCloseCallback callback = closeCallback;
        if (callback != null) {
            callback.nativeClose();
        }
        // Runs after the close callback, and also when none is set.
        AdController.getInstance().changeStatus(this);
    }

    public void onClose() { closed(); }

    public void onClosed() { closed(); }

    public void onAdClose() { closed(); }

    public void onDismiss() { closed(); }

    public void onDismissed() { closed(); }

    public void onRewardClose() { closed(); }

    public void notifyClose() { closed(); }

    public void notifyClosed() { closed(); }

    public void notifyDismissed() { closed(); }

    public void notifyRewardedClose() { closed(); }

    public void reportClosed() { closed(); }

    public void closeAd() { closed(); }

    public void dismiss() { closed(); }

    /** Frees the request: it takes no more events. */
    public void release() {
        // The state is kept, so a released item still reports its last state. Later events still
        // change the state and reach AdController through loaded or closed, but no listener or
        // callback.
        loadListener = null;
        bidCallback = null;
        closeCallback = null;
        nativeAd = null;
    }

    public void markReleased() { release(); }

    public void destroy() { release(); }

    public void cancelRequest() { release(); }

    public void discard() {
        // DISCARDED is set before release; a later event can still overwrite it.
        state = STATE_DISCARDED;
        release();
    }

    /** Puts the request back to new, so that the dispatch loads it again. */
    public void reload() {
        // Only the state is reset. Params, price and the clicked and reward flags keep their
        // values, and listeners cleared by release stay cleared.
        state = STATE_NEW;
    }

    /**
     * Name and value are joined without a separator.
     */
    public void logEvent(String name, String value) { LogUtils.logDebug(getLogTag(), name + value); }

    // ---- reports by placement ----------------------------------------------------------------

    public static void reportEvent(String name, AdEventType type, String placement) {
        // Only logs: the enum is appended by its name, so "x", CLICK and "home" give "xCLICKhome".
        LogUtils.logDebug(AdItem.class.getSimpleName(), name + type + placement);
    }

    public static void reportEvent(String name, EventType type, String placement) {
        LogUtils.logDebug(AdItem.class.getSimpleName(), name + type + placement);
    }

    /**
     * Delegates to the AdEventType overload of reportEvent.
     */
    public static void report(String name, AdEventType type, String placement) {
        reportEvent(name, type, placement);
    }

    @Override
    public String toString() {
        // Serializes only params, not extras or the other fields; a params map holding type=feed
        // gives {"type":"feed"}.
        return new JSONObject(params).toString();
    }
}
