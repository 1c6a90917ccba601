// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.request.model.AdRequest (SDK not served): one ad request
// (its impression info, handler, listener and cache tag), built by AdRequest.Builder. Only the members the tree's
// Kuaishou code uses; it sends nothing.
package com.kwad.components.core.request.model;

import com.kwad.components.core.request.AdRequestHandler;
import com.kwad.components.core.request.AdRequestListener;

import java.util.UUID;

public class AdRequest {
    public final ImpInfo sceneInfo;
    public final boolean sceneMatched;
    public final AdRequestHandler requestHandler;
    public final AdRequestListener requestListener;
    private final String requestId = UUID.randomUUID().toString();
    private String cacheTag;

    private AdRequest(Builder builder) {
        sceneInfo = builder.impInfo;
        sceneMatched = builder.sceneMatched;
        requestHandler = builder.requestHandler;
        requestListener = builder.requestListener;
    }

    public long getPosId() {
        return sceneInfo == null || sceneInfo.adScene == null ? 0 : sceneInfo.adScene.getPosId();
    }

    public String getRequestId() {
        return requestId;
    }

    public AdRequestHandler getRequestHandler() {
        return requestHandler;
    }

    public void setCacheTag(String cacheTag) {
        this.cacheTag = cacheTag;
    }

    public static class Builder {
        private ImpInfo impInfo;
        private boolean sceneMatched;
        private AdRequestHandler requestHandler;
        private AdRequestListener requestListener;

        public Builder setImpInfo(ImpInfo impInfo) {
            this.impInfo = impInfo;
            return this;
        }

        public Builder setSceneMatched(boolean sceneMatched) {
            this.sceneMatched = sceneMatched;
            return this;
        }

        public Builder setRequestHandler(AdRequestHandler requestHandler) {
            this.requestHandler = requestHandler;
            return this;
        }

        public Builder setRequestListener(AdRequestListener requestListener) {
            this.requestListener = requestListener;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
