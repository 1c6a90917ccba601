// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.components.JsRegistry (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.components;

public class JsRegistry {
    public void register(Object p0) {  }
}
