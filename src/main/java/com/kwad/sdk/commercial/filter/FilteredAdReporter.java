/*
 * Builds commercial report events for ad requests and sends them through CommercialReporter,
 * dropping any whose URL contains a keyword from a filter list supplied as JSON by ConfigService.
 * The status methods fill a CommercialRequestInfo with a status (1 to 4) and the caller's fields,
 * then go through sendReportWithFlag, which checks matchesFilter first. reportCustomEvent skips
 * the filter and builds its message with ErrorReportBuilder. Every public method catches any
 * Throwable and forwards it to ServiceProvider.reportSdkCaughtException, so reporting failures
 * never reach the caller.
 */
package com.kwad.sdk.commercial.filter;

import android.text.TextUtils;

import com.obfuscation.strings.StringDecryptor;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.ReportTemplateHelper;
import com.kwad.sdk.commercial.error.ErrorReportBuilder;
import com.kwad.sdk.core.AdConfigFactory;
import com.kwad.sdk.core.JsonParseable;
import com.kwad.sdk.core.response.json.JsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.JsonUtils;

import java.util.Iterator;
import java.util.List;

import obfuscation.runtime.strings.codec.StringDecoder;

public final class FilteredAdReporter {
  /**
   * Holds the result of the latest parse of non-empty filter JSON; when the JSON is empty,
   * loadConfig returns this earlier value instead, which is null until non-empty JSON has been
   * seen.
   */
  private static FilterConfig cachedConfig;
  
  /**
   * Re-reads the JSON on every call, so a changed keyword list applies from the next report; the
   * anonymous factory supplies a fresh FilterConfig for JsonUtils to fill.
   */
  private static FilterConfig loadConfig() {
    String str = ServiceProvider.get(ConfigService.class).getFilterConfigJson();
    if (!TextUtils.isEmpty(str))
      cachedConfig = JsonUtils.fromJson(str, new AdConfigFactory() {
            private FilterConfig newConfig() {
              return new FilterConfig();
            }

            @Override
            public final JsonParseable create() {
              return newConfig();
            }
          }); 
    return cachedConfig;
  }
  
  private static void sendReport(AdTemplate paramAdTemplate, CommercialRequestInfo paramCommercialRequestInfo) {
    sendReportWithFlag(paramAdTemplate, false, paramCommercialRequestInfo);
  }
  
  // True when the value contains any configured keyword; such reports are skipped.
  private static boolean matchesFilter(String paramString) {
    // A null or empty URL never matches, so such reports are still sent.
    if (TextUtils.isEmpty(paramString))
      return false; 
    FilterConfig filterConfig = loadConfig();
    if (filterConfig == null)
      return false; 
    List<String> list = filterConfig.blockedKeywords;
    if (list == null)
      return false; 
    Iterator<String> iterator = list.iterator();
    while (iterator.hasNext()) {
      String str = iterator.next();
      // Empty keywords are skipped because String.contains("") is true for every string and would
      // block every report; a keyword "track" blocks a URL such as "a/track?id=1".
      if (!TextUtils.isEmpty(str) && paramString.contains(str))
        return true; 
    } 
    return false;
  }
  
  public static void reportEventFour(AdTemplate paramAdTemplate, int paramInt, String paramString) {
    try {
      sendReport(paramAdTemplate, 
          CommercialRequestInfo.create()
          .setStatus(4)
          .setType(paramInt)
          .setUrl(paramString)
          .bindAdTemplate(paramAdTemplate));
    } catch (Throwable throwable) {
      ServiceProvider.reportSdkCaughtException(throwable);
    } 
  }
  
  public static void reportEventOne(AdTemplate paramAdTemplate, int paramInt, String paramString) {
    try {
      sendReport(paramAdTemplate, 
          CommercialRequestInfo.create()
          .setStatus(1)
          .setType(paramInt)
          .setUrl(paramString)
          .bindAdTemplate(paramAdTemplate));
    } catch (Throwable throwable) {
      ServiceProvider.reportSdkCaughtException(throwable);
    } 
  }
  
  /**
   * The filter runs before any event is built. The flag picks both the category and the sampling
   * ratio, 1.0 when true and 0.001 when false; only reportEventThree passes true.
   */
  private static void sendReportWithFlag(AdTemplate paramAdTemplate, boolean paramBoolean, CommercialRequestInfo paramCommercialRequestInfo) {
    if (matchesFilter(paramCommercialRequestInfo.url))
      return; 
    CommercialReporter.report(CommercialEventBuilder.create()
        .setCategory(paramBoolean ? StringDecryptor.decode(new byte[] {}, 244) : StringDecryptor.decode(new byte[] {}, 160))
        .setRatio(paramBoolean ? 1.0D : 0.001D)
        .setReportInfo(ReportTemplateHelper.toReportInfo(paramAdTemplate))
        .setKeys(StringDecryptor.decode(new byte[] {}, 72), StringDecoder.decode(new byte[] {}, 161))
        .setMessage(paramCommercialRequestInfo));
  }
  
  /**
   * Sent at ratio 1.0 without the keyword filter; the four caller strings become the category,
   * message, detail and extra of an ErrorReportBuilder bound to the ad template.
   */
  public static void reportCustomEvent(AdTemplate paramAdTemplate, String paramString1, String paramString2, String paramString3, String paramString4) {
    try {
      CommercialReporter.report(CommercialEventBuilder.create()
          .setCategory(StringDecryptor.decode(new byte[] {}, 174))
          .setRatio(1.0D)
          .setReportInfo(ReportTemplateHelper.toReportInfo(paramAdTemplate))
          .setKeys(StringDecoder.decode(new byte[] {}, 54), StringDecoder.decode(new byte[] {}, 49))
          .setMessage(ErrorReportBuilder.create()
            .setCategory(paramString1)
            .setMessage(paramString2)
            .setDetail(paramString3)
            .setExtra(paramString4)
            .bindAdTemplate(paramAdTemplate)));
    } catch (Throwable throwable) {
      ServiceProvider.reportSdkCaughtException(throwable);
    } 
  }
  
  /**
   * The fourth argument is the result code and the fifth the cost time, the reverse of the order
   * the setters are called in.
   */
  public static void reportEventTwo(AdTemplate paramAdTemplate, int paramInt1, String paramString, int paramInt2, int paramInt3) {
    try {
      sendReport(paramAdTemplate, 
          CommercialRequestInfo.create()
          .setStatus(2)
          .setType(paramInt1)
          .setUrl(paramString)
          .setCostTime(paramInt3)
          .setResultCode(paramInt2)
          .bindAdTemplate(paramAdTemplate));
    } catch (Throwable throwable) {
      ServiceProvider.reportSdkCaughtException(throwable);
    } 
  }
  
  /**
   * Arguments map in order to type, URL, detail, result code, result message and cost time, and
   * the flagged path sends this status at ratio 1.0.
   */
  public static void reportEventThree(AdTemplate paramAdTemplate, int paramInt1, String paramString1, String paramString2, int paramInt2, String paramString3, int paramInt3) {
    try {
      sendReportWithFlag(paramAdTemplate, true, 
          CommercialRequestInfo.create()
          .setStatus(3)
          .setType(paramInt1)
          .setUrl(paramString1)
          .setDetail(paramString2)
          .setResultCode(paramInt2)
          .setResultMessage(paramString3)
          .setCostTime(paramInt3)
          .bindAdTemplate(paramAdTemplate));
    } catch (Throwable throwable) {
      ServiceProvider.reportSdkCaughtException(throwable);
    } 
  }
  
  /**
   * Parsed from JSON by loadConfig; a null blockedKeywords list disables filtering.
   */
  @KsJson
  public static class FilterConfig extends JsonModel {
    public List<String> blockedKeywords;
  }
}
