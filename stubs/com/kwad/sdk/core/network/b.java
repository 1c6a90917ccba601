// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.network.b (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.network;

public interface b {
    default com.kwad.sdk.core.network.b GT() { return null; }
    default com.kwad.sdk.core.network.b GU() { return null; }
    default com.kwad.sdk.core.network.b GV() { return null; }
    default com.kwad.sdk.core.network.b GW() { return null; }
    default com.kwad.sdk.core.network.b GX() { return null; }
    default com.kwad.sdk.core.network.b GY() { return null; }
    default com.kwad.sdk.core.network.b GZ() { return null; }
    default com.kwad.sdk.core.network.b ax(long p0) { return null; }
    default com.kwad.sdk.core.network.b df(int p0) { return null; }
    default com.kwad.sdk.core.network.b dg(int p0) { return null; }
    default com.kwad.sdk.core.network.b dh(int p0) { return null; }
    default com.kwad.sdk.core.network.b di(int p0) { return null; }
    default com.kwad.sdk.core.network.b ed(String p0) { return null; }
    default com.kwad.sdk.core.network.b ee(String p0) { return null; }
    default com.kwad.sdk.core.network.b ef(String p0) { return null; }
    default com.kwad.sdk.core.network.b eg(String p0) { return null; }
    default com.kwad.sdk.core.network.b eh(String p0) { return null; }
    default void report() {  }
}
