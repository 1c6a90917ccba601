// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.report.event.model.EventParam (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.report.event.model;

public class EventParam {
    public void parseJson(Object p0) {  }
}
