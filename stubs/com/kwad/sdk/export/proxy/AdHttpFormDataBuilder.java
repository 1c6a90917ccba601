// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.export.proxy.AdHttpFormDataBuilder (SDK not served): only the
// members the tree's Kuaishou code uses.
package com.kwad.sdk.export.proxy;

public interface AdHttpFormDataBuilder {
    void addFormDataPart(String name, String value);

    void addFormDataPart(String name, String fileName, String mediaType, byte[] data);
}
