// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.components.JsMethod (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.components;

public interface JsMethod {
    Object call(Object... args);
}
