/*
 * Does the same job as the AppCompat wrapper but for a platform ContextThemeWrapper. It redirects
 * the class loader, resources, system services, application context and theme through
 * PluginContextHelper, keyed by pluginName, and sends component callbacks to the wrapped context.
 * The constructor seeds themeResId by reflection, and setTheme keeps it current. getTheme wraps
 * the superclass theme with that id and caches the result.
 */
package com.kwad.library.plugin;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import com.kwad.sdk.utils.ReflectUtils;

import obfuscation.strings.runtime.decoder.core.StringDecoder;

public final class PluginContextWrapper extends ContextThemeWrapper implements PluginContext {
    private final ContextThemeWrapper baseContext;
    private String pluginName;
    private Resources.Theme cachedTheme;
    private int themeResId;

    /**
     * The superclass gets theme id 0, so it starts with no theme id of its own. If the reflective
     * read of the wrapped context fails or yields null, themeResId stays 0 and the error is
     * dropped.
     */
    public PluginContextWrapper(ContextThemeWrapper baseContext, String pluginName) {
        super(baseContext, 0);
        this.baseContext = baseContext;
        this.pluginName = pluginName;
        try {
            Object themeIRes = ReflectUtils.readValue(baseContext,
                    StringDecoder.decode(new byte[]{}, 249),
                    StringDecoder.decode(new byte[]{}, 82));
            if (themeIRes != null) {
                this.themeResId = (int) themeIRes;
            }
        } catch (Throwable throwable) {
            // ignore
        }
    }

    @Override
    public Context getDelegatedContext() {
        return baseContext;
    }

    @Override
    public Context getBaseContext() {
        return baseContext;
    }

    @Override
    public ClassLoader getClassLoader() {
        // The loader from the superclass comes from the wrapped context and is wrapped per plugin.
        return PluginContextHelper.wrapClassLoader(super.getClassLoader(), pluginName);
    }

    @Override
    public Resources getResources() {
        return PluginContextHelper.wrapResources(baseContext.getResources(), pluginName);
    }

    @Override
    public Object getSystemService(String name) {
        // This wrapper, not the wrapped context, is handed to the helper along with the service
        // name.
        return PluginContextHelper.wrapSystemService(baseContext.getSystemService(name), name, this);
    }

    @Override
    public void setTheme(int themeResId) {
        // This is kept before delegating, so that wrapTheme in getTheme sees the latest id.
        this.themeResId = themeResId;
        super.setTheme(themeResId);
    }

    @Override
    public void registerComponentCallbacks(ComponentCallbacks componentCallbacks) {
        baseContext.registerComponentCallbacks(componentCallbacks);
    }

    @Override
    public void unregisterComponentCallbacks(ComponentCallbacks componentCallbacks) {
        baseContext.unregisterComponentCallbacks(componentCallbacks);
    }

    @Override
    public Context getApplicationContext() {
        return PluginContextHelper.wrapApplicationContext(baseContext.getApplicationContext(), pluginName);
    }

    @Override
    public Resources.Theme getTheme() {
        // An exception here leaves theme null, and that null is still passed to wrapTheme.
        Resources.Theme theme = null;
        try {
            theme = super.getTheme();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cached theme is rebuilt on the first call, or when the superclass theme is identical
        // to the cache. Otherwise the earlier wrapped theme is returned unchanged.
        if (cachedTheme == null || cachedTheme == theme) {
            cachedTheme = PluginContextHelper.wrapTheme(theme, cachedTheme, themeResId, pluginName);
        }
        return cachedTheme;
    }
}
