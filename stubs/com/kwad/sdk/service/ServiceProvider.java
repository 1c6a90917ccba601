// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.service.ServiceProvider (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.service;

public class ServiceProvider {
    public static void reportSdkCaughtException(Object p0) {  }
    public static String get(Object p0) { return null; }
    public static android.content.Context getContext() { return null; }
    public static Object getAppContext() { return null; }
}
