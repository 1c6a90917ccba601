// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.components.SdkComponent (SDK not served): an SDK component a web card talks to; only
// the type is used by the tree's Kuaishou code.
package com.kwad.sdk.components;

public interface SdkComponent {
}
