/*
 * Loads the offline component gated by the obiwanSwitch SDK config and wires it into the SDK once
 * it has initialized. The base loader hands the loaded component to onComponentLoaded, which casts
 * it to IObiwanOfflineCompo and starts its init with a fresh ObiwanInitConfig. On success the
 * component is wrapped, registered as the ObiwanComponents provider, given a log reporter, and
 * reported as loaded. After that, every SDK config load or update re-adds a log reporter according
 * to the switch and refreshes the wrapper's configs. Error codes are reported as load failures,
 * while exceptions thrown in the success path are only reported as caught exceptions.
 */
package com.kwad.components.offline.entry;

import android.content.Context;

import androidx.annotation.NonNull;

import com.k.y.lerq;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.plugin.api.obiwan.ObiwanComponents;
import com.kwad.components.core.plugin.load.BaseOfflineLoader;
import com.kwad.components.core.plugin.load.OfflineCompoInitializer;
import com.kwad.components.core.request.ConfigRequestManager;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;
import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public final class ObiwanOfflineCompo extends BaseOfflineLoader {

    public static final class InstanceHolder {
        /**
         * Built when InstanceHolder is first touched; the constructor is private, so this is the
         * only instance the class makes.
         */
        private static final ObiwanOfflineCompo INSTANCE = new ObiwanOfflineCompo();

        public static ObiwanOfflineCompo getInstance() {
            return INSTANCE;
        }
    }

    @InvokeBy(invokerClass = OfflineCompoInitializer.class, methodId = "initOC")
    public static void initOfflineCompo(Context context) {
        // Starts loading on the single instance through the inherited init.
        getInstance().init(context);
    }

    private static ObiwanOfflineCompo getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public final void onComponentLoaded(Context context, boolean z, IOfflineCompo iOfflineCompo) {
        // The boolean argument is ignored here; a component that does not implement
        // IObiwanOfflineCompo makes this cast throw ClassCastException.
        initCompo(context, (IObiwanOfflineCompo) iOfflineCompo);
    }

    @Override
    public final String getTag() {
        return lerq.oOOOoOOO(new byte[]{}, 206);
    }

    @Override
    public final boolean isEnabled() {
        return SdkConfigHelper.getConfigValue(SdkConfigs.obiwanSwitch).booleanValue();
    }

    @Override
    public final String getStatScene() {
        return oOOOoOOO.oOOOoOOO(new byte[]{}, 228);
    }

    @Override
    public final String getPluginId() {
        return oOOOoOOO.oOOOoOOO(new byte[]{}, 118);
    }

    @Override
    public final String getPluginVersion() {
        return lerq.oOOOoOOO(new byte[]{}, 199);
    }

    @Override
    public final String getDownloadUrl() {
        return oOOOoOOO.oOOOoOOO(new byte[]{}, 21);
    }

    @Override
    public final String getPluginHash() {
        return lerq.oOOOoOOO(new byte[]{}, 183);
    }

    @Override
    public final String getPluginSignature() {
        return lerq.oOOOoOOO(new byte[]{}, 48);
    }

    @Override
    public final String getComponentClassName() {
        return lerq.oOOOoOOO(new byte[]{}, 219);
    }

    private ObiwanOfflineCompo() {
    }

    /**
     * Static helpers let the anonymous callback report on the outer instance.
     */
    public static void notifyReady(ObiwanOfflineCompo obiwanOfflineCompo) {
        obiwanOfflineCompo.reportLoadSuccess();
    }

    public static void notifyError(ObiwanOfflineCompo obiwanOfflineCompo, int i) {
        obiwanOfflineCompo.reportLoadFailure(i);
    }

    private void initCompo(final Context context, final IObiwanOfflineCompo iObiwanOfflineCompo) {
        // Outcome is decided by the component through the callback: onError reports a failure
        // code, onSuccess does the registration.
        iObiwanOfflineCompo.init(context, new ObiwanInitConfig(), new InitCallBack() {
            @Override
            public final void onError(int i) {
                // The component's error code is passed unchanged to the load-failure report.
                notifyError(ObiwanOfflineCompo.this, i);
            }

            @Override
            public final void onSuccess(boolean z) {
                // If anything here throws before notifyReady, neither success nor failure is
                // reported for this load, only the caught exception.
                try {
                    Class<ObiwanComponents> cls = ObiwanComponents.class;
                    final ObiwanCompoWrapper obiwanCompoWrapper = new ObiwanCompoWrapper(iObiwanOfflineCompo);
                    // Registered before notifyReady, so the provider is in place by the time
                    // success is reported.
                    ComponentProvider.register(cls, obiwanCompoWrapper);
                    LogManager.addLogger(new ObiwanLogReporter(obiwanCompoWrapper.getLog()));
                    notifyReady(ObiwanOfflineCompo.this);
                    ConfigRequestManager.addConfigListener(new ConfigRequestManager.ConfigListener() {
                        private void updateConfigs() {
                            // Runs on each config event: a new reporter when the switch is on, or
                            // null when it is off.
                            LogManager.addLogger(SdkConfigHelper.getBooleanConfig(SdkConfigs.obiwanSwitch)
                                    ? new ObiwanLogReporter(obiwanCompoWrapper.getLog()) : null);
                            // Config is refreshed after the logger choice, on both initial load
                            // and later updates.
                            obiwanCompoWrapper.updateConfigs();
                        }

                        @Override
                        public final void onConfigLoaded(@NonNull SdkConfigData sdkConfigData) {
                            updateConfigs();
                        }

                        @Override
                        public final void onConfigUpdated() {
                            updateConfigs();
                        }
                    });
                } catch (Throwable th) {
                    ServiceProvider.reportSdkCaughtException(th);
                }
            }
        });
    }
}
