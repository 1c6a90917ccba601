/*
 * Wraps a string map of settings, either passed in or fetched through RemoteConfigManager, and
 * reads values from it by key. A missing value falls back to the empty string. Each of the three
 * named getters reads one decoded key.
 */
package ad.core.slot;

import com.text.codec.StringCipher;

import java.util.HashMap;

import ad.image.RemoteConfigManager;
import codec.StringDecoder;

/**
 * 广告配置参数存储 — 保存键值对并提供按 key 取值的接口。
 *
 * <p>未设置数据时所有 get 方法返回空字符串。
 */
public class ParamStore {
    /** 配置键值对 */
    private HashMap<String, String> values = null;

    public ParamStore() {
    }

    /** 直接传入配置HashMap */
    public ParamStore(HashMap<String, String> values) {
        // The given map is kept by reference, not copied.
        this.values = values;
    }

    public String getPrimary() {
        return this.getValue(StringCipher.decode(new byte[]{}, 186));
    }

    /**
     * 按key取配置值。
     *
     * @param key 配置键名
     * @return 对应的值，未找到返回空字符串
     */
    public String getValue(String key) {
        String value = null;
        if (this.values != null) {
            value = this.values.get(key);
        }
        // Covers both a missing map and a missing key, so callers never get null.
        return value == null ? "" : value;
    }

    /**
     * 通过 {@link RemoteConfigManager} 取得配置，含指定键时才保存。
     *
     * @param key 配置来源
     * @return true 表示已保存
     */
    public boolean load(String key) {
        // The fetched map is adopted only if it contains one particular decoded key. Otherwise the
        // previous values stay in place.
        HashMap<String, String> data = RemoteConfigManager.getConfig(key);

        if (data.containsKey(StringDecoder.decode(new byte[]{}, 165))) {
            this.values = data;
            return true;
        }
        return false;
    }

    public String getSecondary() {
        return getValue(StringDecoder.decode(new byte[]{}, 141));
    }

    public String getTertiary() {
        return this.getValue(StringCipher.decode(new byte[]{}, 148));
    }

}
