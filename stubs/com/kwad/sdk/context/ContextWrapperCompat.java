// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.context.ContextWrapperCompat (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.context;

public class ContextWrapperCompat {
    public static boolean useDelegatingContext() { return false; }
    public static android.content.Context wrapContextIfNeed(android.content.Context p0) { return null; }
    public static android.content.Context unwrapApplicationContext(android.content.Context p0) { return null; }
    public static android.content.Context unwrapContext(android.content.Context p0) { return null; }
}
