/*
 * Holds per-position cache settings (strategy code, size, lifetime in seconds and an on/off
 * switch) and moves them between ad templates, database cursors and ContentValues rows. getByPosId
 * looks a position up through PageCache and falls back to one shared default instance that
 * getDefault builds lazily. isDefault compares a config against that shared instance. fromTemplate
 * builds a config from an ad's base info, toContentValues flattens a config for storage, and
 * listFromCursor rebuilds configs row by row.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.stringguard.runtime.StringUtil;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

import stringcrypt.protect.runtime.decode.core.StringDecoder;

/**
 * 缓存配置
 */
public class CacheConfig implements ContentRecord {

    /**
     * 缓存策略.
     * 默认.
     */
    private int strategy = 0;

    /**
     * 缓存大小.
     */
    private int cacheSize = 1;

    /**
     * 缓存时间（秒）
     */
    private long cacheSecond = 30 * 60; // 默认30分钟

    /**
     * 缓存开关
     */
    private boolean enable = false;

    @Nullable
    private String posIdKey;

    /**
     * 获取缓存配置.
     * 提供默认.
     */
    @NonNull
    @WorkerThread
    public static CacheConfig getByPosId(long posId) {
        if (PageCache.getInstance() != null) {
            // findPage receives the numeric position id as text, so position 123 is looked up as
            // "123".
            CacheConfig cacheConfig = PageCache.getInstance().findPage(String.valueOf(posId));
            if (cacheConfig != null) {
                return cacheConfig;
            }
        }

        // Any miss, including a null PageCache instance, yields the shared default, so callers
        // never get null.
        return getDefault();
    }

    public final boolean isDefault() {
        // This class does not override equals, so this is an identity check: only the shared
        // instance from getDefault counts as default, even if another config holds the same
        // values.
        return this.equals(getDefault());
    }

    public final boolean isEnable() {
        return enable;
    }

    public final String getPosIdKey() {
        return posIdKey;
    }

    public final int getStrategy() {
        return strategy;
    }

    public final int getCacheSize() {
        return cacheSize;
    }

    public final long getCacheSecond() {
        return cacheSecond;
    }

    @Override
    public final ContentValues toContentValues() {
        final ContentValues contentValues = new ContentValues();
        contentValues.put(StringUtil.decode(new byte[]{}, 132), posIdKey);
        contentValues.put(StringDecoder.decode(new byte[]{}, 223), strategy);
        contentValues.put(StringDecoder.decode(new byte[]{}, 223), cacheSize);
        contentValues.put(StringDecoder.decode(new byte[]{}, 142), cacheSecond);
        // The flag is stored as 1 or 0; fromCursor turns it back into true only for exactly 1.
        contentValues.put(StringUtil.decode(new byte[]{}, 15), enable ? 1 : 0);
        return contentValues;
    }

    private static volatile CacheConfig instance;

    @NonNull
    private static CacheConfig getDefault() {
        // Double-checked locking: the volatile field lets other threads see the fully built
        // instance, and the second check stops two threads that both saw null from creating two
        // defaults.
        if (instance == null) {
            synchronized (CacheConfig.class) {
                if (instance == null) {
                    instance = new CacheConfig();
                }
            }
        }
        return instance;
    }

    private CacheConfig() {
    }

    private CacheConfig(long posId) {
        posIdKey = String.valueOf(posId);
    }

    /**
     * Reads each column by name. An exception while reading a row propagates to listFromCursor,
     * which logs it and skips that row.
     */
    private static synchronized CacheConfig fromCursor(Cursor cursor) {
        final String posIdKey = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(
                new byte[]{117, 116, 87, 107, 52, 73, 119, 61, 10}, 253)));
        final int strategy = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 204)));
        final int cacheSize = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 13)));
        final long cacheSecond = cursor.getLong(cursor.getColumnIndex(StringUtil.decode(new byte[]{}, 65)));
        final boolean enable = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 199))) == 1;
        // Built through the private no-argument constructor and then filled, so every default
        // value above is replaced by the stored one.
        final CacheConfig cacheConfig = new CacheConfig();
        cacheConfig.posIdKey = posIdKey;
        cacheConfig.strategy = strategy;
        cacheConfig.cacheSize = cacheSize;
        cacheConfig.cacheSecond = cacheSecond;
        cacheConfig.enable = enable;
        return cacheConfig;
    }

    /**
     * 从游标创建列表.
     */
    @Nullable
    public static synchronized List<CacheConfig> listFromCursor(Cursor cursor) {
        // A null cursor gives null, while a cursor with no rows gives an empty list.
        if (cursor == null) {
            return null;
        }
        final List<CacheConfig> mutableList = new ArrayList<>();
        // moveToNext advances from the cursor's current position, so rows before it are not read;
        // a row that throws is logged and left out while later rows still load.
        while (cursor.moveToNext()) {
            try {
                mutableList.add(fromCursor(cursor));
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
        return mutableList;
    }

    public static CacheConfig fromTemplate(AdTemplate adTemplate) {
        // A null template gives null, unlike getByPosId, which always returns a config.
        if (adTemplate == null) {
            return null;
        }
        final long posId = adTemplate.posId;
        final AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        final CacheConfig cacheConfig = new CacheConfig(posId);
        final AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
        cacheConfig.strategy = adBaseInfo.adCacheStrategy;
        cacheConfig.cacheSecond = adBaseInfo.adCacheSecond;
        cacheConfig.cacheSize = adBaseInfo.adCacheSize;
        // Only a switch value of exactly 1 turns caching on; 0 or any other value, such as 2,
        // leaves it off.
        cacheConfig.enable = adBaseInfo.adCacheSwitch == 1;
        return cacheConfig;
    }
}
