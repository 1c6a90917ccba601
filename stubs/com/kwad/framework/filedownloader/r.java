// Stand-in for the Kuaishou ad SDK type com.kwad.framework.filedownloader.r (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.framework.filedownloader;

public class r {
    public static void ac(Object p0) {  }
    public static void wV() {  }
    public static Object ba(Object p0) { return null; }
}
