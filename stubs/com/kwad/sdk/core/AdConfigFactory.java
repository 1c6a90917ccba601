// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.AdConfigFactory (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core;

public class AdConfigFactory<T> {
    public com.kwad.sdk.download.model.ApkDownloadInfo create() { return null; }
}
