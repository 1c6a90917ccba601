// Stand-in for the Kuaishou ad SDK type com.kwai.adclient.kscommerciallogger.model.LogCategory (SDK not served): only the members the
// tree's Kuaishou code uses; it reports nothing.
package com.kwai.adclient.kscommerciallogger.model;

public enum LogCategory {
    DEBUG, DEFAULT, REFLECT, SYNC
}
