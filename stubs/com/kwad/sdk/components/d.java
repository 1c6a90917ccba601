// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.components.d (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.components;

public class d {
    public static void f(Object p0) {  }
}
