package app.activityresult.fragment;

import androidx.annotation.RestrictTo;

import app.route.core.AppHolder;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface RequestStep {
    /**
     * 执行处理逻辑
     *
     * @param context  当前请求
     * @param appHolder   目标持有者
     * @param callback          完成回调
     */
    void execute(
            ImageRequestBuilder context,
            AppHolder appHolder,
            Done callback);

    interface Done {
    }
}
