// Stand-in for the Kuaishou ad SDK type com.kwad.framework.a.a (SDK not served): only the members the
// tree's Kuaishou code uses; debug flag off.
package com.kwad.framework.a;

public class a {
    public static boolean mi = false;
}
