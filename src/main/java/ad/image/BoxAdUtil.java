/*
 * Static helpers around the box ad service held in AdServiceRegistry. handleResponse pulls a
 * nested JSON string out of a response, tags it with its source and passes it to
 * boxAdService.loadAd; on the first delivery it also installs one shared static callback.
 * resetDaily clears a counter stored in MmkvStore once 24 hours have passed since a stored
 * timestamp.
 */
package ad.image;

import android.text.TextUtils;

import com.text.codec.StringCipher;

import codec.StringDecoder;
import common.service.AdServiceRegistry;
import common.service.callback.AdCallback;
import app.storage.LogUtils;
import app.storage.MmkvStore;

import org.json.JSONObject;

/**
 * 盒子广告工具类。
 *
 * <p>主要功能：
 * <ul>
 *   <li>每日计数清零</li>
 *   <li>解析响应并交给广告服务处理</li>
 *   <li>首次使用时向广告服务注册回调</li>
 * </ul>
 */
public class BoxAdUtil {
    private static String TAG = "BoxAdUtil";
    private static AdCallback callback = null;

    /**
     * 距记录的时间已满 24 小时则将计数清零。
     */
    public static void resetDaily() {
        // When no timestamp is stored it reads as 0, so the check below passes.
        long lastTs = MmkvStore.getLong(StringDecoder.decode(new byte[]{}, 141), 0L);
        long now = System.currentTimeMillis();
        // 86400000 ms is 24 hours. For example, lastTs = 1000 means a reset happens only once now
        // reaches 86401000.
        if (now >= lastTs + 86400000L) {
            MmkvStore.putInt(StringDecoder.decode(new byte[]{}, 125), 0);
            MmkvStore.putLong(StringCipher.decode(new byte[]{}, 216), now);
        }
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * 解析响应中的 JSON 数据，附上来源后交给广告服务。
     *
     * @param source 来源
     * @param resp   JSON 字符串
     */
    public static void handleResponse(String source, String resp) {
        if (resp == null) {
            LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, 146));
            return;
        }
        // Only null is rejected before logging. An empty response is logged first and then
        // dropped.
        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, 40) + source + StringDecoder.decode(new byte[]{}, 100) + resp);
        if (TextUtils.isEmpty(resp)) {
            return;
        }
        try {
            // The payload is itself a JSON string stored under one key. If that key is missing, a
            // decoded default is used, and a value equal to another decoded string is skipped.
            String data = new JSONObject(resp)
                    .optString(StringDecoder.decode(new byte[]{}, 7), StringCipher.decode(new byte[]{}, 116));
            if (!data.equals(StringCipher.decode(new byte[]{}, 5))) {
                // Parsing the inner string can throw; the outer catch turns that into a warning.
                JSONObject object = new JSONObject(data);
                object.put(StringCipher.decode(new byte[]{}, 112), source);
                // Without a registered service the object is built but never delivered.
                if (AdServiceRegistry.boxAdService == null) {
                    LogUtils.logDebug(TAG, StringCipher.decode(new byte[]{}, 108));
                    return;
                }
                // The callback is created once and then reused, and only after a service exists to
                // receive it.
                if (callback == null) {
                    installCallback();
                }
                LogUtils.logDebug(TAG, StringCipher.decode(new byte[]{}, 118) + object);
                AdServiceRegistry.boxAdService.loadAd(object.toString());
            }
        } catch (Exception e) {
            LogUtils.warnMessage(TAG, StringDecoder.decode(new byte[]{}, 49) + e);
        }
    }

    /**
     * 创建广告回调并注册到广告服务。
     */
    private static void installCallback() {
        // Only onAdError does anything, and it just logs the message. All other events are
        // ignored.
        callback = new AdCallback() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdCompleted() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdError(String message) {
                LogUtils.logDebug(BoxAdUtil.getTag(), StringDecoder.decode(new byte[]{}, 26) + message);
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onProgress(int value) {
            }
        };

        AdServiceRegistry.boxAdService.setCallback(callback);
    }
}
