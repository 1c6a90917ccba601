// Stand-in for the Kuaishou SDK plug-in loader's host class loader (SDK not served): a plug-in's parent
// that loads through the host's loader.
package com.kwad.library.loader.classloader;

public class HostClassLoader extends ClassLoader {
    public HostClassLoader(ClassLoader host) {
        super(host);
    }
}
