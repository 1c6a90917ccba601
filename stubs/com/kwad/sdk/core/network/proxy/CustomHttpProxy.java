// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.network.proxy.CustomHttpProxy (SDK not served): only the members
// the tree's Kuaishou code uses; it downloads nothing and fails every download.
package com.kwad.sdk.core.network.proxy;

import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import java.io.IOException;
import java.io.OutputStream;

public class CustomHttpProxy implements AdHttpProxy {
    @Override
    public void downloadUrlToStream(String url, OutputStream outputStream, long expectLength, boolean writeData,
                                    AdHttpResponseListener listener) throws Exception {
        throw new IOException();
    }
}
