// Stand-in for the Kuaishou ad SDK type com.kwai.adclient.kscommerciallogger.model.c (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwai.adclient.kscommerciallogger.model;

public class c {
    public static Object a;
    public String Sh() { return null; }
}
