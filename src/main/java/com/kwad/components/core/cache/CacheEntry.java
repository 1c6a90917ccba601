/*
 * Represents one cached ad: its ids, a response JSON holding just that ad, its ecpm, the scene
 * JSON, and its creation and expiry times. buildEntries splits one AdResultData into one entry per
 * template, toContentValues and listFromCursor move entries to and from database rows, and
 * mergeToAdResult rebuilds one AdResultData from a list of entries, marking each restored template
 * as fromCache. compareTo orders entries by ecpm, highest first, and then by creation time, newest
 * first.
 */
package com.kwad.components.core.cache;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stringguard.runtime.StringUtil;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stringcrypt.protect.runtime.decode.core.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缓存数据封装
 */
public final class CacheEntry implements ContentRecord, Comparable {

    /**
     * Ad id and position id are kept as strings; WeakAdCache joins them to form its lookup key.
     */
    private final String adId;
    private final String posId;

   //广告数据
    private final String responseJson;
    /**
     * Primary sort key in compareToEntry; higher values sort first.
     */
    private final int ecpm;
    private final String sceneJson;

    //暂存时间
    private final long createTime;
    /**
     * Seconds since the epoch, unlike createTime, which is in milliseconds plus an offset.
     */
    private final long expireTime;

    private CacheEntry(String adId, String posId, String responseJson,
                       int ecpm, String sceneJson, long createTime, long expiredTime) {
        this.adId = adId;
        this.posId = posId;
        this.responseJson = responseJson;
        this.ecpm = ecpm;
        this.sceneJson = sceneJson;
        this.createTime = createTime;
        this.expireTime = expiredTime;
    }

    /**
     * 创建条目列表
     */
    public static List<CacheEntry> buildEntries(CacheConfig cacheConfig, AdResultData adResultData) {
        final List<AdTemplate> proceedTemplateList = adResultData.getProceedTemplateList();
        // count starts at the number of templates and drops by one per template, so createTime is
        // now + count. With three templates at now = 1000 the times are 1003, 1002 and 1001, so a
        // newest-first sort keeps the original template order among equal ecpm.
        int count = proceedTemplateList.size();
        long currentTime = System.currentTimeMillis();
        final long cacheSecond = cacheConfig.getCacheSecond();
        // currentTime is in milliseconds and is divided by 1000 before cacheSecond is added:
        // 1,700,000,000,500 ms with 1800 s gives an expiry of 1,700,001,800.
        final long expiredTime = (currentTime / 1000) + cacheSecond;
        List<CacheEntry> entries = new ArrayList<>();
        final SceneImpl defaultAdScene = adResultData.getDefaultAdScene();
        for (AdTemplate adTemplate : proceedTemplateList) {
            final long templateAdId = AdTemplateHelper.getTemplateAdId(adTemplate);
            final long posId = adResultData.getPosId();
            final int ecpm = AdTemplateHelper.getTemplateEcpm(adTemplate);
            final SceneImpl adScene = adResultData.getDefaultAdScene();
            // The scene comes from the result's default scene, so every entry from one call stores
            // the same scene string.
            final String sceneString = adScene.toJson().toString();
            // Each entry stores a response JSON built from a copy of the whole result that holds
            // only this template, so the entry can later be restored on its own.
            final CacheEntry entry = new CacheEntry(String.valueOf(templateAdId),
                    String.valueOf(posId), new AdResultData(adResultData, defaultAdScene,
                    Collections.singletonList(adTemplate)).getResponseJson(), ecpm,
                    sceneString, currentTime + count, expiredTime);
            entries.add(entry);
            count--;
        }
        return entries;
    }

    /**
     * 加载列表内缓存
     */
    @Nullable
    public static AdResultData mergeToAdResult(List<CacheEntry> list) {
        List<AdTemplate> adTemplateList = new ArrayList<>();
        SceneImpl defaultAdScene = null;//一组只需要定义一个
        AdResultData adResultData = null;
        // A null or empty list gives null.
        if (list != null && list.size() != 0) {
            for (CacheEntry entry : list) {
                AdResultData adResult = loadAdResult(entry);
                // Overwritten on every pass, even with null when an entry fails to load, so the
                // merged result is based on the last entry's result.
                adResultData = adResult;
                if (adResult != null) {
                    // Only the first loaded entry's scene is kept for the whole group.
                    if (defaultAdScene == null) {
                        defaultAdScene = adResult.getDefaultAdScene();
                    }
                    adTemplateList.addAll(adResult.getProceedTemplateList());
                }
            }
            // The merged result combines the last entry's result, the first scene found and every
            // loaded template in list order, and then gets a fixed ad source label.
            adResultData = new AdResultData(adResultData, defaultAdScene, adTemplateList);
            adResultData.setAdSource(
                    StringDecoder.decode(new byte[]{}, 135));
            return adResultData;
        }
        return null;
    }

    @Nullable
    private static AdResultData loadAdResult(CacheEntry entry) {
        if (entry == null) {
            return null;
        }
        // An entry with no response or scene JSON is logged and skipped rather than parsed.
        if (entry.getResponseJson() == null || entry.getSceneJson() == null) {
            LogManager.warn(
                    StringUtil.decode(new byte[]{}, 123),
                    StringUtil.decode(new byte[]{}, 110));
            return null;
        }
        try {
            final String json = entry.getSceneJson();
            final SceneImpl adScene = new SceneImpl();
            // The scene JSON is parsed before the response; a JSONException is logged and the
            // entry yields null.
            adScene.parseJson(new JSONObject(json));
            final AdResultData adResultData = AdResultData.createFromResponseJson(
                    entry.getResponseJson(), adScene);
            final List<AdTemplate> proceedTemplateList = adResultData.getProceedTemplateList();
            for (AdTemplate adTemplate : proceedTemplateList) {
                // Marks each restored template as coming from the cache.
                adTemplate.fromCache = true;
            }
            return adResultData;
        } catch (JSONException e) {
            LogManager.printStackTraceOnly(e);
        }
        return null;
    }

    private String getResponseJson() {
        return responseJson;
    }

    private int getEcpm() {
        return ecpm;
    }

    private long getCreateTime() {
        return createTime;
    }

    private String getSceneJson() {
        return sceneJson;
    }

    @Override
    public final int compareTo(Object another) {
        return compareToEntry((CacheEntry) another);
    }

    public final long getExpireTime() {
        return expireTime;
    }

    private int compareToEntry(CacheEntry o) {
        //优先比较ecpm，再比较存入时间
        if (o.getEcpm() == this.getEcpm()) {
            // With equal ecpm, the newer createTime sorts first: this at 1003 against another at
            // 1001 gives 1001 − 1003 = −2, so this comes first.
            return (int) (o.getCreateTime() - this.getCreateTime());
        } else {
            // With different ecpm, the higher one sorts first: this at 50 against another at 80
            // gives 30, so the other comes first.
            return o.getEcpm() - this.getEcpm();
        }
    }

    public final String getAdId() {
        return adId;
    }

    /**
     * 广告位ID
     */
    public final String getPosId() {
        return posId;
    }

    @Override
    public final ContentValues toContentValues() {
        final ContentValues contentValues = new ContentValues();
        contentValues.put(StringUtil.decode(new byte[]{}, 150), adId);
        contentValues.put(StringUtil.decode(new byte[]{}, 6), posId);
        contentValues.put(StringDecoder.decode(new byte[]{}, 43), responseJson);
        contentValues.put(StringDecoder.decode(new byte[]{}, 157), ecpm);
        contentValues.put(StringUtil.decode(new byte[]{}, 100), sceneJson);
        contentValues.put(StringDecoder.decode(new byte[]{}, 62), createTime);
        contentValues.put(StringDecoder.decode(new byte[]{}, 228), expireTime);
        // The last column is written as SQL NULL; the cast picks the String overload of put.
        contentValues.put(StringDecoder.decode(new byte[]{}, 78), (String) null);
        return contentValues;
    }

    @SuppressLint("Range")
    private static synchronized CacheEntry entryFromCursor(@NonNull Cursor cursor) {
        final String adId = cursor.getString(cursor.getColumnIndex(StringUtil.decode(new byte[]{}, 160)));
        final String mPosId = cursor.getString(cursor.getColumnIndex(StringUtil.decode(new byte[]{}, 34)));
        final String responseJson = cursor.getString(cursor.getColumnIndex(StringUtil.decode(new byte[]{}, 122)));
        final int mEcpm = cursor.getInt(cursor.getColumnIndex(StringUtil.decode(new byte[]{}, 2)));
        final String mSceneJson = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 31)));
        final long mCreateTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 66)));
        final long mExpiredTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 234)));
        return new CacheEntry(adId, mPosId, responseJson, mEcpm, mSceneJson,
                mCreateTime, mExpiredTime);
    }

    /**
     * 从游标读取条目列表
     */
    @Nullable
    public static List<CacheEntry> listFromCursor(Cursor cursor) {
        // A null cursor gives null; a row that throws is logged and skipped, and the remaining
        // rows still load.
        if (cursor == null) {
            return null;
        }
        final List<CacheEntry> cacheEntryList = new ArrayList<>();
        // 从游标逐个读取数据
        while (cursor.moveToNext()) {
            try {
                cacheEntryList.add(entryFromCursor(cursor));
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
        return cacheEntryList;
    }
}
