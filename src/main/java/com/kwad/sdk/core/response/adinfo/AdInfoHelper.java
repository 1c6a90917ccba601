/*
 * Static helpers that turn a parsed ad model (AdInfo, sometimes reached through AdTemplate) into
 * the values that display and playback code need: media URLs and sizes, timings in milliseconds,
 * on/off switches, and labels with fallback text. Material lookups go through getMaterialType,
 * which maps the raw material type onto a small set of values, and through getVideoMaterialFeature
 * and getImageMaterialFeature, which return a new default feature instead of null when nothing
 * matches. Many getters read nested fields directly and need them to be non-null. Others check for
 * null and return 0, false, null or a fallback text built by lerq.oOOOoOOO or oOOOoOOO.oOOOoOOO.
 * Apart from the model, the only state read is the last ad-push time from SessionUtils and the
 * registered AppInfoService and ConfigService.
 */
package com.kwad.sdk.core.response.adinfo;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.k.y.lerq;
import com.kwad.sdk.api.model.KSAdInfoData;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.AdCoverInfo;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppInfoService;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.SessionUtils;
import com.kwad.sdk.utils.UrlUtils;
import com.kwad.sdk.utils.CollectionUtils;
import com.kwad.sdk.utils.OrientationUtils;
import com.kwad.sdk.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

/**
 * Every member is static and the class declares no fields, so each call reads the given model
 * again and reflects any change to it at once.
 */
public final class AdInfoHelper {
  public static String getDownloadFilePath(AdInfo adInfo) {
    return adInfo.downloadFilePath;
  }

  public static long getCreativeId(@NonNull AdInfo adInfo) {
    return adInfo.adBaseInfo.creativeId;
  }

  /**
   * Reads materialUrl from the first usable video feature. When no type-1 feature has a URL,
   * getVideoMaterialFeature returns a new default feature, so the result is that default's field
   * rather than an exception.
   */
  public static String getMaterialUrl(@NonNull AdInfo adInfo) {
    return getVideoMaterialFeature(adInfo).materialUrl;
  }

  /**
   * Compares videoWidth with videoHeight, so a square 720 by 720 video counts as not landscape.
   * isVideoPortrait instead compares the width and height fields, and a square there gives false.
   */
  public static boolean isVideoNotLandscape(@NonNull AdInfo adInfo) {
    AdInfo.AdMaterialInfo.MaterialFeature feature = getVideoMaterialFeature(adInfo);
    return feature.videoWidth <= feature.videoHeight;
  }

  /**
   * Only a feature strictly taller than it is wide counts as portrait; equal width and height
   * gives false.
   */
  public static boolean isVideoPortrait(AdInfo adInfo) {
    AdInfo.AdMaterialInfo.MaterialFeature feature = getVideoMaterialFeature(adInfo);
    return feature.height > feature.width;
  }

  /**
   * Normalized material type 2 reads the image feature's videoDuration. Every other type,
   * including 3 (raw 5), 8 and 0, reads the video feature's.
   */
  public static int getVideoDurationSeconds(@NonNull AdInfo adInfo) {
    return getMaterialType(adInfo) == 2 ? getImageMaterialFeature(adInfo).videoDuration
        : getVideoMaterialFeature(adInfo).videoDuration;
  }

  /**
   * Multiplying by 1000L makes the product a long, so 15 seconds gives 15000 ms.
   */
  public static long getVideoDurationMs(@NonNull AdInfo adInfo) {
    return getVideoDurationSeconds(adInfo) * 1000L;
  }

  /**
   * Returns the list's first entry whatever its feature type when CollectionUtils.isNotEmpty
   * accepts the list, otherwise a new default feature. getFirstMaterialFeatureOrEmpty differs: it
   * calls size() on the list directly and also replaces a null first entry.
   */
  public static AdInfo.AdMaterialInfo.MaterialFeature getFirstMaterialFeature(@NonNull AdInfo adInfo) {
    List<AdInfo.AdMaterialInfo.MaterialFeature> list = adInfo.adMaterialInfo.materialFeatureList;
    return CollectionUtils.isNotEmpty(list) ? list.get(0) : new AdInfo.AdMaterialInfo.MaterialFeature();
  }

  /**
   * Video material (normalized type 1) measures the video feature. Any other type, including 0,
   * measures the image feature.
   */
  public static boolean isVideoPortraitByType(AdInfo adInfo) {
    AdInfo.AdMaterialInfo.MaterialFeature feature = isVideoMaterial(adInfo)
        ? getVideoMaterialFeature(adInfo) : getImageMaterialFeature(adInfo);
    return feature.height > feature.width;
  }

  public static boolean isThirdPartyDownloadSupported(@NonNull AdInfo adInfo) {
    return adInfo.adConversionInfo.supportThirdDownload == 1;
  }

  public static boolean isKsUaPattern(AdInfo adInfo) {
    return adInfo.ksUaPattern;
  }

  public static boolean isWebUriSourceType2(@NonNull AdInfo adInfo) {
    return adInfo.adConversionInfo.webUriSourceType == 2;
  }

  public static boolean isUnionMark(AdInfo adInfo) {
    return adInfo.unionMark;
  }

  public static String getPreloadId(AdInfo adInfo) {
    return adInfo.adPreloadInfo.preloadId;
  }

  public static int getVideoWidth(@NonNull AdInfo adInfo) {
    return getVideoMaterialFeature(adInfo).videoWidth;
  }

  public static int getVideoHeight(@NonNull AdInfo adInfo) {
    return getVideoMaterialFeature(adInfo).videoHeight;
  }

  private static int getMaterialWidth(@NonNull AdInfo adInfo) {
    return getVideoMaterialFeature(adInfo).width;
  }

  private static int getMaterialHeight(@NonNull AdInfo adInfo) {
    return getVideoMaterialFeature(adInfo).height;
  }

  public static long getPhotoId(@NonNull AdInfo adInfo) {
    return getVideoMaterialFeature(adInfo).photoId;
  }

  /**
   * A null model and an empty label both give the fixed text from lerq.oOOOoOOO. Once adInfo is
   * non-null, adBaseInfo must be non-null too.
   */
  public static String getOpenAppLabel(@Nullable AdInfo adInfo) {
    if (adInfo == null || TextUtils.isEmpty(adInfo.adBaseInfo.openAppLabel)) {
      return lerq.oOOOoOOO(new byte[]{}, 124);
    }
    return adInfo.adBaseInfo.openAppLabel;
  }

  public static long getRewardTime(@NonNull AdInfo adInfo) {
    return adInfo.adRewardInfo.rewardTime;
  }

  public static int getSkipShowTime(@NonNull AdInfo adInfo) {
    return adInfo.adRewardInfo.skipShowTime;
  }

  /**
   * Seconds to milliseconds, for example skipShowTime 5 gives 5000.
   */
  public static long getSkipShowTimeMs(@NonNull AdInfo adInfo) {
    return getSkipShowTime(adInfo) * 1000L;
  }

  public static long getRewardTimeMs(@NonNull AdInfo adInfo) {
    return getRewardTime(adInfo) * 1000L;
  }

  /**
   * appScore is held in tenths, so 42 gives 4.2; zero and negative scores give 0.0.
   */
  public static float getAppScoreValue(@NonNull AdInfo adInfo) {
    int n = adInfo.adBaseInfo.appScore;
    return n <= 0 ? 0.0f : n / 10.0f;
  }

  /**
   * Maps the tenths score onto half-star buckets that round up: under 30 (including 0 and
   * negatives) gives 3.0, 30 to 34 gives 3.5, 35 to 39 gives 4.0, 40 to 44 gives 4.5, and 45 or
   * more gives 5.0. So 42 shows 4.5 stars while getAppScoreValue reports 4.2.
   */
  public static float getAppScoreStars(@NonNull AdInfo adInfo) {
    float score = adInfo.adBaseInfo.appScore;
    if (score < 30.0f) {
      return 3.0f;
    }
    if (score < 35.0f) {
      return 3.5f;
    }
    if (score < 40.0f) {
      return 4.0f;
    }
    if (score < 45.0f) {
      return 4.5f;
    }
    return 5.0f;
  }

  /**
   * A missing adStyleConfInfo logs a warning and yields 1. As a result, isRewardSkipConfirmEnabled
   * reports true by default, and only an explicit 0 from the server turns it off.
   */
  private static int getRewardSkipConfirmSwitch(@NonNull AdInfo adInfo) {
    if (adInfo.adStyleConfInfo != null) {
      return adInfo.adStyleConfInfo.rewardSkipConfirmSwitch;
    }
    LogManager.w(oOOOoOOO.oOOOoOOO(new byte[]{}, 182),
        oOOOoOOO.oOOOoOOO(new byte[]{}, 84));
    return 1;
  }

  /**
   * Only nativeAdInfo and shakeInfo are checked here, so adStyleConfInfo itself must be non-null.
   * Missing shake config logs a warning and gives false.
   */
  public static boolean isNativeShakeEnabled(@NonNull AdInfo adInfo) {
    if (adInfo.adStyleConfInfo.nativeAdInfo != null
        && adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo != null) {
      return adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo.enableShake;
    }
    LogManager.w(lerq.oOOOoOOO(new byte[]{}, 253), lerq.oOOOoOOO(new byte[]{}, 82));
    return false;
  }

  /**
   * Same checks as isNativeShakeEnabled; missing shake config logs a warning and gives
   * acceleration 2.
   */
  public static int getShakeAcceleration(@NonNull AdInfo adInfo) {
    if (adInfo.adStyleConfInfo.nativeAdInfo != null
        && adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo != null) {
      return adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo.acceleration;
    }
    LogManager.w(lerq.oOOOoOOO(new byte[]{}, 28),
        oOOOoOOO.oOOOoOOO(new byte[]{}, 237));
    return 2;
  }

  /**
   * Any nonzero switch value enables the confirm, including the 1 returned when style config is
   * missing.
   */
  public static boolean isRewardSkipConfirmEnabled(@NonNull AdInfo adInfo) {
    return getRewardSkipConfirmSwitch(adInfo) != 0;
  }

  /**
   * Config seconds become milliseconds, for example 3 gives 3000. Missing style config logs a
   * warning and gives 5000 ms, whereas getCloseDelayMs and getPlayableCloseMs give 0 in the same
   * case.
   */
  public static long getFullScreenSkipShowTimeMs(@NonNull AdInfo adInfo) {
    if (adInfo.adStyleConfInfo != null) {
      return adInfo.adStyleConfInfo.fullScreenSkipShowTime * 1000L;
    }
    LogManager.w(lerq.oOOOoOOO(new byte[]{}, 46),
        lerq.oOOOoOOO(new byte[]{}, 114));
    return 5000L;
  }

  public static long getCloseDelayMs(@NonNull AdInfo adInfo) {
    if (adInfo.adStyleConfInfo != null) {
      return adInfo.adStyleConfInfo.closeDelaySeconds * 1000L;
    }
    LogManager.w(oOOOoOOO.oOOOoOOO(new byte[]{}, 137), oOOOoOOO.oOOOoOOO(new byte[]{}, 143));
    return 0L;
  }

  // The interstitial's auto-close (AutoCloseController) needs the ad's insert-screen info; without it there is none.
  public static boolean isAutoCloseDisabled(AdInfo adInfo) {
    return adInfo == null || adInfo.adInsertScreenInfo == null;
  }

  // A timed close (closing after the end card's delay) is not set by any field the ad model has.
  public static boolean isTimedClose(AdInfo adInfo) {
    return false;
  }

  // Finishing the reward page on a skip (instead of going on to its end card) is not set by any field the ad model has.
  public static boolean isFinishOnSkip(AdInfo adInfo) {
    return false;
  }

  // Finishing the reward page on a close (instead of skipping to its end) is not set by any field the ad model has.
  public static boolean isFinishOnClose(AdInfo adInfo) {
    return false;
  }

  // The switches for launching the ad's installed app from the reward page are not set by any field the ad model has.
  public static boolean isLaunchDisabled(AdInfo adInfo) {
    return false;
  }

  public static boolean isLaunchSupported(AdInfo adInfo) {
    return false;
  }

  // The seconds a reward skip dialog would name in its title are not set by any field the ad model has.
  public static long getSkipTipSeconds(AdInfo adInfo) {
    return 0L;
  }

  // The download tips' install check and dismiss type (DownloadTipsCard): no field of the ad model carries them.
  public static boolean isInstallCheckEnabled(AdInfo adInfo) {
    return false;
  }

  public static int getDismissType(AdInfo adInfo) {
    return 0;
  }

  /**
   * This getter and the three below read adShowVideoH5Info directly, so both adStyleConfInfo and
   * adShowVideoH5Info must be non-null.
   */
  public static int getShowPageType(@NonNull AdInfo adInfo) {
    return adInfo.adStyleConfInfo.adShowVideoH5Info.showPageType;
  }

  public static boolean isVideoAutoLoopAtH5(@NonNull AdInfo adInfo) {
    return adInfo.adStyleConfInfo.adShowVideoH5Info.videoAutoLoopAtH5;
  }

  public static boolean isVideoMutedAtH5(@NonNull AdInfo adInfo) {
    return adInfo.adStyleConfInfo.adShowVideoH5Info.videoMutedAtH5;
  }

  public static boolean isVideoClickAtH5(@NonNull AdInfo adInfo) {
    return adInfo.adStyleConfInfo.adShowVideoH5Info.videoClickAtH5;
  }

  public static long getPlayableCloseMs(@NonNull AdInfo adInfo) {
    if (adInfo.adStyleConfInfo != null) {
      return adInfo.adStyleConfInfo.playableCloseSeconds * 1000L;
    }
    LogManager.w(oOOOoOOO.oOOOoOOO(new byte[]{}, 241), oOOOoOOO.oOOOoOOO(new byte[]{}, 126));
    return 0L;
  }

  /**
   * The landing page is offered only to non-download ads (interaction type other than 1) that also
   * pass isLandingPageEnabled.
   */
  public static boolean isLandingPageShowable(@NonNull AdInfo adInfo) {
    return !isDownloadAd(adInfo) && isLandingPageEnabled(adInfo);
  }

  /**
   * All three conditions must hold: showLandingPage equals 1; there is no reward-task template id,
   * or the task type is not 1; and the ad is not an extra-click reward. For example, a template id
   * with taskType 1 blocks the page even when showLandingPage is 1.
   */
  public static boolean isLandingPageEnabled(@NonNull AdInfo adInfo) {
    return adInfo.adRewardInfo.showLandingPage == 1
        && (!hasRewardVideoTaskTemplate(adInfo) || getRewardVideoTaskType(adInfo) != 1)
        && !isExtraClickReward(adInfo);
  }

  public static String getAdDescription(@NonNull AdInfo adInfo) {
    return adInfo.adBaseInfo.adDescription;
  }

  public static String getAppName(@NonNull AdInfo adInfo) {
    return adInfo.adBaseInfo.appName;
  }

  private static String getRealAppName(@NonNull AdInfo adInfo) {
    return adInfo.adBaseInfo.realAppName;
  }

  public static String getProductName(@NonNull AdInfo adInfo) {
    return adInfo.adBaseInfo.productName;
  }

  public static String getAppDownloadCountDesc(@NonNull AdInfo adInfo) {
    return adInfo.adBaseInfo.appDownloadCountDesc;
  }

  /**
   * A null model gives one fixed text. A non-empty server description wins. Otherwise isDownloadAd
   * picks between two other fixed texts.
   */
  public static String getAdActionDescription(@Nullable AdInfo adInfo) {
    if (adInfo == null) {
      return lerq.oOOOoOOO(new byte[]{}, 181);
    }
    String actionDescription = adInfo.adBaseInfo.adActionDescription;
    if (!TextUtils.isEmpty(actionDescription)) {
      return actionDescription;
    }
    return isDownloadAd(adInfo) ? oOOOoOOO.oOOOoOOO(new byte[]{}, 234)
        : oOOOoOOO.oOOOoOOO(new byte[]{}, 21);
  }

  /**
   * Needs both the style switch and a non-empty template id. The interval, day-limit, show-time
   * and reward-time getters below read the same rewardVideoInteractInfo, which must be non-null.
   */
  public static boolean isRewardVideoInteractEnabled(@NonNull AdInfo adInfo) {
    return adInfo.adStyleConfInfo.rewardVideoInteractSwitch
        && !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.templateId);
  }

  public static int getRewardVideoInteractIntervalShow(@NonNull AdInfo adInfo) {
    return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.intervalShow;
  }

  public static int getRewardVideoInteractDayMaxLimit(@NonNull AdInfo adInfo) {
    return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.dayMaxLimit;
  }

  public static int getRewardVideoInteractShowTime(@NonNull AdInfo adInfo) {
    return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.showTime;
  }

  public static int getRewardVideoInteractRewardTime(@NonNull AdInfo adInfo) {
    return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.rewardTime;
  }

  public static int getRewardVideoTaskShowTime(@NonNull AdInfo adInfo) {
    return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.showTime;
  }

  public static int getRewardVideoTaskThresholdTime(@NonNull AdInfo adInfo) {
    return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.thresholdTime;
  }

  /**
   * A taskType of 1 is the value that isLandingPageEnabled uses to suppress the landing page when
   * a task template id is present.
   */
  public static int getRewardVideoTaskType(@NonNull AdInfo adInfo) {
    return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.taskType;
  }

  public static boolean hasRewardVideoTaskTemplate(@NonNull AdInfo adInfo) {
    return !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.templateId);
  }

  /**
   * Requires a non-null complianceInfo, a download ad and a switch value of exactly 1;
   * downloadSafeInfo itself must be non-null.
   */
  public static boolean isTitleBarTextEnabled(@NonNull AdInfo adInfo) {
    return adInfo.downloadSafeInfo.complianceInfo != null && isDownloadAd(adInfo)
        && adInfo.downloadSafeInfo.complianceInfo.titleBarTextSwitch == 1;
  }

  public static int getEcpm(@NonNull AdInfo adInfo) {
    return adInfo.adBaseInfo.ecpm;
  }

  /**
   * Checks both links, so a null model or a null adBaseInfo gives null.
   */
  public static String getAppPackageName(AdInfo adInfo) {
    return adInfo != null && adInfo.adBaseInfo != null
        ? adInfo.adBaseInfo.appPackageName : null;
  }

  /**
   * Valid only when mediaSmallAppId, originId and smallAppJumpUrl are all non-empty; a null info
   * gives false.
   */
  public static boolean isSmallAppJumpValid(AdInfo.SmallAppJumpInfo jumpInfo) {
    if (jumpInfo == null) {
      return false;
    }
    return !TextUtils.isEmpty(jumpInfo.mediaSmallAppId) && !TextUtils.isEmpty(jumpInfo.originId)
        && !TextUtils.isEmpty(jumpInfo.smallAppJumpUrl);
  }

  /**
   * Collapses the raw status into four results: 0 gives 1; 1 through 4 give 2; 8 gives 3; any
   * other value, such as 5 or 9, and a null model give 0.
   */
  public static int getStatusType(AdInfo adInfo) {
    if (adInfo != null) {
      int n = adInfo.status;
      if (n == 0) {
        return 1;
      }
      if (1 != n && 2 != n && 3 != n && 4 != n) {
        if (8 == n) {
          return 3;
        }
      } else {
        return 2;
      }
    }
    return 0;
  }

  /**
   * Unlike getStatusType, returns the raw value and needs a non-null model.
   */
  public static int getStatus(AdInfo adInfo) {
    return adInfo.status;
  }

  /**
   * This getter and the null-checked ones after it return null for a null model, but still need
   * adBaseInfo or downloadSafeInfo to be non-null once the model is present.
   */
  @Nullable
  public static String getCorporationName(AdInfo adInfo) {
    return adInfo != null ? adInfo.adBaseInfo.corporationName : null;
  }

  @Nullable
  public static String getPermissionInfo(AdInfo adInfo) {
    return adInfo != null ? adInfo.downloadSafeInfo.permissionInfo : null;
  }

  @Nullable
  public static String getAppPermissionInfoUrl(AdInfo adInfo) {
    return adInfo != null ? adInfo.downloadSafeInfo.appPermissionInfoUrl : null;
  }

  @Nullable
  public static String getIntroductionInfo(AdInfo adInfo) {
    return adInfo != null ? adInfo.downloadSafeInfo.introductionInfo : null;
  }

  @Nullable
  public static String getIntroductionInfoUrl(AdInfo adInfo) {
    return adInfo != null ? adInfo.downloadSafeInfo.introductionInfoUrl : null;
  }

  @Nullable
  public static String getAppPrivacyUrl(AdInfo adInfo) {
    return adInfo != null ? adInfo.downloadSafeInfo.appPrivacyUrl : null;
  }

  @Nullable
  public static String getAppVersion(AdInfo adInfo) {
    return adInfo != null ? adInfo.adBaseInfo.appVersion : null;
  }

  /**
   * A null model gives size 0.
   */
  public static long getPackageSize(AdInfo adInfo) {
    return adInfo != null ? adInfo.adBaseInfo.packageSize : 0L;
  }

  // The reward tips and the platform detail bar of the full-screen page (FullscreenPresenter): no field of the ad model sets them.
  public static boolean hasRewardTips(AdInfo adInfo) {
    return false;
  }

  public static boolean hasPlatDetailBar(AdInfo adInfo) {
    return false;
  }

  /**
   * Requires all of these: non-null conversion info; a non-null playableUrl whose trimmed text is
   * non-empty; a non-null playableStyleInfo; and a playable orientation matching the device. For
   * example, a playableUrl of only spaces gives false.
   */
  public static boolean isPlayableAvailable(AdInfo adInfo) {
    if (adInfo != null && adInfo.adConversionInfo != null) {
      String playableUrl = adInfo.adConversionInfo.playableUrl;
      boolean hasPlayableUrl = playableUrl != null && adInfo.adConversionInfo.playableStyleInfo != null
          && !TextUtils.isEmpty(playableUrl.trim());
      return isPlayableOrientationMatched(adInfo) && hasPlayableUrl;
    }
    return false;
  }

  /**
   * A null model or null conversion info gives 0; getPlayableDeeplinkLimitedTimeMs below does the
   * same.
   */
  public static long getH5DeeplinkLimitedTimeMs(AdInfo adInfo) {
    if (adInfo != null && adInfo.adConversionInfo != null) {
      return adInfo.adConversionInfo.h5DeeplinkLimitedTimeMs;
    }
    return 0L;
  }

  public static long getPlayableDeeplinkLimitedTimeMs(AdInfo adInfo) {
    if (adInfo != null && adInfo.adConversionInfo != null) {
      return adInfo.adConversionInfo.playableDeeplinkLimitedTimeMs;
    }
    return 0L;
  }

  /**
   * The device orientation from OrientationUtils picks the check. playableOrientation 0 fits both
   * orientations, 1 fits only portrait, and 2 fits only landscape, so value 2 on a portrait device
   * gives false. Missing style info gives false either way.
   */
  public static boolean isPlayableOrientationMatched(AdInfo adInfo) {
    return OrientationUtils.isOrientationPortrait()
        ? isPlayablePortrait(adInfo) : isPlayableLandscape(adInfo);
  }

  public static String getPlaceholderText() {
    return oOOOoOOO.oOOOoOOO(new byte[]{}, 95);
  }

  /**
   * 0 counts as landscape as well as portrait, which is why isPlayablePortrait also accepts it.
   */
  private static boolean isPlayableLandscape(AdInfo adInfo) {
    if (adInfo != null && adInfo.adConversionInfo != null
        && adInfo.adConversionInfo.playableStyleInfo != null) {
      int n = adInfo.adConversionInfo.playableStyleInfo.playableOrientation;
      return n == 0 || n == 2;
    }
    return false;
  }

  private static boolean isPlayablePortrait(AdInfo adInfo) {
    if (adInfo != null && adInfo.adConversionInfo != null
        && adInfo.adConversionInfo.playableStyleInfo != null) {
      int n = adInfo.adConversionInfo.playableStyleInfo.playableOrientation;
      return n == 0 || n == 1;
    }
    return false;
  }

  @Nullable
  public static String getPlayableUrl(AdInfo adInfo) {
    if (adInfo != null && adInfo.adConversionInfo != null) {
      return adInfo.adConversionInfo.playableUrl;
    }
    return null;
  }

  @Nullable
  public static String getCallbackUrl(AdInfo adInfo) {
    if (adInfo != null && adInfo.adConversionInfo != null) {
      return adInfo.adConversionInfo.callbackUrl;
    }
    return null;
  }

  @Nullable
  public static String getCallbackUrlInfo(AdInfo adInfo) {
    if (adInfo != null && adInfo.adConversionInfo != null) {
      return adInfo.adConversionInfo.callbackUrlInfo;
    }
    return null;
  }

  /**
   * Equivalent to returning serverExt for any non-null model, null included.
   */
  @Nullable
  public static String getServerExt(AdInfo adInfo) {
    if (adInfo != null && adInfo.serverExt != null) {
      return adInfo.serverExt;
    }
    return null;
  }

  @Nullable
  public static String getAdExt(AdInfo adInfo) {
    if (adInfo != null && adInfo.adConversionInfo != null) {
      return adInfo.adConversionInfo.adExt;
    }
    return null;
  }

  /**
   * fullScreenVideoInfo must be non-null; there is no null check.
   */
  public static boolean isFullScreenEndCardEnabled(AdInfo adInfo) {
    return adInfo.fullScreenVideoInfo.fullScreenEndCardSwitch;
  }

  public static boolean isRewardVideoEndCardEnabled(AdInfo adInfo) {
    return adInfo.adRewardInfo.rewardVideoEndCardSwitch;
  }

  /**
   * Banner sound is on only at videoSoundType 2, the same value feed uses; isDrawVideoSoundOn
   * tests 1 instead.
   */
  public static boolean isBannerVideoSoundOn(AdInfo adInfo) {
    return adInfo != null && adInfo.adBannerInfo != null
        && adInfo.adBannerInfo.videoSoundType == 2;
  }

  /**
   * Types 0 and 1 allow auto-play and type 2 is reported by isBannerAutoPlayOnWifi. Any other
   * value, or missing banner info, gives false from both.
   */
  public static boolean isBannerAutoPlayAllowed(AdInfo adInfo) {
    if (adInfo != null && adInfo.adBannerInfo != null) {
      int n = adInfo.adBannerInfo.videoAutoPlayType;
      return n == 1 || n == 0;
    }
    return false;
  }

  public static boolean isBannerAutoPlayOnWifi(AdInfo adInfo) {
    return adInfo != null && adInfo.adBannerInfo != null
        && adInfo.adBannerInfo.videoAutoPlayType == 2;
  }

  /**
   * Only normalized types 2 and 3 produce entries. The result collects the non-empty materialUrl
   * of each featureType-2 feature, in list order. Types 1, 8 and 0 give an empty list, and the
   * list is never null. getImageUrls repeats the same steps.
   */
  @NonNull
  public static List<String> getVideoUrls(@NonNull AdInfo adInfo) {
    List<String> result = new ArrayList<>();
    int type = getMaterialType(adInfo);
    if (type == 2 || type == 3) {
      for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
        if (feature.featureType == 2 && !TextUtils.isEmpty(feature.materialUrl)) {
          result.add(feature.materialUrl);
        }
      }
    }
    return result;
  }

  /**
   * Type 1 returns the video feature's materialUrl. Other types return the first URL collected by
   * getVideoUrls, or "" when there is none, so type 8 gives "".
   */
  @NonNull
  public static String getFirstVideoOrImageUrl(@NonNull AdInfo adInfo) {
    if (isVideoMaterial(adInfo)) {
      return getMaterialUrl(adInfo);
    }
    List<String> videoUrls = getVideoUrls(adInfo);
    return videoUrls.size() > 0 ? videoUrls.get(0) : "";
  }

  public static boolean isVideoMaterial(@NonNull AdInfo adInfo) {
    return getMaterialType(adInfo) == 1;
  }

  public static boolean isImageFeature(@NonNull AdInfo adInfo) {
    return getImageMaterialFeature(adInfo).featureType == 2;
  }

  /**
   * Maps the raw value: 1 and 2 stay as they are, 5 becomes 3, 8 stays 8, and anything else, such
   * as 4, becomes 0. The 0 sends the switches in getVideoFirstFrameUrl, getCoverUrl and
   * getBlurBackgroundUrl to their empty-string result.
   */
  public static int getMaterialType(AdInfo adInfo) {
    int materialType = adInfo.adMaterialInfo.materialType;
    switch (materialType) {
      case 1:
      case 2:
        return materialType;
      case 5:
        return 3;
      case 8:
        return 8;
    }
    return 0;
  }

  public static int getActionBarCardType(AdInfo adInfo) {
    return adInfo.adMatrixInfo.adDataV2.actionBarInfo.cardType;
  }

  /**
   * Missing draw info or live type info gives card type 7.
   */
  public static int getLiveActionBarCardType(AdInfo adInfo) {
    if (adInfo.adDrawInfo != null && adInfo.adDrawInfo.liveTypeInfo != null) {
      return adInfo.adDrawInfo.liveTypeInfo.actionbarCardType;
    }
    return 7;
  }

  public static String getLiveStreamId(AdInfo adInfo) {
    return adInfo.adBaseInfo.liveStreamId;
  }

  /**
   * Compares the raw value, which gives the same answer as isVideoMaterial because raw 1 maps to
   * 1.
   */
  public static boolean isMaterialTypeVideo(AdInfo adInfo) {
    return adInfo.adMaterialInfo.materialType == 1;
  }

  /**
   * Checks run in this order. A template whose scene has ad style 2, and whose ad is neither inner
   * type 7 nor universe live, gets a fixed text whatever its label. A null template gets a second
   * fixed text. Otherwise the server label is used, or a fallback text when it is empty. The
   * AdInfo from AdTemplateHelper.getAdInfo must be non-null for these checks.
   */
  public static String getInstallAppLabel(AdTemplate adTemplate) {
    if (adTemplate != null && adTemplate.mAdScene != null
        && adTemplate.mAdScene.getAdStyle() == 2
        && !isInnerAdType7(AdTemplateHelper.getAdInfo(adTemplate))
        && !isUniverseLive(AdTemplateHelper.getAdInfo(adTemplate))) {
      return lerq.oOOOoOOO(new byte[]{}, 142);
    }
    if (adTemplate == null) {
      return oOOOoOOO.oOOOoOOO(new byte[]{}, 38);
    }
    AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
    return TextUtils.isEmpty(adInfo.adBaseInfo.installAppLabel) ? oOOOoOOO.oOOOoOOO(new byte[]{}, 181)
        : adInfo.adBaseInfo.installAppLabel;
  }

  public static boolean needsDeeplinkReplace(AdInfo adInfo) {
    return adInfo.adConversionInfo.needDeeplinkReplaceAdapta;
  }

  public static boolean isInterceptH5JumpAppMkt(AdInfo adInfo) {
    return adInfo.adConversionInfo.interceptH5JumpAppMkt;
  }

  public static int getInterceptH5JumpTimeOut(AdInfo adInfo) {
    return adInfo.adConversionInfo.interceptH5JumpTimeOut;
  }

  public static boolean isSupportKeepPlaying(AdInfo adInfo) {
    return adInfo.adConversionInfo.isSupportKeepPlaying;
  }

  public static long getKeepPlayingBackOffTime(AdInfo adInfo) {
    return adInfo.adConversionInfo.keepPlayingBackOffTime;
  }

  /**
   * True only when videoPlayedNSConfig parses as a JSON object with at least one key, so "{}"
   * gives false. Text that is not JSON, a null value, or any thrown error also gives false.
   */
  public static boolean hasVideoPlayedNsConfig(AdInfo adInfo) {
    try {
      JSONObject config = new JSONObject(adInfo.adBaseInfo.videoPlayedNSConfig);
      return config.length() != 0;
    } catch (Throwable throwable) {
      return false;
    }
  }

  /**
   * Splits on the separator built by lerq.oOOOoOOO, keeps positive integers in order and skips
   * zero and negatives. The first item that fails to parse ends the loop, and the values added
   * before it are kept. An empty result gets a single 3, so items 5, 0, 10 give [5, 10] and a
   * blank string gives [3]; the list is never null or empty.
   */
  @Nullable
  public static List<Integer> getVideoPlayedNsList(@NonNull AdInfo adInfo) {
    int n;
    String videoPlayedNS = adInfo.adBaseInfo.videoPlayedNS;
    List<Integer> playedNs = new ArrayList<>();
    if (!TextUtils.isEmpty(videoPlayedNS)) {
      try {
        for (String item : videoPlayedNS.split(lerq.oOOOoOOO(new byte[]{14}, 49))) {
          if ((n = Integer.parseInt(item)) <= 0) continue;
          playedNs.add(n);
        }
      } catch (Exception e) {
        LogManager.printStackTrace(e);
      }
    }
    if (playedNs.isEmpty()) {
      playedNs.add(3);
    }
    return playedNs;
  }

  /**
   * Starts at {3, 3, 3}. A blank string or fewer than three parts keeps the defaults, and parts
   * past the third are ignored. Entries are filled in order, so parts 5, x, 2 stop at x and leave
   * {5, 3, 3}. mABParams must be non-null.
   */
  @NonNull
  private static int[] getDrawActionBarTimesArray(@NonNull AdInfo adInfo) {
    int[] times = new int[]{3, 3, 3};
    String drawActionBarTimes = adInfo.adBaseInfo.mABParams.drawActionBarTimes;
    if (TextUtils.isEmpty(drawActionBarTimes)) {
      return times;
    }
    try {
      String[] timeStrs = drawActionBarTimes.split(lerq.oOOOoOOO(new byte[]{}, 77));
      if (timeStrs.length < 3) {
        return times;
      }
      times[0] = Integer.parseInt(timeStrs[0]);
      times[1] = Integer.parseInt(timeStrs[1]);
      times[2] = Integer.parseInt(timeStrs[2]);
    } catch (Exception e) {
      LogManager.printStackTrace(e);
    }
    return times;
  }

  /**
   * A non-positive first entry is replaced by 3.
   */
  public static int getFirstDrawActionBarTime(@NonNull AdInfo adInfo) {
    int[] drawActionBarTimes = getDrawActionBarTimesArray(adInfo);
    return drawActionBarTimes[0] > 0 ? drawActionBarTimes[0] : 3;
  }

  /**
   * The times are cumulative: the first time plus the second interval, with each non-positive
   * entry replaced by 3. Parts 2, 4, 6 give first, second and third times of 2, 6 and 12; parts 0,
   * -1, 5 give 3, 6 and 11.
   */
  public static int getSecondDrawActionBarTime(@NonNull AdInfo adInfo) {
    int n;
    int[] drawActionBarTimes = getDrawActionBarTimesArray(adInfo);
    n = drawActionBarTimes[1] > 0 ? drawActionBarTimes[1] : 3;
    return getFirstDrawActionBarTime(adInfo) + n;
  }

  /**
   * Each getter parses the string again. Through getSecondDrawActionBarTime and
   * getFirstDrawActionBarTime, one call here parses it three times.
   */
  public static int getThirdDrawActionBarTime(@NonNull AdInfo adInfo) {
    int n;
    int[] drawActionBarTimes = getDrawActionBarTimesArray(adInfo);
    n = drawActionBarTimes[2] > 0 ? drawActionBarTimes[2] : 3;
    return getSecondDrawActionBarTime(adInfo) + n;
  }

  /**
   * Prefers the first-frame URL with the video's width and height. If the URL fails the
   * StringUtils checks or either dimension is 0, all three values are replaced by getCoverUrl and
   * the video feature's width and height, and isFromMaterialData records that replacement. For
   * example, a present frame URL with videoHeight 0 still switches to the cover. The fourth
   * constructor argument is always true.
   */
  @NonNull
  public static AdCoverInfo buildAdCoverInfo(@NonNull AdInfo adInfo) {
    String firstFrameUrl = getVideoFirstFrameUrl(adInfo);
    int videoWidth = getVideoWidth(adInfo);
    int videoHeight = getVideoHeight(adInfo);
    boolean isFromMaterialData = false;
    if (StringUtils.isNullString(firstFrameUrl) || StringUtils.isBlank(firstFrameUrl)
        || videoWidth == 0 || videoHeight == 0) {
      firstFrameUrl = getCoverUrl(adInfo);
      videoWidth = getMaterialWidth(adInfo);
      videoHeight = getMaterialHeight(adInfo);
      isFromMaterialData = true;
    }
    LogManager.d(oOOOoOOO.oOOOoOOO(new byte[]{}, 114), lerq.oOOOoOOO(new byte[]{}, 232) + firstFrameUrl
        + lerq.oOOOoOOO(new byte[]{}, 216) + isFromMaterialData + oOOOoOOO.oOOOoOOO(new byte[]{}, 53));
    return new AdCoverInfo(firstFrameUrl, videoWidth, videoHeight, true,
        isFromMaterialData);
  }

  /**
   * An empty tipbar text gives the fixed fallback from oOOOoOOO.oOOOoOOO.
   */
  public static String getWebPageTipbarText(AdInfo adInfo) {
    String webPageTipbarText = adInfo.downloadSafeInfo.webPageTipbarText;
    return !TextUtils.isEmpty(webPageTipbarText) ? webPageTipbarText : oOOOoOOO.oOOOoOOO(new byte[]{}, 173);
  }

  public static boolean isSecWindowPopEnabled(AdInfo adInfo) {
    return adInfo.downloadSafeInfo.secWindowPopSwitch;
  }

  public static boolean isSecWindowPopNoWifiEnabled(AdInfo adInfo) {
    return adInfo.downloadSafeInfo.secWindowPopNoWifiSwitch;
  }

  /**
   * Download ads read the compliance info's materialJumpType and other ads read
   * unDownloadRegionConf's. Missing conf gives -1. downloadSafeInfo and unDownloadConf must be
   * non-null.
   */
  public static int getMaterialJumpType(AdInfo adInfo) {
    if (isDownloadAd(adInfo)) {
      AdInfo.ComplianceInfo complianceInfo = adInfo.downloadSafeInfo.complianceInfo;
      return complianceInfo == null ? -1 : complianceInfo.materialJumpType;
    }
    AdInfo.UnDownloadRegionConf conf = adInfo.unDownloadConf.unDownloadRegionConf;
    return conf == null ? -1 : conf.materialJumpType;
  }

  public static boolean isWebPageTipbarEnabled(AdInfo adInfo) {
    return adInfo.downloadSafeInfo.webPageTipbarSwitch;
  }

  /**
   * These insert-screen getters need adInsertScreenInfo non-null; isAutoCloseDisabled is the check
   * that reports its absence.
   */
  public static int getCycleAggregateStyle(@NonNull AdInfo adInfo) {
    return adInfo.adInsertScreenInfo.cycleAggregateStyle;
  }

  public static int getRetainWindowBasedAdShowCount(@NonNull AdInfo adInfo) {
    return adInfo.adInsertScreenInfo.retainWindowBasedAdShowCount;
  }

  public static int getRetainWindowDailyShowCount(@NonNull AdInfo adInfo) {
    return adInfo.adInsertScreenInfo.retainWindowDailyShowCount;
  }

  public static int getRetainWindowStyle(@NonNull AdInfo adInfo) {
    return adInfo.adInsertScreenInfo.retainWindowStyle;
  }

  public static String getRetainWindowText(@NonNull AdInfo adInfo) {
    return adInfo.adInsertScreenInfo.retainWindowText;
  }

  /**
   * Together with isSplashSkipAllowed, skipType works like a table: 0 is allowed but not visible,
   * 1 is neither, 2 is both, and 3 is visible but not allowed.
   */
  public static boolean isSkipVisible(@NonNull AdInfo adInfo) {
    int n = adInfo.adSplashInfo.skipType;
    return n == 2 || n == 3;
  }

  /**
   * Checks skipSecond first, so skipType 0 with skipSecond -1 gives false. adSplashInfo is read
   * without a null check.
   */
  public static boolean isSplashSkipAllowed(@Nullable AdInfo adInfo) {
    if (!hasSkipSecond(adInfo)) {
      return false;
    }
    int n = adInfo.adSplashInfo.skipType;
    return n == 0 || n == 2;
  }

  public static boolean hasSkipSecond(@Nullable AdInfo adInfo) {
    return adInfo.adSplashInfo.skipSecond >= 0;
  }

  /**
   * Every link is null-checked, and only a countdownShow value of exactly 1 counts.
   */
  public static boolean isCountdownShown(AdInfo adInfo) {
    return adInfo != null && adInfo.adSplashInfo != null && adInfo.adSplashInfo.countdownShow == 1;
  }

  /**
   * Starts from the fixed default text and replaces it only with a non-empty splash skipTips, so
   * the result is never null.
   */
  @NonNull
  public static String getSkipTips(AdInfo adInfo) {
    String skipTips = oOOOoOOO.oOOOoOOO(new byte[]{}, 94);
    if (adInfo != null && adInfo.adSplashInfo != null && adInfo.adSplashInfo.skipTips != null
        && !TextUtils.isEmpty(adInfo.adSplashInfo.skipTips)) {
      skipTips = adInfo.adSplashInfo.skipTips;
    }
    return skipTips;
  }

  public static AdInfo.CutRuleInfo getCutRuleInfo(AdInfo adInfo) {
    return adInfo.adSplashInfo.cutRuleInfo;
  }

  /**
   * adDataV2 and splashEndCardTKInfo must be non-null here and in the next getter.
   */
  public static int getSplashEndCardShowSecond(AdInfo adInfo) {
    return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowSecond;
  }

  public static boolean isSplashEndCardCountDownShown(AdInfo adInfo) {
    return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowCountDown;
  }

  public static boolean isImpressionStatisticalChangeOn(@NonNull AdInfo adInfo) {
    return adInfo.adSplashInfo.impressionStatisticalChangeSwitch;
  }

  /**
   * A fraction in (0, 1] becomes a percent with the decimals cut off, so 0.5 gives 50 and 1.0
   * gives 100. Zero, negatives and values above 1 use 0.699999988079071, which truncates to 69.
   */
  public static int getImpressionLimitPercent(@NonNull AdInfo adInfo) {
    double impressionLimitSize = adInfo.adSplashInfo.impressionLimitSize;
    if (impressionLimitSize <= 0.0 || impressionLimitSize > 1.0) {
      impressionLimitSize = 0.699999988079071;
    }
    return (int) (impressionLimitSize * 100);
  }

  /**
   * Every link is null-checked; a missing model or safe info gives false.
   */
  public static boolean isDownloadPauseEnabled(AdInfo adInfo) {
    return adInfo != null && adInfo.downloadSafeInfo != null && adInfo.downloadSafeInfo.downloadPauseEnable;
  }

  public static String getSdkExtraData(@NonNull AdInfo adInfo) {
    return adInfo.adBaseInfo.sdkExtraData;
  }

  @Deprecated
  public static boolean isInnerAdType3(@NonNull AdInfo adInfo) {
    return adInfo.adStyleConfInfo.innerAdType == 3;
  }

  public static boolean isAdvertiserFollowed(@NonNull AdInfo adInfo) {
    return adInfo.advertiserInfo.followed;
  }

  @Deprecated
  public static boolean isInnerAdType1(@NonNull AdInfo adInfo) {
    return adInfo.adStyleConfInfo.innerAdType == 1;
  }

  /**
   * Below 200 fans (including 0 and negatives) the result is null, and buildAdTitleSpan then
   * returns null. 200 to 9999 gives plain digits, so 1500 gives "1500". From 10000 up the count is
   * divided by 10000.0: 25000 passes 2.5 to a DecimalFormat whose pattern comes from
   * oOOOoOOO.oOOOoOOO, and a suffix from lerq.oOOOoOOO is appended.
   */
  @Nullable
  public static String getFansCountText(@NonNull AdInfo adInfo) {
    int n = adInfo.advertiserInfo.fansCount;
    if (n >= 200 && n < 10000) {
      return String.valueOf(n);
    }
    if (n >= 10000) {
      return new DecimalFormat(oOOOoOOO.oOOOoOOO(new byte[]{}, 71)).format(n / 10000.0)
          + lerq.oOOOoOOO(new byte[]{}, 180);
    }
    return null;
  }

  public static String getAdvertiserBrief(@NonNull AdInfo adInfo) {
    return adInfo.advertiserInfo.brief;
  }

  public static String getAdvertiserPortraitUrl(@NonNull AdInfo adInfo) {
    return adInfo.advertiserInfo.portraitUrl;
  }

  @Deprecated
  public static boolean isInnerAdType4Or5(@NonNull AdInfo adInfo) {
    int n = adInfo.adStyleConfInfo.innerAdType;
    return n == 4 || n == 5;
  }

  @Deprecated
  public static boolean isInnerAdType7(@NonNull AdInfo adInfo) {
    return adInfo.adStyleConfInfo.innerAdType == 7;
  }

  /**
   * Needs universeLiveType 1 and a nonzero advertiser user id; advertiserInfo must be non-null.
   */
  public static boolean isUniverseLive(@NonNull AdInfo adInfo) {
    return adInfo.adBaseInfo.universeLiveType == 1
        && getAdvertiserUserId(adInfo) != 0L;
  }

  public static boolean isLiveAdvertising(@NonNull AdInfo adInfo) {
    return isUniverseLive(adInfo) || isInnerAdType7(adInfo);
  }

  /**
   * Takes the app context from AppInfoService when one is registered, otherwise null, and passes
   * the raw deeplink and the proofread flag to UrlUtils.processUrl. Unlike getH5Url, there is no
   * empty check first.
   */
  public static String getDeeplinkUrl(@NonNull AdInfo adInfo) {
    AppInfoService service = ServiceProvider.get(AppInfoService.class);
    Context appContext = service == null ? null : service.getContext();
    return UrlUtils.processUrl(appContext, adInfo.adConversionInfo.deeplinkUrl,
        isClientProofreadTimeEnabled(adInfo));
  }

  public static String getAppDownloadUrl(@NonNull AdInfo adInfo) {
    return adInfo.adConversionInfo.appDownloadUrl;
  }

  public static AdProductInfo getAdProductInfo(AdInfo adInfo) {
    return adInfo.adProductInfo;
  }

  public static String getMarketUrl(@NonNull AdInfo adInfo) {
    return adInfo.adConversionInfo.marketUrl;
  }

  /**
   * Download ads never count as extra-click rewards; other ads take the server flag.
   */
  public static boolean isExtraClickReward(@NonNull AdInfo adInfo) {
    if (isDownloadAd(adInfo)) {
      return false;
    }
    return adInfo.adBaseInfo.extraClickReward;
  }

  /**
   * Also needs the reward time to be shorter than the video: 15 s against 30 s compares 15000 with
   * 30000 and gives true, while equal times give false. The duration comes from the feature chosen
   * by getVideoDurationSeconds.
   */
  public static boolean isExtraRewardAvailable(@NonNull AdInfo adInfo) {
    return isExtraClickReward(adInfo) && getRewardTimeMs(adInfo) < getVideoDurationMs(adInfo);
  }

  /**
   * An empty template id logs a debug line and gives false.
   */
  public static boolean hasPushTkTemplate(@NonNull AdInfo adInfo) {
    if (TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.pushTKInfo.templateId)) {
      LogManager.d(oOOOoOOO.oOOOoOOO(new byte[]{}, 9), lerq.oOOOoOOO(new byte[]{}, 8));
      return false;
    }
    return true;
  }

  /**
   * Only features with a non-empty firstFrame count. Type 1 starts at the video loop and falls
   * into the type-3 loop. Type 8 searches only type-3 features. Normalized 0 gives "".
   */
  public static String getVideoFirstFrameUrl(@NonNull AdInfo adInfo) {
    // Image types try image features first, then fall through to video and type-3 features.
    switch (getMaterialType(adInfo)) {
      case 2:
      case 3:
        for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
          if (feature.featureType == 2 && !TextUtils.isEmpty(feature.firstFrame)) {
            return feature.firstFrame;
          }
        }
      case 1:
        for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
          if (feature.featureType == 1 && !TextUtils.isEmpty(feature.firstFrame)) {
            return feature.firstFrame;
          }
        }
      case 8:
        for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
          if (feature.featureType == 3 && !TextUtils.isEmpty(feature.firstFrame)) {
            return feature.firstFrame;
          }
        }
        break;
      default:
        return "";
    }
    return "";
  }

  /**
   * A missing ConfigService counts as browsing not disabled. The ad also needs a non-empty
   * processed H5 URL and enableAdBrowse equal to 1, and adStyleInfo.adBrowseInfo must be non-null.
   */
  public static boolean isAdBrowseEnabled(AdInfo adInfo) {
    ConfigService configService = ServiceProvider.get(ConfigService.class);
    return (configService == null || !configService.isAdBrowseDisabled())
        && !TextUtils.isEmpty(getH5Url(adInfo))
        && adInfo.adStyleInfo.adBrowseInfo.enableAdBrowse == 1;
  }

  /**
   * Draw sound is on at videoSoundType 1, unlike banner and feed, which use 2.
   */
  public static boolean isDrawVideoSoundOn(AdInfo adInfo) {
    return adInfo != null && adInfo.adDrawInfo != null
        && adInfo.adDrawInfo.videoSoundType == 1;
  }

  public static boolean isFeedVideoSoundOn(AdInfo adInfo) {
    return adInfo != null && adInfo.adFeedInfo != null
        && adInfo.adFeedInfo.videoSoundType == 2;
  }

  /**
   * Mirrors the banner rules: 0 and 1 allow auto-play, 2 is the Wi-Fi case, and 3 has its own
   * check below.
   */
  public static boolean isFeedAutoPlayAllowed(AdInfo adInfo) {
    if (adInfo != null && adInfo.adFeedInfo != null) {
      int autoPlayType = adInfo.adFeedInfo.videoAutoPlayType;
      return autoPlayType == 1 || autoPlayType == 0;
    }
    return false;
  }

  public static boolean isFeedAutoPlayOnWifi(AdInfo adInfo) {
    return adInfo != null && adInfo.adFeedInfo != null
        && adInfo.adFeedInfo.videoAutoPlayType == 2;
  }

  public static boolean isFeedAutoPlayType3(AdInfo adInfo) {
    return adInfo != null && adInfo.adFeedInfo != null
        && adInfo.adFeedInfo.videoAutoPlayType == 3;
  }

  /**
   * An empty reward description gives the fixed fallback from lerq.oOOOoOOO.
   */
  @NonNull
  public static String getRewardDescription(@NonNull AdInfo adInfo) {
    String rewardDescription = adInfo.adStyleInfo.adBrowseInfo.rewardDescription;
    return !TextUtils.isEmpty(rewardDescription) ? rewardDescription : lerq.oOOOoOOO(new byte[]{}, 144);
  }

  /**
   * A null model gives 0; otherwise adStyleConfInfo must be non-null. The same holds for the two
   * card-type getters below.
   */
  public static int getActionBarType(AdInfo adInfo) {
    return adInfo == null ? 0 : adInfo.adStyleConfInfo.actionBarType;
  }

  public static int getEndCardType(AdInfo adInfo) {
    return adInfo == null ? 0 : adInfo.adStyleConfInfo.endCardType;
  }

  public static int getConfirmCardType(AdInfo adInfo) {
    return adInfo == null ? 0 : adInfo.adStyleConfInfo.confirmCardType;
  }

  /**
   * Every link in the chain is null-checked, so any missing part gives false.
   */
  public static boolean isDeeplinkOptimizeSwitchOn(AdInfo adInfo) {
    return adInfo != null && adInfo.adBaseInfo != null
        && adInfo.adBaseInfo.apiExpParam != null
        && adInfo.adBaseInfo.apiExpParam.deeplinkOptimizeSwitch;
  }

  /**
   * When the switch is off, the result is false and nothing is logged. When it is on, the push
   * shows if no last push is recorded (time 0 or less), or if the elapsed milliseconds strictly
   * exceed the interval in seconds times 1000; a non-positive interval means 900 s. With interval
   * 0 and a push 10 minutes ago, 600000 is not above 900000, so the result is false; after 20
   * minutes it is true.
   */
  public static boolean shouldShowAdPush(@NonNull AdInfo adInfo) {
    long adPushIntervalTime;
    if (!adInfo.adStyleConfInfo.adPushSwitch) {
      return false;
    }
    long lastShowTime = SessionUtils.getLastAdPushTime();
    boolean shouldShow = false;
    if (lastShowTime <= 0L || System.currentTimeMillis() - lastShowTime
        > ((adPushIntervalTime = adInfo.adStyleConfInfo.adPushIntervalTime)
        <= 0L ? 900L : adPushIntervalTime) * 1000L) {
      shouldShow = true;
    }
    LogManager.d(oOOOoOOO.oOOOoOOO(new byte[]{}, 75), oOOOoOOO.oOOOoOOO(new byte[]{}, 94) + shouldShow);
    return shouldShow;
  }

  /**
   * Seconds to milliseconds computed as an int, for example 3 gives 3000.
   */
  public static int getAdPushShowAfterTimeMs(@NonNull AdInfo adInfo) {
    return adInfo.adStyleConfInfo.adPushShowAfterTime * 1000;
  }

  /**
   * Needs a universe live ad, non-empty outer live info from AdLocalHelper, and the style switch
   * that selects native rendering turned off.
   */
  public static boolean isOuterLiveWebEnabled(@NonNull AdInfo adInfo) {
    return isUniverseLive(adInfo) && !TextUtils.isEmpty(AdLocalHelper.getOuterLiveInfo(adInfo))
        && !useNativeForOuterLiveAd(adInfo);
  }

  private static boolean useNativeForOuterLiveAd(@NonNull AdInfo adInfo) {
    return adInfo.adStyleConfInfo.useNativeForOuterLiveAd;
  }

  /**
   * callBackStrategyInfo and rewardFraudVerifyInfo must be non-null for this getter and the four
   * after it.
   */
  public static boolean isServerCheckSwitchOn(@NonNull AdInfo adInfo) {
    return adInfo.adRewardInfo.callBackStrategyInfo.serverCheckSwitch;
  }

  public static boolean isRewardAdvanceSwitchOn(AdInfo adInfo) {
    return adInfo.adRewardInfo.callBackStrategyInfo.rewardAdvanceSwitch;
  }

  public static long getCallBackAdvanceMs(@NonNull AdInfo adInfo) {
    return adInfo.adRewardInfo.callBackStrategyInfo.callBackAdvanceMs;
  }

  public static boolean isFraudVerifyOn(@NonNull AdInfo adInfo) {
    return adInfo.adRewardInfo.rewardFraudVerifyInfo.fraudVerifySwitch;
  }

  public static long getFraudVerifyAdvanceMs(@NonNull AdInfo adInfo) {
    return adInfo.adRewardInfo.rewardFraudVerifyInfo.fraudVerifyAdvanceMs;
  }

  public static boolean isBannerCarouselSupported(AdInfo adInfo) {
    return adInfo.adBannerInfo.isSupportCarousel;
  }

  public static boolean isAppSecondConfirmationEnabled(AdInfo adInfo) {
    return adInfo.adConversionInfo.appSecondConfirmationSwitch;
  }

  public static boolean isH5SecondConfirmationEnabled(AdInfo adInfo) {
    return adInfo.adConversionInfo.h5SecondConfirmationSwitch;
  }

  @Nullable
  public static List<Integer> getSlideAngles(@NonNull AdInfo adInfo) {
    return adInfo.adMatrixInfo.adDataV2.dynamicAdStyleInfo.slideInfo.angle;
  }

  /**
   * The AdInfo from AdTemplateHelper.getAdInfo must have a non-null apiExpParam.
   */
  public static boolean isAggregateMiddlePageSwitchOn(AdTemplate adTemplate) {
    return AdTemplateHelper.getAdInfo(adTemplate).adBaseInfo.apiExpParam.aggregateMiddlePageShowPathSwitch;
  }

  public static String getRewardWebTaskCloseTemplateId(AdTemplate adTemplate) {
    return AdTemplateHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2.rewardWebTaskCloseInfo.templateId;
  }

  /**
   * When isMaterialWebCard is true, download ads are excluded; when it is false, both kinds pass.
   * Either way, showVideoAtH5 must be nonzero and the processed H5 URL must pass
   * StringUtils.isNullString.
   */
  public static boolean isMaterialWebActionBarShowable(@NonNull AdInfo adInfo, boolean isMaterialWebCard) {
    return (!isMaterialWebCard || !isDownloadAd(adInfo))
        && adInfo.adBaseInfo.mABParams.showVideoAtH5 != 0
        && !StringUtils.isNullString(getH5Url(adInfo));
  }

  /**
   * Fills the public data object from the helpers above, so material fields follow the
   * default-feature fallbacks. The creative id is set in a separate try that discards any
   * Throwable: on failure it stays unset and the rest of the data is still returned.
   */
  public static KSAdInfoData toKSAdInfoData(AdInfo adInfo) {
    KSAdInfoData data = KSAdInfoData.obtain()
        .setAdDescription(getAdDescription(adInfo))
        .setProductName(getProductName(adInfo))
        .setAdSource(getAdSourceText(adInfo))
        .setVideoUrl(getMaterialUrl(adInfo))
        .setMaterialType(getMaterialType(adInfo))
        .setAppIconUrl(getAppIconOrPortraitUrl(adInfo))
        .setAppName(getAppName(adInfo))
        .setImageList(getImageUrls(adInfo))
        .setVideoCoverImageUrl(getVideoCoverImageUrl(adInfo))
        .setInteractionType(getInteractionType(adInfo));
    try {
      data.setCreativeId(getCreativeId(adInfo));
    } catch (Throwable th) {
    }
    return data;
  }

  /**
   * Same selection as getVideoUrls: normalized types 2 and 3, featureType-2 features, non-empty
   * materialUrl.
   */
  private static List<String> getImageUrls(AdInfo adInfo) {
    List<String> imageUrls = new ArrayList<>();
    int type = getMaterialType(adInfo);
    if (type == 2 || type == 3) {
      for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
        if (feature.featureType == 2 && !TextUtils.isEmpty(feature.materialUrl)) {
          imageUrls.add(feature.materialUrl);
        }
      }
    }
    return imageUrls;
  }

  /**
   * An empty cover URL becomes null, not "".
   */
  private static String getVideoCoverImageUrl(AdInfo adInfo) {
    AdInfo.AdMaterialInfo.MaterialFeature feature = getVideoMaterialFeature(adInfo);
    return !TextUtils.isEmpty(feature.coverUrl) ? feature.coverUrl : null;
  }

  public static String getMediaSmallAppId(AdInfo adInfo) {
    return adInfo.adConversionInfo.smallAppJumpInfo.mediaSmallAppId;
  }

  /**
   * Formats the index with a pattern from lerq.oOOOoOOO through formatWithFallback.
   */
  @Deprecated
  public static String getFormattedIndexText(int index) {
    return formatWithFallback(index, lerq.oOOOoOOO(new byte[]{}, 45));
  }

  public static String getIndexLabel(int index) {
    return lerq.oOOOoOOO(new byte[]{}, 103) + index + lerq.oOOOoOOO(new byte[]{}, 149);
  }

  public static int getOcpcActionType(@NonNull AdInfo adInfo) {
    return adInfo != null ? adInfo.ocpcActionType : 0;
  }

  public static int getIndustryFirstLevelId(@NonNull AdInfo adInfo) {
    return adInfo != null ? adInfo.adBaseInfo.industryFirstLevelId : 0;
  }

  public static int getWebUriSourceType(@NonNull AdInfo adInfo) {
    return adInfo != null ? adInfo.adConversionInfo.webUriSourceType : 0;
  }

  public static int getBannerVideoAutoPlayType(AdInfo adInfo) {
    return adInfo.adBannerInfo.videoAutoPlayType;
  }

  /**
   * A null component info, or any Throwable raised while walking the chain, gives false.
   */
  public static boolean isStyleComponentEnabled(AdInfo adInfo) {
    try {
      AdMatrixInfo.StyleComponentInfo componentInfo = adInfo.adMatrixInfo.adDataV2.styleComponentInfo;
      if (componentInfo != null) {
        return componentInfo.styleComponentFlag;
      }
    } catch (Throwable th) {
    }
    return false;
  }

  /**
   * A missing play card or end card leaves that page id at 0, so an end card with id 7 and no play
   * card gives play 0 and end 7. A null component info or any Throwable gives "".
   */
  public static String getComponentParamJson(AdInfo adInfo) {
    try {
      AdMatrixInfo.StyleComponentInfo componentInfo = adInfo.adMatrixInfo.adDataV2.styleComponentInfo;
      if (componentInfo != null) {
        AdMatrixInfo.ComponentTemplateInfo playCardInfo = componentInfo.playCardInfo;
        long pageId = 0;
        long playPageId = playCardInfo != null ? playCardInfo.pageId : 0L;
        AdMatrixInfo.ComponentTemplateInfo endCardInfo = componentInfo.endCardInfo;
        if (endCardInfo != null) {
          pageId = endCardInfo.pageId;
        }
        return AdMatrixInfo.ComponentParam.obtain().setPageId(playPageId)
            .setEndCardPageId(pageId)
            .toJson()
            .toString();
      }
    } catch (Throwable th) {
    }
    return "";
  }

  /**
   * An empty real app name gives the fixed fallback text, so the result is never null.
   */
  @NonNull
  public static String getRealAppNameOrDefault(@NonNull AdInfo adInfo) {
    String appName = getRealAppName(adInfo);
    return TextUtils.isEmpty(appName) ? oOOOoOOO.oOOOoOOO(new byte[]{}, 105) : appName;
  }

  @NonNull
  public static String getRawUserName(@NonNull AdInfo adInfo) {
    return adInfo.advertiserInfo.rawUserName;
  }

  /**
   * A source description that StringUtils.isNullString rejects gives the fixed text from
   * lerq.oOOOoOOO.
   */
  public static String getAdSourceText(AdInfo adInfo) {
    return StringUtils.isNullString(adInfo.adBaseInfo.adSourceDescription) ? lerq.oOOOoOOO(new byte[]{}, 15) :
        adInfo.adBaseInfo.adSourceDescription;
  }

  public static boolean isClientProofreadTimeEnabled(@NonNull AdInfo adInfo) {
    return adInfo.adBaseInfo.enableClientProofreadTime;
  }

  /**
   * Derivative types 6 and 2 count; every other value gives false.
   */
  public static boolean isDerivativeLiveMaterial(@NonNull AdInfo adInfo) {
    int type = adInfo.adMaterialInfo.derivativeMaterialType;
    return type == 6 || type == 2;
  }

  public static int getCampaignType(@NonNull AdInfo adInfo) {
    return adInfo == null ? 0 : adInfo.adBaseInfo.campaignType;
  }

  /**
   * The app icon is used only for a download ad with a non-empty icon. Otherwise the advertiser
   * portrait is used, so a non-download ad with an icon still shows the portrait.
   */
  public static String getAppIconOrPortraitUrl(@NonNull AdInfo adInfo) {
    String appIcon = adInfo.adBaseInfo.appIconUrl;
    return (TextUtils.isEmpty(appIcon) || !isDownloadAd(adInfo))
        ? adInfo.advertiserInfo.portraitUrl : appIcon;
  }

  public static long getAdvertiserUserId(@NonNull AdInfo adInfo) {
    return adInfo.advertiserInfo.userId;
  }

  public static String getLiveServiceToken(@NonNull AdInfo adInfo) {
    return StringUtils.isNullString(adInfo.adConversionInfo.liveServiceToken) ? ""
        : adInfo.adConversionInfo.liveServiceToken;
  }

  public static long getLiveVisitorId(@NonNull AdInfo adInfo) {
    return adInfo.adConversionInfo.liveVisitorId;
  }

  public static boolean isDownloadAd(@NonNull AdInfo adInfo) {
    return getInteractionType(adInfo) == 1;
  }

  /**
   * Operation type 1 gives 1 and 2 gives 2; anything else gives 0, which isDownloadAd treats as
   * not a download.
   */
  public static int getInteractionType(@NonNull AdInfo adInfo) {
    int operationType = adInfo.adBaseInfo.adOperationType;
    if (operationType == 1) {
      return 1;
    }
    return operationType != 2 ? 0 : 2;
  }

  /**
   * An empty h5Url gives "" without calling UrlUtils. Otherwise the URL is processed with the app
   * context and proofread flag, as in getDeeplinkUrl.
   */
  public static String getH5Url(@NonNull AdInfo adInfo) {
    AppInfoService service = ServiceProvider.get(AppInfoService.class);
    Context appContext = service == null ? null : service.getContext();
    return TextUtils.isEmpty(adInfo.adConversionInfo.h5Url) ? ""
        : UrlUtils.processUrl(appContext, adInfo.adConversionInfo.h5Url,
            isClientProofreadTimeEnabled(adInfo));
  }

  public static int getH5Type(@NonNull AdInfo adInfo) {
    return adInfo.adConversionInfo.h5Type;
  }

  /**
   * Within an image feature, a non-empty materialUrl wins over coverUrl, and a feature with
   * neither is skipped. The video and type-3 loops look at coverUrl only. Type 8 starts at the
   * type-3 loop, and normalized 0 gives "".
   */
  @Deprecated
  public static String getCoverUrl(@NonNull AdInfo adInfo) {
    int type = getMaterialType(adInfo);
    // Image types try image features first, then fall through to video and type-3 features.
    switch (type) {
      case 2:
      case 3:
        for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
          if (feature.featureType != 2) continue;
          if (!TextUtils.isEmpty(feature.materialUrl)) {
            return feature.materialUrl;
          }
          if (TextUtils.isEmpty(feature.coverUrl)) continue;
          return feature.coverUrl;
        }
      case 1:
        for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
          if (feature.featureType != 1 || TextUtils.isEmpty(feature.coverUrl)) continue;
          return feature.coverUrl;
        }
      case 8:
        for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
          if (feature.featureType != 3 || TextUtils.isEmpty(feature.coverUrl)) continue;
          return feature.coverUrl;
        }
        break;
      default:
        return "";
    }
    return "";
  }

  /**
   * Accepts the first non-null feature of type 2 with a non-empty materialUrl, so an image feature
   * with only a coverUrl is passed over. When none matches, it logs a warning and returns a new
   * default, so the result is never null.
   */
  @NonNull
  public static AdInfo.AdMaterialInfo.MaterialFeature getImageMaterialFeature(@NonNull AdInfo adInfo) {
    for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
      if (feature == null || feature.featureType != 2
          || TextUtils.isEmpty(feature.materialUrl)) continue;
      return feature;
    }
    LogManager.w(lerq.oOOOoOOO(new byte[]{}, 76), oOOOoOOO.oOOOoOOO(new byte[]{}, 36));
    return new AdInfo.AdMaterialInfo.MaterialFeature();
  }

  /**
   * Same search for type 1. The width, height, duration, photo id, URL and cover getters in this
   * class read whatever feature this returns.
   */
  @NonNull
  public static AdInfo.AdMaterialInfo.MaterialFeature getVideoMaterialFeature(@NonNull AdInfo adInfo) {
    for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
      if (feature == null || feature.featureType != 1
          || TextUtils.isEmpty(feature.materialUrl)) continue;
      return feature;
    }
    LogManager.w(oOOOoOOO.oOOOoOOO(new byte[]{}, 228), lerq.oOOOoOOO(new byte[]{}, 59));
    return new AdInfo.AdMaterialInfo.MaterialFeature();
  }

  /**
   * Types 2 and 3 search the image features' blurBackgroundUrl, then fall into case 1. Case 1
   * returns the first feature's value whatever its type, or the default feature's value for an
   * empty list. Types 8 and 0 give "".
   */
  public static String getBlurBackgroundUrl(@NonNull AdInfo adInfo) {
    int type = getMaterialType(adInfo);
    switch (type) {
      case 2:
      case 3:
        for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
          if (feature.featureType == 2
              && !TextUtils.isEmpty(feature.blurBackgroundUrl)) {
            return feature.blurBackgroundUrl;
          }
        }
      case 1:
        return getFirstMaterialFeatureOrEmpty(adInfo).blurBackgroundUrl;
    }
    return "";
  }

  /**
   * The feature list must be non-null. A null first entry is also replaced by a new default
   * feature.
   */
  @NonNull
  public static AdInfo.AdMaterialInfo.MaterialFeature getFirstMaterialFeatureOrEmpty(@NonNull AdInfo adInfo) {
    AdInfo.AdMaterialInfo.MaterialFeature feature = null;
    List<AdInfo.AdMaterialInfo.MaterialFeature> featureList = adInfo.adMaterialInfo.materialFeatureList;
    if (featureList.size() > 0) {
      feature = featureList.get(0);
    }
    return feature == null ? new AdInfo.AdMaterialInfo.MaterialFeature() : feature;
  }

  /**
   * Returns null when getFansCountText does, which happens below 200 fans. Otherwise the count is
   * inserted into a pattern from lerq.oOOOoOOO and its first occurrence is coloured with
   * textColor. SPAN_INCLUSIVE_INCLUSIVE makes text later inserted at either edge take the colour.
   * If the formatted text lacks the count, the result is null.
   */
  @Nullable
  public static SpannableString buildAdTitleSpan(AdInfo adInfo, @ColorInt int textColor) {
    String fansCountText = getFansCountText(adInfo);
    if (fansCountText != null) {
      String titleText = String.format(lerq.oOOOoOOO(new byte[]{}, 216), fansCountText);
      int index = titleText.indexOf(fansCountText);
      if (index >= 0) {
        SpannableString titleSpan = new SpannableString(titleText);
        titleSpan.setSpan(new ForegroundColorSpan(textColor), index,
            index + fansCountText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return titleSpan;
      }
    }
    return null;
  }

  /**
   * Needs both non-empty merchant reservation info from AdLocalHelper and innerAdType 2.
   */
  @Deprecated
  public static boolean hasLiveReservation(@NonNull AdTemplate adTemplate) {
    boolean hasReservation;
    AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
    AdMatrixInfo.MerchantLiveReservationInfo reservationInfo =
        AdLocalHelper.getMerchantLiveReservationInfo(adTemplate);
    if (reservationInfo != null && !reservationInfo.isEmpty()) {
      hasReservation = true;
    } else {
      hasReservation = false;
    }
    return hasReservation && adInfo.adStyleConfInfo.innerAdType == 2;
  }

  /**
   * Download ads start from the app name and other ads from the product name. An empty name falls
   * back to the advertiser's raw user name, and if that is also empty, to a fixed text, so the
   * result is never null.
   */
  @NonNull
  public static String getAdDisplayName(@NonNull AdInfo adInfo) {
    String displayName;
    if (isDownloadAd(adInfo)) {
      displayName = getAppName(adInfo);
    } else {
      displayName = getProductName(adInfo);
    }
    if (TextUtils.isEmpty(displayName)) {
      displayName = adInfo.advertiserInfo.rawUserName;
    }
    return TextUtils.isEmpty(displayName) ? oOOOoOOO.oOOOoOOO(new byte[]{}, 49) : displayName;
  }

  /**
   * A null label uses a fallback pattern from oOOOoOOO.oOOOoOOO; the index is boxed so the pattern
   * receives an Integer argument.
   */
  public static String formatWithFallback(int index, String label) {
    return String.format(label == null ? oOOOoOOO.oOOOoOOO(new byte[]{}, 211) : label, Integer.valueOf(index));
  }


  // Whether a click on the reward page's app-info card (not its install button) counts as an ad click: no field of the ad model carries it.
  public static boolean isCardClickEnabled(AdTemplate adTemplate) {
    return false;
  }

  /**
   * Every link is null-checked, so a missing model or style info gives false.
   */
  public static boolean isSlideClickEnabled(AdTemplate adTemplate) {
    AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
    return adInfo != null && adInfo.adStyleInfo != null && adInfo.adStyleInfo.slideClick;
  }
}
