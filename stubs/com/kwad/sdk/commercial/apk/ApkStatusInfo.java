// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.apk.ApkStatusInfo (SDK not served): only the members the
// tree's Kuaishou code uses; it reports nothing.
package com.kwad.sdk.commercial.apk;

public class ApkStatusInfo extends com.kwad.sdk.commercial.model.CommercialEventInfo {
    public static ApkStatusInfo obtain() { return new ApkStatusInfo(); }
    public ApkStatusInfo setDuration(Object value) { return this; }
    @Override
    public ApkStatusInfo setErrorCode(Object value) { return this; }
    @Override
    public ApkStatusInfo setErrorMsg(Object value) { return this; }
    public ApkStatusInfo setInstallChannel(Object value) { return this; }
    public ApkStatusInfo setInstallTrigger(Object value) { return this; }
    public ApkStatusInfo setStatus(Object value) { return this; }
    public ApkStatusInfo withAdTemplate(Object value) { return this; }
}
