// Stand-in for the Kuaishou ad SDK type com.kwai.adclient.kscommerciallogger.model.a (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwai.adclient.kscommerciallogger.model;

public class a {
    public static Object bbG;
}
