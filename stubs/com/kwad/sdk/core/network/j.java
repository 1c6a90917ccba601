// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.network.j (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.network;

public class j {
    public Object aBX;
    public Object aBY;
    public Object aBZ;
    public Object aCa;
    public Object aCb;
    public Object aCc;
    public Object aCd;
    public Object aCe;
    public Object aCf;
    public Object aCg;
    public Object aCh;
    public Object aCi;
    public Object aCj;
    public Object aCk;
    public Object aCl;
    public Object aCm;
    public Object aCn;
    public Object aCo;
    public Object aCp;
    public Object aCq;
    public Object result;
    public Object aCr;
    public Object aCs;
    public Object aCt;
    public Object aCu;
    public Object aCv;
    public Object aCw;
    public Object httpCode;
    public Object url;
    public Object host;
    public Object aBV;
    public Object aBW;
    public Object errorMsg;
}
