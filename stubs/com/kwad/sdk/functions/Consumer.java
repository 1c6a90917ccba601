// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.functions.Consumer (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.functions;

public class Consumer<T> {
    public void accept(Object p0) {  }
}
