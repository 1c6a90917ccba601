// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.AppListAccess (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class AppListAccess {
    public static boolean isAllowed() { return false; }
}
