// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.widget.tailframe.TailFrameListener (SDK not served).
package com.kwad.components.ad.reward.widget.tailframe;

public interface TailFrameListener {
    void onTailFrameClick(boolean primaryClick);
}
