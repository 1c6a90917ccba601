// Stand-in for the Kuaishou ad SDK type com.kwad.library.solder.lib.ext.ClassLoaderInjector (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.solder.lib.ext;

public class ClassLoaderInjector {
}
