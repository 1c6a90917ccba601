// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.report.ReportCrypto (SDK not served): only the members the
// tree's Kuaishou code uses; it encrypts and signs nothing.
package com.kwad.sdk.report;

import java.util.Map;

public final class ReportCrypto {
    public static String encrypt(String plain) { return ""; }
    public static void sign(String url, Map<String, String> headers, String body) { }
}
