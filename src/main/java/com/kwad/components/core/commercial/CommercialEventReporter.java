/*
 * Wraps commercial events in CommercialEventDetail payloads and sends them through
 * CommercialLogger. Each public method sets the event code, the related id, a fixed stage number
 * and its own extra fields, then hands the detail to dispatchStat. Any Throwable thrown while
 * building or sending is passed to ServiceProvider.reportSdkCaughtException, so none reaches the
 * caller. reportDetailed is the only method that sends with highSpeedEnabled true.
 */
package com.kwad.components.core.commercial;

import com.k.y.lerq;
import com.kwad.sdk.service.ServiceProvider;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public final class CommercialEventReporter {
    /**
     * The flag selects both the action type and the sample rate. Tags and the action type come
     * from helper calls, the detail is the payload, and the category is always DEFAULT.
     */
    private static void dispatchStat(CommercialEventDetail commercialEventDetail, boolean highSpeedEnabled) {
        // sampled fully when highSpeedEnabled, otherwise at 1%
        com.kwad.sdk.commercial.CommercialLogger.report(com.kwad.sdk.commercial.CommercialEventProperty.create()
                .setActionType(highSpeedEnabled ? lerq.oOOOoOOO(new byte[]{}, 175)
                        : oOOOoOOO.oOOOoOOO(new byte[]{}, 158))
                .setSampleRate(highSpeedEnabled ? 1.0 : 0.01)
                .setTags(lerq.oOOOoOOO(new byte[]{}, 192),
                        lerq.oOOOoOOO(new byte[]{}, 244))
                .setPayload(commercialEventDetail)
                .setCategory(com.kwai.adclient.kscommerciallogger.model.LogCategory.DEFAULT));
    }

    /**
     * Stage 2 and the only method here that includes status and detail; it is also the only one
     * sent with a sample rate of 1.0.
     */
    public static void reportDetailed(String eventCode, long relatedId, int status,
                                      String text, String detail) {
        try {
            final CommercialEventDetail event = new CommercialEventDetail()
                    .setEventCode(eventCode)
                    .setRelatedId(relatedId)
                    .setStatus(status)
                    .setText(text)
                    .setDetail(detail)
                    .setStage(2L);
            dispatchStat(event, true);
        } catch (Throwable caught) {
            ServiceProvider.reportSdkCaughtException(caught);
        }
    }

    /**
     * Stage 1 with text only, sent at the 0.01 rate.
     */
    public static void reportWithText(String eventCode, long relatedId, String text) {
        try {
            dispatchStat(new CommercialEventDetail()
                            .setEventCode(eventCode)
                            .setText(text)
                            .setRelatedId(relatedId)
                            .setStage(1L)
                    ,
                    false
            );
        } catch (Throwable caught) {
            ServiceProvider.reportSdkCaughtException(caught);
        }
    }

    /**
     * Stage 3 with a duration, sent at the 0.01 rate.
     */
    public static void reportWithDuration(String eventCode, long relatedId,
                                          long duration, String text) {
        try {
            dispatchStat(new CommercialEventDetail()
                            .setEventCode(eventCode).setRelatedId(relatedId)
                            .setDuration(duration)
                            .setText(text)
                            .setStage(3L)
                    ,
                    false
            );
        } catch (Throwable caught) {
            ServiceProvider.reportSdkCaughtException(caught);
        }
    }
}
