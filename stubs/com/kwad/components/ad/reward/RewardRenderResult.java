// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.RewardRenderResult (SDK not served): how a reward or
// full-screen video page is rendered; only the values the tree's Kuaishou code uses.
package com.kwad.components.ad.reward;

public enum RewardRenderResult {
    DEFAULT,
    FULLSCREEN_TK,
    LIVE_TK,
    TK_IMAGE
}
