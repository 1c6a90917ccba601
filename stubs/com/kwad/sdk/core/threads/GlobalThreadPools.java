// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.threads.GlobalThreadPools (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.threads;

public class GlobalThreadPools {
    public static java.util.concurrent.ExecutorService getExecutor() { return java.util.concurrent.Executors.newSingleThreadExecutor(); }
    public static java.util.concurrent.ExecutorService getCacheExecutor() { return null; }
    public static Object ID() { return null; }
}
