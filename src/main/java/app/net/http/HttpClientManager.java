/*
 * Wraps one shared OkHttp client to send GET and POST requests and return HttpResponse objects.
 * Public helpers build a request body (bytes, string or form) or a query URL via buildUrl, then
 * take one of three paths. postSync and getTextWithParams block and store the body text through
 * setUrl. postBodySync and getBytesWithParams block and store raw bytes through setBody.
 * enqueueAsync and the getAsync variants enqueue the call and hand the filled result to an
 * HttpClient.ResponseCallback. Tags set on asynchronous requests are what cancelByTag matches
 * against; the manager is obtained only through getInstance because the constructor is private.
 */
package app.net.http;

import android.text.TextUtils;

import com.common.util.ByteDecoder;

import java.io.IOException;
import java.net.Proxy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.text.codec.impl.decode.StringDecoder;
import app.storage.LogUtils;

public class HttpClientManager {
    private static String TAG = "HttpClientManager";

    /**
     * Code written into a result when an asynchronous call fails with an IOException, so callbacks
     * can tell a transport failure from a server status code.
     */
    public static int ERROR_CODE = -1;

    private static HttpClientManager instance;

    private OkHttpClient client;
    private RequestConfig config;

    /**
     * Guards creation of the singleton in getInstance; it is static because it must exist before
     * any instance does.
     */
    private static ReentrantLock lock = new ReentrantLock();

    /**
     * Timeouts come from RequestConfig fields, interpreted as seconds. Proxy.NO_PROXY makes every
     * call connect directly, ignoring any system proxy setting. If building throws, the exception
     * is swallowed and client stays null.
     */
    private HttpClientManager() {
        try {
            config = new RequestConfig();
            client = new OkHttpClient.Builder().
                    connectTimeout(config.connectTimeout, TimeUnit.SECONDS).
                    readTimeout(config.readTimeout, TimeUnit.SECONDS).
                    writeTimeout(config.writeTimeout, TimeUnit.SECONDS).proxy(Proxy.NO_PROXY).
                    build();
        } catch (Exception e) {

        }
    }

    /**
     * The outer null check skips locking once the instance exists. The inner check, made while
     * holding the lock, stops a second thread that waited on the lock from building another
     * manager.
     */
    public static HttpClientManager getInstance() {
        if (instance == null) {
            lock.lock();
            if (instance == null) {
                instance = new HttpClientManager();
            }
            lock.unlock();
        }
        return instance;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Sends bytes through postSync, so the reply body comes back as text in the url field. Compare
     * postBytesSync, which returns the reply as bytes.
     */
    public HttpResponse postBytes(String url, byte[] data) {
        MediaType type = MediaType.parse(StringDecoder.decode(new byte[]{}, 5));
        RequestBody body = RequestBody.create(type, data);
        return postSync(url, body);
    }

    /**
     * Same request as postBytes but routed through postBodySync, so the reply body is kept as raw
     * bytes via setBody.
     */
    public HttpResponse postBytesSync(String url, byte[] data) {
        MediaType type = MediaType.parse(StringDecoder.decode(new byte[]{}, 198));
        RequestBody body = RequestBody.create(type, data);
        return postBodySync(url, body);
    }

    /**
     * A null map is replaced by an empty one, producing an empty form body rather than a
     * NullPointerException.
     */
    public HttpResponse postForm(String url, Map<String, String> params) {
        Map<String, String> fp = params;
        if (fp == null) {
            fp = new HashMap<String,String>();
        }


        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : fp.entrySet()) {
            String key = entry.getKey(); // 拿到字段名
            String value = entry.getValue(); // 拿到字段值
            // Entries whose key or value is null or empty are dropped. For example, {a="1", b=""}
            // sends only a=1.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.add(key, value);
            }
        }

        RequestBody body = builder.build();
        return postSync(url, body);
    }

    public HttpResponse postString(String url, String data) {
        MediaType type = MediaType.parse(StringDecoder.decode(new byte[]{}, 82));
        RequestBody body = RequestBody.create(type, data);
        return postSync(url, body);
    }

    /**
     * Despite the name, this routes through postSync exactly like postString; only the media type
     * string differs.
     */
    public HttpResponse postStringSync(String url, String data) {
        MediaType type = MediaType.parse(ByteDecoder.decode(new byte[]{}, 63));
        RequestBody body = RequestBody.create(type, data);
        return postSync(url, body);
    }

    /**
     * Only requests built with tag(...) can match, which here means the asynchronous methods;
     * postSync, postBodySync, getTextWithParams and getBytesWithParams set no tag and cannot be
     * cancelled this way.
     */
    public void cancelByTag(final String tag) {
        if (TextUtils.isEmpty(tag)) return;

        // Running calls are cancelled first, then queued calls, so a request that has not started
        // yet is also stopped before the dispatcher runs it.
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
                LogUtils.logDebug(TAG, ByteDecoder.decode(new byte[]{}, 84) + tag);
            }
        }

        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
                LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, 4) + tag);
            }
        }
    }

    public HttpResponse getBytes(final String url) {
        return getBytesWithParams(url, null);
    }

    /**
     * Returns immediately; the result arrives later on an OkHttp dispatcher thread, not the
     * caller's thread. Any exception while building the request, such as an invalid URL, is
     * printed and the callback is never invoked.
     */
    public void getAsync(String url,
                         Map<String, String> params,
                         final HttpClient.ResponseCallback callback, String tag) {
        try {
            final Request request = new Request.Builder().url(buildUrl(url, params)).tag(tag).get().build();
            final HttpResponse result = new HttpResponse();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.logDebug(HttpClientManager.getTag(), ByteDecoder.decode(new byte[]{}, 107) + e.toString());

                    // With a null callback the failure is only logged. Otherwise the result
                    // carries ERROR_CODE and the exception message, with no body.
                    if (callback != null) {
                        result.setCode(HttpClientManager.ERROR_CODE);
                        result.setMessage(e.getMessage());
                        callback.onResponse(result);
                    }

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtils.logDebug(HttpClientManager.getTag(), StringDecoder.decode(new byte[]{}, 144) + response.toString());

                    if (callback != null) {
                        // Any HTTP status, including 4xx and 5xx, arrives here rather than in
                        // onFailure; callers must check the code themselves.
                        result.setCode(response.code());
                        result.setMessage(response.message());
                        result.setBody(response.body().bytes());
                        callback.onResponse(result);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Identical request to getAsync; the difference is on success, where the body is read as a
     * string and stored through setUrl instead of as bytes.
     */
    public void getAsyncWithTag(String url,
                         Map<String, String> params,
                         final HttpClient.ResponseCallback callback, String tag) {
        try {
            final Request request = new Request.Builder().url(buildUrl(url, params)).tag(tag).get().build();
            final HttpResponse result = new HttpResponse();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.logDebug(HttpClientManager.getTag(), StringDecoder.decode(new byte[]{}, 252) + e.toString());

                    if (callback != null) {
                        result.setCode(HttpClientManager.ERROR_CODE);
                        result.setMessage(e.getMessage());
                        callback.onResponse(result);
                    }

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtils.logDebug(HttpClientManager.getTag(), StringDecoder.decode(new byte[]{}, 253) + response.toString());

                    if (callback != null) {
                        result.setCode(response.code());
                        result.setMessage(response.message());
                        result.setUrl(response.body().string());
                        callback.onResponse(result);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getAsyncWithHeaders(String url,
                                    Map<String, String> params,
                                    Map<String, String> headers,
                                    final HttpClient.ResponseCallback callback, String tag) {
        try {
            Request.Builder builder = new Request.Builder().url(buildUrl(url, params)).tag(tag).get();
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // Each header value is URL-encoded with the charset named by the decoded
                    // string, so values containing spaces or non-ASCII characters reach the server
                    // escaped. A null value in the map throws here, and the outer catch swallows
                    // it before any call is enqueued.
                    builder.header(entry.getKey(), URLEncoder.encode(entry.getValue(), StringDecoder.decode(new byte[]{}, 250)));
                }
            }
            final Request request = builder.build();
            final HttpResponse result = new HttpResponse();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.logDebug(HttpClientManager.getTag(), ByteDecoder.decode(new byte[]{}, 110) + e.toString());

                    if (callback != null) {
                        result.setCode(HttpClientManager.ERROR_CODE);
                        result.setMessage(e.getMessage());
                        callback.onResponse(result);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtils.logDebug(HttpClientManager.getTag(), ByteDecoder.decode(new byte[]{}, 232) + response.toString());
                    if (callback != null) {
                        result.setCode(response.code());
                        result.setMessage(response.message());
                        result.setUrl(response.body().string());
                        callback.onResponse(result);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HttpResponse getText(String url) {
        return getTextWithParams(url, null);
    }

    /**
     * Blocks the calling thread until the reply arrives or a timeout from RequestConfig expires.
     * On any exception the result is returned with only the fields set before the failure, so the
     * code may be unset rather than ERROR_CODE.
     */
    public HttpResponse getTextWithParams(String url, Map<String, String> params) {
        Request request = new Request.Builder().url(buildUrl(url, params)).get().build();
        HttpResponse result = new HttpResponse();
        try {
            Response response = client.newCall(request).execute();
            result.setCode(response.code());
            result.setMessage(response.message());
            result.setUrl(response.body().string());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Byte counterpart of getTextWithParams: same blocking GET, but the body is stored with
     * setBody.
     */
    public HttpResponse getBytesWithParams(String url, Map<String, String> params) {
        Request request = new Request.Builder().url(buildUrl(url, params)).get().build();
        HttpResponse result = new HttpResponse();
        try {
            Response response = client.newCall(request).execute();
            result.setCode(response.code());
            result.setMessage(response.message());
            result.setBody(response.body().bytes());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Non-blocking POST of a string; the result is delivered through enqueueAsync's callback,
     * which stores the reply as text via setUrl.
     */
    public void postStringAsync(String url, String data, final HttpClient.ResponseCallback callback, String tag) {
        MediaType type = MediaType.parse(StringDecoder.decode(new byte[]{}, 36));
        RequestBody body = RequestBody.create(type, data);
        enqueueAsync(url, body, callback, tag);
    }

    public void postBodyAsync(String url, String body, final HttpClient.ResponseCallback callback, String tag) {
        MediaType type = MediaType.parse(ByteDecoder.decode(new byte[]{}, 137));
        RequestBody rb = RequestBody.create(type, body);
        enqueueAsync(url, rb, callback, tag);
    }



    /**
     * Logs the URL and body, then executes the POST on the caller's thread. Failures are only
     * logged, and the partially filled result is still returned, so callers cannot rely on
     * ERROR_CODE here.
     */
    public HttpResponse postSync(String url, RequestBody body) {
        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, 237) + url + StringDecoder.decode(new byte[]{}, 124) + body.toString());
        Request request = new Request.Builder().url(url).post(body).build();
        HttpResponse result = new HttpResponse();
        try {
            Response response = client.newCall(request).execute();
            result.setCode(response.code());
            result.setMessage(response.message());
            // The body is read fully into a string and stored in the url field; reading it also
            // consumes the response stream.
            result.setUrl(response.body().string());
        } catch (Exception e) {
            LogUtils.debugTagged(TAG, e.getMessage());
        }

        return result;
    }

    /**
     * Same flow as postSync, but the reply is kept as raw bytes, suited to binary payloads.
     */
    public HttpResponse postBodySync(String url, RequestBody body) {
        LogUtils.logDebug(TAG, ByteDecoder.decode(new byte[]{}, 41) + url + ByteDecoder.decode(new byte[]{}, 163) + body.toString());
        Request request = new Request.Builder().url(url).post(body).build();
        HttpResponse result = new HttpResponse();
        try {
            Response response = client.newCall(request).execute();
            result.setCode(response.code());
            result.setMessage(response.message());
            result.setBody(response.body().bytes());
        } catch (Exception e) {
            LogUtils.debugTagged(TAG, e.getMessage());
        }

        return result;
    }

    /**
     * Shared by the asynchronous POST helpers. The tag set on the request is what cancelByTag
     * compares with. Failure yields ERROR_CODE plus the message, and success yields the status
     * code, message and body text.
     */
    private void enqueueAsync(String url, RequestBody body, final HttpClient.ResponseCallback callback, String tag) {
        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, 220) + url + ByteDecoder.decode(new byte[]{}, 129) + body.toString());
        try {
            Request request = new Request.Builder().url(url).post(body).tag(tag).build();
            final HttpResponse result = new HttpResponse();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.logDebug(HttpClientManager.getTag(), StringDecoder.decode(new byte[]{}, 76) + e.toString());
                    if (callback != null) {
                        result.setCode(HttpClientManager.ERROR_CODE);
                        result.setMessage(e.getMessage());
                        callback.onResponse(result);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtils.logDebug(HttpClientManager.getTag(), StringDecoder.decode(new byte[]{}, 23) + response.toString());
                    if (callback != null) {
                        result.setCode(response.code());
                        result.setMessage(response.message());
                        result.setUrl(response.body().string());
                        callback.onResponse(result);
                    }
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * A null params map returns the URL untouched. Keys and values are appended as given, without
     * encoding.
     */
    private String buildUrl(String url, Map<String, String> params) {
        if (params == null) {
            return url;
        }

        StringBuilder sb = new StringBuilder(url);
        boolean first = true;
        for(Map.Entry<String, String> entry : params.entrySet()) {
            // The first branch runs only for the first entry and only when the URL lacks the
            // decoded marker. If the URL already contains it, first never becomes false, so every
            // entry takes the second branch. Example: url "x" with {a=1,b=2} gives x + prefix +
            // "a" + separator + "1" + joiner + "b" + separator + "2".
            if (first && !url.contains(StringDecoder.decode(new byte[]{}, 213))) {
                sb.append(StringDecoder.decode(new byte[]{}, 16));
                sb.append(entry.getKey());
                sb.append(ByteDecoder.decode(new byte[]{}, 238));
                sb.append(entry.getValue());
                first = false;
                continue;
            }
            // Every entry after the first, or every entry when the URL already contains the
            // marker, is joined with this decoded separator.
            sb.append(ByteDecoder.decode(new byte[]{}, 31));
            sb.append(entry.getKey());
            sb.append(ByteDecoder.decode(new byte[]{}, 101));
            sb.append(entry.getValue());
        }

        return sb.toString();
    }
}
