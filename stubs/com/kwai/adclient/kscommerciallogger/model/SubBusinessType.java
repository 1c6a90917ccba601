// Stand-in for the Kuaishou ad SDK type com.kwai.adclient.kscommerciallogger.model.SubBusinessType (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwai.adclient.kscommerciallogger.model;

public class SubBusinessType {
    public static int OTHER;
}
