/*
 * Sends commercial events built with CommercialEventBuilder to CommercialLogger. Each public
 * method fixes a stage number: 1 for reportPlain, 2 for reportWithCount, 3 for reportWithMessage,
 * 4 for reportWithLabel, 5 for reportWithText, 6 for reportTimed, 7 for reportDetailed and 8 for
 * reportWithIndex. Each also catches any Throwable and passes it to
 * ServiceProvider.reportSdkCaughtException. Every method except reportDetailed goes through
 * dispatch, which always passes false and so samples at 0.01. reportDetailed calls sendCommercial
 * with true and is sent at a rate of 1.0.
 */
package com.kwad.components.core.commercial;

import com.k.y.lerq;
import com.kwad.sdk.commercial.CommercialEventProperty;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.LogCategory;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public final class CommercialReporter {
    /**
     * The false flag here fixes both the action type and the 0.01 sample rate for every caller.
     */
    private static void dispatch(CommercialEventBuilder commercialEventBuilder) {
        sendCommercial(commercialEventBuilder, false);
    }

    public static void reportWithCount(String eventCode, long relatedId, int count) {
        try {
            dispatch(new CommercialEventBuilder().setEventCode(eventCode).setRelatedId(relatedId).setCount(count).setStage(2L));
        } catch (Throwable caught) {
            ServiceProvider.reportSdkCaughtException(caught);
        }
    }

    public static void reportWithLabel(String eventCode, long relatedId, String label) {
        try {
            // The label argument is stored through setMessage, not setLabel.
            dispatch(new CommercialEventBuilder().setEventCode(eventCode).setRelatedId(relatedId).setMessage(label).setStage(4L));
        } catch (Throwable caught) {
            ServiceProvider.reportSdkCaughtException(caught);
        }
    }

    public static void reportPlain(String eventCode, long relatedId) {
        try {
            dispatch(new CommercialEventBuilder().setEventCode(eventCode).setRelatedId(relatedId).setStage(1L));
        } catch (Throwable caught) {
            ServiceProvider.reportSdkCaughtException(caught);
        }
    }

    /**
     * Tags and the action type come from helper calls; the builder is the payload and the category
     * is always DEFAULT.
     */
    private static void sendCommercial(CommercialEventBuilder commercialEventBuilder,
                                       boolean highSpeedEnabled) {
        // sampled fully when highSpeedEnabled, otherwise at 1%
        CommercialEventProperty property = CommercialEventProperty.create()
                .setActionType(highSpeedEnabled ? oOOOoOOO.oOOOoOOO(new byte[]{}, 153)
                        : lerq.oOOOoOOO(new byte[]{}, 80))
                .setSampleRate(highSpeedEnabled ? 1.0 : 0.01)
                .setTags(oOOOoOOO.oOOOoOOO(new byte[]{}, 17),
                        lerq.oOOOoOOO(new byte[]{}, 39))
                .setPayload(commercialEventBuilder)
                .setCategory(LogCategory.DEFAULT);
        CommercialLogger.report(property);
    }

    public static void reportWithMessage(String eventCode, long relatedId, String message) {
        try {
            dispatch(new CommercialEventBuilder().setEventCode(eventCode).setRelatedId(relatedId).setMessage(message).setStage(3L));
        } catch (Throwable caught) {
            ServiceProvider.reportSdkCaughtException(caught);
        }
    }

    public static void reportTimed(String eventCode, long relatedId) {
        try {
            // Carries only the code, the related id and stage 6, with no timing value attached.
            dispatch(new CommercialEventBuilder().setEventCode(eventCode).setRelatedId(relatedId).setStage(6L));
        } catch (Throwable caught) {
            ServiceProvider.reportSdkCaughtException(caught);
        }
    }

    /**
     * The only method here that sets extra and label along with message, and the only one sent at
     * full rate.
     */
    public static void reportDetailed(String eventCode, long relatedId, int extra,
                                      String label, String message) {
        try {
            final CommercialEventBuilder event = new CommercialEventBuilder()
                    .setEventCode(eventCode)
                    .setRelatedId(relatedId)
                    .setExtra(extra)
                    .setMessage(message)
                    .setLabel(label)
                    .setStage(7L);
            sendCommercial(event, true);
        } catch (Throwable caught) {
            ServiceProvider.reportSdkCaughtException(caught);
        }
    }

    public static void reportWithIndex(String eventCode, long relatedId, int index) {
        try {
            // The index is stored through setCount, the same field that reportWithCount fills;
            // stage 8 is what distinguishes the two.
            dispatch(new CommercialEventBuilder().setEventCode(eventCode).setStage(8L).setCount(index).setRelatedId(relatedId));
        } catch (Throwable caught) {
            ServiceProvider.reportSdkCaughtException(caught);
        }
    }

    public static void reportWithText(String eventCode, long relatedId, String text) {
        try {
            // Same fields as reportWithMessage, with stage 5 instead of 3.
            dispatch(new CommercialEventBuilder().setEventCode(eventCode).setMessage(text).setRelatedId(relatedId).setStage(5L));
        } catch (Throwable caught) {
            ServiceProvider.reportSdkCaughtException(caught);
        }
    }
}
