// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.tachikoma.Params (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.tachikoma;

public class Params {
    public Object getAdResultData() { return null; }
    public Object getTemplateId() { return null; }
    public Object isDismissEnabled() { return null; }
    public Object isBackPressBlocked() { return null; }
    public void setAdResultData(Object p0) {  }
}
