// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.video.PlayProgressListener (SDK not served): told of a video's play
// progress; with no video it is never called.
package com.kwad.components.core.video;

public class PlayProgressListener {
    public void onMediaPlayProgress(long position, long duration) {
    }
}
