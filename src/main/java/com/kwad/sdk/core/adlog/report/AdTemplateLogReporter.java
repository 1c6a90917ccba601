/*
 * Sends ad template events as commercial reports, with an optional log entry supplying retry
 * details. Each public method builds an AdLogDetailInfo with a status code, the caller's type and
 * the template. The four-argument reportInternal sends it with a category and two sample rates
 * chosen by importance. Status codes are 1 click, 2 start, 3 close, 4 show, and 5 for both detail
 * and error. Detail, show and close are important, while click, start and error go through the
 * three-argument overload as not important. Any Throwable is caught and passed to
 * ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.core.adlog.report;

import androidx.annotation.Nullable;

import com.k.y.lerq;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportTemplateHelper;
import com.kwad.sdk.core.adlog.model.AdLogEntry;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public final class AdTemplateLogReporter {
    /**
     * Shorthand for the non-important path, which uses the other category and sample rates of
     * 1.0E-4 and 0.01 instead of 0.01 and 1.0.
     */
    private static void reportInternal(AdTemplate adTemplate, @Nullable AdLogEntry adLogEntry, AdLogDetailInfo adLogDetailInfo) {
        reportInternal(adTemplate, adLogEntry, false, adLogDetailInfo);
    }

    public static void reportStart(AdTemplate adTemplate, int type, AdLogEntry adLogEntry) {
        try {
            reportInternal(adTemplate, adLogEntry, AdLogDetailInfo.create().setStatus(2).setType(type).setAdTemplate(adTemplate));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportDetail(AdTemplate adTemplate, int type, String message, int errorCode, String detail, AdLogEntry adLogEntry) {
        try {
            reportInternal(adTemplate, adLogEntry, true, AdLogDetailInfo.create().setStatus(5).setType(type).setMessage(message).setErrorCode(errorCode).setDetail(detail).setAdTemplate(adTemplate));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportClick(AdTemplate adTemplate, int type, AdLogEntry adLogEntry) {
        try {
            reportInternal(adTemplate, adLogEntry, AdLogDetailInfo.create().setStatus(1).setType(type).setAdTemplate(adTemplate));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * Builds the same fields and status 5 as reportDetail. The only difference is that it goes
     * through the non-important category and rates.
     */
    public static void reportError(AdTemplate adTemplate, int type, String message, int errorCode, String detail, AdLogEntry adLogEntry) {
        try {
            reportInternal(adTemplate, adLogEntry, AdLogDetailInfo.create().setStatus(5).setType(type).setMessage(message).setErrorCode(errorCode).setDetail(detail).setAdTemplate(adTemplate));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    private static void reportInternal(AdTemplate adTemplate, @Nullable AdLogEntry adLogEntry, boolean important, AdLogDetailInfo adLogDetailInfo) {
        // The entry may be null. Retry flag 1 and the retry count are set only when it is present,
        // so events without an entry carry neither.
        if (adLogEntry != null) {
            adLogDetailInfo.setRetryFlag(1).setRetryCount(adLogEntry.retryCount);
        }
        // important events use their own category and higher sample rates
        CommercialReporter.report(CommercialEventBuilder.create().setCategory(important ? oOOOoOOO.oOOOoOOO(new byte[]{}, 250) : oOOOoOOO.oOOOoOOO(new byte[]{}, 253)).setSampleRate(important ? 0.01d : 1.0E-4d).setSecondarySampleRate(important ? 1.0d : 0.01d).setAdInfo(ReportTemplateHelper.buildAdInfo(adTemplate)).setTags(oOOOoOOO.oOOOoOOO(new byte[]{}, 219), lerq.oOOOoOOO(new byte[]{}, 37)).setMessage(adLogDetailInfo));
    }

    public static void reportShow(AdTemplate adTemplate, int type, String message, int errorCode, String detail, AdLogEntry adLogEntry) {
        try {
            reportInternal(adTemplate, adLogEntry, true, AdLogDetailInfo.create().setStatus(4).setType(type).setMessage(message).setErrorCode(errorCode).setDetail(detail).setAdTemplate(adTemplate));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportClose(AdTemplate adTemplate, int type, String message, int errorCode, String detail, AdLogEntry adLogEntry) {
        try {
            reportInternal(adTemplate, adLogEntry, true, AdLogDetailInfo.create().setStatus(3).setType(type).setMessage(message).setErrorCode(errorCode).setDetail(detail).setAdTemplate(adTemplate));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }
}
