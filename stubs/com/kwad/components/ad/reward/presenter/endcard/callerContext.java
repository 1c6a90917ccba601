// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.endcard.callerContext (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.presenter.endcard;

public class callerContext {
    public static Object mAdTemplate;
    public static Object mReportExtData;
    public static Object mScreenOrientation;
    public static Object mRootContainer;
    public static Object mAdInteractionListener;
    public static Object mPlayEndSkipped;
    public static Object mApkDownloadHelper;
    public static Object mIsDeepConversion;
    public static Object mEndCloseDelayMillis;
    public static Object mUseSecondaryTaskText;
    public static com.kwad.components.core.playable.PlayableSource getPlayableSource() { return null; }
    public static boolean isRewardGranted() { return false; }
}
