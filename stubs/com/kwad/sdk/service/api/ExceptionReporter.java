// Stand-in for the Kuaishou SDK's exception report service (SDK not served): the call its users make.
package com.kwad.sdk.service.api;

public interface ExceptionReporter {
    void gatherException(Throwable throwable);
}
