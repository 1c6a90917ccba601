// Stand-in for the Kuaishou ad SDK's network timing model com.kwad.sdk.core.network.j (SDK not served):
// the fields its parser (com.kwad.sdk.core.b.a.hw) and com.kwad.sdk.core.network.b.d read and write.
package com.kwad.sdk.core.network;

public class j extends i {
    public long aBX;
    public long aBY;
    public long aBZ;
    public int aCa;
    public long aCb;
    public long aCc;
    public long aCd;
    public long aCe;
    public long aCf;
    public long aCg;
    public long aCh;
    public long aCi;
    public long aCj;
    public long aCk;
    public long aCl;
    public long aCm;
    public long aCn;
    public int aCo;
    public String aCp;
    public int aCq;
    public int result;
    public long aCr;
    public String aCs;
    public int aCt;
    public int aCu;
    public int aCv;
    public int aCw;
}
