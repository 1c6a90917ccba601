/*
 * Loads a plugin archive from a given path. After the base loader's own step, it makes an
 * optimized-output directory beside the archive, builds a class loader over the archive chained to
 * this class's own loader, and builds Resources for the same path. Both results are kept in fields
 * and returned by the getters, which give null until loadPlugin has finished. Failure to make the
 * directory or the resources is raised as a LoadError, with codes 4002 and 4006.
 */
package com.kwad.library.loader;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.kit.cipher.StringCipher;
import com.kwad.library.loader.classloader.PluginClassLoader2;
import com.kwad.library.loader.classloader.HostClassLoader;
import com.kwad.library.resources.ResourcesLoader;
import com.kwad.library.solder.lib.DexPluginLoader;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileUtils;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.IOException;

import app.sdk.core.common.base.logbackend.LogHelper;
import guard.strings.codec.core.StringDecoder;

public final class PluginLoader extends DexPluginLoader {
    private PluginClassLoader2 classLoader;
    private Resources resources;

    public PluginLoader(String str) {
        super(str);
    }

    /**
     * The first argument is the optimized directory and the second is the archive; the library
     * search path comes from pluginFile in the base class.
     */
    private PluginClassLoader2 createClassLoader(File file, File file2) {
        // Before Android O the platform still writes optimized code into this directory, so it
        // must be readable and writable; if permissions cannot be granted, null is passed instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (!file.canRead()) {
                file.setReadable(true);
            }
            if (!file.canWrite()) {
                file.setWritable(true);
            }
            if (!file.canRead() || !file.canWrite()) {
                file = null;
            }
        }
        // The cast assumes this class was loaded by a BaseDexClassLoader; any other loader throws
        // ClassCastException here.
        HostClassLoader aVar = new HostClassLoader((BaseDexClassLoader) PluginLoader.class.getClassLoader());
        com.kwad.library.solder.lib.model.PluginInfo bVar = this.source;
        return new PluginClassLoader2(aVar, file2.getAbsolutePath(), file, this.pluginFile.getAbsolutePath(), bVar.parentFirstClassNames, bVar.parentFirstPackages);
    }

    private File createOptimizedDir(File file) throws IOException {
        // The directory name comes from the base settings, and it is placed beside the archive, in
        // its parent directory.
        File file2 = new File(file.getParentFile(), settings.getOptimizedDirName());
        FileUtils.ensureDirectory(file2);
        return file2;
    }

    @Override
    public final void loadPlugin(Context context, String str) throws PluginError.LoadError {
        super.loadPlugin(context, str);
        File file = new File(str);
        File file2;
        try {
            file2 = createOptimizedDir(file);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4002);
        }
        try {
            // Android 14 requires dynamically loaded code files to be read-only for apps targeting
            // it; any failure here is ignored and loading goes on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && context != null && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                file.setReadOnly();
                file2.setReadOnly();
            }
        } catch (Throwable th) {
        }
        // The argument order matters: the optimized directory comes first and the archive second.
        this.classLoader = createClassLoader(file2, file);
        try {
            // A null context fails here with a NullPointerException, which the catch turns into
            // LoadError 4006.
            this.resources = ResourcesLoader.getResources(context, context.getResources(), str);
        } catch (Exception e2) {
            LogHelper.getStackTraceString(e2);
            throw new PluginError.LoadError(e2, 4006);
        }
        new StringBuilder(StringCipher.decode(new byte[0], 3)).append(this.classLoader).append(StringDecoder.decode(new byte[0], 156)).append(this.resources);
    }

    public final Resources getResources() {
        return this.resources;
    }

    public final PluginClassLoader2 getClassLoader2() {
        return this.classLoader;
    }
}
