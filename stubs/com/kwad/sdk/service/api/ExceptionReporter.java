// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.service.api.ExceptionReporter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.service.api;

public class ExceptionReporter {
    public void gatherException(Object p0) {  }
}
