/*
 * Reports two further named actions the same way ActionReporter does, but under this class's own
 * category and tag pair. reportExtraK and reportExtraL each build an ActionInfo with a fixed
 * action string and pass it to reportDefaultExtra. That method attaches the AdTemplate and submits
 * it to CommercialMonitor at a ratio of 0.001. Both catch Throwable and forward it to
 * ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.scene;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialMonitor;
import com.kwad.sdk.commercial.ReportTemplateHelper;
import com.kwad.sdk.commercial.model.CommercialEventInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.secure.text.StringCipher;

import guard.strings.runtime.decode.StringDecoder;

public final class ExtraActionReporter {

    //私有方法，执行上报行为
    private static void reportDefaultExtra(AdTemplate adTemplate, CommercialEventInfo eventInfo) {
        // The template is set on the event before submission; this method has no try of its own
        // and relies on its callers' catch.
        eventInfo.setAdTemplate(adTemplate);
        CommercialMonitor.report(CommercialEventBuilder.newBuilder()
                .setCategory(StringDecoder.decode(new byte[]{}, 250))
                .setRatio(0.001)
                .setTemplateInfo(ReportTemplateHelper.toReportInfo(adTemplate))
                .setTagPair(StringDecoder.decode(new byte[]{}, 190), StringCipher.reveal(new byte[]{}, 16))
                .setEventInfo(eventInfo)
        );
    }

    /**
     * Creating the event and decoding its action both happen inside the try, so neither can throw
     * to the caller.
     */
    public static void reportExtraK(AdTemplate adTemplate) {
        try {
            final CommercialEventInfo eventInfo = ActionInfo.newInstance().setAction(
                    StringDecoder.decode(new byte[]{}, 243)
            );
            reportDefaultExtra(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportExtraL(AdTemplate adTemplate) {
        try {
            final CommercialEventInfo eventInfo = ActionInfo.newInstance().setAction(
                    StringDecoder.decode(new byte[]{}, 219)
            );
            reportDefaultExtra(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

}
