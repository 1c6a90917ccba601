// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.request.model.AdRequest (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.request.model;

public class AdRequest {
    public Object sceneInfo;
    public Object getPosId() { return null; }
    public com.kwad.components.core.request.AdRequestHandler getRequestHandler() { return null; }
    public Object getRequestId() { return null; }
    public void setCacheTag(Object p0) {  }
    public static class Builder {
    }
}
