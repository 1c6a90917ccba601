/*
 * Tracks ad objects that expose an AdTemplate through weak references, so tracking alone does not
 * keep them alive. Keys join a position id and an ad id with a separator: add and remove build the
 * key from a template, and isCached builds it from a CacheEntry. An entry counts as cached only
 * while its object has not been collected. The singleton is built lazily with double-checked
 * locking.
 */
package com.kwad.components.core.cache;

import androidx.annotation.NonNull;

import com.stringguard.runtime.StringUtil;
import com.kwad.components.core.internal.api.AdTemplateProvider;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import stringcrypt.protect.runtime.decode.core.StringDecoder;

/**
 * 广告弱引用缓存
 */
public class WeakAdCache {

    /**
     * A concurrent map lets add, remove and isCached run from different threads. A key whose
     * object has been collected stays in the map until remove is called with the same template.
     */
    private ConcurrentHashMap<String, WeakReference<Object>> cacheMap = new ConcurrentHashMap<>();

    private static volatile WeakAdCache instance;

    private static String buildTemplateKey(AdTemplate adTemplate) {
        final long templatePosId = AdTemplateHelper.getTemplatePosId(adTemplate);
        final long templateAdId = AdTemplateHelper.getTemplateAdId(adTemplate);
        // Position id, a separator and the ad id, so position 100 with ad 7 gives "100", the
        // separator, then "7".
        return templatePosId + StringDecoder.decode(new byte[]{}, 160) + templateAdId;
    }

    private static String buildEntryKey(CacheEntry cacheEntry) {
        final String posId = cacheEntry.getPosId();
        final String adId = cacheEntry.getAdId();
        return posId + StringUtil.decode(new byte[]{}, 244) + adId;
    }

    @NonNull
    public static WeakAdCache getInstance() {
        if (instance == null) {
            synchronized (WeakAdCache.class) {
                if (instance == null) {
                    instance = new WeakAdCache();
                }
            }
        }
        return instance;
    }

    /**
     * 判断指定CacheEntry内的广告是否已缓存
     */
    public final boolean isCached(CacheEntry cacheEntry) {
        String buildEntryKey = buildEntryKey(cacheEntry);
        LogManager.debug(StringUtil.decode(new byte[]{}, 72),
                StringUtil.decode(new byte[]{}, 161) + buildEntryKey);

        // If another thread removes the key between containsKey and get, get returns null and the
        // method reports false.
        if (!cacheMap.containsKey(buildEntryKey)) {
            return false;
        }
        boolean cached = false;
        WeakReference<Object> weakReference = cacheMap.get(buildEntryKey);
        if (weakReference != null) {
            // A cleared reference means the object was collected, so the entry counts as not
            // cached.
            cached = weakReference.get() != null;
        }
        if (cached) {
            LogManager.debug(StringUtil.decode(new byte[]{}, 191),
                    StringUtil.decode(new byte[]{}, 171) + weakReference.get());
        }
        return cached;
    }

    public final void add(Object object) {
        // Objects that are not AdTemplateProvider are ignored; a later add for the same position
        // and ad replaces the earlier reference.
        if (object instanceof AdTemplateProvider) {
            final String buildTemplateKey = buildTemplateKey(
                    ((AdTemplateProvider) object).getAdTemplate());
            cacheMap.put(buildTemplateKey, new WeakReference<>(object));
        }
    }

    public final void remove(AdTemplate adTemplate) {
        final String buildTemplateKey = buildTemplateKey(adTemplate);
        cacheMap.remove(buildTemplateKey);
    }
}
