// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.listener.PlayEndPageAdapter (SDK not served).
package com.kwad.components.ad.reward.listener;

public class PlayEndPageAdapter extends PlayEndPageListenerAdapter {
}
