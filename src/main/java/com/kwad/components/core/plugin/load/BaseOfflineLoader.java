/*
 * Loads an offline component, either from the host's own class loader or as a downloaded plugin,
 * then creates an instance of the class the subclass names and passes it to onComponentLoaded.
 * init is the entry point. When isEnabled holds, init stamps startTime and calls startLoad;
 * otherwise it asks PluginLoader to remove the plugin. Each report sent during loading carries
 * getDuration, the time since startTime, and most also carry the shared extraInfo string, which
 * the listener's update and local-use callbacks overwrite. Subclasses supply the plugin's
 * identity, download and version data through the abstract getters, and may call reportLoadSuccess
 * or reportLoadFailure afterwards.
 */
package com.kwad.components.core.plugin.load;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.text.cipher.TextDecoder;
import com.kwad.components.core.ComponentsConfig;
import com.kwad.components.core.commercial.CommercialEventReporter;
import com.kwad.components.core.commercial.CommercialReporter;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.loader.PluginLoader;
import com.kwad.library.solder.lib.SolderManager;
import com.kwad.library.solder.lib.config.LoadConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.PluginListenerAdapter;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.service.ServiceProvider;

import strings.codec.runtime.text.decode.StringDecoder;

public abstract class BaseOfflineLoader<T extends IOfflineCompo<?>> {
    /**
     * Stays 0 until init runs with isEnabled true; getDuration measures from it.
     */
    private long startTime;
    /**
     * Starts empty and is replaced by onPreUpdate or onUseLocal. onPostLoad compares it to choose
     * the preset flag, and most reports attach it.
     */
    private String extraInfo = "";

    /**
     * If anything in the enabled branch throws, including isEnabled itself, the error is reported
     * and the call returns without reaching the removal block. Only a false isEnabled leads to
     * removal.
     */
    public final void init(Context context) {
        try {
            if (isEnabled()) {
                this.startTime = SystemClock.elapsedRealtime();
                // Sent right after startTime is set, so the duration it carries is close to zero.
                CommercialReporter.reportPlain(getStatScene(), getDuration());

                LogManager.debug(getTag(), TextDecoder.decrypt(new byte[]{}, 205));
                startLoad(context);
                return;
            }
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
            return;
        }
        try {
            LogManager.debug(getTag(), StringDecoder.decode(new byte[]{}, 209));
            // A disabled component has its plugin removed; failures here are swallowed.
            PluginLoader.removePlugin(context, getPluginId());
        } catch (Throwable ignored) {
            // errors while removing the disabled plugin are ignored
        }
    }

    /**
     * Chooses where the class loader comes from. With isComponentBundled set, the component's
     * classes are expected on this class's own loader and preset is false. Otherwise the plugin
     * loader fetches or reuses the plugin, and the listener below drives reporting and loading.
     */
    private void startLoad(final Context context) {
        // load straight from this class loader, without going through the plugin loader
        if (ComponentsConfig.isComponentBundled) {
            LogManager.debug(getTag(), StringDecoder.decode(new byte[]{}, 88));
            loadComponent(context, false, getClass().getClassLoader());
            return;
        }

        final LoadConfig loadConfig = createLoadConfig();
        LogManager.debug(getTag(), TextDecoder.decrypt(new byte[]{}, 66) + loadConfig);
        PluginLoader.loadPlugin(context, loadConfig, new PluginListenerAdapter<PluginTask, Plugin2>() {
            // Set in onPreUpdate and read in onPostUpdate, so the update step is timed separately
            // from the overall duration.
            public long updateStartTime;

            @Override
            public void onPostLoad(PluginTask pluginTask, Plugin2 plugin) {
                super.onPostLoad(pluginTask, plugin);
                LogManager.debug(getTag(), TextDecoder.decrypt(new byte[]{}, 210));
                CommercialReporter.reportWithMessage(getStatScene(), getDuration(), extraInfo);
                // The preset flag depends on extraInfo as left by the update or local callbacks:
                // any value other than the decoded constant gives true.
                if (!StringDecoder.decode(new byte[]{}, 137).equals(extraInfo)) {
                    loadComponent(context, true, plugin.getClassLoader2());
                } else {
                    loadComponent(context, false, plugin.getClassLoader2());
                }
            }

            @Override
            public void onCanceled(PluginTask pluginTask) {
                super.onCanceled(pluginTask);
                LogManager.debug(getTag(), TextDecoder.decrypt(new byte[]{}, 177));
                CommercialReporter.reportWithText(getStatScene(), getDuration(), extraInfo);
            }

            @Override
            public void onPreLoad(PluginTask pluginTask) {
                super.onPreLoad(pluginTask);
                LogManager.debug(getTag(), TextDecoder.decrypt(new byte[]{}, 238));
                CommercialReporter.reportWithLabel(getStatScene(), getDuration(), extraInfo);
            }

            @Override
            public void onFail(PluginTask pluginTask, PluginError pluginError) {
                super.onFail(pluginTask, pluginError);

                // This extra event report goes out only when the task state equals 1; the detailed
                // failure report below is sent in every case.
                if (pluginTask.getState() == 1) {
                    CommercialEventReporter.reportDetailed(getStatScene(), getDuration(), pluginError.getCode(), extraInfo,
                            pluginError.getMessage());
                }

                CommercialReporter.reportDetailed(getStatScene(), getDuration(), pluginError.getCode(),
                        TextDecoder.decrypt(new byte[]{}, 112) + pluginError.getMessage(), extraInfo);
                LogManager.debug(getTag(), StringDecoder.decode(new byte[]{}, 77) + pluginError);
            }

            @Override
            public void onPostUpdate(PluginTask pluginTask) {
                super.onPostUpdate(pluginTask);

                LogManager.debug(getTag(), StringDecoder.decode(new byte[]{}, 128));

                // For example, onPreUpdate at 1000 ms and onPostUpdate at 1450 ms give 450.
                long elapsed = SystemClock.elapsedRealtime() - updateStartTime;
                CommercialEventReporter.reportWithDuration(getStatScene(), getDuration(), elapsed, extraInfo);
            }

            @Override
            public void onPreUpdate(PluginTask pluginTask) {
                super.onPreUpdate(pluginTask);

                updateStartTime = SystemClock.elapsedRealtime();
                // isPreset picks between two decoded labels; the chosen label tags later reports
                // and decides the preset flag in onPostLoad.
                extraInfo = pluginTask.isPreset() ? TextDecoder.decrypt(new byte[]{}, 93) :
                        StringDecoder.decode(new byte[]{}, 98);
                LogManager.debug(getTag(), TextDecoder.decrypt(new byte[]{}, 210));

                CommercialEventReporter.reportWithText(getStatScene(), getDuration(), extraInfo);
            }

            @Override
            public void onUseLocal(PluginTask pluginTask) {
                super.onUseLocal(pluginTask);
                LogManager.debug(getTag(), TextDecoder.decrypt(new byte[]{}, 181));

                extraInfo = StringDecoder.decode(new byte[]{}, 18);

                // Reports the storage settings index instead of extraInfo.
                CommercialReporter.reportWithCount(getStatScene(), getDuration(),
                        pluginTask.getStorage().getSettings().getIndex());
            }
        });
    }

    /**
     * Milliseconds on the elapsedRealtime clock, which wall-clock changes do not affect; for
     * example, startTime 5000 and now 5320 give 320.
     */
    private long getDuration() {
        return SystemClock.elapsedRealtime() - startTime;
    }


    /**
     * Builds the plugin request from the subclass getters; the download URL is first passed
     * through IdcManager.resolveUrl.
     */
    private LoadConfig createLoadConfig() {
        LoadConfig loadConfig = new LoadConfig();
        loadConfig.pluginId = getPluginId();
        loadConfig.enable = true;
        loadConfig.forceUpdate = false;
        loadConfig.downloadUrl = IdcManager.getInstance().resolveUrl(getDownloadUrl());
        loadConfig.version = getVersion();

        loadConfig.md5 = getMd5();

        // The alternate URL is set only when the global flag is on.
        if (ComponentsConfig.useAlternateUrl) {
            loadConfig.alternateUrl = getAlternateUrl();
            loadConfig.useAlternateUrl = true;
        }
        //如果关键参数为空，上报失败
        if (TextUtils.isEmpty(getMd5()) ||
                TextUtils.isEmpty(getPluginId()) ||
                TextUtils.isEmpty(getVersion()) ||
                TextUtils.isEmpty(getDownloadUrl())) {
            // Code 6001 is reported, but the config is still returned and loading continues.
            CommercialReporter.reportDetailed(getStatScene(), getDuration(), 6001,
                    StringDecoder.decode(new byte[]{}, 160), extraInfo);
        }
        return loadConfig;
    }

    private void reportLoadStart() {
        // Called by loadComponent just before the class lookup, on both the bundled and the plugin
        // path.
        LogManager.debug(getTag(), TextDecoder.decrypt(new byte[]{}, 13) + getDuration());
        CommercialReporter.reportTimed(getStatScene(), getDuration());
    }

    public final void reportLoadSuccess() {
        LogManager.debug(getTag(), TextDecoder.decrypt(new byte[]{}, 111) + getDuration());

        // The index comes from the global SolderManager settings, not from a particular task.
        int index = SolderManager.getInstance().getSettings().getIndex();

        CommercialReporter.reportWithIndex(getStatScene(), getDuration(), index);
    }

    public final void reportLoadFailure(int errorCode) {
        LogManager.debug(getTag(), StringDecoder.decode(new byte[]{}, 169) + getDuration());

        // The reported code is fixed at 5001; the subclass's error code is only appended to the
        // message text.
        CommercialReporter
                .reportDetailed(getStatScene(), getDuration(), 5001, TextDecoder.decrypt(new byte[]{}, 1) + errorCode, extraInfo);
    }

    /**
     * Loads getComponentClassName through the given loader and creates it with newInstance, so the
     * class needs an accessible no-argument constructor. Any Throwable, including one thrown by
     * onComponentLoaded, is reported under code 4005 and logged, not rethrown.
     */
    private void loadComponent(Context context, boolean preset, ClassLoader classLoader) {
        reportLoadStart();

        String instanceClassPath = getComponentClassName();
        try {
            Class classObj = classLoader.loadClass(instanceClassPath);
            T offlineCompo = (T) classObj.newInstance();
            LogManager.debug(getTag(),
                    StringDecoder.decode(new byte[]{}, 135) + offlineCompo
                            .getClass().getName() + StringDecoder.decode(new byte[]{}, 18) + preset
                            + StringDecoder.decode(new byte[]{}, 87) + classLoader);
            onComponentLoaded(context, preset, offlineCompo);
        } catch (Throwable e) {
            CommercialReporter.reportDetailed(getStatScene(), getDuration(), 4005,
                    TextDecoder.decrypt(new byte[]{}, 128), extraInfo);
            LogManager.error(getTag(), StringDecoder.decode(new byte[]{}, 173) + instanceClassPath, e);
        }
    }

    public abstract String getStatScene();

    public abstract String getPluginId();

    public abstract String getVersion();

    public abstract String getDownloadUrl();

    public abstract String getMd5();

    public abstract String getAlternateUrl();

    public abstract String getComponentClassName();

    public abstract String getTag();

    /**
     * Read once per init call; false makes init remove the plugin instead of loading it.
     */
    public abstract boolean isEnabled();

    /**
     * Receives the new instance; preset is false on the bundled path and follows extraInfo on the
     * plugin path.
     */
    public abstract void onComponentLoaded(Context context, boolean preset, T offlineCompo);
}
