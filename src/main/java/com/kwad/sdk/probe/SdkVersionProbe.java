/*
 * Reads an app-config JSON object from the SDK config and parses it into ProbeConfig. When its
 * enabled value is 1, it loads a configured class by reflection and reports what that class
 * returns. startProbe hands the work to TaskExecutor, so runProbe and probeSdkVersion run off the
 * caller's thread, and runProbe can also be called directly. loadProbeResult calls a configured
 * static method to get an object, then calls two configured instance methods on it. The filled
 * ProbeResult is sent through CommercialReporter with a 0.01 sample rate.
 */
package com.kwad.sdk.probe;

import androidx.annotation.Nullable;

import com.k.y.lerq;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialEvent;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.model.BaseReportModel;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.ReflectUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public class SdkVersionProbe {

    public static void startProbe() {
        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                runProbe();
            }
        });
    }

    private static void probeSdkVersion() {
        JSONObject configJson = SdkConfigHelper.getConfigData().getAppConfigData(null,
                new com.kwad.sdk.function.ConfigMapper() {
                    private JSONObject extractAppConfig(JSONObject json) {
                        // Returns the nested object under one key, or null when the key is absent
                        // or not an object; that null makes configJson null and ends the probe.
                        return json.optJSONObject(oOOOoOOO.oOOOoOOO(new byte[]{}, 162));
                    }

                    @Override
                    public final Object apply(Object data) {
                        return extractAppConfig((JSONObject) data);
                    }
                });
        if (configJson == null) {
            return;
        }

        ProbeConfig probeConfig = new ProbeConfig();
        // A parse failure of any Throwable ends the probe silently, with nothing reported.
        try {
            probeConfig.parseJson(configJson);
        } catch (Throwable e) {
            return;
        }

        // Only the exact value 1 turns the probe on; 0 or any other value skips it.
        if (probeConfig.enabled != 1) {
            return;
        }

        // Classes are resolved through the app context's class loader.
        ClassLoader classLoader = ServiceProvider.getContext().getClassLoader();
        ProbeResult result = loadProbeResult(classLoader, probeConfig);
        // Nothing is reported when the configured class cannot be loaded.
        if (result != null) {
            CommercialReporter.report(
                    CommercialEvent.create()
                            .setCategory(lerq.oOOOoOOO(new byte[]{}, 192))
                            .setSampleRate(0.01)
                            .setTag(
                                    oOOOoOOO.oOOOoOOO(new byte[]{}, 114),
                                    lerq.oOOOoOOO(new byte[]{}, 254))
                            .setData(result)
                            .setLevel(com.kwai.adclient.kscommerciallogger.model.a.bbG)
            );
        }
    }

    /**
     * Loads the configured class reflectively and reads its version data;
     * returns null when the class is not available.
     */
    @Nullable
    private static ProbeResult loadProbeResult(ClassLoader classLoader, ProbeConfig config) {
        Class<?> clazz = ReflectUtils.loadClass(config.className, classLoader);
        if (clazz == null) {
            return null;
        }
        ProbeResult result = new ProbeResult();
        // classExists is checked only after the first class has loaded, and it is set to 1 or 0
        // for a second, separately configured class name.
        result.classExists =
                ReflectUtils.classExists(config.checkClassName) ? 1 : 0;

        // The static method's return value is the receiver for both instance calls; either cast
        // throws ClassCastException if that method returns a non-String.
        Object object = ReflectUtils.callStaticMethod(clazz, config.staticMethodName);
        result.sdkVersion = (String) ReflectUtils.callMethod(object, config.versionMethodName);
        result.extraInfo = (String) ReflectUtils.callMethod(object, config.appInfoMethodName);
        return result;
    }

    /**
     * parseJson fills these fields from the app-config JSON; the class name and three method names
     * drive the reflective calls in loadProbeResult.
     */
    @KsJson
    public static class ProbeConfig extends BaseReportModel {

        public int enabled;
        public String className;
        public String checkClassName;
        public String staticMethodName;
        public String versionMethodName;
        public String appInfoMethodName;

    }

    /**
     * The report payload holds the String results of the two instance calls and the 1 or 0 from
     * the class check.
     */
    @KsJson
    public static class ProbeResult extends BaseReportModel {

        public String sdkVersion;
        public String extraInfo;
        public int classExists;


    }

    /**
     * Runs the probe synchronously on the calling thread; startProbe is the asynchronous entry
     * point.
     */
    public static void runProbe() {
        probeSdkVersion();
    }
}
