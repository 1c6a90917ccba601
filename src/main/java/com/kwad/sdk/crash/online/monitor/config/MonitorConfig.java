/*
 * JSON-mapped settings for the block monitor: feature bits, page and activity filters, thresholds,
 * a sample ratio and per-app overrides. After parsing, the app entries move from the list into a
 * map keyed by app id, which getAppConfig then reads.
 */
package com.kwad.sdk.crash.online.monitor.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.strings.keyed.KeyedStringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.JsonModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@KsJson
public class MonitorConfig extends JsonModel {
  /**
   * Bit flags: bit 0 enables ANR, bit 1 jank, bit 2 trace; for example 5 (binary 101) turns on ANR
   * and trace but not jank, and 0 disables everything.
   */
  public int featureFlags;
  public List<String> whiteList = new ArrayList<>();
  public List<String> blackList = new ArrayList<>();
  public List<String> ignoredPages = new ArrayList<>();
  public List<String> ignoredActivities = new ArrayList<>();
  public int blockThreshold;
  public int maxBlockCount;
  public double sampleRatio;

  public List<CrashMonitorInfo> appConfigs = new ArrayList<>();
  /**
   * Filled only by afterParseJson; it is empty until a parse has run.
   */
  public Map<String, CrashMonitorInfo> appConfigMap = new HashMap<>();

  public final boolean isTraceEnabled() {
    return (featureFlags & (1 << 2)) != 0;
  }

  public final boolean isAnrEnabled() {
    return (featureFlags & (1 << 0)) != 0;
  }

  public final boolean isJankEnabled() {
    return (featureFlags & (1 << 1)) != 0;
  }

  public final boolean isDisabled() {
    return featureFlags == 0;
  }

  /**
   * Runs after the base parse has filled appConfigs, turning the list into lookups by appId.
   */
  @Override
  public void afterParseJson(JSONObject json) {
    super.afterParseJson(json);
    if (appConfigs != null) {
      for (CrashMonitorInfo crashMonitorInfo : appConfigs) {
        // Entries sharing an appId overwrite each other, so the last one in the list wins.
        appConfigMap.put(crashMonitorInfo.appId, crashMonitorInfo);
      }
      // The list is emptied once copied, so afterwards the map alone holds the app entries.
      appConfigs.clear();
    }
  }

  /**
   * Looks up the current app's entry first, then the shared fallback entry; returns null when
   * neither is present.
   */
  public final @Nullable CrashMonitorInfo getAppConfig(String currentAppId) {
    if (appConfigMap == null) {
      return null;
    }

    CrashMonitorInfo appInfo = null;
    // A null or empty id skips the direct lookup and goes straight to the fallback key.
    if (!TextUtils.isEmpty(currentAppId)) {
      appInfo = appConfigMap.get(currentAppId);
    }

    // fall back to the entry stored under the fixed key
    if (appInfo == null) {
      appInfo = appConfigMap.get(KeyedStringDecoder.decode(new byte[]{}, 9));
    }

    return appInfo;
  }
}
