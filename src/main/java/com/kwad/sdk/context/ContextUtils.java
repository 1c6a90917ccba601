/*
 * Resolves Android Contexts through ResContext wrappers: unwrapping replaces a ResContext with its
 * delegated context, and getAppContext builds on that to reach an Application instance. Wrapping
 * and teardown are passed straight to Wrapper. When one unwrap still leaves a ResContext, an
 * exception is reported once through ExceptionReporter before up to ten more unwrap attempts are
 * made.
 */
package com.kwad.sdk.context;

import android.app.Application;
import android.content.Context;

import com.obfuscation.strings.StringDecoder;
import com.kwad.sdk.api.core.ResContext;
import com.kwad.sdk.api.loader.Wrapper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.components.AppInfoService;
import com.kwad.sdk.service.components.ExceptionReporter;

public final class ContextUtils {

    /**
     * @return application context
     */
    public static Context getAppContext(Context context) {
        // Starts from the unwrapped context. If its application context is not an Application, up
        // to ten more getApplicationContext calls follow, unwrapping any ResContext between
        // rounds, and the last value is returned even if it never became an Application.
        Context context3 = unwrapContextIfNeed(context).getApplicationContext();
        if (context3 instanceof Application) {
            return context3;
        }

        for (int i = 0; i < 10; i++) {
            context3 = context3.getApplicationContext();

            if (context3 instanceof Application) {
                return context3;
            }

            if (isResContext(context3)) {
                context3 = unwrapResContext(context3);
            }
        }

        return context3;
    }

    public static Context unwrapContextIfNeed(Context context) {
        if (isResContext(context)) {
            context = unwrapResContext(context);
        }

        // After one unwrap, a non-ResContext result is the normal case and is returned without any
        // report.
        if (!isResContext(context)) {
            return context;
        }

        // 拿不到真的Context，这种情况不应该出现
        RuntimeException e = null;
        for (int i = 0; i < 10; i++) {

            // 先上报异常，再尝试最多十次纠正
            if (e == null) {
                // The exception is built and reported only on the first pass; e stays non-null
                // afterwards, so later passes only unwrap.
                boolean release = ServiceProvider.get(AppInfoService.class).isRelease();
                e = new RuntimeException(StringDecoder.decode(new byte[]{}, 58) + context.getClass().getName()
                        + StringDecoder.decode(new byte[]{}, 202) + release);

                ServiceProvider.get(ExceptionReporter.class).gatherException(e);
            }

            context = unwrapResContext(context);
            if (!isResContext(context)) {
                return context;
            }
        }

        // If ten more unwraps still yield a ResContext, that wrapper is returned as it is.
        return context;
    }

    public static Context wrapContextIfNeed(Context context) {
        return Wrapper.wrapContextIfNeed(context);
    }

    public static Context unwrapResContext(Context context) {
        // Precondition: the caller has checked isResContext, since a non-ResContext argument makes
        // this cast throw ClassCastException.
        return ((ResContext) context).getDelegatedContext();
    }

    public static boolean isResContext(Context context) {
        return context instanceof ResContext;
    }

    public static void onDestroy(Context context) {
        Wrapper.onDestroy(context);
    }
}
