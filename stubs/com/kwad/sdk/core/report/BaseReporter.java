// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.report.BaseReporter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.report;

public class BaseReporter {
    public BaseReporter(Object p0, Object p1, Object p2, Object p3) { }
    public BaseReporter() { }
}
