// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.crash.SdkExceptionReporter (SDK not served): hands a caught
// exception to the tree's SDK service provider. Only the members the tree's Kuaishou code uses.
package com.kwad.components.core.crash;

import com.kwad.sdk.service.ServiceProvider;

public class SdkExceptionReporter {
    public static void reportSdkCaughtException(Throwable throwable) {
        ServiceProvider.reportSdkCaughtException(throwable);
    }
}
