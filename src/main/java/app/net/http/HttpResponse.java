/*
 * Mutable holder for the result of one HTTP exchange: status code, raw body bytes, message,
 * request URL and timestamp. The fields are public and also have getters and setters, so both
 * routes change the same state. A fresh instance reports code 500, an empty message and URL,
 * timestamp 0 and a null body.
 */
package app.net.http;

import app.codec.StringDecoder;

import com.text.codec.StringCipher;

/**
 * HTTP 响应封装对象。
 * <p>
 * 用于承载一次请求最终返回的状态码、响应文本、原始字节数组、时间戳等。
 */
public class HttpResponse {
    // HTTP 状态码
    public int code = 500;

    // HTTP 响应 body 原始字节数组
    public byte[] body;

    // HTTP 响应描述信息
    public String message = "";

    // 请求地址
    public String url = "";

    // 响应时间戳
    public long timestamp = 0;

    public int getCode() {
        return code;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns the stored array itself rather than a copy, and null if no body was set.
     */
    public byte[] getBody() {
        return body;
    }

    @Override
    public String toString() {
        // Joins url, code, timestamp and message with fixed separators, and leaves the body out.
        return StringCipher.decode(new byte[]{}, 128) + url + '\'' + StringCipher.decode(new byte[]{}, 131) + code + StringDecoder.decode(new byte[]{}, 8) + timestamp + StringDecoder.decode(new byte[]{}, 17) + message + '\'' + '}';
    }
}
