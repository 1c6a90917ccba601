// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.commercial.b (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.commercial;

public class b {
    public int PZ;
    public Object Qa;
    public Object Qb;
    public Object Qc;
    public Object Qd;
}
