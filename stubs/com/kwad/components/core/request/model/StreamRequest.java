// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.request.model.StreamRequest (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.request.model;

public class StreamRequest {
    public static class StreamInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int streamType;
        public int primaryParam;
        public int secondaryParam;
        public int tertiaryParam;
    }
}
