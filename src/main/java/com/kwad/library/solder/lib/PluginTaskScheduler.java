/*
 * Holds the collaborators shared by plugin tasks (installer, downloader, version store,
 * environment, listener) and runs tasks on the environment's executor. scheduleFor builds a
 * dispatcher and passes it to schedule. schedule cancels any pending task with the same plugin
 * name, attaches this object as the task's storage, submits execute to the executor and records a
 * PendingTask under that name. execute hands the task to the dispatcher, which calls the installer
 * or the downloader. cancelTask cancels the recorded task and clears its slot.
 */
package com.kwad.library.solder.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.codec.text.TextDecoder;
import com.kwad.library.solder.lib.plugin.Downloader;
import com.kwad.library.solder.lib.plugin.Installer;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.library.solder.lib.plugin.Storage;
import com.kwad.library.solder.lib.plugin.VersionStore;
import com.kwad.library.solder.lib.ext.Environment;
import com.kwad.library.solder.lib.ext.Listener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import guard.strings.codec.runtime.decode.StringDecoder;

public final class PluginTaskScheduler implements Storage {
    /**
     * Created lazily and read or written only through the synchronized get/put helpers. It holds
     * at most one task per plugin name, and cancelTask stores null rather than removing the key.
     */
    private Map<String, PendingTask> pendingTasks;
    private final Downloader downloader;
    private final Environment environment;
    private final Installer installer;
    private final Listener listener;
    private final VersionStore versionStore;

    public PluginTaskScheduler(Installer installer, Downloader downloader, VersionStore versionStore, Environment environment, Listener listener) {
        this.installer = installer;
        this.downloader = downloader;
        this.versionStore = versionStore;
        this.environment = environment;
        this.listener = listener;
    }

    /**
     * A newer request for the same plugin name cancels the earlier one before the new task is
     * submitted and recorded.
     */
    private PendingTask schedule(@NonNull final PluginTask pluginTask, @NonNull final Dispatcher dispatcher) {
        PendingTask pendingTask = getPendingTask(pluginTask.getPluginName());
        if (pendingTask != null) {
            pendingTask.cancel();
        }
        // Storage is attached before submission, so code reached from the dispatcher finds the
        // listener, version store and downloader on the task.
        pluginTask.setStorage(this);
        final Future<PluginTask> submit = this.environment.getExecutor().submit(new Callable<PluginTask>() {
            private PluginTask runTask() {
                return PluginTaskScheduler.this.execute(pluginTask, dispatcher);
            }

            @Override
            public final PluginTask call() {
                return runTask();
            }
        });
        PendingTask pendingTask2 = new PendingTask(pluginTask, submit);
        putPendingTask(pluginTask.getPluginName(), pendingTask2);
        return pendingTask2;
    }

    @Nullable
    private synchronized PendingTask getPendingTask(String str) {
        this.pendingTasks = ensureMap(this.pendingTasks);
        if (str == null) {
            return null;
        }
        return this.pendingTasks.get(str);
    }

    /**
     * Can also be called directly to run a task on the calling thread; an existing storage on the
     * task is kept.
     */
    public final PluginTask execute(@NonNull PluginTask pluginTask, @NonNull Dispatcher dispatcher) {
        if (pluginTask.getStorage() == null) {
            pluginTask.setStorage(this);
        }
        // Message is built but never logged.
        new StringBuilder(StringDecoder.decode(new byte[]{}, 167)).append(pluginTask.getPluginName())
                .append(TextDecoder.decode(new byte[]{}, 246)).append(pluginTask.getLog());
        dispatcher.dispatch(pluginTask);
        return pluginTask;
    }

    /**
     * Cancels any recorded task for this name and then overwrites its slot with null.
     */
    public final void cancelTask(@NonNull PluginTask pluginTask) {
        PendingTask pendingTask = getPendingTask(pluginTask.getPluginName());
        if (pendingTask != null) {
            pendingTask.cancel();
        }
        putPendingTask(pluginTask.getPluginName(), null);
    }

    @Override
    public final Environment getEnvironment() {
        return this.environment;
    }

    @Override
    public final Installer getInstaller() {
        return this.installer;
    }

    @Override
    public final Downloader getDownloader() {
        return this.downloader;
    }

    @Override
    public final VersionStore getVersionStore() {
        return this.versionStore;
    }

    @Override
    public final Listener getListener() {
        return this.listener;
    }

    /**
     * Passing 16 always yields an InstallAction, because Dispatcher.create picks DownloadAction
     * only for 1.
     */
    public final PendingTask scheduleFor(@NonNull PluginTask pluginTask, @NonNull int i) {
        return schedule(pluginTask, Dispatcher.create(this, 16));
    }

    private synchronized void putPendingTask(String str, PendingTask pendingTask) {
        this.pendingTasks = ensureMap(this.pendingTasks);
        if (str != null) {
            this.pendingTasks.put(str, pendingTask);
        }
    }

    /**
     * Replaces null or the shared immutable empty map with a new HashMap, so the later put never
     * targets an unmodifiable map.
     */
    private static Map<String, PendingTask> ensureMap(Map<String, PendingTask> map) {
        if (map == null || Collections.EMPTY_MAP == map) {
            return new HashMap<>();
        }
        return map;
    }

    /**
     * Pairs a task with its executor future, so one cancel reaches both.
     */
    public final static class PendingTask {
        private final Future<PluginTask> future;
        private final PluginTask request;

        public PendingTask(PluginTask pluginTask, Future<PluginTask> future2) {
            this.request = pluginTask;
            this.future = future2;
        }

        public final void cancel() {
            // Marking the task canceled makes startInstall abort at its next check, even if the
            // thread does not respond to interruption.
            this.request.cancel();
            // true interrupts the worker thread if the task is already running.
            this.future.cancel(true);
        }
    }

    public static abstract class Dispatcher {
        public final Storage owner;

        public Dispatcher(Storage storage) {
            this.owner = storage;
        }

        /**
         * Only 1 selects DownloadAction; any other value, including 16, selects InstallAction.
         */
        public static Dispatcher create(Storage storage, int i) {
            return i != 1 ? new InstallAction(storage) : new DownloadAction(storage);
        }

        public abstract void dispatch(PluginTask pluginTask);

        public static final class InstallAction extends Dispatcher {
            public InstallAction(Storage storage) {
                super(storage);
            }

            @Override
            public final void dispatch(PluginTask pluginTask) {
                this.owner.getInstaller().startInstall(pluginTask);
            }
        }

        public static final class DownloadAction extends Dispatcher {
            public DownloadAction(Storage storage) {
                super(storage);
            }

            @Override
            public final void dispatch(PluginTask pluginTask) {
                // The downloader's boolean result is discarded here; startInstall is not called on
                // this path.
                this.owner.getDownloader().install(pluginTask);
            }
        }
    }
}
