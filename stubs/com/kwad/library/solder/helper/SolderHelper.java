// Stand-in for the Kuaishou ad SDK type com.kwad.library.solder.helper.SolderHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.solder.helper;

public class SolderHelper {
    public static Object getPluginLoader(Object p0, Object p1) { return null; }
    public static void loadPlugin(Object p0, Object p1, Object p2) {  }
}
