/* Stand-in for the Tencent GDT (YLH) ad SDK, SDK manager: written from the app's calls; it loads no ad. */
package com.qq.e.comm.managers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** SDK state as the apk manager reads it: never initialized in the stand-in. */
public class SdkManager {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final SdkManager INSTANCE = new SdkManager();
    private final FactoryProvider factoryProvider = new FactoryProvider();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return false;
    }

    public String getAppId() {
        return null;
    }

    public FactoryProvider getFactoryProvider() {
        return factoryProvider;
    }

    /** Hands out the plugin's delegate factory; there is none. */
    public static class FactoryProvider {
        public com.qq.e.comm.pi.POFactory getPOFactory() {
            return null;
        }
    }
}
