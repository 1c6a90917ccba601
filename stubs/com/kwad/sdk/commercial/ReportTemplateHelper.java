// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.ReportTemplateHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.commercial;

public class ReportTemplateHelper {
    public static Object toReportInfo(Object p0) { return null; }
    public static Object ofAdStyle(Object p0) { return null; }
    public static int convertErrorCode(int code) { return code; }
    public static Object ofTemplate(Object p0) { return null; }
    public static Object buildAdInfo(Object p0) { return null; }
}
