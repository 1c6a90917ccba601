// Stand-in for the Kuaishou ad SDK type com.kwad.library.solder.lib.SolderLoadListener (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.solder.lib;

public class SolderLoadListener<T, T1> {
    public SolderLoadListener(Object p0, Object p1) { }
    public SolderLoadListener() { }
}
