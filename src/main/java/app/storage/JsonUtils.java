package app.storage;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils(){}

    /**
     * 检索JSON对象，如果存在，则返回属性值，否则返回默认值。
     * @param params JSON对象
     * @param paramKey 属性key
     * @param defaultValue 默认值
     * @return 检索到的属性值或默认值
     */
    public static int getIntOrDefault(JSONObject params, String paramKey, int defaultValue) {
        // 检查给定的JSON对象中是否有指定的属性
        if (!params.has(paramKey)) {
            return defaultValue;
        }

        try {
            // 如果属性存在，则获取其值并返回。
            return params.getInt(paramKey);
        } catch (JSONException e) {
            e.printStackTrace();
            // 当发生异常情况时打印异常即可。
        }

        // 如果获取指定属性的值时发生异常，则返回默认值。
        return defaultValue;
    }

    /**
     * 检索JSON对象，如果存在，则返回属性值，否则返回默认值。
     * @param params JSON对象
     * @param paramKey 属性key
     * @param defaultValue 默认值
     * @return 检索到的属性值或默认值
     */
    public static String getStringOrDefault(JSONObject params, String paramKey, String defaultValue) {
        // 检查给定的JSON对象中是否有指定的属性
        if (!params.has(paramKey)) {
            return defaultValue;
        }

        try {
            // 如果属性存在，则获取其值并返回。
            return params.getString(paramKey);
        } catch (JSONException e) {
            e.printStackTrace();
            // 当发生异常情况时打印异常即可。
        }

        // 如果获取指定属性的值时发生异常，则返回默认值。
        return defaultValue;
    }
}
