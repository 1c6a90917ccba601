// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.report.ReportManager (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.report;

public class ReportManager {
    public static void report(Object p0) {  }
    public static void report(Object p0, Object p1) {  }
}
