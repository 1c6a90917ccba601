// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.service.ServiceProvider (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work (no service is registered, so get() finds none).
package com.kwad.sdk.service;

public class ServiceProvider {
    public static void reportSdkCaughtException(Throwable p0) {  }
    public static <T> T get(Class<T> p0) { return null; }
    public static android.content.Context getContext() { return null; }
    public static android.content.Context getAppContext() { return null; }
}
