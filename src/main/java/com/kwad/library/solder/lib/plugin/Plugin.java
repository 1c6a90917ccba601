/*
 * Base for a loadable plugin: it holds name, id, version, source info and a loaded flag, and
 * subclasses do the actual loading in loadPlugin. load sets the flag only when loadPlugin returns
 * without throwing, so isLoaded stays false after a LoadError. Construction reads the manager's
 * settings, so SolderManager must already be initialized.
 */
package com.kwad.library.solder.lib.plugin;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.SolderManager;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.model.PluginInfo;

import java.io.File;

import shield.strings.core.codec.StringDecoder;

public abstract class Plugin {
    public PluginInfo source;
    public String mVersion;
    private final String pluginName;
    public String pluginId;
    public String displayName;
    public PluginConfig settings;
    /**
     * Zero-length array used only as the monitor guarding loaded.
     */
    private final byte[] lock = new byte[0];
    private boolean loaded = false;
    public File pluginFile;

    public Plugin(String str) {
        this.pluginName = str;
        this.displayName = str;
        this.settings = SolderManager.getInstance().getSettings();
    }

    private void markLoaded() {
        if (!this.loaded) {
            synchronized (this.lock) {
                this.loaded = true;
            }
        }
    }

    public final void setPluginId(String str) {
        this.pluginId = str;
    }

    public final void setDisplayName(String str) {
        this.displayName = str;
    }

    public final String getId() {
        return this.pluginId;
    }

    public final Plugin setSource(@NonNull PluginInfo info) {
        this.source = info;
        return this;
    }

    public final String getVersion() {
        return this.mVersion;
    }

    public final void setVersion(String str) {
        this.mVersion = str;
    }

    /**
     * The flag never goes back to false, so a true unlocked read is final; otherwise the value is
     * read again under the lock.
     */
    public final boolean isLoaded() {
        if (this.loaded) {
            return true;
        }
        boolean z;
        synchronized (this.lock) {
            z = this.loaded;
        }
        return z;
    }

    public final void load(Context context, String str) throws PluginError.LoadError {
        loadPlugin(context, str);
        markLoaded();
    }

    public abstract void loadPlugin(Context context, String str) throws PluginError.LoadError;

    @Override
    @NonNull
    public String toString() {
        return StringDecoder.decode(new byte[]{}, 167) + this.pluginName + '\'' + '}';
    }

    public final String getPluginName() {
        return this.pluginName;
    }

    /**
     * Null until setSource has been called.
     */
    public final String getSourcePath() {
        return this.source != null ? this.source.sourcePath : null;
    }
}
