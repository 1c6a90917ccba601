// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.preload.PreloadSource (SDK not served): the source tags
// AdPreloader gives the ads of an aggregation and of a single preload; the SDK's values are not known here, so they are
// only two distinct tags.
package com.kwad.components.core.preload;

public final class PreloadSource {
    public static final int AGGREGATION = 1;
    public static final int SINGLE = 2;

    private PreloadSource() {
    }
}
