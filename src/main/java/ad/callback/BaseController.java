/*
 * Tracks the lifecycle of ad items and keeps one stored object per item id in a SparseArray.
 * onStarted records the item's type and marks it started. onLoaded marks it loaded, and onResult
 * stores a non-null value under the item id and marks the item handled. handleEvent then either
 * skips the item or logs an event, marks it shown and drops its stored object. onFinish sets a
 * finished flag that stops that event logging. The flag is cleared only by getItem, and only when
 * the recorded type matches a decoded constant. Every item callback returns at once on a null
 * item.
 */
package ad.callback;

import android.util.SparseArray;

import com.text.codec.TextDecoder;

import ad.core.slot.AdInfo2;
import ad.core.slot.AdItem;
import app.ads.view.NativeAd;
import app.storage.LogUtils;
import ad.shared.text.codec.strings.StringDecoder;

public class BaseController {
    private String logTag = BaseController.class.getSimpleName();
    /**
     * Objects keyed by ad item id. putItem and onResult fill it, and removeItem, called from
     * handleEvent and resetAction, empties one id at a time.
     */
    private SparseArray<Object> views;
    /**
     * Set by onFinish, read by handleEvent and cleared only inside getItem.
     */
    private boolean finished = false;
    /**
     * Starts non-null, so the equals call in getItem works before onStarted has run.
     */
    private String currentType="";

    public BaseController() {
        views = new SparseArray<>();
    }


    /**
     * SparseArray.put replaces any value already stored under the same id, so a duplicate id keeps
     * only the latest object.
     */
    public void putItem(int w, Object v) {
        views.put(w, v);
        LogUtils.debugTagged(logTag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 120) + w + StringDecoder.decode(new byte[]{}, 199) + views.size());
    }

    /**
     * An item whose type differs from a decoded constant is skipped. A matching item logs an event
     * only while finished is false. Either way the item is marked shown and its stored object
     * removed, so getItem returns null for that id afterwards.
     */
    public void handleEvent(AdItem item) {
        if (null == item) return;
        LogUtils.debugTagged(logTag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 10));
        String flag = item.getType();
        if (!StringDecoder.decode(new byte[]{}, 15).equals(flag)) {
            item.skip();
        } else {
            if (!finished) {
                item.logEvent(StringDecoder.decode(new byte[]{}, 4), TextDecoder.decode(new byte[]{}, 26));
            }
        }
        item.markShown();
        removeItem(item.getId());
    }

    public void onResult(AdItem item, Object value) {
        if (null == item) return;
        LogUtils.debugTagged(logTag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 30));
        // A null value is not stored, but the item is still marked handled.
        if (null != value) putItem(item.getId(), value);
        item.markHandled();
    }

    public void onFinish(AdItem item) {
        if (null == item) return;
        LogUtils.debugTagged(logTag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 177));
        item.skip();
        finished = true;
    }

    public Object getItem(int w) {
        // Reading has a side effect: it can re-enable the event logging in handleEvent, depending
        // on the type last recorded by onStarted.
        if (currentType.equals(TextDecoder.decode(new byte[]{}, 192))) finished = false;
        return null != views ? views.get(w) : null;
    }

    public void bindAction(AdItem item, AdInfo2 adInfo) {
        if (null == item) return;
        LogUtils.debugTagged(logTag, getClass().getSimpleName() + TextDecoder.decode(new byte[]{}, 42) + adInfo.getAdId() + TextDecoder.decode(new byte[]{}, 97) + adInfo.getTitle());
        item.bindInfo(adInfo);
        // The info is bound first, then load is called with the URL and type taken from the same
        // AdInfo2.
        item.load(adInfo.getUrl(), adInfo.type);
    }

    public void removeItem(int id) {
        // Removes and logs the new size only when a non-null entry exists. Otherwise it just logs
        // the id.
        if (null != views && null != views.get(id)) {
            views.remove(id);
            LogUtils.debugTagged(logTag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 13) + id + StringDecoder.decode(new byte[]{}, 94) + views.size());
        } else {
            LogUtils.debugTagged(logTag, getClass().getSimpleName() + TextDecoder.decode(new byte[]{}, 138) + id);
        }
    }

    public void onStarted(AdItem item) {
        if (null == item) return;
        currentType = item.getType();
        LogUtils.debugTagged(logTag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 165));
        item.markStarted();
    }

    public void onAdClick(NativeAd nativeAd) {
        // The item is taken from the clicked native ad itself, so a click on an ad that carries no
        // item is ignored.
        AdItem item = nativeAd.getAdParam();
        if (null == item) return;
        LogUtils.debugTagged(logTag, getClass().getSimpleName() + TextDecoder.decode(new byte[]{}, 145));
        item.bindNativeAd(nativeAd);
    }

    public void onLoaded(AdItem item) {
        if (null == item) return;
        LogUtils.debugTagged(logTag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 250));
        item.markLoaded();
    }

    public void resetAction(AdItem item, AdInfo2 adInfo) {
        if (null == item) return;
        // Drops the stored object and binds the new info but, unlike bindAction, does not call
        // load.
        removeItem(item.getId());
        item.bindInfo(adInfo);
    }

    public void onPaused(AdItem item) {
        if (null == item) return;
        LogUtils.debugTagged(logTag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 157));
        item.markPaused();
    }
}
