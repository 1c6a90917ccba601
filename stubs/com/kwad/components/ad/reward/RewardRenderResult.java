// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.RewardRenderResult (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward;

public class RewardRenderResult {
    public static int LIVE_TK;
    public static int TK_IMAGE;
    public static int FULLSCREEN_TK;
    public static int DEFAULT;
}
