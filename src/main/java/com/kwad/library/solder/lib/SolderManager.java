/*
 * Lazily builds one plugin-task scheduler per process and routes plugin lookup, loading and
 * cleanup through it. The first call that has a Context runs init, which turns the optional static
 * SolderConfig into a PluginConfig and wires a loader, an installer and an updater. The updater
 * reports each download back to that config. load sets each task's retry count and wraps its
 * callback so that a failure cancels the task and may reschedule it on the UI thread. setConfig
 * must run before the first init, because pool size and retry count are read only at that point.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.guard.text.util;
import com.kwad.library.solder.lib.ext.Callback;
import com.kwad.library.solder.lib.ext.Environment;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.Plugin;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.library.solder.lib.plugin.PluginInstaller.Listener;
import com.kwad.sdk.utils.ThreadUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.sdk.core.common.base.logbackend.LogHelper;
import shield.strings.core.codec.StringDecoder;

public final class SolderManager {

    /**
     * Set under double-checked locking in getInstance; volatile makes other threads see a fully
     * built instance.
     */
    private static volatile SolderManager instance;
    /**
     * Written last in init, after pluginLoader is assigned, so a true value means the scheduler is
     * ready; the unlocked callers read it as a fast path.
     */
    private volatile boolean mHasInit = false;
    /**
     * Filled by the executor's thread factory with each new thread's name as it was before
     * renaming; only key presence is ever used.
     */
    private static Map<String, Integer> pluginNames = new ConcurrentHashMap<>(8);

    private PluginTaskScheduler pluginLoader;
    @Nullable
    private static SolderConfig config;

    private SolderManager() {
    }

    /**
     * Any failure in the lookup, such as the NullPointerException ConcurrentHashMap throws for a
     * null key, yields false instead of an exception.
     */
    public static boolean containsPluginName(String pluginName) {
        try {
            return pluginNames != null ? pluginNames.containsKey(pluginName) : false;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Core size comes from the config, at most three threads run, idle threads above the core size
     * end after 60 seconds, and waiting tasks go into an unbounded queue. A core size above 3 or
     * below 0 makes the ThreadPoolExecutor constructor throw IllegalArgumentException.
     */
    private static ExecutorService createExecutor(int i) {
        return new ThreadPoolExecutor(i, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), new ThreadFactory() {
            private final AtomicInteger poolNumber = new AtomicInteger(1);

            @Override
            public final Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable);
                // A failed rename or map update is only logged, and the thread is still returned
                // so the pool keeps working.
                try {
                    String name = thread.getName();
                    thread.setName(name + util.decode(new byte[]{}, 3));
                    // records the thread's original name
                    SolderManager.getPluginNames().put(name, 1);
                } catch (Throwable th) {
                    SolderLog.e(util.decode(new byte[]{}, 2), LogHelper.getStackTraceString(th));
                }
                return thread;
            }
        });
    }

    /**
     * The lock plus the mHasInit check make the wiring run once even when getPlugin, prepare and
     * load race; later calls return at once.
     */
    private synchronized void init(Context context) {
        if (!mHasInit) {
            // Missing config falls back to retry count 1, async false and core pool size 0, used
            // both for the executor and the settings.
            PluginConfig pluginConfig = new PluginConfig.Builder().setName(StringDecoder.decode(new byte[]{81, 121, 120, 75, 75, 48, 89, 75, 10}, 182)).setRetryCount(config != null ? config.getMaxRetryCount() : 1).setDebugMode(false).setAsync(config != null && config.isAsync()).setExecutor(createExecutor(config != null ? config.getCorePoolSize() : 0)).setCorePoolSize(config != null ? config.getCorePoolSize() : 0).build();
            PluginLoader pluginLoader2 = new PluginLoader(context);
            PluginInstaller pluginInstaller = new PluginInstaller(context, pluginConfig);
            com.kwad.library.solder.lib.plugin.PluginInstaller updater = new PluginInstaller2(context);
            // If the config's onDownloaded throws, onDownloadError is told and the failure becomes
            // an UpdateError with code 2010, which the load listener treats as a reason to wait
            // before retrying; with no config the method just returns.
            updater.setListener(new Listener() {
                @Override
                public final void onInstall(PluginTask pluginTask, File file) throws PluginError.UpdateError {
                    if (SolderManager.getConfig() != null) {
                        try {
                            SolderManager.getConfig().onDownloaded(pluginTask.getDownloadUrl(), file);
                        } catch (Throwable th) {
                            SolderManager.getConfig().onDownloadError(pluginTask.getDownloadUrl(), th);
                            throw new PluginError.UpdateError(th.getMessage(), 2010);
                        }
                    }
                }
            });
            PluginTaskScheduler scheduler = new PluginTaskScheduler(pluginLoader2, updater, pluginInstaller, pluginConfig, new Environment());
            this.pluginLoader = scheduler;
            this.mHasInit = true;
        }
    }

    /**
     * The unlocked read skips locking once the instance exists; the second check inside the lock
     * stops two threads from both constructing.
     */
    public static SolderManager getInstance() {
        if (instance == null) {
            synchronized (SolderManager.class) {
                if (instance == null) {
                    instance = new SolderManager();
                }
            }
        }
        return instance;
    }

    @Nullable
    public final Plugin getPlugin(Context context, String str) {
        // A null context skips init, so the method returns null until some other call has
        // initialized the manager.
        if (!this.mHasInit && context != null) {
            init(context);
        }
        if (this.pluginLoader != null) {
            return this.pluginLoader.getInstaller().getLoadedPlugin(str);
        }
        return null;
    }

    /**
     * Throws until init has run, so Plugin constructors and prepare need an earlier call with a
     * non-null Context.
     */
    public final PluginConfig getSettings() {
        if (this.mHasInit) {
            return (PluginConfig) this.pluginLoader.getEnvironment();
        }
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 45));
    }

    public static void setConfig(SolderConfig solderConfig) {
        config = solderConfig;
    }

    public static Map getPluginNames() {
        return pluginNames;
    }

    @Nullable
    public static SolderConfig getConfig() {
        return config;
    }

    public static PluginTaskScheduler getLoader(SolderManager manager) {
        return manager.pluginLoader;
    }

    /**
     * Deletes the stored file for the given name on the settings' executor, swallowing any
     * failure; with a null context and no earlier init, getSettings throws here.
     */
    public final void prepare(Context context, final String str) {
        if (!this.mHasInit && context != null) {
            init(context);
        }
        if (getSettings() != null && getSettings().getExecutor() != null) {
            getSettings().getExecutor().execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        SolderManager.getLoader(SolderManager.this).getVersionStore().deleteFileByName(str);
                    } catch (Throwable th) {
                        LogHelper.getStackTraceString(th);
                    }
                }
            });
        }
    }

    public final <P extends Plugin, R extends PluginTask<P>> void load(Context context, @NonNull R r, Callback<P, R> callback) {
        init(context);
        // setRetryCount ignores values of 0 or less, leaving the task's maxRetry unchanged.
        r.setRetryCount(this.pluginLoader.getEnvironment().getRetryCount());
        // On failure the task is canceled in the scheduler, then advanceRetry on the UI thread
        // decides on a reschedule. With the default retry count 1, the first failure makes
        // retryAttempts 1, which is within 1, so the task runs again; a second failure makes it 2
        // and the task is dropped.
        r.setListener(new SolderLoadListener<P, R>(callback, new Callback.Sink<P, R>()) {
            @Override
            public final void onFailed(final R r, PluginError error) {
                super.onFailed(r, error);
                SolderLog.e(StringDecoder.decode(new byte[]{}, 189), new StringBuilder(util.decode(new byte[]{}, 95)).append(error.getCode()).append(StringDecoder.decode(new byte[]{}, 195)).append(error.getMessage()).toString());
                SolderManager.getLoader(SolderManager.this).cancelTask(r);
                // An UpdateError waits 1000 ms before the retry; any other error retries with no
                // delay.
                boolean updateFailed = r.getError() instanceof PluginError.UpdateError;
                ThreadUtils.runOnUiThreadDelay(new Runnable() {
                    @Override
                    public final void run() {
                        if (r.advanceRetry()) {
                            SolderManager.getLoader(SolderManager.this).scheduleFor(r, 16);
                        }
                    }
                }, updateFailed ? 1000L : 0L);
            }
        });
        this.pluginLoader.scheduleFor(r, 16);
    }

    /**
     * Pool size and retry count are read once at init, while the two download callbacks are looked
     * up again on every install.
     */
    public interface SolderConfig {
        int getCorePoolSize();

        int getMaxRetryCount();

        boolean isAsync();

        void onDownloadError(String str, Throwable th);

        void onDownloaded(String str, File file);
    }
}
