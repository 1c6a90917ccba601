// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.local.LocalWriteResult (SDK not served): only the members the
// tree's Kuaishou code uses.
package com.kwad.sdk.core.local;

public enum LocalWriteResult {
    SUCCESS,
    FAIL
}
