// Stand-in for the Kuaishou ad SDK's commercial event model com.kwad.components.core.commercial.b
// (SDK not served): the fields its parser (com.kwad.sdk.core.b.a.hx) reads and writes.
package com.kwad.components.core.commercial;

public class b extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String PZ;
    public long Qa;
    public long Qb;
    public long Qc;
    public String Qd;
}
