// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.collector.DataCollector (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.collector;

public class DataCollector {
    public static Object collect() { return null; }
}
