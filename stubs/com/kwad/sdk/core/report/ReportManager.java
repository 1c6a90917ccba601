// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.report.ReportManager (SDK not served), the queue that sends an
// ActionReport (the decompiler also named it ActionReporter, in MediaPlayerFactory): only the members the tree's Kuaishou
// code uses; it reports nowhere.
package com.kwad.sdk.core.report;

public class ReportManager {
    public static void report(Object p0) {  }
    public static void report(Object p0, boolean immediately) {  }
}
