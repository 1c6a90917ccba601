// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.service.ErrorCollector (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.service;

public class ErrorCollector {
    public static void gatherException(Object p0) {  }
}
