/*
 * Reads a single integer from the raw JSON of the ad SDK's remote config, logging the JSON and the
 * value it finds, and falls back to 0 whenever the config, its JSON or the field is missing or
 * unreadable.
 */
package app.weighted;

import android.text.TextUtils;

import com.k.y.ByteCodec;

import app.storage.LogUtils;
import analytics.report.net.config.AdSdkManager;
import app.config2.RemoteConfig;

import app.text.codec.string.decoder.StringDecoder;

import org.json.JSONObject;

public class SessionCounter {
    private static final String cacheKey = ByteCodec.decode(new byte[] {}, 240);

    /**
     * Result starts at 0 and only changes once the config JSON parses, so a null config or empty
     * JSON both yield 0.
     */
    public static int readStoredCount() {
        int re = 0;
        RemoteConfig adData = AdSdkManager.getSdkInstance().getAdData();
        if (adData != null) {
            String flow_sites = adData.getRawJson();
            LogUtils.debugTagged(ByteCodec.decode(new byte[] {}, 71),
                    StringDecoder.decode(new byte[] {}, 86) + flow_sites);
            if (!TextUtils.isEmpty(flow_sites)) {
                try {
                    JSONObject jsonObject = new JSONObject(flow_sites);
                    // optInt gives 0 when the key is absent or its value can't be read as a
                    // number.
                    re = jsonObject.optInt(ByteCodec.decode(new byte[] {}, 140));
                    LogUtils.debugTagged(StringDecoder.decode(new byte[] {}, 62),
                            ByteCodec.decode(new byte[] {}, 35) + re);
                } catch (Exception e) {
                    // A parse failure is printed and swallowed, leaving the result at 0.
                    e.printStackTrace();
                }
            }
        }
        return  re;
    }
}
