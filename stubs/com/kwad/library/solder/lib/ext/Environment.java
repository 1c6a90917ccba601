// Stand-in for the Kuaishou SDK plug-in loader's environment (SDK not served): the settings the
// loader reads (executor, retries, file names) and the step listener the scheduler is given, which
// passes a task's end (loaded or failed) to the callback the task carries.
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.plugin.Plugin;
import com.kwad.library.solder.lib.plugin.PluginTask;

import java.util.concurrent.ExecutorService;

public class Environment implements Listener {
    ExecutorService executor;
    int retryCount = 1;
    String dirName = "";
    String fileSuffix = "";
    String cacheSuffix;
    boolean forceUpdate;
    boolean renameEnabled;

    public ExecutorService getExecutor() {
        return executor;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isRenameEnabled() {
        return renameEnabled;
    }

    public String getSuffix() {
        return fileSuffix;
    }

    @Override
    public void onQueued(PluginTask task) {
    }

    @Override
    public void onAborted(PluginTask task) {
    }

    @Override
    public void onCanceled(PluginTask task) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onFailed(PluginTask task, PluginError error) {
        if (task.getListener() != null) {
            task.getListener().onFailed(task, error);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onLoaded(PluginTask task, Plugin plugin) {
        if (task.getListener() != null) {
            task.getListener().onLoaded(task, plugin);
        }
    }

    @Override
    public void onSucceeded(PluginTask task) {
    }

    @Override
    public void onInstallStart(PluginTask task) {
    }

    @Override
    public void onInstallFailed(PluginTask task, PluginError.UpdateError error) {
    }

    @Override
    public void onInstallCanceled(PluginTask task) {
    }

    @Override
    public void onInstallSuccess(PluginTask task) {
    }
}
