// Stand-in for the Kuaishou commercial logger type com.kwai.adclient.kscommerciallogger.model.BusinessType (SDK not served):
// only the members the tree's Kuaishou code uses.
package com.kwai.adclient.kscommerciallogger.model;

public enum BusinessType {
    AD_INTERSTITIAL,OTHER
}
