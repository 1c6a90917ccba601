// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.components.AbstractComponent (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.components;

public class AbstractComponent {
    public void onSuccess(String p0, String p1) {  }
    public void onFailed(int p0, String p1) {  }
    public void setEgidTimestamp(long p0) {  }
    public void setEgid2(String p0) {  }
    public Class getComponentsType() { return null; }
    public void init(android.content.Context p0) {  }
    public int priority() { return 0; }
    public String getDfpId() { return null; }
    public com.kwad.sdk.core.crypto.ReportEncryptor createCache() { return null; }
}
