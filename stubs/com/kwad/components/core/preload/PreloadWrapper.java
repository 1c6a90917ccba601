// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.preload.PreloadWrapper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.preload;

public class PreloadWrapper {
    public static void extractTemplates(Object p0) {  }
}
