/*
 * Loads the TK offline component, gated by the remote-config switch, and publishes it once its
 * init succeeds. initOfflineCompo records a start time and calls the inherited init; the loaded
 * component arrives in onComponentLoaded and its init runs with a TkInitConfig. On success a
 * TkLoadListener is registered as the TkComponents provider, the initialized flag is set, timing
 * values are sent to every registered ErrorLogger and to TkLoggerReporter, success is reported,
 * and config events later refresh the listener. ErrorLoggers added after initialization
 * immediately receive a fixed replay event instead of the measured values.
 */
package com.kwad.components.offline.tk;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.k.y.lerq;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.plugin.api.tk.ErrorLogger;
import com.kwad.components.core.plugin.api.tk.TkComponents;
import com.kwad.components.core.plugin.load.BaseOfflineLoader;
import com.kwad.components.core.plugin.load.OfflineCompoInitializer;
import com.kwad.components.core.request.ConfigRequestManager;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.solder.lib.SolderManager;
import com.kwad.sdk.SdkCore;
import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.core.config2.RemoteConfigManager;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public final class TkOfflineManager extends BaseOfflineLoader {
    /**
     * Set by initOfflineCompo; initCompo subtracts it to get the wait until the component arrived,
     * and it stays 0 if initOfflineCompo never ran, so that wait becomes the whole uptime.
     */
    private static long initElapsedTime;
    /**
     * Copy-on-write, so notifyListeners iterates a snapshot and concurrent
     * addListener/removeListener calls do not disturb a dispatch in progress.
     */
    private final List<ErrorLogger> listeners = new CopyOnWriteArrayList<>();
    /**
     * Becomes true only after the provider is registered in onSuccess; addListener reads it to
     * decide on the replay.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    public static final class InstanceHolder {
        private static final TkOfflineManager INSTANCE = new TkOfflineManager();

        public static TkOfflineManager getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public final String getTag() {
        return lerq.oOOOoOOO(new byte[]{}, 142);
    }

    @Override
    public final boolean isEnabled() {
        return RemoteConfigManager.isSwitchEnabled();
    }

    @Override
    public final String getStatScene() {
        return lerq.oOOOoOOO(new byte[]{}, 17);
    }

    @Override
    public final String getPluginId() {
        return lerq.oOOOoOOO(new byte[]{}, 2);
    }

    @Override
    public final String getPluginVersion() {
        return lerq.oOOOoOOO(new byte[]{}, 156);
    }

    @Override
    public final String getDownloadUrl() {
        return lerq.oOOOoOOO(new byte[]{},
                11);
    }

    @Override
    public final String getPluginHash() {
        return oOOOoOOO.oOOOoOOO(new byte[]{}, 86);
    }

    @Override
    public final String getPluginSignature() {
        return oOOOoOOO.oOOOoOOO(new byte[]{},
                220);
    }

    @Override
    public final String getComponentClassName() {
        return oOOOoOOO.oOOOoOOO(new byte[]{}, 111);
    }

    private TkOfflineManager() {
    }

    @Override
    public final void onComponentLoaded(Context context, boolean z, IOfflineCompo iOfflineCompo) {
        // z is kept for the success path, where it becomes the offline-source value 2 when true
        // and 1 when false.
        initCompo(context, z, (ITkOfflineCompo) iOfflineCompo);
    }

    public final void removeListener(ErrorLogger errorLogger) {
        if (errorLogger == null) {
            return;
        }
        this.listeners.remove(errorLogger);
    }

    public static void notifyError(TkOfflineManager tkOfflineManager, int i) {
        tkOfflineManager.reportLoadFailure(i);
    }

    private void notifyListeners(int i, int i2, long j, long j2) {
        // Each listener is called in its own try, so one throwing does not stop the rest.
        for (ErrorLogger errorLogger : this.listeners) {
            try {
                errorLogger.onLoadFinished(i, i2, j, j2);
            } catch (Throwable th) {
                ServiceProvider.reportSdkCaughtException(th);
            }
        }
    }

    private void initCompo(final Context context, final boolean z, final ITkOfflineCompo iTkOfflineCompo) {
        // Start of the component-init timing, measured up to the success callback.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // Wait since initOfflineCompo; for example an entry at 10,000 ms and arrival here at
        // 10,350 ms gives 350.
        final long elapsedRealtime2 = SystemClock.elapsedRealtime() - initElapsedTime;
        iTkOfflineCompo.init(context, new TkInitConfig(), new InitCallBack() {
            @Override
            public final void onError(int i) {
                notifyError(TkOfflineManager.this, i);
            }

            @Override
            public final void onSuccess(boolean isSo) {
                try {
                    Class<TkComponents> cls = TkComponents.class;
                    final TkLoadListener tkLoadListener = new TkLoadListener(iTkOfflineCompo);
                    ComponentProvider.register(cls, tkLoadListener);
                    // Set only after registration, so a listener seeing the replay can find the
                    // provider.
                    TkOfflineManager.getInitialized(TkOfflineManager.this).set(true);
                    // Booleans become codes 2 for true and 1 for false; isSo true with z false
                    // gives i = 2, i2 = 1.
                    int i = isSo ? 2 : 1;
                    int i2 = z ? 2 : 1;
                    // Listeners get the init duration computed at this moment plus the earlier
                    // wait.
                    dispatchLoad(TkOfflineManager.this, i, i2, SystemClock.elapsedRealtime() - elapsedRealtime, elapsedRealtime2);
                    // Uses the same lookup as getPluginVersion, reports download state 3, and
                    // recomputes the init duration, so it can be slightly larger than the value
                    // passed to listeners.
                    TkLoggerReporter.get().reportTKSOLoad(lerq.oOOOoOOO(new byte[]{}, 156), new TKDownloadMsg().setDownloadState(3).setOfflineLoadTime(elapsedRealtime2).setSoLoadTime(SystemClock.elapsedRealtime() - elapsedRealtime).setInitSdkTimeConsuming(SystemClock.elapsedRealtime() - SdkCore.getInstance().getInitStartTime()).setThreadPoolCoreSize(SolderManager.getInstance().getSettings().getThreadPoolCoreSize()).setOfflineSource(i2).setSoSource(i).toJson());
                    // Success is reported only after listeners and the load report have run.
                    notifyReady(TkOfflineManager.this);
                    ConfigRequestManager.addConfigListener(new ConfigRequestManager.ConfigListener() {
                        @Override
                        public final void onConfigLoaded(@NonNull SdkConfigData sdkConfigData) {
                            // Both config events trigger the same refresh on the registered
                            // listener.
                            tkLoadListener.updateConfigs();
                        }

                        @Override
                        public final void onConfigUpdated() {
                            tkLoadListener.updateConfigs();
                        }
                    });
                } catch (Throwable th) {
                    ServiceProvider.reportSdkCaughtException(th);
                }
            }
        });
    }

    public final void addListener(ErrorLogger errorLogger) {
        // Null loggers are ignored.
        if (errorLogger == null) {
            return;
        }
        try {
            // After initialization the logger gets codes 1, 1 and zero times, not the measured
            // values, and is then kept for later dispatches.
            if (this.initialized.get()) {
                errorLogger.onLoadFinished(1, 1, 0L, 0L);
            }
            this.listeners.add(errorLogger);
        } catch (Throwable th) {
            // If the replay throws, the add is skipped, so that logger is never registered.
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void notifyReady(TkOfflineManager tkOfflineManager) {
        tkOfflineManager.reportLoadSuccess();
    }

    @InvokeBy(invokerClass = OfflineCompoInitializer.class, methodId = "initOC")
    public static void initOfflineCompo(Context context) {
        // Recorded before init so the wait measured in initCompo covers the whole load.
        initElapsedTime = SystemClock.elapsedRealtime();
        getInstance().init(context);
    }

    public static TkOfflineManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Accessors used by the anonymous callback to reach the outer instance's state.
     */
    public static AtomicBoolean getInitialized(TkOfflineManager tkOfflineManager) {
        return tkOfflineManager.initialized;
    }

    public static void dispatchLoad(TkOfflineManager tkOfflineManager, int i, int i2, long j, long j2) {
        tkOfflineManager.notifyListeners(i, i2, j, j2);
    }
}
