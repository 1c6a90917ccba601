// Stand-in for the Kuaishou SDK plug-in loader's class loader injector (SDK not served): no dex can be
// added to a JVM class loader, so nothing is injected.
package com.kwad.library.solder.lib.ext;

import java.io.File;

public final class ClassLoaderInjector {
    private ClassLoaderInjector() {
    }

    public static void inject(ClassLoader parent, File optDir) {
    }
}
