/*
 * Reports generic commercial events tagged with a scene, a detail string, a custom id and an extra
 * type. reportTypedEvent and reportDetailEvent send statuses 1 and 2 on the default path.
 * reportErrorEvent sends status 4 with error code 100006, and reportSimpleEvent feeds it an empty
 * scene. Every route ends in reportCommercialEvent, which attaches the AdTemplate and submits
 * under one fixed category, with a ratio of 0.1 for errors and 0.01 otherwise.
 */
package com.kwad.sdk.commercial.events;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialMonitor;
import com.kwad.sdk.commercial.ReportTemplateHelper;
import com.kwad.sdk.commercial.model.CommercialEventInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.secure.text.StringCipher;

import guard.strings.runtime.decode.StringDecoder;

public final class CommercialEvents {

    /**
     * Status 2 event; despite the local name errorInfo it takes the default path, so it uses the
     * 0.01 ratio and carries no error code.
     */
    public static void reportDetailEvent(AdTemplate adTemplate, String extA, String ext0, int eventValue1, int eventValue2) {
        try {
            final CommercialEventInfo errorInfo = EventInfo.create().setEventStatus(2)
                    .setScene(extA)
                    .setDetail(ext0)
                    .setCustomId(eventValue1)
                    .setExtraType(eventValue2);
            reportDefaultEvent(adTemplate, errorInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    private static void reportDefaultEvent(AdTemplate adTemplate, CommercialEventInfo eventInfo) {
        reportCommercialEvent(adTemplate, false, eventInfo);
    }

    //以空场景和固定错误信息转交错误事件上报
    public static void reportSimpleEvent(AdTemplate adTemplate, String secondaryData, int eventCustomId, int eventExtraType) {
        try {
            // reportErrorEvent already catches its own failures, so this outer catch only matters
            // for evaluating the message argument before the call.
            reportErrorEvent(adTemplate, "", secondaryData, eventCustomId, eventExtraType,
                    StringCipher.reveal(new byte[]{}, 144));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Status 1 event with the same four fields as reportDetailEvent; only the status value tells
     * the two apart.
     */
    public static void reportTypedEvent(AdTemplate adTemplate, String invokeScene, String captureType, int intEventType, int stringEventType) {
        try {
            final CommercialEventInfo commercialEventInfo = EventInfo.create().setEventStatus(1)
                    .setScene(invokeScene)
                    .setDetail(captureType)
                    .setCustomId(intEventType)
                    .setExtraType(stringEventType);

            reportDefaultEvent(adTemplate, commercialEventInfo);

        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    //错误信息的事件上报
    public static void reportErrorEvent(AdTemplate adTemplate, String invokeScene, String errorMessageSource, int eventCustomId, int eventExtraType, String message) {
        try {
            // Every caller gets error code 100006; only scene, detail, ids and message vary.
            final CommercialEventInfo commercialEventInfo = EventInfo.create().setEventStatus(4)
                    .setScene(invokeScene)
                    .setDetail(errorMessageSource)
                    .setCustomId(eventCustomId)
                    .setExtraType(eventExtraType)
                    .setErrorCode(100006)
                    .setErrorMsg(message);

            reportCommercialEvent(adTemplate, true, commercialEventInfo);

        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }

    }

    //私有方法，执行上报行为
    private static void reportCommercialEvent(AdTemplate adTemplate, boolean maybeError, CommercialEventInfo eventInfo) {
        // There is no try here, so every public caller wraps this call; setting the template first
        // means the event already holds it when submitted.
        eventInfo.setAdTemplate(adTemplate);
        CommercialMonitor.report(CommercialEventBuilder.newBuilder()
                .setCategory(StringDecoder.decode(new byte[]{}, 218))
                .setRatio(maybeError ? 0.1 : 0.01)
                .setTemplateInfo(ReportTemplateHelper.toReportInfo(adTemplate))
                .setTagPair(StringDecoder.decode(new byte[]{}, 55), StringDecoder.decode(new byte[]{}, 80))
                .setEventInfo(eventInfo)
        );
    }
}
