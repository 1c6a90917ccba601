/*
 * Builds the crash-monitor configuration from a JSON string and starts the block monitor with it
 * on a background task. initMonitor hands the work to TaskExecutor, the task parses the config
 * through parseConfig, logs the result and calls BlockMonitor.start. parseConfig never fails
 * outward: empty input or a parse error both yield the default configuration.
 */
package com.kwad.sdk.crash.online.monitor;

import android.text.TextUtils;

import com.strings.keyed.KeyedStringDecoder;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo2;
import com.kwad.sdk.crash.online.monitor.block.BlockMonitor;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import obfuscation.strings.runtime.decode.keyed.StringDecoder;

import org.json.JSONObject;

public final class CrashMonitorInitializer {

  /**
   * Set only after BlockMonitor.start returns inside the task, so initMonitor calls made after the
   * first completed run do nothing; volatile makes the flag written on one executor thread visible
   * to the next.
   */
  private static volatile boolean hasInit;

  /**
   * Every MonitorConfig field except maxBlockCount keeps its Java default, so featureFlags is 0
   * and isDisabled reports true for this fallback; maxBlockCount is 5.
   */
  private static CrashMonitorInfo2 createDefaultConfig() {
    CrashMonitorInfo2 crashMonitorInfo2 = new CrashMonitorInfo2();
    MonitorConfig monitorConfig = new MonitorConfig();
    crashMonitorInfo2.monitorConfig = monitorConfig;
    monitorConfig.maxBlockCount = 5;
    return crashMonitorInfo2;
  }

  public static void initMonitor(final String config) {
    TaskExecutor.execute(new Task() {
      @Override
      public final void doTask() {
        // The check runs on the executor thread rather than in initMonitor, so several calls can
        // be queued before the first task runs.
        if (hasInit) {
          return;
        }

        LogManager.d(KeyedStringDecoder.decode(new byte[]{}, 137),
            StringDecoder.decode(new byte[]{}, 216) + config);

        // parseConfig always returns a non-null object with a monitorConfig, which the toJson call
        // and BlockMonitor.start both rely on.
        CrashMonitorInfo2 crashMonitorInfo = parseConfig(config);
        LogManager.d(KeyedStringDecoder.decode(new byte[]{}, 166),
            crashMonitorInfo.toJson().toString());

        BlockMonitor.start(crashMonitorInfo.monitorConfig);
        // If BlockMonitor.start throws, the flag stays false and a later initMonitor call tries
        // again.
        hasInit = true;
      }
    });
  }

  /**
   * Null and empty strings both count as empty through TextUtils.isEmpty and get the default
   * without touching the JSON parser.
   */
  public static CrashMonitorInfo2 parseConfig(String config) {
    if (TextUtils.isEmpty(config)) {
      return createDefaultConfig();
    }
    try {
      JSONObject jsonObject = new JSONObject(config);
      CrashMonitorInfo2 crashMonitorInfo2 = new CrashMonitorInfo2();
      crashMonitorInfo2.parseJson(jsonObject);
      return crashMonitorInfo2;
    } catch (Exception e) {
      // Malformed JSON or any exception from parseJson is logged as a warning and replaced by the
      // same default an empty input gets.
      LogManager.w(StringDecoder.decode(new byte[]{}, 139), e);
      return createDefaultConfig();
    }
  }
}
