// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.ip.direct.a (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.ip.direct;

public class a {
    public static Object Lt() { return null; }
    public static Object Lu() { return null; }
    public static Object Lv() { return null; }
    public static void Ls() {  }
}
