// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.components.JsHandlerRegistry (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.components;

public class JsHandlerRegistry {
    public Object registerHandler(Object p0) { return null; }
    public void register(Object p0) {  }
}
