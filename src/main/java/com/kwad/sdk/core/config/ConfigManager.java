/*
 * Keeps a static registry of config items grouped by key, fills them from a JSON object, and moves
 * their values to and from one SharedPreferences file that is opened on first use. register adds
 * items to the registry. applyJson hands the JSON object to every item whose key it contains.
 * persist has every item write into a single editor and commits once. restore and loadItem read
 * values back from that file. persist and restore are synchronized on the class; register,
 * applyJson and loadItem are not.
 */
package com.kwad.sdk.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.SpUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import protect.strings.runtime.codec.decoder.StringDecoder;

import org.json.JSONObject;

/**
 * 配置项管理器，负责配置项的注册、加载和保存
 *
 */
public final class ConfigManager {

    /**
     * 所有注册项
     */
    public static final Map<String, Set<ConfigItem>> itemsByKey = new ConcurrentHashMap<>();
    /**
     * Cached after the first getPrefs call; every read and write in this class goes through
     * getPrefs.
     */
    private static SharedPreferences prefs = null;

    private static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = SpUtils.getPreferences(StringDecoder.decode(new byte[]{}, 26));
        }
        return prefs;
    }

    /**
     * 注册一个配置项
     *
     * @param item 配置项
     * @param <T>  配置项的值类型
     */
    public static <T> void register(@NonNull ConfigItem<T> item) {
        String key = item.getKey();
        // TextUtils.isEmpty is true for both null and "", so items without a key are dropped
        // silently and are never saved, loaded or updated from JSON.
        if (TextUtils.isEmpty(key)) return;
        Set<ConfigItem> set = getItemSet(key);
        if (set == null) {
            // A CopyOnWriteArraySet keeps one copy of items that are equal, so registering the
            // same item twice has no extra effect. Loops over the set work on a snapshot, so a
            // concurrent register cannot break them.
            set = new CopyOnWriteArraySet<>();
            itemsByKey.put(key, set);
        }
        set.add(item);
    }

    /**
     * 将所有配置项的值保存到 SharedPreferences
     *
     * @param context 上下文
     */
    @WorkerThread
    public static synchronized void persist(Context context) {
        try {
            SharedPreferences prefs = getPrefs();
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                saveAll(editor);
                // commit writes to disk synchronously, which is why this method is marked
                // @WorkerThread; all items land in one write.
                editor.commit();
            }
        } catch (Throwable e) {
            // Anything thrown while saving is reported instead of propagated, so a failed persist
            // leaves the caller running.
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * 从 SharedPreferences 恢复所有配置项的值
     *
     * @param context 上下文
     */
    @WorkerThread
    public static synchronized void restore(Context context) {
        SharedPreferences prefs = getPrefs();
        if (prefs != null) {
            loadAll(prefs);
        }
    }

    /**
     * 根据 key 获取已注册的配置项集合
     *
     * @param key 配置项 key
     * @return 配置项集合，未找到返回 null
     */
    @Nullable
    private static Set<ConfigItem> getItemSet(String key) {
        if (!TextUtils.isEmpty(key)) {
            return itemsByKey.get(key);
        } else {
            return null;
        }
    }

    /**
     * 将 JSON 数据应用到所有已注册的配置项
     *
     * @param jsonObject JSON 数据
     */
    public static void applyJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // Iterating the ConcurrentHashMap key set is weakly consistent, so keys added during the
        // loop may or may not be visited.
        for (String key : itemsByKey.keySet()) {
            Set<ConfigItem> items = itemsByKey.get(key);
            if (items == null || items.isEmpty()) {
                continue;
            }

            // 检查 JSON 中是否包含对应的 key
            if (jsonObject.has(key)) {
                for (ConfigItem item : items) {
                    if (item != null) {
                        // Each item receives the whole JSON object, not just the value under its
                        // key, and reads its own field from it.
                        item.parseJson(jsonObject);
                    }
                }
            }
        }
    }

    /**
     * 保存所有已注册项目
     */
    private static void saveAll(SharedPreferences.Editor editor) {
        if (editor == null) return;
        for (String key : itemsByKey.keySet()) {
            Set<ConfigItem> items = itemsByKey.get(key);
            if (items == null || items.isEmpty()) continue;
            for (ConfigItem item : items) {
                if (null != item) {
                    // There is no per-item catch here, so an exception from one item skips the
                    // remaining items and the commit, and reaches the catch in persist.
                    item.save(editor);
                }
            }
        }
    }

    /**
     * 加载所有已注册项目
     */
    private static void loadAll(SharedPreferences prefs) {
        if (prefs == null) return;
        for (String key : itemsByKey.keySet()) {
            Set<ConfigItem> items = itemsByKey.get(key);
            if (items == null || items.isEmpty()) continue;
            for (ConfigItem item : items) {
                if (null != item) {
                    try {
                        // The per-item catch lets one failing item log its error while the rest
                        // still load.
                        item.load(prefs);
                    } catch (Exception e) {
                        LogManager.printStackTraceOnly(e);
                    }
                }
            }
        }
    }

    /**
     * 加载指定配置项的值
     *
     * @param context 上下文
     * @param item    配置项
     */
    public static void loadItem(Context context, ConfigItem<?> item) {
        // The item does not have to be registered; it is loaded straight from the shared
        // preferences file.
        if (item != null) {
            SharedPreferences prefs = getPrefs();
            if (prefs != null) {
                try {
                    item.load(prefs);
                } catch (Exception e) {
                    LogManager.printStackTraceOnly(e);
                }
            }
        }
    }
}
