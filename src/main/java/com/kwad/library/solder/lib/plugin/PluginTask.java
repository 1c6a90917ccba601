/*
 * Carries one plugin load request and its progress: fields copied from PluginInfo, a state code, a
 * retry count, the last error and a text log, plus the installed copies found on disk. State -1
 * means fresh or reset and 0 means canceled, and each setState or setError also appends to the
 * log. advanceRetry resets the state and clears the candidate cache before a rescheduled attempt.
 * getCandidates needs a Storage set through setStorage before it scans.
 */
package com.kwad.library.solder.lib.plugin;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.guard.text.util;
import com.kwad.library.solder.lib.ext.Callback;
import com.kwad.library.solder.lib.model.InstalledVersion;
import com.kwad.library.solder.lib.model.PluginInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import shield.strings.core.codec.StringDecoder;

public abstract class PluginTask<P extends Plugin> {
    @Nullable
    public String pluginName;
    public boolean done;
    public long lastModified;
    @NonNull
    public PluginInfo info;
    @Nullable
    public String sourceKey;
    @Nullable
    public String sourcePath;
    @Nullable
    public P plugin;
    public boolean preset;
    @Nullable
    public String primaryUrl;
    @Nullable
    public String fallbackUrl;
    @Nullable
    public String mDownloadUrl;
    @Nullable
    public Callback listener;
    public String mVersion;
    /**
     * Stays 0 until setRetryCount gets a positive value, and while it is 0 advanceRetry allows no
     * retry.
     */
    public int maxRetry;
    /**
     * Monitor for mState; the zero-length array is used only for locking.
     */
    private final byte[] lock = new byte[0];
    public int mState = -1;
    public int retryAttempts = 0;
    /**
     * Starts with the initial state -1, and every later state or message follows it after a fixed
     * separator, so the log reads as the task's history.
     */
    public StringBuffer log = new StringBuffer(String.valueOf(-1));
    @Nullable
    public Throwable error;
    @Nullable
    public Storage storage;
    @Nullable
    public List<InstalledVersion> candidates;

    public abstract P createPlugin(String str);

    public PluginTask(@NonNull PluginInfo info) {
        this.info = info;
        this.pluginName = this.info.pluginName;
        this.mVersion = this.info.version;
        this.sourcePath = this.info.sourcePath;
        this.preset = this.info.preset;
        this.sourceKey = this.info.sourceKey;
        this.lastModified = this.info.lastModified;
        this.mDownloadUrl = this.info.downloadUrl;
    }

    public final PluginTask<P> setStorage(Storage pluginStorage) {
        this.storage = pluginStorage;
        return this;
    }

    public final String getVersion() {
        return this.mVersion;
    }

    public final void setVersion(String str) {
        this.mVersion = str;
    }

    public final String getLog() {
        return this.log.toString();
    }

    public final PluginTask<P> appendLog(String str) {
        // Null or empty strings are skipped, for example a throwable without a message passed by
        // setError.
        if (!TextUtils.isEmpty(str)) {
            this.log.append(util.decode(new byte[]{}, 58)).append(str);
        }
        return this;
    }

    public final String getUrl() {
        // A non-empty primary URL wins; otherwise the fallback is returned, which may be null.
        return !TextUtils.isEmpty(this.primaryUrl) ? this.primaryUrl : this.fallbackUrl;
    }

    public final void setPrimaryUrl(String str) {
        this.primaryUrl = str;
    }

    public final void setFallbackUrl(String str) {
        this.fallbackUrl = str;
    }

    @NonNull
    public final PluginTask<P> setState(int state) {
        synchronized (this.lock) {
            this.mState = state;
        }
        return appendLog(String.valueOf(state));
    }

    public final PluginTask<P> setError(@NonNull Throwable th) {
        this.error = th;
        return appendLog(th.getLocalizedMessage());
    }

    public final void setRetryCount(int i) {
        if (i > 0) {
            this.maxRetry = i;
        }
    }

    @Nullable
    public final Throwable getError() {
        return this.error;
    }

    public final Storage getStorage() {
        return this.storage;
    }

    public final void setPlugin(P p) {
        this.plugin = p;
    }

    /**
     * Resets the state to -1 and drops cached candidates so the next attempt rescans the disk,
     * then counts the attempt. With maxRetry 2, successive calls return true, true, then false.
     */
    public final boolean advanceRetry() {
        setState(-1);
        this.candidates = null;
        int i = this.retryAttempts + 1;
        this.retryAttempts = i;
        return i <= this.maxRetry;
    }

    public final void cancel() {
        // Reentrant nesting: setState takes the same monitor again.
        synchronized (this.lock) {
            setState(0);
        }
    }

    public final boolean isDone() {
        return this.done;
    }

    public final int getState() {
        int i;
        synchronized (this.lock) {
            i = this.mState;
        }
        return i;
    }

    public final boolean isCanceled() {
        // Reads mState without the lock, unlike getState.
        return this.mState == 0;
    }

    public final int getRetryAttempts() {
        return this.retryAttempts;
    }

    @Nullable
    public final String getPluginName() {
        return this.pluginName;
    }

    @Nullable
    public final String getDownloadUrl() {
        return this.mDownloadUrl;
    }

    @Nullable
    public final Callback getListener() {
        return this.listener;
    }

    public final void setListener(Callback callback) {
        this.listener = callback;
    }

    @Override
    @NonNull
    public String toString() {
        return StringDecoder.decode(new byte[]{}, 253) + this.pluginName + '\'' + '}';
    }

    public final boolean isPreset() {
        return this.preset;
    }

    @Nullable
    public final String getSourceKey() {
        return this.sourceKey;
    }

    @Nullable
    public final String getSourcePath() {
        return this.sourcePath;
    }

    @NonNull
    public final PluginInfo getInfo() {
        return this.info;
    }

    @Nullable
    public final List<InstalledVersion> getCandidates() {
        String pluginName = getPluginName();
        // The result is cached, so even an empty list is returned without a rescan until
        // advanceRetry clears it; an empty plugin name returns the current cache, possibly null.
        if (TextUtils.isEmpty(pluginName) || this.candidates != null) {
            return this.candidates;
        }
        List<InstalledVersion> found = scanCandidates(pluginName, getVersion(), getSourcePath());
        this.candidates = found;
        return found;
    }

    // keeps only the verified installed copy of the requested version and deletes all others
    @NonNull
    private List<InstalledVersion> scanCandidates(String str, String str2, String str3) {
        List arrayList = new ArrayList();
        // An empty name or version returns an empty list and deletes nothing.
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return arrayList;
        }
        // storage must already be set; this directory holds one entry per installed version of the
        // plugin.
        String filePath = this.storage.getVersionStore().getFilePath(str);
        File file = new File(filePath);
        if (!file.exists()) {
            return arrayList;
        }
        String[] list = file.list();
        if (list == null || list.length == 0) {
            return arrayList;
        }
        for (String str4 : list) {
            // Example: requested version 3 with entries 2 and 3. Entry 2 is deleted, and entry 3
            // is kept only if isPluginValid accepts it for this source path, otherwise it is
            // deleted too.
            if (!(TextUtils.isEmpty(str4) || TextUtils.isEmpty(str2) || !str2.equals(str4))) {
                if (this.storage.getVersionStore().isPluginValid(str, str4, str3)) {
                    InstalledVersion installed = new InstalledVersion();
                    installed.pluginName = str;
                    installed.version = str4;
                    installed.verified = true;
                    arrayList.add(installed);
                } else {
                    this.storage.getVersionStore().deleteVersion(str, str4);
                }
            } else {
                this.storage.getVersionStore().deleteVersion(str, str4);
            }
        }
        // Order comes from InstalledVersion's own comparison; the list holds at most one element,
        // since directory entry names are distinct.
        Collections.sort(arrayList);
        return arrayList;
    }
}
