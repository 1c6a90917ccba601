// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.context.DelegatingContext (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.context;

public interface DelegatingContext {
    default android.content.Context getDelegatedContext() { return null; }
}
