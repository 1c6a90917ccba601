package app.net.http;

import android.text.TextUtils;
import android.util.Log;

import app.codec.StringDecoder;
import app.message.task.TaskExecutor;
import app.storage.ThreadUtils;

import com.text.codec.StringCipher;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 通用 HTTP 客户端封装。
 * <p>
 * 基于 OkHttp 提供同步/异步请求、带参数请求，响应以 {@link HttpResponse} 形式返回，
 * 并支持通过 {@link RequestConfig} 配置请求头等参数。
 */
public class HttpClient {
    // 请求配置（超时、默认请求头等）
    private RequestConfig config;
    private OkHttpClient client;

    public HttpClient() {
        config = new RequestConfig();
        initialize();
    }

    public HttpClient(RequestConfig config) {
        this.config = config;
        initialize();
    }

    /**
     * 把参数拼接到基础地址后面。
     *
     * @param baseUrl   基础地址
     * @param getParams 参数，为 null 时直接返回基础地址
     * @return 拼接后的地址
     */
    public static String buildQueryUrl(String baseUrl, Map<String, String> getParams) {
        if (getParams == null) {
            return baseUrl;
        }

        StringBuilder url = new StringBuilder(baseUrl);
        boolean isFirst = true;

        for (Map.Entry<String, String> entry : getParams.entrySet()) {
            if (isFirst) {
                String separator = StringDecoder.decode(new byte[]{}, 208);
                if (!baseUrl.contains(separator)) {
                    url.append(separator).append(entry.getKey()).append(StringCipher.decode(new byte[]{}, 24)).append(entry.getValue());
                    isFirst = false;
                    continue;
                }
            }
            url.append(StringDecoder.decode(new byte[]{}, 174)).append(entry.getKey()).append(StringDecoder.decode(new byte[]{}, 62)).append(entry.getValue());
        }

        return url.toString();
    }

    private void initialize() {
        HttpClientManager.getInstance();
    }

    private HttpResponse doRequest(String url, RequestBody body) {
        String logMessage = StringCipher.decode(new byte[]{}, 3) + url + StringDecoder.decode(new byte[]{}, 201) + body.toString();
        Log.i(StringDecoder.decode(new byte[]{}, 16), logMessage);

        return HttpClientManager.getInstance().postSync(url, body);
    }


    /**
     * 以字节形式发送字符串请求体的同步 POST 请求。
     *
     * @param url     请求的目标URL地址。
     * @param object  请求体内容。
     * @return 服务器返回的HTTP响应对象。
     */
    public HttpResponse postJson(String url, String object) {

        RequestBody body = RequestBody.create(
                MediaType.parse(StringCipher.decode(new byte[]{}, 100)),
                object.getBytes());

        return doRequest(url, body);
    }

    /**
     * 在后台线程执行 {@link #postBody(String, String)}，并在主线程回调结果。
     *
     * @param url      请求的目标URL地址。
     * @param object   请求体内容。
     * @param callback 请求完成后的响应回调接口，可为 null。
     */
    public void postJsonAsync(final String url, final String object, final ResponseCallback callback) {

        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = postBody(url, object);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(response);
                        }
                    }
                });
            }
        });


    }

    /**
     * 发送POST请求并返回响应。
     *
     * <p>此方法通过HTTP POST请求向指定的URL发送字符串体内容。</p>
     *
     * @param url     请求的目标URL地址。
     * @param content 要发送的请求体内容。
     * @return 返回一个表示HTTP响应的{@link HttpResponse}对象。
     */
    public HttpResponse postBody(final String url, final String content) {

        RequestBody body = RequestBody.create(
                MediaType.parse(StringCipher.decode(new byte[]{}, 85)),
                content);

        return doRequest(url, body);
    }

    /**
     * 在后台线程执行 {@link #postJsonSync(String, Map)}，并在主线程回调结果。
     *
     * @param url      目标请求的 URL 字符串
     * @param mKey     要转换为 JSON 请求体的参数
     * @param callback 请求完成后的回调接口，可为 null
     */
    public void postFormAsyncMap(final String url, final Map<String, String> mKey, final ResponseCallback callback) {

        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = postJsonSync(url, mKey);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(response);
                        }
                    }
                });
            }
        });
    }

    /**
     * 通过 HttpClientManager 发起带参数的请求，异常时返回默认的 HttpResponse。
     *
     * @param path       请求的基础 URL 地址
     * @param mKey       请求参数
     * @return 请求成功时的响应，异常时为默认的空响应
     */
    public HttpResponse requestSafe(String path, Map<String, String> mKey) {

        try {
            return HttpClientManager.getInstance().getTextWithParams(path, mKey);
        } catch (Exception ignored) {
        }

        return new HttpResponse();
    }


    /**
     * HTTP 响应回调接口。
     * <p>
     * 用于异步请求完成后将统一封装的 {@link HttpResponse} 返回给调用方。
     */
    public interface ResponseCallback {

        /**
         * 请求结束后的响应回调。
         *
         * @param response HTTP 响应对象
         */
        void onResponse(HttpResponse response);
    }

    /**
     * 构建请求头。
     *
     * @return 构建好的 Headers 对象。
     */
    public Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        for (String key : config.getHeaders().keySet()) {
            builder.add(key, config.getHeaders().get(key));
        }
        builder.add(StringCipher.decode(new byte[]{}, 222), StringDecoder.decode(new byte[]{}, 162));
        return builder.build();

    }

    /**
     * 发送异步的字符串请求。
     *
     * @param url    请求的URL。
     * @param object 请求体内容。
     */
    public void sendAsync(String url, String object, final ResponseCallback callback) {

        HttpClientManager.getInstance().postStringAsync(url, object, new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                if (callback != null) {
                    callback.onResponse(response);
                }
            }
        }, "");

    }

    /**
     * 获取当前客户端使用的配置对象。
     * <p>
     * 这里直接返回内部持有的 {@link RequestConfig} 引用。
     *
     * @return 当前的 {@link RequestConfig}
     */
    public RequestConfig getConfig() {
        return config;
    }


    /**
     * 发送带查询参数的异步请求。
     *
     * @param path          请求路径。
     * @param queryParams   查询参数。
     * @param callback      响应回调。
     */
    public void getAsyncWithParams(String path, Map<String, String> queryParams, final ResponseCallback callback) {

        getWithCallback(buildQueryUrl(path, queryParams), callback);
    }


    /**
     * 把参数转换为 JSON 字符串后同步发送。
     *
     * @param url  请求地址
     * @param mKey 请求参数
     * @return 响应对象
     */
    public HttpResponse postJsonSync(String url, Map<String, String> mKey) {

        final JSONObject jsonObject = new JSONObject(mKey);

        return postBody(url, jsonObject.toString());
    }


    /**
     * 使用 FormBody.Builder 来构建表单数据，键或值为空的参数会被跳过。
     *
     * @param url  请求地址
     * @param mKey 表单参数，可为 null
     * @return 响应对象
     */
    public HttpResponse postForm(String url, Map<String, String> mKey) {

        if (mKey == null) {
            mKey = new HashMap<>();
        }

        FormBody.Builder builder;
        builder = new FormBody.Builder();

        for (Map.Entry<String, String> entry : mKey.entrySet()) {

            String key = entry.getKey();

            String value = entry.getValue();

            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {

                builder.add(key, value);
            }
        }

        return HttpClientManager.getInstance().postSync(url, builder.build());
    }


    /**
     * 异步执行表单POST请求。
     *
     * @param url      请求路径。
     * @param mKey   请求参数。
     * @param callback 响应回调。
     */
    public void postFormAsync(final String url, final Map<String, String> mKey, final ResponseCallback callback) {

        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = postForm(url, mKey);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(response);
                        }
                    }
                });
            }
        });


    }

    /**
     * 通过回调发送异步请求。
     *
     * @param url      请求的目标URL地址。
     * @param callback 请求完成后用于接收响应结果的回调接口。
     */
    public void getWithCallback(final String url, final ResponseCallback callback) {

        HttpClientManager.getInstance().getAsync(url, null, new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                if (callback != null) {
                    callback.onResponse(response);
                }
            }
        }, "");
    }

    public HttpResponse postString(String url, String content) {

        RequestBody body = RequestBody.create(
                MediaType.parse(StringCipher.decode(new byte[]{}, 85)),
                content);

        return doRequest(url, body);
    }


    /**
     * 不带参数的同步请求。
     *
     * @param url 接口地址（不包含参数）
     * @return 返回结果
     */
    public HttpResponse get(String url) {

        return requestSafe(url, null);
    }

}
