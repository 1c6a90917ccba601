// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.h_2 (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk;

public class h_2 {
    public static String Aa() { return null; }
    public static String Ab() { return null; }
}
