package app.route.core;

import android.app.Application;

import androidx.annotation.NonNull;

import app.activityresult.fragment.ImageRequestBuilder;
import app.route.lib.factory.RouteFactory;
import app.route.spi.IntentQuery;
import app.core.util.AppContext;
import com.string.cipher.Decoder;

public class Router {

    /**
     * 上下文
     */
    public static Application getContext() {
        return AppContext.getApplication();
    }

    /**
     * 上下文，必须在Application中调用此方法初始化
     */
    public static void init(Application application) {
        AppContext.setApplication(application);
        IntentQuery.setEnabled(Decoder.decode(new byte[]{}, 105), true);
    }

    /**
     * 解析 uri
     */
    @NonNull
    public static ImageRequestBuilder parseRoute(String url) {
        return ImageRequestBuilder.fromString(url);
    }

    /**
     * 生成一个 url route 工厂
     */
    @NonNull
    public static <T> RouteFactory<T> getRouteFactory(Class<T> cls) {
        return RouteFactory.create(cls);
    }
}
