// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.export.proxy.AdHttpProxy (SDK not served): only the members
// the tree's Kuaishou code uses.
package com.kwad.sdk.export.proxy;

import java.io.OutputStream;

public interface AdHttpProxy {
    void downloadUrlToStream(String url, OutputStream outputStream, long expectLength, boolean writeData,
                             AdHttpResponseListener listener) throws Exception;
}
