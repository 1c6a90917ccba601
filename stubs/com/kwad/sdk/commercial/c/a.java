// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.c.a (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.commercial.c;

public class a {
}
