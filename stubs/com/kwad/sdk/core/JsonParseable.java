// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.JsonParseable (SDK not served): only the members the
// tree's Kuaishou code uses.
package com.kwad.sdk.core;

public interface JsonParseable {
}
