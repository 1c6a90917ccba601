// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.UrlConfig (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk;

public class UrlConfig {
    public static CharSequence getHost() { return null; }
    public static String getMobileIdUrl() { return null; }
}
