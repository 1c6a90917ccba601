// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.preload.AdWrapper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.preload;

public class AdWrapper {
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
}
