/*
 * Sends real-time commercial log events for interstitial ads, one static method per event kind.
 * Each fills an InterstitialRealTimeInfo with its fields, builds an event with sample rate 1.0,
 * the interstitial business type and the real-time channel, and passes it to CommercialReporter.
 * Each method catches Throwable and forwards it to ServiceProvider.reportSdkCaughtException, so a
 * reporting failure never reaches the caller. The class holds no state; one instance is available
 * through a nested holder, though the report methods are static and do not need it.
 */
package com.kwad.components.ad.interstitial.report.realtime;

import com.k.y.lerq;
import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.model.CommercialEventInfo;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.ReportChannel;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public final class InterstitialRealTimeReporter {
    /**
     * Private so that the only instance is the one in SingletonHolder.
     */
    private InterstitialRealTimeReporter() {
    }

    public static void reportRenderType(AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo info = new InterstitialRealTimeInfo();
            // Follows a chain of nested fields; if the template or any link is null, the exception
            // lands in the catch block and no event is sent.
            info.setRenderType(AdTemplateHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2.interstitialCardInfo.renderType);
            info.setAdTemplate(adTemplate);
            // A sample rate of 1.0 means every call is reported rather than a sampled share.
            CommercialReporter.report(CommercialEventBuilder.create()
                    .setCategory(lerq.oOOOoOOO(new byte[]{}, 215))
                    .setSampleRate(1.0d)
                    .setEvent(lerq.oOOOoOOO(new byte[]{}, 250), lerq.oOOOoOOO(new byte[]{}, 196))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setInfo(info)
                    .setReportChannel(ReportChannel.REAL_TIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportAdTemplate(AdTemplate adTemplate) {
        try {
            // Carries only the template, with no render type or error fields.
            CommercialEventInfo info = new InterstitialRealTimeInfo();
            info.setAdTemplate(adTemplate);
            CommercialReporter.report(CommercialEventBuilder.create()
                    .setCategory(oOOOoOOO.oOOOoOOO(new byte[]{}, 191))
                    .setSampleRate(1.0d)
                    .setEvent(lerq.oOOOoOOO(new byte[]{}, 62), oOOOoOOO.oOOOoOOO(new byte[]{}, 181))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setInfo(info)
                    .setReportChannel(ReportChannel.REAL_TIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportErrorCode(NetworkError networkError) {
        try {
            CommercialEventInfo info = new InterstitialRealTimeInfo();
            // A null networkError throws here and ends in the catch block; this event carries no
            // ad template.
            info.setErrorCode(networkError.errorCode);
            CommercialReporter.report(CommercialEventBuilder.create()
                    .setCategory(oOOOoOOO.oOOOoOOO(new byte[]{}, 157))
                    .setSampleRate(1.0d)
                    .setEvent(oOOOoOOO.oOOOoOOO(new byte[]{}, 212), lerq.oOOOoOOO(new byte[]{}, 118))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setInfo(info)
                    .setReportChannel(ReportChannel.REAL_TIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportErrorWithMaterial(String errorMsg, AdTemplate adTemplate) {
        try {
            // The ad info is resolved from the template only to read the material URL, which this
            // event adds to the message and template.
            AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
            InterstitialRealTimeInfo info = new InterstitialRealTimeInfo();
            info.setAdTemplate(adTemplate);
            info.setErrorMsg(errorMsg);
            info.setMaterialUrl(AdInfoHelper.getMaterialUrl(adInfo));
            CommercialReporter.report(CommercialEventBuilder.create()
                    .setCategory(oOOOoOOO.oOOOoOOO(new byte[]{}, 146))
                    .setSampleRate(1.0d)
                    .setEvent(lerq.oOOOoOOO(new byte[]{}, 147), oOOOoOOO.oOOOoOOO(new byte[]{}, 42))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setInfo(info)
                    .setReportChannel(ReportChannel.REAL_TIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Returns the same instance on every call; it is created when the holder class is first used.
     */
    public static InterstitialRealTimeReporter getInstance() {
        return SingletonHolder.getInstance();
    }


    public static void reportErrorMsg(String errorMsg, AdTemplate adTemplate) {
        try {
            // Same fields as reportErrorWithMaterial minus the material URL, so no ad info lookup
            // happens.
            CommercialEventInfo info = new InterstitialRealTimeInfo();
            info.setAdTemplate(adTemplate);
            info.setErrorMsg(errorMsg);
            CommercialReporter.report(CommercialEventBuilder.create()
                    .setCategory(lerq.oOOOoOOO(new byte[]{}, 222))
                    .setSampleRate(1.0d)
                    .setEvent(lerq.oOOOoOOO(new byte[]{}, 127), oOOOoOOO.oOOOoOOO(new byte[]{}, 123))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setInfo(info)
                    .setReportChannel(ReportChannel.REAL_TIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static final class SingletonHolder {
        /**
         * The JVM initializes the holder class once, on first access, so this instance is created
         * lazily and only once even with concurrent callers.
         */
        private static final InterstitialRealTimeReporter INSTANCE = new InterstitialRealTimeReporter();

        public static InterstitialRealTimeReporter getInstance() {
            return INSTANCE;
        }
    }
}
