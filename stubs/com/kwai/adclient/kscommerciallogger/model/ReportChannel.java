// Stand-in for the Kuaishou ad SDK type com.kwai.adclient.kscommerciallogger.model.ReportChannel (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwai.adclient.kscommerciallogger.model;

public class ReportChannel {
    public static int REAL_TIME;
}
