// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.crash.SdkExceptionReporter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.crash;

public class SdkExceptionReporter {
    public static void reportSdkCaughtException(Object p0) {  }
}
