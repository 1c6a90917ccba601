/*
 * Chooses and builds the player for a video, then reports a flag summary of that choice.
 * createPlayer builds the extended player only when the force switch, the caller's extended-player
 * flag and the player switch all hold. It falls back to the default player otherwise, or when
 * building the extended one throws. The static fields are shared by every call: playerType keeps
 * the last choice, hasReportedError limits error collection to one report, and lastReportedType
 * stops repeat reports of an unchanged flag value.
 */
package com.kwad.sdk.core.video.player;

import android.content.Context;

import androidx.annotation.NonNull;

import com.codec.strings.util;
import com.kwad.framework.settings.FrameworkSettings;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.report.ActionReport;
import com.kwad.sdk.core.report.ReportManager;
import com.kwad.sdk.service.ErrorCollector;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppInfoService;
import com.kwad.sdk.utils.PlayerFlagUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import protect.strings.runtime.cipher.core.StringDecoder;

public final class MediaPlayerFactory {
  private static final AtomicBoolean forceFlag = new AtomicBoolean(false);
  /**
   * Set on the first creation failure, so ErrorCollector receives only one exception however many
   * later creations fail.
   */
  private static boolean hasReportedError;
  /**
   * Flag value sent by the most recent report, or -1 before any report.
   */
  private static int lastReportedType = -1;
  /**
   * Null until isPlayerEnabled first runs, which then creates it as true.
   */
  private static AtomicBoolean playerEnabled;
  private static final AtomicBoolean prepareFlag = new AtomicBoolean(false);
  /**
   * 2 after an extended player is built, 1 after a default one, and 0 before createPlayer has run.
   */
  private static int playerType;

  /**
   * 强制开关是否开启
   */
  public static boolean isForceEnabled() {
    // True if either the in-memory flag or the framework setting is on.
    return forceFlag.get() || FrameworkSettings.forcePlayer;
  }

  /**
   * 最近一次创建的播放器类型
   */
  public static int getPlayerType() {
    return playerType;
  }

  /**
   * 播放器开关，首次调用时默认开启
   */
  public static boolean isPlayerEnabled() {
    if (playerEnabled != null) {
      return playerEnabled.get();
    }
    playerEnabled = new AtomicBoolean(true);
    return playerEnabled.get();
  }

  /**
   * 创建一个媒体播放器
   *
   * @param context              Android 上下文
   * @param enableP2P            是否支持使用P2P播放
   * @param enableExtendedPlayer 是否支持使用扩展播放器
   * @param enableConfig         配置开关
   * @param bufferLimit          最大缓存限制的大小
   */
  public static IMediaPlayer createPlayer(
          @NonNull Context context,
          boolean enableP2P,
          boolean enableExtendedPlayer,
          boolean enableConfig,
          int bufferLimit) {
    AbstractMediaPlayer mediaPlayer;
    boolean isSdkFunctionOff;
    try {
      // All three must hold: with enableExtendedPlayer false the default player is built even when
      // forced.
      if (isForceEnabled() && enableExtendedPlayer && isPlayerEnabled()) {
        LogManager.info(StringDecoder.decode(new byte[]{}, 55),
            util.decode(new byte[]{99, 12, 96, 30, 98, 46, 73, -127, -43, -23, -73, 79, 126, 81,
                65, -10, 61, -46, 17, 29, -104, -21, 125, -41, -106, 66, 124, 108, -99, 90, -22},
                120));
        ExtendedMediaPlayer playerImpl = new ExtendedMediaPlayer(bufferLimit);
        mediaPlayer = playerImpl;
        playerType = 2;
        playerImpl.setEnableP2P(enableP2P);
      } else {
        LogManager.info(util.decode(new byte[]{}, 188),
            StringDecoder.decode(new byte[]{120, 97, 114, 71, 117, 77, 83, 73, 55, 121, 100, 122,
                84, 120, 72, 112, 50, 80, 102, 110, 85, 74, 70, 110, 111, 98, 89, 82, 98, 118,
                104, 50, 77, 57, 80, 111, 43, 67, 68, 117, 84, 82, 116, 43, 80, 65, 61, 61, 10},
                107));
        mediaPlayer = new DefaultMediaPlayer();
        playerType = 1;
      }
      // Reaching here means creation did not throw, which the flag computation reads as the SDK
      // function being on.
      isSdkFunctionOff = false;
    } catch (Throwable th) {
      LogManager.error(StringDecoder.decode(new byte[]{}, 130),
          util.decode(new byte[]{}, 7), th);
      if (!hasReportedError) {
        hasReportedError = true;
        ErrorCollector.gatherException(th);
      }
      // Any Throwable while building or configuring the extended player falls back to the default
      // player, so a player is still returned.
      mediaPlayer = new DefaultMediaPlayer();
      playerType = 1;
      isSdkFunctionOff = true;
    }
    // A missing service counts as the app not being installed.
    boolean isAppInstalled =
        ServiceProvider.get(AppInfoService.class) != null
            && ServiceProvider.get(AppInfoService.class).isAppInstalled();
    int type = PlayerFlagUtils.getPlayerFlags(
        isForceEnabled(),
        isAppInstalled,
        enableExtendedPlayer,
        isPlayerEnabled(),
        isSdkFunctionOff,
        enableConfig,
        mediaPlayer.getMediaPlayerType());
    LogManager.verboseLocated(util.decode(new byte[]{}, 72),
        new StringBuilder(util.decode(new byte[]{}, 36))
            .append(Integer.toBinaryString(type)).toString());
    // Two calls in a row with the same flags send one report; each change of value sends another.
    if (lastReportedType != type) {
      lastReportedType = type;
      reportPlayerType(type);
    }
    return mediaPlayer;
  }

  /**
   * 通过埋点上报SDK播放类型
   */
  private static void reportPlayerType(int playerType) {
    ActionReport builder = new ActionReport(10212L);
    builder.playerType = playerType;
    ReportManager.report(builder);
  }
}
