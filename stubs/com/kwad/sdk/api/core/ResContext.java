// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.api.core.ResContext (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.api.core;

public interface ResContext {
    default android.content.Context getDelegatedContext() { return null; }
}
