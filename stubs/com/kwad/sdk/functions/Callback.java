// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.functions.Callback (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.functions;

public class Callback<T> {
}
