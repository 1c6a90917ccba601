// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.adinfo.AdTemplateHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.response.adinfo;

public class AdTemplateHelper {
    public static long getAdId(Object p0) { return 0L; }
    // the template's first ad, if it carries one (no ad is ever filled in the app, so there it is null)
    public static com.kwad.sdk.core.response.model.AdInfo getAdInfo(Object p0) {
        if (p0 instanceof com.kwad.sdk.core.response.model.AdTemplate) {
            java.util.List<com.kwad.sdk.core.response.model.AdInfo> list = ((com.kwad.sdk.core.response.model.AdTemplate) p0).adInfoList;
            if (list != null && !list.isEmpty()) return list.get(0);
        }
        return null;
    }
    public static boolean getTemplateId(Object p0) { return false; }
    public static void prepare(Object p0) {  }
    public static boolean isProductAd(Object p0) { return false; }
    public static boolean isTemplateValid(Object p0) { return false; }
    public static boolean isTailFrameForced(Object p0) { return false; }
    public static boolean isAdTemplate(Object p0) { return false; }
    public static boolean containsTemplate(java.util.List<?> templates, long creativeId, int adStyle) { return false; }
    public static String getTemplateUrl(Object p0) { return null; }
    public static long getPosId(Object p0) { return 0; }
    public static long getTemplateAdId(Object p0) { return 0; }
    public static int getTemplateEcpm(Object p0) { return 0; }
    public static long getTemplatePosId(Object p0) { return 0; }
    public static boolean matchesTaskMode(Object p0, Object p1) { return false; }
    public static boolean isNotReportable(Object p0, Object p1) { return false; }
}
