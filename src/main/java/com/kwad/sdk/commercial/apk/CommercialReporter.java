/*
 * Builds APK-related commercial status events and hands each one to CommercialMonitor. Each public
 * method fills an ApkStatusInfo with a numeric status and fields read from the AdTemplate, then
 * routes it through reportCommercial. The statuses are 1 event, 2 duration, 3 show, 4 click, 5
 * close, 6 error, 7 install start, 8 install click, 9 install error and 10 install open. The error
 * statuses 6 and 9 pass true and get the error category and a ratio of 1.0; all others go through
 * reportDefault with false and a ratio of 0.1.
 */
package com.kwad.sdk.commercial.apk;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialMonitor;
import com.kwad.sdk.commercial.ReportTemplateHelper;
import com.kwad.sdk.commercial.model.CommercialEventInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.secure.text.StringCipher;

import guard.strings.runtime.decode.StringDecoder;

public final class CommercialReporter {

    /**
     * Shared path for every non-error status; the false flag selects the default category and the
     * 0.1 ratio in reportCommercial.
     */
    private static void reportDefault(AdTemplate adTemplate, CommercialEventInfo eventInfo) {
        reportCommercial(adTemplate, false, eventInfo);
    }

    public static void reportAdShow(AdTemplate adTemplate) {
        final CommercialEventInfo showInfo = ApkStatusInfo.obtain().setStatus(3)
                .withAdTemplate(adTemplate);
        reportDefault(adTemplate, showInfo);
    }

    public static void reportAdClick(AdTemplate adTemplate) {
        final CommercialEventInfo clickInfo = ApkStatusInfo.obtain().setStatus(4)
                .withAdTemplate(adTemplate);
        reportDefault(adTemplate, clickInfo);

    }

    public static void reportAdClose(AdTemplate adTemplate) {
        final CommercialEventInfo closeInfo = ApkStatusInfo.obtain().setStatus(5)
                .withAdTemplate(adTemplate);

        reportDefault(adTemplate, closeInfo);
    }

    public static void reportAdError(AdTemplate adTemplate) {
        // The error code is fixed at 100002 and the message is an empty string; status 6 is set by
        // reportError.
        reportError(adTemplate, 100002, "");
    }

    public static void reportInstallStart(AdTemplate adTemplate) {
        // Trigger is 1 when mInstallApkFormUser is set and 2 otherwise; adTemplate is read here,
        // outside any try, so it must not be null.
        final CommercialEventInfo startInfo = ApkStatusInfo.obtain().setStatus(7)
                .setInstallTrigger(adTemplate.mInstallApkFormUser ? 1 : 2)
                .withAdTemplate(adTemplate);
        reportDefault(adTemplate, startInfo);
    }

    /**
     * Channel resolves by precedence: mInstallApkFromSDK true gives 1 whatever mClickOpenAppStore
     * holds; otherwise mClickOpenAppStore true gives 2 and false gives 0, e.g. fromSDK false with
     * appStore true yields 2.
     */
    public static void reportInstallClick(AdTemplate adTemplate) {
        //安装渠道：1 为 SDK 安装，2 为打开应用商店，0 为其他
        final CommercialEventInfo installClickInfo = ApkStatusInfo.obtain().setStatus(8)
                .setInstallTrigger(adTemplate.mInstallApkFormUser ? 1 : 2)
                .setInstallChannel(!adTemplate.mInstallApkFromSDK ? (adTemplate.mClickOpenAppStore ? 2 : 0) : 1)
                .withAdTemplate(adTemplate);
        reportDefault(adTemplate, installClickInfo);
    }

    /**
     * Uses the same channel rule as reportInstallClick, with the SDK test written first, but
     * attaches no install trigger.
     */
    public static void reportInstallOpen(AdTemplate adTemplate) {
        //安装渠道：1 为 SDK 安装，2 为打开应用商店，0 为其他
        final CommercialEventInfo installOpenInfo = ApkStatusInfo.obtain().setStatus(10)
                .setInstallChannel(adTemplate.mInstallApkFromSDK ? 1 : (adTemplate.mClickOpenAppStore ? 2 : 0))
                .withAdTemplate(adTemplate);

        reportDefault(adTemplate, installOpenInfo);
    }

    /**
     * Unlike reportInstallError, the caller's internalCode is the reported error code, and message
     * is passed through as given.
     */
    public static void reportError(AdTemplate adTemplate, int internalCode, String message) {
        final CommercialEventInfo errorInfo = ApkStatusInfo.obtain().setStatus(6)
                .withAdTemplate(adTemplate)
                .setErrorCode(internalCode)
                .setErrorMsg(message);

        reportCommercial(adTemplate, true, errorInfo);
    }

    //错误码固定为 100003，internalCode 不参与上报
    public static void reportInstallError(AdTemplate adTemplate, int internalCode, String message) {
        // Status 9 carries the install trigger along with the fixed code, so an install failure
        // records how the install was started.
        final CommercialEventInfo errorInfo = ApkStatusInfo.obtain().setStatus(9)
                .setInstallTrigger(adTemplate.mInstallApkFormUser ? 1 : 2)
                .withAdTemplate(adTemplate)
                .setErrorCode(100003)
                .setErrorMsg(message);

        reportCommercial(adTemplate, true, errorInfo);
    }

    public static void reportDuration(AdTemplate adTemplate, long duration) {
        final CommercialEventInfo durationInfo = ApkStatusInfo.obtain().setStatus(2)
                .setDuration(duration)
                .withAdTemplate(adTemplate);
        reportDefault(adTemplate, durationInfo);
    }

    public static void reportEvent(AdTemplate adTemplate) {
        final CommercialEventInfo eventInfo = ApkStatusInfo.obtain().setStatus(1)
                .withAdTemplate(adTemplate);
        reportDefault(adTemplate, eventInfo);
    }

    //私有方法，执行上报行为
    private static void reportCommercial(AdTemplate adTemplate, boolean isImportedEvent, CommercialEventInfo commercialEventInfo) {
        // Only the builder chain and CommercialMonitor.report are guarded; anything thrown there
        // goes to reportSdkCaughtException instead of reaching the public callers.
        try {
            // The flag picks both the category string and the ratio. Template data travels twice:
            // inside the event via withAdTemplate and beside it via
            // ReportTemplateHelper.toReportInfo.
            CommercialMonitor.report(CommercialEventBuilder.newBuilder()
                    .setCategory(isImportedEvent ? StringCipher.reveal(new byte[]{}, 149) : StringCipher.reveal(new byte[]{}, 232))
                    .setRatio(isImportedEvent ? 1.0 : 0.1)
                    .setTemplateInfo(ReportTemplateHelper.toReportInfo(adTemplate))
                    .setTagPair(StringDecoder.decode(new byte[]{}, 120), StringDecoder.decode(new byte[]{}, 49))
                    .setEventInfo(commercialEventInfo));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
