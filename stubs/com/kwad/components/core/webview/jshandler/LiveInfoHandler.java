// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.LiveInfoHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class LiveInfoHandler {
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
