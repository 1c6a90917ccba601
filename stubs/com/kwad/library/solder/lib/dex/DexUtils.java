// Stand-in for the Kuaishou SDK plug-in loader's dex helper (SDK not served): no dex runs on the JVM,
// so a plug-in file yields no dex files.
package com.kwad.library.solder.lib.dex;

import java.io.File;
import java.util.Collections;
import java.util.List;

public final class DexUtils {
    private DexUtils() {
    }

    public static List<String> extractDexFiles(File pluginFile, File dir) {
        return Collections.emptyList();
    }

    public static File optimizeDex(File dir, String dexPath, File optDir) {
        return null;
    }
}
