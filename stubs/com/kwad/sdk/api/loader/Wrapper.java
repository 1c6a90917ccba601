// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.api.loader.Wrapper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.api.loader;

public class Wrapper {
    public static android.content.Context wrapContextIfNeed(Object p0) { return null; }
    public static void onDestroy(Object p0) {  }
}
