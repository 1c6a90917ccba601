// Stand-in for the Kuaishou SDK's plug-in context helper (SDK not served): with no plug-in loaded, the host's
// class loader, resources, services, application context and theme are handed back as they are.
package com.kwad.library.plugin;

import android.content.Context;
import android.content.res.Resources;

public final class PluginContextHelper {
    private PluginContextHelper() {
    }

    public static ClassLoader wrapClassLoader(ClassLoader loader, String pluginName) {
        return loader;
    }

    public static Resources wrapResources(Resources resources, String pluginName) {
        return resources;
    }

    public static Object wrapSystemService(Object service, String name, Context context) {
        return service;
    }

    public static Context wrapApplicationContext(Context context, String pluginName) {
        return context;
    }

    public static Resources.Theme wrapTheme(Resources.Theme theme, Resources.Theme cached, int resId, String pluginName) {
        return theme;
    }
}
