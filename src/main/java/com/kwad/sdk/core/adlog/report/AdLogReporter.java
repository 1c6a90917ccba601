/*
 * Sends lifecycle events for one ad log entry as commercial reports. Each public method builds an
 * AdLogBuilder with a status code and the caller's type. reportInternal then copies the entry and
 * config fields onto it and hands it to CommercialReporter as the event message. Status codes are
 * 1 start, 2 click, 3 show, 4 close, 5 end, 6 duration and 7 retry. Show, retry and duration are
 * sent as important, and the others go through reportWithBuilder as not important. Every public
 * method catches any Throwable and passes it to ServiceProvider.reportSdkCaughtException, so a
 * failure such as a null entry never reaches the caller.
 */
package com.kwad.sdk.core.adlog.report;

import com.k.y.lerq;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportTemplateHelper;
import com.kwad.sdk.core.adlog.builder.AdLogInfo;
import com.kwad.sdk.core.adlog.model.AdLogConfig;
import com.kwad.sdk.core.adlog.model.AdLogEntry;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public final class AdLogReporter {
    /**
     * Shorthand for the non-important path, which is sampled at 0.1 instead of 1.0.
     */
    private static void reportWithBuilder(AdLogEntry adLogEntry, AdLogConfig adLogConfig, AdLogBuilder adLogBuilder) {
        reportInternal(adLogEntry, adLogConfig, false, adLogBuilder);
    }

    public static void reportClick(AdLogEntry adLogEntry, AdLogConfig adLogConfig, int type) {
        try {
            reportWithBuilder(adLogEntry, adLogConfig, AdLogBuilder.create().setStatus(2).setType(type));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportShow(AdLogEntry adLogEntry, AdLogConfig adLogConfig, int type) {
        try {
            reportInternal(adLogEntry, adLogConfig, true, AdLogBuilder.create().setStatus(3).setType(type));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportClose(AdLogEntry adLogEntry, AdLogConfig adLogConfig, int type) {
        try {
            reportWithBuilder(adLogEntry, adLogConfig, AdLogBuilder.create().setStatus(4).setType(type));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportRetry(AdLogEntry adLogEntry, AdLogConfig adLogConfig, int type) {
        try {
            reportInternal(adLogEntry, adLogConfig, true, AdLogBuilder.create().setStatus(7).setType(type));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * Needs adLogEntry, its reportInfo and adLogConfig to be non-null. A null one throws
     * NullPointerException, which the public callers catch.
     */
    private static void reportInternal(AdLogEntry adLogEntry, AdLogConfig adLogConfig, boolean important, AdLogBuilder adLogBuilder) {
        AdLogInfo reportInfo = adLogEntry.reportInfo;
        AdTemplate adTemplate = reportInfo.adTemplate;
        // These values are set after the caller's status and type, so those two stay as the caller
        // chose. Log type, retry count, scene type and tag come from the entry, source type and id
        // from the config, and the template from the entry's info.
        adLogBuilder.setLogType(reportInfo.logType).setRetryCount(adLogEntry.retryCount).setSceneType(adLogEntry.sceneType).setTag(adLogEntry.tag).setSourceType(adLogConfig.sourceType).setSourceId(adLogConfig.sourceId).setAdTemplate(adTemplate);
        // important events are sampled at a higher rate
        CommercialReporter.report(CommercialEventBuilder.create().setCategory(oOOOoOOO.oOOOoOOO(new byte[]{}, 243)).setSampleRate(important ? 1.0d : 0.1d).setAdInfo(ReportTemplateHelper.buildAdInfo(adTemplate)).setTags(lerq.oOOOoOOO(new byte[]{}, 185), lerq.oOOOoOOO(new byte[]{}, 41)).setMessage(adLogBuilder));
    }

    /**
     * Carries a duration like reportEnd, but with status 6 and the important rate of 1.0, where
     * reportEnd uses status 5 and 0.1.
     */
    public static void reportDuration(AdLogEntry adLogEntry, AdLogConfig adLogConfig, int type, long duration) {
        try {
            reportInternal(adLogEntry, adLogConfig, true, AdLogBuilder.create().setStatus(6).setType(type).setDuration(duration));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportStart(AdLogEntry adLogEntry, AdLogConfig adLogConfig, int type) {
        try {
            reportWithBuilder(adLogEntry, adLogConfig, AdLogBuilder.create().setStatus(1).setType(type));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportEnd(AdLogEntry adLogEntry, AdLogConfig adLogConfig, int type, long duration) {
        try {
            reportWithBuilder(adLogEntry, adLogConfig, AdLogBuilder.create().setStatus(5).setType(type).setDuration(duration));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }
}
