// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.functions.ConfigMapper (SDK not served): only the member the
// tree's Kuaishou code implements.
package com.kwad.sdk.functions;

public interface ConfigMapper {
    Object apply(Object configRespJson);
}
