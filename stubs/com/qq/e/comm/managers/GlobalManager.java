/* Stand-in for the Tencent GDT (YLH) ad SDK, SDK state: written from the app's calls; it loads no ad. */
package com.qq.e.comm.managers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** SDK state: never initialized in the stand-in. */
public class GlobalManager {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final GlobalManager INSTANCE = new GlobalManager();
    private final PluginManager pluginManager = new PluginManager();

    public static GlobalManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return false;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public String getServiceTag() {
        return null;
    }
}
