// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.logging.LoggerRegistrar (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.commercial.logging;

public class LoggerRegistrar {
    public static void register() {  }
}
