/*
 * Sends sampled commercial events built with EventBuilder through CommercialReporter, each
 * carrying a status code, request type and description. The four plain methods (statuses 1, 2, 4,
 * 5) go through sendReport with the flag off, while the two error methods (statuses 3 and 6) call
 * sendReportWithFlag with the flag on and add an error code and message. Every public method
 * catches any Throwable and passes it to ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.report;

import com.obfuscation.strings.StringDecryptor;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.ReportTemplateHelper;
import com.kwad.sdk.commercial.model.CommercialEventInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class AdReporter {
  private static void sendReport(AdTemplate paramAdTemplate, CommercialEventInfo paramCommercialEventInfo) {
    sendReportWithFlag(paramAdTemplate, false, paramCommercialEventInfo);
  }
  
  /**
   * Status 1 at ratio 0.01; reportEventTwo, reportEventFour and reportEventFive differ only in the
   * status they set.
   */
  public static void reportEventOne(AdTemplate paramAdTemplate, int paramInt, String paramString) {
    try {
      sendReport(paramAdTemplate, EventBuilder.create().setStatus(1).setDescription(paramString).setType(paramInt));
      return;
    } catch (Throwable throwable) {
      ServiceProvider.reportSdkCaughtException(throwable);
    } 
  }
  
  public static void reportEventTwo(AdTemplate paramAdTemplate, int paramInt, String paramString) {
    try {
      sendReport(paramAdTemplate, EventBuilder.create().setStatus(2).setDescription(paramString).setType(paramInt));
      return;
    } catch (Throwable throwable) {
      ServiceProvider.reportSdkCaughtException(throwable);
    } 
  }
  
  public static void reportEventFour(AdTemplate paramAdTemplate, int paramInt, String paramString) {
    try {
      sendReport(paramAdTemplate, EventBuilder.create().setStatus(4).setDescription(paramString).setType(paramInt));
      return;
    } catch (Throwable throwable) {
      ServiceProvider.reportSdkCaughtException(throwable);
    } 
  }
  
  public static void reportEventFive(AdTemplate paramAdTemplate, int paramInt, String paramString) {
    try {
      sendReport(paramAdTemplate, EventBuilder.create().setStatus(5).setDescription(paramString).setType(paramInt));
      return;
    } catch (Throwable throwable) {
      ServiceProvider.reportSdkCaughtException(throwable);
    } 
  }
  
  private static void sendReportWithFlag(AdTemplate paramAdTemplate, boolean paramBoolean, CommercialEventInfo paramCommercialEventInfo) {
    // Binds the ad template onto the passed event info itself before it becomes the message;
    // category and keys are the same for both flag values, so only the ratio changes.
    paramCommercialEventInfo.setAdTemplate(paramAdTemplate);
    // Flagged reports (the error reports) use a higher sampling ratio.
    CommercialReporter.report(CommercialEventBuilder.create()
        .setCategory(StringDecryptor.decode(new byte[] {}, 159))
        .setRatio(paramBoolean ? 0.1D : 0.01D)
        .setReportInfo(ReportTemplateHelper.toReportInfo(paramAdTemplate))
        .setKeys(StringDecryptor.decode(new byte[] {}, 145), StringDecryptor.decode(new byte[] {}, 135))
        .setMessage(paramCommercialEventInfo));
  }
  
  /**
   * Status 3 with the fixed error code 100009, so callers supply only the message;
   * reportErrorWithCode lets the caller choose the code.
   */
  public static void reportErrorWithMessage(AdTemplate paramAdTemplate, int paramInt, String paramString1, String paramString2) {
    try {
      sendReportWithFlag(paramAdTemplate, true, 
          EventBuilder.create()
          .setStatus(3)
          .setDescription(paramString1)
          .setType(paramInt)
          .setErrorCode(100009)
          .setErrorMsg(paramString2));
    } catch (Throwable throwable) {
      ServiceProvider.reportSdkCaughtException(throwable);
    } 
  }
  
  /**
   * Status 6 with a caller-chosen error code, otherwise built like reportErrorWithMessage.
   */
  public static void reportErrorWithCode(AdTemplate paramAdTemplate, int paramInt1, String paramString1, int paramInt2, String paramString2) {
    try {
      sendReportWithFlag(paramAdTemplate, true, 
          EventBuilder.create()
          .setStatus(6)
          .setDescription(paramString1)
          .setType(paramInt1)
          .setErrorCode(paramInt2)
          .setErrorMsg(paramString2));
    } catch (Throwable throwable) {
      ServiceProvider.reportSdkCaughtException(throwable);
    } 
  }
}
