// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.threads.GlobalThreadPools (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.threads;

public class GlobalThreadPools {
    public static java.util.concurrent.ExecutorService getExecutor() { return java.util.concurrent.Executors.newSingleThreadExecutor(); }
    public static java.util.concurrent.ExecutorService getCacheExecutor() { return null; }
    private static java.util.concurrent.ExecutorService requestExecutor;
    // the worker the ad-request dispatcher runs on
    public static synchronized java.util.concurrent.ExecutorService ID() {
        if (requestExecutor == null) requestExecutor = java.util.concurrent.Executors.newSingleThreadExecutor();
        return requestExecutor;
    }
}
