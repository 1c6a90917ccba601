/*
 * Builds scene-level commercial report events from a SceneImpl and hands them to
 * CommercialReporter. Four of the public methods build a CommercialEventInfo through ReportBuilder
 * with a status, an ad count and usually a position id, then pass it to submit. Submit sends the
 * event on the global thread pool with ratio 0.001. reportError instead reports at once on the
 * caller's thread with ratio 1.0 and its own category and tags. Every entry point catches any
 * Throwable and forwards it to ServiceProvider.reportSdkCaughtException, so a failed report never
 * throws into the caller.
 */
package com.kwad.sdk.commercial.scene;

import com.text.codec.ByteStringDecoder;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportTemplateHelper;
import com.kwad.sdk.commercial.model.CommercialEventInfo;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;

import runtime.strings.codec.keyed.decoder.StringDecoder;

public final class SceneReporter {
	/**
	 * The event is already built when this runs, but impl.getAdStyle() is read inside the task, so
	 * the ad style reflects the scene's state when the executor runs it, not when submit was
	 * called.
	 */
	private static void submit(
			final SceneImpl impl,
			final CommercialEventInfo event
	) {
		GlobalThreadPools.getExecutor().execute(new Runnable() {
			@Override
			public final void run() {
				try {
					// All four scene reports share this category, these tags and ratio 0.001;
					// reportError builds its own wrapper with ratio 1.0 instead of coming through
					// here.
					CommercialReporter.report(CommercialEventBuilder.create().setCategory(ByteStringDecoder.decode(new byte[]{}, 95))
							.setRatio(0.001).setAdInfo(ReportTemplateHelper.ofAdStyle(impl.getAdStyle()))
							.setTags(ByteStringDecoder.decode(new byte[]{}, 224),
									StringDecoder.decode(new byte[]{}, 56))
							.setMessage(event));
				} catch (Throwable t) {
					// This catch is needed because the callers' try blocks end once the task is
					// enqueued and cannot see failures thrown later on the pool thread.
					ServiceProvider.reportSdkCaughtException(t);
				}
			}
		});
	}

	public static void reportScene(final SceneImpl impl) {
		try {
			final CommercialEventInfo event =
					ReportBuilder.create().setStatus(StringDecoder.decode(new byte[]{}, 19))
							.setAdNum(impl.getAdNum()).setPosId(impl.getPosId());

			submit(impl, event);
		} catch (Throwable t) {
			ServiceProvider.reportSdkCaughtException(t);
		}
	}

	/**
	 * adScene goes into the info field and adSdkExtraData into the extra info field, whereas
	 * reportWithParam puts adSdkExtraData into info.
	 */
	public static void reportWithExtras(final SceneImpl impl,
	                                    final String adScene, final String adSdkExtraData) {
		try {
			final CommercialEventInfo event =
					ReportBuilder.create().setStatus(ByteStringDecoder.decode(new byte[]{}, 92))
							.setAdNum(impl.getAdNum()).setInfo(adScene).setExtraInfo(adSdkExtraData)
							.setPosId(impl.getPosId());

			submit(impl, event);
		} catch (Throwable t) {
			ServiceProvider.reportSdkCaughtException(t);
		}
	}

	public static void reportWithParam(final SceneImpl impl,
	                                   final String adSdkExtraData) {
		try {
			final CommercialEventInfo event =
					ReportBuilder.create()
							.setStatus(StringDecoder.decode(new byte[]{}, 191))
							.setAdNum(impl.getAdNum())
							.setInfo(adSdkExtraData)
							.setPosId(impl.getPosId());

			submit(impl, event);
		} catch (Throwable t) {
			ServiceProvider.reportSdkCaughtException(t);
		}
	}

	/**
	 * The count comes from the adNum argument rather than impl.getAdNum(), and no position id is
	 * set; impl is still needed because submit reads its ad style.
	 */
	public static void reportCount(final SceneImpl impl, final int adNum) {
		try {
			final CommercialEventInfo event =
					ReportBuilder.create()
							.setStatus(ByteStringDecoder.decode(new byte[]{}, 237))
							.setAdNum(adNum);

			submit(impl, event);
		} catch (Throwable t) {
			ServiceProvider.reportSdkCaughtException(t);
		}
	}

	/**
	 * @param adStyle 广告样式
	 * @param code 错误码
	 * @param msg 错误信息
	 */
	public static void reportError(final int adStyle, int code, String msg, String adSdkExtraData) {
		// No SceneImpl is involved here, so the ad style arrives as a plain int and the raw code
		// is mapped through ReportTemplateHelper.convertErrorCode before it is stored.
		try {
			final CommercialEventInfo event =
					ReportBuilder.create().setStatus(StringDecoder.decode(new byte[]{}, 211))
							.setInfo(adSdkExtraData).setErrorCode(ReportTemplateHelper.convertErrorCode(code)).setErrorMsg(msg);

			// Reported synchronously rather than through submit, so the caller's thread does the
			// work.
			CommercialReporter.report(CommercialEventBuilder.create().setCategory(ByteStringDecoder.decode(new byte[]{}, 183))
					.setRatio(1.0).setAdInfo(ReportTemplateHelper.ofAdStyle(adStyle))
					.setTags(StringDecoder.decode(new byte[]{}, 25),
							StringDecoder.decode(new byte[]{}, 53))
					.setMessage(event));
		} catch (Throwable t) {
			ServiceProvider.reportSdkCaughtException(t);
		}
	}

}
