// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.service.module.ConfigService (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.service.module;

public class ConfigService {
    public boolean useCustomHttpProxy() { return false; }
    public java.util.List getPackageNameList() { return null; }
}
