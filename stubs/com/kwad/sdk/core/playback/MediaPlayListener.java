// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.playback.MediaPlayListener (SDK not served).
package com.kwad.sdk.core.playback;

public interface MediaPlayListener {
    void onMediaPlayStart();

    void onMediaPlayStop();
}
