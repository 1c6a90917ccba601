// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.videocache.limit.FileNameGenerator (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.videocache.limit;

public interface FileNameGenerator {
    default String generate(String p0) { return null; }
}
