// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.crypto.ReportEncryptor (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.crypto;

public interface ReportEncryptor {
    default void putSignature(String p0, java.util.Map<String, String> p1, String p2) {  }
    default void putHeaders(java.util.Map<String, String> p0) {  }
    default String encrypt(String p0) { return null; }
    default String getResponseData(String p0) { return null; }
}
