/*
 * Loads an interception config from app config data on a background task, at most once, and
 * answers whether a given Context should be intercepted. loadAppConfig installs an empty
 * InterceptConfig at once and then fills it from one JSON sub-object of the config response.
 * shouldIntercept reads that shared static config and returns true only when the context's class
 * name matches a configured pattern and some frame of the current thread's stack matches a method
 * rule. While config is still null, shouldIntercept returns false.
 */
package com.kwad.sdk.context;

import android.content.Context;

import com.obfuscation.strings.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.JsonModel;
import com.kwad.sdk.functions.ConfigMapper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.components.ConfigService;
import com.kwad.sdk.utils.CollectionUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import runtime.strings.codec.text.impl.TextDecoder;

import org.json.JSONObject;

public final class InterceptManager {

    /**
     * Makes only the first loadAppConfig call schedule loading; later calls return at once, even
     * if that load failed.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Written by the background task through setConfig and read by shouldIntercept on whatever
     * thread calls it.
     */
    private static InterceptConfig config;

    public static void loadAppConfig() {
        if (initialized.getAndSet(true)) {
            return;
        }
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                // Installing an empty config before the fetch means getConfig is non-null for
                // parseJson below, and a failed fetch leaves this empty config in place.
                setConfig(new InterceptConfig());

                try {
                    // The mapper picks one named sub-object out of the config response, or null
                    // when the response is null; that object, possibly null, goes to parseJson,
                    // and any throwable from the fetch or the parse is swallowed.
                    JSONObject jsonObject = ServiceProvider.get(ConfigService.class).getAppConfigData(null, new ConfigMapper() {
                        @Override
                        public Object apply(Object configRespJson) {
                            JSONObject configJson = (JSONObject) configRespJson;
                            if (configJson != null) {
                                return configJson.optJSONObject(TextDecoder.decode(new byte[]{}, 113));
                            }
                            return null;
                        }

                    });
                    getConfig().parseJson(jsonObject);
                } catch (Throwable t) {
                    // ignore
                }
            }
        });
    }

    public static InterceptConfig getConfig() {
        return config;
    }

    public static InterceptConfig setConfig(InterceptConfig config) {
        InterceptManager.config = config;
        return config;
    }

    public static boolean shouldIntercept(Context context) {
        if (config == null) {
            return false;
        }

        // Both lists must be non-empty, so a class-name match alone never intercepts.
        if (CollectionUtils.isEmpty(config.classNames) || CollectionUtils.isEmpty(config.methodRules)) {
            return false;
        }

        if (!matchClassName(context, config)) {
            return false;
        }

        // Scans every frame of the current call stack, including this method's own frames; the
        // first frame matching any method rule decides true.
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        for (StackTraceElement element : elements) {
            if (matchStackElement(element, config)) {
                return true;
            }
        }

        return false;
    }

    private static boolean matchClassName(Context context, InterceptConfig config) {
        String className = context.getClass().getName();
        // Iterates over a copy, so a change to config.classNames during the loop does not affect
        // it.
        CopyOnWriteArrayList<String> classNames = new CopyOnWriteArrayList<>(config.classNames);
        for (String name : classNames) {
            if (CollectionUtils.matches(name, className)) {
                LogManager.debug(TextDecoder.decode(new byte[]{}, 6), StringDecoder.decode(new byte[]{}, 112));
                return true;
            }
        }
        return false;
    }

    private static boolean matchStackElement(StackTraceElement element, InterceptConfig config) {
        String className = element.getClassName();
        String methodName = element.getMethodName();
        // Same copy-before-iterate approach as matchClassName, applied to the method rules.
        CopyOnWriteArrayList<InterceptConfig.MethodRule> methodRules = new CopyOnWriteArrayList<>(config.methodRules);
        for (InterceptConfig.MethodRule methodRule : methodRules) {
            String clsName = methodRule.className;
            String mName = methodRule.methodName;
            // A rule matches only when both its class pattern and its method pattern match this
            // frame; matches takes the pattern first and the actual name second.
            if (CollectionUtils.matches(clsName, className) && CollectionUtils.matches(mName, methodName)) {
                LogManager.debug(TextDecoder.decode(new byte[]{}, 213), TextDecoder.decode(new byte[]{}, 11));
                return true;
            }
        }
        return false;
    }

    /**
     * JSON-mapped model whose two lists are filled by parseJson from the fetched sub-object.
     */
    @KsJson
    public static class InterceptConfig extends JsonModel {
        public List<String> classNames;
        public List<MethodRule> methodRules;

        @KsJson
        public static class MethodRule extends JsonModel {
            public String className;
            public String methodName;
        }
    }
}
