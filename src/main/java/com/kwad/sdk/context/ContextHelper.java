/*
 * Resolves and caches the host Application and converts contexts between raw and wrapped forms for
 * the SDK. Wrapping and unwrapping run only when the SDK is initialized and ContextConfigService
 * enables wrapping. Wrapping uses the DelegatingContext path (ContextWrapperCompat) or the
 * resource-context path (ContextUtils), chosen by ContextWrapperCompat.useDelegatingContext().
 * Each conversion is followed by a check that reports an unexpected result through
 * ServiceProvider.reportSdkCaughtException but still returns it. Layout inflation goes through the
 * wrapped context, and inflaters for resource contexts get two fields cleared by resetInflater.
 */
package com.kwad.sdk.context;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.lifecycle.ActivityLifecycleTracker;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextConfigService;
import com.kwad.sdk.utils.ReflectUtils;
import com.strings.table.StringTable;

import obfuscation.runtime.strings.codec.decoder.StringDecoder;

public final class ContextHelper {
    /**
     * Cached application shared by every static method; setApplication fills it only while null,
     * but resolveApplication and getApplication2 can overwrite it, including with null.
     */
    private static Application application;

    /**
     * Reports a RuntimeException when SdkConfigHolder is not initialized but never throws, so each
     * caller decides how to proceed.
     */
    private static boolean ensureSdkReady() {
        boolean initialized = SdkConfigHolder.getInstance().isInitialized();
        if (!initialized) {
            ServiceProvider.reportSdkCaughtException(new RuntimeException(StringDecoder.decode(new byte[]{}, 132)));
        }
        return initialized;
    }

    /**
     * Ignores the readiness result and resolves the application first. In delegating mode it then
     * replaces the cache with the wrapped form; the cast throws ClassCastException if the wrapper
     * is not an Application. In the other mode it returns whatever resolveApplication cached,
     * possibly null.
     */
    public static Application getApplication2() {
        ensureSdkReady();
        Application resolveApplication = resolveApplication();
        if (ContextWrapperCompat.useDelegatingContext()) {
            application = (Application) ContextWrapperCompat.wrapContextIfNeed(resolveApplication);
        }
        return application;
    }

    /**
     * Tries sources in order and caches the first Application found: the cache, the provider
     * context, its application context, an unwrapped form of that, the tracker's application, a
     * wrapper's base application context, then reflection.
     */
    private static Application resolveApplication() {
        if (application != null) {
            return application;
        }
        Context providerContext = ServiceProvider.getContext();
        if (providerContext instanceof Application) {
            Application fromProvider = (Application) providerContext;
            application = fromProvider;
            return fromProvider;
        }
        // Needs a non-null provider context; a null one throws NullPointerException here.
        Context applicationContext = providerContext.getApplicationContext();
        if (applicationContext instanceof Application) {
            Application fromApplicationContext = (Application) applicationContext;
            application = fromApplicationContext;
            return fromApplicationContext;
        }
        // Picks the unwrapping by the application context's own type: a DelegatingContext goes
        // through ContextWrapperCompat, a resource context through ContextUtils.getAppContext, and
        // anything else is simply fetched again.
        Context resolvedContext = isDelegatingContext(applicationContext) ? ContextWrapperCompat.unwrapApplicationContext(applicationContext) : ContextUtils.isResContext(applicationContext) ? ContextUtils.getAppContext(applicationContext) : providerContext.getApplicationContext();
        if (resolvedContext instanceof Application) {
            application = (Application) resolvedContext;
        } else {
            Application trackedApplication = ActivityLifecycleTracker.getInstance().getApplication();
            if (trackedApplication != null) {
                application = trackedApplication;
            } else if (resolvedContext instanceof ContextWrapper) {
                Context baseContext = ((ContextWrapper) resolvedContext).getBaseContext();
                if (baseContext != null) {
                    baseContext = baseContext.getApplicationContext();
                }
                if (baseContext instanceof Application) {
                    application = (Application) baseContext;
                }
            }
        }
        if (application == null) {
            application = findFallbackApplication();
        }
        // toApplication reports and returns null when the chain found nothing, so null is cached
        // and the next call walks the whole chain again.
        Application resolved = toApplication(application);
        application = resolved;
        return resolved;
    }

    // Looks the application up via reflection, trying a second target if the first yields nothing.
    private static Application findFallbackApplication() {
        Application app = (Application) ReflectUtils.callStaticMethod(StringTable.decode(new byte[]{}, 113), StringTable.decode(new byte[]{}, 174));
        if (app != null) {
            return app;
        }
        return (Application) ReflectUtils.callStaticMethod(StringTable.decode(new byte[]{}, 190), StringDecoder.decode(new byte[]{}, 96));
    }

    /**
     * Inflates through getLayoutInflater, so the layout sees the wrapped context; the last
     * argument is passed to LayoutInflater.inflate as attachToRoot.
     */
    public static View inflateView(Context context, @LayoutRes int i, @Nullable ViewGroup viewGroup, boolean z) {
        return getLayoutInflater(context).inflate(i, viewGroup, z);
    }

    private static boolean isDelegatingContext(Context context) {
        return context instanceof DelegatingContext;
    }

    /**
     * Builds the inflater from the first context's base, one ContextWrapper layer down, clones it
     * bound to the second context, then clears the same two fields as getLayoutInflater.
     */
    public static LayoutInflater cloneInflaterInContext(Context context, Context context2) {
        LayoutInflater cloneInContext = LayoutInflater.from(getBaseContext2(context)).cloneInContext(context2);
        resetInflater(cloneInContext);
        return cloneInContext;
    }

    /**
     * Tries the context itself, then its unwrapped form, then the tracker's current activity,
     * which may be null.
     */
    @Nullable
    public static Activity getActivity(@Nullable Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        Context unwrapContext = unwrapContext(context);
        if (unwrapContext instanceof Activity) {
            return (Activity) unwrapContext;
        }
        return ActivityLifecycleTracker.getInstance().getCurrentActivity();
    }

    @NonNull
    private static Context checkWrappedContext(Context context) {
        if (ContextWrapperCompat.useDelegatingContext() && !isDelegatingContext(context)) {
            ServiceProvider.reportSdkCaughtException(new RuntimeException(StringTable.decode(new byte[]{}, 134) + context.getClass().getName() + StringDecoder.decode(new byte[]{}, 159) + ServiceProvider.get(ContextConfigService.class).isReportFlagEnabled()));
        } else if (!ContextWrapperCompat.useDelegatingContext() && !ContextUtils.isResContext(context)) {
            ServiceProvider.reportSdkCaughtException(new RuntimeException(StringTable.decode(new byte[]{}, 90) + context.getClass().getName() + StringDecoder.decode(new byte[]{}, 58) + ServiceProvider.get(ContextConfigService.class).isReportFlagEnabled()));
        }
        return context;
    }

    @NonNull
    public static Context unwrapContext(Context context) {
        if (!ensureSdkReady()) {
            return context;
        }
        if (!ServiceProvider.get(ContextConfigService.class).isWrapContextEnabled()) {
            return context;
        }
        if (isRawContext(context)) {
            return context;
        }
        return checkUnwrappedContext(isDelegatingContext(context) ? ContextWrapperCompat.unwrapContext(context) : ContextUtils.unwrapContextIfNeed(context));
    }

    /**
     * Reports a context that is still wrapped after unwrapping, but returns it anyway.
     */
    private static Context checkUnwrappedContext(Context context) {
        if (ContextUtils.isResContext(context) || (context instanceof DelegatingContext)) {
            ServiceProvider.reportSdkCaughtException(new RuntimeException(StringDecoder.decode(new byte[]{}, 218) + context.getClass().getName() + StringTable.decode(new byte[]{}, 243) + ServiceProvider.get(ContextConfigService.class).isReportFlagEnabled()));
        }
        return context;
    }

    // Reports a context that is not an Application and yields null for it.
    private static Application toApplication(Context context) {
        if (context instanceof Application) {
            return (Application) context;
        }
        // The message carries the class name, or null for a null context, plus both config flags.
        RuntimeException runtimeException = new RuntimeException(StringDecoder.decode(new byte[]{}, 71) + (context != null ? context.getClass().getName() : null) + StringDecoder.decode(new byte[]{}, 4) + ServiceProvider.get(ContextConfigService.class).isReportFlagEnabled() + StringTable.decode(new byte[]{}, 59) + ServiceProvider.get(ContextConfigService.class).isWrapContextEnabled());
        ServiceProvider.reportSdkCaughtException(runtimeException);
        return null;
    }

    /**
     * Raw means neither a DelegatingContext nor a resource context; wrapping and unwrapping both
     * test this.
     */
    public static boolean isRawContext(Context context) {
        return !isDelegatingContext(context) && !ContextUtils.isResContext(context);
    }

    /**
     * Unlike unwrapContext, this skips the readiness and config checks. Each round strips a
     * resource wrapper and then a delegating wrapper, so nesting in either order comes off: one
     * round here and up to five in the loop, six in all. If the context is still wrapped after
     * that, the partly unwrapped context is returned.
     */
    public static Context unwrapFully(Context context) {
        try {
            if (ContextUtils.isResContext(context)) {
                context = ContextUtils.unwrapResContext(context);
            }
            if (context instanceof DelegatingContext) {
                context = ((DelegatingContext) context).getDelegatedContext();
            }
            if (isRawContext(context)) {
                return context;
            }
            // Peel off at most five further wrapper layers.
            for (int i = 0; i < 5; i++) {
                if (ContextUtils.isResContext(context)) {
                    context = ContextUtils.unwrapResContext(context);
                }
                if (context instanceof DelegatingContext) {
                    context = ((DelegatingContext) context).getDelegatedContext();
                }
                if (isRawContext(context)) {
                    return context;
                }
            }
        } catch (Throwable e) {
            // Any failure is reported, not thrown, and the context as last reassigned is returned.
            ServiceProvider.reportSdkCaughtException(e);
        }
        return context;
    }

    /**
     * Only inflaters from resource contexts get their two fields cleared; others come straight
     * from LayoutInflater.from.
     */
    public static LayoutInflater getLayoutInflater(Context context) {
        Context wrapContextIfNeed = wrapContextIfNeed(context);
        if (!ContextUtils.isResContext(wrapContextIfNeed)) {
            return LayoutInflater.from(wrapContextIfNeed);
        }
        LayoutInflater from = LayoutInflater.from(wrapContextIfNeed);
        resetInflater(from);
        return from;
    }

    /**
     * Removes a single ContextWrapper layer only; other contexts are returned as given.
     */
    private static Context getBaseContext2(Context context) {
        return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : context;
    }

    /**
     * The platform ContextThemeWrapper is checked first and read by reflection, with null giving
     * 0. The AppCompat wrapper uses its public getter, and any other context yields 0.
     */
    public static int getThemeResId(Context context) {
        int i;
        if (context instanceof ContextThemeWrapper) {
            Object value = ReflectUtils.getFieldValue(context, StringTable.decode(new byte[]{}, 234), StringDecoder.decode(new byte[]{}, 41));
            if (value != null) {
                i = ((Integer) value).intValue();
            } else {
                i = 0;
            }
            return i;
        } else if (!(context instanceof androidx.appcompat.view.ContextThemeWrapper)) {
            return 0;
        } else {
            return ((androidx.appcompat.view.ContextThemeWrapper) context).getThemeResId();
        }
    }

    public static View inflate(Context context, @LayoutRes int i, @Nullable ViewGroup viewGroup) {
        return getLayoutInflater(context).inflate(i, viewGroup);
    }

    public static void onActivityDestroy(Activity activity) {
        ContextUtils.onDestroy(activity);
    }

    /**
     * Uses apply, so the private preference is written asynchronously. Any failure, such as a null
     * context, is logged and swallowed.
     */
    public static void saveFlag(Context context, boolean z) {
        try {
            context.getSharedPreferences(StringTable.decode(new byte[]{}, 127), Context.MODE_PRIVATE).edit().putBoolean(StringTable.decode(new byte[]{}, 157), z).apply();
        } catch (Throwable e) {
            LogManager.printStackTrace(e);
        }
    }

    @NonNull
    public static Context wrapContextIfNeed(Context context) {
        if (!ensureSdkReady()) {
            return context;
        }
        if (!ServiceProvider.get(ContextConfigService.class).isWrapContextEnabled()) {
            return context;
        }
        return checkWrappedContext(ContextWrapperCompat.useDelegatingContext() ? ContextWrapperCompat.wrapContextIfNeed(context) : ContextUtils.wrapContextIfNeed(context));
    }

    /**
     * First non-null writer wins; later calls are ignored unless the cache was reset to null, as
     * resolveApplication can do.
     */
    public static void setApplication(Application app) {
        if (application == null) {
            application = app;
        }
    }

    /**
     * Nulls two fields, found by name through reflection, on the given inflater; the inflater
     * itself is changed in place.
     */
    private static void resetInflater(LayoutInflater layoutInflater) {
        ReflectUtils.setFieldValue((Object) layoutInflater, StringTable.decode(new byte[]{}, 254), (Object) null);
        ReflectUtils.setFieldValue((Object) layoutInflater, StringDecoder.decode(new byte[]{}, 144), (Object) null);
    }
}
