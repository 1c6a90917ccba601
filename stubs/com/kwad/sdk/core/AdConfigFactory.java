// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.AdConfigFactory (SDK not served): only the members the
// tree's Kuaishou code uses; callers hand in the model to fill.
package com.kwad.sdk.core;

public class AdConfigFactory<T> {
    public T create() { return null; }
    public com.kwad.sdk.core.JsonModel createModel() { return null; }
}
