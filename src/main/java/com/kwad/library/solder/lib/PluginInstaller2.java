/*
 * Installs a PluginTask's file into its version store and reports each outcome through the storage
 * listener. A preset task copies the asset named by its source key into a cache file and ends in
 * state 3. A downloaded task either reuses a cache file whose md5 equals the task's source path,
 * or hands the file to the installer listener through applyPlugin; either way it ends in state 4.
 * Failures set state 1 and an UpdateError with codes from 2003 to 2008, and cancellation sets
 * state 0. A listener must be set before a non-preset install, or it fails with 2008.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.k.y.lerq;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.PluginInstaller;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.sdk.utils.Md5Utils;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;
import app.sdk.core.common.base.logbackend.LogHelper;

public final class PluginInstaller2 implements PluginInstaller {
    private final Context mContext;
    /**
     * Receives the actual install of downloaded files; while it is null, applyPlugin fails.
     */
    private PluginInstaller.Listener listener;

    public PluginInstaller2(Context context) {
        // Keeps the application context, so the installer never holds on to a shorter-lived
        // context.
        this.mContext = context.getApplicationContext();
    }

    @Override
    public final PluginInstaller setListener(PluginInstaller.Listener listener) {
        // Returns this so the call can be chained after the constructor.
        this.listener = listener;
        return this;
    }

    @Override
    public final boolean install(@NonNull PluginTask pluginTask) {
        new StringBuilder(lerq.oOOOoOOO(new byte[]{}, 150)).append(pluginTask.getPluginName());
        pluginTask.appendLog(lerq.oOOOoOOO(new byte[]{}, 29));
        notifyStart(pluginTask);
        // A task already marked done has its stored file removed by plugin name first, so the
        // install starts from an empty slot.
        if (pluginTask.isDone()) {
            pluginTask.getStorage().getVersionStore().deleteFileByName(pluginTask.getPluginName());
        }
        // Cancellation is checked before any disk work. The preset branch checks it again after
        // creating the cache file.
        if (pluginTask.isCanceled()) {
            notifyCanceled(pluginTask);
            return false;
        }
        try {
            // Any failure of the free-space check ends the install with code 2005.
            pluginTask.getStorage().getVersionStore().checkFreeSpace();
        } catch (Throwable throwable) {
            SolderLog.e(lerq.oOOOoOOO(new byte[]{}, 54), throwable);
            notifyError(pluginTask, new PluginError.UpdateError(throwable, 2005));
            return false;
        }
        if (pluginTask.isPreset()) {
            //预置插件
            File pluginFile = null;
            try {
                // The preset cache file is keyed by the source key, with renaming disabled.
                pluginFile = pluginTask.getStorage().getVersionStore().createCacheFile(pluginTask.getSourceKey(), false);
            } catch (Throwable throwable) {
                new StringBuilder(lerq.oOOOoOOO(new byte[]{}, 44)).append(throwable.getLocalizedMessage());
                notifyError(pluginTask, new PluginError.UpdateError(throwable, 2003));
                return false;
            }
            if (pluginTask.isCanceled()) {
                notifyCanceled(pluginTask);
                return false;
            }
            //拷贝assets文件
            try {
                FileUtils.copyAsset(this.mContext, pluginTask.getSourceKey(), pluginFile);
                pluginTask.setPrimaryUrl(pluginFile.getAbsolutePath());
                pluginTask.setState(3);
                notifyComplete(pluginTask);
            } catch (Throwable throwable) {
                SolderLog.e(oOOOoOOO.oOOOoOOO(new byte[]{}, 153), throwable);
                notifyError(pluginTask, new PluginError.UpdateError(throwable, 2004));
                return false;
            }
        } else {
            //非预置插件
            new StringBuilder(oOOOoOOO.oOOOoOOO(new byte[]{}, 162)).append(pluginTask.getPluginName())
                    .append(oOOOoOOO.oOOOoOOO(new byte[]{}, 167))
                    .append(pluginTask.getDownloadUrl());
            File pluginFile = null;
            try {
                // The downloaded cache file is keyed by the download URL, and the environment
                // decides whether renaming is enabled.
                pluginFile = pluginTask.getStorage().getVersionStore().createCacheFile(pluginTask.getDownloadUrl(), pluginTask.getStorage().getEnvironment().isRenameEnabled());
            } catch (Throwable throwable) {
                SolderLog.e(lerq.oOOOoOOO(new byte[]{}, 123),
                        new StringBuilder(oOOOoOOO.oOOOoOOO(new byte[]{}, 104)).append(throwable.getLocalizedMessage())
                        .toString());
                notifyError(pluginTask, new PluginError.UpdateError(throwable, 2003));
                return false;
            }
            // getSourcePath is compared with the cache file's md5. When they match, the existing
            // file is reused and the installer listener is not called.
            if (pluginTask.getSourcePath() != null && pluginFile.exists() && TextUtils.equals(Md5Utils.getFileMd5(pluginFile), pluginTask.getSourcePath())) {
                //dest file 已经存在
                pluginTask.setPrimaryUrl(pluginFile.getAbsolutePath());
                pluginTask.setState(4);
                notifyComplete(pluginTask);
                return true;
            }
            // Only CancelError and UpdateError are caught here. Any other exception thrown by the
            // listener reaches the caller with no notification sent.
            try {
                if (false) {
                    throw (PluginError.CancelError) null;
                }
                applyPlugin(pluginTask, pluginFile);
                pluginTask.setPrimaryUrl(pluginFile.getAbsolutePath());
                pluginTask.setState(4);
                notifyComplete(pluginTask);
            } catch (PluginError.CancelError e) {
                notifyCanceled(pluginTask);
                return false;
            } catch (PluginError.UpdateError updateError) {
                SolderLog.e(oOOOoOOO.oOOOoOOO(new byte[]{}, 139),
                        new StringBuilder(oOOOoOOO.oOOOoOOO(new byte[]{}, 38)).append(updateError.getLocalizedMessage()).toString());
                pluginTask.setError(updateError);
                notifyError(pluginTask, updateError);
                return false;
            }
        }
        return true;
    }

    /**
     * State 1 and the error are set before the storage listener runs, so the listener sees the
     * failed task.
     */
    private static void notifyError(PluginTask pluginTask, PluginError.UpdateError updateError) {
        new StringBuilder(oOOOoOOO.oOOOoOOO(new byte[]{}, 164)).append(pluginTask.getState());
        pluginTask.setState(1);
        pluginTask.setError(updateError);
        pluginTask.getStorage().getListener().onInstallFailed(pluginTask, updateError);
    }

    private static void notifyStart(PluginTask pluginTask) {
        new StringBuilder(oOOOoOOO.oOOOoOOO(new byte[]{}, 251)).append(pluginTask.getState());
        pluginTask.getStorage().getListener().onInstallStart(pluginTask);
    }

    /**
     * Cancellation resets the task to state 0 before the listener is told.
     */
    private static void notifyCanceled(PluginTask pluginTask) {
        new StringBuilder(oOOOoOOO.oOOOoOOO(new byte[]{}, 153)).append(pluginTask.getState());
        pluginTask.setState(0);
        pluginTask.getStorage().getListener().onInstallCanceled(pluginTask);
    }

    /**
     * Does not change state; callers set 3 or 4 before calling it.
     */
    private static void notifyComplete(PluginTask pluginTask) {
        new StringBuilder(oOOOoOOO.oOOOoOOO(new byte[]{}, 144)).append(pluginTask.getState());
        pluginTask.getStorage().getListener().onInstallSuccess(pluginTask);
    }

    /**
     * Times the listener's onInstall call, which runs synchronously on the calling thread, and
     * logs its duration. Any UpdateError thrown by the listener propagates to install.
     */
    private void applyPlugin(final PluginTask pluginTask, final File pluginFile) throws PluginError.UpdateError {
        final long beginTime = System.currentTimeMillis();
        LogHelper.logTagged(lerq.oOOOoOOO(new byte[]{}, 102),
                new StringBuilder(oOOOoOOO.oOOOoOOO(new byte[]{}, 89)).append(pluginTask.getPluginName()).toString());
        if (listener == null) {
            throw new PluginError.UpdateError(lerq.oOOOoOOO(new byte[]{}, 104), 2008);
        } else {
            listener.onInstall(pluginTask, pluginFile);
        }
        long costTime = System.currentTimeMillis() - beginTime;
        LogHelper.logWarning(lerq.oOOOoOOO(new byte[]{}, 170),
                new StringBuilder(lerq.oOOOoOOO(new byte[]{}, 252)).append(pluginTask.getPluginName())
                .append(lerq.oOOOoOOO(new byte[]{}, 56)).append(costTime).toString());
    }

}
