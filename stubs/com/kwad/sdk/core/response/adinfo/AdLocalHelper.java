// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.adinfo.AdLocalHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.response.adinfo;

public class AdLocalHelper {
    public static boolean isTkImageAd(Object p0) { return false; }
    public static boolean hasTopFloor(Object p0) { return false; }
    public static boolean hasLimitedPrompt(Object p0) { return false; }
    public static boolean isToolbarEnabled(Object p0) { return false; }
    public static com.kwad.sdk.core.response.model.AdInfo getAdInfo(Object p0) { return null; }
    public static boolean isCacheable(Object p0) { return false; }
    public static String getCacheKey(Object p0) { return null; }
    public static Object getCacheType(Object p0) { return null; }
    public static Object getReportInfo(Object p0) { return null; }
    public static boolean isShakeClickEnabled(Object p0) { return false; }
    public static String getShakeTitle(Object p0) { return null; }
    public static String getOuterLiveInfo(Object p0) { return null; }
    public static com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo getMerchantLiveReservationInfo(Object p0) { return null; }
    public static com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate getMatrixTemplate(Object p0) { return null; }
    public static String getTkTemplateId(Object p0) { return null; }
    public static String getAltTkId(Object p0) { return null; }
    public static String getTkId(Object p0) { return null; }
    public static String getCardTkId(Object p0) { return null; }
    public static String getTemplateId(Object p0) { return null; }
    public static boolean isDeepTaskEnabled(Object p0) { return false; }
    public static float getShakeThreshold(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return 0f; }
}
