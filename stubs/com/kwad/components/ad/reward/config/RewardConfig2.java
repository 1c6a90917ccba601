// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.config.RewardConfig2 (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.config;

public class RewardConfig2 {
    public static Object getTaskMode(Object p0) { return null; }
    public static int getTaskDuration() { return 0; }
    public static boolean isCouponEnabled(Object p0) { return false; }
    public static long getCouponDialogDuration() { return 0L; }
    public static float getRewardHeight() { return 0f; }
    public static boolean isShowFromAdvanceDisabled() { return false; }
    public static boolean isShowFromAdvance() { return false; }
    public static boolean isReportLimited(Object p0) { return false; }
    public static boolean isAutoLaunchEnabled() { return false; }
    public static int getAutoLaunchLimit() { return 0; }
}
