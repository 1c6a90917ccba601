// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.internal.api.AdTemplateProvider (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.internal.api;

public class AdTemplateProvider {
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
    public boolean supportPushAd() { return false; }
    public void addLifecycleListener(Object p0) {  }
    public void removeLifecycleListener(Object p0) {  }
}
