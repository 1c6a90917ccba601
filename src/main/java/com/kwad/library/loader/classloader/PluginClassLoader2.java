/*
 * Dex class loader for one plugin that reverses the usual delegation: a class is looked up in the
 * plugin first and in the parent only afterwards. Names listed as parent-first, either exact class
 * names or package prefixes, go through the standard parent-first path instead. Native library
 * lookup likewise tries the plugin's own search path, then the parent if the parent is a
 * BaseDexClassLoader.
 */
package com.kwad.library.loader.classloader;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kit.cipher.StringCipher;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.util.List;

import app.sdk.core.common.base.logbackend.LogHelper;
import guard.strings.codec.core.StringDecoder;

public final class PluginClassLoader2 extends BaseDexClassLoader {
    final private ClassLoader parentLoader;
    final private List<String> parentFirstClassNames;
    final private List<String> parentFirstPackages;

    /**
     * str is the dex path, file the optimized directory (which may be null), and str2 the library
     * search path; either list may be null, which disables that parent-first rule.
     */
    public PluginClassLoader2(ClassLoader app, String str, @Nullable File file, String str2, List<String> list, List<String> list2) {
        super(str, file, str2, app);
        this.parentLoader = app;
        this.parentFirstClassNames = list;
        this.parentFirstPackages = list2;
        // Walks to the root of the parent chain only to log its class name; the loop stops at the
        // loader whose parent is null.
        ClassLoader parent = app;
        while (parent.getParent() != null) {
            parent = parent.getParent();
        }
        LogHelper.logWarning(StringDecoder.decode(new byte[0], 204), new StringBuilder(StringDecoder.decode(new byte[0], 118)).append(parent.getClass().getName()).toString());
    }

    @Override
    public final String findLibrary(String str) {
        String findLibrary = super.findLibrary(str);
        // A null or empty result from the plugin's own path falls back to the parent's lookup.
        if (TextUtils.isEmpty(findLibrary) && (this.parentLoader instanceof BaseDexClassLoader)) {
            new StringBuilder(StringDecoder.decode(new byte[0], 118)).append(str).append(StringCipher.decode(new byte[0], 241));
            return ((BaseDexClassLoader) this.parentLoader).findLibrary(str);
        }
        return findLibrary;
    }

    @Override
    public final Class<?> loadClass(String str, boolean z) throws ClassNotFoundException {
        // super.loadClass applies standard delegation, so these classes resolve from the parent
        // when it has them.
        if (this.parentFirstClassNames != null && this.parentFirstClassNames.contains(str)) {
            LogHelper.logWarning(StringDecoder.decode(new byte[0], 242), new StringBuilder(StringCipher.decode(new byte[0], 179)).append(str).append(StringDecoder.decode(new byte[0], 154)).toString());
            return super.loadClass(str, z);
        }
        if (this.parentFirstPackages != null) {
            for (String str2 : this.parentFirstPackages) {
                // Each package entry, with a fixed suffix appended, is tested as a prefix of the
                // requested name.
                if (str.startsWith(str2 + StringDecoder.decode(new byte[0], 223))) {
                    return super.loadClass(str, z);
                }
            }
        }
        // Returning a class this loader already defined keeps findClass from defining it a second
        // time.
        Class<?> findLoadedClass = findLoadedClass(str);
        if (findLoadedClass != null) {
            return findLoadedClass;
        }
        ClassNotFoundException e;
        try {
            return findClass(str);
        } catch (ClassNotFoundException e2) {
            e = e2;
        }
        try {
            return getParent().loadClass(str);
        } catch (ClassNotFoundException e3) {
            // addSuppressed exists only from API 19; the parent's exception is thrown, and the
            // plugin's lookup failure is attached to it when possible.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                e3.addSuppressed(e);
            }
            throw e3;
        }
    }
}
