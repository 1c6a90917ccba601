// Stand-in for the Kuaishou ad SDK's request-timing recorder contract com.kwad.sdk.core.network.b.b
// (SDK not served): the steps com.kwad.sdk.core.network.b.d implements.
package com.kwad.sdk.core.network.b;

public interface b {
    b GT();

    b GU();

    b GV();

    b GW();

    b GX();

    b GY();

    b GZ();

    b ax(long time);

    b df(int code);

    b dg(int result);

    b dh(int result);

    b di(int result);

    b ed(String url);

    b ee(String host);

    b ef(String error);

    b eg(String session);

    b eh(String tag);

    void report();
}
