// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    public boolean getVideoAutoPlayType() { return false; }
    public Object getDataFlowAutoStartValue() { return null; }
    public Object isDataFlowAutoStart() { return null; }
}
