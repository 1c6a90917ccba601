// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.video.listener.VideoPlayStateListener (SDK not served): told
// of an ad video's play state; the tree's Kuaishou code only keeps a list of them. With no video none is called.
package com.kwad.components.core.video.listener;

public interface VideoPlayStateListener {
}
