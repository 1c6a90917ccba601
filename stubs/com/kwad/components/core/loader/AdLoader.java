// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.loader.AdLoader (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.loader;

public class AdLoader {
    public AdLoader(Object p0) { }
    public AdLoader() { }
}
