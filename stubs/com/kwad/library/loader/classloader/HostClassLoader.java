// Stand-in for the Kuaishou ad SDK type com.kwad.library.loader.classloader.HostClassLoader (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.loader.classloader;

public class HostClassLoader {
    public HostClassLoader(Object p0) { }
    public HostClassLoader() { }
}
