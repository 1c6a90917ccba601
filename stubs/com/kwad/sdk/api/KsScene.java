// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.api.KsScene (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.api;

public class KsScene {
}
