/*
 * Holds HTTP request settings: connect, read and write timeouts, each 60 by default (the unit is
 * not set here), plus a map of headers. The timeout setters return this so calls can be chained.
 * The header methods act on the live map.
 */
package app.net.http;

import com.text.codec.StringCipher;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HTTP 请求配置对象。
 * <p>
 * 用于承载请求发起时需要的基础配置，当前包含请求头集合与超时时间配置。
 */
public class RequestConfig {
    // 连接超时时间
    public int connectTimeout = 60;

    /**
     * LinkedHashMap keeps headers in the order they were put. A map passed to setHeaders replaces
     * it, and that map's own ordering then applies.
     */
    public Map<String, String> headers = new LinkedHashMap<>();
    // 读取超时时间
    public int readTimeout = 60;
    // 写入超时时间
    public int writeTimeout = 60;

    public RequestConfig setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public RequestConfig setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }


    public String getHeader(String key) {
        return headers.get(key);
    }

    /**
     * 替换请求头集合，传入 null 时保持不变。
     *
     * @param headers 新的请求头集合
     */
    public void setHeaders(Map<String, String> headers) {
        // Ignoring null keeps the current map, so putHeader and getHeader go on working.
        if (headers != null) {
            this.headers = headers;
        }
    }

    public RequestConfig setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
        return this;
    }

    public void putHeader(String key, String value) {
        headers.put(key, value);
    }

    /**
     * Returns the live map, so any change to it alters this config.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String toString() {
        return StringCipher.decode(new byte[]{}, 226) + connectTimeout + StringCipher.decode(new byte[]{}, 39) + headers + StringCipher.decode(new byte[]{}, 215) + readTimeout + StringCipher.decode(new byte[]{}, 76) + writeTimeout + "}";
    }
}
