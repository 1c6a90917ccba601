/*
 * Gives Baidu loaders empty request, cache and close hooks plus two helpers. buildParams creates a
 * new mutable map on every call. reportBiddingFailure edits a SparseArray the caller owns, keyed
 * by the ad's cache key.
 */
package ad.express.interstitial;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

import com.ads.baidu.BaiduAdapter;

import ad.core.slot.AdItem;
import app.storage.LogUtils;

/**
 * Base of the Baidu loaders: keeps their bidding bookkeeping. An ad that lost its bid (or
 * is dropped) leaves the loader's cache; a won bid is told to the network with buildParams.
 */
public class BiddingFailReporter {

    /** The parameters a bid result is handed to the network with. */
    public static Map<String, Object> buildParams(String adn, boolean win, int ecpm) {
        // Example: buildParams("x", true, 120) yields adn "x", win as a boxed true, and ecpm as a
        // boxed 120.
        Map<String, Object> params = new HashMap<>();
        params.put("adn", adn);
        params.put("win", win);
        params.put("ecpm", ecpm);
        return params;
    }

    /** Drops the response cached for the ad: its bid failed. */
    public <T> void reportBiddingFailure(SparseArray<T> cache, AdItem adItem) {
        if (cache == null || adItem == null) {
            return;
        }
        // Null inputs, or a key with no stored response, leave the cache untouched and log
        // nothing. Only an actual removal logs the key, under the Baidu adapter's tag.
        T response = cache.get(adItem.getCacheKey());
        if (response != null) {
            cache.remove(adItem.getCacheKey());
            LogUtils.logDebug(BaiduAdapter.TAG, String.valueOf(adItem.getCacheKey()));
        }
    }

    public void requestAd(AdItem adItem) {
    }

    public void updateCache(AdItem adItem) {
    }

    public void closeAd(AdItem adItem) {
    }
}
