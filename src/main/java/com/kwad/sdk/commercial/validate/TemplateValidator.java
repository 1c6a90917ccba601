/*
 * Checks the fields of an AdTemplate and reports each problem it finds as a separate template
 * error event. It also sends two scene-level events, one for an llsid and one for a load error.
 * validateTemplate checks the llsid, the ad id, the landing URL that matches the operation type,
 * and the first material feature. It can emit several reports for one template, all through
 * reportTemplateError at ratio 0.01. reportTemplateError and reportTemplateWarning have no catch
 * of their own, so callers outside validateTemplate receive their exceptions. The scene methods
 * skip a null scene and catch any Throwable.
 */
package com.kwad.sdk.commercial.validate;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.text.codec.ByteStringDecoder;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportTemplateHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ThreadUtils;

import runtime.strings.codec.keyed.decoder.StringDecoder;

public final class TemplateValidator {
	/**
	 * A null scene produces no report at all; the position id is read straight from the public
	 * posId field.
	 */
	public static void reportLlsid(@Nullable final SceneImpl s, final long llsid, final String url) {
		if (s == null) {
			return;
		}
		try {
			CommercialReporter.report(CommercialEventBuilder.create().setCategory(ByteStringDecoder.decode(new byte[]{}, 220)).setRatio(0.01)
					.setAdInfo(ReportTemplateHelper.ofAdStyle(s.getAdStyle()))
					.setTags(ByteStringDecoder.decode(new byte[]{}, 192),
							StringDecoder.decode(new byte[]{}, 53))
					.setMessage(ReportActionInfo.create().setUrl(url).setPosId(s.posId)
							.setLlsid(llsid)));
		} catch (Throwable t) {
			ServiceProvider.reportSdkCaughtException(t);
		}
	}

	public static void validateTemplate(@NonNull final AdTemplate template) {
		try {
			// A zero llsid and a zero ad id are each reported with empty info, and checking
			// continues, so one template can yield both reports.
			if (template.llsid == 0) {
				reportTemplateError(template,
						StringDecoder.decode(new byte[]{}, 24), "");
			}
			if (AdTemplateHelper.getAdId(template) == 0) {
				reportTemplateError(template, ByteStringDecoder.decode(new byte[]{}, 170), "");
			}

			// If the ad info or its adBaseInfo is null, the resulting exception lands in the catch
			// below and every later check is skipped.
			final AdInfo adInfo = AdTemplateHelper.getAdInfo(template);

			int operation = adInfo.adBaseInfo.adOperationType;
			// Operation type 1 checks the app download URL and type 2 the H5 URL; any other type
			// skips the URL check. For example, type 2 with an invalid H5 URL yields one error
			// whose info is that URL.
			if (operation == 1) {
				String appPackage = AdInfoHelper.getAppDownloadUrl(adInfo);
				if (ThreadUtils.isInvalidUrl(appPackage)) {
					reportTemplateError(template,
							StringDecoder.decode(new byte[]{}, 132), appPackage);
				}
			} else if (operation == 2) {
				String h5 = AdInfoHelper.getH5Url(adInfo);
				if (ThreadUtils.isInvalidUrl(h5)) {
					reportTemplateError(template,
							ByteStringDecoder.decode(new byte[]{}, 214), h5);
				}
			}

			// Only the first material feature is examined; other features of the ad are never
			// checked.
			final AdInfo.AdMaterialInfo.MaterialFeature mf = AdInfoHelper.getFirstMaterialFeature(adInfo);
			final int ft = mf.featureType;
			final String u = mf.materialUrl;
			// Feature types 1 and 2 run the same URL check on materialUrl but report it under
			// different error types.
			if (ft == 1) {
				if (ThreadUtils.isInvalidUrl(u)) {
					reportTemplateError(template, StringDecoder.decode(new byte[]{}, 181),
							u);
				}
			} else if (ft == 2) {
				if (ThreadUtils.isInvalidUrl(u)) {
					reportTemplateError(template,
							StringDecoder.decode(new byte[]{}, 99), u);
				}
			} else if (ft == 3) {
				final long advertiserUserId = AdInfoHelper.getAdvertiserUserId(adInfo);
				String liveStreamId = AdInfoHelper.getLiveStreamId(adInfo);
				// A zero advertiser id is reported and returns early, so the live stream id is not
				// checked for that template.
				if (advertiserUserId == 0) {
					reportTemplateError(template,
							ByteStringDecoder.decode(new byte[]{}, 13),
							"");
					return;
				}
				if (TextUtils.isEmpty(liveStreamId)) {
					reportTemplateError(template,
							StringDecoder.decode(new byte[]{}, 209),
							liveStreamId);
				}
			}
		} catch (Throwable t) {
			ServiceProvider.reportSdkCaughtException(t);
		}
	}

	public static void reportTemplateWarning(AdTemplate template, String errorMsg) {
		// A warning goes down the same path as an error, with the same category, tags and ratio,
		// and differs only in its error type.
		reportTemplateError(template,
				StringDecoder.decode(new byte[]{}, 136), errorMsg);
	}

	/**
	 * bindTemplate ties the template to the page info, and ReportTemplateHelper.ofTemplate
	 * supplies the ad info, so the same template feeds both parts of the event.
	 */
	public static void reportTemplateError(
			final AdTemplate template, final String errType, final String info
	) {
		CommercialReporter.report(CommercialEventBuilder
				.create().setCategory(ByteStringDecoder.decode(new byte[]{}, 46))
				.setRatio(0.01).setAdInfo(ReportTemplateHelper.ofTemplate(template))
				.setTags(ByteStringDecoder.decode(new byte[]{}, 208),
						ByteStringDecoder.decode(new byte[]{}, 55))
				.setMessage(ReportPageInfo.create().setErrorType(errType)
						.setErrorInfo(info).bindTemplate(template)));
	}

	public static void reportLoadError(
			@Nullable final SceneImpl s,
			final long llsid, final String rawUrl, final String info
	) {
		// Like reportLlsid, a null scene is silently skipped; the error code is fixed at 100013
		// and the caller's info becomes the detail field.
		if (s == null) {
			return;
		}
		try {
			CommercialReporter.report(CommercialEventBuilder
					.create().setCategory(StringDecoder.decode(new byte[]{}, 98))
					.setRatio(0.01).setAdInfo(ReportTemplateHelper.ofAdStyle(s.getAdStyle()))
					.setTags(StringDecoder.decode(new byte[]{}, 156),
							StringDecoder.decode(new byte[]{}, 181))
					.setMessage(ReportActionInfo.create().setUrl(rawUrl).setDetail(info)
							.setErrorCode(100013)
							.setPosId(s.posId).setLlsid(llsid)));
		} catch (Throwable t) {
			ServiceProvider.reportSdkCaughtException(t);
		}
	}
}
