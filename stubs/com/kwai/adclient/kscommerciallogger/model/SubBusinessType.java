// Stand-in for the Kuaishou commercial logger type com.kwai.adclient.kscommerciallogger.model.SubBusinessType (SDK not served):
// only the members the tree's Kuaishou code uses.
package com.kwai.adclient.kscommerciallogger.model;

public enum SubBusinessType {
    OTHER
}
