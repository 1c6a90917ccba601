// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.webview.jshandler.LiveInfoHandler (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.webview.jshandler;

public class LiveInfoHandler extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static class LiveInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int status;
        public long totalWatchingDuration;
        public int watchingUserCount;
        public String displayWatchingUserCount;
        public long liveDuration;
        public int likeUserCount;
        public String displayLikeUserCount;
    }
}
