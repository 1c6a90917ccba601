/*
 * Holds one concurrent map from ad id to loaded assets. loadAd and cacheAd fill it, startAd and
 * tryShowAd read it to show an ad, and closeAd, removeAd and removeAdByKey clear entries. Clicks
 * and closes find their AdItem through the cached assets, so they reach an ad only while its entry
 * is still cached.
 */
package com.ads;

import android.view.View;

import java.util.concurrent.ConcurrentHashMap;

import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import app.ads.view.AdAssets;

/**
 * Keeps the assets of native ads by ad id for the dispatch proxy: caches them when loaded,
 * hands their view to the screen's AdContext to show, and passes clicks and closes on to the ad.
 */
public class AdManager {

    private final ConcurrentHashMap<Integer, Object> cache = new ConcurrentHashMap<>();

    public void cacheAd(int id, Object assets) {
        // Null assets are skipped, because ConcurrentHashMap rejects null values.
        if (assets != null) {
            cache.put(id, assets);
        }
    }

    public void loadAd(AdAssets assets) {
        if (assets != null && assets.getAdItem() != null) {
            cacheAd(assets.getAdItem().getId(), assets);
        }
    }

    public Object getCachedAd(int id) {
        return cache.get(id);
    }

    public void removeAd(int id) {
        cache.remove(id);
    }

    /** Drops the cached ads whose request has the key. */
    public void removeAdByKey(String key) {
        // Removing entries during this loop throws no ConcurrentModificationException, because
        // ConcurrentHashMap's views are weakly consistent. Each entry is removed by its item's id,
        // which matches its key when it came in through loadAd.
        for (Object value : cache.values()) {
            if (value instanceof AdAssets) {
                AdItem item = ((AdAssets) value).getAdItem();
                if (item != null && item.getAdKey().equals(key)) {
                    cache.remove(item.getId());
                }
            }
        }
    }

    private AdItem itemOf(int id) {
        Object value = cache.get(id);
        // Values that cacheAd stored with any other type give null here.
        return value instanceof AdAssets ? ((AdAssets) value).getAdItem() : null;
    }

    public void closeAd(int id) {
        AdItem item = itemOf(id);
        if (item != null) {
            item.onClosed();
        }
        // The entry is dropped even when no AdItem was found for it.
        cache.remove(id);
    }

    public void onClickAd(int id, int count, Object extra) {
        AdItem item = itemOf(id);
        if (item != null) {
            // The entry stays cached, so later clicks still reach the same item.
            item.onClicked();
        }
    }

    /** Whether the request's assets are loaded. */
    public boolean updateAd(AdItem item) {
        // Returns true for any entry under the id, whatever its type.
        return item != null && cache.containsKey(item.getId());
    }

    /** Shows the cached assets of the request. */
    public void startAd(AdItem item, AdContext context) {
        if (item != null) {
            Object value = cache.get(item.getId());
            if (value instanceof AdAssets) {
                // A failed show and a cached value that is not AdAssets both report onShowFailed
                // with empty strings. A null item reports nothing.
                if (!tryShowAd((AdAssets) value, context)) {
                    item.onShowFailed("", "");
                }
            } else {
                item.onShowFailed("", "");
            }
        }
    }

    /** Hands the ad's view to the screen; false when there is none to show. */
    public boolean tryShowAd(AdAssets assets, AdContext context) {
        View view = assets == null ? null : assets.getMediaView();
        if (view == null || context == null) {
            return false;
        }
        // The key is empty when the assets carry no AdItem. onShown is reported only after the
        // view has been attached.
        context.attachView(view, String.valueOf(assets.getAdItem() == null ? "" : assets.getAdItem().getAdKey()));
        if (assets.getAdItem() != null) {
            assets.getAdItem().onShown();
        }
        return true;
    }
}
