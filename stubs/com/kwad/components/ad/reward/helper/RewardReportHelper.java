// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.helper.RewardReportHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.helper;

public class RewardReportHelper {
    public static void reportAction(Object p0, Object p1, Object p2, Object p3) {  }
    public static void report(Object p0, Object p1, Object p2, Object p3, Object p4) {  }
    public static Object reportClick(Object p0, Object p1, Object p2, Object p3, Object p4) { return null; }
}
