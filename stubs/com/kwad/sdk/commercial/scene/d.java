// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.scene.d (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.commercial.scene;

public class d {
    public static void c(Object p0) {  }
    public static void a(Object p0, Object p1) {  }
}
