/*
 * Describes one request: its Uri, a sequential id, and the context, lifecycle, launcher and
 * continuation state filled in as it is processed. The constructor records the Uri string as a
 * parameter through putString. loadInto picks a context and hands the request to a ResolveSession,
 * which runs it.
 */
package app.activityresult.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import java.util.concurrent.atomic.AtomicInteger;

import app.support.text.codec.impl.StringDecoder;
import app.route.core.AppHolder;
import app.route.core.Router;

public class ImageRequestBuilder extends AdRequest<ImageRequestBuilder> {

    public Uri uri;

    public AppHolder target;

    public String requestId;

    public Lifecycle lifecycle;

    public Context context;

    public ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Shared by every instance; getAndIncrement gives the first request id 0, the next 1, and so
     * on.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(0);

    public int retries = 0;
    public long delayMillis = 0;
    /**
     * Replaced by RequestQueueRunner before each interceptor runs; the interceptor calls it to
     * move on to the next one.
     */
    public RouteInterceptor.Callback onDone;
    public boolean cacheEnabled;

    /**
     * 从字符串创建Request对象。
     *
     * @param url URL字符串，为 null 时使用空 Uri
     * @return 返回一个新的请求实例
     */
    public static ImageRequestBuilder fromString(String url) {
        return new ImageRequestBuilder(url != null ? Uri.parse(url) : Uri.EMPTY);
    }

    /**
     * 构造函数，接收请求的URI。
     *
     * @param uri 请求的URI
     */
    public ImageRequestBuilder(@NonNull Uri uri) {
        this.uri = uri;
        this.requestId= String.valueOf(idCounter.getAndIncrement());
        // The Uri is stored as a string parameter as well, so code reading parameters sees it
        // without the uri field.
        putString(StringDecoder.decode(new byte[]{}, 220), uri.toString());
    }

    /**
     * 获取当前的上下文。
     *
     * @return 返回上下文
     */
    public Context getContext() {
        return context;
    }

    /**
     * 获取当前请求的URI。
     *
     * @return 请求的URI
     */
    @NonNull
    public Uri getUri() {
        return uri;
    }

    /**
     * 获取请求的唯一标识符。
     *
     * @return 返回请求的ID
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * 设置上下文（为空时使用全局上下文）并启动请求会话。
     */
    public void loadInto(Context context, OptionBinding binding) {
        // A null context falls back to Router's global context before the session is created and
        // started.
        this.context = context != null ? context : Router.getContext();
        ResolveSession session = ResolveSession.create(this, binding);
        session.start();
    }

}
