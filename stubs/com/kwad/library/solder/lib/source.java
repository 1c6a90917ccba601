// Stand-in for the Kuaishou ad SDK type com.kwad.library.solder.lib.source (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.solder.lib;

public class source {
    public static Object parentClassLoader;
    public static Object fileMd5s;
}
