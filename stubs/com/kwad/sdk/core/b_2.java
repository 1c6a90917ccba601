// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.b_2 (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core;

public class b_2 {
}
