// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.SpUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class SpUtils {
    public static android.content.SharedPreferences getPreferences(Object p0) { return null; }
}
