// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.interstitial.frequency.FrequencyHelper (SDK not served): only the
// member the tree's Kuaishou code calls: whether the interstitial closes after a click, read from the ad's interstitial card
// info (closeAfterClick); off when the ad carries none.
package com.kwad.components.ad.interstitial.frequency;

import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class FrequencyHelper {
    public static boolean shouldCloseAfterClick(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        AdMatrixInfo.InterstitialCardInfo cardInfo = adInfo == null || adInfo.adMatrixInfo == null
                || adInfo.adMatrixInfo.adDataV2 == null ? null : adInfo.adMatrixInfo.adDataV2.interstitialCardInfo;
        return cardInfo != null && cardInfo.closeAfterClick;
    }
}
