// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.request.model.StreamRequest (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.request.model;

public class StreamRequest extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static class StreamInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int streamType;
        public int primaryParam;
        public int secondaryParam;
        public int tertiaryParam;
    }
}
