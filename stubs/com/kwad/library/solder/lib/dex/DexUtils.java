// Stand-in for the Kuaishou ad SDK type com.kwad.library.solder.lib.dex.DexUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.solder.lib.dex;

public class DexUtils {
    public static Object extractDexFiles(Object p0, Object p1) { return null; }
    public static java.io.File optimizeDex(Object p0, Object p1, Object p2) { return null; }
}
