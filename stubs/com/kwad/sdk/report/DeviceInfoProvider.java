// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.report.DeviceInfoProvider (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.report;

public class DeviceInfoProvider {
    public org.json.JSONObject getBaseParams() { return null; }
    public String getReportUrl() { return null; }
    public String getSdkVersion() { return null; }
    public String getAppId() { return null; }
    public boolean isEncryptEnabled() { return false; }
    public String getAndroidId() { return null; }
    public String getDeviceId() { return null; }
    public String getImei() { return null; }
    public String getOaid() { return null; }
    public java.util.Map getRequestHeader() { return null; }
    public org.json.JSONObject getDeviceParams() { return null; }
}
