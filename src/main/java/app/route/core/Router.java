package app.route.core;

import android.app.Application;

import androidx.annotation.NonNull;

import com.didi.drouter.api.DRouter;
import com.didi.drouter.router.Request;
import com.didi.drouter.service.ServiceLoader;

/** The app's route facade; the routing itself is the served drouter-api (app/activityresult is a copy of it). */
public class Router {

    /**
     * 上下文
     */
    public static Application getContext() {
        return DRouter.getContext();
    }

    /**
     * 上下文，必须在Application中调用此方法初始化
     */
    public static void init(Application application) {
        DRouter.init(application);
    }

    /**
     * 解析 uri
     */
    @NonNull
    public static Request parseRoute(String url) {
        return DRouter.build(url);
    }

    /**
     * 生成一个 url route 工厂
     */
    @NonNull
    public static <T> ServiceLoader<T> getRouteFactory(Class<T> cls) {
        return DRouter.build(cls);
    }
}
