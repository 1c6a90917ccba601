/*
 * Installs and loads plugins for a PluginTask and keeps loaded ones in a cache keyed by plugin
 * name. startInstall is the entry point. It reports the task as queued and reuses a cached loaded
 * plugin if there is one. Otherwise it picks a matching installed version or downloads under the
 * Wi-Fi rules, then calls installPlugin, which installs through the storage's VersionStore and
 * loads the result. Each stage moves the task's state and notifies the storage listener through
 * the on* helpers.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.codec.text.TextDecoder;
import com.kwad.library.solder.lib.plugin.Installer;
import com.kwad.library.solder.lib.plugin.Plugin;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.library.solder.lib.plugin.Storage;
import com.kwad.library.solder.lib.plugin.VersionStore;
import com.kwad.library.solder.lib.model.InstalledVersion;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.NetUtils;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import guard.strings.codec.runtime.decode.StringDecoder;

public final class PluginLoader implements Installer {
    /**
     * Application context, used for every plugin load, so the loader never holds on to the
     * caller's own context.
     */
    private final Context mContext;
    /**
     * Plugins keyed by plugin name. Entries are added only when loaded, and readers check isLoaded
     * again because an entry can stop being loaded later.
     */
    private final ConcurrentHashMap<String, Plugin> loadedPlugins = new ConcurrentHashMap<>();

    public PluginLoader(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * A null or unloaded plugin is skipped, so a failed load leaves any earlier entry for the same
     * name in place.
     */
    private synchronized void cacheLoaded(String str, Plugin plugin) {
        if (plugin != null && plugin.isLoaded()) {
            this.loadedPlugins.put(str, plugin);
        }
    }

    /**
     * Needs the plugin's source file to exist, else throws LoadError 3001. A plugin already cached
     * under the task's name is returned as is. Otherwise there are three routes: the store reports
     * the version invalid, so it installs and loads a fresh copy; the store reports it valid and
     * the installed file exists, so it loads that file; the store reports it valid but the file is
     * missing, so it installs again. Every successful route calls onSucceeded, and the caller then
     * calls onLoaded.
     */
    private Plugin installPlugin(PluginTask pluginTask) throws PluginError.InstallError, PluginError.LoadError {
        // The listener gets onCanceled and the state becomes 7 on every call, before any install
        // work starts.
        onCanceled(pluginTask);
        Storage storage = pluginTask.getStorage();
        // The plugin is created from the task's current URL, and its getPluginName value is used
        // below as the source file path.
        Plugin source = pluginTask.createPlugin(pluginTask.getUrl()).setSource(pluginTask.getInfo());
        String source2 = source.getPluginName();
        File file = new File(source2);
        // Messages are built but never logged.
        new StringBuilder(TextDecoder.decode(new byte[]{}, 121)).append(pluginTask.getPluginName())
                .append(TextDecoder.decode(new byte[]{}, 77)).append(source2);
        if (file.exists()) {
            String pluginName = pluginTask.getPluginName();
            String version = pluginTask.getVersion();
            Plugin loadedPlugin = getLoadedPlugin(pluginName);
            if (loadedPlugin != null) {
                new StringBuilder(TextDecoder.decode(new byte[]{}, 44)).append(version);
                onSucceeded(pluginTask);
                return loadedPlugin;
            }
            source.setPluginId(pluginName);
            source.setVersion(version);
            VersionStore versionStore = storage.getVersionStore();
            // Validity depends on name, version and source path together, so a changed source path
            // also forces a reinstall.
            if (!versionStore.isPluginValid(pluginName, version, pluginTask.getSourcePath())) {
                new StringBuilder(TextDecoder.decode(new byte[]{}, 88)).append(pluginName);
                String store = versionStore.install(source);
                source.setDisplayName(store);
                source.load(this.mContext, store);
                cacheLoaded(pluginName, source);
                // The source file is deleted only when its path ends with the environment's
                // suffix; a source without that suffix is kept after install.
                if (source2.endsWith(storage.getEnvironment().getSuffix())) {
                    FileUtils.delete(source2);
                }
                onSucceeded(pluginTask);
                return source;
            }
            // The store accepts this version, so the installed copy is reused if it is still a
            // valid file on disk.
            String path = versionStore.getInstallFilePath(pluginName, version);
            if (FileUtils.isValidFile(path)) {
                new StringBuilder(StringDecoder.decode(new byte[]{}, 136)).append(pluginName);
                source.setDisplayName(path);
                source.load(this.mContext, path);
                cacheLoaded(pluginName, source);
                onSucceeded(pluginTask);
                return source;
            }
            // The store accepted the version but its installed file is missing or invalid, so the
            // plugin is installed again as in the first route.
            new StringBuilder(TextDecoder.decode(new byte[]{}, 88)).append(pluginName);
            String store2 = versionStore.install(source);
            source.setDisplayName(store2);
            source.load(this.mContext, store2);
            cacheLoaded(pluginName, source);
            if (source2.endsWith(storage.getEnvironment().getSuffix())) {
                FileUtils.delete(source2);
            }
            onSucceeded(pluginTask);
            return source;
        }
        throw new PluginError.LoadError(StringDecoder.decode(new byte[]{}, 8), 3001);
    }

    /**
     * Resets the state to 0 and notifies the listener; used when a task is found canceled.
     */
    private static void onAborted(PluginTask pluginTask) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 44)).append(pluginTask.getState());
        pluginTask.setState(0);
        pluginTask.getStorage().getListener().onAborted(pluginTask);
    }

    private static void onCanceled(PluginTask pluginTask) {
        new StringBuilder(TextDecoder.decode(new byte[]{}, 136)).append(pluginTask.getState());
        pluginTask.setState(7);
        pluginTask.getStorage().getListener().onCanceled(pluginTask);
    }

    /**
     * The error is stored on the task before the listener runs, so the listener can also read it
     * from the task.
     */
    private static void onFailed(PluginTask pluginTask, PluginError error) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 243)).append(pluginTask.getState());
        pluginTask.setState(6);
        pluginTask.setError(error);
        pluginTask.getStorage().getListener().onFailed(pluginTask, error);
    }

    private static void onLoaded(PluginTask pluginTask, Plugin plugin) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 57)).append(pluginTask.getState());
        pluginTask.setState(5);
        pluginTask.getStorage().getListener().onLoaded(pluginTask, plugin);
    }

    /**
     * Unlike the other notifiers, this one leaves the task's state unchanged.
     */
    private static void onQueued(PluginTask pluginTask) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 130)).append(pluginTask.getState());
        pluginTask.getStorage().getListener().onQueued(pluginTask);
    }

    private static void onSucceeded(PluginTask pluginTask) {
        new StringBuilder(TextDecoder.decode(new byte[]{}, 238)).append(pluginTask.getState());
        pluginTask.setState(8);
        pluginTask.getStorage().getListener().onSucceeded(pluginTask);
    }

    @Override
    public final synchronized Plugin getLoadedPlugin(String str) {
        Plugin plugin = this.loadedPlugins.get(str);
        if (plugin == null) {
            return null;
        }
        if (!plugin.isLoaded()) {
            return null;
        }
        return plugin;
    }

    @Override
    public final void startInstall(@NonNull PluginTask pluginTask) {
        InstalledVersion candidate;
        new StringBuilder(StringDecoder.decode(new byte[]{}, 184)).append(pluginTask.getPluginName());
        pluginTask.appendLog(StringDecoder.decode(new byte[]{}, 67));
        onQueued(pluginTask);
        if (pluginTask.isCanceled()) {
            onAborted(pluginTask);
            return;
        }
        // Reads the map directly rather than through the synchronized getter; a loaded hit skips
        // candidates and downloads entirely.
        Plugin plugin2 = this.loadedPlugins.get(pluginTask.getPluginName());
        if (plugin2 == null || !plugin2.isLoaded()) {
            PluginInfo info = pluginTask.getInfo();
            if (info == null) {
                onFailed(pluginTask, new PluginError.LoadError(StringDecoder.decode(new byte[]{}, 24), 2006));
                return;
            }
            // Keeps the installed candidate whose version equals the task's version and deletes
            // every other candidate version from the store. If several match, the last one wins.
            List<InstalledVersion> candidates = pluginTask.getCandidates();
            if (candidates != null && !candidates.isEmpty()) {
                InstalledVersion candidate2 = null;
                for (InstalledVersion next : candidates) {
                    if (pluginTask.getVersion().equals(next.version)) {
                        candidate2 = next;
                    } else {
                        pluginTask.getStorage().getVersionStore().deleteVersion(pluginTask.getPluginName(), next.version);
                    }
                }
                candidate = candidate2;
            } else {
                candidate = null;
            }
            // Both URLs point to the installed file, and the state is set to 2, which passes the
            // state check below without any download.
            if (candidate != null) {
                String path = pluginTask.getStorage().getVersionStore().getInstallFilePath(candidate.pluginName, candidate.version);
                new StringBuilder(TextDecoder.decode(new byte[]{}, 199)).append(path);
                pluginTask.setPrimaryUrl(path);
                pluginTask.setFallbackUrl(path);
                pluginTask.setState(2);
                pluginTask.setVersion(candidate.version);
            } else if (NetUtils.isWifiConnected(this.mContext) || (!info.requireWifi && (!info.preferWifi || pluginTask.getRetryAttempts() <= 0))) {
                try {
                    // A false result ends the call here with no further listener callback from
                    // this method.
                    if (!pluginTask.getStorage().getDownloader().install(pluginTask)) {
                        return;
                    }
                } catch (Throwable th) {
                    onFailed(pluginTask, new PluginError.UpdateError(th, 2006));
                    return;
                }
            } else {
                onFailed(pluginTask, new PluginError.NotWifiDownloadError(StringDecoder.decode(new byte[]{}, 27), 2007));
                return;
            }
            // After the candidate or download step the task must be in state 2, 3 or 4; any other
            // state fails with InstallError 2002.
            if (!(pluginTask.getState() == 2 || pluginTask.getState() == 3 || pluginTask.getState() == 4)) {
                onFailed(pluginTask, new PluginError.InstallError(StringDecoder.decode(new byte[]{}, 208), 2002));
                return;
            }
            String url = pluginTask.getUrl();
            new StringBuilder(StringDecoder.decode(new byte[]{}, 128)).append(pluginTask.getPluginName())
                    .append(StringDecoder.decode(new byte[]{}, 135)).append(url);
            if (TextUtils.isEmpty(url)) {
                onFailed(pluginTask, new PluginError.LoadError(TextDecoder.decode(new byte[]{}, 165), 2009));
            } else if (pluginTask.isCanceled()) {
                onAborted(pluginTask);
            } else {
                try {
                    Plugin installPlugin = installPlugin(pluginTask);
                    pluginTask.setPlugin(installPlugin);
                    new StringBuilder(TextDecoder.decode(new byte[]{}, 228)).append(pluginTask.getPluginName())
                            .append(TextDecoder.decode(new byte[]{}, 9)).append(url);
                    onLoaded(pluginTask, installPlugin);
                } catch (PluginError.LoadError e) {
                    onFailed(pluginTask, e);
                } catch (PluginError.InstallError e2) {
                    onFailed(pluginTask, e2);
                } catch (Throwable th2) {
                    // Unexpected throwables are logged with the URL and wrapped in InstallError
                    // 4004, which carries their message.
                    SolderLog.e(StringDecoder.decode(new byte[]{}, 232), TextDecoder.decode(new byte[]{}, 150) + url, th2);
                    onFailed(pluginTask, new PluginError.InstallError(StringDecoder.decode(new byte[]{}, 71) + th2.getMessage(), 4004));
                }
            }
        } else {
            // The cached plugin is attached and reported as loaded, without touching the version
            // store.
            pluginTask.setPlugin(plugin2);
            new StringBuilder(StringDecoder.decode(new byte[]{}, 16)).append(pluginTask.getPluginName())
                    .append(TextDecoder.decode(new byte[]{}, 121)).append(plugin2.getPluginName());
            onLoaded(pluginTask, plugin2);
        }
    }
}
